/*
 * Request body carrying a payment code, serialized by Gson under payment_code; the no-argument
 * constructor leaves it null so it can be set later.
 */
package com.galraro.galraro.APILayer.PaymentCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCodeRequest {
    @Expose
    @SerializedName("payment_code")
    private String paymentCode;

    public PaymentCodeRequest() {
    }

    public PaymentCodeRequest(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }


}
