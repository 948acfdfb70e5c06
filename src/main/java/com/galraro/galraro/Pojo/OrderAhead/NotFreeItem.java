/*
 * Value object holding parent id, item id, quantity and extra price. Each field is marked @Expose
 * for Gson, and the object can travel through an Android Parcel by a flag-then-value layout that
 * writeToParcel and the Parcel constructor must keep in step.
 */
package com.galraro.galraro.Pojo.OrderAhead;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class NotFreeItem implements Parcelable {
    @Expose
    private Integer parentId;
    @Expose
    private Integer itemId;
    @Expose
    private Float quantity;
    @Expose
    private Double extraPrice;

    /**
     * A null extraPrice becomes 0.0, so objects built here always return a non-null price; other
     * fields may stay null.
     */
    public NotFreeItem(Integer parentId, Integer itemId, Float quantity, Double extraPrice) {
        this.parentId = parentId;
        this.itemId = itemId;
        this.quantity = quantity;

        if (extraPrice == null) {
            this.extraPrice = (double) 0;
        } else {
            this.extraPrice = extraPrice;
        }
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<NotFreeItem> CREATOR = new Creator<NotFreeItem>() {
        @Override
        public NotFreeItem createFromParcel(Parcel in) {
            return new NotFreeItem(in);
        }

        @Override
        public NotFreeItem[] newArray(int size) {
            return new NotFreeItem[size];
        }
    };

    public Integer getItemId() {
        return itemId;
    }

    public Float getQuantity() {
        return quantity;
    }

    public Double getExtraPrice() {
        return extraPrice;
    }

    public Integer getParentId() {
        return parentId;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written as a byte, 0 for null and 1 for present, followed by the value
        // only when present. The order parentId, itemId, quantity, extraPrice must match the
        // Parcel constructor.
        if (parentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(parentId);
        }
        if (itemId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(itemId);
        }
        if (quantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(quantity);
        }
        if (extraPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(extraPrice);
        }
    }

    /**
     * Reads the flags and values in the order writeToParcel wrote them. Unlike the public
     * constructor, a 0 flag restores extraPrice as null instead of 0.0.
     */
    protected NotFreeItem(Parcel in) {
        if (in.readByte() == 0) {
            parentId = null;
        } else {
            parentId = in.readInt();
        }
        if (in.readByte() == 0) {
            itemId = null;
        } else {
            itemId = in.readInt();
        }
        if (in.readByte() == 0) {
            quantity = null;
        } else {
            quantity = in.readFloat();
        }
        if (in.readByte() == 0) {
            extraPrice = null;
        } else {
            extraPrice = in.readDouble();
        }
    }

}
