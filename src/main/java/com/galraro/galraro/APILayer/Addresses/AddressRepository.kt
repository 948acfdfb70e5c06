/*
 * Thin suspend wrappers that forward each address request to ApiFactory.addressService and return
 * its Retrofit Response as is, so callers must check success and body themselves. No state is
 * kept, so calls can come in any order.
 */
package com.galraro.galraro.APILayer.Addresses

import com.google.gson.JsonObject
import com.galraro.galraroK.api.ApiFactory

import retrofit2.Response

object AddressRepository {
    suspend fun getAddressMethodAsync(): Response<GetAddressesData> {
        return ApiFactory.addressService.getAddressAsync()
    }

    suspend fun createAddressMethodAsync(jsonObject: JsonObject): Response<CreateAddressData> {
        return ApiFactory.addressService.createAddressAsync(jsonObject)
    }

    /**
     * The nullable id is passed straight through with no check here.
     */
    suspend fun deleteAddressMethodAsync(id: Int?): Response<Any> {
        return ApiFactory.addressService.deleteAddressMethodAsync(id)
    }

    suspend fun updateAddressMethodAsync(id: Int?, jsonObject: JsonObject?): Response<Any> {
        return ApiFactory.addressService.updateAddressMethodAsync(id, jsonObject)
    }
}
