/*
 * Packs float channels in 0..1 into an ARGB int, rounding each by adding 0.5 before truncating.
 * For example, 0.5 gives 127.5 + 0.5 = 128. Inputs are not clamped. rgb forces full alpha with
 * -0x1000000.
 */
package com.galraro.galraroK.util

class ColorUtil {
    companion object {
        fun argb(alpha: Float, red: Float, green: Float, blue: Float): Int {
            return ((alpha * 255.0f + 0.5f).toInt() shl 24) or
                    ((red * 255.0f + 0.5f).toInt() shl 16) or
                    ((green * 255.0f + 0.5f).toInt() shl 8) or
                    (blue * 255.0f + 0.5f).toInt()
        }

        fun rgb(red: Float, green: Float, blue: Float): Int {
            return (-0x1000000) or
                    ((red * 255.0f + 0.5f).toInt() shl 16) or
                    ((green * 255.0f + 0.5f).toInt() shl 8) or
                    (blue * 255.0f + 0.5f).toInt()
        }
    }
}
