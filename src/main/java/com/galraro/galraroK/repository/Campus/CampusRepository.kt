/*
 * Each suspend function forwards its argument to ApiFactory.campusService and returns the Retrofit
 * Response untouched. Status checks and error handling stay with the caller.
 */
package com.galraro.galraroK.repository.Campus

import com.galraro.galraro.Pojo.CommonResponseModel
import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.model.Campus.AuthenticateCampusRequest
import com.galraro.galraroK.model.Campus.AuthenticateCampusRequestWithSSO
import com.galraro.galraroK.model.Campus.GetCampusResponse
import retrofit2.Response

/**
 * Pass-through to the campus service: the campuses whose cards can be added, and signing in to one
 * with a password or with the token of its single sign-on page.
 */
object CampusRepository {

    /**
     * Takes no input; the whole list comes back in one response.
     */
    suspend fun getCampusAsync(): Response<GetCampusResponse> {
        return ApiFactory.campusService.getCampusAsync()
    }

    /**
     * Both sign-in variants answer with the same CommonResponseModel and differ only in the
     * request body.
     */
    suspend fun getCampusAuthenticateAsync(body: AuthenticateCampusRequest): Response<CommonResponseModel> {
        return ApiFactory.campusService.getCampusAuthenticateAsync(body)
    }

    suspend fun getCampusAuthenticateAsyncWithSSO(body: AuthenticateCampusRequestWithSSO): Response<CommonResponseModel> {
        return ApiFactory.campusService.getCampusAuthenticateAsyncWithSSO(body)
    }
}
