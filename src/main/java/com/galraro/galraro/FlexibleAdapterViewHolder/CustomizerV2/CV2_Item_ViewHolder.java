/*
 * Shows one selectable customization item as a list cell and turns taps into changes of the shared
 * product selection. bindViewHolder first fills the holder's texts through bindItem and
 * bindItemPrice, then decides from those texts which price and calorie views to show, then
 * installs click handlers. Each handler asks CustomizerManager's current product to select,
 * increment or decrement the item, or, for an item with sub items, its first selected sub item. On
 * success it refreshes the whole adapter and posts CV2_ItemAddSuccess; on refusal it shows the
 * maximum-pick toast. The inner holder caches view references and holds the rendering helpers.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.imageview.ShapeableImageView;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Adapters.OrderAhead.CustomizerV2.CV2SubItemListAdaptor;
import com.galraro.galraro.EventBus.CV2_ItemAddSuccess;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.Pojo.OrderAhead.NotFreeItem;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.squareup.picasso.Picasso;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Equality comes from the base class and uses only the id, so the id passed here must be unique
 * among the adapter's cells.
 */
public class CV2_Item_ViewHolder extends CV2_AbstractCellViewHolder<CV2_Item_ViewHolder.itemViewHolder> {


    public CV2_Item_ViewHolder(String id, DynamicItems dynamicItems, DynamicOptions dynamicOptions) {
        super(id, dynamicItems, dynamicOptions);
    }

