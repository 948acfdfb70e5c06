/*
 * Holds profile data parsed from JSON and derives two display values: a time-of-day greeting with
 * the first name, and the birthdate converted from DatePickerUtil's backend format to its display
 * format.
 */
package com.galraro.galraro.APILayer.ProfileDetails

import com.google.gson.annotations.SerializedName
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Fragments.DatePicker.DatePickerUtil
import com.galraro.galraro.MyApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class UserProfileDetails(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("mobile_phone")
    val mobilePhone: String,
    val email: String,
    val birthdate: String,
    val preferences: UserPreferences

) {


    /**
     * Recomputed on every read; for example at 14:05 the hour is 14, which falls in 12..16, so the
     * afternoon string comes before the first name.
     */
    val nameWithPersonalGreetings:String get() {

        // Greeting depends on the current hour of the day
        val hour = SimpleDateFormat("HH", Locale.getDefault()).format(Date()).toInt()

        val utteranceName = when (hour) {
            in 0..11 -> MyApplication.getAppContext()
                .getString(R.string.HomeFeed_greetingMessage_morning)

            in 12..16 -> MyApplication.getAppContext()
                .getString(R.string.HomeFeed_greetingMessage_afternoon)

            in 17..23 -> MyApplication.getAppContext()
                .getString(R.string.HomeFeed_greetingMessage_evening)

            else -> MyApplication.getAppContext().getString(R.string.HomeFeed_greetingMessage)
        }

        return "$utteranceName, $firstName!"
    }

    val formattedBirthDate: String
        get() {
            // Any parse or format failure, including a null date hitting the !! below, falls back
            // to the raw birthdate string unchanged.
            return try {
                val backendFormat = DatePickerUtil.backendDateFormat
                val date = backendFormat.parse(birthdate)
                val outputFormat = DatePickerUtil.withDateFormat
                outputFormat.format(date!!)
            } catch (e: Exception) {
                birthdate
            }
        }
}
