/*
 * Turns order timestamps into display text and integer status codes. Time-of-day strings such as
 * "HH:mm:ss" are parsed in GMT, so the parsed millisecond value acts as a duration that can be
 * added to a date. The status functions measure how much time has passed since the order's
 * time-zone-converted date and map that onto codes, with -2 returned once an age limit is passed.
 * Firebase orders go through returnOrderStatusBasedOnOrderPlacedTime, and two private helpers turn
 * prep-time strings into minutes and count calendar days. The object keeps no mutable state, and
 * each call builds its own SimpleDateFormat instances.
 */
package com.galraro.galraro.APILayer.Order

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.extras.Utilities
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@Instrumented
object OrderUtils {

    const val SINGLE_CURRENT_ORDER = 1
    const val STATIC_CURRENT_ORDER = 2
    const val FIREBASE_CURRENT_ORDER = 3

    /**
     * Adds a duration to a timestamp: time1 is read in the default time zone, and time2 is read in
     * GMT, so its epoch millis equal its length. For example, an order at 12:00:00 plus "00:45:00"
     * gives 12:45:00 on the same day. If either string fails to parse, its value stays null and
     * the !! on the sum throws.
     */
    fun getTotalEstimatedTime(time1: String, time2: String): String? {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val estimatedTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        estimatedTimeFormat.timeZone = TimeZone.getTimeZone("GMT")
        var orderMillis : Long?= null
        var estimatedMillis : Long?= null
        try {
            orderMillis = originalFormat.parse(time1).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        try {
            estimatedMillis = estimatedTimeFormat.parse(time2).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val total = orderMillis!! + estimatedMillis!!

        return android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", Date(total)).toString()
    }
    /**
     * Returns an empty string unless all three strings parse. The estimated time is parsed only to
     * check it, and its hours, minutes and seconds are then read again by splitting on ':'.
     */
    fun getFormattedEstimatedTime(context: Context, estimatedTimeString: String, orderDateString: String, orderCreatedAtString: String) : String{

        val originalFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        originalFormat.timeZone = TimeZone.getTimeZone("GMT")
        val originalFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val targetFormat = SimpleDateFormat("EEE MMM dd - h:mm a", Locale.ENGLISH)
        var date: Date? = null
        var date1 : Date? = null
        var date2 : Date? = null
        try {
            date = originalFormat.parse(estimatedTimeString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        try {
            date1 = originalFormat1.parse(orderDateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        try {
            date2 = originalFormat1.parse(orderCreatedAtString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        var formattedDate = ""
        if (date != null && date1 != null && date2 != null) {
            val orderDate = Calendar.getInstance()
            orderDate.setTime(date1)
            val calendar = Calendar.getInstance()
            calendar.time = Date()///-> currentDate
            // This shadows the outer date and becomes the delivery time: the order date plus the
            // estimated hours, minutes and seconds.
            val date = Calendar.getInstance()
            date.time = date1
            val words = estimatedTimeString.split(":")
            val estimatedhour = words[0].toInt()
            val estimateMinutes = words[1].toInt()
            val estimateSeconds = words[2].toInt()
            date.add(Calendar.HOUR, estimatedhour)
            date.add(Calendar.MINUTE, estimateMinutes)
            date.add(Calendar.SECOND, estimateSeconds)
            val targetFormat2 = SimpleDateFormat("EEE MMM dd - hh:mm aa", Locale.ENGLISH)
            // A gap of at most ten minutes (600000 ms) either way between the order date and its
            // creation time is treated as an order placed for now, so the delivery time is shown.
            // A larger gap is treated as a scheduled order, so the order date itself is shown.
            var difference = date1.time - date2.time //order date - created at date
            // Example: created 17:55, ordered for 18:00, estimate "00:30:00". The gap is 300000
            // ms, which falls in this range, so if the order date is today the result is "06:30 PM
            // ".
            if (difference in -600000..600000) { //order date is within ten minutes of its creation
                val orderdeliveredat = targetFormat2.format(date.time)
                // This default text is kept when the order date is in a different year from the
                // current date.
                formattedDate = " $orderdeliveredat ${context.getString(R.string.order_status_today_order_text)}"
                if (orderDate.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {

                    if (orderDate.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {//if order placed today
                        val targetFormat1 = SimpleDateFormat("hh:mm a ", Locale.ENGLISH)
                        formattedDate = targetFormat1.format(date.time)
                    } else {
                        val orderdeliveredat = targetFormat2.format(date.time)
                        formattedDate = " $orderdeliveredat ${context.getString(R.string.order_status_today_order_text)}"
                    }

                }

            }
            else {
                //currentYear
                if (orderDate.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {

                    if (orderDate.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {//if order placed today

                        val targetFormat1 = SimpleDateFormat("hh:mm a ", Locale.ENGLISH)
                        formattedDate = " ${targetFormat1.format(orderDate.time)}"
                    } else {
                        // This branch and the else below give the same format and differ only by a
                        // trailing space.
                        if (orderDate.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) + 1) {//tomorrow
                            formattedDate = " ${targetFormat2.format(orderDate.time)}"
                        } else {
                            formattedDate = " ${targetFormat2.format(orderDate.time)} "
                        }
                    }
                } else {
                    formattedDate = " ${targetFormat2.format(orderDate.time)}"
                }

            }
        }
        return formattedDate
    }
    /**
     * Branch order matters. Statuses -1 and 3 skip every check and go straight to the age rule
     * with the raw time difference. Orders with a tracking URL and future orders use the raw
     * difference only once it is positive. Other orders with a prep time use the difference minus
     * the prep minutes.
     */
    fun getStatusBasedOnTimeDiffForFireBase(firebaseOrder: FirebaseOrder, order: Order) : Int {
        val date = order.getDateConvertedWithTimeZone()
        // The result is subtracted from a minute count below and passed as totalMin, so it is used
        // in the same unit.
        val timeDifference = Utilities.calculateTimeDifference(Calendar.getInstance().getTime(),date)

        if (firebaseOrder.status != -1 && firebaseOrder.status != 3) {
            if (firebaseOrder.getDeliveryTrackingUrl() != null && firebaseOrder.getDeliveryTrackingUrl() != "") {
                if(timeDifference > 0 ){
                    return returnOrderStatusBasedOnOrderPlacedTime(firebaseOrder,timeDifference.toInt())
                }else{
                    return firebaseOrder.getStatus().toInt()
                }
            } else {
                val minPrepTime = firebaseOrder.getMinPrepTime()
                // This is computed before the branches, so a prep time that is not in three
                // ':'-separated parts counts as 0 minutes.
                var remainingTime = timeDifference - returnMinPrepTimeInMin(minPrepTime)

                //Future Order
                if(firebaseOrder.getIsFutureOrder() == true ) {
                                    if(timeDifference > 0 ){
                                        return returnOrderStatusBasedOnOrderPlacedTime(firebaseOrder,timeDifference.toInt())
                                    }else{
                                        return firebaseOrder.getStatus().toInt()
                              }
                }
                //Prep or Prep and delivery Order
                else if(firebaseOrder.getMinPrepTime() != "" && firebaseOrder.getMinPrepTime() != null) {
                    return returnOrderStatusBasedOnOrderPlacedTime(firebaseOrder,remainingTime.toInt())
                }
                //No prep time: keep the current status
                else{
                    return firebaseOrder.getStatus().toInt()
                }
            }
        } else {
            return returnOrderStatusBasedOnOrderPlacedTime(firebaseOrder,timeDifference.toInt())
        }
    }

    /**
     * Converts "HH:mm:ss" to whole minutes and rounds up only when the seconds are 59. For
     * example, "01:15:59" gives 60 + 15 + 1 = 76. An empty string, or one that does not have
     * exactly three parts, gives 0. A part that is not numeric makes toInt throw.
     */
    private fun returnMinPrepTimeInMin(minPrepTime: String): Int {
        var finalPrepTimeInMin = 0
        var words = minPrepTime.split(":")
        var hour = 0
        var minute = 0
        var second = 0
        if (minPrepTime.length > 0 && (words.size == 3)) {
            hour = words[0].toInt()
            minute = words[1].toInt()
            second = words[2].toInt()
            if (hour != 0) hour *= 60
            finalPrepTimeInMin = hour + minute
            if (second >= 59) {
                finalPrepTimeInMin += 1
            }
        }
        return finalPrepTimeInMin
    }

    /**
     * Counts calendar days from `from` to `to` by cutting both back to local midnight. Rounding
     * the millisecond gap absorbs 23- or 25-hour days. For example, 23:50 on one day to 00:10 the
     * next gives 1. The result is positive when `to` is later.
     */
    private fun calendarDayDiff(from: Date, to: Date): Int {
        val start = Calendar.getInstance()
        start.time = from
        val end = Calendar.getInstance()
        end.time = to
        for (c in arrayOf(start, end)) {
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
        }
        return Math.round((end.timeInMillis - start.timeInMillis) / 86400000.0).toInt()
    }

    /**
     * For statuses 2, 5, -1 and 3: above 60 gives -2, below 30 keeps the status, and from 30 to 59
     * gives 6 except for -1 and 3, which keep theirs. Exactly 60 keeps the status. Example: status
     * 2 at 45 minutes gives 6. Every other status keeps its value up to 180 and gets -2 above it,
     * so status 1 at 200 gives -2.
     */
    private fun returnOrderStatusBasedOnOrderPlacedTime(order: FirebaseOrder, totalMin: Int) : Int {
        if(order.status == 2 || order.status == 5 || order.status == -1 || order.status == 3){
            return if(totalMin > 60){
                -2
            } else if(totalMin < 60){
               if(totalMin < 30){
                    order.getStatus().toInt()
                }else if(order.status == -1 || order.status == 3) {
                    order.getStatus().toInt()
                } else {
                   6
                }
            }else{
                order.getStatus().toInt()
            }

        }else{
            return if(totalMin > 180){
                -2
            } else if(totalMin < 180){
                order.getStatus().toInt()
            }else{
                order.getStatus().toInt()
            }
        }
    }
    /**
     * diffDays here subtracts day-of-month values, and any result of 0 or less counts as the same
     * day. A null order date makes the !! below throw.
     */
    fun getStatusBasedOnTimeDiffForStaticOrder(order: Order, orderStatusType: String): Int {
        val date = order.getDateConvertedWithTimeZone()
        val currentDate = Date()
        val diff: Long? = date?.time?.let { currentDate.time - it }
        val diffDays = date?.date?.let { currentDate.date - it }
        // Despite its name, this holds the whole minutes elapsed, not hours.
        val diffHours = diffDays?.let { diff?.let { it1 -> TimeUnit.MILLISECONDS.toMinutes(it1).toInt() } }
        // Seconds within the current minute plus minutes times 60 gives the elapsed whole seconds.
        // For example, 150400 ms gives 150 % 60 = 30, plus 2 * 60, which is 150.
        var totalSec = ((diff!!/1000).toInt()%60)+(diffHours!! *60)


        LogInstrumentation.e("Order Utils"," Status For Static Order  totalSec  : $totalSec    -   "+order.status)
        return if (diffDays!! <= 0 ) {
            if(orderStatusType == "single_state"){
                if(totalSec < 3600){
                    -1
                }else{
                    -2
                }
            }else{
                // For states other than single_state, the code steps up at 60, 90 and 120 seconds,
                // and any age beyond 120 seconds gives -2.
                if(totalSec <= 60){
                    0
                }else if(totalSec <= 90){
                    1
                }else if(totalSec <= 120){
                    2
                }else{
                    -2
                }

            }
        }else {
            -2
        }
    }

    /**
     * The day count here comes from calendarDayDiff, so any order from an earlier local calendar
     * day returns -2.
     */
    fun getStatusBasedOnTimeDiffForStaticOrder(firebaseOrder: FirebaseOrder, order: Order, orderStatusType: String): Int {
        val date = order.getDateConvertedWithTimeZone()
        val currentDate = Date()
        val diff: Long? = date?.time?.let { currentDate.time - it }
        val diffDays = date?.let { calendarDayDiff(it, currentDate) }
        val diffHours = diffDays?.let { diff?.let { it1 -> TimeUnit.MILLISECONDS.toMinutes(it1).toInt() } }
        var totalSec = ((diff!!/1000).toInt()%60)+(diffHours!! *60)

        LogInstrumentation.e("Order Utils"," Status For Static Order  totalSec  : $totalSec    -   "+order.status)
        return if (diffDays!! <= 0 ) {
            // The default result is -1. The inner `return -2` statements leave the function early,
            // and they apply only when minPrepTime is set.
            if(orderStatusType == "single_state"){

                if(firebaseOrder.minPrepTime != null){
                    if(firebaseOrder.getDeliveryTrackingUrl() == null || firebaseOrder.getDeliveryTrackingUrl() == "" ){
                        // isFutureOrder must be non-null here, or !! throws.
                        if(firebaseOrder.isFutureOrder!!){
                            if(totalSec >= 3600) {
                                return -2
                            }
                        }else{
                            // The limit for an order that is not in the future and has no tracking
                            // URL is one hour plus the prep time. For example, "00:20:00" gives
                            // 3600 + 20 * 60 = 4800 seconds.
                            if(totalSec >= (3600 + returnMinPrepTimeInMin(firebaseOrder.minPrepTime!!)*60)) {
                                return -2
                            }

                        }
                    } else{
                        if(totalSec >= 3600) {
                            return -2
                        }
                    }

                }

                -1

            }else{
                if(totalSec <= 60){
                    0
                }else if(totalSec <= 90){
                    1
                }else if(totalSec <= 120){
                    2
                }else{
                    -2
                }

            }
        } else {
            -2
        }
    }

    /**
     * Uses the same elapsed-seconds formula as the status functions but has no day check. Orders
     * dated in the future give a negative value, and a null date makes the !! below throw.
     */
    fun getTotalSecForStaticOrder(order: Order): Int {
        val date = order.getDateConvertedWithTimeZone()
        val currentDate = Date()
        val diff: Long? = date?.time?.let { currentDate.time - it }
        val diffHours = diff?.let { TimeUnit.MILLISECONDS.toMinutes(it).toInt() }
        return ((diff!!/1000).toInt() %60)+(diffHours!! *60)
    }
}
