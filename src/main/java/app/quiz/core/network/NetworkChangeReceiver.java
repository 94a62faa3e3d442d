/*
 * On every broadcast it reads connectivity through OneLineConnectivityReceiver.isConnected and
 * passes it to quiz_play_all.showNetworkStatus.
 */
package app.quiz.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.gk.core.network.OneLineConnectivityReceiver;
import com.branorex.hindisciencegk.ey_quiz.quiz_play_all;

/**
 * Tells quiz_play_all whether a network is connected on each connectivity change.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        quiz_play_all.showNetworkStatus(OneLineConnectivityReceiver.isConnected(context));
    }
}
