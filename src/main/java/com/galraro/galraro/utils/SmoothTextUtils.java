package com.galraro.galraro.utils;

import android.text.TextUtils;

public class SmoothTextUtils {

    /**
     * Check if a string value has no content other than whitespace
     *
     * @param str The string value to check, must not be null
     *
     * @return {@code true} if the trimmed value has no content, {@code false} otherwise.
     */
    public static boolean isEmpty(String str) {
        // A null string throws NullPointerException here because trim is called before the check.
        if(!TextUtils.isEmpty(str.trim()))
        {
            return false;
        }
        return true;
    }

    /**
     * Converts a string to title case
     *
     * @param str the string to be checked
     *
     * @return String
     */

    public static String toTitleCase(String str) {

        if (str == null) {
            return null;
        }

        // Starts true so the first non-space character is title-cased.
        boolean space = true;
        StringBuilder builder = new StringBuilder(str);
        // The length is fixed before the loop; the case changes replace characters one for one and
        // never change the length.
        final int len = builder.length();

        for (int i = 0; i < len; ++i) {
            char c = builder.charAt(i);
            if (space) {
                if (!Character.isWhitespace(c)) {
                    // Only the first character after whitespace is title-cased; the rest of the
                    // word is lower-cased, so "mcDONALD x" becomes "Mcdonald X".
                    builder.setCharAt(i, Character.toTitleCase(c));
                    space = false;
                }
            } else if (Character.isWhitespace(c)) {
                space = true;
            } else {
                builder.setCharAt(i, Character.toLowerCase(c));
            }
        }

        return builder.toString();
    }


}
