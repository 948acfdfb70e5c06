/*
 * Gson fills message from the body's "message" key; @Expose keeps it when Gson is set to skip
 * fields without that annotation.
 */
package com.galraro.galraro.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a coupon code applied from the account screen.
 */
public class AccountPromoCodeResponse {
    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
