/*
 * Holds app-wide payment state in one singleton: the user's saved cards, the campus list, the
 * accepted payment methods and a few UI signals, plus helpers that label, classify and check
 * cards. Each list setter stores the value in a private field and posts it to a LiveData, while
 * the matching getter reads the private field directly. Because postValue delivers later on the
 * main thread, a getter can return a new list before observers receive it. The card helpers all
 * read from getPaymentMethodsList, so they reflect whatever was last set.
 */
package com.galraro.galraroK.manager

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.galraro.MaryBrowns.R
import com.galraro.galraroK.model.Campus.Campus
import com.galraro.galraroK.model.payment.PaymentCard
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object PaymentManager {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var paymentCard: PaymentCard
    var livePaymentMethodList: MutableLiveData<List<PaymentCard>> = MutableLiveData<List<PaymentCard>>()
    var liveCampusList: MutableLiveData<List<Campus>> = MutableLiveData<List<Campus>>()

    var isPaymentActivityClose: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var customTipValue: MutableLiveData<String> = MutableLiveData<String>()
    var merchantID: MutableLiveData<String> = MutableLiveData<String>()
    var acceptedPaymentMethodList: List<String> = ArrayList<String>()
    private var paymentMethodsList: List<PaymentCard> = ArrayList()

    fun setPaymentMethodsList(value: List<PaymentCard>) {
        paymentMethodsList = value
        livePaymentMethodList.postValue(value)
    }
    /**
     * Returns a new empty list when the stored one is empty, otherwise the stored list itself.
     */
    fun getPaymentMethodsList(): List<PaymentCard> {
        return if(paymentMethodsList.isEmpty()) ArrayList<PaymentCard>()
                else paymentMethodsList
    }

    var paymentMethod: String = ""

    /**
     * Campus payment list, a standard variable we can access from any place
     */

    private var campusResponseMutableLiveData: List<Campus> = ArrayList()
    fun setCampusResponseMutableLiveData(value: List<Campus>) {
        this.campusResponseMutableLiveData = value
        this.liveCampusList.postValue(value)
    }

    fun getCampusResponseMutableLiveData(): List<Campus> {
        return if(this.campusResponseMutableLiveData.isEmpty()) ArrayList<Campus>()
        else this.campusResponseMutableLiveData
    }

    /**
     * Formats a credit or debit card expiry (MM/YY) as a yyyy-MM-01 date.
     */
    fun formatExpiry(exp: String): String? {
        // Expects the month in the first two characters and the year at indices 3–4, so "07/26"
        // gives "2026-07-01". An empty input returns null, and a non-empty input shorter than five
        // characters throws StringIndexOutOfBoundsException.
        var expiry: String? = null
        if (!TextUtils.isEmpty(exp)) {
            val expMonth = exp.substring(0, 2)
            val expYear = exp.substring(3, 5)
            expiry = "20$expYear-$expMonth-01"
        }
        return expiry
    }

    fun isValidMonth(ccMonth: String): Boolean {
        // Regex.matches tests the whole string, so "12/30" passes while "13/30" and "1/30" fail.
        // Any two-digit year is accepted.
        val regex = Regex("(0[1-9]|10|11|12)/[0-9]{2}$")
        return regex.matches(ccMonth)
    }





    fun getPaymentMethodImageBasedOnTypeOfCard(data: PaymentCard): Int {
        // Any type other than credit_card or gift_card keeps this Visa default. A credit card
        // whose cardType is unrecognised gets the gift card image.
        var cardImage = R.drawable.cc_visa

        if (data.type == "credit_card") {
            if (data.details.cardType.contentEquals("visa")) cardImage = R.drawable.cc_visa
            else if (data.details.cardType.contentEquals("master") ||
                    data.details.cardType.contentEquals("mastercard")) cardImage = R.drawable.cc_mastercard
            else if (data.details.cardType.contentEquals("amex")) cardImage = R.drawable.cc_american_express
            else if (data.details.cardType.contentEquals("discover")) cardImage = R.drawable.cc_discover
            else cardImage = R.drawable.cc_giftcard
        } else if(data.type == "gift_card") {
            cardImage = R.drawable.cc_giftcard
        }

        return cardImage
    }
    /**
     * Returns whole days from today to the yyyy-MM-dd expiry. Integer division truncates, so a
     * past expiry gives zero or a negative count. A null or empty input returns 999. If either
     * parse fails, its date stays null and the !! on the subtraction throws NullPointerException.
     */
    fun verifyHowManyDaysToExpiry(cardExpired: String?): Long {

        var differenceInDays: Long
        if ((!TextUtils.isEmpty(cardExpired))) {

            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")

            // Formatting today and parsing it back drops the time of day, so both dates are
            // midnight and the difference counts calendar days.
            val currentDate = dateFormat.format(Calendar.getInstance().time)
            var expiredDate: Date? = null
            var currentPhoneDate: Date? = null

            try {
                expiredDate = dateFormat.parse(cardExpired)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            try {
                currentPhoneDate = dateFormat.parse(currentDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            val difference = expiredDate!!.time - currentPhoneDate!!.time
            // Divides by 86,400,000 ms per day: an expiry three days ahead gives 3.
            differenceInDays = difference / (1000 * 60 * 60 * 24)

        } else {
            differenceInDays = 999
        }
        return differenceInDays
    }

    fun defaultPaymentMethod(): PaymentCard?{
        // Returns the first preferred card in list order, or null if none is preferred.
        for (each in getPaymentMethodsList()){
            if(each.isPreferred) {
                return each
            }
        }
        return null
    }

    fun getCardTypeAndLastFourDigitString(context: Context, paymentCard: PaymentCard): String{

        if(paymentCard.type.equals("gift_card")) {
            // Produces the label, two spaces, six asterisks, two spaces and the last four digits.
            return "${context.getString(R.string.GIFTCARD)}${space()}${prefix()}${space()}${paymentCard.details.lastFour}"
        }

        return if (paymentCard.type.equals("paypal")) "PayPal (${paymentCard.details.email})"

        else when(paymentCard.details.cardType){
            "visa" -> "${context.getString(R.string.VISA)}" +
                    "${space()}" +
                    "x${paymentCard.details.lastFour}"

            "amex" -> "${context.getString(R.string.AMEX)}" +
                    "${space()}" +
                    "x${paymentCard.details.lastFour}"

            "mastercard" ->"${context.getString(R.string.MASTER)}" +
                                "${space()}" +
                                "x${paymentCard.details.lastFour}"

            "campus_card" -> "${context.getString(R.string.payment_campusCard_Text)}"

            else -> {""}
        }
    }

    private fun space(): String {
        return "  "
    }

    private fun prefix(): String {
        return "******"
    }

    fun isAnyCardExpired(): Boolean{

        // True when at least one stored card reports isCardExpired.
        return !getPaymentMethodsList().isEmpty()  && (getPaymentMethodsList().filter { it.isCardExpired() }.isNotEmpty())
    }

    fun setAcceptedPaymentCardList(paymentCardList: List<String>) {
        val tempList : List<String>
        // Drops only entries exactly equal to "giftcard".
        tempList = paymentCardList.filter { it != "giftcard" }
        acceptedPaymentMethodList = tempList
    }

    fun verifyIfThisCardIsAlreadyAdded(lastFour: String): String {
        // Returns the id of the first card whose last four digits match, or an empty string when
        // none does.
        val filteredList: List<PaymentCard> = getPaymentMethodsList().filter { it.details.lastFour == lastFour }
        return if(filteredList.isNotEmpty()) filteredList.get(0).id.toString()
        else ""
    }

    fun verifyWhatCardIsThis(cardNumber: String): String {
        var cardType = "Card"

        if (!TextUtils.isEmpty(cardNumber)){
            // Classifies by prefix: 37 gives American Express, 40–49 gives Visa, and 51–55 gives
            // Master Card. Anything else, such as "34…" or "56…", stays "Card". A one-character
            // number starting with 3, 4 or 5 makes substring(0, 2) throw. A non-digit second
            // character makes toInt throw NumberFormatException.
            val value = cardNumber.substring(0, 1)

            if (value == "3") {
                val twoDigitPrefix = cardNumber.substring(0, 2).toInt()
                if (twoDigitPrefix == 37) {
                    cardType = "American Express"
                }
            } else if (cardNumber.substring(0, 1) == "4") {
                val twoDigitPrefix = cardNumber.substring(0, 2).toInt()
                if (twoDigitPrefix in 40..49)
                    cardType = "Visa"
            } else if (cardNumber.substring(0, 1) == "5") {
                val twoDigitPrefix = cardNumber.substring(0, 2).toInt()
                if (twoDigitPrefix in 51..55) {
                    cardType = "Master Card"
                }
            }
        }

        return cardType
    }
    /*Card Types*/
    fun getCreditCardType(cardNumber: String?): Int {
        // Each pattern must match the full number: Visa has 13 or 16 digits starting with 4,
        // Mastercard 16 starting 51–55, Amex 15 starting 34 or 37, and Discover 16 starting 6011
        // or 65. A null input becomes "null" through toString, matches none of them and gets the
        // generic image.
        val visa = "^4[0-9]{12}(?:[0-9]{3})?$".toRegex()
        val master = "^5[1-5][0-9]{14}$".toRegex()
        val amex = "^3[47][0-9]{13}$".toRegex()
        val discover = "^6(?:011|5[0-9]{2})[0-9]{12}$".toRegex()

        return when {
            visa.matches(cardNumber.toString()) -> R.drawable.cc_visa
            master.matches(cardNumber.toString()) -> R.drawable.cc_mastercard
            amex.matches(cardNumber.toString()) -> R.drawable.cc_american_express
            discover.matches(cardNumber.toString()) -> R.drawable.cc_discover
            else -> R.drawable.cc_credit_card
        }
    }


    fun getAckrooGiftCard(): PaymentCard? {
        for (each in getPaymentMethodsList()){
            // Returns the first card of type gift_card, or null when there is none.
            if(each.type == "gift_card") return each
        }
        return null
    }
}
