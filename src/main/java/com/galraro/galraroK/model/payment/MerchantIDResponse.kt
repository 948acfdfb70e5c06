package com.galraro.galraroK.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Body of GET payment/config?type=google_pay: the Google Pay merchant id under "data".
 */
data class MerchantIDResponse(
        @SerializedName("data")
        var data: Data?)
