/*
 * Binds one selectable sub-item row beneath an expandable option header. Name, price, image,
 * calories and picker state come from the row's DynamicItems. Every tap is sent to the shared
 * dynamicProduct held statically on verticalCustomizerActivity, which accepts or rejects the
 * quantity change. The constructor captures the IDs and limits that the click handlers pass on.
 * bindViewHolder stores the context and adapter in fields that those handlers read later. After
 * each tap the handlers rebind the whole adapter, recompute the price and post a
 * subOptionItemorSubItemClick event on the default EventBus.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.OrderAhead.verticalcustomizer.verticalCustomizerActivity;
import com.galraro.galraro.EventBus.subOptionItemorSubItemClick;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.squareup.picasso.Picasso;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Sub Sub Items
 */

public class OAV2CellSubItemViewHolder extends OAV2CellViewHolder
{

    /**
     * Set on every bind and read by the click listeners, so they always reflect the most recent
     * bind of this item.
     */
    Context mContext;
    FlexibleAdapter<IFlexible> madapter;
    int mPosition;
    DynamicItems mDynamicItems;
    /**
     * Snapshot of selectionQuantity taken at construction; bindViewHolder never refreshes it.
     */
    Float currentQuant = 0f;
    Integer itemID;
    Integer parentId;
    Integer productOptionId;
    /**
     * Max passed in for the parent option; isParentSingleSelection treats 1 or less as single
     * choice, and unboxing it throws if it is null.
     */
    Float parentItemMax;
    Integer parentItemId;
    /**
     * Step size for every change: handlers pass +itemCountAs to increment and -itemCountAs to
     * decrement, so a countAs of 2 moves the quantity by 2 per tap.
     */
    Float itemCountAs;
    EventBus eventBus = EventBus.getDefault();

    /**
     * Reads the IDs from pOfferItem.getItem() once, so they stay fixed for the life of this item;
     * getCountAs() must be non-null because floatValue() is called on it directly.
     */
    public OAV2CellSubItemViewHolder(String id,
                                     DynamicItems pOfferItem, Integer poValueId, Float parItmMax, Float countAs) {
        super(id, pOfferItem);
        parentItemMax = parItmMax;
        parentItemId = poValueId;

        currentQuant = pOfferItem.selectionQuantity();
        itemID = pOfferItem.getItem().getItemID();
        parentId = pOfferItem.getItem().getItemParentID();
        productOptionId = pOfferItem.getItem().getProductOptionID();
        itemCountAs = pOfferItem.getItem().getCountAs().floatValue();
    }

    public Boolean isParentSingleSelection() {
        if (parentItemMax <= 1) {
            return true;
        }

        return false;
    }

    /**
     * qMax is truncated by intValue(), so a qMax of 1.5 becomes 1 and still counts as single
     * selection.
     */
    public Boolean isSingleSelection() {
        if (dynamicItems.getItem().getqMax().intValue() <= 1) {
            return true;
        }

        return false;
    }

