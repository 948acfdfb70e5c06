/*
 * Reports whether ConnectivityManager, reached through the application context, has an active
 * network that is connected.
 */
package com.galraro.galraro.Network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galraro.galraro.MyApplication;

public class CheckNetwork {

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network returns null, which gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
