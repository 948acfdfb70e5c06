/*
 * Models one transaction as Gson maps it from the transactions response, with its business and
 * payment card nested.
 */
package com.galraro.galraro.APILayer.Transactions

import com.google.gson.annotations.SerializedName
import com.galraro.galraroK.model.payment.PaymentCard

data class Transactions(
    @SerializedName("id")
     var id: Int,
    @SerializedName("order_id")
     val order_id: Int,
    @SerializedName("type")
     val type:String,
    @SerializedName("amount")
     val amount: Double,
    @SerializedName("is_loyalty")
     val is_loyalty: Boolean,
    @SerializedName("source")
     val source:String,
    @SerializedName("created_at")
    val created_at: String?,
    @SerializedName("business_detail")
    val businessDetail: TransactionBusinessDetail,
    @SerializedName("payment_method")
    val paymentMethod: PaymentCard,
    @SerializedName("payment_type")
    val paymentType:String
    )
