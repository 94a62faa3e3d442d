/*
 * Covers the quiz path: topics from Play Quiz, one test per ten questions with Read and Play, and
 * the reading screen's keyed answers and share bar. It also covers shuffled options when a table
 * has no keys, quiz_play_all's scoring, a test with no questions served by a one-off HttpServer,
 * and play with answer keys. test builds the extras intent all of these share.
 */
package com.branorex.hindisciencegk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;

import com.branorex.hindisciencegk.ey_quiz.quiz_index;
import com.branorex.hindisciencegk.ey_quiz.quiz_play_all;
import com.branorex.hindisciencegk.ey_quiz.quiz_sub_index;
import com.branorex.hindisciencegk.ey_quiz.reading;
import com.branorex.hindisciencegk.quiz.QuizResult;

import host.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Jobs 8 to 11: the quiz index, its tests, reading a test and playing it. */
public class QuizTest extends AppTestBase {

    static Intent test(String first, String table, String category) {
        // first may be null, as ConnectionTest passes for the screens that list parts or tests.
        return new Intent().putExtra("tt", first).putExtra("tn", table).putExtra("cat", category);
    }

    @Test
    public void quizButtonListsTopicsAndTopicShowsOneTestPerTenQuestions() throws Exception {
        tap(launch(MainActivity.class, new Intent()), "Play Quiz");
        quiz_index index = follow(quiz_index.class);
        await(() -> texts(index).contains("Space quiz"));
        assertEquals(Arrays.asList("General Science quiz", "Space quiz"), texts(index).subList(0, 2));
        tap(index, "General Science quiz");
        quiz_sub_index tests = follow(quiz_sub_index.class);
        // 12 questions: a full test and a short one, each with read and play.
        await(() -> texts(tests).contains("Test: 2"));
        assertEquals(Arrays.asList("Test: 1", "Read", "Play", "Test: 2", "Read", "Play"), texts(tests).subList(0, 6));
        // Read and Play repeat on every row, so the row is taken as the parent of the "Test: 2"
        // text and the buttons are found by id inside it.
        View row = (View) AppHost.find(tests.getWindow().getDecorView(), "Test: 2").getParent();
        row.findViewById(R.id.readto).performClick();
        // Test 2 starts at question 11, since a test holds 10 questions: 10·1+1 = 11.
        assertEquals("11", follow(reading.class).getIntent().getStringExtra("tt"));
        row.findViewById(R.id.playto).performClick();
        quiz_play_all play = follow(quiz_play_all.class);
        assertEquals("gsci1", play.getIntent().getStringExtra("tn"));
        assertEquals("General Science", play.getIntent().getStringExtra("cat"));
    }

