/*
 * Shows a list of HTML strings in a RecyclerView, one row each: every row inflates item_one_line
 * and renders the string at its position into txtCalbeza. The adapter keeps the caller's list and
 * context by reference, so the row count follows the list's current size.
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

public class CalbezaAdapter extends RecyclerView.Adapter {
    public ArrayList<String> suvichars;
    public Context context;

    public class CalbezaViewHolder extends RecyclerView.ViewHolder {
        public TextView calbezaText;


        public CalbezaViewHolder(@NonNull View itemView) {
            super(itemView);
            calbezaText = itemView.findViewById(R.id.txtCalbeza);

        }
    }

    public CalbezaAdapter(ArrayList<String> suvichars,Context context){
        this.suvichars = suvichars;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_one_line, parent, false);
        return new CalbezaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CalbezaViewHolder calbeza = (CalbezaViewHolder) holder;
        // Marks this holder as not recyclable, so RecyclerView keeps it out of its reuse pool
        // while the flag is set.
        calbeza.setIsRecyclable(false);
        // The string is parsed as HTML, so its markup shows as styling and its entities as
        // characters.
        calbeza.calbezaText.setText(Html.fromHtml(suvichars.get(position)));
    }

    @Override
    public int getItemCount() {
        return suvichars.size();
    }
}
