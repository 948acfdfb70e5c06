// Stand-in for Braintree's Drop-in UI client (com.braintreepayments.api.DropInClient). A payment
// stand-in: the Drop-in sheet is cancelled by default (UserCanceledException to the listener, on
// the main looper). Only a test may have it hand back a nonce, through setNonceForTest.
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;

public class DropInClient {
    private static volatile String nonceForTest;

    private DropInListener listener;

    /**
     * Both arguments are ignored in this stub; Braintree's client needs the authorization to show
     * its sheet and reach Braintree.
     */
    public DropInClient(Fragment fragment, String authorization) {
    }

    /** Test hook: the nonce the Drop-in sheet hands back from now on (null: cancelled). */
    public static void setNonceForTest(String nonce) {
        nonceForTest = nonce;
    }

    public void setListener(DropInListener listener) {
        this.listener = listener;
    }

    public void launchDropIn(DropInRequest request) {
        String nonce = nonceForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (nonce != null) {
                listener.onDropInSuccess(new DropInResult(new PaymentMethodNonce(nonce)));
            } else {
                listener.onDropInFailure(new UserCanceledException("User canceled DropIn."));
            }
        });
    }
}
