/*
 * Renders a second-level, expandable option row in a FlexibleAdapter list and owns the child cells
 * shown beneath it. On each bind it takes the selection quantity and the not-free item list either
 * from the level-0 header returned by the adapter's expandable-position lookup, or from the static
 * OAV2CellSubOptionViewHolder.currentSelectedDynamicOptions that other cells share. It then draws
 * the title, the selection summary, the extra price, the image and the arrow, and dims the row
 * when unavailable. The nested ParentViewHolder caches the views, refuses to expand unavailable
 * rows and redraws the whole list after expanding or collapsing.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.Pojo.OrderAhead.NotFreeItem;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.squareup.picasso.Picasso;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;

import static com.galraro.galraro.FlexibleAdapterViewHolder.Eu_davidea_Utils.dpToPx;

public class OAV2ExpandableLevel1ViewHolder extends OAV2AbstractViewHolder<OAV2ExpandableLevel1ViewHolder.ParentViewHolder>
        implements IExpandable<OAV2ExpandableLevel1ViewHolder.ParentViewHolder, OAV2CellViewHolder> {

    /**
     * Read during bind to pick the up or down arrow; the adapter changes it through setExpanded.
     */
    private boolean mExpanded = false;
    private List<OAV2CellViewHolder> mSubItems = new ArrayList<>();
    /**
     * Starts from the item's own selection quantity and is overwritten on each bind with the
     * quantity from the parent options.
     */
    Float currentOptionSelectedQuant = 0.0f;
    Integer optionMax;
    Integer optionMin;
    Integer optionIncl;
    Integer itemID;
    Integer parentId;
    Integer productOptionId;
    /**
     * Replaced on every bind with the entries matching this item's id; extraPrice reads only the
     * first entry.
     */
    ArrayList<NotFreeItem> notFreeItems = new ArrayList<>();




    /**
     * dynamicItems must be non-null here, because its item is read at once for the three ids, even
     * though bindViewHolder checks it for null.
     */
    public OAV2ExpandableLevel1ViewHolder(String tag, DynamicItems dynamicItems, Integer optionMax, Integer optionMin, Integer optionIncl) {
        super(tag, dynamicItems);
        this.optionMax = optionMax;
        this.optionMin = optionMin;
        this.optionIncl = optionIncl;

        this.currentOptionSelectedQuant = dynamicItems.selectionQuantity();
        itemID = dynamicItems.getItem().getItemID();
        parentId = dynamicItems.getItem().getItemParentID();
        productOptionId = dynamicItems.getItem().getProductOptionID();
    }

    /*===============================*/
    /*  Extra method of interface    */
    /*=============================*/

    @Override
    public boolean shouldNotifyChange(IFlexible newItem) {
        return super.shouldNotifyChange(newItem);
    }


    /*=================================*/
    /*  Expandable item methods       */
    /*===============================*/

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {

        mExpanded = expanded;
    }

    @Override
    public List<OAV2CellViewHolder> getSubItems() {
        return mSubItems;
    }

    /**
     * Recreates the list if it has become null, so adding never throws on a null list.
     */
    public void addSubItem(OAV2CellViewHolder subItem) {
        if (mSubItems == null)
            mSubItems = new ArrayList<>();
        mSubItems.add(subItem);
    }

    /*============================*/
    /*  Common view methods       */
    /*==========================*/

    @Override
    public ParentViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ParentViewHolder(view, adapter);
    }


    /**
     * Multiplies the first not-free entry's extra price by its quantity; e.g. 0.5 × 3 gives 1.5,
     * which is rounded by Utilities.roundString(…, 2, 2) and prefixed with the "extra" string. An
     * empty list, a null first entry, a null price or a product of zero or less all yield "".
     */
    public String extraPrice(Context context){

        NotFreeItem notFreeItem = null;
        Double totalQuantity;

        if (notFreeItems.size() > 0){
            notFreeItem = notFreeItems.get(0);
            if (notFreeItem != null && notFreeItem.getExtraPrice() != null){
                totalQuantity = notFreeItem.getExtraPrice() * notFreeItem.getQuantity();
                if (totalQuantity > 0)
                    return context.getResources().getString(R.string.extra) + " "+Utilities.roundString(String.valueOf(totalQuantity),2,2);
            }
        }
        return "";

    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ParentViewHolder holder, int position, List in) {

        int expandablePositionOf;
        Context context = holder.itemView.getContext();

        if (dynamicItems != null){
            // Position of the expandable that owns this row, used below to tell whether the parent
            // is a level-0 header.
            expandablePositionOf = adapter.getExpandablePositionOf(adapter.getItem(position));




            /*
                    **************      MAIN NAME DESCRIPTION   *************
             */
            holder.itemTitle.setText(dynamicItems.getItem().getItemName());


            // With a level-0 parent the data comes from its options; otherwise the shared static
            // selection is used, and if that is null the values from the previous bind stay in
            // place.
            if (adapter.getItem(expandablePositionOf) instanceof OAV2ExpandableLevel0ViewHolder){

                OAV2ExpandableLevel0ViewHolder adapterItem = (OAV2ExpandableLevel0ViewHolder) adapter.getItem(expandablePositionOf);
                currentOptionSelectedQuant = adapterItem.getDynamicOptions().selectionQuantity();
                notFreeItems = adapterItem.getDynamicOptions().getItemFromNOTFreeItemList(dynamicItems.getItemId());
            }else{
                if (OAV2CellSubOptionViewHolder.currentSelectedDynamicOptions != null) {
                    currentOptionSelectedQuant = OAV2CellSubOptionViewHolder.currentSelectedDynamicOptions.selectionQuantity();
                    notFreeItems = OAV2CellSubOptionViewHolder.currentSelectedDynamicOptions.getItemFromNOTFreeItemList(dynamicItems.getItemId());
                }
            }

            // extraPrice reads the notFreeItems assigned just above, so it must run after that
            // lookup. A selected row swaps the arrow for a check icon and shows the price.
            if (dynamicItems.hasASelection() ){
                holder.selectedItemDescription.setText(dynamicItems.selectedNamesWithQuantity(true));
                holder.row_handle.setVisibility(View.GONE);
                holder.row_handle.setImageDrawable(null);
                holder.selected_price_logo.setVisibility(View.VISIBLE);

                FontManager.setFontAwesomeOnImageView(holder.selected_price_logo,R.string.font_awesome_check_circle,R.color.font_awesome_check_circle_customizer_color,KeysConfig.fontAwesomeCheckCircleFontSize);
                holder.txtPrice.setTextColor(context.getResources().getColor(R.color.subItemextraPrice));
                holder.txtPrice.setVisibility(View.VISIBLE);
                holder.txtPrice.setText(extraPrice(context));
            }else{
                // Every view changed in the selected branch is reset here, because the adapter
                // recycles holders between items.
                holder.row_handle.setVisibility(View.VISIBLE);
                holder.selected_price_logo.setVisibility(View.GONE);
                holder.txtPrice.setVisibility(View.GONE);
                holder.selectedItemDescription.setText("");
            }


            /*
                    **************      MAIN ITEM IMAGE DESCRIPTION   *************
             */
            if (dynamicItems.getItem().getItemImageURL() != null && !dynamicItems.getItem().getItemImageURL().equals("") ){
                holder.itemImage.setVisibility(View.VISIBLE);
                // Decodes large images down to at most 2048×2048 without enlarging small ones, and
                // shows the preload drawable until loading finishes.
                Picasso.get().load(dynamicItems.getItem()
                        .getItemImageURL())
                        .resize(2048,2048)
                        .onlyScaleDown()
                        .placeholder(R.drawable.preload)
                        .into(holder.itemImage);
            }else {
                // Hidden rather than left alone, so a recycled holder does not keep another item's
                // image.
                holder.itemImage.setVisibility(View.GONE);
            }

            /*
                    **************      EXPANDABLE EFFECT   *************
             */
            if (isExpanded()) {
                // Up arrow while expanded, down arrow otherwise; both use the same color and size.
                FontManager.setFontAwesomeOnImageView(holder.row_handle, R.string.font_awesome_up_arrow,R.color.font_awesome_down_arrow_customizer_color, KeysConfig.fontAwesomeFontSize);
            }
            else {
                FontManager.setFontAwesomeOnImageView(holder.row_handle, R.string.font_awesome_down_arrow,R.color.font_awesome_down_arrow_customizer_color, KeysConfig.fontAwesomeFontSize);
            }

            /*
                     **************      CHECK AVAILABILITY AND MANAGE LOCK   *************
            */
            if (dynamicItems.isAvailable())
            {
                    // Restores full opacity, since a recycled holder may have been dimmed for an
                    // unavailable item.
                    holder.itemTitle.setAlpha(1f);
                    holder.selectedItemDescription.setAlpha(1f);
                    holder.itemImage.setAlpha(1f);
                    holder.row_handle.setAlpha(1f);
                    holder.selected_price_logo.setAlpha(1f);
                    holder.setAvailable(true);

            } else {

                    holder.itemTitle.setAlpha(0.3f);
                    holder.selectedItemDescription.setAlpha(0.3f);
                    holder.itemImage.setAlpha(0.3f);
                    holder.row_handle.setAlpha(0.3f);
                    holder.selected_price_logo.setAlpha(0.3f);
                    // Storing false on the holder is what makes expandView ignore expand requests
                    // for this row.
                    holder.setAvailable(false);

            }
        }
    }

    @Override
    public int getExpansionLevel() {
        // Places this row one level below the level-0 headers, which are its parents in
        // bindViewHolder.
        return 1;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.oav_expandable_first_header_item;
    }



    /**
     * Holds the cached views for one row and the availability flag set during bind.
     */
    static final class ParentViewHolder extends ExpandableViewHolder {
        TextView itemTitle;
        TextView selectedItemDescription;
        ImageView row_handle;
        ImageView itemImage;
        TextView calories;
        ImageView selected_price_logo;
        TextView txtPrice;
        boolean isAvailable = true;

        ParentViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            itemTitle = (TextView) view.findViewById(R.id.itemTitle);
            selectedItemDescription = (TextView) view.findViewById(R.id.selectedItemDescription);
            row_handle = (ImageView) view.findViewById(R.id.row_handle);
            itemImage = (ImageView) view.findViewById(R.id.itemImage);
            selected_price_logo = (ImageView) view.findViewById(R.id.selected_price_logo);
            calories = (TextView) view.findViewById(R.id.calories);
            txtPrice = (TextView) view.findViewById(R.id.txtPrice);
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        public void setAvailable(boolean available) {
            isAvailable = available;
        }

        @Override
        protected boolean shouldNotifyParentOnClick() {
            // Returning true asks the library to pass a click on the row to the adapter's click
            // handling as well.
            return true;
        }

        @Override
        public void scrollAnimators(@NonNull List<Animator> animators, int position, boolean isForward) {
            // Selected rows slide in from the right and the others from the left, both with a 0.5
            // factor.
            if (mAdapter.isSelected(position)) {
                AnimatorHelper.slideInFromRightAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
            } else {
                AnimatorHelper.slideInFromLeftAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
            }
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
        }

        @Override
        public float getActivationElevation() {
            // Converts 4 dp to pixels so the raised look of an activated row matches on any screen
            // density.
            return dpToPx(itemView.getContext(), 4f);
        }

        // Unavailable items cannot be expanded
        @Override
        protected void expandView(int position) {
            if (isAvailable()) {
                super.expandView(position);
                // After expanding, decorations are refreshed after a 100 ms delay and every row is
                // rebound, so arrows and selection text elsewhere are redrawn too.
                mAdapter.invalidateItemDecorations(100L);
                mAdapter.notifyDataSetChanged();
            }

        }

        @Override
        protected void collapseView(int position) {
            // Collapsing skips the availability check, so a row that became unavailable while open
            // can still be closed.
            super.collapseView(position);
            mAdapter.invalidateItemDecorations(100L);
            mAdapter.notifyDataSetChanged();
        }


    }

}
