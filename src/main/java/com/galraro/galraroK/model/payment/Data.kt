/*
 * Holds a single merchant id, which Gson maps to the JSON key merchant_id.
 */
package com.galraro.galraroK.model.payment

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("merchant_id")
        var merchantId: String?)
