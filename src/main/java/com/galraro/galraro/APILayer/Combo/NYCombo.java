/*
 * Holds one combo meal as Gson decodes it from the API's JSON: its price, availability, item
 * groups, overrides and chosen products. It can also carry part of that data across Android
 * Parcels. The item groups hold ComboItems whose selected flag marks the customer's picks.
 * getComboSelectedItemsList and getSelectedProductArrayListForReorder both gather those picks by
 * walking each group, then each item in it. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, with a presence byte written before each nullable Integer.
 */
package com.galraro.galraro.APILayer.Combo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.extras.Utilities;

import java.util.ArrayList;

public class NYCombo implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer comboId;

    @SerializedName("business_id")
    @Expose
    private Integer businessId;

    @SerializedName("name")
    @Expose
    private String comboName;

    @SerializedName("position")
    @Expose
    private Integer position;

    @SerializedName("image_url")
    @Expose
    private String comboImageUrl;

    @SerializedName("user_description")
    @Expose
    private String comboDescription;

    /**
     * Kept as the raw JSON string; no date parsing happens in this class.
     */
    @SerializedName("expiry_date")
    @Expose
    private String endTime;

    @SerializedName("is_active")
    @Expose
    private boolean isActive;

    @SerializedName("price")
    @Expose
    private ComboPrice comboPrice;

    @SerializedName("full_price")
    @Expose
    private Double fullPrice;

    /**
     * These list fields start empty, so a key missing from the JSON leaves an empty list. An
     * explicit JSON null still sets the field to null, which is why some getters below substitute
     * an empty list.
     */
    @SerializedName("combo_availability")
    @Expose
    private ArrayList<ComboAvailability> comboAvailabilityArrayList = new ArrayList<>();

    @SerializedName("combo_item_groups")
    @Expose
    private ArrayList<ComboItemGroups> comboItemGroupsArrayList = new ArrayList<>();

    @SerializedName("combo_price_override")
    @Expose
    private ArrayList<ComboPriceOverride> comboPriceOverrideArrayList = new ArrayList<>();

    @SerializedName("combo_option_override")
    @Expose
    private ArrayList<ComboOptionOverride> comboOptionOverrideArrayList = new ArrayList<>();

    /**
     * Filled from the "products" key, or later filled from the selected combo items by
     * getSelectedProductArrayListForReorder.
     */
    @SerializedName("products")
    @Expose
    private ArrayList<NYProduct> selectedproductArrayList = new ArrayList<>();

    @SerializedName("special_instruction")
    @Expose
    private String special_instruction;
    public NYCombo() {

        selectedproductArrayList = new ArrayList<>();

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A zero byte before comboId,
     * businessId or position means that value was null and no int follows.
     */
    protected NYCombo(Parcel in) {
        if (in.readByte() == 0) {
            comboId = null;
        } else {
            comboId = in.readInt();
        }
        if (in.readByte() == 0) {
            businessId = null;
        } else {
            businessId = in.readInt();
        }
        comboName = in.readString();
        if (in.readByte() == 0) {
            position = null;
        } else {
            position = in.readInt();
        }
        comboImageUrl = in.readString();
        comboDescription = in.readString();
        endTime = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 that writeToParcel stores.
        isActive = in.readByte() != 0;
        // Pairs with writeTypedList in writeToParcel; each element is rebuilt through
        // NYProduct.CREATOR.
        selectedproductArrayList = in.createTypedArrayList(NYProduct.CREATOR);
        special_instruction = in.readString();
    }

    public static final Creator<NYCombo> CREATOR = new Creator<NYCombo>() {
        @Override
        public NYCombo createFromParcel(Parcel in) {
            return new NYCombo(in);
        }

        @Override
        public NYCombo[] newArray(int size) {
            return new NYCombo[size];
        }
    };

    public Integer getComboId() {
        return comboId;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public String getComboName() {
        return comboName;
    }

    public Integer getPosition() {
        return position;
    }

    /**
     * Null becomes "" and surrounding spaces are trimmed, so "  a.png " comes back as "a.png".
     */
    public String getComboImageUrl() {
        if(comboImageUrl==null)
            return "";
        else
            return comboImageUrl.trim();
    }



    public void setComboPrice(ComboPrice comboPrice) {
        this.comboPrice = comboPrice;
    }

    public String getComboDescription() {
        return comboDescription;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getSpecial_instruction() {
        return special_instruction;
    }

    public void setSpecial_instruction(String special_instruction) {
        this.special_instruction = special_instruction;
    }

    public ComboPrice getComboPrice() {
        return comboPrice;
    }

    public Double getFullPrice() {
        return fullPrice;
    }

    public ArrayList<ComboAvailability> getComboAvailabilityArrayList() {
        return comboAvailabilityArrayList;
    }

    /**
     * A null field yields a fresh empty list that is not stored, so anything added to the returned
     * list is lost.
     */
    public ArrayList<ComboItemGroups> getComboItemGroupsArrayList() {
        if (comboItemGroupsArrayList == null)
            return new ArrayList<>();
        else
            return comboItemGroupsArrayList;
    }

    /**
     * Keeps only selected items that have a product, in group order and then item order. Before
     * wrapping each product with its options in a DynamicProduct, it replaces the product's price
     * list with the group's updateValidVariantList result. That change stays on the product object
     * itself.
     */
    public ArrayList<DynamicProduct> getComboSelectedItemsList(){
        ArrayList<DynamicProduct> dynamicProductArrayList = new ArrayList<>();
        for(ComboItemGroups comboItemGroups : comboItemGroupsArrayList){


                for(ComboItems comboItems : comboItemGroups.getComboItemsList()){

                    if(comboItems.isSelected()) {
                        if(comboItems.getProduct()!= null){

                            comboItems.getProduct().setProductPriceList(comboItemGroups.updateValidVariantList(comboItems.getProduct()));
                            dynamicProductArrayList.add(new DynamicProduct(comboItems.getProduct(), comboItems.getProduct().getProductOptions()));
                        }

                    }

                }


        }
        return dynamicProductArrayList;
    }

    /**
     * The stored list is filled only while it is empty. Once it holds products, later changes to
     * item selection no longer affect what this returns. If nothing is selected, it stays empty
     * and is rebuilt on every call.
     */
    public ArrayList<NYProduct> getSelectedProductArrayListForReorder(){
        if(selectedproductArrayList.isEmpty()) {
            for (ComboItemGroups comboItemGroups : comboItemGroupsArrayList) {
                for (ComboItems comboItems : comboItemGroups.getComboItemsList()) {
                    if (comboItems.isSelected()) {
                        selectedproductArrayList.add(comboItems.getProduct());
                    }
                }
            }
        }
        return selectedproductArrayList;
    }

    public ArrayList<NYProduct> getSelectedProductArrayList(){
        return selectedproductArrayList;
    }

    /**
     * A null field returns a fresh, unstored empty list, the same as getComboItemGroupsArrayList.
     */
    public ArrayList<ComboPriceOverride> getComboPriceOverrideArrayList() {
        if(comboPriceOverrideArrayList ==null)
        {
            return new ArrayList<>();
        }
        else
            return comboPriceOverrideArrayList;

    }

    public ArrayList<ComboOptionOverride> getComboOptionOverrideArrayList() {
        return comboOptionOverrideArrayList;
    }

    public void setComboPriceOverrideArrayList(ArrayList<ComboPriceOverride> comboPriceOverrideArrayList) {
        this.comboPriceOverrideArrayList = comboPriceOverrideArrayList;
    }

    /**
     * Returns "" unless the price type exactly matches "money" or "dollar"; contentEquals is
     * case-sensitive. The override text and a space are added in front of the rounded amount only
     * when there is at least one price override and the flag is true. getComboPrice() must not be
     * null here.
     */
    public String getComboPriceString(Context context,Boolean isComboOverrideEnable){
        if(!getComboPrice().getType().contentEquals("money") && !getComboPrice().getType().contentEquals("dollar") ){
            return "";
        }
        else if((!getComboPriceOverrideArrayList().isEmpty() && isComboOverrideEnable))
        {
            return context.getString(R.string.combo_price_override_text)+ " "+Utilities.roundString(getComboPrice().getAmount().toString(),2,2);
        }
        else
            return Utilities.roundString(getComboPrice().getAmount().toString(), 2,2);
    }

    /**
     * The order here must match the Parcel constructor. Each nullable Integer is written as byte 1
     * followed by the int, or as byte 0 alone when null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (comboId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(comboId);
        }
        if (businessId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(businessId);
        }
        dest.writeString(comboName);
        if (position == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(position);
        }
        dest.writeString(comboImageUrl);
        dest.writeString(comboDescription);
        dest.writeString(endTime);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeTypedList(selectedproductArrayList);
        dest.writeString(special_instruction);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
