/*
 * Broadcast receiver that asks NetworkUtil for a status string on each intent it receives, and
 * shows an alert dialog when that string equals the not-connected text.
 */
package com.galraro.galraro.Network;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.extras.SmoothAlertDialog;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Only set by the one-argument constructor; the no-argument constructor leaves it null.
     */
    Activity ctx;

    /**
     * Android builds receivers declared in the manifest through a no-argument constructor; in that
     * case ctx stays null.
     */
    public NetworkChangeReceiver() {
    }

    public NetworkChangeReceiver(Activity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        String status = NetworkUtil.getConnectivityStatusString(context);
        // The comparison is with the localized string resource, so it matches only if NetworkUtil
        // returns that same resource text.
        if (status.contentEquals(context.getString(R.string.not_connected))) {
            // The second button label is empty and both click listeners are empty, so pressing a
            // button runs no code of its own.
            SmoothAlertDialog.showAlertDialog(context, context.getString(R.string.network_alert_title), context.getString(R.string.network_alert_detail),
                    context.getString(R.string.Shared_alertView_okButton), "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, false);
        }
    }
}
