/*
 * Declares the Retrofit call that deletes the customer account. Its response body is parsed as
 * OffersModel, and HTTP errors come back inside Response rather than being thrown.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraro.APILayer.DeleteAccount.DeleteAccountRequest
import com.galraro.galraro.APILayer.Offers.OffersModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountInterface {
    @POST("https://api.brand.example/consumer/v2/customer/delete")
    suspend fun deleteAccountAsync(@Body jsonObject: DeleteAccountRequest): Response<OffersModel>
}
