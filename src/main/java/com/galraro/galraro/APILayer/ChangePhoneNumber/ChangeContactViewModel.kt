/*
 * Runs phone-number change and code-resend requests and reports their progress to the UI through
 * one observable event. Each request posts a loading state, checks connectivity, then calls the
 * SMS verification repository. It posts success for HTTP codes 200 through 204, and otherwise an
 * error built from the parsed error body; any thrown exception becomes an error carrying its
 * message. Both requests post to the same changePhoneNumberEvent. The view model registers on the
 * default EventBus when created and unregisters when cleared.
 */
package com.galraro.galraro.APILayer.ChangePhoneNumber

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraro.EventBus.ApiResultEvent
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraro.viewModelUtils.SmoothViewModel
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.model.verification.ChangePhoneNumberRequest
import com.galraro.galraroK.repository.smsverification.SmsVerificationRepository
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChangeContactViewModel(application: Application) : SmoothViewModel(application) {

    private val eventBus = EventBus.getDefault()

    /**
     * Carries loading, success and error states from both changePhoneNumber and resendCode;
     * loading and success always carry null data.
     */
    val changePhoneNumberEvent = SingleLiveEvent<Resource<Any>>()

    init {
        // EventBus rejects registering the same subscriber twice, so the check guards the call.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering here stops the bus from holding this view model after it is cleared.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }

    }

    @Subscribe
    fun onEvent(event: ApiResultEvent) {

    }

    fun validateMobile(mobileNumber: String): ValidationEnum {
        if (mobileNumber == ""){
            return ValidationEnum.EMPTY_VAL
        }
        // Empty input gives EMPTY_VAL, any length other than 10 gives INVALID, and a length
        // of 10 gives VALID.
        if (mobileNumber.length != 10){
            return ValidationEnum.INVALID
        }
        // Only the length is checked, so ten letters such as abcdefghij also count as VALID.
        return ValidationEnum.VALID

    }

    fun changePhoneNumber(changePhoneNumberRequest: ChangePhoneNumberRequest) {
        viewModelScope.launch {
            // Loading is posted before the network check, so the UI shows progress even when the
            // request ends at once with a no-network error.
            changePhoneNumberEvent.postValue(Resource.loading(null))
            try {
                // The inner scope lets return@coroutineScope end the work early, while the outer
                // try still catches failures from the repository call.
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        changePhoneNumberEvent.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext().getString(R.string.no_network_available)
                            )
                        )
                        return@coroutineScope
                    }

                    val response = SmsVerificationRepository.changePhoneNumberAsync(changePhoneNumberRequest)

                    // For example, 201 posts success, while 205 or any 4xx or 5xx code goes to the
                    // error branch.
                    if (response.code() in 200..204) {
                        changePhoneNumberEvent.postValue(Resource.success(null))
                    } else {
                        // A fixed text stands in when the error body carries no message
                        val smsError = ErrorHandler.getDetailError(response.errorBody())

                        changePhoneNumberEvent.postValue(Resource.error(smsError, smsError?.errorMessage ?: "Error Occurred!"))
                    }
                }
            } catch (e: Exception) {
                // Network or parsing failures that throw end here; a null message falls back to
                // the fixed text.
                changePhoneNumberEvent.postValue(
                    Resource.error(
                        null, e.message ?: "Error Occurred!"
                    )
                )
            }
        }
    }

    /**
     * Follows the same steps as changePhoneNumber but sends no request body; it posts to the same
     * event, so its states look the same to observers.
     */
    fun resendCode() {
        viewModelScope.launch {
            changePhoneNumberEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        changePhoneNumberEvent.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext().getString(R.string.no_network_available)
                            )
                        )
                        return@coroutineScope
                    }

                    val response = SmsVerificationRepository.resendCodeAsync()

                    if (response.code() in 200..204) {
                        changePhoneNumberEvent.postValue(Resource.success(null))
                    } else {
                        // A fixed text stands in when the error body carries no message
                        val smsError = ErrorHandler.getDetailError(response.errorBody())

                        changePhoneNumberEvent.postValue(Resource.error(smsError, smsError?.errorMessage ?: "Error Occurred!"))
                    }
                }
            } catch (e: Exception) {
                changePhoneNumberEvent.postValue(
                    Resource.error(
                        null, e.message ?: "Error Occurred!"
                    )
                )
            }
        }
    }
}
