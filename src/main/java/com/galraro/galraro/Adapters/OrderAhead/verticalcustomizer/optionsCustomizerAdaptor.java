/*
 * Wraps the FlexibleAdapter library adapter for a list of OAV2AbstractViewHolder items, and its
 * addListener simply returns what the library's own addListener returns.
 */
package com.galraro.galraro.Adapters.OrderAhead.verticalcustomizer;

import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2AbstractViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class optionsCustomizerAdaptor extends FlexibleAdapter<OAV2AbstractViewHolder>{

    public optionsCustomizerAdaptor(List<OAV2AbstractViewHolder> list, Object listeners) {
        // The true argument turns on FlexibleAdapter's stable ids.
        super(list,listeners,true);
    }

    @Override
    public FlexibleAdapter<OAV2AbstractViewHolder> addListener(Object listener) {
        return super.addListener(listener);
    }
}
