/*
 * Runs the home screen. onCreate swaps the toolbar into the object p() returns, asks for runtime
 * permissions on API 23 and above, wires a drawer toggle and listens for drawer item picks. The
 * button handlers start one_line_index with a url extra or start quiz_index, and the drawer and
 * options menu start other screens or hand a URI to whichever app views it. The permission request
 * and onRequestPermissionsResult are paired by request code 1. onBackPressed uses the same
 * start-edge drawer that onCreate wires up.
 */
package com.branorex.hindisciencegk;

import a.b.k.c;
import a.b.k.j;
import a.b.k.m;
import a.b.k.u;
import a.b.k.x;
import a.b.m.a.d;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.branorex.hindisciencegk.ey_one_line.one_line_index;
import com.branorex.hindisciencegk.ey_quiz.quiz_index;
import com.branorex.hindisciencegk.quiz.QuizRules;

import java.util.ArrayList;

public class MainActivity extends j
        implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * While the start drawer reports open, one press closes it and a second press goes on to
     * f.a().
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.n(GravityCompat.START)) {
            drawer.b(GravityCompat.START);
        } else {
            // Hand the back press to the activity's back-pressed dispatcher
            f.a();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);

        // Install the toolbar as the support action bar
        m delegate = (m) p();
        // All toolbar steps below run only when d_3 is an Activity; otherwise the code goes
        // straight to the permission check.
        if (delegate.d_3 instanceof Activity) {
            delegate.F();
            a.b.k.a_2 actionBar = delegate.i_2;
            if (actionBar instanceof x) {
                // An action bar of type x that is already held stops the method with this
                // exception rather than being replaced; its message names the theme settings
                // involved.
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The old bar is dropped before the new one is made: j_2 is cleared, and h() is called
            // on the previous bar if there is one.
            delegate.j_2 = null;
            if (actionBar != null) {
                actionBar.h();
            }
            Window window;
            Window.Callback callback;
            if (toolbar != null) {
                Object host = delegate.d_3;
                // host passed the Activity check above, so the title given to the new bar comes
                // from getTitle().
                u toolbarActionBar = new u(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.k, delegate.g_3);
                delegate.i_2 = toolbarActionBar;
                window = delegate.f_3;
                callback = toolbarActionBar.c;
            } else {
                // With no toolbar the slot is emptied, and the window gets g_3 back as its
                // callback instead of the new bar's c.
                delegate.i_2 = null;
                window = delegate.f_3;
                callback = delegate.g_3;
            }
            window.setCallback(callback);
            delegate.g();
        }

        // Older versions skip the request entirely, so onRequestPermissionsResult is not reached
        // from there; request code 1 is the value that callback checks.
        if (Build.VERSION.SDK_INT > 22) {
            // Runtime permissions have to be requested from Android 6 on
            requestPermissions(new String[]{
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.INTERNET",
                            "com.android.alarm.permission.SET_ALARM",
                            "android.permission.CHANGE_NETWORK_STATE",
                            "android.permission.ACCESS_NETWORK_STATE",
                            "android.permission.RECEIVE_BOOT_COMPLETED"
                    },
                    1);
        }


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar and takes the navigation_drawer_open and
        // navigation_drawer_close strings.
        c toggle = new c(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Register the toggle as a drawer listener
        if (drawer.u == null) {
            // The listener list starts out null, so it is created on first use before the toggle
            // is added.
            drawer.u = new ArrayList<>();
        }
        drawer.u.add(toggle);
        // GravityCompat.START is the same edge the back handler checks. The toggle starts at
        // 1.0 if that drawer already reports open and at 0.0 otherwise.
        toggle.e(toggle.b.n(GravityCompat.START) ? 1.0f : 0.0f);
        // The arrow refresh runs only while the toggle's e flag is set; the description passed is
        // g when the start drawer reports open and f otherwise.
        if (toggle.e) {
            d arrowDrawable = toggle.c;
            int descriptionRes = toggle.b.n(GravityCompat.START) ? toggle.g : toggle.f;
            // The i flag limits the warning to one log per toggle: it is set after the first
            // warning, so later passes skip Log.w.
            if (!toggle.i && !toggle.a.b()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.i = true;
            }
            toggle.a.a(arrowDrawable, descriptionRes);
        }
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Registering this activity routes every drawer menu tap to onNavigationItemSelected
        // below.
        navigationView.setNavigationItemSelectedListener(this);

    }



    /**
     * Both one-line buttons start one_line_index with a url extra, which that screen reads and
     * fetches. They differ only in the kk query value: o here and o1 in the next handler.
     */
    public void btnOpenbtnOneLinear1(View v) {
        String URL ="https://quiz-api.example/api/quiz_index_final_one_line.php?kk=o";
        Intent intent = new Intent(this,one_line_index.class);
        intent.putExtra("url", URL);
        startActivity(intent);

    }

    public void btnOpenbtnOneLinear2(View v) {
        String URL ="https://quiz-api.example/api/quiz_index_final_one_line.php?kk=o1";

        Intent intent = new Intent(this,one_line_index.class);
        intent.putExtra("url", URL);
        startActivity(intent);

    }

    /**
     * Starts the quiz list with no extras.
     */
    public void btnOpenPlayQuiz(View v) {
        Intent intent = new Intent(this, quiz_index.class);
        startActivity(intent);


    }


    /**
     * Hands any URI string to an app that handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException when no app handles it.
     */
    public void openUrl(String s) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(s));
        startActivity(intent);
    }


    /**
     * Drawer items: About and Quiz rules open their screens, Website opens the site in a browser.
     * The drawer closes after any item.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_about) {
            startActivity(new Intent(this, AboutMe.class));
        } else if (id == R.id.nav_rules) {
            startActivity(new Intent(this, QuizRules.class));
        } else if (id == R.id.nav_website) {
            openUrl("https://gk-quiz.example");
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.b(GravityCompat.START);
        // Returning true tells NavigationView that the item was handled and should show as
        // selected.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating R.menu.main and returning true makes the menu show.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Despite its id, this item opens the app's store listing, built from the package name at
        // runtime.
        if (id == R.id.action_settings) {

            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen off the back stack once it is left, and
            // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (Exception e) {
                // A device with no app for the market scheme throws from the first startActivity,
                // so the same listing is opened as a web page instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName())));
            }
        }

        // super's result is returned for every item, including action_settings.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Code 1 is the one used by the request in onCreate; other codes are ignored.
        if (requestCode == 1) {
            // An empty array, which Android returns for an interrupted request, shows the toast.
            // So does a refusal of either of the first two entries, read and write external
            // storage in the request's order. Later entries are not checked.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                    grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied.", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
