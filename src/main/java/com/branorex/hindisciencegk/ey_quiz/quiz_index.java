/*
 * Loads a quiz index from a remote URL and lists it on screen. onCreate shows a progress dialog,
 * hands the URL and two callbacks to h, and queues it through t.s0(this); one callback parses the
 * JSON response with Gson into three parallel lists and attaches the adapter, the other shows a
 * toast. A ConnectivityReceiver is registered in onCreate and unregistered in onDestroy. The
 * static showConnectionStatus drives a banner TextView, and tapping that banner recreates the
 * activity to fetch again.
 */
package com.branorex.hindisciencegk.ey_quiz;

import a.b.k.j;
import a.b.k.t;

import android.app.ProgressDialog;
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

import app.network.ConnectivityReceiver;
import app.quiz.QuizIndexAdapter;
import app.quiz.QuizQuestionData;

import b.a.b.o;
import b.a.b.s;
import b.a.b.u.h;

import com.google.gson.Gson;
import com.branorex.hindisciencegk.R;

import java.util.ArrayList;
import java.util.List;

public class quiz_index extends j {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public QuizIndexAdapter adapter;
    /**
     * quizTitles, quizIds and quizTexts are parallel: entry i of each describes the same quiz. The
     * adapter keeps these exact list objects, so they are filled in place and never reassigned.
     */
    public ArrayList<String> quizTitles;
    public ArrayList<String> quizIds;
    public ArrayList<String> quizTexts;
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;

    public ConnectivityReceiver connectivityReceiver;

    public String url = "https://quiz-content.example/api/quiz_index_final.php?kk=q";

    /**
     * Static so that showConnectionStatus can reach it without an instance; it is reassigned on
     * every onCreate, so showConnectionStatus needs an onCreate to have run first or this is null.
     */
    public static TextView tvCheckConnection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_index);
        quizTitles = new ArrayList<>();
        quizTexts = new ArrayList<>();
        quizIds = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        tvCheckConnection = (TextView) findViewById(R.id.tv_check_connection);
        tvCheckConnection.setVisibility(View.GONE);
        connectivityReceiver = new ConnectivityReceiver();
// register connection status listener
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        }
        progressBar = (ProgressBar) findViewById(R.id.progress);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewCalbeza);
        layoutManager = new LinearLayoutManager(1, false);
        // Built while the lists are still empty; the response callback fills those same list
        // objects later.
        adapter = new QuizIndexAdapter(quizTitles, quizIds, quizTexts, this);
        h stringRequest = new h(url,
                new o.b_2() {
                    @Override
                    public void a(Object result) {
                        String response = (String) result;
                        // Gson instance with default settings
                        Gson gson = new Gson();
                        QuizQuestionData quizData = gson.fromJson(response, QuizQuestionData.class);
                        // The JSON fields question, option1 and option2 are read as the titles,
                        // ids and texts respectively.
                        List<String> titleList = quizData.question;
                        List<String> idList = quizData.option1;
                        List<String> textList = quizData.option2;

                        // The loop is bounded by the title count. ids and texts need at least that
                        // many entries, or get throws IndexOutOfBoundsException; any extra entries
                        // are ignored.
                        for ( int i = 0 ; i < titleList.size() ; i ++) {
                            quizTitles.add(titleList.get(i));
                            quizIds.add(idList.get(i));
                            quizTexts.add(textList.get(i));

                        }
                        // The adapter and layout manager are attached only after the lists are
                        // filled, and the dialog is closed only then.
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(layoutManager);
                        progressDialog.dismiss();

                    }
                },
                //Create an error listener
                new o.a_2() {
                    @Override
                    public void a(s volleyError) {
                        // Closing the dialog here keeps it from staying up after a failure; the
                        // lists stay empty and no adapter is attached.
                        progressDialog.dismiss();
                        Toast.makeText(quiz_index.this, "Looks like No Internet !!!",Toast.LENGTH_LONG).show();

                    }
                });


        //Creating a request queue
        a.b.k.t.s0(this).a(stringRequest);

        tvCheckConnection.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                tvCheckConnection.setVisibility(View.GONE);
                // recreate runs onDestroy and then onCreate again, so the receiver is unregistered
                // and re-registered and the whole index is fetched into new empty lists.
                recreate();

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, as on devices below API level M; it is caught so onDestroy still completes.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }



    /**
     * Only the offline branch makes the banner visible, so the green "Back online" text is seen
     * only if an earlier disconnect already showed the banner; if it is hidden, it stays hidden.
     */
    public static void showConnectionStatus(boolean isConnected) {
        String message;
        int c;

        if (isConnected) {
            message = "Back online !!!\nClick to Restart";
            c = Color.GREEN;
        } else {
            message = "Could not Connect to internet.\nClick to Retry";
            tvCheckConnection.setVisibility(View.VISIBLE);
            c = Color.RED;
        }
        tvCheckConnection.setText(message);
        tvCheckConnection.setBackgroundColor(c);
        tvCheckConnection.setTextColor(Color.WHITE);

    }
}
