/*
 * Retrofit endpoint that sends the password-change JSON body as a PATCH and returns the response
 * untyped, as Object.
 */
package com.galraro.galraro.APILayer.ChangePassword;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PATCH;

public interface PasswordsInterface {
    @PATCH("https://api.shop.example/consumer/v2/customer/password")
    public Call<Object> changePassword(@Body JsonObject entireRequest);

}
