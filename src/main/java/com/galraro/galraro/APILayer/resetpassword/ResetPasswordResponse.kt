/*
 * Plain holder of one nullable message: Gson can fill the field from the "message" key, and
 * setMessage overwrites it, so the last writer wins.
 */
package com.galraro.galraro.APILayer.resetpassword

import com.google.gson.annotations.SerializedName

/**
 * Result of a password reset. The service manager fills the message with the text shown to the
 * user once the new password is saved.
 */
class ResetPasswordResponse {

    @SerializedName("message")
    private var message: String? = null

    fun getMessage(): String? {
        return message
    }

    fun setMessage(message: String?) {
        this.message = message
    }
}
