/*
 * Holds a business's details as Gson reads them from a transaction's business_detail object; every
 * field is nullable, so absent JSON keys leave null.
 */
package com.galraro.galraro.APILayer.Transactions

import com.google.gson.annotations.SerializedName

data class TransactionBusinessDetail (
    @SerializedName("timezone")
    val timezone:String?,

    @SerializedName("business_id")
    val businessId: Int?,

    @SerializedName("website_url")
    val websiteUrl:String?,

    @SerializedName("description")
    val description:String?,

    @SerializedName("display_name")
    val displayName:String?,

    @SerializedName("neighbourhood")
    val neighbourhood:String?
)
