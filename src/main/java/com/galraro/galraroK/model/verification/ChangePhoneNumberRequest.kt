/*
 * Phone number change body whose private fields Gson writes to JSON under snake_case keys.
 */
package com.galraro.galraroK.model.verification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangePhoneNumberRequest(
    @Expose @SerializedName("phone_number") private val phoneNumber: String = "",
    @Expose @SerializedName("platform_id") private val platformId: Int = 0
)
