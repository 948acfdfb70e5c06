/*
 * Declares Retrofit calls that list campuses and authenticate the customer against a campus.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraro.Pojo.CommonResponseModel
import com.galraro.galraroK.model.Campus.AuthenticateCampusRequest
import com.galraro.galraroK.model.Campus.AuthenticateCampusRequestWithSSO
import com.galraro.galraroK.model.Campus.GetCampusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CampusInterface {
    @GET("https://api.brand.example/consumer/v2/campuses")
    suspend fun getCampusAsync(): Response<GetCampusResponse>

    /**
     * Both authenticate methods post to this same URL and both return CommonResponseModel. Only
     * the body type differs, so the serialized body decides which flow the server sees.
     */
    @POST("https://api.brand.example/consumer/v2/campuses/authenticate")
    suspend fun getCampusAuthenticateAsync(
        @Body body: AuthenticateCampusRequest
    ): Response<CommonResponseModel>

    /**
     * This is the SSO variant, sending AuthenticateCampusRequestWithSSO to the same URL.
     */
    @POST("https://api.brand.example/consumer/v2/campuses/authenticate")
    suspend fun getCampusAuthenticateAsyncWithSSO(
        @Body body: AuthenticateCampusRequestWithSSO
    ): Response<CommonResponseModel>
}
