/*
 * Lists quiz categories as HTML texts in R.id.Goto views. Tapping a row gives the adapter and the
 * position to a QuizSubIndexClickListener, which opens the sub-index with that row's title and
 * subtitle.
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

public class QuizIndexAdapter extends RecyclerView.Adapter {
    public ArrayList<String> titles;
    public ArrayList<String> subtitles;
    public ArrayList<String> texts;
    public Context context;

    public class QuizIndexViewHolder extends RecyclerView.ViewHolder{
        public TextView itemText;


        public QuizIndexViewHolder(@NonNull View itemView) {
            super(itemView);
            itemText=itemView.findViewById(R.id.Goto);

        }
    }

    public QuizIndexAdapter(ArrayList<String> titles,ArrayList<String> subtitles,ArrayList<String> texts,Context context){
        this.titles = titles;
        this.subtitles = subtitles;
        this.texts = texts;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quiz_index,parent,false);
        return new QuizIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuizIndexViewHolder textIndex = (QuizIndexViewHolder) holder;
        textIndex.itemText.setText(Html.fromHtml(texts.get(position)));

        // A fresh listener on each bind ties the click to the current position and replaces any
        // listener left on a reused holder.
        QuizSubIndexClickListener click = new QuizSubIndexClickListener(this,position);
        textIndex.itemText.setOnClickListener(click);

    }

    @Override
    public int getItemCount() {
        // The row count comes from subtitles, but binding reads texts and clicks read titles. Both
        // of those lists must therefore hold at least subtitles.size() entries, or a bind or click
        // throws IndexOutOfBoundsException.
        return subtitles.size();
    }
}
