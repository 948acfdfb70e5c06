/*
 * Loads combos, a single combo and the products of a combo item group from CombosRepository, each
 * in its own coroutine on viewModelScope. Each request posts loading to its own Resource event,
 * then success or error. If the network is down, it posts a localized error and makes no call.
 * Successful results are also pushed into LiveData observables, and the combo list is copied into
 * ComboServiceManager, so screens can read the latest data as well as the one-shot result. A
 * failed response is turned into an error through ErrorHandler, and a thrown exception into an
 * error carrying its message.
 */
package com.galraro.galraro.APILayer.Combo

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.smoothterminal.utils.Resource

import java.util.ArrayList

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ComboViewModel(application: Application) : AndroidViewModel(application)  {

    /**
     * Each request method has its own event: getCombos uses getCombosListLiveEvent, getCombo uses
     * getComboListLiveEvent, and getProductsForCombo uses comboItemGroupProductsLiveEvent, so
     * observers of one request never see the states of another.
     */
    val getCombosListLiveEvent = SingleLiveEvent<Resource<Any>>()
    val getComboListLiveEvent = SingleLiveEvent<Resource<Any>>()
    val comboItemGroupProductsLiveEvent = SingleLiveEvent<Resource<Any>>()

    /**
     * The JvmName gives Java callers the getter getCombosObservable, which pairs with the
     * setCombosObservable setter below.
     */
    @get:JvmName("getCombosObservable")
    val comboObservable = MutableLiveData<ArrayList<NYCombo>>()
    /**
     * This assigns value directly rather than posting, so it must run on the main thread;
     * getCombos calls it from viewModelScope, whose default dispatcher is the main one.
     */
    public fun setCombosObservable (comboList: ArrayList<NYCombo>) {
        comboObservable.value = comboList
    }

    /**
     * Holds the last combo fetched by getCombo; a null body leaves the previous combo in place.
     */
    val singleComboObservable = MutableLiveData<NYIndividualCombo>()
    public fun setSingleComboObservable (Combo: NYIndividualCombo) {
        singleComboObservable.value = Combo
    }

    /**
     * Receives the products response by direct assignment, alongside the Resource posted to
     * comboItemGroupProductsLiveEvent.
     */
    val comboItemGroupProductsObservable = SingleLiveEvent<GetProductsResponse>()

    fun getCombos(businessId: Int) {
        viewModelScope.launch {
            // Loading is posted before the network check, so observers see loading followed by
            // error even when offline.
            getCombosListLiveEvent.postValue(Resource.loading(null))
            try {
                // The inner coroutineScope lets return@coroutineScope leave early after the
                // offline error, while the surrounding try still catches failures from the
                // request.
                coroutineScope {

                    if (!CheckNetwork().isNetworkAvailable()) {
                        getCombosListLiveEvent.postValue(
                                Resource.error(
                                        null,
                                        MyApplication.getAppContext().getString(R.string.no_network_available)
                                )
                        )
                        return@coroutineScope
                    }

                    // Order type and order date-time are read at call time, so the combo list
                    // matches the current order settings; calling again after they change fetches
                    // a new list.
                    val orderType = OrderSettingServiceManager.getOrderType()
                    val dateOrderTime = CartManager.getOrderDateTime()

                    val comboResponse = CombosRepository.combosMethodAsync(
                            businessId, orderType, dateOrderTime
                    )

                    if (comboResponse.isSuccessful) {
                        // The cast is non-null, so an empty body throws here, and the catch below
                        // reports it as an error.
                        val comboData = comboResponse.body() as OAComboData

                        val comboList = comboData.comboList
                        setCombosObservable(comboList)
                        // The same list is also stored in ComboServiceManager.combosList for code
                        // that reads combos outside this view model.
                        ComboServiceManager.combosList = comboData.comboList
                        getCombosListLiveEvent.postValue(Resource.success(comboData))
                    } else {
                        // The error body can only be read once
                        val detailError: ErrorResponse? = ErrorHandler.getDetailError(comboResponse.errorBody())
                        // When the parsed error carries no message, a fixed fallback text is used.
                        getCombosListLiveEvent.postValue(
                                Resource.error(
                                        detailError, detailError?.errorMessage ?: "Error Occurred!"
                                )
                        )
                    }
                }
            } catch (e: Exception) {
                // Only a fixed message is logged; the exception itself is not passed to the log,
                // and an error is posted to the event.
                LogInstrumentation.e(
                        "Combos Data ",
                        " API Call GET Combos Methods Exception Endpoint : https://api.shop.example/consumer/v2/combos"
                )
                // Uses the exception message, or toString when the message is null, so the error
                // text is never null.
                getCombosListLiveEvent.postValue(Resource.error(null, e.message ?: e.toString()))

            }
        }
    }

    /**
     * Unlike getCombos, this request sends only the combo and business ids, with no order type or
     * date-time.
     */
    fun getCombo(comboId: Int, businessId: Int) {
        viewModelScope.launch {
            getComboListLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {

                    if (!CheckNetwork().isNetworkAvailable()) {
                        getComboListLiveEvent.postValue(
                                Resource.error(
                                        null,
                                        MyApplication.getAppContext().getString(R.string.no_network_available)
                                )
                        )
                        return@coroutineScope
                    }

                    val comboResponse = CombosRepository.comboMethodAsync(comboId, businessId)

                    if (comboResponse.isSuccessful) {
                        // A nullable cast: an empty successful body still posts success, but with
                        // null data.
                        val combo = comboResponse.body() as NYIndividualCombo?
                        combo?.let{ setSingleComboObservable(it) }
                        getComboListLiveEvent.postValue(Resource.success(combo))
                    } else {
                        val detailError: ErrorResponse? = ErrorHandler.getDetailError(comboResponse.errorBody())
                        getComboListLiveEvent.postValue(
                                Resource.error(
                                        detailError, detailError?.errorMessage ?: "Error Occurred!"
                                )
                        )
                    }
                }
            } catch (e: Exception) {
                // Unlike getCombos, this log line includes the exception message.
                LogInstrumentation.e(
                        "Combo Data ",
                        " API Call GET Combo Methods Exception Endpoint : ${e.message} https://api.shop.example/consumer/v2/combos"
                )
                getComboListLiveEvent.postValue(Resource.error(null, e.message ?: e.toString()))

            }
        }
    }

    /**
     * businessId may be null and is passed to the repository as it is; productIds selects which
     * products are fetched.
     */
    fun getProductsForCombo(businessId: Int?, productIds: ArrayList<Int>) {
        viewModelScope.launch {
            comboItemGroupProductsLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {

                    if (!CheckNetwork().isNetworkAvailable()) {
                        comboItemGroupProductsLiveEvent.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext().getString(R.string.no_network_available)
                            )
                        )
                        return@coroutineScope
                    }

                    val productsResponse = CombosRepository.combosItemGroupProductsMethodAsync(
                        businessId, productIds
                    )
                    if (productsResponse.isSuccessful) {
                        // The same parsed body feeds both the observable and the success event, so
                        // both carry null when the body is empty.
                        val getProductsResponse = productsResponse.body() as GetProductsResponse?
                        comboItemGroupProductsObservable.value = productsResponse.body() as GetProductsResponse?
                        comboItemGroupProductsLiveEvent.postValue(Resource.success(getProductsResponse))
                    } else {
                        // Same error mapping as the other requests: the parsed error detail is
                        // kept, and a fixed text is used when it has no message.
                        val detailError: ErrorResponse? = ErrorHandler.getDetailError(productsResponse.errorBody())
                        comboItemGroupProductsLiveEvent.postValue(
                            Resource.error(
                                detailError, detailError?.errorMessage ?: "Error Occurred!"
                            )
                        )
                    }

                }
            } catch (e: Exception) {
                // Logs a fixed product-details message, then posts the exception's message as the
                // error.
                LogInstrumentation.e(
                    "Product Details ",
                    " API Call GET Product Details Methods Exception Endpoint : https://api.shop.example/consumer/v2/products"
                )
                comboItemGroupProductsLiveEvent.postValue(Resource.error(null, e.message ?: e.toString()))
            }
        }
    }



}
