/*
 * Logs an "add_payment_method" analytics event, with an empty Bundle, through the application's
 * shared Firebase Analytics instance.
 */
package com.galraro.galraro.FirebaseAnalyticsManager;

import android.os.Bundle;

import com.galraro.galraro.MyApplication;

public class FBAGenericManager {
    
    public static void addPaymentMethodEvent() {
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("add_payment_method", bundle);
    }
}
