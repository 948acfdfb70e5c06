// Stand-in for reCAPTCHA Enterprise's entry point (com.google.android.recaptcha.Recaptcha): no
// bot-check service here; the client it gives hands out plain tokens.
package com.google.android.recaptcha;

import android.app.Application;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        // Ignores the application and the site key and always succeeds, whereas reCAPTCHA
        // Enterprise binds the client to that key.
        return Tasks.forResult(new RecaptchaTasksClient());
    }
}
