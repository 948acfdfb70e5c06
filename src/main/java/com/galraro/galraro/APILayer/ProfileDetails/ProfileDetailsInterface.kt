/*
 * Declares two Retrofit suspend calls on one absolute profile endpoint: a GET that reads the
 * profile and a PATCH that sends a RequestUpdateProfile body, both decoding
 * ProfileDetailsResponse.
 */
package com.galraro.galraro.APILayer.ProfileDetails

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface ProfileDetailsInterface {

    @GET("https://api.vendor.example/consumer/v2/customer/profile")
    suspend fun getProfileDetailsMethodsAsync(): Response<ProfileDetailsResponse>

    @PATCH("https://api.vendor.example/consumer/v2/customer/profile")
    suspend fun updateProfileInfoMethodsAsync(@Body data: RequestUpdateProfile): Response<ProfileDetailsResponse>

}
