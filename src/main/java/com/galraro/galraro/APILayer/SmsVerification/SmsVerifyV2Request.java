/*
 * Request body for SMS confirmation; Gson writes its one field under the JSON key "sms_code".
 */
package com.galraro.galraro.APILayer.SmsVerification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**Model defines Sms verify request object.*/
public class SmsVerifyV2Request {

    @SerializedName("sms_code")
    @Expose
    private String sms_code;

    public SmsVerifyV2Request(String sms_code) {
        this.sms_code = sms_code;
    }
}
