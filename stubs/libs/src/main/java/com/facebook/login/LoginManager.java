// Stand-in for Facebook's LoginManager: Facebook sign-in is not available here, so a sign-in
// reports onCancel to the registered callback, on the main looper.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;

public final class LoginManager {
    private static LoginManager instance;
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * The CallbackManager is ignored here, unlike the SDK, which registers the callback with it; a
     * later call replaces the callback.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(target::onCancel);
        }
    }
}
