/*
 * Draws the image through a circular clip that is rebuilt whenever the view resizes; onSizeChanged
 * prepares the path that onDraw applies.
 */
package com.galraro.galraroK.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that shows its picture cut to a circle, as for profile and product pictures.
 */
class SmoothCircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clip = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reset first, so the circle from an earlier size does not stay in the path alongside the
        // new one.
        clip.reset()
        // A 200 by 100 view gets centre (100, 50) and radius 50, so the circle fits the shorter
        // side.
        clip.addCircle(w / 2f, h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        // Restoring to the saved count keeps the clip from reaching anything drawn on this canvas
        // afterwards.
        canvas.restoreToCount(save)
    }
}
