/*
 * Loads two pieces of marketplace delivery data and reports each outcome to observers as loading,
 * success or error. Each public method starts a coroutine in viewModelScope, checks connectivity,
 * calls BusinessWhoDeliversRepository, and maps the HTTP response onto one of two single-event
 * holders. A failed response becomes an error carrying the parsed error body, and no connectivity
 * becomes an error carrying the no-network string resource. A thrown exception becomes an error
 * carrying its message. The business list request also stores a non-empty result in
 * MarketPlaceDataManger, so other screens can read it from there.
 */
package com.galraro.galraroK.ui.address

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.MarketPlaceDataManger
import com.galraro.galraroK.model.adderss.GetBusinessWhoDeliversRequest
import com.galraro.galraroK.model.adderss.MarketPlaceDeliveryOrderSettingRequest
import com.galraro.galraroK.repository.address.BusinessWhoDeliversRepository
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class MarketPlaceViewModel : ViewModel() {

    /**
     * Receives a loading event first, then exactly one success or error event for each
     * getBusinessWhoDeliversAsync call.
     */
    val businessWhoDeliversLiveEvent: SingleLiveEvent<Resource<Any>> = SingleLiveEvent()

    /**
     * Receives only the final success or error for each getMarketPlaceDeliveryOrderSettingAsync
     * call, with no loading event before it.
     */
    val marketPLaceDeliveryOrderSettingLiveData: SingleLiveEvent<Resource<Any>> = SingleLiveEvent()

    fun getBusinessWhoDeliversAsync(getBusinessWhoDeliversRequest: GetBusinessWhoDeliversRequest) {
        viewModelScope.launch {
            // Posted before the connectivity check, so observers see loading even when the device
            // turns out to be offline.
            businessWhoDeliversLiveEvent.postValue(Resource.loading(null))

            try {
                // The outer try also covers the connectivity check, so a failure inside
                // CheckNetwork still reaches observers as an error.
                if (CheckNetwork().isNetworkAvailable()) {
                    try {
                        val listResponse = BusinessWhoDeliversRepository.getBusinessWhoDeliversAsync(getBusinessWhoDeliversRequest)
                        if (listResponse.isSuccessful) {
                            if (listResponse.body() != null) {

                                // If the body has no data field, this throws, and the catch below
                                // reports it as an error event instead of a success.
                                val data = listResponse.body()!!.data!!
                                if (data.isNotEmpty()) {
                                    // An empty list skips this call, so the manager keeps whatever
                                    // list an earlier call stored.
                                    MarketPlaceDataManger.setBusinessesList(data)
                                } else {

                                    Log.e(" VM Fr", "  business ForDelivery list is empty")
                                }
                            }
                            // Success carries the whole response body, even when it is null or its
                            // list is empty, so observers must handle both cases.
                            businessWhoDeliversLiveEvent.postValue(Resource.success(listResponse.body()))
                        } else {
                            // An error body without a message gets a fixed text.
                            val errorResponse: ErrorResponse? = ErrorHandler.getDetailError(listResponse.errorBody())
                            businessWhoDeliversLiveEvent.postValue(Resource.error(errorResponse, errorResponse?.errorMessage ?: "Error Occurred!"))
                        }
                    } catch (e: Exception) {

                        // Catches request and parsing failures and posts the exception message, or
                        // the fixed text when the message is null.
                        businessWhoDeliversLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
                    }


                } else {
                    businessWhoDeliversLiveEvent.postValue(Resource.error(null, MyApplication.getAppContext().getString(R.string.no_network_available)))
                }

            } catch (ex: Exception) {
                businessWhoDeliversLiveEvent.postValue(Resource.error(null, ex.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * The address id may be null and goes to the repository as its own argument, while the
     * business id travels inside the request object.
     */
    fun getMarketPlaceDeliveryOrderSettingAsync( customer_address_id: Int?, businessId: Int) {

        viewModelScope.launch {
            try {
                // Any exception thrown in this block propagates out of coroutineScope to the catch
                // below.
                coroutineScope {
                    if (CheckNetwork().isNetworkAvailable()) {

                        // A new request is built on each call, and only business_id is set on it.
                        val getNotificationRequest: MarketPlaceDeliveryOrderSettingRequest = MarketPlaceDeliveryOrderSettingRequest()
                        getNotificationRequest.business_id = businessId

                        val listResponse = BusinessWhoDeliversRepository.getMarketPlaceDeliveryOrderSettingAsync( customer_address_id, getNotificationRequest)
                        if (listResponse.isSuccessful) {
                            marketPLaceDeliveryOrderSettingLiveData.postValue(
                                Resource.success(
                                    listResponse.body()
                                )
                            )
                        } else {
                            val errorResponse: ErrorResponse? =
                                ErrorHandler.getDetailError(listResponse.errorBody())
                            // With no readable error message, a fixed text is used.
                            marketPLaceDeliveryOrderSettingLiveData.postValue(
                                Resource.error(
                                    errorResponse,
                                    errorResponse?.errorMessage ?: "Error Occurred!"
                                )
                            )
                        }
                    } else {
                        marketPLaceDeliveryOrderSettingLiveData.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext()
                                    .getString(R.string.no_network_available)
                            )
                        )
                    }
                }

            } catch (ex: Exception) {
                // Exceptions here are logged and posted to observers as an error event.
                marketPLaceDeliveryOrderSettingLiveData.postValue(Resource.error(null, ex.message ?: "Error Occurred!"))
                Log.e(" VM Fr", "  business ForDelivery  order setting  response  Exception ")
                // Prints the stack trace as well, in addition to the error event posted above.
                ex.printStackTrace()
                Log.e(" VM Fr", Unit.toString())
                Log.e(" VM Fr", "" + ex.stackTrace)
            }
        }
    }
}
