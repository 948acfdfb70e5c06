/*
 * Retrofit declaration for the up-sell GET request: business_id goes into the query string, and
 * the absolute URL overrides any base URL.
 */
package com.galraro.galraro.APILayer.ProductUpSell;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OAV2ProductUpSellInterface {

    @GET("https://api.payvendor.example/consumer/v2/product-upsell")
    Call<ProductUpSellResponse> getProductUpSell(@Query("business_id") Integer business_id);

}
