/*
 * Opens oneLineSubIndex for one row of a CalbezaIndexAdapter. It reads that row's values from the
 * adapter's lists at click time, so a change to the lists after binding changes what is sent.
 */
package app.calbeza;

import android.content.Intent;
import android.view.View;

import com.branorex.hindisciencegk.ey_one_line.oneLineSubIndex;

public class CalbezaClickListener implements View.OnClickListener {
    public final int position;
    public final CalbezaIndexAdapter adapter;

    public CalbezaClickListener(CalbezaIndexAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, oneLineSubIndex.class);
        // Both tt and cat carry the category at this position, and tn carries the title.
        i.putExtra("tt",adapter.categories.get(position));
        i.putExtra("tn",adapter.titles.get(position));
        i.putExtra("cat",adapter.categories.get(position));
        adapter.context.startActivity(i);
    }
}
