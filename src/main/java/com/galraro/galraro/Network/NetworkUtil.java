/*
 * Looks up the active network once through activeNetwork, then either turns it into a text label
 * or into a strength from 0 to 4. Wi-Fi is the only type measured; every other connected type
 * counts as full strength.
 */
package com.galraro.galraro.Network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galraro.MaryBrowns.R;

/**
 * The kind and the strength of the current network connection.
 */
public class NetworkUtil {

    /** Signal levels run from 0 (none) to 4 (full). */
    private static final int SIGNAL_LEVELS = 5;

    /**
     * Goes through the application context for the system service; returns null for a null
     * context, a missing manager or no active network.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    /** "Wi-Fi", "mobile data" or the not_connected text. */
    public static String getConnectivityStatusString(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return context.getString(R.string.not_connected);
        }
        // Every connected type other than Wi-Fi, ethernet included, gets the mobile-data text.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return context.getString(R.string.network_wifi_connected);
        }
        return context.getString(R.string.network_mobile_connected);
    }

    /**
     * Strength of the connection from 0 (none) to 4: the Wi-Fi signal level on Wi-Fi, full for
     * another connected network.
     */
    public static int getConnectionStrength(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) return 0;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
            if (wifiInfo != null) {
                // calculateSignalLevel maps the RSSI onto SIGNAL_LEVELS buckets, 0 to 4: a strong
                // reading gives 4 and one at or below the platform's floor gives 0.
                return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), SIGNAL_LEVELS);
            }
        }
        // 5 - 1 = 4. This is also the result on Wi-Fi when the manager or its connection info is
        // unavailable.
        return SIGNAL_LEVELS - 1;
    }
}
