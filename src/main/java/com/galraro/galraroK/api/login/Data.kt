/*
 * Login payload read by Gson: a status, a session token and the last known location, each left
 * null when absent.
 */
package com.galraro.galraroK.api.login

import com.google.gson.annotations.SerializedName

class Data {
    val status: String? = null

    @SerializedName("last_location")
    val lastLocation: Location? = null

    val token: String? = null
}
