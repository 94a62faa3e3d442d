/*
 * Shows the one-line entries of a single table. onCreate builds a query from the tn, tt and cat
 * extras, shows a progress dialog, registers a connectivity receiver and sends one request; the
 * success callback fills items and then attaches the adapter. connectionStatus is a static banner
 * view, so the static updateConnectionStatus can change it without an activity instance. The
 * banner starts hidden, and tapping it hides it and recreates the activity, which runs all of
 * onCreate and the request again. onDestroy unregisters the receiver, and onCreate also prepares a
 * banner ad.
 */
package com.branorex.hindisciencegk.ey_one_line;

import a.b.k.j;
import a.b.k.t;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gk.core.network.OneLineConnectivityReceiver;
import app.calbeza.CalbezaAdapter;
import app.calbeza.TestData;

import b.a.b.o;
import b.a.b.s;
import b.a.b.u.h;
import b.b.b.a.a.d;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.branorex.hindisciencegk.R;

import java.util.ArrayList;
import java.util.List;

public class one_line extends j {


    /**
     * baseUrl ends in st=, so the title comes first. For example, tt=Ch 1, tn=sci and cat=gk give
     * ...st=Ch%201&tb=sci&cat=gk.
     */
    public String tableName, title, url, category,baseUrl="https://quiz-api.example/api/one_line_final.php?st=";
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CalbezaAdapter adapter;
    public ArrayList<String> items;

    public OneLineConnectivityReceiver connectivityReceiver;
    public static TextView connectionStatus;
    public ProgressBar progressBar;
    public int totalCount;
    public int loadedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_line);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tableName = extras.getString("tn");
            title = extras.getString("tt");
            category = extras.getString("cat");
            url = baseUrl+Uri.encode(title)+"&tb="+Uri.encode(tableName)+"&cat="+Uri.encode(category);

        }
        progressDialog = new ProgressDialog(one_line.this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();


        //*** Checking connection
        connectionStatus = findViewById(R.id.tv_check_connection);
        connectionStatus.setVisibility(View.GONE);
        connectivityReceiver = new OneLineConnectivityReceiver();
        // Both branches register for the same broadcast, since CONNECTIVITY_ACTION is that string;
        // below API 23 no receiver is registered.
        if (Build.VERSION.SDK_INT >= 24) {
            registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } else if (android.os.Build.VERSION.SDK_INT >= 23) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }



        //*** Done checking connection

        progressBar = (ProgressBar) findViewById(R.id.progress);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewCalbeza);
        layoutManager = new LinearLayoutManager(1, false);
        this.items = new ArrayList<>();
        adapter = new CalbezaAdapter(items,this);
        h request = new h(url, new o.b_2() {
            @Override
            public void a(Object response) {
                String json = (String) response;
                // Parse the response with a default Gson instance
                TestData data = new Gson().fromJson(json, TestData.class);

                List<String> temp = new ArrayList<>(data.test);
                // Both counts are set to the size of this one response, so 20 entries set each to
                // 20.
                totalCount = data.test.size();
                loadedCount=data.test.size();
                items.addAll(temp);
                progressDialog.dismiss();
                // items is complete before the adapter is attached, so the list first binds to the
                // full response.
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(layoutManager);
            }
        }, new o.a_2() {
            @Override
            public void a(s error) {
                // The error path only dismisses the dialog and shows a toast; the list is left
                // without an adapter.
                progressDialog.dismiss();
                Toast.makeText(one_line.this, "Looks like No Internet !!!", Toast.LENGTH_LONG).show();
            }
        });

        t.s0(this).a(request);

        // Recreating repeats the fetch and registers a new receiver; onDestroy runs on the old
        // instance first and unregisters its receiver.
        connectionStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectionStatus.setVisibility(View.GONE);
                recreate();
            }
        });


        // Passes the app_ad_id string to t.j0 before the AdView below is given its request.
        t.j0(this, getResources().getString(R.string.app_ad_id));
        ((AdView) findViewById(R.id.adView)).a(new d.a_2().a());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, as on API levels below 23, so that exception is caught and logged.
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
