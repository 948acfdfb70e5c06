/*
 * Sends a login through one of two services and, on success, stores the session token and last
 * coordinates in shared preferences. On failure the error body goes to ErrorHandler and null is
 * returned. A successful reply with no body also yields null, so callers must treat null as no
 * login.
 */
package com.galraro.galraroK.api.login

import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.util.SharedPreferenceUtil

class LoginRepository(private val sharedPreferencesUtils: SharedPreferenceUtil) {

    suspend fun login(request: LoginRequest, autoLogin: Boolean): LoginResponse? {
        // The autoLogin flag only chooses the service; both calls take the same request and their
        // responses are handled alike.
        val response = if (!autoLogin)
            ApiFactory.loginService.loginAsync(request)
        else
            ApiFactory.autoLoginService.loginAsync(request)

        return if (response.isSuccessful) {
            val responseObject: LoginResponse? = response.body()
            // Values are stored before returning, so anything reading preferences after this call
            // sees the new session.
            responseObject?.apply {
                saveTokenAndLastLocation(this)
            }
            responseObject
        } else {
            ErrorHandler.getDetailError(response.errorBody())
            null
        }
    }

    // Values are written even when the response carries no data, clearing the stored ones
    private fun saveTokenAndLastLocation(response: LoginResponse) {
        val data = response.data
        sharedPreferencesUtils.putString("session_id", data?.token)
        sharedPreferencesUtils.putDouble(
            "latitude",
            data?.lastLocation?.latitude
        )
        sharedPreferencesUtils.putDouble(
            "longitude",
            data?.lastLocation?.longitude
        )
    }
}
