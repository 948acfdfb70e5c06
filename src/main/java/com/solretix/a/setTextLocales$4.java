package com.solretix.a;

import android.view.View;

/**
 * Focus listener for the input field that requests the soft keyboard on gaining focus.
 */
final class setTextLocales$4 implements setFontFeatureSettings$getInstance {
    private static int counter = 1;
    private static int state = 0;
    final setTextLocales locales;

    setTextLocales$4(setTextLocales textLocales) {
        this.locales = textLocales;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        int i = state;
        counter = ((i ^ 122) + ((i & 122) << 1) - 1) % 128;
        // Losing focus does nothing; the keyboard is not hidden here.
        if (hasFocus) {
            i += 23;
            counter = i % 128;
            if (setTextLocales.access$3600(this.locales).isEnabled()) {
                int i1 = state;
                int i2 = ((i1 | 78) << 1) - (i1 ^ 78) - 1;
                counter = i2 % 128;
                boolean focusable;
                if (i2 % 2 == 0) {
                    focusable = setTextLocales.access$3600(this.locales).isFocusable();
                    int i3 = 81 / 0;
                } else {
                    focusable = setTextLocales.access$3600(this.locales).isFocusable();
                }
                // Both enabled and focusable are required, so while setTextLocales$15 has made the
                // field unfocusable no keyboard is requested.
                if (focusable) {
                    // Show the keyboard once the input field has focus
                    setTextLocales.access$3600(this.locales).post(new setTextLocales$4$4(this));
                    int i3 = counter;
                    int i4 = i3 & ~123 | ~i3 & 123;
                    int i5 = (i3 & 123) << 1;
                    state = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
                }
            }
        }
        int i6 = counter;
        int i7 = (i6 & 19) + (i6 | 19);
        state = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
    }
}
