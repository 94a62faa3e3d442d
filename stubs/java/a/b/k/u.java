package a.b.k;

import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Stands in for the support library's toolbar action bar: shows the title and the activity's
 * options menu items on the toolbar; a tapped item goes back through the window callback.
 */
public class u extends a_2 {
    /** The callback the window gets: the given one, so everything reaches the activity. */
    public final Window.Callback c;

    private final Toolbar toolbar;

    public u(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        this.c = callback;
        toolbar.setTitle(title);
    }

    /** Rebuilds the toolbar's items from the options menu. */
    public void i() {
        toolbar.clearItems();
        Menu menu = new PopupMenu(toolbar.getContext(), toolbar).getMenu();
        if (!c.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                || !c.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            return;
        }
        for (int n = 0; n < menu.size(); n++) {
            MenuItem item = menu.getItem(n);
            if (item.isVisible()) {
                // Each visible item becomes a plain title view, without the icons, overflow menu
                // or showAsAction handling of the library's action menu.
                TextView view = new TextView(toolbar.getContext());
                view.setText(item.getTitle());
                view.setOnClickListener(v -> c.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
                toolbar.addView(view);
            }
        }
    }
}
