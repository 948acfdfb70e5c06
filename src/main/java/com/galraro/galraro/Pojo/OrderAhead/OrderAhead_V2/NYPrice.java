/*
 * Represents one price variant of an item, with name, price, unit price and a default flag, read
 * through Gson and passed between components as a Parcelable. The Parcel constructor reads exactly
 * the sequence writeToParcel writes, with a presence byte ahead of each nullable number and a
 * three-state byte for the default flag. toString and fullDebuggerDescription build the same
 * one-line summary.
 */
package com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NYPrice implements Parcelable {

    @SerializedName("variant_id")
    @Expose
    private Integer variantID;

    @SerializedName("name")
    @Expose
    private String variantName;

    @SerializedName("price")
    @Expose
    private Double price;

    @SerializedName("unit_price")
    @Expose
    private Double unitPrice;

    /**
     * Nullable; a null value survives parcelling as its own state, apart from false.
     */
    @SerializedName("is_default")
    @Expose
    private Boolean isDefault;

    public NYPrice() {
    }

    public Integer getVariantID() {
        return variantID;
    }

    public String getVariantName() {
        return variantName;
    }

    /**
     * Unlike NYItem.getItemPrice, returns null when the price is absent rather than 0.0.
     */
    public Double getPrice() {
        return price;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    @Override
    public String toString() {
        // Null fields print as "null"; unit price and the default flag are left out of the
        // summary.
        return "V┄" + variantID + " || " + variantName + " || " + price;
    }

    public String fullDebuggerDescription() {
        return "V┄" + variantID + " || " + variantName + " || " + price;
    }

    /*
     * Parcelable Impl
     * */
    public static final Creator<NYPrice> CREATOR = new Creator<NYPrice>() {
        @Override
        public NYPrice createFromParcel(Parcel in) {
            return new NYPrice(in);
        }

        @Override
        public NYPrice[] newArray(int size) {
            return new NYPrice[size];
        }
    };

    protected NYPrice(Parcel in) {
        if (in.readByte() == 0) {
            variantID = null;
        } else {
            variantID = in.readInt();
        }
        variantName = in.readString();
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readDouble();
        }
        if (in.readByte() == 0) {
            unitPrice = null;
        } else {
            unitPrice = in.readDouble();
        }
        // 0 gives null, 1 gives true and anything else gives false, the reverse of the 0/1/2
        // coding used when writing.
        byte tmpIsDefault = in.readByte();
        isDefault = tmpIsDefault == 0 ? null : tmpIsDefault == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (variantID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(variantID);
        }
        dest.writeString(variantName);
        if (price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(price);
        }
        if (unitPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(unitPrice);
        }
        // Writes 0 for null, 1 for true and 2 for false.
        dest.writeByte((byte) (isDefault == null ? 0 : isDefault ? 1 : 2));
    }
}
