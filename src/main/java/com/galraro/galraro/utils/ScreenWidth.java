/*
 * Reads sizes from the context's resources: the display width in pixels, and the home feed card
 * margin, which getDimension returns already scaled to pixels.
 */
package com.galraro.galraro.utils;

import android.content.Context;

import com.galraro.MaryBrowns.R;

/**
 * Sizes for cards laid out across the screen.
 */
public class ScreenWidth {

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The margin on each side of a home feed card, in pixels. */
    public static float calcWidth(Context context) {
        return context.getResources().getDimension(R.dimen.home_feed_card_margin);
    }
}
