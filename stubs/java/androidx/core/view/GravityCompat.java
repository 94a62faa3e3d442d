package androidx.core.view;

import android.view.Gravity;

/** Stands in for the support library's GravityCompat: the relative start edge. */
public final class GravityCompat {
    public static final int START = Gravity.START;

    private GravityCompat() {
    }
}
