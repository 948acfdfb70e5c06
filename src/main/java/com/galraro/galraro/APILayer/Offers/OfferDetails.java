/*
 * Carries an offer's pricing and discount terms, filled from JSON by Gson and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel form one format and
 * must agree field by field: two strings, a presence byte then an int for points cost, the
 * discount type, a three-state byte for applyMultiple, presence bytes before days available, max
 * discount and total amount, and finally the loyalty tier list.
 */
package com.galraro.galraro.APILayer.Offers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OfferDetails implements Parcelable {

    @Expose
    @SerializedName("discount")
    private String discount;

    @Expose
    @SerializedName("sort_price")
    private String sortPrice;

    @Expose
    @SerializedName("points_cost")
    private Integer pointsCost;

    @Expose
    @SerializedName("discount_type")
    private String discountType;

    @Expose
    @SerializedName("apply_multiple")
    private Boolean applyMultiple;

    @Expose
    @SerializedName("loyalty_tier")
    private ArrayList<Integer> loyaltyTier = new ArrayList<>();

    @Expose
    @SerializedName("days_available")
    private Integer daysAvailable;

    @Expose
    @SerializedName("max_discount")
    private Double maxDiscount;

    @Expose
    @SerializedName("total_amount")
    private Double totalAmount;

    /**
     * Reads exactly the sequence writeToParcel writes; each nullable number is preceded by a
     * presence byte, where 0 means null and nothing further was written for that field.
     */
    protected OfferDetails(Parcel in) {
        discount = in.readString();
        sortPrice = in.readString();
        if (in.readByte() == 0) {
            pointsCost = null;
        } else {
            pointsCost = in.readInt();
        }
        discountType = in.readString();
        // 0 = null, 1 = true, 2 = false, matching writeToParcel
        byte applyMultipleByte = in.readByte();
        applyMultiple = applyMultipleByte == 0 ? null : applyMultipleByte == 1;
        if (in.readByte() == 0) {
            daysAvailable = null;
        } else {
            daysAvailable = in.readInt();
        }
        if (in.readByte() == 0) {
            maxDiscount = null;
        } else {
            maxDiscount = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalAmount = null;
        } else {
            totalAmount = in.readDouble();
        }
        // readList adds into the given list, so a fresh list is created first; the Integer class
        // loader lets the boxed elements be unmarshalled.
        loyaltyTier = new ArrayList<>();
        in.readList(loyaltyTier, Integer.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<OfferDetails> CREATOR = new Creator<OfferDetails>() {
        @Override
        public OfferDetails createFromParcel(Parcel in) {
            return new OfferDetails(in);
        }

        @Override
        public OfferDetails[] newArray(int size) {
            return new OfferDetails[size];
        }
    };

    public String getSortPrice() {
        return sortPrice;
    }

    public void setSortPrice(String sortPrice) {
        this.sortPrice = sortPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public Integer getPointsCost() {
        return pointsCost;
    }

    public void setPointsCost(Integer pointsCost) {
        this.pointsCost = pointsCost;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public Boolean getApplyMultiple() {
        return applyMultiple;
    }

    public void setApplyMultiple(Boolean applyMultiple) {
        this.applyMultiple = applyMultiple;
    }

    public ArrayList<Integer> getLoyaltyTier() {
        return loyaltyTier;
    }

    public void setLoyaltyTier(ArrayList<Integer> loyaltyTier) {
        this.loyaltyTier = loyaltyTier;
    }

    public Integer getDaysAvailable() {
        return daysAvailable;
    }

    public void setDaysAvailable(Integer daysAvailable) {
        this.daysAvailable = daysAvailable;
    }

    public Double getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(Double maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(discount);
        dest.writeString(sortPrice);
        // A present value is written as byte 1 followed by the int, and null as byte 0 alone; the
        // constructor checks that byte before deciding whether to read the int.
        if (pointsCost == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(pointsCost);
        }
        dest.writeString(discountType);
        // Packs the nullable Boolean into one byte so that null survives the round trip; for
        // example, false writes 2 and reads back as false rather than null.
        dest.writeByte((byte) (applyMultiple == null ? 0 : applyMultiple ? 1 : 2));
        if (daysAvailable == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(daysAvailable);
        }
        if (maxDiscount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(maxDiscount);
        }
        if (totalAmount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(totalAmount);
        }
        // Written last because the constructor reads the list last; a new field must be added at
        // the same position in both methods, or every later read shifts.
        dest.writeList(loyaltyTier);
    }
}
