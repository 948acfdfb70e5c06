/*
 * Declares the Retrofit calls for loyalty: two GETs on the same absolute loyalty URL, one of which
 * adds a business_id query parameter, and one GET for loyalty history. Each returns a Call that
 * the caller must enqueue or execute.
 */
package com.galraro.galraro.APILayer.Loyalty;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoyaltyInterface {

    @GET("https://api.vendor.example/consumer/v2/customer/loyalty")
    Call<LoyaltyModelData> getLoyalty();

    @GET("https://api.vendor.example/consumer/v2/customer/loyalty")
    Call<LoyaltyModelData> getLoyaltyBasedOnBusinessId(@Query("business_id") Integer business_id);

    @GET("https://api.vendor.example/consumer/v2/customers/loyalty/history")
    Call<LoyaltyHistoryData> getLoyaltyHistory();

}
