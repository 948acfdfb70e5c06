/*
 * Reading and creating favourites are suspend calls that return the Retrofit Response. Deleting
 * instead returns a Call that has not run yet.
 */
package com.galraro.galraroK.repository.favourite

import com.galraro.galraro.Pojo.OrderAhead.Favourite.FavouriteProduct
import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.model.favourite.CreateFavouriteProductResponse
import com.galraro.galraroK.model.favourite.GetFavouriteProductsResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Pass-through to the favourite products service. The delete call is a plain Retrofit Call that the
 * caller awaits itself.
 */
object FavouriteProductRepository {
    suspend fun getFavouriteProductsAsync(): Response<GetFavouriteProductsResponse> {
        return ApiFactory.favouriteProductService.getFavouriteProductsAsync()
    }

    suspend fun createFavouriteProductAsync(favouriteProduct: FavouriteProduct): Response<CreateFavouriteProductResponse> {
        return ApiFactory.favouriteProductService.createFavouriteProductAsync(favouriteProduct)
    }

    /**
     * Not suspend: no request goes out until the caller runs execute or enqueue on the returned
     * Call, and a Call can run only once.
     */
    fun deleteFavouriteProductAsync(favouriteProductId: Int): Call<Response<ResponseBody?>?> {
        return ApiFactory.favouriteProductService.deleteFavouriteProductAsync(favouriteProductId)!!
    }
}
