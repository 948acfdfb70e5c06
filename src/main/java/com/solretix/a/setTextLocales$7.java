package com.solretix.a;

import android.view.View;

/**
 * Resend handler: sends a request whose only field is Cardinal set to "Y", with no answer fields.
 */
final class setTextLocales$7 implements setFontFeatureSettings$init {
    private static int counter = 1;
    private static int state = 0;
    private setTextLocales locales;

    setTextLocales$7(setTextLocales textLocales) {
        this.locales = textLocales;
    }

    public final void onClick(View view) {
        setTextMetricsParams.getSDKVersion().init("Native Challenge Screen", "Resend challenge pressed", null);
        setCompoundDrawablesWithIntrinsicBounds challengeParams = new setCompoundDrawablesWithIntrinsicBounds();
        challengeParams.Cardinal = setHorizontallyScrolling.getInstance("Y");
        setTextLocales.access$4600(this.locales, new setTypeface(setTextLocales.access$4100(this.locales), challengeParams));
        // Uses the same send path as submit, so the screen goes through the same processing state.
        setTextLocales.access$6000(this.locales, setTextLocales.access$3800(this.locales));
        int i = counter;
        int i1 = ((i | 119) << 1) - (i ^ 119);
        state = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }
}
