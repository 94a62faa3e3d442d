/*
 * On every broadcast it reads connectivity through OneLineConnectivityReceiver.isConnected and
 * passes it to reading.showConnectionStatus.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.gk.core.network.OneLineConnectivityReceiver;
import com.branorex.hindisciencegk.ey_quiz.reading;

/**
 * Tells reading whether a network is connected on each connectivity change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        reading.showConnectionStatus(OneLineConnectivityReceiver.isConnected(context));
    }
}
