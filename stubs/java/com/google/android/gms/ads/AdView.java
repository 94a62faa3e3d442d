// Stands in for the ad service's banner view: an empty View that loads no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.b.b.a.a.d;

public class AdView extends View {
    /**
     * Ignores the adSize and adUnitId attributes the library reads.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad to show, so it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** Loading an ad: there are no ads, so nothing happens. */
    public void a(d request) {
    }
}
