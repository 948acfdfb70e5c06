/*
 * Thin pass-through from callers to the ApiFactory profile service: each method forwards at once
 * and returns the raw Retrofit Response, so callers inspect status and bodies themselves.
 */
package com.galraro.galraro.APILayer.ProfileDetails

import com.galraro.galraroK.api.ApiFactory
import retrofit2.Response

object ProfileDetailsRepository {

    suspend fun getProfileDetailsMethodsAsync() : Response<ProfileDetailsResponse> {
        return ApiFactory.profileDetailsService.getProfileDetailsMethodsAsync()
    }
    suspend fun updateProfileDetailsMethodsAsync(data : RequestUpdateProfile) : Response<ProfileDetailsResponse> {
        return ApiFactory.profileDetailsService.updateProfileInfoMethodsAsync(data)
    }

}
