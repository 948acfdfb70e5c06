/*
 * Runs verification-code checks for the login flow and reports their results to the UI.
 * verifySMSCodeAsync launches a coroutine that posts a Loading state, checks connectivity, calls
 * SmsVerificationRepository and then posts a Success or Error `Resource` on
 * verifySMSCodeCardLiveEvent for observers. verifyVerificationCode is a suspending call that
 * returns the response model directly. It picks the email or SMS endpoint on the injected
 * repository from the given method.
 */
package com.galraro.galraroK.ui.welcome.login

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.galraro.MaryBrowns.R
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.api.interfaces.PasswordResetApi
import com.galraro.galraroK.model.verification.SMSCodeVerificationRequest
import com.galraro.galraroK.repository.forgotpassword.PasswordResetRepository
import com.galraro.galraroK.repository.smsverification.SmsVerificationRepository
import com.galraro.galraroK.ui.welcome.forgotpassword.VerificationMethod
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class VerificationCodeViewModel(
    application: Application,
    private val passwordResetRepository: PasswordResetRepository
) : AndroidViewModel(application = application) {
    /**
     * Receives a Loading value at the start of each verifySMSCodeAsync call, then a Success or
     * Error. postValue lets these be posted from any thread.
     */
    val verifySMSCodeCardLiveEvent =
        SingleLiveEvent<Resource<Any>>()

    fun verifySMSCodeAsync(smsCodeVerificationRequest: SMSCodeVerificationRequest) {
        viewModelScope.launch {
            // Loading is posted before the network check, so the UI shows progress even when the
            // call fails at once for lack of network.
            verifySMSCodeCardLiveEvent.postValue(Resource.loading(null))

            try {
                // Any exception thrown inside this block, including from the repository call, is
                // rethrown by coroutineScope and turned into an Error by the catch below.
                coroutineScope {
                    if (CheckNetwork().isNetworkAvailable()) {
                        val responseVerifyAddSMSCodeVerification =
                            SmsVerificationRepository.verifySMSCodeAsync(
                                smsCodeVerificationRequest
                            )

                        // Only statuses 200 through 204 count as success. For example, 201 posts a
                        // Success, while 205 or 400 fall to the error branch. Success carries
                        // null, so observers get no response body.
                        if (responseVerifyAddSMSCodeVerification.code() in 200..204) {
                            verifySMSCodeCardLiveEvent.postValue(
                                Resource.success(
                                    null
                                )
                            )
                        } else {
                            // The parsed error object is sent along with its message, so observers
                            // can read either one.
                            val errOb =
                                ErrorHandler.getDetailError(responseVerifyAddSMSCodeVerification.errorBody())
                            val errMes = errOb?.errorMessage
                            // If the error body yields no message, a fixed text is used instead.
                            verifySMSCodeCardLiveEvent.postValue(
                                Resource.error(
                                    errOb,
                                    errMes ?: "Error Occurred!"
                                )
                            )
                        }
                    } else {
                        // When there is no network, no request is made and the message comes from
                        // the app's string resources.
                        verifySMSCodeCardLiveEvent.postValue(
                            Resource.error(
                                null,
                                getApplication<Application>().getString(R.string.no_network_available)
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // The exception's own message is used when present, otherwise a fixed text.
                verifySMSCodeCardLiveEvent.postValue(
                    Resource.error(
                        null,
                        e.message ?: "Error Occurred!"
                    )
                )
            }

        }
    }

    /**
     * Errors are not caught here, so they reach the caller. It uses the injected repository rather
     * than SmsVerificationRepository.
     */
    suspend fun verifyVerificationCode(
        destination: String,
        code: String,
        method: VerificationMethod
    ): PasswordResetApi.VerifyVerificationCodeResponseModel = when (method) {
        VerificationMethod.EMAIL -> passwordResetRepository.verifyEmailVerificationCode(
            destination, code
        )
        // Every non-digit is stripped from SMS destinations before sending. For example, "(12)
        // 345-67" becomes "1234567". Email destinations pass unchanged.
        VerificationMethod.SMS -> passwordResetRepository.verifySMSVerificationCode(
            destination.replace("[^0-9]".toRegex(), ""), code
        )
    }

}
