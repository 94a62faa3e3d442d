package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stands in for the support library's DrawerLayout: the content plus a start-edge drawer (the
 * child with layout_gravity start), shown only while open. Closed at start.
 */
public class DrawerLayout extends FrameLayout {
    /** Told when a drawer opens or closes; may be null. */
    public List<DrawerListener> u;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child, Gravity.START)) {
            child.setVisibility(GONE);
        }
    }

    /** Whether the drawer at that edge is open. */
    public boolean n(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Closes the drawer at that edge. */
    public void b(int gravity) {
        // The library throws IllegalArgumentException when no drawer has that gravity, and it
        // slides the drawer before telling listeners. Here this method and o do nothing for a
        // missing drawer and switch visibility at once.
        View drawer = drawer(gravity);
        if (drawer != null && n(gravity)) {
            drawer.setVisibility(GONE);
            if (u != null) {
                for (DrawerListener listener : u) {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }

    /** Opens the drawer at that edge. */
    public void o(int gravity) {
        View drawer = drawer(gravity);
        if (drawer != null && !n(gravity)) {
            drawer.setVisibility(VISIBLE);
            if (u != null) {
                for (DrawerListener listener : u) {
                    listener.onDrawerOpened(drawer);
                }
            }
        }
    }

    private View drawer(int gravity) {
        for (int n = 0; n < getChildCount(); n++) {
            if (isDrawer(getChildAt(n), gravity)) {
                return getChildAt(n);
            }
        }
        return null;
    }

    /** Whether the child is laid out at that edge (e.g. start, start|top). */
    private static boolean isDrawer(View child, int gravity) {
        return (((LayoutParams) child.getLayoutParams()).gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == gravity;
    }

    /** Told when a drawer opens or closes. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
