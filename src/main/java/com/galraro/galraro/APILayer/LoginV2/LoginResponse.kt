package com.galraro.galraro.APILayer.LoginV2

import com.google.gson.annotations.SerializedName

/**
 * The "data" object of a login, registration or verify-code answer: the session token, the account
 * status ("UNCONFIRMED" until the phone number is confirmed) and the phone number the code goes to.
 */
class LoginResponse(
    @SerializedName("token")
    val token: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?
)
