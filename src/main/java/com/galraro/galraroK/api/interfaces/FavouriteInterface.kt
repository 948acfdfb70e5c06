/*
 * Declares calls that create, delete and list favourite products. Listing uses a relative path
 * resolved against the Retrofit base URL, while the others use absolute URLs.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraro.Pojo.OrderAhead.Favourite.FavouriteProduct
import com.galraro.galraroK.model.favourite.CreateFavouriteProductResponse
import com.galraro.galraroK.model.favourite.GetFavouriteProductsResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FavouriteInterface {
    @POST("https://api.brand.example/consumer/v2/favourite-products")
    suspend fun createFavouriteProductAsync(
        @Body body: FavouriteProduct
    ): Response<CreateFavouriteProductResponse>

    /**
     * Unlike the other calls, this one is not suspend: it returns a Call that the caller must
     * execute or enqueue. favouriteId fills the path, so 7 gives favourite-products/7.
     */
    @DELETE("https://api.brand.example/consumer/v2/favourite-products/{favourite_id}")
    fun deleteFavouriteProductAsync(
        @Path("favourite_id") favouriteId: Int
        ): Call<retrofit2.Response<ResponseBody?>?>?

    @GET("favourite-products")
    suspend fun getFavouriteProductsAsync(): Response<GetFavouriteProductsResponse>
}
