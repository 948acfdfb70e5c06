/*
 * Builds the lists behind the order-later date and time spinners, and the adapter that shows them.
 * getDateList walks a calendar day by day from now to the end of the last allowed day. getTimeList
 * turns each ordering-hours block into quarter-hour times: minutesOfDay reads the block bounds and
 * timeOfDay produces the Dates. The object keeps no state between calls.
 */
package com.galraro.galraroK.util

import android.content.Context
import android.widget.ArrayAdapter
import com.galraro.galraro.APILayer.OrderSetting.FutureOrderingHoursList
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The choices of the order-later spinners: the days up to the last day orders may be placed
 * for, and the times of a day's ordering hours in 15-minute steps.
 */
object FutureOrderTimeManager {

    private const val SLOT_MINUTES = 15
    /**
     * Tried in order, and the first pattern that parses gives the time of day, so both full
     * timestamps and bare times are read.
     */
    private val timeOfDayFormats = listOf("yyyy-MM-dd HH:mm:ss", "HH:mm:ss", "HH:mm")

    /** Today and each following day up to maxFutureOrderDate ("yyyy-MM-dd HH:mm:ss"). */
    fun getDateList(maxFutureOrderDate: String?): MutableList<Date?> {
        val dates: MutableList<Date?> = ArrayList()
        val last = try {
            // parse reads only the leading yyyy-MM-dd part and ignores any time after it. A null
            // or unparsable value returns the empty list.
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(maxFutureOrderDate ?: return dates)
        } catch (e: ParseException) {
            null
        } ?: return dates
        val day = Calendar.getInstance()
        // Compared against 23:59:59 of the last day, so the last day is included even though each
        // entry keeps the current time of day.
        while (!day.time.after(endOfDay(last))) {
            dates.add(day.time)
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dates
    }

    /**
     * The order times within the ordering hours, each block from its start to its end, with a
     * null between blocks. The times carry only the time of day. Ordering for today starts after
     * the preparation time from now; with the store closed now, no earlier than the preparation
     * time after it opens.
     */
    fun getTimeList(
        futureOrderingHoursList: ArrayList<FutureOrderingHoursList>,
        minPreparationTime: Int,
        isOrderingForToday: Boolean,
        storeClosed: Boolean
    ): MutableList<Date?> {
        val times: MutableList<Date?> = ArrayList()
        // Minutes since midnight; for example, 14:37 gives 14*60+37 = 877.
        val nowMinutes = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        for (hours in futureOrderingHoursList) {
            val start = minutesOfDay(hours.orderStartTime) ?: continue
            val end = minutesOfDay(hours.orderEndTime) ?: continue
            var first = start
            if (isOrderingForToday) {
                // Example for today with the store closed: a block of 660..1320 (11:00-22:00), 20
                // minutes of preparation and a time of 540 (09:00). first = max(660, 680) = 680,
                // then max(680, 560) = 680, which rounds to 690, so times start at 11:30.
                if (storeClosed) first = maxOf(first, start + minPreparationTime)
                first = maxOf(first, nowMinutes + minPreparationTime)
            }
            // Times fall on the quarter hours.
            first = (first + SLOT_MINUTES - 1) / SLOT_MINUTES * SLOT_MINUTES
            // A block whose first time passes its end gives no times and no separator.
            if (first > end) continue
            // The null separator goes only between blocks that produced times, never first or
            // last.
            if (times.isNotEmpty()) times.add(null)
            var minute = first
            // end is inclusive, and a block ending off the quarter hour stops at the last quarter
            // before it.
            while (minute <= end) {
                times.add(timeOfDay(minute))
                minute += SLOT_MINUTES
            }
        }
        return times
    }

    fun getArrayAdapterForFutureOrderSpinner(context: Context, items: List<String>): ArrayAdapter<String> {
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter
    }

    private fun minutesOfDay(time: String?): Int? {
        if (time == null) return null
        for (pattern in timeOfDayFormats) {
            try {
                val calendar = Calendar.getInstance()
                // Locale.ENGLISH keeps digit parsing independent of the device locale. A null
                // parse result moves on to the next pattern.
                calendar.time = SimpleDateFormat(pattern, Locale.ENGLISH).parse(time) ?: continue
                return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
            } catch (e: ParseException) {
                // try the next format
            }
        }
        return null
    }

    /** A time of day on the same base day as the "HH:mm:ss" times the screens compare with. */
    private fun timeOfDay(minutes: Int): Date {
        // Minutes past midnight wrap with % 24; for example, 1455 gives 00:15:00, so late slots
        // come back as early-morning times.
        val text = String.format(Locale.ENGLISH, "%02d:%02d:00", minutes / 60 % 24, minutes % 60)
        // A bare time parses onto the formatter's default base day in the default time zone.
        return SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(text)!!
    }

    private fun endOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar.time
    }
}
