/*
 * Request body for a profile update; each property is sent under the snake_case JSON key named in
 * its @SerializedName.
 */
package com.galraro.galraro.APILayer.ProfileDetails

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null; with Gson's default settings null fields are left out, so only the
 * fields set are sent.
 */
data class RequestUpdateProfile(

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("mobile_phone")
    var mobilePhone: String? = null,

    @SerializedName("email_marketing")
    var emailMarketing: Boolean? = null,

    @SerializedName("sms_marketing")
    var smsMarketing: Boolean? = null,

    @SerializedName("push_marketing")
    var pushMarketing: Boolean? = null,

    @SerializedName("birth_date")
    var birthDate: String? = null
)
