// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth): no Firebase project here, so
// a custom-token sign-in succeeds for any non-empty token and fails for an empty one.
package com.google.firebase.auth;

import android.text.TextUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return Tasks.forException(new IllegalArgumentException("The custom token is empty"));
        }
        // Firebase would check that the token was signed for its project.
        return Tasks.forResult(new AuthResult() {
        });
    }
}
