package com.solretix.a;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted from the focus listener so the keyboard request runs after the focus change has been
 * handled.
 */
final class setTextLocales$4$4 implements Runnable {
    private static int counter = 1;
    private static int state = 0;
    private setTextLocales$4 parent;

    setTextLocales$4$4(setTextLocales$4 focusListener) {
        this.parent = focusListener;
    }

    public final void run() {
        int i = state;
        counter = (-2 - ~(((i | 110) << 1) - (i ^ 110))) % 128;
        // The context comes from a reference holder and is used directly with no check that it is
        // still present.
        InputMethodManager inputMethodManager = (InputMethodManager) ((Context) setTextLocales.access$4700(this.parent.locales).get()).getSystemService("input_method");
        // getSystemService may return null, in which case no keyboard is shown.
        if (inputMethodManager != null) {
            int i2 = counter;
            int i3 = ((i2 | 73) << 1) - ~-(~i2 & 73 | i2 & ~73) - 1;
            state = i3 % 128;
            int i4 = i3 % 2;
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT, a soft request the system may decline.
            inputMethodManager.showSoftInput(setTextLocales.access$3600(this.parent.locales), 1);
        }
        int i5 = counter;
        state = ((i5 ^ 111) + ((i5 & 111) << 1)) % 128;
    }
}
