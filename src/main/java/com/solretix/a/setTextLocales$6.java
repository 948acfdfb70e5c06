package com.solretix.a;

import android.view.View;

/**
 * Submit handler: builds challenge parameters from the current UI type, then sends them along with
 * the access$3800 value.
 */
final class setTextLocales$6 implements setFontFeatureSettings$init {
    private static int counter = 1;
    private static int state = 0;
    private setTextLocales locales;

    setTextLocales$6(setTextLocales textLocales) {
        this.locales = textLocales;
    }

    public final void onClick(View view) {
        setTextMetricsParams.getSDKVersion().init("Native Challenge Screen", "Submit authentication pressed", null);
        setCompoundDrawablesWithIntrinsicBounds challengeParams = new setCompoundDrawablesWithIntrinsicBounds();
        String uiType = setTextLocales.access$4300(this.locales);
        int screen;
        // UI type codes map to screens: "01" text, "02" single select, "03" multi select, "04" out
        // of band; any other code gives -1 and adds no answer.
        switch (uiType) {
            case "01":
                counter = (state + 125) % 128;
                screen = 0;
                break;
            case "02": {
                int i = state + 34;
                counter = (~i + (i << 1)) % 128;
                screen = 1;
                break;
            }
            case "03": {
                int i = counter;
                int i1 = i & ~23 | ~i & 23;
                int i2 = (i & 23) << 1;
                int i3 = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
                state = i3;
                int i4 = i3 & 75;
                int i5 = i3 ^ 75 | i4;
                counter = (((i4 | i5) << 1) - (i4 ^ i5)) % 128;
                screen = 2;
                break;
            }
            case "04": {
                int i = counter;
                int i1 = i & 9;
                state = (i1 + (i ^ 9 | i1)) % 128;
                screen = 3;
                break;
            }
            default:
                screen = -1;
                break;
        }
        switch (screen) {
            case 0: {
                // Text input
                if (setTextLocales.access$3600(this.locales).getInstance() != null) {
                    int i = state;
                    int i1 = i & 105;
                    int i2 = ((i | 105) & ~i1) + (i1 << 1);
                    counter = i2 % 128;
                    if (i2 % 2 == 0) {
                        setTextLocales.access$3600(this.locales).getInstance().length();
                        throw null;
                    }
                    if (setTextLocales.access$3600(this.locales).getInstance().length() > 0) {
                        int i3 = state;
                        int i4 = i3 & 63;
                        int i5 = (i3 ^ 63 | i4) << 1;
                        int i6 = -((i3 | 63) & ~i4);
                        counter = ((i5 & i6) + (i6 | i5)) % 128;
                        challengeParams.init = setHorizontallyScrolling.getInstance(setTextLocales.access$3600(this.locales).getInstance().toString());
                        int i7 = counter;
                        state = (((i7 | 5) << 1) - (~i7 & 5 | i7 & ~5)) % 128;
                        break;
                    }
                }
                // When access$5100 holds, an empty answer is still sent; otherwise the answer
                // field stays unset.
                if (setTextLocales.access$5100(this.locales)) {
                    int i = counter;
                    state = ((i & 35) + (i | 35)) % 128;
                    challengeParams.init = setHorizontallyScrolling.getInstance("");
                    int i1 = state;
                    int i2 = i1 & ~9 | ~i1 & 9;
                    int i3 = (i1 & 9) << 1;
                    counter = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
                }
                break;
            }
            case 1: {
                // Single select
                if (setTextLocales.access$5400(this.locales) != null) {
                    int i = state;
                    int i1 = i ^ 89;
                    int i2 = (i & 89 | i1) << 1;
                    int i3 = -i1;
                    int i4 = (i2 & i3) + (i2 | i3);
                    counter = i4 % 128;
                    int selected;
                    if (i4 % 2 == 0) {
                        selected = setTextLocales.access$5400(this.locales).cca_continue;
                        int i5 = 46 / 0;
                    } else {
                        selected = setTextLocales.access$5400(this.locales).cca_continue;
                    }
                    // A selection index of -1 means nothing is chosen, so the code skips to the
                    // empty-answer handling.
                    if (selected != -1) {
                        int i5 = state;
                        counter = ((i5 & 15) + (i5 | 15)) % 128;
                        setTextLocales.access$3700(this.locales, setTextLocales.access$5800(this.locales), true);
                        // Looks up the chosen option by its index and keeps its Cardinal value
                        // through access$4400.
                        setTextLocales.access$4400(this.locales, ((setCompoundDrawablesRelativeWithIntrinsicBounds) setTextLocales.access$5200(this.locales).get(setTextLocales.access$5400(this.locales).cca_continue)).Cardinal);
                        // An empty stored value leaves the answer unset even though an option was
                        // picked.
                        if (!setTextLocales.access$4000(this.locales).isEmpty()) {
                            int i6 = state;
                            int i7 = i6 & 57;
                            counter = (((i6 | 57) & ~i7) - ~(i7 << 1) - 1) % 128;
                            challengeParams.init = setHorizontallyScrolling.getInstance(setTextLocales.access$4000(this.locales));
                            counter = (state + 99) % 128;
                        }
                        break;
                    }
                }
                if (setTextLocales.access$5100(this.locales)) {
                    int i = state + 97;
                    counter = i % 128;
                    if (i % 2 == 0) {
                        challengeParams.init = setHorizontallyScrolling.getInstance("");
                        int i1 = 36 / 0;
                    } else {
                        challengeParams.init = setHorizontallyScrolling.getInstance("");
                    }
                    int i2 = counter;
                    int i3 = i2 | 113;
                    int i4 = i3 << 1;
                    int i5 = -(~(i2 & 113) & i3);
                    state = ((i4 & i5) + (i5 | i4)) % 128;
                } else {
                    // Having no selection and no empty-answer allowance disables the access$4500
                    // control, so the check at the end re-enables it and returns without sending.
                    setTextLocales.access$4500(this.locales).setEnabled(false);
                    int i1 = counter;
                    int i2 = i1 & 11;
                    int i3 = i1 | 11;
                    state = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
                }
                break;
            }
            case 2: {
                // Multi select
                if (!setTextLocales.access$5900(this.locales).isEmpty()) {
                    int i = state + 91;
                    counter = i % 128;
                    if (i % 2 == 0) {
                        challengeParams.init = setHorizontallyScrolling.getInstance(setTextLocales.access$5900(this.locales));
                        throw null;
                    }
                    challengeParams.init = setHorizontallyScrolling.getInstance(setTextLocales.access$5900(this.locales));
                    counter = (state + 63) % 128;
                } else if (setTextLocales.access$5100(this.locales)) {
                    int i = counter;
                    int i1 = i & 29;
                    int i2 = i ^ 29 | i1;
                    int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
                    state = i3 % 128;
                    if (i3 % 2 != 0) {
                        challengeParams.init = setHorizontallyScrolling.getInstance("");
                        throw null;
                    }
                    challengeParams.init = setHorizontallyScrolling.getInstance("");
                    int i4 = counter;
                    int i5 = i4 & 101;
                    int i6 = i4 ^ 101 | i5;
                    state = ((i5 & i6) + (i6 | i5)) % 128;
                }
                break;
            }
            case 3: {
                // Out of band
                challengeParams.cca_continue = true;
                int i = state;
                int i1 = i & 57;
                int i2 = (i ^ 57 | i1) << 1;
                int i3 = -((i | 57) & ~i1);
                counter = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
                break;
            }
        }
        // A disabled control means nothing is sent on this click; the control is enabled again so
        // the user can retry.
        if (!setTextLocales.access$4500(this.locales).isEnabled()) {
            setTextLocales.access$4500(this.locales).setEnabled(true);
            int i20 = counter;
            int i21 = i20 ^ 19;
            int i22 = (i20 & 19) << 1;
            int i23 = (i21 ^ i22) + ((i22 & i21) << 1);
            state = i23 % 128;
            if (i23 % 2 != 0) {
                throw null;
            }
            return;
        }
        int i24 = counter;
        int i25 = (i24 & 67) + (i24 | 67);
        state = i25 % 128;
        if (i25 % 2 != 0) {
            String pendingUiType = setTextLocales.access$4100(this.locales).getUiType;
            throw null;
        }
        // values is set only when the stored UI type is non-null and non-empty; otherwise it is
        // left unset.
        resolved: {
            if (setTextLocales.access$4100(this.locales).getUiType != null) {
                int i26 = state;
                counter = ((i26 & 105) + (i26 | 105)) % 128;
                if (!setTextLocales.access$4100(this.locales).getUiType.isEmpty()) {
                    int i27 = counter;
                    state = ((i27 & 2) + (i27 | 2) - 1) % 128;
                    if (setTextLocales.access$5700(this.locales) != null) {
                        int i28 = state;
                        counter = ((i28 ^ 111) + ((i28 & 111) << 1)) % 128;
                        // A present access$5700 with a non-zero init gives setHeight.getInstance;
                        // an absent one or zero gives setHeight.CardinalError.
                        if (setTextLocales.access$5700(this.locales).init != 0) {
                            int i29 = counter;
                            int i30 = ((i29 | 95) << 1) - (i29 ^ 95);
                            state = i30 % 128;
                            if (i30 % 2 != 0) {
                                challengeParams.values = setHeight.getInstance;
                                int i31 = 6 / 0;
                                break resolved;
                            }
                            challengeParams.values = setHeight.getInstance;
                            break resolved;
                        }
                    }
                    challengeParams.values = setHeight.CardinalError;
                    int i32 = counter;
                    int i33 = i32 & 39;
                    int i34 = (i32 | 39) & ~i33;
                    int i35 = i33 << 1;
                    state = (((i34 | i35) << 1) - (i34 ^ i35)) % 128;
                }
            }
        }
        // Parameters are complete only at this point, so the request is built and handed off last.
        setTextLocales.access$4600(this.locales, new setTypeface(setTextLocales.access$4100(this.locales), challengeParams));
        setTextLocales.access$6000(this.locales, setTextLocales.access$3800(this.locales));
        int i36 = state;
        int i37 = (i36 ^ 37 | i36 & 37) << 1;
        int i38 = -(~i36 & 37 | i36 & ~37);
        counter = ((i37 ^ i38) + ((i38 & i37) << 1)) % 128;
    }
}
