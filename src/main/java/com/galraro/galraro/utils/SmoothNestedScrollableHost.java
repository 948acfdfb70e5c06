/*
 * Decides per gesture who scrolls by setting the parent's disallow-intercept flag. On touch down,
 * the parent is held off if the first child can scroll in any direction. Once the finger passes
 * the touch slop from the stored start point, the decision is made again for the dominant axis
 * alone.
 */
package com.galraro.galraro.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps a scrolling child placed inside a pager: while the child can still scroll the way the
 * finger starts, the pager is kept from taking the gesture.
 */
public class SmoothNestedScrollableHost extends FrameLayout {

    private float initialX;
    private float initialY;

    public SmoothNestedScrollableHost(Context context) {
        super(context);
    }

    public SmoothNestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN && getChildCount() > 0) {
            View child = getChildAt(0);
            initialX = e.getX();
            initialY = e.getY();
            // The direction values refer to the content: 1 tests scrolling toward the end, -1
            // toward the start.
            boolean canScroll = child.canScrollHorizontally(1) || child.canScrollHorizontally(-1)
                    || child.canScrollVertically(1) || child.canScrollVertically(-1);
            getParent().requestDisallowInterceptTouchEvent(canScroll);
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            View child = getChildAt(0);
            float dx = e.getX() - initialX;
            float dy = e.getY() - initialY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(dx) > slop || Math.abs(dy) > slop) {
                // A finger moving right (dx > 0) asks for content further left, hence -1. For
                // example, dx 40 and dy 10 past a 16 px slop test the horizontal axis; a child
                // already at its start returns false, so the pager may take over.
                boolean canScroll = Math.abs(dx) > Math.abs(dy)
                        ? child.canScrollHorizontally(dx > 0 ? -1 : 1)
                        : child.canScrollVertically(dy > 0 ? -1 : 1);
                getParent().requestDisallowInterceptTouchEvent(canScroll);
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
