/*
 * Both loaders read the stored coordinates on the calling thread, then launch on viewModelScope,
 * check the network, call BusinessRepository and branch on the Response. On success they store the
 * result in BusinessServiceManager and set a list LiveData synchronously; failures go out as
 * posted events. The main loader reports loading, success and error as Resource values on one
 * event. The child loader has no loading state and reports failures as plain text.
 */
package com.galraro.galraro.APILayer.Business

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the businesses near the user (GET businesses) and the child businesses of a parent
 * (GET businesses/{id}). Results are stored in BusinessServiceManager before they are published,
 * so observers read the updated lists there.
 */
class BusinessViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Carries the whole outcome of getBusinessData; it is posted, so it reaches observers after
     * businessObservable has already been set.
     */
    val getBusinessLiveEvent = SingleLiveEvent<Resource<Any>>()
    val businessObservable = MutableLiveData<ArrayList<Place>>()
    val childBusinessObservable = MutableLiveData<ArrayList<Place>>()
    val childBusinessObservableFailEvent = SingleLiveEvent<String>()

    /**
     * The coordinates saved in the session preferences; "0" when never stored.
     */
    private fun savedCoordinates(context: Context): Pair<Double, Double> {
        // Missing keys default to "0". A stored value that is not a number, such as "abc", also
        // becomes 0.0, while "43.65" gives 43.65.
        val prefs = context.getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)
        val latitude = prefs.getString("latitude", "0")?.toDoubleOrNull() ?: 0.0
        val longitude = prefs.getString("longitude", "0")?.toDoubleOrNull() ?: 0.0
        return Pair(latitude, longitude)
    }

    /**
     * Posts loading, then a no-network error, success (after the list is stored and published on
     * businessObservable) or the parsed server error.
     */
    fun getBusinessData(context: Context) {
        val (latitude, longitude) = savedCoordinates(context)
        viewModelScope.launch {
            getBusinessLiveEvent.postValue(Resource.loading(null))
            try {
                // coroutineScope lets return@coroutineScope end the work right after the
                // no-network post without leaving launch. Exceptions thrown by the request surface
                // here and are caught by the surrounding try.
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        val networkStrAlert: String = MyApplication.getAppContext().getString(R.string.no_network_available)
                        getBusinessLiveEvent.postValue(Resource.error(null, networkStrAlert))
                        return@coroutineScope
                    }
                    val response = BusinessRepository.getBusinessDataAsync(latitude, longitude)
                    val body = response.body()
                    // A 2xx answer without a body also takes the error branch.
                    if (response.isSuccessful && body != null) {
                        val places = body.getBusinessesData()
                        BusinessServiceManager.setPlaceArrayList(places)
                        // Set with value rather than postValue, so it changes at once on the main
                        // thread that viewModelScope runs on. List observers therefore see the
                        // places before the posted success event arrives.
                        businessObservable.value = places
                        getBusinessLiveEvent.postValue(Resource.success(body))
                    } else {
                        val data = ErrorHandler.getDetailError(response.errorBody())
                        // The error text falls back to an empty string when no detail message can
                        // be read.
                        getBusinessLiveEvent.postValue(Resource.error(data, data?.errorMessage ?: ""))
                    }
                }
            } catch (e: Exception) {
                // Any exception from the request or from parsing becomes an error with its
                // message, or a fixed text when it has none.
                getBusinessLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Loads a parent business with its sub-businesses; the parent and its children are stored in
     * BusinessServiceManager, then the children are published. Failures go to
     * childBusinessObservableFailEvent as text.
     */
    fun getChildBusinessData(context: Context, businessId: Int?) {
        val (latitude, longitude) = savedCoordinates(context)
        viewModelScope.launch {
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        childBusinessObservableFailEvent.postValue(MyApplication.getAppContext().getString(R.string.no_network_available))
                        return@coroutineScope
                    }
                    val response = BusinessRepository.getChildBusinessDataAsync(businessId, latitude, longitude)
                    val parent = response.body()?.getParentBusiness()
                    if (response.isSuccessful && parent != null) {
                        // Copies the parent's children into a new list; a parent without children
                        // gives an empty list and still counts as success. The same copy is both
                        // stored and published, while parent.childBusiness stays separate.
                        val children = ArrayList<Place>(parent.childBusiness ?: emptyList())
                        // The parent is stored before its children, and the children are published
                        // last.
                        BusinessServiceManager.setParentBusinessForChildBusinessesAreSaved(parent)
                        BusinessServiceManager.setChildPlaceArrayList(children)
                        childBusinessObservable.value = children
                    } else {
                        val data = ErrorHandler.getDetailError(response.errorBody())
                        childBusinessObservableFailEvent.postValue(data?.errorMessage ?: "")
                    }
                }
            } catch (e: Exception) {
                childBusinessObservableFailEvent.postValue(e.message ?: "Error Occurred!")
            }
        }
    }
}
