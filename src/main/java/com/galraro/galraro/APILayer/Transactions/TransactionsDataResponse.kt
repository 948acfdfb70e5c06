/*
 * Wraps the transaction list under the JSON key data, which is null when absent.
 */
package com.galraro.galraro.APILayer.Transactions

import com.google.gson.annotations.SerializedName

data class TransactionsDataResponse(

    @SerializedName("data")
    var data: List<Transactions>?
)
