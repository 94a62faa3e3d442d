/*
 * On every broadcast it passes current connectivity to one_line.updateConnectionStatus.
 * isConnected, the check itself, is shared by the other receivers.
 */
package app.gk.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.branorex.hindisciencegk.ey_one_line.one_line;

/**
 * Tells one_line whether a network is connected on each connectivity change.
 */
public class OneLineConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        one_line.updateConnectionStatus(isConnected(context));
    }

    /**
     * True when the ConnectivityManager reports a connected active network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The intent's extras are not consulted; a missing active network, as
        // AppHost.setOnline(false) sets, counts as not connected.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
