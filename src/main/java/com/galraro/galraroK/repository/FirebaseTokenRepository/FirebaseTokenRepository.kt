/*
 * A single argument-free suspend call to ApiFactory.firebaseTokenInterface; the Response, success
 * or not, goes back as is.
 */
package com.galraro.galraroK.repository.FirebaseTokenRepository

import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.model.firebasetoken.FirebaseTokenResponse
import retrofit2.Response

/**
 * Pass-through to the firebase-token service; the caller checks the status and body.
 */
object FirebaseTokenRepository {

    suspend fun getFirebaseTokenAsync(): Response<FirebaseTokenResponse> {
        return ApiFactory.firebaseTokenInterface.getFirebaseTokenAsync()
    }
}
