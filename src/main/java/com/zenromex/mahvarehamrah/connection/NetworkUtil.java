/*
 * Answers whether the device has a connected active network, read from the ConnectivityManager
 * system service. getInstance builds a new object on every call.
 */
package com.zenromex.mahvarehamrah.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    private final ConnectivityManager connectivityManager;

    public static NetworkUtil getInstance(Context context) {
        return new NetworkUtil(context);
    }

    private NetworkUtil(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean haveNetworkConnection() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
