/*
 * Wraps the guest token object found under the response's data key.
 */
package com.galraro.galraroK.model.guestcheckout

import com.google.gson.annotations.SerializedName

class GuestUserSessionResponse(
    @SerializedName("data")
    var GuestUserToken: GuestUserToken
)
