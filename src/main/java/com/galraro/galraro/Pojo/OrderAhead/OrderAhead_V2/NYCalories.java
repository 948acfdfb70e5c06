/*
 * Holds one variant's calorie range as read from JSON through Gson, and carries it between Android
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: variant id, minimum, maximum, then unit. averageCalories turns the
 * range into a single midpoint.
 */
package com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NYCalories implements Parcelable {

    /**
     * Variant this calorie range belongs to; stays null when the JSON omits it, and that null
     * survives parcelling.
     */
    @SerializedName("variant_id")
    @Expose
    private Integer variantID;

    @SerializedName("min_calories")
    @Expose
    private Double min_calories;

    @SerializedName("max_calories")
    @Expose
    private Double max_calories;

    @SerializedName("calories_unit")
    @Expose
    private String caloriesUnit;

    public NYCalories() {
    }

    public Integer getVariantID() {
        return variantID;
    }

    public Double getMin_calories() {
        return min_calories;
    }

    public Double getMax_calories() {
        return max_calories;
    }

    public String getCaloriesUnit() {
        return caloriesUnit;
    }

    public void setCaloriesUnit(String caloriesUnit) {
        this.caloriesUnit = caloriesUnit;
    }

    /*
    * Parcelable Impl
    * */
    public static final Creator<NYCalories> CREATOR = new Creator<NYCalories>() {
        @Override
        public NYCalories createFromParcel(Parcel in) {
            return new NYCalories(in);
        }

        @Override
        public NYCalories[] newArray(int size) {
            return new NYCalories[size];
        }
    };

    /**
     * Each boxed number is preceded by a presence byte: 0 means null with no value following,
     * anything else means the value follows. Changing the order here without changing
     * writeToParcel the same way misreads every later field.
     */
    protected NYCalories(Parcel in) {
        if (in.readByte() == 0) {
            variantID = null;
        } else {
            variantID = in.readInt();
        }
        if (in.readByte() == 0) {
            min_calories = null;
        } else {
            min_calories = in.readDouble();
        }
        if (in.readByte() == 0) {
            max_calories = null;
        } else {
            max_calories = in.readDouble();
        }
        caloriesUnit = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a 0 byte for a null number and a 1 byte followed by the value otherwise, so
     * min_calories and max_calories can come back as null rather than 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (variantID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(variantID);
        }
        if (min_calories == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(min_calories);
        }
        if (max_calories == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(max_calories);
        }
        dest.writeString(caloriesUnit);
    }

    /**
     * A missing bound counts as 0, so min 200 and max null give (200 + 0) / 2 = 100, and both null
     * give 0.0; the result is never null.
     */
    public Double averageCalories() {
        double min = min_calories==null?0.0:min_calories;
        double max = max_calories==null?0.0:max_calories;
        return (min+max)/2.0d;
    }

}
