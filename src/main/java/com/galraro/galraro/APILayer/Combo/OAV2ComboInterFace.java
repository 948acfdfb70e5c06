/*
 * Declares Retrofit calls that list a business's combos for an order type, fetch several products
 * by id in one request, and fetch one combo by its path id.
 */
package com.galraro.galraro.APILayer.Combo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OAV2ComboInterFace {
    @GET("https://api.ordering.example/consumer/v2/combos")
    public Call<OAComboData> getCombos(@Query("business_id") Integer businessId,@Query("order_type") String type);
    /**
     * Retrofit repeats the query once per list element, so ids 3 and 7 go out as
     * products[]=3&products[]=7.
     */
    @GET("https://api.ordering.example/consumer/v2/products")
    public Call<GetProductsResponse> getIndividualComboProducts(@Query("business_id") Integer businessId , @Query("products[]") ArrayList<Integer> products);
    @GET("https://api.ordering.example/consumer/v2/combos/{combo_id}")
    public Call<NYIndividualCombo> getCombo(@Path("combo_id") Integer comboId , @Query("business_id") Integer businessId);
}
