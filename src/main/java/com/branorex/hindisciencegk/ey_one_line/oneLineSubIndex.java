/*
 * Builds a query by adding tb and cat parameters to the base url field and shows a progress
 * dialog. It then sends one request whose success callback fills items and only after that
 * attaches the adapter and layout manager to the list. Both callbacks dismiss the dialog, and the
 * error callback also shows a toast with the error text appended.
 */
package com.branorex.hindisciencegk.ey_one_line;

import a.b.k.j;
import a.b.k.t;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calbeza.PartIndexAdapter;
import app.quiz.TotalData;

import b.a.b.o;
import b.a.b.s;
import b.a.b.u.h;

import com.google.gson.Gson;
import com.branorex.hindisciencegk.R;

import java.util.ArrayList;

/**
 * Lists the parts of one table. It reads the tn, tt and cat extras, fetches the list and fills the
 * recycler view from the response's total field.
 */
public class oneLineSubIndex extends j {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public PartIndexAdapter adapter;
    public ArrayList<String> items;

    /**
     * url starts as the base ending in ?, and onCreate appends the query once. For example, tn=phy
     * and tt=Unit 1 give ...?tb=phy&cat=Unit%201.
     */
    public String tableName, title, url = "https://quiz-api.example/api/one_line_final.php?", category;

    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_line_sub_index);

        progressDialog = new ProgressDialog(oneLineSubIndex.this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        this.items = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        // Without extras no request is built or sent. Inside, any exception is caught and ignored.
        if (extras != null) {
            try {
                tableName = extras.getString("tn");
                title = extras.getString("tt");
                category = extras.getString("cat");
                // The cat parameter carries the tt extra; the cat extra is only passed to the
                // adapter as category.
                url = url + "tb=" + Uri.encode(tableName) + "&cat=" + Uri.encode(title);
                recyclerView = (RecyclerView) findViewById(R.id.recyclerViewCalbeza);
                layoutManager = new LinearLayoutManager(1, false);

                // The adapter gets the same items list that the success callback fills, along with
                // the table name and category.
                adapter = new PartIndexAdapter(items, tableName, category, this);

                h request = new h(url, new o.b_2() {
                    @Override
                    public void a(Object response) {
                        String json = (String) response;
                        // Parse the response with a default Gson instance
                        TotalData data = new Gson().fromJson(json, TotalData.class);

                        items.addAll(data.total);
                        // The list gets its adapter only after items has been filled from
                        // data.total.
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(layoutManager);
                        progressDialog.dismiss();
                    }
                }, new o.a_2() {
                    @Override
                    public void a(s error) {
                        progressDialog.dismiss();
                        // The Volley error object is appended to the message, so its string form
                        // shows after the fixed text.
                        Toast.makeText(oneLineSubIndex.this, "Looks like No Internet !!!" + error, Toast.LENGTH_LONG).show();
                    }
                });
                t.s0(this).a(request);


            } catch (Exception e) {

            }
        }

    }
}
