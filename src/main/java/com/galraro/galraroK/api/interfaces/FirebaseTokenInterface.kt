/*
 * Declares the suspend GET that fetches a Firebase token, returned as FirebaseTokenResponse inside
 * a raw Response.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraroK.model.firebasetoken.FirebaseTokenResponse
import retrofit2.Response
import retrofit2.http.GET

interface FirebaseTokenInterface {
    @GET("https://api.brand.example/consumer/v2/firebase-token")
    suspend fun getFirebaseTokenAsync(): Response<FirebaseTokenResponse>
}
