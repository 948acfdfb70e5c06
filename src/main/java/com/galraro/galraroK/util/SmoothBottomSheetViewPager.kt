/*
 * Gates ViewPager's touch handling on isEnabled, so a disabled pager neither pages nor consumes
 * touches.
 */
package com.galraro.galraroK.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The pager of a bottom sheet: while disabled it lets the touches through to the sheet instead
 * of paging.
 */
class SmoothBottomSheetViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * While disabled this returns false without calling super, so ViewPager keeps no drag state
     * from these events.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isEnabled && super.onInterceptTouchEvent(ev)

    /**
     * The lint suppression covers overriding onTouchEvent without a performClick call; returning
     * false leaves the touch unconsumed for the parent.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        isEnabled && super.onTouchEvent(ev)
}
