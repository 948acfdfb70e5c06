/*
 * Holds card and payment fields mapped to JSON keys for Gson, and implements Parcelable so an
 * instance can be passed between Android components. Each public constructor fills only the fields
 * one request shape needs and leaves the rest null, while Gson and the Parcel constructor can fill
 * any of the sixteen fields. writeToParcel and the Parcel constructor must use the same field
 * order for a round trip to work.
 */
package com.galraro.galraro.APILayer.Cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetails implements Parcelable {
    @Expose

    @SerializedName("last_four") private String lastFour;
    @Expose

    @SerializedName("card_type") private String cardType;

    @Expose

    @SerializedName("expiry_date") private String expiryDate;

    @Expose

    @SerializedName("balance") private String balance;

    @Expose

    @SerializedName("email") private String email;

    @Expose

    @SerializedName("cvv") private String cvv;

    @Expose

    @SerializedName("card_number") private String cardNumber;
    @Expose

    @SerializedName("cardholder_name") private String cardholder_name;

    @Expose

    @SerializedName("enckey") private String enckey;

    @Expose

    @SerializedName("payload") private String payload;

    @Expose

    @SerializedName("callid") private String callid;
    @Expose

    @SerializedName("pin") private String pin;
    @Expose

    @SerializedName("code") private String code;
    @Expose

    @SerializedName("postal_code") private String postalCode;
    @Expose

    @SerializedName("street_number") private String streetNumber;
    @Expose

    @SerializedName("street_name") private String streetName;


    /**
     * Card entry with billing address; pin, code, balance and the encrypted trio stay null. The
     * parameter list puts streetNumber before streetName.
     */
    public PaymentDetails(String cardNumber, String cvv, String expiryDate, String cardholder_name,
                   String postalCode, String streetNumber, String streetName) {
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.expiryDate = expiryDate;
        this.cardholder_name = cardholder_name;
        this.postalCode = postalCode;
        this.streetName = streetName;
        this.streetNumber = streetNumber;
    }


    /**
     * Carries an encrypted payload with its key and call identifier; every card field stays null.
     */
    public PaymentDetails(String enckey, String payload, String callid) {
        this.enckey = enckey;
        this.payload = payload;
        this.callid = callid;
    }

    public PaymentDetails(String cardNumber, String pin) {
        this.cardNumber = cardNumber;
        this.pin = pin;
    }

    /**
     * Sets only code; all other fields stay null.
     */
    public PaymentDetails(String code) {
        this.code = code;
    }

    /**
     * Reads sixteen strings in exactly the order writeToParcel writes them; a new field must go at
     * the same position in both, otherwise every later value lands in the wrong field.
     */
    protected PaymentDetails(Parcel in) {
        this.lastFour = in.readString();
        this.cardType = in.readString();
        this.expiryDate = in.readString();
        this.balance = in.readString();
        this.email = in.readString();
        this.cvv = in.readString();
        this.cardNumber = in.readString();
        this.cardholder_name = in.readString();
        this.enckey = in.readString();
        this.payload = in.readString();
        this.callid = in.readString();
        this.pin = in.readString();
        this.code = in.readString();
        this.postalCode = in.readString();
        this.streetNumber = in.readString();
        this.streetName = in.readString();
    }

    /**
     * The first three getters turn null into "", so callers can display them without a null check;
     * the getters for postal code, balance and email return null unchanged.
     */
    public String getLastFour() {
        return lastFour == null ? "" : lastFour;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public String getCardType() {
        return cardType == null ? "" : cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getExpiryDate() {
        return expiryDate == null ? "" : expiryDate;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Flags are ignored; writeString accepts null, so fields a constructor left unset come back as
     * null after a round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.lastFour);
        parcel.writeString(this.cardType);
        parcel.writeString(this.expiryDate);
        parcel.writeString(this.balance);
        parcel.writeString(this.email);
        parcel.writeString(this.cvv);
        parcel.writeString(this.cardNumber);
        parcel.writeString(this.cardholder_name);
        parcel.writeString(this.enckey);
        parcel.writeString(this.payload);
        parcel.writeString(this.callid);
        parcel.writeString(this.pin);
        parcel.writeString(this.code);
        parcel.writeString(this.postalCode);
        parcel.writeString(this.streetNumber);
        parcel.writeString(this.streetName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances, so its name and
     * signature must stay as they are.
     */
    public static final Creator<PaymentDetails> CREATOR = new Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel in) {
            return new PaymentDetails(in);
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };
}
