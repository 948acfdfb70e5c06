package com.galraro.galraroK.model.guestcheckout

import com.google.gson.annotations.SerializedName

/**
 * The guest session handed out by guest/init; the token is stored as the guest session id.
 */
data class GuestUserToken(
    @SerializedName("token")
    var token: String
)
