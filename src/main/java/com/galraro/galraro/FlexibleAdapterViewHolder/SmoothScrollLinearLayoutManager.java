/*
 * Vertical-by-default linear list that smooth scrolls with one reused TopSnappedSmoothScroller and
 * reports itself to FlexibleAdapter through IFlexibleLayoutManager.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.common.IFlexibleLayoutManager;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager implements IFlexibleLayoutManager {
	private RecyclerView.SmoothScroller mSmoothScroller;
		
	public SmoothScrollLinearLayoutManager(Context context) {
		this(context, LinearLayoutManager.VERTICAL, false);
	}
	
	public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
		mSmoothScroller = new TopSnappedSmoothScroller(context, this);
	}
	
	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		mSmoothScroller.setTargetPosition(position);
		startSmoothScroll(mSmoothScroller);
	}

	@Override
	public int getSpanCount() {
		// A linear list always acts as a grid with one column for code that asks the flexible
		// layout manager its span count.
		return 1;
	}

	@Override
	public boolean supportsPredictiveItemAnimations() {
		// Turns off RecyclerView's predictive item animations, so no extra pre-layout pass is run
		// for appearing or disappearing items.
		return false;
	}

}
