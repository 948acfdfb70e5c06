/*
 * Gson-mapped request bodies for the login endpoints, where each Kotlin property is written under
 * its SerializedName key. The helper methods fill a subset of fields on an existing instance in
 * place and return nothing. A caller therefore creates an instance, calls one helper, then passes
 * the instance to the repository. Fields a helper doesn't set keep their prior value, which is
 * null on a fresh instance.
 */
package com.galraro.galraro.APILayer.LoginV2

import com.google.gson.annotations.SerializedName
import com.galraro.galraroK.api.login.Facebook

/**
 * type and facebook are val, so only the constructor can set them, and none of the helpers below
 * touch them.
 */
data class LoginV2Request(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    @SerializedName("phone_number")
    var phone_number: String? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("device_token")
    var device_token: String? = null,
    @SerializedName("platform_id")
    var platform_id: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("facebook")
    val facebook: Facebook? = null,
    @SerializedName("captcha_token")
    var captcha_token: String? = null,
    @SerializedName("site_key")
    var site_key: String? = null,
) {
    /**
     * Fills the password-login fields and leaves captcha_token and site_key as they were.
     */
    fun loginV2Request(
        email: String?,
        password: String?,
        latitude: String?,
        longitude: String?,
        source: String?,
        platform_id: Int?,
        device_token: String?
    ) {
        this.email = email
        this.password = password
        this.latitude = latitude
        this.longitude = longitude
        this.source = source
        this.platform_id = platform_id
        this.device_token = device_token
    }

    /**
     * Sets the same fields as loginV2Request plus captcha_token and site_key, so one call prepares
     * a captcha-backed login.
     */
    fun loginV2RequestWithCaptcha(
        email: String?,
        password: String?,
        latitude: String?,
        longitude: String?,
        source: String?,
        platform_id: Int?,
        device_token: String?,
        captcha_token: String?,
        site_key: String?
    ) {
        this.email = email
        this.password = password
        this.latitude = latitude
        this.longitude = longitude
        this.source = source
        this.platform_id = platform_id
        this.device_token = device_token
        this.captcha_token = captcha_token
        this.site_key = site_key
    }

    /**
     * Sets only location, source, platform and device token, while email and password stay as they
     * were, which is null on a fresh instance.
     */
    fun loginV2AutoRequest(
        latitude: String?,
        longitude: String?,
        source: String?,
        platform_id: Int?,
        device_token: String?
    ) {
        this.latitude = latitude
        this.longitude = longitude
        this.source = source
        this.platform_id = platform_id
        this.device_token = device_token
    }

    /**
     * On a fresh instance, only source and platform_id end up non-null after this call.
     */
    fun loginV2AnonymousRequest(
        source: String?,
        platform_id: Int?
    ) {
        this.source = source
        this.platform_id = platform_id
    }

    /**
     * This does not clear password, so an instance reused after loginV2Request still carries the
     * earlier password.
     */
    fun passwordLessLoginRequest(
        phone_number: String?,
        email: String?,
        source: String?
    ) {
        this.phone_number = phone_number
        this.email = email
        this.source = source
    }

    /**
     * A separate body type for the verify-code endpoint, carrying verification_code and no
     * password or captcha fields.
     */
    data class VerifyCode(
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("source")
        var source: String? = null,
        @SerializedName("phone_number")
        var phone_number: String? = null,
        @SerializedName("platform_id")
        var platform_id: Int? = null,
        @SerializedName("verification_code")
        var verification_code: String? = null,
        @SerializedName("device_token")
        var device_token: String? = null,
        @SerializedName("latitude")
        var latitude: String? = null,
        @SerializedName("longitude")
        var longitude: String? = null,
    ) {
        /**
         * The parameters put phone_number before email, unlike the property order, so positional
         * calls must follow this list.
         */
        fun verifyCodeRequest(
            phone_number: String?,
            email: String?,
            platform_id: Int?,
            verification_code: String?,
            source: String?,
            device_token: String?,
            latitude: String?,
            longitude: String?,
        ) {
            this.email = email
            this.phone_number = phone_number
            this.source = source
            this.platform_id = platform_id
            this.verification_code = verification_code
            this.device_token = device_token
            this.latitude = latitude
            this.longitude = longitude
        }
    }
}
