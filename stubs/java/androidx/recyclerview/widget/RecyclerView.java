// Stands in for androidx's RecyclerView: a scrolling list that creates and binds one row per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/** The rows sit in one LinearLayout inside this ScrollView; they are built once both adapter and layout manager are set. */
public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;

    private final LinearLayout rows;
    private Adapter adapter;
    private LinearLayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        fill();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        fill();
    }

    /** Creates and binds a row for each item, the last first where the layout manager reverses. */
    private void fill() {
        rows.removeAllViews();
        if (adapter == null || layoutManager == null) return;
        rows.setOrientation(layoutManager.orientation);
        // Every row is built at once and never recycled, and viewType is always 0. The library
        // binds only the rows on screen and asks getItemViewType for the type. Item changes show
        // here only after setAdapter or setLayoutManager runs again.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, position);
            rows.addView(holder.itemView, layoutManager.reverse ? 0 : -1);
        }
    }

    /** Makes the rows and fills them from the items. */
    public abstract static class Adapter {
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();
    }

    /** One row's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** Rows are never reused here, so there is nothing to change. */
        public void setIsRecyclable(boolean recyclable) {
        }
    }
}
