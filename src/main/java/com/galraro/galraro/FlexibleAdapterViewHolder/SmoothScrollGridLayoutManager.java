/*
 * Makes a grid list smooth scroll with a single TopSnappedSmoothScroller made in the constructor
 * and reused for each request. Implementing IFlexibleLayoutManager lets FlexibleAdapter work with
 * this grid.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.common.IFlexibleLayoutManager;

public class SmoothScrollGridLayoutManager extends GridLayoutManager implements IFlexibleLayoutManager {
	private RecyclerView.SmoothScroller mSmoothScroller;
		
	public SmoothScrollGridLayoutManager(Context context, int spanCount) {
		this(context, spanCount, GridLayoutManager.VERTICAL, false);
	}
	
	public SmoothScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
		super(context, spanCount, orientation, reverseLayout);
		mSmoothScroller = new TopSnappedSmoothScroller(context, this);
	}
	
	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		// The one scroller is pointed at the new position before each start, so no new scroller is
		// created per scroll.
		mSmoothScroller.setTargetPosition(position);
		startSmoothScroll(mSmoothScroller);
	}

}
