/*
 * Enumerates fee kinds, which Gson maps from "delivery" and "generic".
 */
package com.galraro.galraroK.model.cart

import com.google.gson.annotations.SerializedName

enum class FeeType {
    @SerializedName("delivery")
    DELIVERY,

    @SerializedName("generic")
    GENERIC
}
