/*
 * Provides the shared base for customizer list cells in a FlexibleAdapter list. Each cell carries
 * an id, its option data and, when given, its item data. Cell identity rests only on the id.
 * ChildViewHolder gives concrete holders a raised elevation while activated and a scale animation
 * while scrolling.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2;

import android.animation.Animator;
import android.view.View;

import com.galraro.galraro.FlexibleAdapterViewHolder.AnimatorHelper;
import com.galraro.galraro.FlexibleAdapterViewHolder.Eu_davidea_Utils;
import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public abstract class CV2_AbstractCellViewHolder<VH extends FlexibleViewHolder>
        extends AbstractFlexibleItem<VH> {
    protected String id;
    protected DynamicItems dynamicItems;
    protected DynamicOptions dynamicOptions;

    public CV2_AbstractCellViewHolder(String id, DynamicItems dynamicItems,
                                      DynamicOptions dynamicOptions) {
        this.id = id;
        this.dynamicItems = dynamicItems;
        this.dynamicOptions = dynamicOptions;
    }

    /**
     * Leaves dynamicItems null; the item cell in this package skips all binding when it is null.
     */
    public CV2_AbstractCellViewHolder(String id, DynamicOptions dynamicOptions) {
        this.id = id;
        this.dynamicOptions = dynamicOptions;
    }

    public DynamicOptions getDynamicOptions() {
        return dynamicOptions;
    }

    @Override
    public boolean equals(Object o) {
        // Two cells are equal when their ids match, whatever their subclass or data. hashCode uses
        // the same id, so the two stay consistent and a rebuilt cell with the same id counts as
        // the same item.
        if (o instanceof CV2_AbstractCellViewHolder) {
            CV2_AbstractCellViewHolder inst = (CV2_AbstractCellViewHolder) o;
            return this.id.equals(inst.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public boolean shouldNotifyChange(IFlexible flexible) {
        // Returning true makes the adapter rebind equal cells on each data update instead of
        // keeping their old views.
        return true;
    }

    static class ChildViewHolder extends FlexibleViewHolder {

        public ChildViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }

        @Override
        public float getActivationElevation() {
            // Elevation used while the holder is activated: 4 dp converted to pixels for the
            // screen's density.
            return Eu_davidea_Utils.dpToPx(itemView.getContext(), 4f);
        }

        /**
         * Adds a scale animation of the itemView to the list of scroll animators.
         *
         * @param animators  The list of Animators to add to AnimatorSet
         * @param position   The position of current item
         * @param isForward  true when scrolling towards bottom, false towards top
         */
        @Override
        public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
            // Adds the helper's scale animator with a starting scale of 0. Position and direction
            // are ignored, so the same animation runs whether scrolling up or down.
            AnimatorHelper.scaleAnimator(animators, itemView, 0f);
        }
    }

}
