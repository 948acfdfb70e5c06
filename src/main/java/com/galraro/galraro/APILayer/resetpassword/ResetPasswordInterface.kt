/*
 * Retrofit endpoint that POSTs a reset request as its body and returns an untyped Call.
 */
package com.galraro.galraro.APILayer.resetpassword

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ResetPasswordInterface {
    /**
     * Absolute URL, so Retrofit ignores its base URL here.
     */
    @POST("https://api.payments.example/consumer/v2/password/reset")
    fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Call<Any>
}
