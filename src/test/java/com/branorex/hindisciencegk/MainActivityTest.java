/*
 * Checks the home screen, launched fresh before each test: its texts and storage permission
 * request, opening and closing the navigation drawer with back, the drawer items starting AboutMe,
 * QuizRules and a browser view, and the Rate us item starting a store page view.
 */
package com.branorex.hindisciencegk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.branorex.hindisciencegk.quiz.QuizRules;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Jobs 1 to 4: the home screen, its drawer, the drawer's items and the options menu. */
public class MainActivityTest extends AppTestBase {
    MainActivity activity;
    DrawerLayout drawer;

    @Before
    public void start() {
        activity = launch(MainActivity.class, new Intent());
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    @Test
    public void startShowsHomeAndDeniedStorageToasts() {
        // The order is collect's depth-first order: the navigation button's description, the
        // title, the menu entry, then the three home buttons.
        assertEquals(Arrays.asList("[Open navigation drawer]", "GK Quiz", "Rate us", "One-liner GK: Set 1",
                "One-liner GK: Set 2", "Play Quiz"), texts(activity));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;
        // Seven results answer the seven requested permissions in order; with only the first two
        // granted, no toast may appear.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{granted, granted, denied, denied, denied, denied, denied});
        assertNull(ShadowToast.getTextOfLatestToast());
        // Refusing either storage permission counts as denied.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{granted, denied, granted, granted, granted, granted, granted});
        assertEquals("Permission denied.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationButtonOpensDrawerAndBackClosesItThenLeaves() {
        // find matches the content description without the brackets that collect prints.
        tap(activity, "Open navigation drawer");
        assertTrue(drawer.n(GravityCompat.START));
        assertTrue(texts(activity).containsAll(Arrays.asList("[Close navigation drawer]", "About", "Quiz rules", "Website")));
        // The first back only closes the open drawer and keeps the activity; the second back, with
        // the drawer shut, finishes it.
        activity.onBackPressed();
        assertFalse(drawer.n(GravityCompat.START));
        assertFalse(activity.isFinishing());
        assertTrue(texts(activity).contains("[Open navigation drawer]"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        tap(activity, "Open navigation drawer");
        // Each item's started intent is consumed by follow, so the Website tap's intent is the
        // next one that started returns.
        tap(activity, "About");
        follow(AboutMe.class);
        assertFalse(drawer.n(GravityCompat.START));
        tap(activity, "Open navigation drawer");
        tap(activity, "Quiz rules");
        follow(QuizRules.class);
        tap(activity, "Open navigation drawer");
        tap(activity, "Website");
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://gk-quiz.example", browser.getDataString());
    }

    @Test
    public void settingsItemOpensStorePage() {
        // Rate us is the menu entry listed among the home texts; it opens a view intent for the
        // app's store page.
        tap(activity, "Rate us");
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.branorex.hindisciencegk", store.getDataString());
    }
}
