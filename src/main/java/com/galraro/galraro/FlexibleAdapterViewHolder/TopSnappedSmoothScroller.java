/*
 * A smooth scroll that ends with the target row aligned to the top of the list rather than merely
 * scrolled into view.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * A smooth scroll that ends with the target row at the top of the list.
 */
public class TopSnappedSmoothScroller extends LinearSmoothScroller {

    private final LinearLayoutManager layoutManager;

    public TopSnappedSmoothScroller(Context context, LinearLayoutManager layoutManager) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // The scroll direction comes from the layout manager passed in, which should be the one
        // the list uses.
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected int getVerticalSnapPreference() {
        // SNAP_TO_START aligns the target's top with the list's top even when a shorter scroll
        // would already show the target.
        return SNAP_TO_START;
    }
}
