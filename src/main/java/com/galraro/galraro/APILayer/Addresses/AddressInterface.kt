/*
 * Declares the four customer address calls as suspend functions that return Retrofit Responses, so
 * a non-2xx answer comes back for the caller to inspect while network failures are thrown. The
 * absolute URLs override whatever base URL the service is built with.
 */
package com.galraro.galraro.APILayer.Addresses

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Coroutine form of AddressesInterface, used by AddressRepository through ApiFactory.addressService.
 */
interface AddressInterface {

    @GET("https://api.payments.example/consumer/v2/customer/addresses")
    suspend fun getAddressAsync(): Response<GetAddressesData>

    @POST("https://api.payments.example/consumer/v2/customer/addresses")
    suspend fun createAddressAsync(@Body jsonObject: JsonObject): Response<CreateAddressData>

    /**
     * id must be non-null, because Retrofit rejects a null path value with
     * IllegalArgumentException and sends nothing. With Response<Any>, Gson reads any body into
     * maps and lists.
     */
    @DELETE("https://api.payments.example/consumer/v2/customer/addresses/{customer_address_id}")
    suspend fun deleteAddressMethodAsync(@Path("customer_address_id") id: Int?): Response<Any>

    @PATCH("https://api.payments.example/consumer/v2/customer/addresses/{customer_address_id}")
    suspend fun updateAddressMethodAsync(
        @Path("customer_address_id") id: Int?,
        @Body jsonObject: JsonObject?
    ): Response<Any>
}
