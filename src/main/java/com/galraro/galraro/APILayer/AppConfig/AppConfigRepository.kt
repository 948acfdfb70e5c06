/*
 * Forwards source and platform_id unchanged to ApiFactory's config service, leaving the Retrofit
 * response for the caller to inspect.
 */
package com.galraro.galraro.APILayer.AppConfig

import com.galraro.galraroK.api.ApiFactory

import retrofit2.Response

object AppConfigRepository {

    suspend fun getAppConfigAsync(source: String, platform_id: Int): Response<AppConfigurationResponse> {
        return ApiFactory.appConfigInterfaceService.getConfigAsync(source, platform_id)
    }
}
