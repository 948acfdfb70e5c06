/*
 * Gson body for an account deletion request; password may stay null.
 */
package com.galraro.galraro.APILayer.DeleteAccount

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequest(
    @SerializedName("password")
    var password: String? = null
)
