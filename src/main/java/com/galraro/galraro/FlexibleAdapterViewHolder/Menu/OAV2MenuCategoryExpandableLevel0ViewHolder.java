/*
 * Top-level (expansion level 0) expandable header for one menu category in a FlexibleAdapter list.
 * Its sub-items are product cells added through addSubItem. It starts expanded or collapsed
 * according to MenuConfig when it is constructed. Binding shows the category name and an up or
 * down arrow to match the expanded state. The holder's expand and collapse overrides then refresh
 * the whole adapter so that arrows and decorations are drawn again.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder.Menu;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.NYCategory;
import com.galraro.galraro.Configuration.OrderAhead.Menu.MenuConfig;
import com.galraro.galraro.FlexibleAdapterViewHolder.AnimatorHelper;
import com.galraro.galraro.FlexibleAdapterViewHolder.Eu_davidea_Utils;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.utils.FontManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OAV2MenuCategoryExpandableLevel0ViewHolder extends OAV2MenuAbstractViewHolder<OAV2MenuCategoryExpandableLevel0ViewHolder.L0ViewHolder>
        implements IExpandable<OAV2MenuCategoryExpandableLevel0ViewHolder.L0ViewHolder,OAV2MenuAbstractViewHolder >, IHeader<OAV2MenuCategoryExpandableLevel0ViewHolder.L0ViewHolder> {

    /**
     * Read once when each item is built, so later changes to the config flag do not affect items
     * that already exist.
     */
    private boolean mExpanded = MenuConfig.isCategoryExpanded;
    /**
     * The list itself is returned by getSubItems, so the adapter reads this same instance.
     */
    private List<OAV2MenuAbstractViewHolder> mSubItems = new ArrayList<>();


    public OAV2MenuCategoryExpandableLevel0ViewHolder(String id, NYCategory category) {
        super(id, category);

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
        this.mExpanded = expanded;
    }

    @Override
    public List<OAV2MenuAbstractViewHolder> getSubItems() {
        return mSubItems;
    }

    /**
     * False for an empty list as well as a null one.
     */
    public final boolean hasSubItems() {
        return mSubItems != null && mSubItems.size() > 0;
    }

    /**
     * Accepts only product cells, even though the list is typed to the base item. The list is
     * recreated if it is null.
     */
    public void addSubItem(OAV2MenuProductCellViewHolder oav2MenuProductCellViewHolder) {
        if (mSubItems == null)
            mSubItems = new ArrayList<>();
        mSubItems.add(oav2MenuProductCellViewHolder);

    }

    @Override
    public L0ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new L0ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, L0ViewHolder holder, int position, List payloads) {

        // Items built without a category bind nothing and keep the recycled view's content.
        if(this.category != null) {
            holder.subCategory_name.setText(this.category.getCategoryName());
            // Expanded shows the up arrow and collapsed shows the down arrow; both use the same
            // color and size.
            if(isExpanded()) {
                FontManager.setFontAwesomeOnImageView(holder.row_handle,R.string.font_awesome_up_arrow, R.color.font_awesome_down_arrow_menu_color, KeysConfig.fontAwesomeFontSize);
            }
            else{
                FontManager.setFontAwesomeOnImageView(holder.row_handle,R.string.font_awesome_down_arrow, R.color.font_awesome_down_arrow_menu_color, KeysConfig.fontAwesomeFontSize);
            }
        }
    }

    @Override
    public int getExpansionLevel() {
        // Level 0 marks this as the outermost expandable level.
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.oav2_menu_sub_category_view;
    }

    static class L0ViewHolder extends ExpandableViewHolder {


        TextView subCategory_name;
        ImageView row_handle;

        public L0ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            row_handle = (ImageView) view.findViewById(R.id.arrow_expand_imageview);
            subCategory_name = (TextView) view.findViewById(R.id.subCategory_name);

        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
        }

        @Override
        public float getActivationElevation() {
            // 4 dp is converted to pixels for the current display density, so the raised elevation
            // looks the same on any screen.
            return Eu_davidea_Utils.dpToPx(itemView.getContext(), 4f);
        }


        @Override
        protected void expandView(int position) {
            // After the base class changes the expansion, decorations are invalidated and every
            // row is rebound. This makes the header's arrow icon, set in bindViewHolder, match the
            // new state.
            super.expandView(position);
            mAdapter.invalidateItemDecorations(100);

            mAdapter.notifyDataSetChanged();
        }

        @Override
        protected void collapseView(int position) {
            // Same refresh as expandView, so the arrow switches back to down after a collapse.
            super.collapseView(position);
            mAdapter.invalidateItemDecorations(100);

            mAdapter.notifyDataSetChanged();
        }


        @Override
        public void scrollAnimators(@NonNull List<Animator> animators, int position, boolean isForward) {

            // Selected rows slide in from the right and all other rows from the left.
            if (mAdapter.isSelected(position)) {
                AnimatorHelper.slideInFromRightAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
            } else {
                AnimatorHelper.slideInFromLeftAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
            }
        }

        @Override
        protected boolean shouldNotifyParentOnClick() {
            // Returning true passes a click that toggles expansion on to the adapter's item click
            // handling as well.
            return true;
        }
    }
}
