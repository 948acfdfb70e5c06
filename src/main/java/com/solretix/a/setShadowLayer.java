/*
 * A single static field that stays null until it is assigned and is shared by every reader in the
 * process.
 */
package com.solretix.a;

import android.content.Context;

/**
 * Holds the Context the SDK was set up with; setProgressDrawable reads it.
 */
public final class setShadowLayer {
    public static Context cca_continue;

    private setShadowLayer() {
    }
}
