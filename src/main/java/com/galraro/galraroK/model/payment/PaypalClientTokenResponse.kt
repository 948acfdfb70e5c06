/*
 * Gson wrapper whose getClientToken returns the nested client_token, or an empty string when
 * either level is null.
 */
package com.galraro.galraroK.model.payment

import com.google.gson.annotations.SerializedName

data class PaypalClientTokenResponse(

    @SerializedName("data") val clientTokenResponse: ClientTokenResponse?

) {

    fun getClientToken(): String = clientTokenResponse?.client_token ?: ""
}
