// Stand-in for reCAPTCHA Enterprise's RecaptchaTasksClient: each action gets a fresh random token.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class RecaptchaTasksClient {
    RecaptchaTasksClient() {
    }

    public Task<String> executeTask(RecaptchaAction action) {
        // Made locally rather than issued by reCAPTCHA.
        return Tasks.forResult(action.action + "." + UUID.randomUUID());
    }
}
