/*
 * Turns a colour string into an ARGB int, adding a leading "#" when missing, so "ff0000" parses
 * like "#ff0000". Any parse failure gives white.
 */
package com.galraro.galraroK.util

import android.graphics.Color

object ColorParseUtil {
    fun parseColorString(colorString: String): Int {
        var colorToParse = colorString
        if (!colorString.startsWith("#")) {
            colorToParse = "#$colorString"
        }
        var returnColor = Color.WHITE
        try {
            returnColor = Color.parseColor(colorToParse)
        } catch (exception: Exception) {
        }
        return returnColor

    }
}
