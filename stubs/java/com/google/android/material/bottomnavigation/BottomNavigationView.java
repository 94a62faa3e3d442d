package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

/**
 * Stands in for the material library's BottomNavigationView: a row of the items of its app:menu
 * resource, each a tappable title handed to the listener.
 */
public class BottomNavigationView extends NavigationView {
    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        // The listener's result goes unused; the library selects the tapped item when it returns
        // true.
        setNavigationItemSelectedListener(listener::onNavigationItemSelected);
    }

    /** Told of a tapped item. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
