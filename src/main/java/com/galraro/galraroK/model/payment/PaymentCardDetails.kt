/*
 * Holds the per-card fields that Gson parses; only lastFour and cardType are declared non-null.
 */
package com.galraro.galraroK.model.payment

import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.galraro.galraroK.manager.PaymentManager

data class PaymentCardDetails(
    @SerializedName("last_four") var lastFour: String,
    @SerializedName("card_type") val cardType: String,
    @SerializedName("expiry_date") val expiryDate: String?,
    @SerializedName("balance") val balance: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("name") val name: String?
) {
    /**
     * Counts as expired once PaymentManager reports 60 or fewer days left; a missing expiry never
     * counts.
     */
    fun isCardExpired(): Boolean = !TextUtils.isEmpty(expiryDate) && PaymentManager.verifyHowManyDaysToExpiry(expiryDate!!) <= 60
}
