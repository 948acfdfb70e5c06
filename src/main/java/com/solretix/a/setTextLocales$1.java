package com.solretix.a;

import android.view.View;

import com.solretix.cardinalmobilesdk.R$drawable;

/**
 * Toggles the section behind access$5000 and swaps the header icon between plus (collapsed) and
 * minus (expanded) to match.
 */
final class setTextLocales$1 implements setFontFeatureSettings$init {
    private static int counter = 1;
    private static int state = 0;
    private setTextLocales locales;

    setTextLocales$1(setTextLocales textLocales) {
        this.locales = textLocales;
    }

    public final void onClick(View view) {
        int i = counter + 59;
        state = i % 128;
        // Collapse the section when it is shown, otherwise expand it
        if (i % 2 != 0) {
            int visibility = setTextLocales.access$5000(this.locales).getVisibility();
            int i1 = 61 / 0;
            // 0 is View.VISIBLE; any other state (INVISIBLE or GONE) falls through to the expand
            // path below.
            if (visibility == 0) {
                // 8 is View.GONE, so the collapsed section also gives up its layout space.
                setTextLocales.access$5000(this.locales).setVisibility(8);
                setTextLocales.access$5500(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R$drawable.plus, 0);
                state = (counter + 97) % 128;
                return;
            }
        } else if (setTextLocales.access$5000(this.locales).getVisibility() == 0) {
            setTextLocales.access$5000(this.locales).setVisibility(8);
            setTextLocales.access$5500(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R$drawable.plus, 0);
            state = (counter + 97) % 128;
            return;
        }
        // Reached only when the section was not visible, making the click an expand.
        setTextLocales.access$5000(this.locales).setVisibility(0);
        setTextLocales.access$5500(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R$drawable.minus, 0);
        int i2 = counter;
        int i3 = i2 & 7;
        int i4 = (i2 | 7) & ~i3;
        int i5 = i3 << 1;
        int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
        state = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
    }
}
