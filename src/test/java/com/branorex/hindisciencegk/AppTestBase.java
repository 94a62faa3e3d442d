/*
 * Base for the app's Robolectric tests. One QuizApiServer serves each test class: it is started on
 * a free port before the first test, published through webapi.base and stopped after the last
 * test. The helpers launch activities, follow the intents the app starts, and read or tap views
 * through AppHost.collect and AppHost.find, so a test sees texts exactly as the host prints them.
 */
package com.branorex.hindisciencegk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppHost;
import webapi.QuizApiServer;

/**
 * Runs the app against the web API stand-in, started once per test class, and follows it the way
 * a person would: by the texts on the screen and the activities it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared by every test in a class; QuizTest points webapi.base elsewhere for one test and then
     * restores it to this server's port.
     */
    static QuizApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = QuizApiServer.start(0);
        System.setProperty("webapi.base", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds; requests answer on their own threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep and an idle, about 5 s in all, before "timed out"
        // fails the test; idle runs only tasks already due, without advancing the looper clock.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // The controller is dropped, so an activity launched here is never paused or destroyed by
        // the test.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the activity of the intent that the app started last. */
    static <T extends Activity> T follow(Class<T> type) {
        // The intent is consumed from the recorded started activities, so each one can be followed
        // only once; launching with that intent hands its extras to the new activity.
        Intent intent = started();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    static Intent started() {
        // Removes and returns a recorded started-activity intent, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The shown texts under the activity's window, in order (line breaks as " / "). */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        AppHost.collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Clicks the first shown view whose text or content description is text. */
    static void tap(Activity activity, String text) {
        View view = AppHost.find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        // Idling after the click runs what the click posted; a network request it triggers still
        // needs await.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
