/*
 * Retrofit service for the menu and product lookups; each method returns a Call that the caller
 * must execute or enqueue to send the request. The menu calls use paths relative to the client's
 * base URL, while the product calls give an absolute URL, which Retrofit uses in place of the base
 * URL. Most responses are typed as Object, which leaves the body's structure to the caller.
 */
package com.galraro.galraro.APILayer.OrderAheadV2;

import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OAV2Interface {

    String OAV2_VALIDATE_CART = "OAV2_VALIDATE_CART";

    String OAV2_VALIDATE_CART_NETWORK_FAILURE = "OAV2_VALIDATE_CART_NETWORK_FAILURE";

    @GET("menu")
    Call<Object> getMenu(@Query("business_id") Integer businessID,
                         @Query("order_type") String orderType,
                         @Query("order_datetime") String scheduledTime);

    @GET("menu")
    Call<Object> getMenuWithTags(@Query("business_id") Integer businessID,
                                 @Query("tags") String tags);

    /**
     * Retrofit leaves out any query parameter passed as null, so optional ones such as variant_id
     * can be skipped.
     */
    @GET("https://api.ordering.example/consumer/v2/products/{product_id}")
    Call<OAProductData> getProduct(@Path("product_id") Integer productID,
                                   @Query("business_id") Integer businessID,
                                   @Query("include") String include,
                                   @Query("variant_id") Integer variant_id,
                                   @Query("default_customization") Boolean defaultkey);

    @GET("https://api.ordering.example/consumer/v2/products")
    Call<Object> getProducts(@Query("business_id") Integer businessID,
                             @Query("include") String include,
                             @Query("variant_id") Integer variant_id);

}
