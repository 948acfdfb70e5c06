// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId): no Firebase
// project here, so the push token is a random one made on first use and kept in the app's
// preferences, i.e. one per install. FirebaseMessaging hands out the same token.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private String token; // only without an Android runtime

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Always gives a token at once, while Firebase's getToken may return null until its first
     * token arrives.
     */
    public synchronized String getToken() {
        Context app = currentApplication();
        if (app == null) {
            if (token == null) {
                token = newToken();
            }
            return token;
        }
        SharedPreferences prefs = app.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String stored = prefs.getString("token", null);
        if (stored == null) {
            stored = newToken();
            prefs.edit().putString("token", stored).apply();
        }
        return stored;
    }

    private static String newToken() {
        // Unregistered, so no push can reach it.
        return UUID.randomUUID().toString().replace("-", "");
    }

    // Firebase reads its context from its own start-up provider; here the running application
    // is asked for through the framework (null outside an Android runtime: the token then lives
    // in memory only).
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
