/*
 * Draws one text glyph centred in its bounds with a Font Awesome typeface. The glyph is cut from
 * the resource text once, while the text size follows the current bounds on every draw. Colour,
 * alpha and colour filter all live on the one Paint, and each change redraws.
 */
package com.galraro.galraroK.fontawesome

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * A Font Awesome glyph drawn as a drawable in one colour. The string resource holds the glyph,
 * optionally followed by "_style..." as in the other glyph strings; only the glyph is drawn, in
 * the given style's font.
 */
class FontAwesomeDrawable(context: Context, @StringRes glyphRes: Int, style: FontAwesome.Style) : Drawable() {

    /**
     * Keeps the text before the first underscore, or all of it when there is none.
     */
    private val glyph: String = context.getString(glyphRes).split("_").first()
    private val size: Int = (24 * context.resources.displayMetrics.density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = FontAwesome.getTypeFace(context.assets, style)
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
    }

    fun setTextColor(@ColorInt color: Int) {
        // Setting a colour also sets the Paint's alpha, replacing any earlier setAlpha.
        paint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val box = bounds
        // Uses the shorter side; for example, bounds of 48 by 60 px draw the glyph at 48 px.
        paint.textSize = minOf(box.width(), box.height()).toFloat()
        // Centre the glyph vertically on the box.
        val y = box.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        // ascent is negative and descent positive, so subtracting half their sum lowers the
        // baseline until the text's middle sits on the box centre.
        canvas.drawText(glyph, box.exactCenterX(), y, paint)
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
