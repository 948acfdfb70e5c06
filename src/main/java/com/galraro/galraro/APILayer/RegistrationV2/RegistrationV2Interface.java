/*
 * Retrofit declarations for the two v2 registration POST calls, together with the string tags used
 * to label their EventBus events.
 */
package com.galraro.galraro.APILayer.RegistrationV2;

import com.galraro.galraro.APILayer.LoginV2.LoginV2Response;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegistrationV2Interface {

    String REGISTER_V2_REQUEST = "REGISTER_V2_REQUEST";
    String CHECK_EMAIL_V2_REQUEST = "CHECK_EMAIL_V2_REQUEST";
    /**
     * Marks a successful check made for a Facebook email, so subscribers can send it down the
     * Facebook log-in path.
     */
    String CHECK_FB_EMAIL_V2_REQUEST = "CHECK_FB_EMAIL_V2_REQUEST";

    @POST("https://api.payvendor.example/consumer/v2/registration/email/availability")
    Call<CheckEmailV2Response> checkUserEmailV2(@Body CheckEmailV2Request checkEmailV2Request);

    @POST("https://api.payvendor.example/consumer/v2/registration")
    Call<LoginV2Response> registerV2Customer(@Body RegistrationV2Request registerV2Request);
}
