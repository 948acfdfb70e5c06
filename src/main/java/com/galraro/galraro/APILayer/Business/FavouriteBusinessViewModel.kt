/*
 * Runs the create and delete favourite-business requests in viewModelScope coroutines and reports
 * each stage through live events. Each call first posts a loading Resource and checks
 * connectivity. It then calls BusinessRepository and posts success, or an error Resource built
 * from the parsed error body. Thrown exceptions become error Resources carrying the exception
 * message. Create also pushes the response body to favBusinessObservable. Delete fires
 * deleteFavBusinessEvent on success and posts a plain message to deleteFavBusinessFailEvent on its
 * failure paths.
 */
package com.galraro.galraro.APILayer.Business

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FavouriteBusinessViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Receives the loading state first, then either success with the response body or an error for
     * createFavouriteBusiness.
     */
    val getCreateFavouriteBusinessLiveEvent = SingleLiveEvent<Resource<Any>>()
    val getDeleteFavouriteBusinessLiveEvent = SingleLiveEvent<Resource<Any>>()
    /**
     * Set directly rather than posted, because viewModelScope runs on the main dispatcher; it gets
     * the body of a successful create.
     */
    val favBusinessObservable = SingleLiveEvent<FavouriteBusinessResponse>()
    /**
     * The star projection means observers get no usable payload; it is fired through call() from
     * deleteFavBusinessEvent().
     */
    val deleteFavBusinessEvent : SingleLiveEvent<*> = SingleLiveEvent<Any>()
    /**
     * Holds the delete failure text: the no-network string, the parsed error message or the
     * exception message.
     */
    val deleteFavBusinessFailEvent = SingleLiveEvent<String>()

    internal fun deleteFavBusinessEvent() {
        deleteFavBusinessEvent.call()
    }

    /**
     * context is not read; businessId goes to the repository unchanged, including null.
     */
    fun createFavouriteBusiness(context: Context?, businessId: Int?) {
        viewModelScope.launch {
            getCreateFavouriteBusinessLiveEvent.postValue(Resource.loading(null))
            try {
                // Wrapping in coroutineScope lets the no-network branch leave with
                // return@coroutineScope while the outer try still catches repository failures.
                coroutineScope {

                    val isNetworkAvailable: Boolean = CheckNetwork().isNetworkAvailable()
                    if (!isNetworkAvailable) {
                        val networkStrAlert: String = MyApplication.getAppContext().getString(R.string.no_network_available)
                        getCreateFavouriteBusinessLiveEvent.postValue(Resource.error(null, networkStrAlert))
                        return@coroutineScope
                    }
                    val response = BusinessRepository.createFavouriteBusinessAsync(businessId)
                    if (response.isSuccessful) {
                        getCreateFavouriteBusinessLiveEvent.postValue(Resource.success(response.body()))
                        favBusinessObservable.value = response.body()

                    }else{
                        val data = ErrorHandler.getDetailError(response.errorBody())
                        // If the error body yields no detail or no errorMessage, the let chain
                        // evaluates to null and null is posted.
                        getCreateFavouriteBusinessLiveEvent.postValue(data?.let { data.errorMessage?.let { msg -> Resource.error(data, msg) } })
                    }
                }
            }catch ( e : Exception){
                LogInstrumentation.e("Create Fav Business Data ", " API Call Create Business Methods Exception Endpoint : https://api.payments.example/consumer/v2/businesses")
                // Uses toString() when the exception has no message, so observers always get some
                // text.
                getCreateFavouriteBusinessLiveEvent.postValue(Resource.error(null, e.message ?: e.toString()))
            }

        }
    }

    fun deleteFavouriteBusiness(context: Context?, businessId: Int?) {
        viewModelScope.launch {
            getDeleteFavouriteBusinessLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {

                    val isNetworkAvailable: Boolean = CheckNetwork().isNetworkAvailable()
                    if (!isNetworkAvailable) {
                        val networkStrAlert: String = MyApplication.getAppContext().getString(R.string.no_network_available)
                        getDeleteFavouriteBusinessLiveEvent.postValue(Resource.error(null, networkStrAlert))
                        // The same no-network string goes to both events, so listeners of either
                        // see the failure.
                        deleteFavBusinessFailEvent.postValue(MyApplication.getAppContext().getString(R.string.no_network_available))
                        return@coroutineScope
                    }
                    val response = BusinessRepository.deleteFavouriteBusinessAsync(businessId)

                    if (response.isSuccessful) {
                        // Success is reported only for an empty body; a successful response with a
                        // body posts nothing after loading.
                        if(response.body()==null){
                            deleteFavBusinessEvent()
                            getDeleteFavouriteBusinessLiveEvent.postValue(Resource.success(response.body()))
                        }

                    }else{
                        val data = ErrorHandler.getDetailError(response.errorBody())
                        getDeleteFavouriteBusinessLiveEvent.postValue(data?.let { data.errorMessage?.let { msg -> Resource.error(data, msg) } })
                        // When no error detail is parsed, no failure message is posted here.
                        if (data != null) {
                            deleteFavBusinessFailEvent.postValue(data.errorMessage)
                        }
                    }
                }
            }catch ( e : Exception){
                LogInstrumentation.e("Delete Fav Business Data ", " API Call Delete Business Methods Exception Endpoint : https://api.payments.example/consumer/v2/businesses")
                getDeleteFavouriteBusinessLiveEvent.postValue(Resource.error(null, e.message ?: e.toString()))
                deleteFavBusinessFailEvent.postValue(e.message ?: e.toString())

            }

        }
    }
}
