/*
 * Opens the reading screen for one test of a TestIndexAdapter. It sets cat to the adapter's
 * category, tn to its title, and tt to the test's first item.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.branorex.hindisciencegk.ey_quiz.reading;

public class ReadingClickListener implements View.OnClickListener {
    public final int position;
    public final TestIndexAdapter adapter;

    public ReadingClickListener(TestIndexAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, reading.class);
        i.putExtra("cat",adapter.category);
        i.putExtra("tn",adapter.title);
        // With 10 items per test, position 1 sends item 10.
        i.putExtra("tt",adapter.items.get(position*10));
        adapter.context.startActivity(i);
    }
}
