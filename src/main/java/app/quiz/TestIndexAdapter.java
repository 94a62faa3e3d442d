/*
 * Splits a flat item list into tests of 10 and shows one row per test, labelled "Test: n" counted
 * from 1, with separate read and play views. The read view opens the reading screen through
 * ReadingClickListener, and the play view opens quiz_play_all through QuizPlayAllClickListener.
 * Both listeners receive this adapter and the row position, and they read items, category and
 * title from it.
 */
package app.quiz;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branorex.hindisciencegk.R;

import java.util.ArrayList;

public class TestIndexAdapter extends RecyclerView.Adapter {
    public ArrayList<String> items;
    public Context context;
    public String category, title;

    public class TestIndexViewHolder extends RecyclerView.ViewHolder{
        public TextView itemText, readView, playView;


        public TestIndexViewHolder(@NonNull View itemView) {
            super(itemView);
            itemText=itemView.findViewById(R.id.Goto);
            playView = itemView.findViewById(R.id.playto);
            readView = itemView.findViewById(R.id.readto);

        }
    }

    /**
     * The parameters come as items, then title, then category.
     */
    public TestIndexAdapter(ArrayList<String> items,String title, String category, Context context){
        this.items = items;
        this.title = title;
        this.category = category;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sub_index,parent,false);
        return new TestIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestIndexViewHolder textIndex = (TestIndexViewHolder) holder;
        textIndex.itemText.setText(Html.fromHtml("Test: "+(position+1)));
        ReadingClickListener readingClickListener = new ReadingClickListener(this, position);
        QuizPlayAllClickListener quizPlayAllClickListener = new QuizPlayAllClickListener(this, position);
        // Only the read and play views get listeners; tapping the Goto label itself does nothing.
        textIndex.readView.setOnClickListener(readingClickListener);
        textIndex.playView.setOnClickListener(quizPlayAllClickListener);
    }

    @Override
    public int getItemCount() {
        // Rounds up so a shorter last test still gets a row: 25 items give 2.5, which rounds up to
        // 3 tests, and an empty list gives 0.
        double itemSize = items.size();
        itemSize = itemSize/10.0;
        itemSize = Math.ceil(itemSize);
        return (int)itemSize;
    }
}
