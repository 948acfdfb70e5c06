/*
 * Declares a Retrofit POST call that sends an SMS confirmation code as the JSON body and parses a
 * login-style response.
 */
package com.galraro.galraro.APILayer.SmsVerification;

import com.galraro.galraro.APILayer.LoginV2.LoginV2Response;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**Contains the interfaces used for Sms verification.*/
public interface SmsVerifyInterface {

    public static final String SMS_CONFIRMATION_REQUEST = "SMS_CONFIRMATION_REQUEST";

    /**
     * An absolute URL here replaces any Retrofit base URL for this call.
     */
    @POST("https://api.vendor.example/consumer/v2/registration/phone/confirmation")
    Call<LoginV2Response> verifySMSV2(@Body SmsVerifyV2Request smsVerifyV2Request);
}
