package com.solretix.a;

import android.view.View;

/**
 * A click handler whose only effect is updating its own static counters.
 */
final class setTextLocales$9 implements setFontFeatureSettings$init {
    private static int counter = 1;
    private static int state = 0;

    setTextLocales$9() {
    }

    public final void onClick(View view) {
        state = (counter + 95) % 128;
    }
}
