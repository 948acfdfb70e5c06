/*
 * The top-level expandable header of the customizer list, built either for a size choice (a
 * variant price) or for an option. It keeps its own child list and expanded flag, which
 * FlexibleAdapter reads and writes through IExpandable. It is also an IHeader. Binding picks the
 * title and summary from whichever model is set, checking variant price, then option, then item,
 * and draws an up or down arrow from the expanded flag. The holder's expand and collapse refresh
 * the whole adapter so that arrows and summaries rebind.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYPrice;
import com.galraro.galraro.utils.FontManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OAV2ExpandableLevel0ViewHolder extends OAV2AbstractViewHolder<OAV2ExpandableLevel0ViewHolder.L0ViewHolder>
        implements IExpandable<OAV2ExpandableLevel0ViewHolder.L0ViewHolder, OAV2AbstractViewHolder>, IHeader<OAV2ExpandableLevel0ViewHolder.L0ViewHolder> {
    /**
     * Written by the adapter through setExpanded and read by bindViewHolder to choose the arrow.
     */
    private boolean mExpanded = false;
    /**
     * getSubItems returns this same list, not a copy, so cells added later through addSubItem
     * appear in what the adapter sees.
     */
    private List<OAV2AbstractViewHolder> mSubItems = new ArrayList<>();

    public OAV2ExpandableLevel0ViewHolder(String id, DynamicOptions option) {
        super(id, option);
    }

    public OAV2ExpandableLevel0ViewHolder(String id, NYPrice varinatPrice) {
        super(id, varinatPrice);
    }

    @Override
    public boolean shouldNotifyChange(IFlexible newItem) {
        return super.shouldNotifyChange(newItem);
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public List<OAV2AbstractViewHolder> getSubItems() {
        return mSubItems;
    }

    /**
     * Overloads accept only these four cell types. Each recreates the list if it is null, then
     * appends in call order, which is the order the children appear when expanded.
     */
    public void addSubItem(OAV2ExpandableLevel1ViewHolder item) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(item);
    }

    public void addSubItem(OAV2CellVariantPriceViewHolder item) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(item);
    }

    public void addSubItem(OAV2CellSubOptionViewHolder item) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(item);
    }

    public void addSubItem(OAV2CellItemViewHolder item) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(item);
    }

    @Override
    public int getExpansionLevel() {
        // Level 0 marks this as the outermost expandable.
        return 0;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.oav_expandable_zero_header_option;
    }

    @Override
    public L0ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new L0ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, L0ViewHolder holder, final int position, List payloads) {
        Context context = holder.itemView.getContext();
        // A variant price wins over an option, and an option over an item; if none is set, the
        // row's text is left untouched.
        if (varinatPrice != null) {
            // The fixed "choose size" title is uppercased with the default locale, and the summary
            // shows the chosen variant's name.
            holder.optiontitle.setText(context.getResources().getString(R.string.choose_size).toUpperCase());
            holder.selectedOptionDescription.setText(varinatPrice.getVariantName());

        } else if (dynamicOptions != null) {
            holder.optiontitle.setText(dynamicOptions.getOptionActionText());
            // An empty name string means nothing is picked yet, so the option's pick rules are
            // shown instead. Options with sub-options use the parent form of that rule text.
            if (dynamicOptions.selectedItemsNames().equals("")) {
                if (dynamicOptions.hasSuboptions()) {
                    holder.selectedOptionDescription.setText(dynamicOptions.validRuleRangeStringForParentOption());
                } else {
                    holder.selectedOptionDescription.setText(dynamicOptions.validRuleRangeString());
                }
            } else {
                holder.selectedOptionDescription.setText(dynamicOptions.optionWithSelectedItems(","));
            }
        } else if (dynamicItems != null) {
            holder.optiontitle.setText(dynamicItems.getItem().getItemName());
            // Item headers show the item name and a summary of the selected names.
            holder.selectedOptionDescription.setText(dynamicItems.selectedNamesWithQuantity(false));
        }
        // The arrow is chosen only at bind time; expandView and collapseView trigger a full rebind
        // so it flips.
        if (isExpanded()) {
            FontManager.setFontAwesomeOnImageView(holder.row_handle, R.string.font_awesome_up_arrow,
                    R.color.font_awesome_down_arrow_customizer_color, KeysConfig.fontAwesomeFontSize);
        } else {
            FontManager.setFontAwesomeOnImageView(holder.row_handle, R.string.font_awesome_down_arrow,
                    R.color.font_awesome_down_arrow_customizer_color, KeysConfig.fontAwesomeFontSize);
        }

    }

    static class L0ViewHolder extends ExpandableViewHolder {
        public TextView optiontitle;
        public TextView selectedOptionDescription;

        ImageView row_handle;

        /**
         * Default constructor.
         *
         * @param view             The {@link View} being hosted in this ViewHolder
         * @param adapter          The {@link FlexibleAdapter} for this ViewHolder
         */
        public L0ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            optiontitle = (TextView) view.findViewById(R.id.itemTitle);
            selectedOptionDescription = (TextView) view.findViewById(R.id.selectedOptionDescription);
            row_handle = (ImageView) view.findViewById(R.id.row_handle);
        }

        @Override
        protected boolean shouldNotifyParentOnClick() {
            return true;
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
        }

        /**
         * Activated headers rise by 4 dp, the same as child cells.
         */
        @Override
        public float getActivationElevation() {
            return Eu_davidea_Utils.dpToPx(itemView.getContext(), 4f);
        }

        @Override
        protected void expandView(int position) {
            // The base expansion runs first. Decorations are then invalidated with a 100 ms delay,
            // and the whole data set is notified so every visible row rebinds, including this
            // header's arrow.
            super.expandView(position);
            mAdapter.invalidateItemDecorations(100L);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        protected void collapseView(int position) {
            // Mirrors expandView: collapse first, then refresh decorations and rebind every row.
            super.collapseView(position);
            mAdapter.invalidateItemDecorations(100L);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
            // Selected headers slide in from the right while scrolling, and all others from the
            // left.
            if (mAdapter.isSelected(position)) {
                AnimatorHelper.slideInFromRightAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
            } else {
                AnimatorHelper.slideInFromLeftAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
            }
        }
    }
}
