/*
 * Requests delivery order settings for a guest user through GuestCheckoutRepository and publishes
 * loading, success or error states on guestUserOrderSettingsLiveData.
 * guestUserDeliveryOrderSettingAsync posts loading first, then posts a no-network error and stops
 * if offline. Otherwise it sends the GuestUserDeliveryObject and posts either the body cast to
 * GetOrderSettings or the error detail parsed by ErrorHandler. Exceptions from the network check,
 * the call or the cast end in an error Resource carrying the exception's message or text.
 */
package com.galraro.galraroK.ui.guestcheckout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Addresses.GetOrderSettings
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.model.guestcheckout.GuestUserDeliveryObject
import com.galraro.galraroK.repository.guestcheckout.GuestCheckoutRepository
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Instrumented
class GuestOrderSettingViewModel: ViewModel() {
    /**
     * One stream carries loading with null data, a GetOrderSettings body on success, and the
     * parsed error detail object on failure.
     */
    val guestUserOrderSettingsLiveData =
        SingleLiveEvent<Resource<Any>>()

    fun guestUserDeliveryOrderSettingAsync(guestUserDeliveryObject: GuestUserDeliveryObject) {
        LogInstrumentation.e(" Guest Setting VM", "  guestUserDeliveryOrderSettingAsync called ")
        viewModelScope.launch {
            // Loading is posted before the network check, and every path below then posts success
            // or error after it.
            guestUserOrderSettingsLiveData.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        guestUserOrderSettingsLiveData.postValue(Resource.error(null,MyApplication.getAppContext()
                            .getString(R.string.no_network_available)))
                        // This leaves only the inner block, and nothing follows it in launch, so
                        // the repository request is skipped.
                        return@coroutineScope
                    }
                    val response = GuestCheckoutRepository.deliveryOrderSettingForGuestAsync(guestUserDeliveryObject)
                    if (response.isSuccessful) {
                        LogInstrumentation.e("Guest setting VModel : ", " Guest ORDER SETTING response receive  --------------- ")
                        // Unlike the nullable cast in FireBaseTokenViewModel, this non-null cast
                        // throws if the body is null or of another type, and the catch below turns
                        // that into an error Resource.
                        val getresponse = response.body() as GetOrderSettings
                        guestUserOrderSettingsLiveData.postValue(Resource.success(getresponse))
                    } else {

                        val error = ErrorHandler.getDetailError(response.errorBody())
                        // A failed response without an errorMessage gets a fixed fallback text.
                        guestUserOrderSettingsLiveData.postValue(
                            Resource.error(
                                error,
                                error?.errorMessage ?: "Error Occurred!"
                            )
                        )
                    }
                }
            }
            catch (ex:Exception)
            {
                // Exceptions are logged with their stack trace and posted as an error Resource,
                // so observers leave the loading state.
                LogInstrumentation.e("Guest setting VModel : ", " Exception occure   ++++++++++++" +ex.stackTraceToString())
                // ex.toString() is the fallback, so an exception without a message still reports
                // its class name.
                guestUserOrderSettingsLiveData.postValue(Resource.error(null, ex.message ?: ex.toString()))
            }
        }
    }
}
