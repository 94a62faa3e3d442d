/*
 * Runs the app under Robolectric and drives it with one text command per line, the way a person
 * would use a phone. main runs the single JUnit test. The test starts the quiz API server on a
 * free port, publishes that port through the webapi.base property and launches the app's launcher
 * activity. Each command acts on the top activity of a stack of controllers. settle then advances
 * the main looper, pops finished activities, launches activities the app started inside its own
 * package, and prints intents, toasts, clipboard changes and the visible texts. collect and find
 * walk views in the same order, so "#N" in a tap counts matches in printed order.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webapi.QuizApiServer;

/**
 * The start command's host: plays the phone's part for the app under Robolectric. It starts the
 * web API stand-in, launches the launcher activity and reads one command a line from standard
 * input (tap TEXT [#N], back, offline, online, allow, deny, shot FILE), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /**
     * Runs the class through JUnitCore so the Robolectric runner builds the Android environment
     * first; failure traces go to standard error, and the exit status is 0 only when the run
     * succeeded.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The top of the stack is the screen that commands act on; launch pushes, settle pops finished
     * activities, and the command loop ends once the stack is empty.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private QuizApiServer server;
    /**
     * Toasts already reported; if several toasts appear between two settles, only the latest text
     * is printed.
     */
    private int toasts;
    /**
     * Clipboard text printed last, null while the clipboard holds no clip.
     */
    private String clip;

    @Test
    public void run() throws Exception {
        // Port 0 lets the server choose a free port, and the chosen port is written to webapi.base
        // before any activity exists.
        server = QuizApiServer.start(0);
        System.setProperty("webapi.base", "http://127.0.0.1:" + server.port());
        // The first screen must see a connected network, and the connectivity broadcast goes out
        // before launch.
        setOnline(true);
        // The package manager's launch intent picks the same first screen a phone's launcher would
        // open.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(start);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Stops at end of input or when the last screen has closed; blank lines are skipped
        // without echo or settle.
        for (String line; !screens.isEmpty() && (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            // Everything after the first space is the argument, so texts that contain spaces
            // survive: "tap Part: 2" gives "Part: 2".
            String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
            Activity activity = current();
            switch (line.split(" ")[0]) {
                case "tap":
                    // A trailing " #N" of 1 to 9 digits picks the Nth match, so "tap Read #2"
                    // clicks the second view showing Read; without it, n starts at 1. The count
                    // sits in a one-element array so that every level of the recursive find
                    // decrements the same counter.
                    Matcher nth = Pattern.compile("(.*) #(\\d{1,9})").matcher(arg);
                    boolean numbered = nth.matches();
                    View view = find(activity.getWindow().getDecorView(), numbered ? nth.group(1) : arg,
                            new int[] {numbered ? Integer.parseInt(nth.group(2)) : 1});
                    // A text that matches nothing is reported and the session goes on.
                    if (view == null) System.out.println("no view shows: " + arg);
                    else view.performClick();
                    break;
                case "back":
                    // If this finishes the activity, settle pops it and prints the screen below.
                    activity.onBackPressed();
                    break;
                case "offline":
                case "online":
                    boolean online = line.equals("online");
                    // "online" restarts the server on the port already in webapi.base, so the
                    // app's requests reach it again; "offline" stops it, so requests fail as well
                    // as connectivity reading off.
                    if (online) server = QuizApiServer.start(server.port());
                    else server.stop();
                    setOnline(online);
                    break;
                case "allow":
                case "deny":
                    // Answers the current activity's last permission request with one result for
                    // every requested permission, delivered the way the system would deliver it.
                    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                    int[] results = new int[request.requestedPermissions.length];
                    Arrays.fill(results, line.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                    break;
                case "shot":
                    View root = activity.getWindow().getDecorView();
                    // Draws the decor view at its laid-out size into an ARGB bitmap and writes it
                    // as a PNG to the given path; native graphics mode makes the drawing produce
                    // real pixels.
                    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(bitmap));
                    try (FileOutputStream out = new FileOutputStream(arg)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    System.out.println("saved " + arg);
                    break;
                default:
                    // Unknown commands print the command list, and the screen is printed again by
                    // the settle that follows.
                    System.out.println("commands: tap TEXT [#N], back, offline, online, allow, deny, shot FILE");
            }
            // Every command, known or not, is followed by settle, so each echoed line is followed
            // by the resulting screen.
            settle();
        }
        // Stops whichever server is current, which after an "online" is the restarted one.
        server.stop();
    }

    /**
     * The top controller's activity; callers must make sure the stack is not empty.
     */
    private Activity current() {
        return screens.peek().get();
    }

    /**
     * Loads the intent's component class by name and takes it through setup, which creates,
     * starts, resumes and shows it. The new screen is pushed on top, and its settle prints it.
     */
    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup());
        settle();
    }

    /** Runs what is pending (requests get a bounded wait), follows started and finished activities, and prints. */
    private void settle() throws Exception {
        // Twenty rounds of a 25 ms real sleep and 100 ms of looper time: about 0.5 s of wall time
        // for request threads to answer, and 2 s of looper clock for posted delays to run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Only finishing activities at the top are popped, each through pause, stop and destroy,
        // which uncovers the screen below.
        while (!screens.isEmpty() && current().isFinishing()) {
            screens.pop().pause().stop().destroy();
        }
        // The first started intent aimed at the app's own package is launched, and settle returns
        // there because the nested settle in launch has already handled the remaining intents and
        // printed. Other intents, such as a browser or chooser, are only printed, with any wrapped
        // EXTRA_INTENT after an arrow.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                launch(next);
                return;
            }
            Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("intent: " + describe(next) + (inner == null ? "" : " -> " + describe(inner)));
        }
        // Compares against the running toast count, so a toast is printed once, on the settle that
        // first sees it.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        ClipData data = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Only the first clip item is read; a change is printed, including a change back to no
        // clip, which prints "clipboard: null".
        String text = data == null ? null : String.valueOf(data.getItemAt(0).getText());
        if (!Objects.equals(text, clip)) System.out.println("clipboard: " + (clip = text));
        // Reaching an empty stack ends the command loop in run after this message.
        if (screens.isEmpty()) {
            System.out.println("(the app has closed)");
            return;
        }
        Activity activity = current();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // The latest dialog's texts follow the activity's texts, but only while that dialog is
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        // Prints "== " and the activity's simple class name, then each collected text on its own
        // line, indented two spaces.
        System.out.println("== " + activity.getClass().getSimpleName() + "\n  " + String.join("\n  ", texts));
    }

    /**
     * Builds one line: the action (or "null"), then data and type when present, then each extra as
     * key=value. Arrays are shown with Arrays.toString. EXTRA_INTENT is left out because run
     * prints the wrapped intent separately.
     */
    private static String describe(Intent intent) {
        Bundle extras = intent.getExtras();
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) text.append(' ').append(intent.getData());
        if (intent.getType() != null) text.append(' ').append(intent.getType());
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof Object[]) value = Arrays.toString((Object[]) value);
                if (!key.equals(Intent.EXTRA_INTENT)) text.append(' ').append(key).append('=').append(value);
            }
        }
        return text.toString();
    }

    /** Adds the shown texts (and bracketed content descriptions) under view, in order. */
    public static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        // A TextView with text is listed by that text, with line breaks shown as " / ". Otherwise
        // its content description is listed in brackets, as in "[Open navigation drawer]"; an
        // empty TextView falls back to its description.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace("\n", " / "));
        } else if (view.getContentDescription() != null) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        // Children are visited depth first, in index order and after their parent, which fixes the
        // order that find counts in.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** The first shown view under view whose text or content description is text. */
    public static View find(View view, String text) {
        // Counting starts at 1, so the first match in printed order is returned.
        return find(view, text, new int[] {1});
    }

    /** The n[0]-th shown view under view (in printed order) whose text or content description is text. */
    private static View find(View view, String text, int[] n) {
        // Uses the same visibility test and line-break form as collect, so a printed line can be
        // typed back; a content description matches without its brackets.
        if (!view.isShown()) return null;
        // n is decremented only on a match and shared across the whole walk: with n = {2}, the
        // first "Read" leaves 1 and the second reaches 0 and is returned.
        if ((view instanceof TextView && text.equals(((TextView) view).getText().toString().replace("\n", " / "))
                || text.equals(String.valueOf(view.getContentDescription()))) && --n[0] == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, n);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Sets the device's connectivity and sends the connectivity broadcast. */
    public static void setOnline(boolean online) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online reports a connected Wi-Fi network; offline reports no active network, which
        // isConnected reads as disconnected. Callers run the main looper afterwards, through
        // settle or ConnectionTest.setConnected, so that receivers of the broadcast react.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
