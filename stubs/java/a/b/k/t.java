// Stands in for the static helpers the screens call: creating a request queue and starting the ad service.
package a.b.k;

import android.content.Context;

import b.a.b.n;

public class t {
    /** Creating a request queue. */
    public static n s0(Context context) {
        return new n();
    }

    /** Ads start-up: there are no ads, so nothing to start. */
    public static void j0(Context context, String appId) {
    }
}
