/*
 * Stores, reads and deletes the single session id kept in the app's shared preferences, used for
 * both signed-in and guest sessions. Saving records in a static flag which kind was stored last.
 * Every method uses the application context from MyApplication, so that context must exist before
 * any call.
 */
package com.galraro.galraro.APILayer.LoginV2;

import android.content.Context;
import android.content.SharedPreferences;

import com.galraro.galraro.MyApplication;

public class SessionManager {

    /**
     * Held in memory only, so it is false again after a process restart even when a guest id is
     * still stored; removing the id leaves it as it is.
     */
    public static boolean isGuestSessionAvailable = false;


    public static void saveSessionIDInSharedPreferences(LoginV2Response loginV2Response) {

        SharedPreferences.Editor userData = MyApplication.getAppContext().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE).edit();

        String sessionId = loginV2Response.getToken();

        isGuestSessionAvailable = false;

        userData.putString("session_id", sessionId);

        // apply updates the in-memory preferences at once and writes to disk in the background.
        userData.apply();

    }

    public static String getSessionIDFromSharedPreferences() {

        SharedPreferences userData = MyApplication.getAppContext().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE);

        // Returns an empty string when no id is stored.
        return userData.getString("session_id", "");

    }

    public static void removeSessionIDFromSharedPreferences() {

        SharedPreferences.Editor userData = MyApplication.getAppContext().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE).edit();

        userData.remove("session_id");

        userData.apply();

    }


    public static void saveGuestSessionIdInSharedPreferences(String token) {

        SharedPreferences.Editor userData = MyApplication.getAppContext().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE).edit();

        isGuestSessionAvailable = true;

        userData.putString("session_id", token);

        userData.apply();


    }
}
