package a.b.k;

import android.app.Activity;

/**
 * Stands in for the support library's compat activity: the base class of every screen, holding
 * its delegate and its back-press dispatcher.
 */
public class j extends Activity {
    /** The back-press dispatcher. */
    public final Back f = new Back();

    private m delegate;

    /** Returns this activity's delegate, made on first use. */
    public m p() {
        if (delegate == null) {
            delegate = new m(this);
        }
        return delegate;
    }

    /** Hands a back press to the default back action of android.app.Activity. */
    public class Back {
        public void a() {
            j.super.onBackPressed();
        }
    }
}
