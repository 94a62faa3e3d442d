/*
 * Opens the one_line screen for one part of a PartIndexAdapter. It passes the adapter's title as
 * cat, its category as tn, and the chosen part's first item as tt.
 */
package app.calbeza;

import android.content.Intent;
import android.view.View;

import com.branorex.hindisciencegk.ey_one_line.one_line;

public class OneLineIndexClickListener implements View.OnClickListener {
    public final int position;
    public final PartIndexAdapter adapter;

    public OneLineIndexClickListener(PartIndexAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, one_line.class);
        i.putExtra("cat",adapter.title);
        i.putExtra("tn",adapter.category);
        // Part p starts at item p*20, so part 3 (position 2) sends item 40.
        i.putExtra("tt",adapter.items.get(position*20));      //tt carries the first item of the corresponding part
        adapter.context.startActivity(i);
    }
}
