package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Stands in for the material library's NavigationView: a list of the items of its app:menu
 * resource, each a tappable title handed to the listener.
 */
public class NavigationView extends LinearLayout {
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, VERTICAL);
    }

    /** Lists the menu's items in that orientation (a row shares the width among them). */
    protected NavigationView(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        setOrientation(orientation);
        Menu menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        // Items show only their titles, without the icons, checked state, submenus or header the
        // library draws.
        for (int n = 0; n < menu.size(); n++) {
            MenuItem item = menu.getItem(n);
            TextView view = new TextView(context);
            view.setText(item.getTitle());
            view.setPadding(24, 24, 24, 24);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    // The result is ignored; in the library, true marks the item selected.
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(view, orientation == HORIZONTAL
                    ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Told of a tapped item. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
