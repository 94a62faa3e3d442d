/*
 * Fetches the questions, four option lists and optional answers of one test and shows them in a
 * list, while a banner reports network changes. onCreate registers a connectivity receiver, builds
 * the query from the extras tn, tt and cat, and sends it. The success callback copies each list
 * out of the parsed QuizSetData and only then creates the adapter. The banner view sits in a
 * static field so the static showConnectionStatus can update it. Tapping the banner recreates the
 * activity, which repeats the whole load, and onDestroy unregisters the receiver.
 */
package com.branorex.hindisciencegk.ey_quiz;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.QuizSetData;
import app.quiz.ReadingAdapter;
import app.receiver.ConnectivityReceiver;

import b.a.b.o;
import b.a.b.s;
import b.a.b.u.h;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.branorex.hindisciencegk.R;

import java.util.ArrayList;

/**
 * Shows the questions of one test selected by the extras tn, tt and cat. A banner reports
 * changes in connectivity.
 */
public class reading extends j {

    /**
     * Ends with "st=", so the encoded tt becomes that parameter's value, followed by tb and cat.
     */
    public String url = "https://quizapp.example/api/quiz_play_final.php?st=";
    public String tn, tt, cat;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ReadingAdapter adapter;

    /**
     * These stay null until the success callback assigns them.
     */
    public ArrayList questions;
    public ArrayList optionA;
    public ArrayList optionC;
    public ArrayList optionD;
    public ArrayList optionB;
    public ArrayList answers=null;

    public ProgressDialog pd;
    public ConnectivityReceiver connectivityReceiver;
    /**
     * Static so that the static showConnectionStatus can reach it. It holds the view of the most
     * recently created instance.
     */
    public static TextView connectionStatusView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);
        connectionStatusView = (TextView) findViewById(R.id.tv_check_connection);
        // Hidden at start. It becomes visible only through showConnectionStatus(false).
        connectionStatusView.setVisibility(View.GONE);

        // Initialize dynamic BroadcastReceiver (ConnectivityReceiver)
        connectivityReceiver = new ConnectivityReceiver();
        // Both branches register the same filter, so the receiver is registered only on API level
        // M and above. On lower levels it is never registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

       
        // Read values form IntentExtras.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {

            try {
                tn = extras.getString("tn");
                tt = extras.getString("tt");
                cat = extras.getString("cat");
                // For example, tt "Set 1", tn "physics" and cat "gk" give
                // "...?st=Set%201&tb=physics&cat=gk".
                url = url + Uri.encode(tt) + "&tb=" + Uri.encode(tn) + "&cat=" + Uri.encode(cat);

                pd = new ProgressDialog(reading.this);
                pd.setMessage("Loading....");
                pd.show();

                h request = new h(url, new o.b_2() {
                    @Override
                    public void a(Object response) {

                        // Build a parser with default settings and read the response
                        QuizSetData quizz = new Gson().fromJson((String) response, QuizSetData.class);

                        // Each field of the parsed data is copied into a new ArrayList before the
                        // adapter is built.
                        questions = new ArrayList<>(quizz.question);

                        optionA = new ArrayList<>(quizz.option1);

                        optionB = new ArrayList<>(quizz.option2);

                        optionC = new ArrayList<>(quizz.option3);

                        optionD = new ArrayList<>(quizz.option4);

                        // Without answer, answers stays null and the adapter receives null.
                        if(quizz.answer != null) {
                            answers = new ArrayList<>(quizz.answer);
                        }

                        // The list view and layout manager are set up only once data has arrived,
                        // so nothing is attached before the response is parsed.
                        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewCalbeza);
                        layoutManager = new LinearLayoutManager(reading.this);
                        adapter = new ReadingAdapter(questions,optionA,optionB,optionC,optionD,answers,reading.this);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(layoutManager);
                        pd.dismiss();

                    }
                }, new o.a_2() {
                    @Override
                    public void a(s volleyError) {
                        pd.dismiss();
                        Toast.makeText(reading.this, "Looks like No Internet !!!", Toast.LENGTH_LONG).show();
                    }
                });

                // Exceptions from reading extras or building the request are caught and ignored,
                // which leaves the progress dialog open.
                t.s0(this).a(request);
            }catch (Exception e){
            }


        }


        // Handle Tap Event on ConnectionStatusView widget
        connectionStatusView.setOnClickListener(new View.OnClickListener() {
            // Recreating runs onDestroy and onCreate again. The receiver is unregistered and
            // registered anew, and the request is sent again.
            @Override
            public void onClick(View v) {
                connectionStatusView.setVisibility(View.GONE); // Hide after being clicked
                reading.this.recreate(); // Recreate the Activity
            }
        });

        // The ad app id comes from a string resource and is passed to t.j0 before the layout's
        // AdView is given its request.
        t.j0(this,getResources().getString(R.string.app_ad_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        b.b.b.a.a.d adRequest = new b.b.b.a.a.d.a_2().a();
        mAdView.a(adRequest);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Throws IllegalArgumentException if the receiver was never registered, as on API
            // levels below M. The exception is logged so teardown goes on.
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    // View Show/Hide Logic
    public static void showConnectionStatus(boolean isConnected) {
        // On reconnect only the text and colour change, not the visibility. "Back online"
        // therefore appears only if an earlier disconnect had already shown the banner.
        if (isConnected) {
            connectionStatusView.setText("Back online !!!\nClick to Restart");
            connectionStatusView.setBackgroundColor(Color.GREEN);
        } else {
            connectionStatusView.setVisibility(View.VISIBLE);
            connectionStatusView.setText("Could not Connect to internet.\nClick to Retry");
            connectionStatusView.setBackgroundColor(Color.RED);
        }
        // White text is set in both branches so it stays readable on the green and the red
        // background.
        connectionStatusView.setTextColor(Color.WHITE);
    }

}
