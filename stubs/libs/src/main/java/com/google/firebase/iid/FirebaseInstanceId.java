// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId): no Firebase
// project here, so the push token is a random one made on first use and kept in the app's
// preferences, i.e. one per install. FirebaseMessaging hands out the same token.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private String token;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token != null) {
            return token;
        }
        Context app = currentApplication();
        SharedPreferences prefs = app == null ? null
                : app.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        token = prefs == null ? null : prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            if (prefs != null) {
                prefs.edit().putString("token", token).apply();
            }
        }
        return token;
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
