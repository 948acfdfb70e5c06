/*
 * Two paths to the same order lookup. The coroutine path checks the network, calls the Retrofit
 * service and posts loading, then one success or error Resource. The callback path adds the
 * service manager's LiveData as a source of a mediator held in the companion object, so every
 * instance and every screen shares that one mediator.
 */
package com.galraro.galraro.APILayer.Order

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.launch

/**
 * Fetches one order by id. The newer screens call getSingleOrderDetailsAsync and observe
 * getSingleOrderLiveEvent (a [GetSingleOrderResponse] on success, an ErrorResponse on error). The
 * older ones go through GetSingleOrderServiceManager and observe the shared mediator, which
 * receives the [Order] or the APIError.
 */
class GetSingleOrderViewModel(application: Application) : AndroidViewModel(application) {

    val getSingleOrderLiveEvent = SingleLiveEvent<Resource<Any?>>()

    fun getSingleOrderDetailsAsync(orderId: Int) {
        viewModelScope.launch {
            getSingleOrderLiveEvent.postValue(Resource.loading(null))
            try {
                if (!CheckNetwork().isNetworkAvailable()) {
                    getSingleOrderLiveEvent.postValue(
                        Resource.error(null, MyApplication.getAppContext().getString(R.string.no_network_available)))
                    return@launch
                }
                // A non-2xx answer returns normally with isSuccessful false; a network failure
                // throws and lands in the catch below.
                val response = ApiFactory.orderService.getSingleOrderAsync(orderId)
                if (response.isSuccessful) {
                    getSingleOrderLiveEvent.postValue(Resource.success(response.body()))
                } else {
                    val error = ErrorHandler.getDetailError(response.errorBody())
                    // When the error body yields no message, the HTTP reason phrase from
                    // response.message() is used instead.
                    getSingleOrderLiveEvent.postValue(Resource.error(error, error?.errorMessage ?: response.message()))
                }
            } catch (e: Exception) {
                getSingleOrderLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Each call's answer is forwarded once, then its source is dropped from the mediator.
     */
    fun getSingleOrderDetails(context: Context?, orderId: Int, showDialog: Boolean) {
        val source = GetSingleOrderServiceManager.getGetSingleOrderServiceManager()
            .getSingleOrderDetails(context, orderId, showDialog)
        // A mediator only observes its sources while it has an active observer, so with no screen
        // listening the answer waits and the source stays attached.
        getSingleOrderMediatorLiveData.addSource(source) { response ->
            getSingleOrderMediatorLiveData.removeSource(source)
            // The order wins when present; a response with no order passes its APIError, and a
            // null response passes null.
            getSingleOrderMediatorLiveData.value = response?.singleOrder ?: response?.apiError
        }
    }

    companion object {
        private val getSingleOrderMediatorLiveData = MediatorLiveData<Any?>()

        @JvmStatic
        fun getGetSingleOrderMediatorLiveData(): MediatorLiveData<Any?> = getSingleOrderMediatorLiveData
    }
}
