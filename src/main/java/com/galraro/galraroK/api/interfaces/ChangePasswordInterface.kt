/*
 * Declares the PATCH call that changes the customer password from a Gson JsonObject body.
 */
package com.galraro.galraroK.api.interfaces

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH

interface ChangePasswordInterface {
    @PATCH("https://api.brand.example/consumer/v2/customer/password")
    suspend fun changePasswordAsync(
        @Body requestObject: JsonObject?
    ): Response<Any>?
}
