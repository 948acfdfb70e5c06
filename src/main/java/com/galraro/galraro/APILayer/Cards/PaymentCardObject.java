/*
 * Models one saved payment method as Gson parses it from the payment-methods response, with the
 * card details nested under details. It can travel between Android components as a Parcelable, be
 * turned back into a request JSON object, produce a display label, or be converted to the newer
 * PaymentCard model. Only the id, preference and type cross a parcel, so the label and details
 * helpers need an instance that kept its details.
 */
package com.galraro.galraro.APILayer.Cards;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.model.payment.PaymentCard;
import com.galraro.galraroK.model.payment.PaymentCardDetails;

public class PaymentCardObject implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("is_preferred")
    @Expose
    private Boolean isPreferred;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("details")
    @Expose
    private PaymentDetails details;

    /**
     * Leaves id and isPreferred null, so sendPaymentMethodDetails omits both keys.
     */
    public PaymentCardObject(String type, PaymentDetails cardDetails) {

        this.type = type;
        this.details = cardDetails;
    }

    /**
     * Reads in the exact order writeToParcel writes: a presence byte and the id, then the
     * preference byte, then the type. details is not read, so it stays null.
     */
    protected PaymentCardObject(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        byte tmpIsPreferred = in.readByte();
        // Any byte other than 0 or 1 reads as false.
        isPreferred = tmpIsPreferred == 0 ? null : tmpIsPreferred == 1;
        type = in.readString();

    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * A missing preference reads as false.
     */
    public Boolean getIsPreferred() {
        return isPreferred != null ? isPreferred : Boolean.FALSE;
    }

    public void setIsPreferred(Boolean isPreferred) {
        this.isPreferred = isPreferred;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PaymentDetails getDetails() {
        return details;
    }

    public void setDetails(PaymentDetails details) {
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (id == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(id);
        }
        // Packs the nullable Boolean into one byte: 0 for null, 1 for true, 2 for false.
        parcel.writeByte((byte) (isPreferred == null ? 0 : isPreferred ? 1 : 2));
        parcel.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentCardObject> CREATOR = new Creator<PaymentCardObject>() {
        @Override
        public PaymentCardObject createFromParcel(Parcel in) {
            return new PaymentCardObject(in);
        }

        @Override
        public PaymentCardObject[] newArray(int size) {
            return new PaymentCardObject[size];
        }
    };

    public JsonObject sendPaymentMethodDetails() {
        final GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        final Gson gson = builder.create();
        final String s = gson.toJson(this, PaymentCardObject.class);
        return (JsonObject) new JsonParser().parse(s);
    }

    /**
     * Builds a label such as the VISA string, two spaces, six asterisks, two spaces, then 4242.
     * The card type is tested first, then the type field for paypal and gift_card, and any other
     * combination returns an empty string. details and its card type must be non-null.
     */
    public String getCardTypeAndLastFourDigitString(Context context) {
        if (details.getCardType().equalsIgnoreCase("visa")) {
            return context.getString(R.string.VISA) + space() + prefix() + space() + details.getLastFour();
        } else if (details.getCardType().equalsIgnoreCase("mastercard")) {
            return context.getString(R.string.MASTER) + space() + prefix() + space() + details.getLastFour();
        } else if (details.getCardType().equalsIgnoreCase("amex")) {
            return context.getString(R.string.AMEX) + space() + prefix() + space() + details.getLastFour();
        } else if (type.equalsIgnoreCase("paypal")) {
            return context.getString(R.string.PAYPAL) + space() + prefix() + space() + details.getLastFour();
        } else if (type.equalsIgnoreCase("gift_card")) {
            return context.getString(R.string.GIFTCARD) + space() + prefix() + space() + details.getLastFour();
        }
        else {
            return "";
        }
    }

    public String getLastFour() {
        return details != null ? details.getLastFour() : "";
    }
    public String getCardType() {
        return details != null ? details.getCardType() : "";
    }
    public String getExpiryDate() {
        return details != null ? details.getExpiryDate() : "";
    }
    /**
     * The same card as the newer payment model the payment sheets take. A missing id reads as 0,
     * missing digits or card type as empty strings.
     */
    public PaymentCard toPaymentCard() {
        String balance = details != null ? details.getBalance() : null;
        String email = details != null ? details.getEmail() : null;
        // getLastFour and getCardType guard only against missing details, so a null value inside
        // details is turned into an empty string here.
        String lastFour = getLastFour() != null ? getLastFour() : "";
        String cardType = getCardType() != null ? getCardType() : "";
        return new PaymentCard(id != null ? id : 0, getIsPreferred(), type,
                new PaymentCardDetails(lastFour, cardType, getExpiryDate(), balance, email, null));
    }

    private String prefix() {

        return "******";
    }

    private String space(){
        return "  ";
    }
}
