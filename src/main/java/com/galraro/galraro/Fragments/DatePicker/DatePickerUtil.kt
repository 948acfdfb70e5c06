/*
 * Holds shared date-picker state: a LiveData string that observers watch, a plain string for
 * registration, date formats, and helpers that show the picker fragment and reset both selection
 * values to empty.
 */
package com.galraro.galraro.Fragments.DatePicker

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Locale

object DatePickerUtil {
    val selectedDateString = MutableLiveData<String>()
    var selectedDateStringForRegistration = ""
    private val withoutDateFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault())
    val withDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    var backendDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        private set


    fun showDatePickerDialog(fragmentManager: FragmentManager) {
        val datePickerFragment = DatePickerFragment()
        datePickerFragment.show(fragmentManager, "datePicker")
    }

    fun clearSelectionData() {
        selectedDateStringForRegistration = ""
        // LiveData.setValue must run on the main thread, and observers of selectedDateString then
        // receive the empty string.
        selectedDateString.value = ""
    }
}
