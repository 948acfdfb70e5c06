/*
 * Value model passed between screens as a Parcelable and readable by Gson. Every field is
 * nullable, so the parcel form writes a presence byte in front of each value. The parcel
 * constructor must read the fields back in the same order writeToParcel writes them.
 */
package com.galraro.galraro.Pojo.OrderAhead;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * The part of an item's selection that the option's included allowance covers, with the item's
 * price, so that the customization price can take the free share off again. The twin of
 * NotFreeItem, passed between screens as a Parcelable.
 */
public class FreeItem implements Parcelable {
    @Expose
    private Integer parentId;
    @Expose
    private Integer itemId;
    @Expose
    private Float quantity;
    @Expose
    private Double price;

    public FreeItem(Integer parentId, Integer itemId, Float quantity, Double price) {
        this.parentId = parentId;
        this.itemId = itemId;
        this.quantity = quantity;
        this.price = price;
    }

    /**
     * The Parcelable contract needs this static CREATOR to rebuild objects; it hands the parcel to
     * the protected constructor.
     */
    public static final Creator<FreeItem> CREATOR = new Creator<FreeItem>() {
        @Override
        public FreeItem createFromParcel(Parcel in) {
            return new FreeItem(in);
        }

        @Override
        public FreeItem[] newArray(int size) {
            return new FreeItem[size];
        }
    };

    public Integer getParentId() {
        return parentId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public Float getQuantity() {
        return quantity;
    }

    /** The price of one unit of the item; null when the item has none. */
    public Double getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /** Each field is a presence byte (0 null, 1 present) and then its value. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: parentId 7, itemId null, quantity 1.5, price null writes byte 1, int 7, byte 0,
        // byte 1, float 1.5, byte 0.
        dest.writeByte((byte) (parentId == null ? 0 : 1));
        if (parentId != null) dest.writeInt(parentId);
        dest.writeByte((byte) (itemId == null ? 0 : 1));
        if (itemId != null) dest.writeInt(itemId);
        dest.writeByte((byte) (quantity == null ? 0 : 1));
        if (quantity != null) dest.writeFloat(quantity);
        dest.writeByte((byte) (price == null ? 0 : 1));
        if (price != null) dest.writeDouble(price);
    }

    /**
     * Reads in exactly the write order; a swapped line would read one field's bytes as another's.
     * With the example above, itemId and price come back null.
     */
    protected FreeItem(Parcel in) {
        parentId = in.readByte() == 0 ? null : in.readInt();
        itemId = in.readByte() == 0 ? null : in.readInt();
        quantity = in.readByte() == 0 ? null : in.readFloat();
        price = in.readByte() == 0 ? null : in.readDouble();
    }
}
