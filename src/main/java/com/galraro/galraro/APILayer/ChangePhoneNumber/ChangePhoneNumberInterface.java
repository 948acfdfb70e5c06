/*
 * Retrofit endpoint that PATCHes a JSON body to change the registered phone number and parses the
 * reply into CommonResponseModel.
 */
package com.galraro.galraro.APILayer.ChangePhoneNumber;

import com.google.gson.JsonObject;
import com.galraro.galraro.Pojo.CommonResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PATCH;

public interface ChangePhoneNumberInterface {
    @PATCH("https://api.shop.example/consumer/v2/registration/phone")
    public Call<CommonResponseModel> changePhoneNumber(@Body JsonObject changePhoneNumber);

}
