package com.galraro.galraro.Pojo.password

import com.google.gson.annotations.SerializedName

/**
 * Outcome of a password change: the message shown to the user, either the success text or the
 * reason the change failed.
 */
class ResponseChangePassword(
    @SerializedName("message")
    val message: String?
)
