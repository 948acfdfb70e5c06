/*
 * Wraps the list of saved payment methods read from the data key, plus an error text set through
 * its own constructor.
 */
package com.galraro.galraro.APILayer.Cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentData implements Parcelable {

    @SerializedName("data")
    @Expose
    private List<PaymentCardObject> data = null;
    /**
     * Carries no Gson annotations, so a Gson with the Expose filter never fills it.
     */
    private String error;

    public PaymentData(String error) {
        this.error = error;
    }

    public PaymentData(List<PaymentCardObject> data) {
        this.data = data;
    }

    /**
     * Nothing is written to or read from the parcel, so a copy rebuilt from one has null data and
     * a null error.
     */
    protected PaymentData(Parcel in) {
    }

    public List<PaymentCardObject> getData() {
        return data;
    }

    public void setData(List<PaymentCardObject> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static final Creator<PaymentData> CREATOR = new Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel in) {
            return new PaymentData(in);
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };

}
