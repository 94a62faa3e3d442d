package a.b.k;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

/**
 * Stands in for the support library's activity delegate: the activity's window, its callback,
 * title and current action bar.
 */
public class m {
    public Object d_3;
    public Window f_3;
    public Window.Callback g_3;
    public CharSequence k;
    public a_2 i_2;
    public MenuInflater j_2;

    m(Activity activity) {
        d_3 = activity;
        f_3 = activity.getWindow();
        g_3 = activity;
        k = activity.getTitle();
    }

    /** Sets up the window-decor action bar, where the window has the framework one. */
    public void F() {
        if (i_2 == null && f_3.hasFeature(Window.FEATURE_ACTION_BAR)) {
            i_2 = new x();
        }
    }

    /** Invalidates the options menu: a toolbar's action bar rebuilds its items. */
    public void g() {
        if (i_2 instanceof u) {
            ((u) i_2).i();
        } else {
            ((Activity) d_3).invalidateOptionsMenu();
        }
    }
}
