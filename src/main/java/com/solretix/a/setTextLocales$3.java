package com.solretix.a;

import android.view.View;

import com.solretix.cardinalmobilesdk.R$drawable;

/**
 * Same expand/collapse toggle as setTextLocales$1, but for the access$3900 section and the
 * access$4900 header.
 */
final class setTextLocales$3 implements setFontFeatureSettings$init {
    private static int counter = 1;
    private static int state = 0;
    private setTextLocales locales;

    setTextLocales$3(setTextLocales textLocales) {
        this.locales = textLocales;
    }

    public final void onClick(View view) {
        int i = state;
        counter = ((i & ~111 | ~i & 111) + ((i & 111) << 1)) % 128;
        if (setTextLocales.access$3900(this.locales).getVisibility() == 0) {
            int i1 = state + 105;
            counter = i1 % 128;
            if (i1 % 2 == 0) {
                setTextLocales.access$3900(this.locales).setVisibility(49);
                setTextLocales.access$4900(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R$drawable.plus, 1);
            } else {
                // Collapses to GONE (8) and shows the plus icon so the header reads as expandable.
                setTextLocales.access$3900(this.locales).setVisibility(8);
                setTextLocales.access$4900(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R$drawable.plus, 0);
            }
            int i2 = counter;
            int i3 = i2 & 73;
            state = (((i2 ^ 73 | i3) << 1) - ~-((i2 | 73) & ~i3) - 1) % 128;
            return;
        }
        // Expands to VISIBLE (0) and shows the minus icon.
        setTextLocales.access$3900(this.locales).setVisibility(0);
        setTextLocales.access$4900(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R$drawable.minus, 0);
        int i4 = counter;
        int i5 = i4 & 39;
        state = (i5 + (i4 ^ 39 | i5)) % 128;
    }
}
