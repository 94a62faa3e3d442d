/*
 * Opens quiz_play_all for one test of a TestIndexAdapter. It sends the adapter's category as cat,
 * its title as tn, and the test's first item as tt.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.branorex.hindisciencegk.ey_quiz.quiz_play_all;

public class QuizPlayAllClickListener implements View.OnClickListener {
    public final int position;
    public final TestIndexAdapter adapter;

    public QuizPlayAllClickListener(TestIndexAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, quiz_play_all.class);
        i.putExtra("cat",adapter.category);
        i.putExtra("tn",adapter.title);
        // Tests are blocks of 10 items, so position 2 sends item 20.
        i.putExtra("tt",adapter.items.get(position*10));
        adapter.context.startActivity(i);
    }
}
