/*
 * Retrofit declaration of the loyalty-account POST. It sends the request JSON as the body and
 * decodes the reply as a CommonResponseModel; the absolute URL in @POST takes the place of the
 * Retrofit base URL.
 */
package com.galraro.galraro.APILayer.GivexLoyalty;

import com.google.gson.JsonObject;
import com.galraro.galraro.Pojo.CommonResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GivexLoyaltyInterface {
    @POST("https://api.payments.example/consumer/v2/customer/loyalty")
    Call<CommonResponseModel> addExternalLoyaltyAccount(@Body JsonObject jsonObject);
}
