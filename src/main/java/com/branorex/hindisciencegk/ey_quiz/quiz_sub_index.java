/*
 * Loads the list of test names for one subject and shows them as a vertical list. onCreate shows a
 * progress dialog, reads tn, tt and cat from the intent extras, adds tn and tt to the query URL,
 * and builds the adapter over the empty index list before sending the request. On success the
 * parsed names are added to that same list. The adapter and layout manager are then attached and
 * the dialog closes. On failure the dialog closes and a toast shows the error.
 */
package com.branorex.hindisciencegk.ey_quiz;

import a.b.k.j;
import a.b.k.t;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.TestIndexAdapter;
import app.quiz.TotalData;

import b.a.b.o;
import b.a.b.s;
import b.a.b.u.h;

import com.google.gson.Gson;
import com.branorex.hindisciencegk.R;

import java.util.ArrayList;
import java.util.List;

public class quiz_sub_index extends j {

    public String url = "https://quizapp.example/api/quiz_play_final.php?";

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TestIndexAdapter adapter;

    public ProgressDialog pd;

    /**
     * Created empty and handed to the adapter before any data arrives. The success callback fills
     * it in place, so the adapter sees the names without being rebuilt.
     */
    public ArrayList<String> index;
    public String tn , tt , cat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_sub_index);

        pd = new ProgressDialog(quiz_sub_index.this);
        pd.setMessage("Loading....");
        pd.show();

        index = new ArrayList<String>();

        Bundle extras = getIntent().getExtras();
        if(extras != null){

            // Exceptions thrown while reading extras or building the request are caught with no
            // handling, and the dialog shown above then stays open.
            try {
                tn = extras.getString("tn");
                tt = extras.getString("tt");
                cat = extras.getString("cat");
                // Uri.encode escapes spaces and reserved characters, so a tn of "Set 1" becomes
                // "tb=Set%201" and cannot break the query string.
                url = url +"tb="+Uri.encode(tn)+"&cat="+Uri.encode(tt);

                recyclerView = (RecyclerView) findViewById(R.id.recyclerViewCalbeza);
                layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                adapter = new TestIndexAdapter(index,tn,cat,this);





                h request = new h(url, new o.b_2() {
                    @Override
                    public void a(Object response) {

                        // Build a parser with default settings and read the response
                        List<String> items = new Gson().fromJson((String) response, TotalData.class).total;
                        index.addAll(items);


                        // The adapter is attached only after index has been filled, so the list is
                        // first laid out with the loaded names.
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(layoutManager);
                        pd.dismiss();
                    }
                }, new o.a_2() {
                    @Override
                    public void a(s volleyError) {
                        pd.dismiss();
                        // The error object's string form is appended to the fixed text, so the
                        // toast also shows the error detail.
                        Toast.makeText(quiz_sub_index.this, "Looks like No Internet !!!"+volleyError, Toast.LENGTH_LONG).show();
                    }
                });

                t.s0(this).a(request);

            }catch (Exception e){
            }
        }

    }
}
