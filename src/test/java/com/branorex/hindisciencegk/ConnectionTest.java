/*
 * Checks the tv_check_connection banner on five screens as AppHost.setOnline toggles reported
 * connectivity. It also checks that tapping the banner recreates quiz_index, and that screens
 * whose requests fail close their loading dialogs and toast. The server keeps running throughout;
 * only reported connectivity changes, apart from the "none" parameters the failure test uses.
 */
package com.branorex.hindisciencegk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.branorex.hindisciencegk.ey_one_line.oneLineSubIndex;
import com.branorex.hindisciencegk.ey_one_line.one_line;
import com.branorex.hindisciencegk.ey_one_line.one_line_index;
import com.branorex.hindisciencegk.ey_quiz.quiz_index;
import com.branorex.hindisciencegk.ey_quiz.quiz_play_all;
import com.branorex.hindisciencegk.ey_quiz.quiz_sub_index;
import com.branorex.hindisciencegk.ey_quiz.reading;

import host.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Jobs 13 and 14: the connection banner, and what a failed request shows. */
public class ConnectionTest extends AppTestBase {
    /**
     * Passed as one_line_index's "url" extra; the failure test swaps kk=o for kk=none.
     */
    static final String INDEX = "https://quiz-api.example/api/quiz_index_final_one_line.php?kk=o";

    /**
     * Idling lets the connectivity broadcast reach the receivers before a test reads any banner.
     */
    static void setConnected(boolean connected) {
        AppHost.setOnline(connected);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException unless the banner's background is a ColorDrawable.
     */
    static int color(TextView banner) {
        return ((ColorDrawable) banner.getBackground()).getColor();
    }

    @Test
    public void everyBannerTurnsRedOfflineAndGreenBackOnline() {
        // All five activities stay alive together, so a single broadcast must update every banner;
        // the class name in each failure message tells which screen failed.
        List<Activity> screens = Arrays.asList(
                launch(one_line_index.class, new Intent().putExtra("url", INDEX)),
                launch(one_line.class, QuizTest.test("1", "phy1", "भौतिक विज्ञान")),
                launch(quiz_index.class, new Intent()),
                launch(reading.class, QuizTest.test("1", "space1", "Space")),
                launch(quiz_play_all.class, QuizTest.test("1", "space1", "Space")));
        setConnected(false);
        for (Activity screen : screens) {
            TextView banner = screen.findViewById(R.id.tv_check_connection);
            assertEquals(screen.getLocalClassName(), View.VISIBLE, banner.getVisibility());
            assertEquals("Could not Connect to internet.\nClick to Retry", banner.getText().toString());
            assertEquals(Color.RED, color(banner));
        }
        // Back online, only text and color are checked; visibility is not asserted.
        setConnected(true);
        for (Activity screen : screens) {
            TextView banner = screen.findViewById(R.id.tv_check_connection);
            assertEquals(screen.getLocalClassName(), "Back online !!!\nClick to Restart", banner.getText().toString());
            assertEquals(Color.GREEN, color(banner));
        }
    }

    @Test
    public void tappingTheBannerReloadsTheScreen() throws Exception {
        // The controller is kept because after the tap controller.get() returns the recreated
        // activity, and assertNotSame shows it is a new instance.
        ActivityController<quiz_index> controller = Robolectric.buildActivity(quiz_index.class).setup();
        quiz_index index = controller.get();
        await(() -> index.quizTitles.size() == 2);
        setConnected(false);
        tap(index, "Could not Connect to internet. / Click to Retry");
        quiz_index reloaded = controller.get();
        assertNotSame(index, reloaded);
        // Even with connectivity still off, the banner read through the static
        // quiz_index.tvCheckConnection is not shown after recreation.
        assertFalse(quiz_index.tvCheckConnection.isShown());
        // The reload still loads both titles because only reported connectivity is off and the
        // server is still up.
        await(() -> reloaded.quizTitles.size() == 2);
    }

    @Test
    public void failedRequestDismissesLoadingAndToastsNoInternet() throws Exception {
        // Six screens each make a request the test expects to fail. Waiting for one toast per
        // screen means all six have failed, after which every dialog ever shown must be closed;
        // only the latest toast's opening words are checked.
        List<Activity> screens = Arrays.asList(
                launch(one_line_index.class, new Intent().putExtra("url", INDEX.replace("kk=o", "kk=none"))),
                launch(oneLineSubIndex.class, QuizTest.test(null, "none", "Physics")),
                launch(one_line.class, QuizTest.test("1", "none", "Physics")),
                launch(quiz_sub_index.class, QuizTest.test(null, "none", "Space")),
                launch(reading.class, QuizTest.test("1", "none", "Space")),
                launch(quiz_play_all.class, QuizTest.test("1", "none", "Space")));
        await(() -> ShadowToast.shownToastCount() == screens.size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Looks like No Internet !!!"));
    }
}
