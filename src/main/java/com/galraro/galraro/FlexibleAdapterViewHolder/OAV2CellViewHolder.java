/*
 * An abstract base for the non-expandable cells of the customizer list. Its three constructors
 * wrap an item, a variant price or an option model, passing each to OAV2AbstractViewHolder. It
 * marks every compared item as changed and supplies the shared ChildViewHolder, which gives these
 * cells their activation elevation and scroll animation.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder;

import android.animation.Animator;
import android.view.View;

import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYPrice;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public abstract class OAV2CellViewHolder extends OAV2AbstractViewHolder<OAV2CellViewHolder.ChildViewHolder> {

    /**
     * @param id    the unique identifier for this item
     * @param items the model object to bind
     */
    public OAV2CellViewHolder(String id, DynamicItems items) {
        super(id, items);
    }

    public OAV2CellViewHolder(String id, NYPrice varinatPrice) {
        super(id, varinatPrice);
    }

    public OAV2CellViewHolder(String id, DynamicOptions dynamicOptions) {
        super(id, dynamicOptions);
    }


    @Override
    public boolean shouldNotifyChange(IFlexible newItem) {
        // Returning true makes FlexibleAdapter treat each compared item as changed, so these cells
        // rebind on every data update.
        return true; //Allow refresh
    }

    /**
     * Shared holder for all subclasses: 4 dp of elevation when activated, and a scale-in from 0 as
     * rows scroll into view.
     */
    static class ChildViewHolder extends FlexibleViewHolder {

        public ChildViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }

        @Override
        public float getActivationElevation() {
            return Eu_davidea_Utils.dpToPx(itemView.getContext(), 4f);
        }

        @Override
        public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
            // The scale animation starts from 0f and grows to full size.
            AnimatorHelper.scaleAnimator(animators, itemView, 0f);
        }
    }
}
