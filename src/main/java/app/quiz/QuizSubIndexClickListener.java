/*
 * Opens quiz_sub_index for one row of a QuizIndexAdapter, reading that row's title and subtitle
 * from the adapter's lists at click time.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.branorex.hindisciencegk.ey_quiz.quiz_sub_index;

public class QuizSubIndexClickListener implements View.OnClickListener {
    public final int position;
    public final QuizIndexAdapter adapter;

    public QuizSubIndexClickListener(QuizIndexAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, quiz_sub_index.class);
        i.putExtra("tt",adapter.titles.get(position));
        i.putExtra("tn",adapter.subtitles.get(position));
        // cat repeats the title already sent as tt, and tn carries the subtitle.
        i.putExtra("cat",adapter.titles.get(position));
        adapter.context.startActivity(i);
    }
}
