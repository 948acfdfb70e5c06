/*
 * FlexibleAdapter over CV2 cell view holders with the same setup as the main-screen adapter:
 * stable ids on, listeners passed straight to the library.
 */
package com.galraro.galraro.Adapters.OrderAhead.CustomizerV2;

import com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2.CV2_AbstractCellViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class CV2OptionsCustomizerAdaptor extends FlexibleAdapter<CV2_AbstractCellViewHolder> {
    public CV2OptionsCustomizerAdaptor(List<CV2_AbstractCellViewHolder> items, Object listeners) {
        super(items, listeners, true);
    }


    /**
     * Pure delegation to FlexibleAdapter.
     */
    @Override
    public FlexibleAdapter<CV2_AbstractCellViewHolder> addListener(Object listener) {
        return super.addListener(listener);
    }
}
