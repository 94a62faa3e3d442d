/*
 * Lists entries fetched from the url extra that MainActivity's buttons supply. onCreate shows a
 * progress dialog, registers a connectivity receiver and sends one request to that url. On
 * success, three parallel lists are filled from the response and only then are the adapter and
 * layout manager attached. connectionStatus is static, so the static updateConnectionStatus can
 * reach the banner; tapping the banner hides it and recreates the activity to fetch again.
 * onDestroy unregisters the receiver.
 */
package com.branorex.hindisciencegk.ey_one_line;

import a.b.k.j;
import a.b.k.t;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gk.core.network.IndexConnectivityReceiver;
import app.calbeza.QuestionData;
import app.calbeza.CalbezaIndexAdapter;

import b.a.b.o;
import b.a.b.s;
import b.a.b.u.h;

import com.google.gson.Gson;
import com.branorex.hindisciencegk.R;

import java.util.ArrayList;

public class one_line_index extends j {


    public String url;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CalbezaIndexAdapter adapter;
    public ArrayList<String> titles, subtitles, items;


    public ProgressBar progressBar;

    public BroadcastReceiver connectivityReceiver;
    public static TextView connectionStatus;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_line_index);
        Bundle extras = getIntent().getExtras();
        // All setup, including the receiver and the request, runs only when extras exist; any
        // exception inside is caught and ignored.
        if (extras != null) {
            try{
                // The url is used exactly as given, with no encoding or added parameters, unlike
                // the other one-line screens that build their own query.
                url = extras.getString("url");

                subtitles = new ArrayList<>();
                titles = new ArrayList<>();
                items = new ArrayList<>();

                progressDialog = new ProgressDialog(one_line_index.this);
                progressDialog.setMessage("Loading....");
                progressDialog.show();


                //*** Checking connection
                connectionStatus = findViewById(R.id.tv_check_connection);
                connectionStatus.setVisibility(View.GONE);
                // Both branches register for one broadcast, since CONNECTIVITY_ACTION is that
                // string; below API 23 nothing is registered.
                connectivityReceiver = new IndexConnectivityReceiver();
                if (Build.VERSION.SDK_INT >= 24) {
                    registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                } else if (android.os.Build.VERSION.SDK_INT >= 23) {
                    registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                }



                //*** Done checking connection

                progressBar = (ProgressBar) findViewById(R.id.progress);

                recyclerView = (RecyclerView) findViewById(R.id.recyclerViewCalbeza);
                layoutManager = new LinearLayoutManager(1, false);

                // The adapter takes the lists in the order items, titles, subtitles.
                adapter = new CalbezaIndexAdapter(items, titles, subtitles, this);

                h request = new h(url, new o.b_2() {
                    @Override
                    public void a(Object response) {
                        String json = (String) response;
                        // Parse the response with a default Gson instance
                        QuestionData data = new Gson().fromJson(json, QuestionData.class);

                        // items comes from option1, titles from question and subtitles from
                        // option2. All three are filled before setAdapter, so the adapter first
                        // sees them at full length: for example, 10 questions give 10 titles.
                        items.addAll(data.option1);
                        titles.addAll(data.question);
                        subtitles.addAll(data.option2);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(layoutManager);
                        progressDialog.dismiss();


                    }
                }, new o.a_2() {
                    @Override
                    public void a(s error) {
                        // Failure dismisses the dialog and leaves the list without an adapter;
                        // unlike oneLineSubIndex, this toast leaves out the error text.
                        progressDialog.dismiss();
                        Toast.makeText(one_line_index.this, "Looks like No Internet !!!", Toast.LENGTH_LONG).show();
                    }
                });
                t.s0(this).a(request);

                // Recreating reruns onCreate, which reads the same url extra and fetches it again;
                // onDestroy first unregisters the old receiver.
                connectionStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        connectionStatus.setVisibility(View.GONE);
                        recreate();
                    }
                });

            }catch (Exception e){
            }

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // On API levels below 23 the receiver exists but was never registered, so
            // unregisterReceiver throws IllegalArgumentException, which is caught and logged.
            unregisterReceiver(connectivityReceiver);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }


    // Shows the connection state in the status banner
    public static void updateConnectionStatus(boolean isConnected) {
        if (isConnected) {
            connectionStatus.setText("Back online !!!\nClick to Restart");
            connectionStatus.setBackgroundColor(Color.GREEN);
        } else {
            connectionStatus.setVisibility(View.VISIBLE);
            connectionStatus.setText("Could not Connect to internet.\nClick to Retry");
            connectionStatus.setBackgroundColor(Color.RED);
        }
        connectionStatus.setTextColor(Color.WHITE);
    }


}
