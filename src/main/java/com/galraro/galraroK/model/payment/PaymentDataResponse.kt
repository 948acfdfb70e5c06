/*
 * Gson wrapper for the "data" array of payment cards, which may be absent.
 */
package com.galraro.galraroK.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentDataResponse(

    @SerializedName("data") var data: List<PaymentCard>?

)
