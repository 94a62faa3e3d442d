/*
 * Runs one quiz test: builds a request URL from the launch extras, fetches the quiz set as JSON,
 * parses it with Gson into parallel lists and shows the questions in shuffled order. quiz_going
 * takes a tapped option view and scores it against options1 or an A to D answer key. It moves
 * currentIndex through shuffledOrder after each correct answer and, past the last question, passes
 * the totals to QuizResult. The response callback and quiz_going share questions, shuffledOrder,
 * currentIndex, score and the two answer flags, so no tap can count before the response has filled
 * them. A bottom bar copies or shares the current question or a screenshot, and a static status
 * view reports connectivity.
 */
package com.branorex.hindisciencegk.ey_quiz;

import a.b.k.j;
import a.b.k.t;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.a.b.o;
import b.a.b.s;
import b.a.b.u.h;
import b.b.b.a.a.d;
import app.quiz.QuizSetData;
import app.quiz.core.network.NetworkChangeReceiver;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.branorex.hindisciencegk.R;
import com.branorex.hindisciencegk.quiz.QuizResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class quiz_play_all extends j {

    /**
     * Registered for connectivity broadcasts in onCreate, on API 23 and above only, and
     * unregistered in onDestroy.
     */
    public BroadcastReceiver broadcastReceiver;
    /**
     * Static, so it holds the status view of whichever instance ran onCreate last;
     * showNetworkStatus writes to it and would throw NullPointerException if called before any
     * onCreate.
     */
    public static TextView constatus;
    public TextView questionView, scoreView;
    public TextView totalQuestionView;
    public RelativeLayout allQuizLayout;
    public TextView choice1Button, choice2Button, choice3Button, choice4Button;
    /**
     * Filled from the parsed response; questions and options1 to options4 are parallel lists
     * indexed by the unshuffled question index, so each option list must be at least as long as
     * questions.
     */
    public ArrayList questions;
    public ArrayList options1;
    public ArrayList options2;
    public ArrayList options3;
    public ArrayList options4;
    public Animation quizAnimation;
    /**
     * A position in shuffledOrder, not an index into questions; it rises by one on each correct
     * answer and equals questions.size() once the last question is answered.
     */
    public int currentIndex;
    /**
     * A double because the first wrong tap on a question takes 0.25 off; it can go below zero.
     */
    public double score;
    /**
     * Set from questions.size() once the first question is shown, and used only for the position
     * label, such as 3/10.
     */
    public int totalCount;
    public AdView adView;
    public BottomNavigationView bottomNavigation;

    /**
     * The test name, table name and category are appended to this as the st, tb and cat query
     * values.
     */
    public String baseUrl = "https://quizapi.example/api/quiz_play_final.php?st=";
    public String tableName;
    public String requestUrl;
    public String category;

    public ProgressDialog progressDialog;

    /**
     * Maps display position to question index: shuffledOrder.get(currentIndex) picks the question
     * on screen. It stays empty until the response arrives.
     */
    public ArrayList<Integer> shuffledOrder;

    /**
     * Stays null when the response has no answer field; then options1 is taken as correct and the
     * options are shuffled across the buttons. Otherwise each entry is a letter A to D naming the
     * correct option, and the options keep their A to D button order.
     */
    public ArrayList answerKeys = null;
    public boolean lastAnswerCorrect = true;//false once the current question has been penalised for a wrong answer
    /**
     * Cleared by any wrong tap and set again after the correct one, so a question earns its mark
     * only when its first tap is right.
     */
    public boolean canAward = true;//to track whether we can award a mark or not for currentquestion.

    /**
     * Wires the views, starts the quiz request when launch extras are present, sets up the bottom
     * bar and registers the connectivity receiver. The quiz itself is only shown later, inside the
     * response callback; until then questions is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_play_all);

        Bundle bundle = getIntent().getExtras();

        t.j0(this, getResources().getString(R.string.app_ad_id));
        adView = findViewById(R.id.adView);
        d adRequest = new d.a_2().a();
        adView.a(adRequest);

        totalQuestionView = (TextView) findViewById(R.id.textViewTotalQuestion);

        quizAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.quiz_app);
        // Fresh state on each creation, which is what lets recreate() from the status view restart
        // the test at question one with a score of zero.
        currentIndex = 0;
        score = 0.00;
        shuffledOrder = new ArrayList<>();

        questionView = (TextView) findViewById(R.id.textViewQuestion);
        scoreView = (TextView) findViewById(R.id.textViewScoreData);
        choice1Button = (TextView) findViewById(R.id.btnChoice1);
        choice2Button = (TextView) findViewById(R.id.btnChoice2);
        choice3Button = (TextView) findViewById(R.id.btnChoice3);
        choice4Button = (TextView) findViewById(R.id.btnChoice4);

        // Without extras no request is made, so questions stays null and every tap in quiz_going
        // fails inside its try and does nothing.
        if (bundle != null) {
            try {
                tableName = bundle.getString("tn");
                final String tt = bundle.getString("tt");
                category = bundle.getString("cat");
                // Each value is percent-encoded before joining; for example tt Physics Set 1, tn
                // t1 and cat gk give st=Physics%20Set%201&tb=t1&cat=gk after the base URL.
                requestUrl = baseUrl + Uri.encode(tt) + "&tb=" + Uri.encode(tableName) + "&cat=" + Uri.encode(category);

                // Dismissed in both the success and the error callback, including when parsing
                // fails.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Loading....");
                progressDialog.show();

                // The first callback receives the response body as a String and builds the quiz;
                // the second receives an error object and only reports it.
                h stringRequest = new h(requestUrl,
                        new o.b_2<String>() {

                            @Override
                            public void a(String response) {
                                try {
                                    // default Gson configuration
                                    Gson gson = new Gson();
                                    // Gson leaves a field absent from the JSON as null, so a
                                    // response without question or any option list fails at the
                                    // copies below and ends in the catch.
                                    QuizSetData data = gson.fromJson(response, QuizSetData.class);
                                    questions = new ArrayList(data.question);
                                    options1 = new ArrayList(data.option1);
                                    options2 = new ArrayList(data.option2);
                                    options3 = new ArrayList(data.option3);
                                    options4 = new ArrayList(data.option4);
                                    // answer is optional; its absence switches the whole test to
                                    // the mode where options1 is correct.
                                    if(data.answer != null)
                                        answerKeys = new ArrayList(data.answer);

                                    // Reset to the normal drawable before the first question, as
                                    // onAnimationEnd does for each later one.
                                    choice1Button.setBackgroundResource(R.drawable.button_design_quiz);
                                    choice2Button.setBackgroundResource(R.drawable.button_design_quiz);
                                    choice3Button.setBackgroundResource(R.drawable.button_design_quiz);
                                    choice4Button.setBackgroundResource(R.drawable.button_design_quiz);

                                    // Builds a random order of question indices: with 4 questions
                                    // the list 0,1,2,3 may become 2,0,3,1, so the first screen
                                    // shows question 2 and the fourth correct answer ends the
                                    // test.
                                    int size = questions.size();
                                    ArrayList<Integer> list = new ArrayList<>();
                                    for (int i = 0; i < size; i++) {
                                        list.add(i);
                                    }
                                    Collections.shuffle(list);
                                    shuffledOrder = list;

                                    // With an empty list, shuffledOrder.get(0) throws here and the
                                    // catch below reports it. Newlines become <br> because
                                    // Html.fromHtml ignores plain line breaks.
                                    questionView.setText(Html.fromHtml(questions.get(shuffledOrder.get(currentIndex)).toString().replace("\n", "<br>")));
                                    // Without answer keys options1 is the right one, so the four
                                    // are shuffled across the buttons, as for the later questions.
                                    ArrayList firstOptions = new ArrayList();
                                    firstOptions.add(options1.get(shuffledOrder.get(currentIndex)).toString());
                                    firstOptions.add(options2.get(shuffledOrder.get(currentIndex)).toString());
                                    firstOptions.add(options3.get(shuffledOrder.get(currentIndex)).toString());
                                    firstOptions.add(options4.get(shuffledOrder.get(currentIndex)).toString());
                                    if (answerKeys == null) Collections.shuffle(firstOptions);
                                    choice1Button.setText(Html.fromHtml(firstOptions.get(0).toString()));
                                    choice2Button.setText(Html.fromHtml(firstOptions.get(1).toString()));
                                    choice3Button.setText(Html.fromHtml(firstOptions.get(2).toString()));
                                    choice4Button.setText(Html.fromHtml(firstOptions.get(3).toString()));

                                    // The unshuffled question count; with currentIndex 0 the label
                                    // reads 1/N.
                                    totalCount = questions.size();
                                    totalQuestionView.setText((currentIndex + 1) + "/" + totalCount);
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    // An empty test or option lists shorter than the questions
                                    // end here instead of crashing the app.
                                    progressDialog.dismiss();
                                    Toast.makeText(quiz_play_all.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }, new o.a_2() {
                    @Override
                    public void a(s error) {
                        // Any failure of the request lands here and is reported as a lost
                        // connection, whatever its cause.
                        progressDialog.dismiss();
                        Toast.makeText(quiz_play_all.this, "Looks like No Internet !!!", Toast.LENGTH_LONG).show();
                    }
                });
                t.s0(this).a(stringRequest);

            } catch (Exception e) {
            }
        }

        // Every item works on the screen as currently shown, so copies and shares carry the
        // options in their displayed, possibly shuffled, order.
        bottomNavigation = findViewById(R.id.suvi_bottom_navigation_share);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                String question = questionView.getText().toString();
                String option1 = choice1Button.getText().toString();
                String option2 = choice2Button.getText().toString();
                String option3 = choice3Button.getText().toString();
                String option4 = choice4Button.getText().toString();

                // Question and four options, one per line, with HTML already rendered since the
                // text is read back from the views.
                String text = question + "\n" + option1 + "\n" + option2 + "\n" + option3 + "\n" + option4 + "";
                switch (item.getItemId()) {
                    case R.id.copy:
                        try {
                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                                    getSystemService(Context.CLIPBOARD_SERVICE);
                            android.content.ClipData clip = android.content.ClipData.newPlainText("clipCalbeza", text);
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(quiz_play_all.this, "Copied", Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                            Toast.makeText(quiz_play_all.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.favourite:
                        // The layout is looked up on each tap; its root view covers the whole
                        // window content, which is what the screenshot captures.
                        allQuizLayout = findViewById(R.id.all_quiz);
                        Toast.makeText(quiz_play_all.this, "Please wait...", Toast.LENGTH_LONG).show();
                        // capture the whole window as a screenshot
                        View rootView = allQuizLayout.getRootView();
                        rootView.setDrawingCacheEnabled(true);
                        Bitmap screenshot = rootView.getDrawingCache();
                        // A single fixed file name, so each screenshot overwrites the one before.
                        File myPath = new File(Environment.getExternalStorageDirectory() + "/screenshot.jpg");
                        try {
                            FileOutputStream fos = new FileOutputStream(myPath);
                            // JPEG at quality 100; the stream is flushed and closed before sharing
                            // so the shared file is complete.
                            screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();

                            // Called inside the try, so a failure in shareImage also ends in the
                            // toast below.
                            shareImage(myPath);
                        } catch (Exception e1) {
                            Toast.makeText(quiz_play_all.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.share:
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                        startActivity(Intent.createChooser(intent, getResources().getText(R.string.send_to)));
                        break;
                }
                // Returning true lets the tapped item show as selected.
                return true;
            }
        });


        // Starts hidden; only showNetworkStatus(false) makes it visible.
        constatus = (TextView) findViewById(R.id.tv_check_connection);
        constatus.setVisibility(View.GONE);

        broadcastReceiver = new NetworkChangeReceiver();

        // Both branches register the same filter, so the receiver is registered on API 23 and
        // above and not at all below 23.
        if (Build.VERSION.SDK_INT >= 24) {
            registerReceiver(broadcastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } else if (Build.VERSION.SDK_INT >= 23) {
            registerReceiver(broadcastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }

        // Tapping the banner restarts the activity: onCreate runs again, the request is sent
        // again, the questions are reshuffled and the score starts from zero.
        constatus.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             constatus.setVisibility(View.GONE);
                                             recreate();
                                         }
                                     }
        );
    }

    /**
     * Shares the saved screenshot with an app that accepts images. The authority passed to
     * FileProvider must match a provider the app declares, and the file must lie under one of its
     * configured paths, or getUriForFile throws IllegalArgumentException, which the caller's catch
     * turns into a toast.
     */
    public final void shareImage(File myPath) {
        // A content Uri of the app's FileProvider: a file Uri may not leave the app.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", myPath);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // Lets the receiving app read the content Uri; without it the target app cannot open the
        // image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_SUBJECT, "quizsite.example");
        intent.putExtra(Intent.EXTRA_TEXT, "quizsite.example");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Scores one tap on an option view. A correct tap marks the view green, moves currentIndex on
     * and adds 1 if no wrong tap came first on that question; the first wrong tap on a question
     * takes 0.25 off and later wrong ones cost nothing. For example, three questions answered
     * right, wrong then right, and right give 1 - 0.25 + 1 = 1.75. Any exception, such as a tap
     * before questions is loaded, is swallowed.
     */
    public void quiz_going(final View view) {
        try {
            // Both branches score the same way; they differ only in how the correct text is found
            // and in whether the next question's options are shuffled.
            if(answerKeys == null) {
                // Stops taps made after the last correct answer, while the final animation still
                // runs, from reading past the end of shuffledOrder.
                if (currentIndex >= questions.size()) return;

                final TextView clicked = (TextView) view;
                // Without answer keys, options1 always holds the correct answer. The match is by
                // rendered text, not button position, because the options are shuffled across
                // the buttons. Both sides go through Html.fromHtml so markup in the source
                // does not stop a match.
                if (Html.fromHtml(options1.get(shuffledOrder.get(currentIndex)).toString()).toString().equals(clicked.getText().toString())) {
                    // Clears the pending penalty state, so the next question's first wrong tap is
                    // penalised again.
                    lastAnswerCorrect = true;
                    clicked.setBackgroundColor(Color.GREEN);
                    clicked.setClickable(false);
                    // Advanced before the animation so onAnimationEnd already reads the next
                    // position; the correct view stays unclickable so it cannot be scored twice.
                    currentIndex++;
                    // lastAnswerCorrect was set just above, so whether the mark is given turns on
                    // canAward alone.
                    if (canAward && lastAnswerCorrect) {
                        score++;
                        scoreView.setText(Double.toString(score));
                        scoreView.setTextColor(Color.GREEN);
                    }
                    // Ready for the next question: its first correct tap can earn a mark.
                    canAward = true;

                    // The shared quizAnimation gets a new listener on each correct tap, replacing
                    // the last one; it is set after startAnimation and still receives
                    // onAnimationStart because the animation begins on a later frame.
                    view.startAnimation(quizAnimation);
                    quizAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // All four options are blocked while the animation runs, so no tap can
                            // score against the question being replaced.
                            choice1Button.setClickable(false);
                            choice2Button.setClickable(false);
                            choice3Button.setClickable(false);
                            choice4Button.setClickable(false);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            view.clearAnimation();
                            // currentIndex already points at the next position here; a value equal
                            // to questions.size() means the last question was just answered.
                            if (currentIndex < questions.size()) {
                                questionView.setText(Html.fromHtml(questions.get(shuffledOrder.get(currentIndex)).toString().replace("\n", "<br>")));
                                ArrayList tempo = new ArrayList();
                                tempo.add(options1.get(shuffledOrder.get(currentIndex)).toString());
                                tempo.add(options2.get(shuffledOrder.get(currentIndex)).toString());
                                tempo.add(options3.get(shuffledOrder.get(currentIndex)).toString());
                                tempo.add(options4.get(shuffledOrder.get(currentIndex)).toString());
                                // Only this question's four options are shuffled; options1 is
                                // still found by its text in quiz_going, whatever button it lands
                                // on.
                                Collections.shuffle(tempo);
                                // Set as plain strings, so the button text matches the converted
                                // options1 text used in the comparison.
                                choice1Button.setText(Html.fromHtml(tempo.get(0).toString()).toString());
                                choice2Button.setText(Html.fromHtml(tempo.get(1).toString()).toString());
                                choice3Button.setText(Html.fromHtml(tempo.get(2).toString()).toString());
                                choice4Button.setText(Html.fromHtml(tempo.get(3).toString()).toString());
                                totalQuestionView.setText((currentIndex + 1) + "/" + totalCount);
                                choice1Button.setBackgroundResource(R.drawable.button_design_quiz);
                                choice2Button.setBackgroundResource(R.drawable.button_design_quiz);
                                choice3Button.setBackgroundResource(R.drawable.button_design_quiz);
                                choice4Button.setBackgroundResource(R.drawable.button_design_quiz);
                                choice1Button.setClickable(true);
                                choice2Button.setClickable(true);
                                choice3Button.setClickable(true);
                                choice4Button.setClickable(true);
                            } else {
                                // total_marks goes as an int and obtained_marks as a double, so
                                // the result screen has to read them with matching types; finish()
                                // removes the quiz from the back stack.
                                Intent intent = new Intent(quiz_play_all.this, QuizResult.class);
                                intent.putExtra("total_marks", questions.size());
                                intent.putExtra("obtained_marks", score);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else {
                    // The wrong view is disabled so the same mistake cannot be tapped twice; the
                    // other options stay open for another try.
                    clicked.setBackgroundColor(Color.RED);
                    clicked.setClickable(false);
                    //only the first wrong answer on a question is penalised
                    if (lastAnswerCorrect) {
                        score -= 0.25;
                        scoreView.setText(Double.toString(score));
                        scoreView.setTextColor(Color.RED);
                    }
                    // Blocks the mark for this question even if the next tap is right.
                    canAward = false;
                    lastAnswerCorrect = false;
                }
            }
            else
            {
                if (currentIndex >= questions.size()) return;

                final TextView clicked = (TextView) view;
                // The answer letter for the question on screen, looked up through shuffledOrder
                // like the options.
                String key = answerKeys.get(shuffledOrder.get(currentIndex)).toString();
                // Starts as the key itself, so a key other than A to D is compared directly with
                // the button text.
                String correctAnswer = answerKeys.get(shuffledOrder.get(currentIndex)).toString();

                // The chosen option goes through Html.fromHtml so it compares equal to the
                // rendered button text.
                if(key.equals("A")){
                    correctAnswer = options1.get(shuffledOrder.get(currentIndex)).toString();
                    correctAnswer = Html.fromHtml(correctAnswer).toString();
                }
                else if(key.equals("B")){
                    correctAnswer = options2.get(shuffledOrder.get(currentIndex)).toString();
                    correctAnswer = Html.fromHtml(correctAnswer).toString();
                }
                else if(key.equals("C")){
                    correctAnswer = options3.get(shuffledOrder.get(currentIndex)).toString();
                    correctAnswer = Html.fromHtml(correctAnswer).toString();
                }
                else if(key.equals("D")){
                    correctAnswer = options4.get(shuffledOrder.get(currentIndex)).toString();
                    correctAnswer = Html.fromHtml(correctAnswer).toString();
                }

                if (correctAnswer.equals(clicked.getText().toString())) {
                    lastAnswerCorrect = true;
                    clicked.setBackgroundColor(Color.GREEN);
                    clicked.setClickable(false);
                    currentIndex++;
                    if (canAward && lastAnswerCorrect) {
                        score++;
                        scoreView.setText(Double.toString(score));
                        scoreView.setTextColor(Color.GREEN);
                    }
                    canAward = true;

                    view.startAnimation(quizAnimation);
                    // Same listener replacement and button blocking as in the first branch.
                    quizAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            choice1Button.setClickable(false);
                            choice2Button.setClickable(false);
                            choice3Button.setClickable(false);
                            choice4Button.setClickable(false);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            view.clearAnimation();
                            if (currentIndex < questions.size()) {
                                questionView.setText(Html.fromHtml(questions.get(shuffledOrder.get(currentIndex)).toString().replace("\n", "<br>")));
                                // The options keep their A to D order, so each button lines up
                                // with its letter in answerKeys.
                                choice1Button.setText(Html.fromHtml(options1.get(shuffledOrder.get(currentIndex)).toString()));
                                choice2Button.setText(Html.fromHtml(options2.get(shuffledOrder.get(currentIndex)).toString()));
                                choice3Button.setText(Html.fromHtml(options3.get(shuffledOrder.get(currentIndex)).toString()));
                                choice4Button.setText(Html.fromHtml(options4.get(shuffledOrder.get(currentIndex)).toString()));
                                totalQuestionView.setText((currentIndex + 1) + "/" + totalCount);
                                choice1Button.setBackgroundResource(R.drawable.button_design_quiz);
                                choice2Button.setBackgroundResource(R.drawable.button_design_quiz);
                                choice3Button.setBackgroundResource(R.drawable.button_design_quiz);
                                choice4Button.setBackgroundResource(R.drawable.button_design_quiz);
                                choice1Button.setClickable(true);
                                choice2Button.setClickable(true);
                                choice3Button.setClickable(true);
                                choice4Button.setClickable(true);
                            } else {
                                Intent intent = new Intent(quiz_play_all.this, QuizResult.class);
                                intent.putExtra("total_marks", questions.size());
                                intent.putExtra("obtained_marks", score);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else {
                    // Same penalty rules as in the first branch.
                    clicked.setBackgroundColor(Color.RED);
                    clicked.setClickable(false);
                    //only the first wrong answer on a question is penalised
                    if (lastAnswerCorrect) {
                        score -= 0.25;
                        scoreView.setText(Double.toString(score));
                        scoreView.setTextColor(Color.RED);
                    }
                    canAward = false;
                    lastAnswerCorrect = false;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unregisters the connectivity receiver when the activity goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Below API 23 the receiver was never registered, so this throws
            // IllegalArgumentException, which is caught and only logged.
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {

            e.printStackTrace();
        }
    }

    /**
     * Updates the shared status banner. true switches text and colours to the back-online form but
     * leaves visibility unchanged, so a banner that was never shown stays hidden; false shows it
     * in red with a retry prompt.
     */
    public static void showNetworkStatus(boolean connectionStatus) {

        if (connectionStatus) {
            constatus.setText("Back online !!!" + "\n" + "Click to Restart");
            constatus.setBackgroundColor(Color.GREEN);
            constatus.setTextColor(Color.WHITE);
        } else {
            constatus.setVisibility(View.VISIBLE);
            constatus.setText("Could not Connect to internet." + "\n" + "Click to Retry");
            constatus.setBackgroundColor(Color.RED);
            constatus.setTextColor(Color.WHITE);

        }
    }
}
