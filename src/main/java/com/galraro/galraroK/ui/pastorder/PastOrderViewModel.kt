/*
 * Loads the user's past orders and reports each stage through one single-shot live event.
 * getPastOrdersAsync posts loading, then either a no-network error or the repository's result. A
 * failed response's error body is parsed by ErrorHandler. A successful body goes to
 * setPastOrdersList, which filters the orders and stores them in PastOrdersManager before posting
 * success. Any exception thrown along the way becomes an error carrying its message.
 */
package com.galraro.galraroK.ui.pastorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.manager.PastOrdersManager
import com.galraro.galraroK.model.pastorder.GetPastOrdersResponse
import com.galraro.galraroK.repository.pastorder.PastOrderRepository
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PastOrderViewModel : ViewModel() {
    /**
     * Data is Any?, so a success holds the filtered ArrayList<Order>, while an error holds the
     * parsed error detail or null.
     */
    val getPastOrdersResponseLivEvent = SingleLiveEvent<Resource<Any?>>()

    fun getPastOrdersAsync() {
        viewModelScope.launch {
            getPastOrdersResponseLivEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    // The connectivity check runs first, so no request is sent while offline.
                    if (!CheckNetwork().isNetworkAvailable()) {
                        getPastOrdersResponseLivEvent.postValue(
                                Resource.error(
                                        data = null,
                                        message = MyApplication.getAppContext().getString(
                                                R.string.no_network_available
                                        )
                                )
                        )

                    } else {
                        val response = PastOrderRepository.getPastOrdersAsync()
                        if (response.isSuccessful) {
                            response.body()?.let { response ->
                                setPastOrdersList(response)
                            }
                        } else {
                            // A fixed text stands in when the error body carries no errorMessage.
                            getPastOrdersResponseLivEvent.postValue(
                                    ErrorHandler.getDetailError(
                                            response.errorBody()
                                    ).let { error ->
                                        Resource.error(
                                                error,
                                                error?.errorMessage ?: "Error Occurred!"
                                        )
                                    }
                            )
                        }

                    }
                }
            } catch (e: Exception) {
                // Catches failures from the network check, the repository call, error parsing and
                // the filtering in setPastOrdersList alike.
                getPastOrdersResponseLivEvent.postValue(
                        Resource.error(
                                data = null,
                                message = e.message ?: "Error Occurred!"
                        )
                )
            }
        }
    }

    private fun setPastOrdersList(response: GetPastOrdersResponse) {
        val list = arrayListOf<Order>()
        // Orders without any products or combos are left out
        response.data.forEach { order ->
            if (order.orderProducts.isNotEmpty() || order.orderCombos!!.isNotEmpty()) {
                list.add(order)
            }
        }
        // The list is stored before success is posted, so observers reading PastOrdersManager see
        // the new list.
        PastOrdersManager.pastOrdersList = list
        // Uses value rather than postValue, which works because viewModelScope runs this coroutine
        // on the main thread.
        getPastOrdersResponseLivEvent.value = Resource.success(list)
    }

}
