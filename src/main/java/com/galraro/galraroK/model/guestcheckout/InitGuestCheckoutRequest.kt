/*
 * Holds the source and guest contact details sent to start a guest checkout, serialized by Gson
 * under snake_case keys.
 */
package com.galraro.galraroK.model.guestcheckout

import com.google.gson.annotations.SerializedName

data class InitGuestCheckoutRequest(
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("platform_id")
    var platform_id: Int? = 0,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null
)
