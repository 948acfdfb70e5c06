/*
 * Declares Retrofit calls to list, create, update and delete the customer's saved addresses. Each
 * method only builds a Call, which sends nothing until it is executed or enqueued. The absolute
 * URLs in the annotations take the place of any base URL.
 */
package com.galraro.galraro.APILayer.Addresses;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AddressesInterface {

    @GET("https://api.payments.example/consumer/v2/customer/addresses")
    Call<GetAddressesData> getAddresses();

    @POST("https://api.payments.example/consumer/v2/customer/addresses")
    Call<Object> createAddress(@Body JsonObject object);

    @PATCH("https://api.payments.example/consumer/v2/customer/addresses/{customer_address_id}")
    Call<Object> updateAddress(@Path(value = "customer_address_id") Integer customer_address_id, @Body JsonObject object);

    @DELETE("https://api.payments.example/consumer/v2/customer/addresses/{customer_address_id}")
    Call<Object> deleteAddress(@Path(value = "customer_address_id") Integer customer_address_id);

}
