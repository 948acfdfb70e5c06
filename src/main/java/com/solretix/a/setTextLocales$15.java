package com.solretix.a;

/**
 * Puts the screen into a busy state; setTextLocales$14 is the matching restore and must undo every
 * step here.
 */
final class setTextLocales$15 implements Runnable {
    private static int counter = 1;
    private static int state = 0;
    private setTextLocales locales;

    setTextLocales$15(setTextLocales textLocales) {
        this.locales = textLocales;
    }

    public final void run() {
        int i = state;
        int i1 = i & 103;
        int i2 = i | 103;
        counter = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        if (setTextLocales.access$4200(this.locales) != null) {
            int i3 = counter;
            int i4 = i3 & 117;
            int i5 = i4 - ~-(-(i3 ^ 117 | i4)) - 1;
            state = i5 % 128;
            boolean active;
            if (i5 % 2 != 0) {
                active = setTextLocales.access$5600(this.locales);
                int i6 = 84 / 0;
            } else {
                active = setTextLocales.access$5600(this.locales);
            }
            // Mirrors the condition in setTextLocales$14 so the same button is disabled here and
            // re-enabled there.
            if (active) {
                setTextLocales.access$4200(this.locales).setEnabled(false);
                int i6 = counter;
                int i7 = (i6 ^ 125 | i6 & 125) << 1;
                int i8 = -(~i6 & 125 | i6 & ~125);
                state = ((i7 & i8) + (i8 | i7)) % 128;
            }
        }
        // Only the text-input screen ("01") has its field made unfocusable while busy.
        if (setTextLocales.access$4300(this.locales).equals("01")) {
            int i9 = counter;
            int i10 = i9 ^ 47;
            int i11 = (i9 & 47) << 1;
            state = (((i10 | i11) << 1) - (i11 ^ i10)) % 128;
            setTextLocales.access$3600(this.locales).setFocusable(false);
            counter = (state + 99) % 128;
        }
        // Show the progress view and block touches while processing
        setTextLocales.access$4500(this.locales).setEnabled(false);
        setTextLocales.access$5300(this.locales).setVisibility(0);
        // Setting flag 16 (FLAG_NOT_TOUCHABLE) under mask 16 changes only that bit and blocks all
        // touch input.
        this.locales.getWindow().setFlags(16, 16);
        int i12 = counter;
        int i13 = i12 & 11;
        int i14 = i13 + (i12 ^ 11 | i13);
        state = i14 % 128;
        if (i14 % 2 != 0) {
            throw null;
        }
    }
}
