/*
 * Holds the get started screens' state across configuration changes: an observable Continue flag
 * and at most one location tracker. startGPSService builds the tracker only when none exists,
 * stopGPSService releases it, and onCleared calls stop so the tracker never outlives the view
 * model.
 */
package com.galraro.galraroK.ui.welcome

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import com.galraro.galraro.Services.GPSTrackerService

/**
 * State of the get started screens: whether Continue may be pressed, and the location tracker that
 * stores the device position for the login and registration requests while they are open.
 */
class GetStartedViewModel(application: Application) : AndroidViewModel(application) {

    private val continueButtonEnabled = ObservableBoolean(false)
    /**
     * Null whenever no tracker is running; the null check in startGPSService relies on this.
     */
    private var gpsTrackerService: GPSTrackerService? = null

    fun isContinueButtonEnabled(): ObservableBoolean = continueButtonEnabled

    /**
     * The tracker reads the last known location when it is built and saves it to preferences.
     */
    fun startGPSService() {
        if (gpsTrackerService == null) {
            gpsTrackerService = GPSTrackerService(getApplication())
        }
    }

    fun stopGPSService() {
        gpsTrackerService?.stopUsingGPS()
        // Clearing the reference lets a later startGPSService build a fresh tracker.
        gpsTrackerService = null
    }

    override fun onCleared() {
        stopGPSService()
        super.onCleared()
    }
}
