/*
 * On every broadcast it reads current connectivity with OneLineConnectivityReceiver.isConnected
 * and passes it to one_line_index.updateConnectionStatus.
 */
package app.gk.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.branorex.hindisciencegk.ey_one_line.one_line_index;

/**
 * Tells one_line_index whether a network is connected on each connectivity change.
 */
public class IndexConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        one_line_index.updateConnectionStatus(OneLineConnectivityReceiver.isConnected(context));
    }
}
