/*
 * Renders one glyph from a font asset into a 100x100 bitmap and wraps it as a Drawable. The input
 * is an underscore-separated code of glyph text, style name and optional colour string. It is
 * given directly or read from a string resource, and both entry points hand the split parts to
 * getBitmapDrawable. The style selects an asset file through setFontStyle. A missing colour part
 * falls back to the defaultColor resource. Every step takes its context from
 * MyApplication.getAppContext().
 */
package com.galraro.galraroK.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import androidx.core.content.ContextCompat

import com.galraro.galraro.MyApplication

class FontAwesomeUtil {
    /**
     * Each style string is compared against the second part of the code in setFontStyle.
     */
    enum class FontAwesomeStyle(val style: String) {
        LIGHT("light"), SOLID("solid"), BRAND("brand"), REGULAR("regular")
    }

    companion object {
        fun getDrawableFromFontAwesomeString(
            fontAwesomeCode: String,
            defaultColor: Int,
            textSize: Int
        ): Drawable {
            // Trailing empty parts are dropped, so "x_solid_" gives ["x", "solid"] and the default
            // colour is used. Part 1 is read without a guard, so a code needs at least two parts.
            val codeParts = fontAwesomeCode.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()

            return getBitmapDrawable(
                codeParts,
                defaultColor,
                textSize
            )
        }

        fun getDrawableFromFontAwesomeInt(
            fontAwesomeInt: Int,
            defaultColor: Int,
            textSize: Int
        ): Drawable {
            // fontAwesomeInt is a string resource id whose text uses the same underscore format.
            val fontAwesomeCode = MyApplication.getAppContext()
                .getString(fontAwesomeInt).split("_").dropLastWhile { it.isEmpty() }.toTypedArray()

            return getBitmapDrawable(
                fontAwesomeCode,
                defaultColor,
                textSize
            )
        }

        private fun getBitmapDrawable(
            fontAwesomeCode: Array<String>,
            defaultColor: Int,
            textSize: Int
        ): BitmapDrawable {
            // Drawing is done by the V2 renderer.
            val drawableBitmap =
                setBitmapFromFontAwesomeStringV2(
                    fontAwesomeCode,
                    defaultColor,
                    textSize
                )
            // The app's resources give the drawable the app's display density.
            return BitmapDrawable(
                MyApplication.getAppContext().resources, drawableBitmap
            )
        }


        private fun setBitmapFromFontAwesomeString(
            fonAwesomeCode: Array<String>,
            defaultColor: Int,
            textSize: Int
        ): Bitmap {
            val image =
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            val canvas =
                Canvas(image)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.isSubpixelText = true
            val fontStyle =
                setFontStyle(fonAwesomeCode[1])
            val typeface =
                getTypeface(MyApplication.getAppContext(), fontStyle)
            try {
                paint.color = Color.parseColor(fonAwesomeCode[2])
            } catch (e: IndexOutOfBoundsException) {
                paint.color = ContextCompat.getColor(
                    MyApplication.getAppContext(),
                    defaultColor
                )
            }

            paint.typeface = typeface
            paint.style = Paint.Style.FILL
            paint.textSize = textSize.toFloat()
            canvas.drawText(
                fonAwesomeCode[0], 10f, 80f,
                paint
            )
            return image
        }

        /**
         * A new Typeface is created from the asset on each call.
         */
        private fun getTypeface(context: Context, fontName: String): Typeface {
            return Typeface.createFromAsset(
                context.assets, fontName
            )
        }

        /**
         * Maps a style name to an asset file. An unknown name falls to the regular asset, so a
         * mistyped style still renders, but in the regular weight.
         */
        private fun setFontStyle(fontStyle: String): String {
            return when (fontStyle) {
                FontAwesomeStyle.LIGHT.style -> {
                    "fa_6.1.1_light_300.otf"
                }
                FontAwesomeStyle.SOLID.style -> {
                    "fa_6.1.1_solid_900.otf"
                }
                FontAwesomeStyle.BRAND.style -> {
                    "fa_6.1.1_brand_400.otf"
                }
                FontAwesomeStyle.REGULAR.style -> {
                    "fa_6.1.1_regular_400.otf"
                }

                else -> {
                    "fa_6.1.1_regular_400.otf"
                }
            }
        }

        private fun setBitmapFromFontAwesomeStringV2(
            fonAwesomeCode: Array<String>,
            defaultColor: Int,
            textSize: Int
        ): Bitmap {
            // Sets anti-aliasing and linear text scaling for the glyph.
            val textPaint =
                TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
            // The layout width of 100 matches the bitmap width, and the glyph is centred
            // horizontally within it.
            val staticLayout =
                StaticLayout(
                    fonAwesomeCode[0],
                    textPaint,
                    100,
                    Layout.Alignment.ALIGN_CENTER,
                    0f,
                    0f,
                    true
                )

            // The bitmap is always 100x100 whatever textSize is, so a larger glyph is clipped at
            // the edges.
            val image =
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            val canvas =
                Canvas(image)

            val fontStyle =
                setFontStyle(fonAwesomeCode[1])
            textPaint.typeface =
                getTypeface(MyApplication.getAppContext(), fontStyle)
            textPaint.style = Paint.Style.FILL
            // Only a missing colour part is caught. A colour string that is present but cannot be
            // parsed propagates from parseColor. defaultColor must be a colour resource id, since
            // it goes through ContextCompat.getColor.
            try {
                textPaint.color = Color.parseColor(fonAwesomeCode[2])
            } catch (e: IndexOutOfBoundsException) {
                textPaint.color = ContextCompat.getColor(
                    MyApplication.getAppContext(),
                    defaultColor
                )
            }
            textPaint.textSize = textSize.toFloat()

            // position the text
            canvas.save()
            // Shifting down by 50, half the bitmap height, starts the layout's top at the vertical
            // middle. save and restore keep the shift from staying on the canvas.
            canvas.translate(
                0f,
                50f
            )

            // draw the text layout
            staticLayout.draw(canvas)
            canvas.restore()

            return image
        }
    }
}
