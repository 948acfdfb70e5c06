/*
 * Declares the three favourite-product requests and the string tags that mark their results on the
 * EventBus.
 */
package com.galraro.galraro.APILayer.Favourite;

import com.galraro.galraro.Pojo.OrderAhead.Favourite.FavouriteProduct;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OAV2FavouriteInterface {

    /**
     * These constants are event tags compared with equals, not request paths.
     */
    String GET_FAVOURITE_PRODUCTS_REQUEST="GET_FAVOURITE_PRODUCTS_REQUEST";
    String CREATE_FAVOURITE_PRODUCTS_REQUEST = "CREATE_FAVOURITE_PRODUCTS_REQUEST";
    String DELETE_FAVOURITE_PRODUCT_REQUEST="DELETE_FAVOURITE_PRODUCT_REQUEST";
    /**
     * This path is relative and resolves against the Retrofit base URL, while the POST and DELETE
     * below use absolute URLs that Retrofit sends as written.
     */
    @GET("consumer/v2/favourite-products")
    Call<GetFavProductsResponse> getFavouriteProducts();

    @POST("https://api.ordering.example/consumer/v2/favourite-products")
    Call<favResponse> createFavouriteProduct(@Body FavouriteProduct product);

    @DELETE("https://api.ordering.example/consumer/v2/favourite-products/{favourite_id}")
    Call<Void> deleteFavouriteProduct(@Path("favourite_id") int id);
}
