/*
 * Parses a response whose data object holds a token string, read as tokenData.token.
 */
package com.galraro.galraroK.model.verification

import com.google.gson.annotations.SerializedName

class PasswordResetToken(@SerializedName("data") val tokenData: TokenData) {
    class TokenData(@SerializedName("token") val token: String)
}
