/*
 * Converts a dp value to whole pixels for the context's screen density.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder;

import android.content.Context;
import android.util.TypedValue;

/**
 * The dpToPx helper of eu.davidea's FlexibleAdapter utilities, which the served FlexibleAdapter
 * build lacks.
 */
public class Eu_davidea_Utils {

    /** dp to whole pixels on the context's screen. */
    public static int dpToPx(Context context, float dpValue) {
        // Rounds to the nearest pixel, so 1.5 dp at density 1.5 (2.25 px) gives 2.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()));
    }
}
