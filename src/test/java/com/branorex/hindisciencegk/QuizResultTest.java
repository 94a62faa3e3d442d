/*
 * Launches QuizResult with 10 total marks and a given obtained mark, and checks the marks text,
 * the grade, the number of stars and whether the rate button shows.
 */
package com.branorex.hindisciencegk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.branorex.hindisciencegk.quiz.QuizResult;

import org.junit.Test;

/** Job 12: the grade, stars and rate button for a finished quiz. */
public class QuizResultTest extends AppTestBase {

    static QuizResult result(double obtained) {
        // total_marks goes as an int and obtained_marks as a double; result(10) widens 10 to 10.0.
        return launch(QuizResult.class, new Intent().putExtra("total_marks", 10).putExtra("obtained_marks", obtained));
    }

    @Test
    public void gradesAtEachBoundaryAndShowsRateButtonFromEightyPercent() {
        // Pairs sit at and just below each grade threshold: 7.75 of 10 is 77.5%, below the 80%
        // that shows the rate button, so it gets B, 4 stars and a hidden button.
        Object[][] cases = {
                {9.0, "A+ :: ** DISTINCTION **", 5, View.VISIBLE},
                {8.75, "A :: ** FIRST CLASS **", 5, View.VISIBLE},
                {8.0, "A :: ** FIRST CLASS **", 5, View.VISIBLE},
                {7.75, "B :: ** SECOND CLASS **", 4, View.GONE},
                {6.0, "B :: ** SECOND CLASS **", 4, View.GONE},
                {5.75, "C :: ** PASS CLASS **", 3, View.GONE},
                {4.0, "C :: ** PASS CLASS **", 3, View.GONE},
                {3.75, "Fail !", 1, View.GONE},
        };
        for (Object[] c : cases) {
            QuizResult result = result((Double) c[0]);
            // The mark is formatted with Double.toString, so 9 is shown as "9.0 / 10".
            assertEquals(c[0] + " / 10", result.marksText.getText().toString());
            assertEquals(String.valueOf(c[0]), c[1], result.gradeText.getText().toString());
            assertEquals(String.valueOf(c[0]), c[2], result.ratingBar.getNumStars());
            assertEquals(String.valueOf(c[0]), c[3], result.rateButton.getVisibility());
        }
    }

    @Test
    public void rateButtonOpensStorePage() {
        // Full marks, so the rate button is visible and tappable.
        QuizResult result = result(10);
        tap(result, "Rate us");
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.branorex.hindisciencegk", store.getDataString());
    }
}
