/*
 * Gson wrapper that maps the top-level data object to the app configuration.
 */
package com.galraro.galraro.APILayer.AppConfig

import com.google.gson.annotations.SerializedName

data class AppConfigurationResponse(
    @SerializedName("data") var appConfiguration: AppConfiguration?,
)
