package com.solretix.a;

/**
 * Undoes what setTextLocales$15 does: re-enables controls and hides the progress view once
 * processing finishes.
 */
final class setTextLocales$14 implements Runnable {
    private static int counter = 1;
    private static int state = 0;
    private setTextLocales locales;

    setTextLocales$14(setTextLocales textLocales) {
        this.locales = textLocales;
    }

    public final void run() {
        int i = counter;
        int i1 = i & 17;
        int i2 = (i | 17) & ~i1;
        int i3 = i1 << 1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        state = i4 % 128;
        boolean hasButton;
        if (i4 % 2 != 0) {
            hasButton = setTextLocales.access$4200(this.locales) != null;
            int i5 = 46 / 0;
        } else {
            hasButton = setTextLocales.access$4200(this.locales) != null;
        }
        // The access$4200 button is optional; it is re-enabled only when present and access$5600
        // is true.
        if (hasButton) {
            int i5 = counter;
            state = (((i5 ^ 115 | i5 & 115) << 1) - ~-(~i5 & 115 | i5 & ~115) - 1) % 128;
            if (setTextLocales.access$5600(this.locales)) {
                int i6 = state;
                int i7 = ((i6 ^ 87 | i6 & 87) << 1) - (~i6 & 87 | i6 & ~87);
                counter = i7 % 128;
                int i8 = i7 % 2;
                setTextLocales.access$4200(this.locales).setEnabled(true);
                int i9 = counter;
                int i10 = i9 & 77;
                int i11 = (i9 ^ 77 | i10) << 1;
                int i12 = -((i9 | 77) & ~i10);
                state = ((i11 ^ i12) + ((i12 & i11) << 1)) % 128;
            }
        }
        // UI type "01" is the text-input screen, so only then does the input field get its focus
        // back.
        if (setTextLocales.access$4300(this.locales).equals("01")) {
            int i13 = state;
            int i14 = i13 & 67;
            int i15 = (i13 | 67) & ~i14;
            int i16 = i14 << 1;
            counter = (((i15 | i16) << 1) - (i15 ^ i16)) % 128;
            setTextLocales.access$3600(this.locales).setFocusable(true);
            int i17 = state;
            counter = ((i17 & 45) + (i17 | 45)) % 128;
        }
        // Hide the progress view and make the window touchable again
        setTextLocales.access$5300(this.locales).setVisibility(8);
        // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE; clearing it lets touches reach the
        // window again.
        this.locales.getWindow().clearFlags(16);
        setTextLocales.access$4500(this.locales).setEnabled(true);
        int i18 = state;
        counter = ((i18 & 14) + (i18 | 14) - 1) % 128;
    }
}
