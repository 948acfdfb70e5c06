/*
 * Holds the registration form sent as the request body, with each property mapped by Gson
 * annotations to its snake_case JSON key.
 */
package com.galraro.galraro.APILayer.RegistrationV2

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and only email, captcha_token and site_key are var, so these three can
 * be set after construction. The no-arg constructor passes nulls for all other fields, and
 * captcha_token and site_key stay at their null defaults.
 */
data class RegistrationRequest(
        @SerializedName("email") var email: String?,
        @SerializedName("first_name") val first_name: String?,
        @SerializedName("last_name") val last_name: String?,
        @SerializedName("phone_number") val phone_number: String?,
        @SerializedName("marketing") val marketing: Boolean?,
        @SerializedName("password") val password: String?,
        @SerializedName("source") val source: String?,
        @SerializedName("device_token") val device_token: String?,
        @SerializedName("birthdate") val birthdate: String?,
        @SerializedName("platform_id") val platform_id: Int?,
        @SerializedName("promo_code") val promo_code: String?,
        @SerializedName("referral_code") val referral_code: String?,
        @SerializedName("tags") val tags: MutableList<Int>?,
        @SerializedName("captcha_token") var captcha_token: String? = null,
        @SerializedName("site_key") var site_key: String? = null
) {
    // Empty request with platform id 0
    constructor() : this(null, null, null, null, null, null, null, null, null, 0, null, null, null)
}
