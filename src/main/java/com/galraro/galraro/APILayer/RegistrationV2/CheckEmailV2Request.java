/*
 * Gson request body for the email availability check, sending the email and a source value under
 * the keys shown.
 */
package com.galraro.galraro.APILayer.RegistrationV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckEmailV2Request {

    @SerializedName("email") @Expose
    private String email;

    @SerializedName("source") @Expose
    private String source;

    public CheckEmailV2Request(String email, String source) {
        this.email = email;
        this.source = source;
    }

}
