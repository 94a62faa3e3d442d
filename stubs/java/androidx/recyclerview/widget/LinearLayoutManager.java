// Stands in for androidx's LinearLayoutManager: the orientation and order of a RecyclerView's rows.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    /** RecyclerView.VERTICAL or 0 for horizontal. */
    public final int orientation;
    /** True puts the last item first. */
    public final boolean reverse;

    public LinearLayoutManager(int orientation, boolean reverse) {
        this.orientation = orientation;
        this.reverse = reverse;
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
        this(orientation, reverse);
    }

    public LinearLayoutManager(Context context) {
        this(RecyclerView.VERTICAL, false);
    }
}
