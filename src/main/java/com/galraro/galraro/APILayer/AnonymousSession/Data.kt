/*
 * Gson holder for the session_id field inside the login reply's data.
 */
package com.galraro.galraro.APILayer.AnonymousSession

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("session_id") var sessionId: String? = null
)
