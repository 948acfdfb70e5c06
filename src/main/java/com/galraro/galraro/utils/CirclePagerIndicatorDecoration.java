/*
 * Draws one dot per adapter item, evenly spaced and centred across the list's bottom band.
 * getItemOffsets reserves that band under every item. onDrawOver then paints the dots after the
 * items, so they land in the band. All sizes come from the system display density, read once when
 * the class loads.
 */
package com.galraro.galraro.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dots under a horizontal list of cards, one per card, the one of the first visible card
 * highlighted.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (16 * DP);
    private final float radius = 3 * DP;
    private final float spacing = 8 * DP;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        // With no adapter, or a single item, no dots are drawn.
        if (count <= 1) return;

        // Stays NO_POSITION for any other layout manager, so every dot is then light grey.
        int active = RecyclerView.NO_POSITION;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        }
        // Distance from the first dot centre to the last. At density 2, five items give spacing 16
        // px and width 64. On a 1080 px list that puts startX at 508 and the centres at 508 to
        // 572.
        float width = (count - 1) * spacing;
        float startX = (parent.getWidth() - width) / 2f;
        // Middle of the reserved band: with indicatorHeight 32 px, this is 16 px above the list's
        // bottom edge.
        float y = parent.getHeight() - indicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? Color.DKGRAY : Color.LTGRAY);
            c.drawCircle(startX + i * spacing, y, radius, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = indicatorHeight;
    }
}