    /**
     * You should return a new instance of the ViewHolder, in this method. In general this method
     * contains the R.layout id set to the instance of View, also this method will be invoked during
     * the creation of the ViewHolder.
     *
     * @param view    the View to use
     * @param adapter the Adapter instance containing this holder
     * @return a new instance of the ViewHolder.
     */
    @Override
    public itemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new itemViewHolder(view, adapter);
    }

    /**
     * Binds the item data to the ViewHolder's views and sets up the selection, minus and plus
     * click handlers.
     *
     * @param adapter  the Adapter instance containing this holder
     * @param holder   The ViewHolder to bind the item to.
     * @param position The adapter's position of the item.
     * @param payloads The payloads of a partial update.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, itemViewHolder holder, int position, List<Object> payloads) {

        // Cells built without item data show only the bare layout and get no click handlers.
        if (dynamicItems != null) {
            holder.bindItem(dynamicItems, adapter);
            holder.bindItemPrice(dynamicItems, dynamicOptions);

            // These checks read the texts that bindItem and bindItemPrice have just written, so
            // those two calls must run first. The separator shows only when both texts are
            // non-empty. For example, price "1.50" with empty calories hides the calories and the
            // separator but keeps the price.
            if (TextUtils.isEmpty(holder.txtItemPrice.getText()) && TextUtils.isEmpty(holder.txtItemCal.getText())) {
                holder.calorieAndPriceSeparatorView.setVisibility(View.GONE);
                holder.txtItemCal.setVisibility(View.GONE);
                holder.txtItemPrice.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(holder.txtItemPrice.getText()) && TextUtils.isEmpty(holder.txtItemCal.getText())) {
                holder.calorieAndPriceSeparatorView.setVisibility(View.GONE);
                holder.txtItemCal.setVisibility(View.GONE);
                holder.txtItemPrice.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(holder.txtItemPrice.getText()) && !TextUtils.isEmpty(holder.txtItemCal.getText())) {
                holder.calorieAndPriceSeparatorView.setVisibility(View.GONE);
                holder.txtItemCal.setVisibility(View.VISIBLE);
                holder.txtItemPrice.setVisibility(View.GONE);
            } else {
                holder.calorieAndPriceSeparatorView.setVisibility(View.VISIBLE);
                holder.txtItemCal.setVisibility(View.VISIBLE);
                holder.txtItemPrice.setVisibility(View.VISIBLE);
            }

            // Row tap: a plain item is selected directly, while an item with sub items toggles its
            // sub-item list.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dynamicItems.hasSubItems()) {
                        // Opening the list auto-selects every sub item flagged as default. Each
                        // gets its own attempt, so one may succeed while another is refused and
                        // shows the toast.
                        if (holder.subItemRecyclerView.getVisibility() == View.GONE) {
                            holder.subItemRecyclerView.setVisibility(View.VISIBLE);
                            for (DynamicItems subItem : dynamicItems.getSubItems()) {
                                if (subItem.getItem().getDefault()) {
                                    if (CustomizerManager.getDynamicProduct().attemptForItemSelection(subItem)) {
                                        // notifyDataSetChanged rebinds every row, which reruns
                                        // bindItem and bindItemPrice against the updated selection
                                        // state.
                                        adapter.notifyDataSetChanged();
                                        EventBus.getDefault().post(new CV2_ItemAddSuccess());
                                    } else {
                                        Utilities.showToastMessage(holder.context, holder.context.getString(R.string.maximum_pick));
                                    }
                                }
                            }

                        } else {
                            //The sub item list was already visible,
                            //so decrement the selected sub item and hide the list
                            holder.btnMinus.callOnClick();
                            // callOnClick above runs the minus listener installed further down in
                            // this same bind. It decrements the first selected sub item before the
                            // list is hidden.
                            holder.subItemRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        // Items without sub items never show the list; the tap adds one selection
                        // of this item.
                        holder.subItemRecyclerView.setVisibility(View.GONE);

                        if (CustomizerManager.getDynamicProduct().attemptForItemSelection(dynamicItems)) {
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new CV2_ItemAddSuccess());
                        } else {
                            Utilities.showToastMessage(holder.context, holder.context.getString(R.string.maximum_pick));
                        }
                    }
                }
            });

            // Replaces the listener set in the holder constructor. The step passed is countAs
            // negated, so an item that counts as 2 is decremented by -2.0 units.
            holder.btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dynamicItems.hasSubItems()) {
                        // With sub items, the change applies to the first selected sub item; if
                        // none is selected, the tap does nothing.
                        DynamicItems subItemSelected = dynamicItems.getFirstSelectedSubItem();
                        if (subItemSelected != null) {
                            if (CustomizerManager.getDynamicProduct().attemptToDecrementItemSelection(subItemSelected.getItemId(), subItemSelected.getItem().getItemParentID(), subItemSelected.getItem().getProductOptionID(), subItemSelected.getItem().getCountAs().floatValue() * -1.0F)) {
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new CV2_ItemAddSuccess());
                            } else {
                                Utilities.showToastMessage(holder.context, holder.context.getString(R.string.maximum_pick));
                            }
                        }

                    } else {
                        // For a plain item, its own id, parent id and option id identify the
                        // selection to reduce.
                        if (CustomizerManager.getDynamicProduct().attemptToDecrementItemSelection(dynamicItems.getItemId(), dynamicItems.getItem().getItemParentID(), dynamicItems.getItem().getProductOptionID(), dynamicItems.getItem().getCountAs().floatValue() * -1.0F)) {
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new CV2_ItemAddSuccess());
                        } else {
                            Utilities.showToastMessage(holder.context, holder.context.getString(R.string.maximum_pick));
                        }
                    }
                }
            });

            // Mirrors the minus handler with a positive step of countAs. For example, countAs 1.5
            // adds 1.5 units, which showMultiSectionView divides back into one more piece.
            holder.btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dynamicItems.hasSubItems()) {
                        DynamicItems subItemSelected = dynamicItems.getFirstSelectedSubItem();
                        if (subItemSelected != null) {
                            if (CustomizerManager.getDynamicProduct().attemptToIncrementItemSelection(subItemSelected.getItemId(), subItemSelected.getItem().getItemParentID(), subItemSelected.getItem().getProductOptionID(), subItemSelected.getItem().getCountAs().floatValue() * 1.0F)) {
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new CV2_ItemAddSuccess());
                            } else {
                                Utilities.showToastMessage(holder.context, holder.context.getString(R.string.maximum_pick));
                            }
                        }
                    } else {
                        if (CustomizerManager.getDynamicProduct().attemptToIncrementItemSelection(dynamicItems.getItemId(), dynamicItems.getItem().getItemParentID(), dynamicItems.getItem().getProductOptionID(), dynamicItems.getItem().getCountAs().floatValue() * 1.0F)) {
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new CV2_ItemAddSuccess());
                        } else {
                            Utilities.showToastMessage(holder.context, holder.context.getString(R.string.maximum_pick));
                        }
                    }
                }
            });


        }
    }

    /**
     * The layout resource id of this item. This layout will be inflated during
     * {@link #createViewHolder(View, FlexibleAdapter)} operation.
     *
     * @return the layout res id.
     */
    @Override
    public int getLayoutRes() {
        // The inflated layout must contain every view id looked up in the itemViewHolder
        // constructor.
        return R.layout.cv2_item_view_holder;
    }


    /**
     * Holds the row's view references, looked up once per inflated view and reused across binds.
     * Each bind must therefore reset every view it may have changed for an earlier item.
     */
    class itemViewHolder extends ChildViewHolder {
        private Context context;
        private ConstraintLayout itemLayout;
        private TextView txtItemName;
        private TextView txtItemDescription;
        private TextView txtItemCal;
        private TextView txtItemPrice;
        private View calorieAndPriceSeparatorView;
        private ShapeableImageView itemImage;
        private TextView itemMultiSelection;
        private TextView itemSingleSelection;
        private RecyclerView subItemRecyclerView;
        private CV2SubItemListAdaptor subItemListAdaptor;

        private RelativeLayout itemQuantityLayout;
        private ImageView btnMinus;
        private ImageView btnPlus;
        private TextView itemQty;

        /**
         * Overwritten by each extraPrice call with the option's not-free entries for the last item
         * asked about.
         */
        private ArrayList<NotFreeItem> notFreeItems = new ArrayList<>();

        public itemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.context = view.getContext();
            itemLayout = (ConstraintLayout) view.findViewById(R.id.item_layout);
            txtItemName = (TextView) view.findViewById(R.id.txt_item_name);
            txtItemDescription = (TextView) view.findViewById(R.id.txt_item_description);
            txtItemCal = (TextView) view.findViewById(R.id.txt_item_cal);
            txtItemPrice = (TextView) view.findViewById(R.id.txt_item_price);
            calorieAndPriceSeparatorView = view.findViewById(R.id.customizer_circle_separator_price_calorie);
            itemImage = (ShapeableImageView) view.findViewById(R.id.item_image);
            itemMultiSelection = (TextView) view.findViewById(R.id.item_multi_selection);
            itemSingleSelection = (TextView) view.findViewById(R.id.item_single_selection);
            subItemRecyclerView = (RecyclerView) view.findViewById(R.id.sub_item_recycler_view);

            // Sub items are laid out in rows from left to right, starting at the left edge.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            subItemRecyclerView.setLayoutManager(layoutManager);

            //Buttons
            itemQuantityLayout = (RelativeLayout) itemView.findViewById(R.id.item_quantity_layout);
            btnMinus = (ImageView) itemView.findViewById(R.id.btn_minus);
            btnPlus = (ImageView) itemView.findViewById(R.id.btn_pus);
            itemQty = (TextView) itemView.findViewById(R.id.item_qty);
            //custom fonts
            FontManager.setFontAwesomeOnImageView(btnMinus, R.string.font_awesome_minus, R.color.font_awesome_minus_color, KeysConfig.fontAwesomeFontSize);
            FontManager.setFontAwesomeOnImageView(btnPlus, R.string.font_awesome_plus, R.color.font_awesome_plus_color, KeysConfig.fontAwesomeFontSize);

            // These listeners are replaced by the ones bindViewHolder installs on every bind.
            btnMinus.setOnClickListener(this::onClick);
            btnPlus.setOnClickListener(this::onClick);
        }

        /**
         * Builds the extra-price label from the first not-free entry for itemId: extra price times
         * quantity. For example, 0.5 × 3 = 1.5 gives the extra label, a space and 1.5 rounded.
         * Returns empty when there are no entries, when the first entry or its price is null, or
         * when the product is zero or negative.
         */
        public String extraPrice(Integer itemId, DynamicOptions dynamicOptions) {
            String extraPriceText = "";
            notFreeItems = dynamicOptions.getItemFromNOTFreeItemList(itemId);

            if (notFreeItems.size() > 0) {
                NotFreeItem notFreeItem = notFreeItems.get(0);
                if (notFreeItem != null && notFreeItem.getExtraPrice() != null) {
                    Double extraPrice = notFreeItem.getExtraPrice() * notFreeItem.getQuantity().floatValue();
                    if (extraPrice > 0) {
                        extraPriceText = context.getResources().getString(R.string.extra) + " " + Utilities.roundString(String.valueOf(extraPrice), 2, 2);
                    }
                }
            }

            return extraPriceText;
        }

        /**
         * Chooses the price text in priority order. A selected item shows the not-free extra price
         * first, then its included-based price, each only when non-zero. An unselected item shows
         * only its included-based price. The text colour marks selected versus unselected.
         */
        void bindItemPrice(DynamicItems dynamicItems, DynamicOptions dynamicOptions) {
            if (dynamicItems.hasASelection()) {
                txtItemPrice.setTextColor(context.getResources().getColor(R.color.cv2_item_extra_price_color));
                // For a parent with sub items, the price follows its first selected sub item and
                // is labelled as extra.
                if (dynamicItems.hasSubItems()) {
                    DynamicItems selectedSubItem = dynamicItems.getFirstSelectedSubItem();
                    if (selectedSubItem != null) {
                        //Extra Price
                        String extraPriceText = extraPrice(selectedSubItem.getItemId(), dynamicOptions);
                        if (!TextUtils.isEmpty(extraPriceText)) {
                            txtItemPrice.setText(extraPriceText);
                        } else {
                            if (selectedSubItem.getPriceBasedOnIncluded() != null) {
                                if (selectedSubItem.getPriceBasedOnIncluded().doubleValue() == 0.0) {
                                    txtItemPrice.setText("");
                                } else {
                                    txtItemPrice.setText(context.getResources().getString(R.string.extra) + " " + Utilities.roundString(String.valueOf(selectedSubItem.getPriceBasedOnIncluded()), 2, 2));
                                }
                            } else {
                                txtItemPrice.setText("");
                            }
                        }
                    }
                } else {
                    // Without sub items, the included-based fallback is shown as a bare rounded
                    // amount, without the extra label.
                    String extraPriceText = extraPrice(dynamicItems.getItemId(), dynamicOptions);
                    if (!TextUtils.isEmpty(extraPriceText)) {
                        txtItemPrice.setText(extraPriceText);
                    } else {
                        if (dynamicItems.getPriceBasedOnIncluded() != null) {
                            if (dynamicItems.getPriceBasedOnIncluded().doubleValue() == 0.0) {
                                txtItemPrice.setText("");
                            } else {
                                txtItemPrice.setText(Utilities.roundString(String.valueOf(dynamicItems.getPriceBasedOnIncluded()), 2, 2));
                            }
                        } else {
                            txtItemPrice.setText("");
                        }
                    }
                }
            } else {
                if (dynamicItems.getPriceBasedOnIncluded() != null) {
                    // The visibility set here is overridden by bindViewHolder's price and calorie
                    // check right after this call.
                    txtItemPrice.setVisibility(View.VISIBLE);
                    txtItemPrice.setTextColor(context.getResources().getColor(R.color.cv2_item_price_color));
                    if (dynamicItems.getPriceBasedOnIncluded().doubleValue() == 0.0) {
                        txtItemPrice.setText("");
                    } else {
                        txtItemPrice.setText(Utilities.roundString(String.valueOf(dynamicItems.getPriceBasedOnIncluded()), 2, 2));
                    }
                } else {
                    txtItemPrice.setText("");
                }
            }
        }

        /**
         * Fills the name, availability, description, calories, image, selection indicator and
         * sub-item list visibility for one item. Each is set on both branches, so recycled views
         * don't keep an earlier item's values.
         */
        void bindItem(DynamicItems dynamicItems, FlexibleAdapter<IFlexible> adapter) {
            txtItemName.setText(dynamicItems.getItem().getItemName());
            if (dynamicItems.isAvailable()) {
                itemLayout.setAlpha(1.0f);
                itemLayout.setEnabled(true);
            } else {
                // Only default items get the not-available suffix; other unavailable items are
                // just dimmed.
                if (dynamicItems.getItem().getDefault()) {
                    txtItemName.setText(dynamicItems.getItem().getItemName() + " " + context.getString(R.string.cv2_item_not_available));
                }
                // Dimmed to 30% opacity and disabled, so the row's click listener does not fire
                // for it.
                itemLayout.setAlpha(0.3f);
                itemLayout.setEnabled(false);
            }

            if (TextUtils.isEmpty(dynamicItems.getItem().getItemDescription())) {
                txtItemDescription.setVisibility(View.GONE);
            } else {
                txtItemDescription.setVisibility(View.VISIBLE);
                txtItemDescription.setText(dynamicItems.getItem().getItemDescription());
            }

            if (dynamicItems.hasSubItems()) {
                // Calories follow the selected sub item when there are sub items, otherwise the
                // item's own variant.
                txtItemCal.setText(dynamicItems.getCalorieForSelectedSubItem());
            } else {
                txtItemCal.setText(dynamicItems.getCalorieForVariant(dynamicItems.getItem().getVariantID()));
            }

            // An empty URL hides the image view entirely.
            if (dynamicItems.getItem().getItemImageURL().contentEquals("")) {
                itemImage.setVisibility(View.GONE);
            } else {
                itemImage.setVisibility(View.VISIBLE);
                // Picasso shrinks only images larger than 2048 pixels on a side, fitting them
                // inside that box with their aspect ratio kept. Smaller images load at their own
                // size, and the preload drawable shows until loading ends.
                Picasso.get().load(dynamicItems.getItem().getItemImageURL()).resize(2048, 2048).centerInside().onlyScaleDown().placeholder(R.drawable.preload).into(itemImage);

                itemImage.setStrokeColor(ContextCompat.getColorStateList(context, R.color.cv2_item_image_border_color));
                itemImage.setStrokeWidth(2);
                //Corner radius from the dimension resource
                float cornerRadius = context.getResources().getDimension(R.dimen.item_image_corner_radius);
                // The same radius from item_image_corner_radius is applied to all four corners.
                itemImage.setShapeAppearanceModel(itemImage.getShapeAppearanceModel().toBuilder().setTopRightCorner(0, cornerRadius).setTopLeftCorner(0, cornerRadius).setBottomLeftCorner(0, cornerRadius).setBottomRightCorner(0, cornerRadius).build());
            }

            // Indicator choice: a parent option in single-selection mode takes precedence.
            // Otherwise an item with sub items uses its first selected sub item's mode, falling
            // back to its own. Plain items use their own mode.
            if (dynamicItems.isParentOptionSingleSelection()) {
                showParentItemSingleSelectionView(dynamicItems);
                if (dynamicItems.hasSubItems()) {
                    bindSubItemList(dynamicItems.getSubItems(), adapter);
                }
            } else if (dynamicItems.hasSubItems()) {
                bindSubItemList(dynamicItems.getSubItems(), adapter);
                DynamicItems selectedSubItem = dynamicItems.getFirstSelectedSubItem();
                if (selectedSubItem != null) {
                    if (selectedSubItem.isSingleSelection()) {
                        showItemSingleSelectionView(selectedSubItem);
                    } else {
                        showMultiSectionView(selectedSubItem);
                    }
                } else {
                    if (dynamicItems.isSingleSelection()) {
                        showItemSingleSelectionView(dynamicItems);
                    } else {
                        showMultiSectionView(dynamicItems);
                    }
                }
            } else if (dynamicItems.isSingleSelection()) {
                showItemSingleSelectionView(dynamicItems);
            } else {
                showMultiSectionView(dynamicItems);
            }

            // The sub-item list opens only for a parent that has a selection, which keeps it in
            // step with the row-tap toggle after an adapter refresh.
            if (dynamicItems.hasSubItems()) {
                if (dynamicItems.hasASelection()) {
                    subItemRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    subItemRecyclerView.setVisibility(View.GONE);
                }
            } else {
                subItemRecyclerView.setVisibility(View.GONE);
            }
        }



        /**
         * Radio-style indicator without quantity controls, filled when the parent has any
         * selection.
         */
        void showParentItemSingleSelectionView(DynamicItems parentItem) {
            itemQuantityLayout.setVisibility(View.GONE);
            itemSingleSelection.setVisibility(View.VISIBLE);
            itemMultiSelection.setVisibility(View.INVISIBLE);

            if (parentItem.hasASelection()) {
                itemSingleSelection.setBackground(context.getDrawable(R.drawable.cv2_selected_item_single_selection_bg));
            } else {
                itemSingleSelection.setBackground(context.getDrawable(R.drawable.cv2_empty_item_single_selection_bg));
            }
        }

        /**
         * Single-selection items reuse the multi-selection backgrounds and show a check glyph at
         * size 12 when selected. When unselected, the glyph is set and then cleared, leaving no
         * text.
         */
        void showItemSingleSelectionView(DynamicItems dynamicItems) {
            itemQuantityLayout.setVisibility(View.GONE);
            itemSingleSelection.setVisibility(View.VISIBLE);
            itemMultiSelection.setVisibility(View.INVISIBLE);

            if (dynamicItems.hasASelection()) {
                itemSingleSelection.setBackground(context.getDrawable(R.drawable.cv2_selected_item_multi_selection_bg));
                FontManager.setTextFromFontAwesome(itemSingleSelection, R.string.fa_cv2_item_single_selection_check, R.color.cv2_customizer_item_selection_text_color);
                itemSingleSelection.setTextSize(12);
            } else {
                itemSingleSelection.setBackground(context.getDrawable(R.drawable.cv2_empty_item_multi_selection_bg));
                FontManager.setTextFromFontAwesome(itemSingleSelection, R.string.fa_cv2_item_single_selection_check, R.color.red);
                itemSingleSelection.setText("");
            }
        }

        /**
         * Shows the quantity in pieces: stored quantity divided by countAs. For example, quantity
         * 4 with countAs 2 shows 2, both in the badge and between the minus and plus buttons. The
         * quantity controls are visible only while the item is selected.
         */
        void showMultiSectionView(DynamicItems dynamicItems) {
            itemSingleSelection.setVisibility(View.INVISIBLE);
            itemMultiSelection.setVisibility(View.VISIBLE);

            if (dynamicItems.hasASelection()) {
                itemQuantityLayout.setVisibility(View.VISIBLE);
                itemMultiSelection.setBackground(context.getDrawable(R.drawable.cv2_selected_item_multi_selection_bg));
                itemMultiSelection.setText(Utilities.numberWithTwoDecimalDeigits(Float.valueOf(dynamicItems.getQuantity().floatValue() / dynamicItems.getItem().getCountAs().floatValue())));
                itemQty.setText(Utilities.numberWithTwoDecimalDeigits(Float.valueOf(dynamicItems.getQuantity().floatValue() / dynamicItems.getItem().getCountAs().floatValue())));
            } else {
                itemMultiSelection.setBackground(context.getDrawable(R.drawable.cv2_empty_item_multi_selection_bg));
                itemMultiSelection.setText("");
                itemQuantityLayout.setVisibility(View.GONE);
            }
        }

        /**
         * A new sub-item adapter is built on every bind and given the outer adapter.
         */
        void bindSubItemList(ArrayList<DynamicItems> subItems, FlexibleAdapter<IFlexible> adapter) {
            subItemListAdaptor = new CV2SubItemListAdaptor(context, subItems, adapter);
            subItemRecyclerView.setAdapter(subItemListAdaptor);
        }
    }

}
