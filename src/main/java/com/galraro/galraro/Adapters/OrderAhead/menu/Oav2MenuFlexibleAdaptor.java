/*
 * Thin FlexibleAdapter subclass for menu rows that keeps the constructor's list in a public field.
 */
package com.galraro.galraro.Adapters.OrderAhead.menu;

import com.galraro.galraro.FlexibleAdapterViewHolder.Menu.OAV2MenuAbstractViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * Apply FlexibleAdapter library here
 */
public class Oav2MenuFlexibleAdaptor extends FlexibleAdapter<OAV2MenuAbstractViewHolder> {

    /**
     * Set once by the constructor; updateDataSet does not change it.
     */
    public List<OAV2MenuAbstractViewHolder> items;

    public Oav2MenuFlexibleAdaptor(List<OAV2MenuAbstractViewHolder> items, Object listeners) {
        super(items, listeners, true);
        this.items = items;

    }

    @Override
    public void updateDataSet(List<OAV2MenuAbstractViewHolder> items, boolean notify) {
        // The notify argument is ignored, and the superclass is always told to notify.
        super.updateDataSet(items , true );

    }

    @Override
    public FlexibleAdapter<OAV2MenuAbstractViewHolder> addListener(Object listener) {
        return super.addListener(listener);
    }
}
