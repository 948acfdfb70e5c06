/*
 * Wraps one payment method parsed by Gson and turns its PaymentCardDetails into display text for
 * credit, gift and campus cards, plus an expiry label and a masked email. Formatters read only
 * details and, for localized text, the passed Context.
 */
package com.galraro.galraroK.model.payment

import android.content.Context
import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.galraro.MaryBrowns.R
import com.galraro.galraro.extras.Utilities

data class PaymentCard(
      @SerializedName("id") var id: Int,
      @SerializedName("is_preferred") val isPreferred: Boolean,
      @SerializedName("type") val type: String?,
      @SerializedName("details") val details: PaymentCardDetails

) {
    fun isCardExpired(): Boolean = details.isCardExpired()

    fun formatMethodToShowInCreditCard(): String {
        return details.lastFour
    }

    fun formatMethodToShowInGiftCard(): String {
        return "XXXX-XXXX-XXXX-${details.lastFour}"
    }

    fun giftCardBalance(): Double? {
        return details.balance?.toDouble()
    }

    fun formatMethodToShowInGiftCard(context: Context): String {
        return if (details.balance != null) "${context.getString(R.string.gift_card_balance)}${Utilities.space()}${Utilities.formatBalance(details.balance)}"
        else context.getString(R.string.gift_card_balance_no_value_added)
    }

    fun formatMethodToShowInCampusCard(): String {
        // With both set, a name of 25 or more characters keeps its first 25 and gains "...", e.g.
        // a 30-character name shows 25 characters, "...:", a space, then the formatted balance.
        if (!TextUtils.isEmpty(details.balance) && !TextUtils.isEmpty(details.name)) {
            return if (details.name!!.length >= 25) {
                "${details.name!!.substring(0, 25)}...:${Utilities.space()}${Utilities.formatBalance(details.balance)}"
            } else {
                "${details.name}:${Utilities.space()}${Utilities.formatBalance(details.balance)}"
            }
        }
        // With only one of name or balance, that raw value is returned unformatted; with neither,
        // an empty string.
        return if (!TextUtils.isEmpty(details.name)) {
            "${details.name}"
        } else if (!TextUtils.isEmpty(details.balance)) {
            "${details.balance}"
        } else {
            ""
        }
    }

    fun formatExpiryDate(context: Context): String {
        // Converts a yyyy-MM-dd expiry to MM/yy after the localized label.
        return if (!TextUtils.isEmpty(details.expiryDate)) context.getString(R.string.expiry) + Utilities.space() + Utilities.changeDateTimeFormat("yyyy-MM-dd", "MM/yy", details.expiryDate)
        else ""
    }

    /** Mask an email address. */
    fun maskEmailAddress(email: String): String {
        val indexOf = email.indexOf("@")
        if (indexOf > 2) {
            val maskSize = (indexOf / 2).coerceAtLeast(2).coerceAtMost(12)
            val fromPosition = (indexOf - maskSize) / 2
            val token = "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022"
            val maskString = token.substring(0, maskSize)
            var string = email.substring(0, fromPosition)
            string += maskString
            string += email.substring(fromPosition + maskSize)
            return string
        }
        // Without "@" or with a local part of two characters or fewer, the email is returned
        // unchanged.
        return email
    }
}
