/*
 * Reports whether any network known to the ConnectivityManager, reached through the stored
 * context, is in the CONNECTED state.
 */
package com.galnofen.its.busconnect.more;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    private Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

/**..................check network...................**/

    public boolean isNetworkConnected() {
        boolean isNetConnected = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info ;
        // A missing ConnectivityManager yields false rather than an error.
        if (connManager != null) {
            info = connManager.getAllNetworkInfo();
            // The loop stops at the first connected network of any type. Connecting and
            // disconnecting states count as not connected.
            for (NetworkInfo networkInfo : info) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    isNetConnected = true;
                    break;
                }
            }
        }
        return isNetConnected;
    }
}
