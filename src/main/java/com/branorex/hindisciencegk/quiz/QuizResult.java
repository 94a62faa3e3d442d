/*
 * Shows the score of a finished quiz as marks, a grade, a remark and a star rating, taken from the
 * total_marks and obtained_marks extras. onCreate turns them into a percentage and picks one of
 * five bands. Only the top two bands reach the end of the try and show the rate button; the others
 * return early with it hidden. go_rating opens the app's store page and falls back to a web page
 * when no app handles the store link.
 */
package com.branorex.hindisciencegk.quiz;

import a.b.k.j;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.branorex.hindisciencegk.R;

public class QuizResult extends j {

    public TextView marksText, gradeText, performanceText;
    public RatingBar ratingBar;
    public Button rateButton;
    /**
     * tm is the total, om the obtained marks and p the percentage derived from them.
     */
    public int tm;
    public double om;
    public double p;

    /**
     * The link uses the application's package name, so it points at this app's own listing.
     * NO_HISTORY keeps the store out of the back stack once it is left, and NEW_DOCUMENT with
     * MULTIPLE_TASK opens it in a separate task.
     */
    public void go_rating(View v){
        Uri uri = Uri.parse("market://details?id=" + this.getApplicationContext().getPackageName());
        Intent goMarket = new Intent(Intent.ACTION_VIEW,uri);
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            // If no activity handles the market scheme, startActivity throws and the catch retries
            // with an http URL.
            startActivity(goMarket);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName())));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);

        marksText = (TextView) findViewById(R.id.textViewActualObtainedMarks);
        gradeText = (TextView) findViewById(R.id.textViewActualGrade);
        performanceText = (TextView) findViewById(R.id.textViewActualPerformance);
        ratingBar=(RatingBar)findViewById(R.id.ratingBar);
        rateButton = (Button) findViewById(R.id.btnRate);

        rateButton.setText(getResources().getString(R.string.buttonRatting));
        // Hidden by default. Only the A+ and A bands make it visible.
        rateButton.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {

            try {

                // Keys that are missing read as 0 and 0.0.
                tm = extras.getInt("total_marks");
                om = extras.getDouble("obtained_marks");
                // om is a double, so the division is floating point: 17 of 20 gives 85.0, which is
                // grade A. A tm of 0 throws nothing. An om of 0 then gives NaN, which fails every
                // comparison and lands in Fail, while any positive om gives Infinity and reaches
                // A+.
                p = (om / tm) * 100;
                // Because om is a double, this reads like "17.0 / 20".
                marksText.setText(""+om+" / "+tm);

                if(p >= 90) {
                    gradeText.setText("A+ :: ** DISTINCTION **");
                    performanceText.setText("Excellent !!!");
                    ratingBar.setNumStars(5);
                    ratingBar.setRating(5);
                }
                else if(p >= 80 && p < 90) {
                    gradeText.setText("A :: ** FIRST CLASS **");
                    performanceText.setText("Excellent !!!");
                    ratingBar.setNumStars(5);
                    ratingBar.setRating(5);
                }
                else if(p >= 60 && p < 80) {
                    gradeText.setText("B :: ** SECOND CLASS **");
                    performanceText.setText("Very Good");
                    ratingBar.setNumStars(4);
                    ratingBar.setRating(4);
                    // Returning here skips the line that shows the rate button.
                    return;
                }
                else if(p >= 40 && p < 60) {
                    gradeText.setText("C :: ** PASS CLASS **");
                    performanceText.setText("Good");
                    ratingBar.setNumStars(3);
                    ratingBar.setRating(3);
                    return;
                }
                else {
                    rateButton.setVisibility(View.GONE);
                    ratingBar.setNumStars(1);
                    ratingBar.setRating(1);
                    gradeText.setText("Fail !");
                    performanceText.setText("Try Again !!!");
                    return;
                }

                // Offer the rating button only for the top grades
                rateButton.setVisibility(View.VISIBLE);

            }
            catch (Exception e){
            }


        }


    }
}
