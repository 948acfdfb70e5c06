/*
 * Gson-mapped anonymous login reply; sessionId reads the nested session id, or empty text when
 * data is absent.
 */
package com.galraro.galraro.APILayer.AnonymousSession

import com.google.gson.annotations.SerializedName

data class AnonymousLoginResponse(
    @SerializedName("data") var data: Data? = null
) {
    val sessionId: String?
        get() {
            return if (data != null) data!!.sessionId
            else ""
        }
}
