package a.b.k;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import a.b.m.a.d;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stands in for the support library's drawer toggle: the toolbar's navigation button opens or
 * closes the start drawer, and its icon and description follow the drawer.
 */
public class c implements DrawerLayout.DrawerListener {
    public final NavButton a;
    public final DrawerLayout b;
    public final d c = new d();
    public boolean e = true;
    public final int f;
    public final int g;
    public boolean i;

    public c(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescRes, int closeDescRes) {
        a = new NavButton(toolbar);
        b = drawer;
        f = openDescRes;
        g = closeDescRes;
        // Every tap opens or closes the start drawer here; the library's toggle does so only while
        // its drawer indicator is enabled, and it also respects the drawer's lock mode.
        toolbar.setNavigationOnClickListener(v -> {
            if (b.n(Gravity.START)) {
                b.b(Gravity.START);
            } else {
                b.o(Gravity.START);
            }
        });
    }

    /** Sets the icon's position: 0 closed, 1 open. */
    public void e(float position) {
        c.setPosition(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1f);
        a.toolbar.setNavigationContentDescription(g);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0f);
        a.toolbar.setNavigationContentDescription(f);
    }

    /** The toolbar side: its navigation button. */
    public static class NavButton {
        final Toolbar toolbar;

        NavButton(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation button can show: a toolbar always can. */
        public boolean b() {
            return true;
        }

        /** Sets the navigation icon and its content description. */
        public void a(Drawable icon, int descRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descRes);
        }
    }
}
