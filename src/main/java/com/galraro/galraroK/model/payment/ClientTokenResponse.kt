/*
 * Gson reads the token from the JSON key client_token, which matches the property name.
 */
package com.galraro.galraroK.model.payment

data class ClientTokenResponse(val client_token : String)
