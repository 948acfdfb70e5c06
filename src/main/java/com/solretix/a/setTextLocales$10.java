package com.solretix.a;

import android.view.View;

/**
 * Cancel handler: logs the press for the native challenge screen, then hands cancellation to
 * access$6100.
 */
final class setTextLocales$10 implements setFontFeatureSettings$init {
    private static int counter = 1;
    private static int state = 0;
    private setTextLocales locales;

    setTextLocales$10(setTextLocales textLocales) {
        this.locales = textLocales;
    }

    public final void onClick(View view) {
        int i = state;
        int i1 = i & 7;
        int i2 = i | 7;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            setTextMetricsParams.getSDKVersion().init("Native Challenge Screen", "Cancel pressed", null);
            setTextLocales.access$6100(this.locales);
            throw null;
        }
        // The event is logged before access$6100 runs, so the log entry exists even if cancelling
        // ends the screen.
        setTextMetricsParams.getSDKVersion().init("Native Challenge Screen", "Cancel pressed", null);
        setTextLocales.access$6100(this.locales);
        int i4 = counter;
        int i5 = -2 - ~((i4 & 48) + (i4 | 48));
        state = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
    }
}
