/*
 * Keeps a horizontal strip of sub-option entries in step with a vertical list of options. When the
 * list it is attached to scrolls, the fully visible option at the top of the vertical list is
 * matched by option ID against the strip entries now attached. The match is recorded as the
 * current selection in CustomizerManager, and the strip scrolls to it. The last matched strip
 * position is held in a static field, so every instance shares it and it outlives any one
 * listener; setLastItemPos lets other code set it.
 */
package com.galraro.galraro.Adapters.OrderAhead.CustomizerV2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2.CV2_Option_ViewHolder;
import com.galraro.galraro.Managers.CustomizerManager;

public class SmoothMultiScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Adapter position in the horizontal strip that was last scrolled to; it starts at 0.
     */
    private static Integer lastItemPos = 0;
    private RecyclerView verticalRecyclerView, horizontalRecyclerView;

    public static Integer getLastItemPos() {
        return lastItemPos;
    }

    public static void setLastItemPos(Integer lastItemPos) {
        SmoothMultiScrollListener.lastItemPos = lastItemPos;
    }

    public SmoothMultiScrollListener(RecyclerView verticalRecyclerView, RecyclerView horizontalRecyclerView) {
        this.verticalRecyclerView = verticalRecyclerView;
        this.horizontalRecyclerView = horizontalRecyclerView;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // RecyclerView also calls onScrolled with zero deltas after a layout pass; those calls are
        // ignored here.
        if (dx != 0 || dy != 0) {

            // Positions are read from the two stored lists, not from the recyclerView argument. If
            // no item is completely visible, the position is NO_POSITION, the lookup returns null
            // and the type check below skips the work.
            int firstVisiblePos = ((LinearLayoutManager) verticalRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            RecyclerView.ViewHolder vertical_viewHolder = verticalRecyclerView.findViewHolderForAdapterPosition(firstVisiblePos);
            // The work goes ahead only while the strip entry at lastItemPos is attached, because
            // findViewHolderForAdapterPosition returns null for an entry that is not laid out.
            RecyclerView.ViewHolder horizontal_viewHolder = horizontalRecyclerView.findViewHolderForAdapterPosition(getLastItemPos());

            if (vertical_viewHolder instanceof CV2_Option_ViewHolder.optionViewHolder
                    && horizontal_viewHolder instanceof CV2SubOptionListAdaptor.subOptionListViewHolder) {
                CV2_Option_ViewHolder.optionViewHolder optionViewHolder = (CV2_Option_ViewHolder.optionViewHolder) vertical_viewHolder;
                CV2SubOptionListAdaptor.subOptionListViewHolder subOptionListViewHolder = (CV2SubOptionListAdaptor.subOptionListViewHolder) horizontal_viewHolder;

                if (optionViewHolder.getDynamicOptions() == null || subOptionListViewHolder.getDynamicOptions() == null) {
                    return;
                }

                int pos = -1;

                // Every attached child of the strip is searched, and the match is identified by
                // its adapter position.
                for (int i = 0; i < horizontalRecyclerView.getChildCount(); i++) {
                    // The cast assumes every child of the strip uses the sub-option holder type.
                    CV2SubOptionListAdaptor.subOptionListViewHolder viewHolder =
                            (CV2SubOptionListAdaptor.subOptionListViewHolder) horizontalRecyclerView.getChildViewHolder(horizontalRecyclerView.getChildAt(i));

                    if (viewHolder != null && optionViewHolder.getDynamicOptions().getOptionID().equals(
                            viewHolder.getDynamicOptions().getOptionID())) {
                        pos = viewHolder.getAdapterPosition();
                        CustomizerManager.setCurrentSelectedOption(viewHolder.getDynamicOptions());
                        break;
                    }
                }

                // Scrolling and the full refresh happen only when a match was found at a new
                // position, so repeated scroll events over the same option do nothing beyond the
                // search.
                if (lastItemPos != pos && pos != -1) {
                    lastItemPos = pos;
                    horizontalRecyclerView.smoothScrollToPosition(lastItemPos);
                    horizontalRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Only defers to the base class; scroll state changes trigger no syncing.
     */
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
