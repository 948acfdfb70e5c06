/*
 * Runs the fetch, delete and create calls for favourite products on the view model's coroutine
 * scope. Each call reports its progress through its own event as a loading, success or error
 * Resource. Each call posts loading, checks connectivity and then calls
 * FavouriteProductRepository. A failed reply goes through ErrorHandler and is posted as an error
 * carrying the parsed detail, or a generic text when no detail parses. Fetched favourites are
 * turned into DynamicProduct entries and stored in FavouriteProductsManager before they are
 * published.
 */
package com.galraro.galraroK.ui.favourite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.Pojo.OrderAhead.Favourite.FavouriteProduct
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.manager.FavouriteProductsManager
import com.galraro.galraroK.model.favourite.CreateFavouriteProductResponse
import com.galraro.galraroK.model.favourite.FavouriteProductsObject
import com.galraro.galraroK.model.favourite.GetFavouriteProductsResponse
import com.galraro.galraroK.repository.favourite.FavouriteProductRepository
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import retrofit2.await

class FavouriteProductViewModel : ViewModel() {

    /**
     * A plain MutableLiveData keeps its last value for new observers. The delete and create events
     * use SingleLiveEvent instead.
     */
    val getFavouriteProductsEvent: MutableLiveData<Resource<Any>?> = MutableLiveData()
    val deleteFavouriteProductsEvent: SingleLiveEvent<Resource<Any>?> = SingleLiveEvent()
    val createFavouriteProductsEvent: SingleLiveEvent<Resource<Any>?> = SingleLiveEvent()

    fun getFavouriteProductsAsync() {
        viewModelScope.launch {
            // Loading is posted before the network check, so observers see loading even when the
            // call stops at once for lack of network.
            getFavouriteProductsEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        val msg = MyApplication.getAppContext().getString(R.string.no_network_available)
                        getFavouriteProductsEvent.postValue(Resource.error(null, msg))
                        // This leaves only the coroutineScope block. The error just posted stays
                        // the event's last value, and no request is made.
                        return@coroutineScope
                    }

                    val response = FavouriteProductRepository.getFavouriteProductsAsync()
                    if (response.isSuccessful) {
                        // When the reply is successful but the body is null, nothing further is
                        // posted, so loading stays the event's last value.
                        val getFavouriteProductResponse = response.body() as GetFavouriteProductsResponse?
                        getFavouriteProductResponse?.let { setFavouritesProductList(it) }
                    } else {
                        // The parsed detail travels with the error. Its errorMessage is preferred,
                        // and "Error Occurred!" is used when no detail or message is available.
                        val detailError = ErrorHandler.getDetailError(response.errorBody())
                        getFavouriteProductsEvent.postValue(
                            Resource.error(
                                detailError,
                                detailError?.errorMessage ?: "Error Occurred!"
                            ))
                    }
                }
            } catch (ex: Exception) {
                // Exceptions thrown by the connectivity check, the repository or the list mapping
                // all end here. They are posted as an error with the exception's message, or the
                // generic text when the message is null.
                getFavouriteProductsEvent.postValue(Resource.error(null, ex.message ?: "Error Occurred!"))
            }
        }
    }


    fun deleteFavouriteProductAsync(favouriteProductId: Int) {
        viewModelScope.launch {
            deleteFavouriteProductsEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        val msg = MyApplication.getAppContext().getString(R.string.no_network_available)
                        deleteFavouriteProductsEvent.postValue(Resource.error(null, msg))
                        return@coroutineScope
                    }

                    // Retrofit's await suspends until the call completes. For a non-2xx reply it
                    // throws, and that exception is handled by the catch below.
                    val response = FavouriteProductRepository.deleteFavouriteProductAsync(favouriteProductId).await()
                    // A null body means the deletion succeeded
                    if (response == null) {
                        deleteFavouriteProductsEvent.postValue(Resource.success(null))
                    } else {
                        val detailError = ErrorHandler.getDetailError(response.errorBody())
                        deleteFavouriteProductsEvent.postValue(
                            Resource.error(
                                detailError,
                                detailError?.errorMessage ?: "Error Occurred!"
                            ))
                    }
                }
            } catch (ex: Exception) {
                deleteFavouriteProductsEvent.postValue(Resource.error(null, ex.message ?: "Error Occurred!"))
            }
        }
    }

    fun createFavouriteProductAsync(favouriteProductName: String, dynamicProduct: DynamicProduct) {
        // The business id is read on the caller's thread before the coroutine starts. If the
        // chosen location or its id is null, the !! throws straight to the caller and no event is
        // posted. The child location is used only when hasParentChildBusiness is set.
        val businessId =
            if (KeysConfig.hasParentChildBusiness) UserSelectedPlaceData.userPickedOutChildLocation!!.id!!
                .toInt() else UserSelectedPlaceData.userPickedOutALocation!!.id!!.toInt()

        // The request body is built once here and captured by the coroutine.
        val finalParams: FavouriteProduct =
            dynamicProduct.createFavourite(businessId, favouriteProductName)


        viewModelScope.launch {
            createFavouriteProductsEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        val msg = MyApplication.getAppContext().getString(R.string.no_network_available)
                        createFavouriteProductsEvent.postValue(Resource.error(null, msg))
                        return@coroutineScope
                    }

                    val response = FavouriteProductRepository.createFavouriteProductAsync(finalParams)
                    if (response.isSuccessful) {
                        // A successful reply with a null body makes the !! throw. The catch below
                        // then posts it as an error rather than a success.
                        val createFavouriteProductResponse = response.body() as CreateFavouriteProductResponse?
                        createFavouriteProductsEvent.postValue(Resource.success(createFavouriteProductResponse!!.data.favouriteId))
                    } else {
                        val detailError = ErrorHandler.getDetailError(response.errorBody())
                        createFavouriteProductsEvent.postValue(
                            Resource.error(
                                detailError,
                                detailError?.errorMessage ?: "Error Occurred!"
                            ))
                    }
                }
            } catch (ex: Exception) {
                createFavouriteProductsEvent.postValue(Resource.error(null, ex.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Public, and it uses value rather than postValue, so it must run on the main thread. The
     * coroutine calling it runs on viewModelScope's main dispatcher.
     */
    fun setFavouritesProductList(getFavouriteProductsResponse: GetFavouriteProductsResponse) {
        val finalFavProd: ArrayList<DynamicProduct> = ArrayList()
        // An empty data list still stores and publishes an empty success list. That replaces any
        // favourites held before.
        for (favourites: FavouriteProductsObject in getFavouriteProductsResponse.data) {
            val nyProduct: NYProduct = favourites.favouriteProduct
            // Each product is wrapped with its own options and then marked as favourited. The
            // favourite's business id, favourite id and name are copied onto it so later deletes
            // can refer to it.
            val prod = DynamicProduct(nyProduct, nyProduct.productOptions)
            prod.favourited = true
            prod.business_id = favourites.businessId
            prod.favID = favourites.favouriteId
            prod.favName = favourites.name
            finalFavProd.add(prod)
        }
        // The manager is updated before the event fires, so observers that read
        // FavouriteProductsManager on this event see the new list.
        FavouriteProductsManager.setFavProductList(finalFavProd)
        getFavouriteProductsEvent.value = Resource.success(finalFavProd)
    }

}
