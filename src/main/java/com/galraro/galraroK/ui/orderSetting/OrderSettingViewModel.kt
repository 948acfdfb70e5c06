/*
 * Wraps six order-setting endpoints. Each one has its own SingleLiveEvent, so a screen observing
 * one result never receives another's. Every public method only picks the event and the repository
 * call, then hands both to request, which runs the call in viewModelScope and posts loading
 * followed by the outcome.
 */
package com.galraro.galraroK.ui.orderSetting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.repository.OrderSettingRepository
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.LinkedHashMap

/**
 * Loads the order settings of a business or a delivery address, and a business's hours and time
 * slots for a date. Each call posts loading, then the answer's body as success or the parsed
 * ErrorResponse as error, on its own event.
 */
class OrderSettingViewModel : ViewModel() {

    /**
     * Resource<Any?> carries the response body on success and an ErrorResponse or null on error.
     */
    val getOrderSettingsForBusinessLiveData = SingleLiveEvent<Resource<Any?>>()
    val getOrderSettingsForDeliveryLiveData = SingleLiveEvent<Resource<Any?>>()
    val getOrderSettingsForDropOffBusinessLiveData = SingleLiveEvent<Resource<Any?>>()
    val getFutureOrderingHoursLiveData = SingleLiveEvent<Resource<Any?>>()
    val getSpecialHoursLiveData = SingleLiveEvent<Resource<Any?>>()
    val getOrderingTimeSlotsLiveData = SingleLiveEvent<Resource<Any?>>()

    fun getOrderSettingsForBusinessAsync(businessId: Int) =
        request(getOrderSettingsForBusinessLiveData) {
            OrderSettingRepository.getOrderSettingsForBusinessAsync(businessId)
        }

    /**
     * A null address id is passed through unchanged to the repository.
     */
    fun getOrderSettingsForDeliveryAsync(customerAddressId: Int?) =
        request(getOrderSettingsForDeliveryLiveData) {
            OrderSettingRepository.getOrderSettingsForDeliveryAsync(customerAddressId)
        }

    /**
     * The settings of a business for desk drop-off at the chosen location (its options as
     * drop_off_location[...] query parameters).
     */
    fun getOrderSettingsForDropOffBusinessAsync(businessId: Int, queryParams: LinkedHashMap<String, String>) =
        request(getOrderSettingsForDropOffBusinessLiveData) {
            // The LinkedHashMap keeps the parameters in the order they were put in.
            OrderSettingRepository.getOrderSettingsForDropOffBusinessAsync(businessId, queryParams)
        }

    /**
     * @param date the day asked for, as yyyy-MM-dd
     */
    fun getFutureOrderingHoursAsync(businessId: Int, date: String) =
        request(getFutureOrderingHoursLiveData) {
            OrderSettingRepository.getFutureOrderingHoursAsync(businessId, date)
        }

    fun getSpecialHoursAsync(businessId: Int, date: String) =
        request(getSpecialHoursLiveData) {
            OrderSettingRepository.getSpecialHoursAsync(businessId, date)
        }

    /**
     * orderType is passed through as given.
     */
    fun getOrderingTimeSlotsAsync(businessId: Int, date: String, orderType: String) =
        request(getOrderingTimeSlotsLiveData) {
            OrderSettingRepository.getOrderingTimeSlotsAsync(businessId, date, orderType)
        }

    /**
     * Response<*> lets one helper serve endpoints with different body types, which are posted
     * untyped.
     */
    private fun request(liveData: SingleLiveEvent<Resource<Any?>>, call: suspend () -> Response<*>) {
        viewModelScope.launch {
            // Loading is posted before the network check, so every call starts with it.
            liveData.postValue(Resource.loading(null))
            try {
                if (!CheckNetwork().isNetworkAvailable()) {
                    liveData.postValue(
                        Resource.error(null, MyApplication.getAppContext().getString(R.string.no_network_available)))
                    // Ends the coroutine after the no-network error, without making the call.
                    return@launch
                }
                val response = call()
                if (response.isSuccessful) {
                    liveData.postValue(Resource.success(response.body()))
                } else {
                    val error = ErrorHandler.getDetailError(response.errorBody())
                    // When the error body cannot be parsed, the HTTP status message becomes the
                    // text and the data is null.
                    liveData.postValue(Resource.error(error, error?.errorMessage ?: response.message()))
                }
            } catch (e: Exception) {
                // Falls back to fixed text when the exception has no message.
                liveData.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }
}
