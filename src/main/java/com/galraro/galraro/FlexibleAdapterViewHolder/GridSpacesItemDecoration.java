/*
 * Splits a fixed gap between grid cells so every cell loses the same width and outer edges get
 * none. Each item is placed by its adapter position, assuming one span per item.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: the given space (in pixels) between columns and rows,
 * none on the outer edges.
 */
public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // With a space of 12 and 3 spans, the left and right insets are 0 and 8, then 4 and 4,
        // then 8 and 0. Every cell gives up 8 px and neighbouring insets add up to 12. A non-grid
        // layout counts as one span and gets only top gaps.
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) outRect.top = space;
    }
}
