package com.zenlevio.storenew.Helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the connectivity service once, when built. ISCONNECTED is true while the active network
 * is connected.
 */
public class ConnectionDetector {
    public boolean ISCONNECTED;

    public ConnectionDetector(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        ISCONNECTED = info != null && info.isConnected();
    }
}
