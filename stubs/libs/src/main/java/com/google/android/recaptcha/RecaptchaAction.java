// Stand-in for reCAPTCHA Enterprise's RecaptchaAction: the user action a token is asked for.
package com.google.android.recaptcha;

public final class RecaptchaAction {
    public static final RecaptchaAction LOGIN = new RecaptchaAction("login");

    final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }
}
