/*
 * Holds the token and new password for a reset call, which Gson writes under the keys token and
 * password; the fields are private, so only serialization reads them.
 */
package com.galraro.galraro.APILayer.resetpassword

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResetPasswordRequest(@Expose @SerializedName("token") private var token: String,
                           @Expose
                           @SerializedName("password")
                           private var password: String)
