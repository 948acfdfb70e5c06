/*
 * Gson model for a QR code response holding a pattern, a loyalty pattern, a payment code, an order
 * ID and an error message.
 */
package com.galraro.galraro.APILayer.PaymentCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QRCode {
    @Expose
    @SerializedName("pattern")
    private String pattern;

    @Expose
    @SerializedName("loyalty_pattern")
    private String loyaltyPattern;

    @Expose
    @SerializedName("payment_code")
    private String paymentCode;

    @Expose
    @SerializedName("order_id")
    private String orderID;

    @Expose
    @SerializedName("error_message")
    private String errorMessage;

    /**
     * These string getters return empty strings instead of null for missing keys, so callers can
     * use them without null checks; getErrorMessage is the exception and can return null.
     */
    public String getPattern() {
        return pattern==null ? "" : pattern;
    }

    public String getLoyaltyPattern() {
        return loyaltyPattern==null ? "" : loyaltyPattern;
    }

    public String getPaymentCode() {
        return paymentCode==null ? "" : paymentCode;
    }

    public String getOrderID() {
        return orderID==null ? "" : orderID;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
