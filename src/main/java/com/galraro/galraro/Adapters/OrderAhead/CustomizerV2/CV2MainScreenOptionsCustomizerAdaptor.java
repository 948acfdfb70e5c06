/*
 * FlexibleAdapter over CV2 cell view holders, built with stable ids enabled and otherwise relying
 * entirely on the library's behaviour.
 */
package com.galraro.galraro.Adapters.OrderAhead.CustomizerV2;

import com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2.CV2_AbstractCellViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class CV2MainScreenOptionsCustomizerAdaptor  extends FlexibleAdapter<CV2_AbstractCellViewHolder> {
    public CV2MainScreenOptionsCustomizerAdaptor(List<CV2_AbstractCellViewHolder> items, Object listeners) {
        super(items, listeners, true);
    }

    /**
     * Only delegates to the library, so listeners register exactly as in FlexibleAdapter.
     */
    @Override
    public FlexibleAdapter<CV2_AbstractCellViewHolder> addListener(Object listener) {
        return super.addListener(listener);
    }
}
