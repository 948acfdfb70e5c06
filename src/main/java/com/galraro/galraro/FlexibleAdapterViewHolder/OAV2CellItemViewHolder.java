/*
 * Renders one selectable item row under an option group in the vertical customizer and turns taps
 * into selection changes on the shared product. bindViewHolder fills the title, price, image and
 * calories from the wrapped DynamicItems and reads the parent option's quantity and not-free
 * entries. It then shows a check mark or a number picker, depending on the item's maximum. The row
 * tap and the plus and minus buttons each call the static
 * verticalCustomizerActivity.dynamicProduct, then refresh the adapter, recompute the price and
 * post an event.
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
import com.galraro.galraro.Pojo.OrderAhead.NotFreeItem;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.squareup.picasso.Picasso;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OAV2CellItemViewHolder extends OAV2CellViewHolder {


    /**
     * The constructor seeds this from the item's own selection quantity; each bind overwrites it
     * with the parent option's quantity.
     */
    Float currentOptionSelectedQuant=0.0f;

    /**
     * Not-free entries for this item, taken from the parent option on each bind; extraPrice prices
     * only the first one.
     */
    ArrayList<NotFreeItem> notFreeItems=new ArrayList<>();

    /**
     * Context, adapter and position are set only in bindViewHolder, so extraPrice and the click
     * listeners depend on a prior bind.
     */
    Context mContext;

    int mPosition;

    DynamicItems mDynamicItems;

    FlexibleAdapter<IFlexible> madapter;

    /**
     * Limits of the parent option, any of which may be null; isParentSingleSelection treats a null
     * min or max as not single.
     */
    Integer optionMax,optionMin,optionIncl;

    EventBus eventBus=EventBus.getDefault();
    /**
     * Copied once from the item in the constructor and passed unchanged to every increment and
     * decrement call on the product.
     */
    Integer itemID,parentId,productOptionId;

    /**
     * Change amount per tap: increments pass it as is and decrements pass it negated, so a countAs
     * of 2 sends 2 or -2.
     */
    Float productCountAs;

    public OAV2CellItemViewHolder(String id,DynamicItems items,Integer optionMax,Integer optionMin,Integer optionIncl) {
        super(id,items);
        this.optionMax=optionMax;
        this.optionMin=optionMin;
        this.optionIncl=optionIncl;
        currentOptionSelectedQuant=items.selectionQuantity();
        this.itemID=items.getItem().getItemID();
        this.parentId=items.getItem().getItemParentID();
        this.productOptionId=items.getItem().getProductOptionID();
        this.productCountAs=items.getItem().getCountAs().floatValue();
    }

    /**
     * True only for min/max pairs 0/1, 1/1 and 0/0, which make a row tap toggle this item; for
     * example, min 0 and max 3 return false.
     */
    public Boolean isParentSingleSelection(){
        if(this.optionMin !=null && this.optionMax!=null){
            if (this.optionMin ==0 && this.optionMax ==1){
                return true;
            }else if(this.optionMin ==1 && this.optionMax ==1){
                return true;
            }else if(this.optionMin ==0 && this.optionMax ==0){
                return true;
            }
        }
        return false;
    }

    /**
     * An item max of 0 or 1 counts as single, so the selected row shows a check mark rather than
     * the number picker.
     */
    public Boolean isSingleSelection(){
        if(this.dynamicItems.getItem().getqMax()<=1){
            return true;
        }
        return false;
    }

    /**
     * Multiplies the first not-free entry's extra price by its quantity (0.5 and 2 give 1.0) and
     * prefixes the localized extra label. No entries, a null price or a zero result give an empty
     * string.
     */
    public String extraPrice(){
        if(notFreeItems.size()>0){
            NotFreeItem notFreeItem=notFreeItems.get(0);
            if(notFreeItem!=null){

                if(notFreeItem.getExtraPrice()!=null){
                    double price=notFreeItem.getExtraPrice()*notFreeItem.getQuantity().floatValue();
                    Double finalprice=price;
                    if(finalprice>0.0){
                        return mContext.getResources().getString(R.string.extra)+" "+ Utilities.roundString(String.valueOf(finalprice),2,2);
                    }
                }

            }
        }
        return "";
    }
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ChildViewHolder holder, int position, List<Object> payloads) {

        // Context, adapter and position are stored before the null check on dynamicItems.
        this.mContext=holder.itemView.getContext();

        this.madapter=adapter;

        this.mPosition=position;

        if (this.dynamicItems == null)
            return;

        mDynamicItems=this.dynamicItems;

        // Position of this row's expandable parent, used below to tell whether the parent is a
        // top-level option or a sub-option.
        int parentposition=adapter.getExpandablePositionOf(adapter.getItem(position));

        itemViewHolder cellholder= (itemViewHolder) holder;

        cellholder.title.setText(dynamicItems.getItem().getItemName());

        // A null price hides the label but keeps its space (INVISIBLE); a price of exactly zero
        // shows an empty, visible label.
        if(dynamicItems.getPriceBasedOnIncluded()!=null) {
            cellholder.txtprice.setVisibility(View.VISIBLE);
            cellholder.txtprice.setTextColor(mContext.getResources().getColor(R.color.subItemPrice));

            if (dynamicItems.getPriceBasedOnIncluded() == 0.0){
                cellholder.txtprice.setText("");
            }else {
                cellholder.txtprice.setText(Utilities.roundString(String.valueOf(dynamicItems.getPriceBasedOnIncluded()), 2, 2));
            }

        }else{
            cellholder.txtprice.setVisibility(View.INVISIBLE);
        }

        if(dynamicItems.getItem().getItemImageURL() !=null && !dynamicItems.getItem().getItemImageURL().equals("")) {
            cellholder.itemImage.setVisibility(View.VISIBLE);
            // With centerInside and onlyScaleDown, images within 2048 px load at their own size
            // and larger ones shrink to fit; the preload drawable shows while loading.
            Picasso.get().load(dynamicItems.getItem().getItemImageURL()).resize(2048, 2048).centerInside().onlyScaleDown().placeholder(R.drawable.preload).into(cellholder.itemImage);
        }else{
            cellholder.itemImage.setVisibility(View.GONE);
        }

        cellholder.calories.setText(dynamicItems.getCalorieForVariant(dynamicItems.getItem().getVariantID()));


        // The adapter's item at the bound position; the parent-single branch of the row tap reads
        // its selection from this object.
        OAV2CellItemViewHolder cellItemViewHolder= (OAV2CellItemViewHolder) madapter.getItem(mPosition);


        // Under a top-level option, the quantity and not-free list come from that parent.
        // Otherwise the row sits under a sub-option and reads the static
        // currentSelectedDynamicOptions held by OAV2CellSubOptionViewHolder, which must already be
        // set.
        if(madapter.getItem(parentposition) instanceof OAV2ExpandableLevel0ViewHolder) {
            OAV2ExpandableLevel0ViewHolder parentItemViewModel= (OAV2ExpandableLevel0ViewHolder) madapter.getItem(parentposition);
            this.currentOptionSelectedQuant=parentItemViewModel.getDynamicOptions().selectionQuantity();
            this.notFreeItems=parentItemViewModel.getDynamicOptions().getItemFromNOTFreeItemList(dynamicItems.getItemId());
        }else{
            this.currentOptionSelectedQuant=OAV2CellSubOptionViewHolder.currentSelectedDynamicOptions.selectionQuantity();
            this.notFreeItems=OAV2CellSubOptionViewHolder.currentSelectedDynamicOptions.getItemFromNOTFreeItemList(dynamicItems.getItemId());
        }

        // A picker appears only when the item has a selection with a positive quantity; otherwise
        // both the check mark and the number picker are hidden.
        if(dynamicItems.hasASelection()) {

            if(dynamicItems.selectionQuantity()> 0 ) {
                if (isSingleSelection()) {

                    cellholder.checkMark_picker.setVisibility(View.VISIBLE);
                    cellholder.number_picker.setVisibility(View.GONE);

                    // Once selected, the price label switches to the extra-price colour and its
                    // text becomes the extra charge, which may be empty and so replaces the base
                    // price.
                    cellholder.txtprice.setTextColor(mContext.getResources().getColor(R.color.subItemextraPrice));
                    cellholder.txtprice.setVisibility(View.VISIBLE);
                    cellholder.txtprice.setText(extraPrice());

                    FontManager.setFontAwesomeOnImageView(cellholder.checkMark_picker, R.string.font_awesome_check_circle, R.color.font_awesome_check_circle_customizer_color, KeysConfig.fontAwesomeCheckCircleFontSize);
                }else{
                    cellholder.checkMark_picker.setVisibility(View.GONE);
                    cellholder.number_picker.setVisibility(View.VISIBLE);

                    // The number picker shows the item's own quantity, not the parent option's
                    // total.
                    cellholder.txtqty.setText(Utilities.numberWithTwoDecimalDeigits(dynamicItems.getQuantity()));


                    cellholder.txtprice.setTextColor(mContext.getResources().getColor(R.color.subItemextraPrice));
                    cellholder.txtprice.setVisibility(View.VISIBLE);
                    cellholder.txtprice.setText(extraPrice());

                }
            }else{
                cellholder.checkMark_picker.setVisibility(View.GONE);
                cellholder.number_picker.setVisibility(View.GONE);
            }
        }else {
            cellholder.checkMark_picker.setVisibility(View.GONE);
            cellholder.number_picker.setVisibility(View.GONE);
        }


        // Unavailable items are dimmed to 30% alpha and their row tap and buttons are disabled, so
        // no selection change reaches the product from this row.
        if(dynamicItems.isAvailable()){
            cellholder.txtprice.setAlpha(1.0f);
            cellholder.txtqty.setAlpha(1.0f);
            cellholder.itemImage.setAlpha(1.0f);
            cellholder.title.setAlpha(1.0f);

            cellholder.wholePriceLayout.setEnabled(true);
            cellholder.btnPlus.setEnabled(true);
            cellholder.btnMinus.setEnabled(true);

        }else{
            cellholder.txtprice.setAlpha(0.3f);
            cellholder.txtqty.setAlpha(0.3f);
            cellholder.itemImage.setAlpha(0.3f);
            cellholder.title.setAlpha(0.3f);

            cellholder.wholePriceLayout.setEnabled(false);
            cellholder.btnPlus.setEnabled(false);
            cellholder.btnMinus.setEnabled(false);

        }

        cellholder.wholePriceLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Parent limits are checked before the item's own max, so under a single-pick
                // option the tap toggles the item even if it allows several units.
                if(isParentSingleSelection()){
                    //parent option allows a single pick: toggle this item

                    if(cellItemViewHolder.getDynamicItems().hasASelection()){

                        // A successful change clears the product's favourite-change notify flag; a
                        // refused change only shows the minimum-pick toast.
                        if(verticalCustomizerActivity.dynamicProduct.attemptToDecrementItemSelection(itemID,parentId,productOptionId,productCountAs*-1)) {
                            if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                                verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                            }
                        }else{
                            Utilities.showToastMessage(mContext,mContext.getString(R.string.minimum_pick));
                        }
                    }else{


                        // A refused increment shows the maximum-pick toast, and nothing changes.
                        if(verticalCustomizerActivity.dynamicProduct.attemptToIncrementItemSelection(itemID,parentId,productOptionId,productCountAs*1)) {
                            if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                                verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                            }
                        }else{
                            Utilities.showToastMessage(mContext,mContext.getString(R.string.maximum_pick));
                        }
                    }
                }else if(isSingleSelection()){
                    //item allows at most one unit: toggle this item

                    if(dynamicItems.hasASelection()){


                        if(verticalCustomizerActivity.dynamicProduct.attemptToDecrementItemSelection(itemID,parentId,productOptionId,productCountAs*-1)) {
                            if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                                verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                            }
                        }else{
                            Utilities.showToastMessage(mContext,mContext.getString(R.string.minimum_pick));
                        }
                    }else{


                        if(verticalCustomizerActivity.dynamicProduct.attemptToIncrementItemSelection(itemID,parentId,productOptionId,productCountAs*1)) {
                            if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                                verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                            }
                        }else{
                            Utilities.showToastMessage(mContext,mContext.getString(R.string.maximum_pick));
                        }
                    }
                }else{
                    //multiple units allowed: only select when not yet selected, the number picker handles the rest
                    if(!dynamicItems.hasASelection()){

                        if(verticalCustomizerActivity.dynamicProduct.attemptToIncrementItemSelection(itemID,parentId,productOptionId,productCountAs*1)) {
                            if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                                verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                            }
                        }else{
                            Utilities.showToastMessage(mContext,mContext.getString(R.string.maximum_pick));
                        }
                    }

                }
                // Each of the three handlers ends the same way, even when the attempt was refused:
                // it redraws every row rather than only this one, recomputes the price and posts a
                // subOptionItemorSubItemClick event.
                madapter.notifyDataSetChanged();
                verticalCustomizerActivity.updatePrice();
                subOptionItemorSubItemClick sub=new subOptionItemorSubItemClick();
                eventBus.post(sub);

            }
        });

        cellholder.btnPlus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The plus and minus buttons sit inside the number picker, which is shown only for
                // selected items whose max is above 1.
                if(verticalCustomizerActivity.dynamicProduct.attemptToIncrementItemSelection(itemID,parentId,productOptionId,productCountAs*1)) {
                    if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                        verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                    }
                }else{
                    Utilities.showToastMessage(mContext,mContext.getString(R.string.maximum_pick));
                }

                madapter.notifyDataSetChanged();
                verticalCustomizerActivity.updatePrice();
                subOptionItemorSubItemClick sub=new subOptionItemorSubItemClick();
                eventBus.post(sub);

            }
        });

        cellholder.btnMinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Decrement passes the negated countAs; a false result shows the minimum-pick
                // toast and leaves the selection as it was.
                if(verticalCustomizerActivity.dynamicProduct.attemptToDecrementItemSelection(itemID,parentId,productOptionId,productCountAs*-1)) {
                    if (verticalCustomizerActivity.dynamicProduct.isNotifyuserForFavChange()) {
                        verticalCustomizerActivity.dynamicProduct.setNotifyuserForFavChange(false);
                    }
                }else{
                    Utilities.showToastMessage(mContext,mContext.getString(R.string.minimum_pick));
                }

                madapter.notifyDataSetChanged();
                verticalCustomizerActivity.updatePrice();

                subOptionItemorSubItemClick sub=new subOptionItemorSubItemClick();
                eventBus.post(sub);
            }
        });

    }

    @Override
    public ChildViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new itemViewHolder(view,adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.oav_cellviewholder_item;
    }

    /**
     * Holds the row's views, looked up once per inflated layout; checkMark_picker is the view with
     * id selected_price_logo.
     */
    class itemViewHolder extends ChildViewHolder {

        TextView title,txtprice,txtqty;

        LinearLayout wholePriceLayout,number_picker;

        ImageView checkMark_picker,btnPlus,btnMinus,itemImage;

        TextView calories;

        public itemViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);

            title=itemView.findViewById(R.id.title);

            txtprice=itemView.findViewById(R.id.txtprice);

            txtqty=itemView.findViewById(R.id.txtqty);

            wholePriceLayout=itemView.findViewById(R.id.wholePriceLayout);


            number_picker=itemView.findViewById(R.id.number_picker);

            checkMark_picker=itemView.findViewById(R.id.selected_price_logo);

            btnPlus=itemView.findViewById(R.id.btnPlus);

            btnMinus=itemView.findViewById(R.id.btnMinus);

            itemImage=itemView.findViewById(R.id.itemImage);

            calories=itemView.findViewById(R.id.calories);

            // The plus and minus glyphs are drawn with FontAwesome at the same size constant as
            // the check mark.
            FontManager.setFontAwesomeOnImageView(btnPlus, R.string.font_awesome_plus, R.color.font_awesome_plus_color, KeysConfig.fontAwesomeCheckCircleFontSize);
            FontManager.setFontAwesomeOnImageView(btnMinus, R.string.font_awesome_minus, R.color.font_awesome_minus_color,KeysConfig.fontAwesomeCheckCircleFontSize);
        }
    }

}
