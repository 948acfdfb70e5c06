/*
 * Models a selectable menu item filled by Gson, which can nest further items in subItemsList and
 * carry per-variant calorie ranges as NYCalories. Several getters supply defaults instead of null:
 * price, unit price and maximum pick fall back to 0, the image URL to an empty trimmed string, and
 * a missing availability flag to available. The Parcel constructor and writeToParcel mirror each
 * other field by field and recurse through the sub-item and calorie lists using their CREATORs, so
 * a whole item tree travels in one Parcel.
 */
package com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NYItem implements Parcelable {

    @SerializedName(value = "item_id")
    @Expose
    private Integer itemID;

    @SerializedName(value = "parent_id")
    @Expose
    private Integer itemParentID;

    /**
     * Starts empty so a missing sub_items key leaves an empty list rather than null; hasChildItems
     * still guards against null.
     */
    @SerializedName("sub_items")
    @Expose
    private ArrayList<NYItem> subItemsList = new ArrayList<>();

    @SerializedName("product_option_id")
    @Expose
    private Integer productOptionID;

    @SerializedName("name")
    @Expose
    private String itemName;

    @SerializedName("user_description")
    @Expose
    private String itemDescription;

    @SerializedName("position")
    @Expose
    private Integer itemPosition;

    @SerializedName("image_url")
    @Expose
    private String itemImageURL;

    /**
     * Read through getqMax, which turns a missing value into 0.
     */
    @SerializedName("maximum_pick")
    @Expose
    private Integer qMax;

    @SerializedName("price")
    @Expose
    private Double itemPrice;

    @SerializedName("unit_price")
    @Expose
    private Double unitPrice;

    @SerializedName("additional_price")
    @Expose
    private Double additionalPrice;

    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    @SerializedName("variant_id")
    @Expose
    private Integer variantID;

    @SerializedName("count_as")
    @Expose
    private Float countAs;

    @SerializedName("calories")
    @Expose
    private ArrayList<NYCalories> itemCaloriesList = new ArrayList<>();

    /**
     * Nullable; isAvailable() treats null as available, so only an explicit false marks the item
     * unavailable.
     */
    @SerializedName("is_available")
    @Expose
    private Boolean isAvailable;

    /**
     * Three-state: null when absent, which the Parcel format keeps apart from false.
     */
    @SerializedName("is_default")
    @Expose
    private Boolean isDefault;

    public NYItem() {
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * True only for a non-null list with at least one entry.
     */
    public boolean hasChildItems() {
        return subItemsList != null && subItemsList.size() > 0;
    }

    public Integer getqMax() {
        if (qMax != null) {
            return qMax;
        } else {
            return 0;
        }
    }

    public Integer getItemID() {
        return itemID;
    }

    public Integer getItemParentID() {
        return itemParentID;
    }

    public Integer getProductOptionID() {
        return productOptionID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public Integer getItemPosition() {
        return itemPosition;
    }

    /**
     * Returns an empty string for a missing URL and strips surrounding whitespace, so callers can
     * test for emptiness without a null check.
     */
    public String getItemImageURL() {
        return itemImageURL == null ? "" : itemImageURL.trim();
    }

    public Float getCountAs() {
        return countAs;
    }

    /**
     * Returns 0 for an unavailable item whatever the stored quantity; for an available item it
     * returns the stored value, which can be null. getItemQuantity returns the raw value in both
     * cases.
     */
    public Integer getQuantity() {
        if (!isAvailable())
            return 0;
        return quantity;
    }

    public Integer getItemQuantity() {
        return quantity;
    }

    /**
     * A missing price reads as 0.0, so sums over items need no null checks; getAdditionalPrice, by
     * contrast, can return null.
     */
    public Double getItemPrice() {
        if (itemPrice != null)
            return itemPrice;
        return 0.0;
    }

    public Double getUnitPrice() {
        if (unitPrice != null)
            return unitPrice;
        return 0.0;
    }

    public Double getAdditionalPrice() {
        return additionalPrice;
    }

    public Integer getVariantID() {
        return variantID;
    }

    public ArrayList<NYItem> getSubItemsList() {
        return subItemsList;
    }

    /**
     * Hands back a fresh empty list when the field is null, so anything added to that list is not
     * kept on the item.
     */
    public ArrayList<NYCalories> getItemCaloriesList() {
        return this.itemCaloriesList == null ? new ArrayList<NYCalories>() : itemCaloriesList;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    /**
     * A missing is_available flag means available; only an explicit false returns false.
     */
    public boolean isAvailable() {
        if (isAvailable == null) {
            return true;
        }
        return isAvailable;
    }

    /*
     * Parcelable Impl
     * */
    public static final Creator<NYItem> CREATOR = new Creator<NYItem>() {
        @Override
        public NYItem createFromParcel(Parcel in) {
            return new NYItem(in);
        }

        @Override
        public NYItem[] newArray(int size) {
            return new NYItem[size];
        }
    };

    /**
     * Reads fields in the exact order writeToParcel wrote them, with a leading presence byte for
     * each nullable number, 0 meaning null. Nested items are rebuilt recursively through
     * NYItem.CREATOR.
     */
    protected NYItem(Parcel in) {
        if (in.readByte() == 0) {
            itemID = null;
        } else {
            itemID = in.readInt();
        }
        if (in.readByte() == 0) {
            itemParentID = null;
        } else {
            itemParentID = in.readInt();
        }
        if (in.readByte() == 0) {
            productOptionID = null;
        } else {
            productOptionID = in.readInt();
        }
        itemName = in.readString();
        itemDescription = in.readString();
        if (in.readByte() == 0) {
            itemPosition = null;
        } else {
            itemPosition = in.readInt();
        }
        itemImageURL = in.readString();
        if (in.readByte() == 0) {
            countAs = null;
        } else {
            countAs = in.readFloat();
        }
        if (in.readByte() == 0) {
            qMax = null;
        } else {
            qMax = in.readInt();
        }
        if (in.readByte() == 0) {
            quantity = null;
        } else {
            quantity = in.readInt();
        }
        if (in.readByte() == 0) {
            itemPrice = null;
        } else {
            itemPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            unitPrice = null;
        } else {
            unitPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            additionalPrice = null;
        } else {
            additionalPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            variantID = null;
        } else {
            variantID = in.readInt();
        }
        subItemsList = in.createTypedArrayList(NYItem.CREATOR);
        itemCaloriesList = in.createTypedArrayList(NYCalories.CREATOR);
        // Availability was written through isAvailable(), so it always arrives non-null, and a
        // flag that was null before parcelling reads back as true.
        isAvailable = in.readByte() != 0;
        // 0 restores null, 1 gives true and any other byte gives false, matching the 0/1/2 coding
        // in writeToParcel.
        byte tmpIsDefault = in.readByte();
        isDefault = tmpIsDefault == 0 ? null : tmpIsDefault == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (itemID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(itemID);
        }
        if (itemParentID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(itemParentID);
        }
        if (productOptionID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(productOptionID);
        }
        dest.writeString(itemName);
        dest.writeString(itemDescription);
        if (itemPosition == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(itemPosition);
        }
        dest.writeString(itemImageURL);
        if (countAs == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(countAs);
        }
        if (qMax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(qMax);
        }
        if (quantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quantity);
        }
        if (itemPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(itemPrice);
        }
        if (unitPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(unitPrice);
        }
        if (additionalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(additionalPrice);
        }
        if (variantID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(variantID);
        }
        // Each sub-item is written by its own writeToParcel, so the whole tree below this item is
        // flattened into the same Parcel.
        dest.writeTypedList(subItemsList);
        dest.writeTypedList(itemCaloriesList);
        dest.writeByte((byte) (isAvailable() ? 1 : 0));
        // Encodes the three states as 0 for null, 1 for true and 2 for false.
        dest.writeByte((byte) (isDefault == null ? 0 : isDefault ? 1 : 2));
    }
}
