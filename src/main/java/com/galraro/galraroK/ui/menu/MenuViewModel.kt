/*
 * Loads a business's menu, or a single product, over the network and reports each load to
 * observers as a loading, success or error Resource through two single-shot live events. A menu
 * load starts only when order-ahead is enabled. On success it stores the menu in MenuManager,
 * rebuilds the product map keyed by product ID and the tag data, then passes the same map and menu
 * to MenuServiceManager before posting success. Both loads post loading first, then check the
 * network. HTTP failures, a missing network and thrown exceptions all become error resources
 * instead of escaping the coroutine.
 */
package com.galraro.galraroK.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.manager.MenuManager
import com.galraro.galraro.APILayer.Menu.MenuServiceManager
import com.galraro.galraroK.model.menu.GetMenuResponse
import com.galraro.galraroK.repository.menu.MenuRepository
import com.galraro.galraroK.repository.product.ProductRepository
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class MenuViewModel : ViewModel() {

    /**
     * On success this carries the GetMenuResponse, which is null when the body is not of that
     * type.
     */
    val menuResponseLiveEvent = SingleLiveEvent<Resource<Any>>()

    val getSingleProductResponseLiveEvent = SingleLiveEvent<Resource<Any>>()

    /**
     * Lives in the companion, so one flag is shared by every MenuViewModel instance.
     */
    companion object {
        var ifGotoMenuOnResponse = false
    }

    fun getMenuAsync(businessId: Int, isNavigate: Boolean) {
        // Recorded before the feature check, so the flag changes even when no request is made.
        ifGotoMenuOnResponse = isNavigate
        // With order-ahead disabled nothing is posted at all, so observers never see a loading
        // state.
        if (FeaturesConfig.isOrderAheadAvailable) {
            viewModelScope.launch {
                menuResponseLiveEvent.postValue(Resource.loading(null))
                try {
                    // Failures inside this block are rethrown here, where the surrounding catch
                    // turns them into error events.
                    coroutineScope {
                        if (CheckNetwork().isNetworkAvailable()) {
                            // The current order type and the cart's order date and time go with
                            // the request.
                            val orderType = OrderSettingServiceManager.getOrderType()
                            val orderDateTime = CartManager.getOrderDateTime()
                            val response =
                                MenuRepository.getMenuAsync(businessId, orderType, orderDateTime)
                            if (response.isSuccessful) {
                                val menuResponse = response.body() as? GetMenuResponse
                                val menuData = menuResponse?.menuData
                                // The menu is replaced before the map is cleared. A body that is
                                // not a GetMenuResponse leaves a null menu and an empty map, and
                                // is still posted as success.
                                MenuManager.menu = menuData
                                MenuManager.productHashMap.clear()
                                if (menuResponse != null) {
                                    // A later product with the same productID overwrites the
                                    // earlier entry in the map.
                                    menuData?.productsList!!.forEach { product ->
                                        MenuManager.productHashMap[product.productID] = product
                                    }
                                    MenuManager.setTagHashMapData()
                                }
                                // The menu tabs and the menu search read the menu through MenuServiceManager.
                                MenuServiceManager.setProductHashMap(MenuManager.productHashMap)
                                MenuServiceManager.setMenu(menuData)
                                menuResponseLiveEvent.postValue(Resource.success(menuResponse))
                            } else {
                                // The message falls back to "Error Occurred!" when the parsed
                                // error is null or has no message.
                                val error = ErrorHandler.getDetailError(response.errorBody())
                                menuResponseLiveEvent.postValue(
                                    Resource.error(
                                        error,
                                        error?.errorMessage ?: "Error Occurred!"
                                    )
                                )
                            }
                        } else {
                            val noNetwork = MyApplication.getAppContext()
                                .getString(R.string.no_network_available)
                            menuResponseLiveEvent.postValue(Resource.error(null, noNetwork))
                        }
                    }
                } catch (exception: Exception) {
                    menuResponseLiveEvent.postValue(
                        Resource.error(
                            null,
                            exception.message ?: "Error Occurred!"
                        )
                    )
                }
            }
        }

    }

    /**
     * Any of the three arguments may be null, but productId is forced non-null below, so a null id
     * throws and is reported as an error event.
     */
    fun getProductAsync(productId: Int?, variantId: Int?, load: Boolean?) {
        // The business ID is read at call time, before the coroutine starts.
        val businessId = UserSelectedPlaceData.getCurrentSelectedBusinessId()
        viewModelScope.launch {
            getSingleProductResponseLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (CheckNetwork().isNetworkAvailable()) {
                        val response = ProductRepository.getProductAsync(productId!!, businessId, "options,tags",variantId,load)
                        if (response.isSuccessful) {
                            val prodData = response.body() as? OAProductData
                            // Success is set with value rather than postValue, so it is delivered
                            // at once on the scope's thread. A body that is not OAProductData
                            // throws at the forced unwrap and is reported through the catch.
                            getSingleProductResponseLiveEvent.value =
                                Resource.success(prodData!!.product)
                        } else {
                            val error = ErrorHandler.getDetailError(response.errorBody())
                            getSingleProductResponseLiveEvent.postValue(
                                Resource.error(
                                    error,
                                    error?.errorMessage ?: "Error Occurred!"
                                )
                            )
                        }
                    } else {
                        val noNetwork = MyApplication.getAppContext()
                            .getString(R.string.no_network_available)
                        getSingleProductResponseLiveEvent.postValue(Resource.error(null, noNetwork))
                    }
                }

            } catch (exception: Exception) {
                getSingleProductResponseLiveEvent.postValue(
                    Resource.error(
                        null,
                        exception.message ?: "Error Occurred!"
                    )
                )
            }
        }
    }

}
