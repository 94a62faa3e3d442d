/*
 * Lists category entries whose HTML texts are shown in R.id.Goto views. Tapping a row gives the
 * adapter and the row position to a CalbezaClickListener, which opens the next screen with that
 * row's category and title.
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

/**
 * Index of calbeza categories. titles, texts and categories are parallel lists: one position
 * indexes all three, so each must hold at least getItemCount() entries.
 */
public class CalbezaIndexAdapter extends RecyclerView.Adapter {
    public ArrayList<String> titles;
    public ArrayList<String> texts;
    public ArrayList<String> categories;
    public Context context;

    public class CalbezaIndexViewHolder extends RecyclerView.ViewHolder{
        public TextView itemText;


        public CalbezaIndexViewHolder(@NonNull View itemView) {
            super(itemView);
            itemText=itemView.findViewById(R.id.Goto);

        }
    }

    /**
     * The parameters come in the order categories, titles, texts, which differs from the field
     * order above.
     */
    public CalbezaIndexAdapter(ArrayList<String> categories,ArrayList<String> titles,ArrayList<String> texts,Context context){
        this.titles = titles;
        this.texts = texts;
        this.categories = categories;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_one_line_index,parent,false);
        return new CalbezaIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CalbezaIndexViewHolder textIndex = (CalbezaIndexViewHolder) holder;
        textIndex.itemText.setText(Html.fromHtml(texts.get(position)));

        // A new listener is made on every bind, so a click always uses the position of the current
        // binding, and a reused holder has its old listener replaced.
        CalbezaClickListener click = new CalbezaClickListener(this,position);
        textIndex.itemText.setOnClickListener(click);

    }

    @Override
    public int getItemCount() {
        // The row count comes from texts alone; titles and categories are read only when a row is
        // clicked.
        return texts.size();
    }
}
