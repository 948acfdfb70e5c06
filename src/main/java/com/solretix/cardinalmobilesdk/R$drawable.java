/*
 * Re-exports the app's plus and minus drawable ids as static final ints, so code under this
 * package points at the same two images.
 */
package com.solretix.cardinalmobilesdk;

/**
 * The SDK's section header icons, written as the top-level class its files import; they are the
 * app's own drawables of the same names.
 */
public final class R$drawable {
    public static final int plus = com.galraro.MaryBrowns.R.drawable.plus;
    public static final int minus = com.galraro.MaryBrowns.R.drawable.minus;

    private R$drawable() {
    }
}
