/*
 * Marketing opt-in flags and language read from profile JSON; language has no @SerializedName, so
 * its JSON key is exactly "language".
 */
package com.galraro.galraro.APILayer.ProfileDetails

import com.google.gson.annotations.SerializedName

data class UserPreferences(
    @SerializedName("email_marketing")
    val emailMarketing: Boolean,
    @SerializedName("sms_marketing")
    val smsMarketing: Boolean,
    @SerializedName("push_marketing")
    val pushMarketing: Boolean,
    val language: String
)
