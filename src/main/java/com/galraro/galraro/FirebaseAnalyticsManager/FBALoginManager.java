/*
 * Records sign-in and sign-up milestones as Firebase Analytics events, one static method per
 * milestone, each creating its own Bundle and holding no state. Every method except
 * entrySuccessEvent sends an empty Bundle; that one adds a single string parameter.
 */
package com.galraro.galraro.FirebaseAnalyticsManager;

import android.os.Bundle;

import com.galraro.galraro.MyApplication;

public class FBALoginManager {

    public static void loginEvent(){
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("login", bundle);
    }

    public static void guestLoginEvent(){
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("guest_login", bundle);
    }

    public static void signUpEvent(){
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("sign_up", bundle);
    }

    public static void signUpWithFacebookEvent(){
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("sign_up_facebook", bundle);
    }

    public static void smsVerificationSuccessEvent() {
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("sms_verification_success", bundle);
    }

    public static void smsVerificationOpenForInActiveUserFailEvent() {
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("sms_verification_inactive_user", bundle);
    }

    /**
     * loginWith is stored as entry_with exactly as given. A null value is put into the Bundle as
     * null rather than skipped, and the event is still logged.
     */
    public static void entrySuccessEvent(String loginWith) {
        Bundle bundle = new Bundle();
        bundle.putString("entry_with",loginWith);
        MyApplication.getFireBaseAnalytics().logEvent("entry_success", bundle);
    }

    /**
     * entry_start, entry_sms_verification_screen and entry_success share the entry_ prefix, so in
     * reports they line up as stages of one entry flow.
     */
    public static void entryStartEvent() {
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("entry_start", bundle);
    }

    public static void entrySmsVerificationScreenEvent() {
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("entry_sms_verification_screen", bundle);
    }
}
