/*
 * Fetches one product for a business through ProductRepository and reports the outcome to the UI
 * through three single-shot live events of Resource values. Each call posts loading first, then
 * either an error or a success. When the response body is not null, the productFor string picks
 * which event receives the success. Loading and every error always go to
 * getProductSingleLiveEvent, so observers of the other two events only ever see successes. The two
 * methods differ only in where the business id comes from: the currently selected business, or a
 * value passed in by the caller.
 */
package com.galraro.galraroK.ui.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.repository.product.ProductRepository
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ProductsViewModel: ViewModel() {
    /**
     * Receives loading and every error from both methods, plus successes whose productFor matches
     * neither special value.
     */
    val getProductSingleLiveEvent: SingleLiveEvent<Resource<Any>> = SingleLiveEvent()
    /**
     * Receives a success only when productFor is exactly "COMBOPRODUCTADD".
     */
    val addComboProductSingleLiveEvent: SingleLiveEvent<Resource<Any>> = SingleLiveEvent()
    /**
     * Receives a success only when productFor is exactly "FAVORITEADD".
     */
    val addFavProductSingleLiveEvent: SingleLiveEvent<Resource<Any>> = SingleLiveEvent()


    /**
     * Loads the product for the business that is currently selected.
     */
    fun getProductAsync(
        productId: Int?,
        productFor: String,
        variantId: Int?,
        defaultCustomization: Boolean?
    ) {
        // The id is read once, before the coroutine starts, so changing the selection after this
        // call does not change the business used by this request.
        val businessId =
            UserSelectedPlaceData.getCurrentSelectedBusinessId()
        viewModelScope.launch {
            getProductSingleLiveEvent.postValue(Resource.loading(null))
            try {

                // Wrapping the body lets return@coroutineScope end the request early after the
                // no-network error, skipping the repository call.
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        getProductSingleLiveEvent.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext()
                                    .getString(R.string.no_network_available)
                            )
                        )
                        return@coroutineScope
                    }
                    // A null productId makes !! throw here. The catch below turns that into an
                    // error on getProductSingleLiveEvent, using "Error Occurred!" if the exception
                    // has no message.
                    val response = ProductRepository.getProductAsync(
                        productId!!,
                        businessId,
                        "options,tags",
                        variantId,
                        defaultCustomization
                    )
                    if (response.isSuccessful) {

                        val data = response.body()
                        if (data != null) {
                            // The match is exact and case-sensitive. For example, "favoriteadd"
                            // falls through to getProductSingleLiveEvent.
                            if (productFor == "COMBOPRODUCTADD") {
                                addComboProductSingleLiveEvent.postValue(Resource.success(data))
                            } else if (productFor == "FAVORITEADD") {
                                addFavProductSingleLiveEvent.postValue(Resource.success(data))
                            } else {
                                getProductSingleLiveEvent.postValue(Resource.success(data))
                            }
                        }
                    } else {
                        // For a non-successful response, the error body is parsed so observers
                        // receive both the parsed details and their message.
                        val detailError: ErrorResponse? = ErrorHandler.getDetailError(response.errorBody())
                        // A fixed text stands in when the error body carries no message
                        getProductSingleLiveEvent.postValue(
                            Resource.error<Any>(detailError, detailError?.errorMessage ?: "Error Occurred!")
                        )
                    }
                }
            } catch (e: Exception) {
                // This catches failures from the network check, the repository call or the null
                // assertion, and reports them without the parsed error details.
                getProductSingleLiveEvent.postValue(
                    Resource.error(
                        null,
                        e.message ?: "Error Occurred!"
                    )
                )
            }
        }
    }

    /**
     * Same flow as getProductAsync, except the caller supplies the business id instead of the
     * current selection.
     */
    fun getProductWithSearchedBusinessIDAsync(
        productId: Int?,
        productFor: String,
        variantId: Int?,
        defaultCustomization: Boolean?,
        businessID: Int,
    ) {
        viewModelScope.launch {
            getProductSingleLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        getProductSingleLiveEvent.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext()
                                    .getString(R.string.no_network_available)
                            )
                        )
                        return@coroutineScope
                    }
                    // The businessID argument is passed where getProductAsync passes the selected
                    // business id. Every other argument is handled the same way.
                    val response = ProductRepository.getProductAsync(
                        productId!!,
                        businessID,
                        "options,tags",
                        variantId,
                        defaultCustomization
                    )
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data != null) {
                            if (productFor == "COMBOPRODUCTADD") {
                                addComboProductSingleLiveEvent.postValue(Resource.success(data))
                            } else if (productFor == "FAVORITEADD") {
                                addFavProductSingleLiveEvent.postValue(Resource.success(data))
                            } else {
                                getProductSingleLiveEvent.postValue(Resource.success(data))
                            }
                        }
                    } else {
                        val detailError: ErrorResponse? = ErrorHandler.getDetailError(response.errorBody())
                        // A fixed text stands in when the error body carries no message
                        getProductSingleLiveEvent.postValue(
                            Resource.error<Any>(detailError, detailError?.errorMessage ?: "Error Occurred!")
                        )
                    }
                }
            } catch (e: Exception) {
                getProductSingleLiveEvent.postValue(
                    Resource.error(
                        null,
                        e.message ?: "Error Occurred!"
                    )
                )
            }
        }
    }
}