    @Override
    public ChildViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // bindViewHolder casts its holder argument to this inner type, so both methods must keep
        // using subItemViewHolder.
        return new subItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ChildViewHolder pHolder, int position, List<Object> payloads) {
        final Context context = pHolder.itemView.getContext();
        mContext = context;
        madapter = adapter;
        mPosition = position;
        // With no DynamicItems nothing is bound, and a recycled view keeps whatever the previous
        // bind put on it.
        if (dynamicItems != null) {
            mDynamicItems = dynamicItems;
            // Finds the adapter position of the expandable that owns this row; the type check
            // below uses it.
            int _subExpandablePosition = adapter.getExpandablePositionOf(adapter.getItem(position));
            final subItemViewHolder holder = (subItemViewHolder)pHolder;
            holder.title.setText(dynamicItems.getItem().getItemName());
            // A null price hides the text but keeps its space (INVISIBLE); a zero price shows
            // blank text; any other value is rounded to two decimals.
            if (dynamicItems.getPriceBasedOnIncluded() != null) {
                holder.txtprice.setTextColor(mContext.getResources().getColor(R.color.subItemPrice));
                holder.txtprice.setVisibility(View.VISIBLE);
                if (dynamicItems.getPriceBasedOnIncluded() == 0) {
                    holder.txtprice.setText("");
                } else {
                    holder.txtprice.setText(Utilities.roundString(String.valueOf(dynamicItems.getPriceBasedOnIncluded()), 2, 2));
                }
            } else {
                holder.txtprice.setVisibility(View.INVISIBLE);
            }

            if (dynamicItems.getItem().getItemImageURL() != null && !dynamicItems.getItem().getItemImageURL().contentEquals("")) {
                // Picasso bounds the image to 2048 pixels. onlyScaleDown leaves smaller images at
                // their size, and centerInside keeps the aspect ratio. The preload drawable shows
                // until loading finishes.
                Picasso.get().load(dynamicItems.getItem().getItemImageURL()).resize(2048, 2048).centerInside().onlyScaleDown().placeholder(R.drawable.preload).into(holder.itemImage);
                holder.itemImage.setVisibility(View.VISIBLE);
            } else {
                holder.itemImage.setVisibility(View.GONE);
            }

            //calories
            holder.calories.setText(dynamicItems.getCalorieForVariant(dynamicItems.getItem().getVariantID()));

            // Picker state, enablement and click listeners are applied only when the owning
            // expandable is an OAV2ExpandableLevel1ViewHolder; otherwise this bind sets none of
            // them.
            if ((adapter.getItem(_subExpandablePosition) instanceof  OAV2ExpandableLevel1ViewHolder)) {
                final OAV2ExpandableLevel1ViewHolder opHeaderItem = (OAV2ExpandableLevel1ViewHolder)adapter.getItem(_subExpandablePosition);
                // This same item fetched back from the adapter by position; the row-tap handler
                // reads its selection state in the parent-single-selection branch.
                final OAV2CellSubItemViewHolder cellItemViewHolder = (OAV2CellSubItemViewHolder)madapter.getItem(position);

                //Picker
                if (dynamicItems.hasASelection()){
                    if (dynamicItems.selectionQuantity() > 0) {
                        if (dynamicItems.isSingleSelection()) {

                            holder.checkMark_picker.setVisibility(View.VISIBLE);
                            holder.number_picker.setVisibility(View.GONE);

                        } else {

                            holder.checkMark_picker.setVisibility(View.GONE);
                            holder.number_picker.setVisibility(View.VISIBLE);
                            // The displayed count is quantity divided by countAs, so a stored
                            // quantity of 4 with countAs 2 shows as 2 in two-decimal form.
                            holder.txtqty.setText(Utilities.numberWithTwoDecimalDeigits(dynamicItems.getQuantity().floatValue()/dynamicItems.getItem().getCountAs().floatValue()));
                        }
                    } else {
                        holder.checkMark_picker.setVisibility(View.GONE);
                        holder.number_picker.setVisibility(View.GONE);
                    }
                } else {
                    holder.checkMark_picker.setVisibility(View.GONE);
                    holder.number_picker.setVisibility(View.GONE);
                }

                //Disabled
                if (dynamicItems.isAvailable()){
                    holder.txtprice.setAlpha(1f);
                    holder.txtqty.setAlpha(1f);
                    holder.itemImage.setAlpha(1f);
                    holder.title.setAlpha(1f);
                    holder.wholePriceLayout.setEnabled(true);
                    holder.btnPlus.setEnabled(true);
                    holder.btnMinus.setEnabled(true);
                } else {

                    holder.txtprice.setAlpha(0.3f);
                    holder.txtqty.setAlpha(0.3f);
                    holder.itemImage.setAlpha(0.3f);
                    holder.title.setAlpha(0.3f);

                    holder.wholePriceLayout.setEnabled(false);
                    holder.btnPlus.setEnabled(false);
                    holder.btnMinus.setEnabled(false);
                }

                // Tapping the row toggles or adds a selection, depending on whether the parent
                // option and this item allow only one choice.
                holder.wholePriceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Parent allows one choice: tapping removes the selection if there is one,
                        // otherwise adds one step. A rejected change shows the minimum or maximum
                        // pick toast.
                        if (isParentSingleSelection()){
                            if (cellItemViewHolder.getDynamicItems().hasASelection()){
                                // A true return means dynamicProduct applied the change; only then
                                // is its NotifyuserForFavChange flag cleared.
                                if (verticalCustomizerActivity.dynamicProduct.attemptToDecrementItemSelection(itemID, parentId, productOptionId, itemCountAs * -1)) {
                                    if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                                        verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                                    }
                                } else {
                                    Utilities.showToastMessage(mContext, mContext.getString(R.string.minimum_pick));
                                }
                            } else {
                                if (verticalCustomizerActivity.dynamicProduct.attemptToIncrementItemSelection(itemID, parentId, productOptionId, itemCountAs * 1)){
                                    if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                                        verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                                    }
                                } else {
                                    Utilities.showToastMessage(mContext, mContext.getString(R.string.maximum_pick));
                                }
                            }
                        } else {
                            // Parent allows several choices but this item allows only one: the
                            // same toggle, checked against dynamicItems directly.
                            if (isSingleSelection()){
                                if (dynamicItems.hasASelection()){
                                    if (verticalCustomizerActivity.dynamicProduct.attemptToDecrementItemSelection(itemID, parentId, productOptionId, itemCountAs * -1)) {
                                        if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                                            verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                                        }
                                    } else {
                                        Utilities.showToastMessage(mContext, mContext.getString(R.string.minimum_pick));
                                    }
                                } else {
                                    if (verticalCustomizerActivity.dynamicProduct.attemptToIncrementItemSelection(itemID, parentId, productOptionId, itemCountAs * 1)){
                                        if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                                            verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                                        }
                                    } else {
                                        Utilities.showToastMessage(mContext, mContext.getString(R.string.maximum_pick));
                                    }
                                }
                            } else {
                                // Both parent and item allow several: a tap only adds the first
                                // step, and a tap on an already selected row changes nothing,
                                // leaving further changes to the plus and minus buttons.
                                if (!dynamicItems.hasASelection()){
                                    if (verticalCustomizerActivity.dynamicProduct.attemptToIncrementItemSelection(itemID, parentId, productOptionId, itemCountAs * 1)){
                                        if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                                            verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                                        }
                                    } else {
                                        Utilities.showToastMessage(mContext, mContext.getString(R.string.maximum_pick));
                                    }
                                }
                            }
                        }

                        // Rebinds every row, not just this one, so all visible rows redraw from
                        // the updated dynamicProduct state.
                        madapter.notifyDataSetChanged();
                        verticalCustomizerActivity.updatePrice();

                        // Posted after every tap, including rejected ones.
                        subOptionItemorSubItemClick clear = new subOptionItemorSubItemClick();
                        eventBus.post(clear);
                    }
                });

                // Adds one countAs step whatever the selection mode; dynamicProduct decides
                // whether the maximum allows it.
                holder.btnPlus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (verticalCustomizerActivity.dynamicProduct.attemptToIncrementItemSelection(itemID, parentId, productOptionId, itemCountAs * 1)){
                                    if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                                        verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                                    }
                                } else {
                                    Utilities.showToastMessage(mContext, mContext.getString(R.string.maximum_pick));
                                }

                            madapter.notifyDataSetChanged();
                            verticalCustomizerActivity.updatePrice();

                            subOptionItemorSubItemClick clear = new subOptionItemorSubItemClick();
                            eventBus.post(clear);

                        }
                    });

                    // Removes one countAs step; a rejected decrement shows the minimum pick toast.
                    // The refresh, price update and event still follow.
                    holder.btnMinus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (verticalCustomizerActivity.dynamicProduct.attemptToDecrementItemSelection(itemID, parentId, productOptionId, itemCountAs * -1)) {
                                if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                                    verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                                }
                            } else {
                                Utilities.showToastMessage(mContext, mContext.getString(R.string.minimum_pick));
                            }

                            madapter.notifyDataSetChanged();
                            verticalCustomizerActivity.updatePrice();

                            subOptionItemorSubItemClick clear = new subOptionItemorSubItemClick();
                            eventBus.post(clear);
                        }
                    });
            }
        }
    }

    @Override
    public int getLayoutRes() {
        // Layout that must contain every view ID looked up in subItemViewHolder.
        return R.layout.oav_cellviewholder_sub_item;
    }

    /**
     * Caches the row's views once per inflated layout, so binds reuse the lookups instead of
     * searching the tree each time.
     */
    class subItemViewHolder extends ChildViewHolder {
        TextView title;
        TextView txtprice;
        TextView txtqty;
        LinearLayout wholePriceLayout;
        LinearLayout number_picker;
        ImageView checkMark_picker;
        ImageView btnPlus;
        ImageView btnMinus;
        ImageView itemImage;
        TextView calories;

        public subItemViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            title = (TextView) itemView.findViewById(R.id.title);
            txtprice = (TextView) itemView.findViewById(R.id.txtprice);
            txtqty = (TextView) itemView.findViewById(R.id.txtqty);
            wholePriceLayout = (LinearLayout) itemView.findViewById(R.id.wholePriceLayout);
            number_picker = (LinearLayout) itemView.findViewById(R.id.number_picker);
            // The checkmark field is bound to the selected_price_logo view.
            checkMark_picker = (ImageView) itemView.findViewById(R.id.selected_price_logo);
            btnPlus = (ImageView) itemView.findViewById(R.id.btnPlus);
            btnMinus = (ImageView) itemView.findViewById(R.id.btnMinus);
            itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
            calories = (TextView) itemView.findViewById(R.id.calories);

            //Set FontAwesome
            FontManager.setFontAwesomeOnImageView(btnPlus, R.string.font_awesome_plus, R.color.font_awesome_plus_color, KeysConfig.fontAwesomeCheckCircleFontSize);
            // The plus, minus and checkmark glyphs are all drawn at the same KeysConfig size, with
            // a colour per glyph.
            FontManager.setFontAwesomeOnImageView(btnMinus, R.string.font_awesome_minus, R.color.font_awesome_minus_color, KeysConfig.fontAwesomeCheckCircleFontSize);
            FontManager.setFontAwesomeOnImageView(checkMark_picker, R.string.font_awesome_check_circle, R.color.font_awesome_check_circle_customizer_color, KeysConfig.fontAwesomeCheckCircleFontSize);

        }
    }
}
