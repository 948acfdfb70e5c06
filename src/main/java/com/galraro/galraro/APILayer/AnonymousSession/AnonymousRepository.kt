/*
 * Thin pass-through that sends a LoginV2Request to ApiFactory's anonymous session service and
 * returns the raw Retrofit response unchanged.
 */
package com.galraro.galraro.APILayer.AnonymousSession

import com.galraro.galraro.APILayer.LoginV2.LoginV2Request
import com.galraro.galraroK.api.ApiFactory

import retrofit2.Response

object AnonymousRepository {

    suspend fun createAnonymousSessionAsync(requestBody: LoginV2Request): Response<AnonymousLoginResponse> {
        return ApiFactory.anonymousSessionService.createAnonymousSession(requestBody)
    }
}
