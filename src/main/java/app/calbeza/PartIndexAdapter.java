/*
 * Splits a flat list of items into parts of 20 and shows one row per part, labelled "Part: n" with
 * n counted from 1. Each row's click goes to an OneLineIndexClickListener, which uses the row
 * position to pick the part's first item. The category and title strings travel along unchanged.
 */
package app.calbeza;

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

public class PartIndexAdapter extends RecyclerView.Adapter {
    public ArrayList<String> items;
    public String category;
    public String title;
    public Context context;

    public class PartIndexViewHolder extends RecyclerView.ViewHolder{
        public TextView itemText;


        public PartIndexViewHolder(@NonNull View itemView) {
            super(itemView);
            itemText=itemView.findViewById(R.id.Goto);

        }
    }

    public PartIndexAdapter(ArrayList<String> items,String category,String title,Context context){
        this.items = items;
        this.category = category;
        this.title = title;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quiz_index,parent,false);
        return new PartIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PartIndexViewHolder textIndex = (PartIndexViewHolder) holder;
        // The label is built from the position only; the items themselves are not shown here.
        textIndex.itemText.setText(Html.fromHtml("Part: "+(position+1)));

        OneLineIndexClickListener click = new OneLineIndexClickListener(this,position);
        textIndex.itemText.setOnClickListener(click);

    }

    @Override
    public int getItemCount() {
        // Rounds up so a shorter last part still gets a row: 45 items give 45/20 = 2.25, which
        // rounds up to 3 parts, and an empty list gives 0. Because position stays below this
        // count, position*20 always stays below items.size().
        double itemSize = items.size();
        itemSize = itemSize/20.0;
        itemSize = Math.ceil(itemSize);
        return (int)itemSize;
    }
}
