/*
 * Holds one observable flag, false at start; this class never changes it, so whoever gets it from
 * isContinueButtonEnabled sets it.
 */
package com.galraro.galraroK.ui.welcome

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

/**
 * State of the SMS code screen: Continue is enabled once the typed code passes validation.
 */
class SmsVerificationViewModel : ViewModel() {

    private val continueButtonEnabled = ObservableBoolean(false)

    fun isContinueButtonEnabled(): ObservableBoolean = continueButtonEnabled
}