    @Test
    public void readingShowsKeyedAnswersAndShareBarSharesCopiesAndScreenshots() throws Exception {
        reading keyed = launch(reading.class, test("1", "space1", "Space"));
        await(() -> keyed.adapter != null);
        // The first card: question, four lettered options, the answer line, then the Share, Copy
        // and Screenshot buttons.
        List<String> card = texts(keyed).subList(0, 9);
        assertEquals(Arrays.asList("1. Which is the largest planet in the Solar System?", "A. Saturn", "B. Jupiter",
                "C. Neptune", "D. Earth", "Ans. B", "Share", "Copy", "Screenshot"), card);
        // Share and Copy carry the same text: the question, each option on its own line, then the
        // key letter and the site name.
        String text = "Which is the largest planet in the Solar System?\nSaturn\nJupiter\nNeptune\nEarth\nB gk-quiz.example";
        tap(keyed, "Share");
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        tap(keyed, "Copy");
        ClipboardManager clipboard = (ClipboardManager) keyed.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(keyed, "Screenshot");
        Intent image = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", image.getType());
        // FileProvider keeps its roots for the whole run, while each test gets a new storage folder:
        // so this is the one test that shares a screenshot.
        Uri stream = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // A row with a positive SIZE shows that the screenshot file was written behind the content
        // URI.
        try (Cursor file = keyed.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertTrue(file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)) > 0);
        }
    }

    @Test
    public void readingWithoutKeysShufflesOptionsAndAnswersWithTheFirst() throws Exception {
        reading shuffled = launch(reading.class, test("1", "gsci1", "General Science"));
        await(() -> shuffled.adapter != null);
        List<String> card = texts(shuffled).subList(0, 6);
        // The answer line always shows the option the test title calls the first, whatever the
        // shuffle did.
        assertEquals("Ans. Carbon dioxide", card.get(5));
        HashSet<String> options = new HashSet<>();
        // substring(3) strips the "A. " prefix, and a set is compared because the order is random.
        for (String option : card.subList(1, 5)) options.add(option.substring(3));
        assertEquals(new HashSet<>(Arrays.asList("Oxygen", "Carbon dioxide", "Helium", "Nitrogen")), options);
    }

    /** Taps the choices in order; the last one must be right, which moves to the next question. */
    static void answer(quiz_play_all play, String... choices) {
        for (String choice : choices) tap(play, choice);
        // One second of looper time lets the delayed move to the next question run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void playScoresOnePerRightFirstTapAndAQuarterOffOncePerQuestionThenShowsResult() throws Exception {
        // Starting at question 11 of a 12-question table leaves two questions, in no fixed order,
        // so waterFirst picks which taps are wrong and right.
        quiz_play_all play = launch(quiz_play_all.class, test("11", "gsci1", "General Science"));
        await(() -> play.totalCount == 2);
        assertEquals("1/2", play.totalQuestionView.getText().toString());
        boolean waterFirst = play.questionView.getText().toString().equals("What is the pH of pure water?");
        // Two wrong taps cost 0.25 once, and the right tap after them earns nothing.
        tap(play, waterFirst ? "1" : "Oxygen");
        assertEquals("-0.25", play.scoreView.getText().toString());
        answer(play, waterFirst ? "14" : "Argon", waterFirst ? "7" : "Nitrogen");
        assertEquals(-0.25, play.score, 0);
        assertEquals("2/2", play.totalQuestionView.getText().toString());
        answer(play, waterFirst ? "Nitrogen" : "7");
        // The second question is right on the first tap: −0.25 + 1 = 0.75; the quiz then finishes
        // and passes 2 and 0.75 to QuizResult.
        assertEquals("0.75", play.scoreView.getText().toString());
        assertTrue(play.isFinishing());
        QuizResult result = follow(QuizResult.class);
        assertEquals(2, result.getIntent().getIntExtra("total_marks", 0));
        assertEquals(0.75, result.getIntent().getDoubleExtra("obtained_marks", 0), 0);
    }

    @Test
    public void playOfATestWithNoQuestionsReportsItInsteadOfCrashing() throws Exception {
        // Port 0 picks a free port. Every path gets a 200 reply whose arrays are all empty, and
        // the finally block points webapi.base back at the class server even when an assertion
        // fails.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "{\"que\":[],\"op1\":[],\"op2\":[],\"op3\":[],\"op4\":[]}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        System.setProperty("webapi.base", "http://127.0.0.1:" + empty.getAddress().getPort());
        try {
            quiz_play_all play = launch(quiz_play_all.class, test("1", "gsci1", "General Science"));
            await(() -> !play.progressDialog.isShowing());
            assertEquals("Something went wrong !", ShadowToast.getTextOfLatestToast());
        } finally {
            empty.stop(0);
            System.setProperty("webapi.base", "http://127.0.0.1:" + server.port());
        }
    }

    @Test
    public void playWithAnswerKeysMatchesTheKeyedOption() throws Exception {
        quiz_play_all play = launch(quiz_play_all.class, test("1", "space1", "Space"));
        // Five questions in no fixed order; rounds lists each question, then its first option,
        // then its keyed option.
        await(() -> play.totalCount == 5);
        // Each question: its first option, then (where the key is not A) the keyed one.
        List<String> rounds = Arrays.asList(
                "Which is the largest planet in the Solar System?", "Saturn", "Jupiter",
                "Which star is closest to the Earth?", "Sirius", "The Sun",
                "Which planet is closest to the Sun?", "Mercury", "Mercury",
                "What is the Earth's natural satellite called?", "Phobos", "The Moon",
                "Which force keeps the planets in orbit round the Sun?", "Magnetism", "Gravity");
        for (int n = 0; n < 5; n++) {
            // Each question is looked up by its shown text because the order varies; where the
            // first option is the keyed one, a single tap answers it.
            int at = rounds.indexOf(play.questionView.getText().toString());
            String first = rounds.get(at + 1);
            String keyed = rounds.get(at + 2);
            if (first.equals(keyed)) answer(play, first);
            else answer(play, first, keyed);
        }
        QuizResult result = follow(QuizResult.class);
        assertEquals(5, result.getIntent().getIntExtra("total_marks", 0));
        // Only the Mercury question is right first time and earns 1; the other four each cost 0.25
        // once and earn nothing: 1 − 4·0.25 = 0.
        assertEquals(1 - 4 * 0.25, result.getIntent().getDoubleExtra("obtained_marks", -1), 0);
    }
}
