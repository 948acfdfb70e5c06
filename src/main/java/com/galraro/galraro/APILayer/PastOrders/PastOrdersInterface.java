/*
 * Retrofit definition of the GET request for past orders; the constant tags bus events so that
 * subscribers can recognise this request's results.
 */
package com.galraro.galraro.APILayer.PastOrders;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PastOrdersInterface {
    String GET_PAST_ORDER_REQUEST = "GET_PAST_ORDER_REQUEST";
    @GET("https://api.mealorders.example/consumer/v2/orders")
    Call<OAV2_PastOrders_Response> getPastOrders();
}
