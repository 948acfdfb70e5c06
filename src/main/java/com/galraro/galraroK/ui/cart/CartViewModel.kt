/*
 * Builds cart validation and cart-based offer requests from the current cart items and the app's
 * shared order settings, then sends them through CartRepository in coroutines. Each outcome is
 * published as a Resource on one of three single-event live fields. getCartValidationAsync and
 * getOffersWithCartProduct first call their request builder on the calling thread and only then
 * launch in viewModelScope, so the request captures the state at call time. getProductUpSellAsync
 * needs only a business id. UserSelectedPlaceData, OrderSettingServiceManager, CartManager and
 * KeysConfig must hold the intended location, order type, address and date before a call, because
 * the builders read them directly.
 */
package com.galraro.galraroK.ui.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Addresses.AddressObject
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.Offers.OffersModel
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.APILayer.ProductUpSell.ProductUpSellResponse
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.model.cart.CartProduct
import com.galraro.galraroK.model.cart.ValidateCartRequest
import com.galraro.galraroK.model.cart.ValidateCartRequestForOffers
import com.galraro.galraroK.model.cart.ValidateCartResponse
import com.galraro.galraroK.repository.cart.CartRepository
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Keeps no cart state of its own; each call builds its request fresh from global managers and
 * reports only through the three fields below.
 */
class CartViewModel : ViewModel() {

    /**
     * Fed by getCartValidationAsync: loading first, then success carrying a ValidateCartResponse
     * (possibly null), or an error whose data may be the parsed error response.
     */
    val validateCartLiveData = SingleLiveEvent<Resource<Any>>()
    /**
     * Fed by getOffersWithCartProduct: loading, then success with an OffersModel or an error that
     * always carries null data.
     */
    val offersBasedOnCartLiveData = SingleLiveEvent<Resource<Any>>()
    /**
     * Fed by getProductUpSellAsync, following the same loading, success or error pattern as the
     * offers field.
     */
    val upSellProductBasedOnBusiness = SingleLiveEvent<Resource<Any>>()

    /**
     * Builds the validation request. The business id comes from the child location when
     * KeysConfig.hasParentChildBusiness is set, otherwise from the picked location, and falls back
     * to -1 when none is set. customerAddressId is filled only for order type "delivery" with a
     * current address. An empty order date string becomes null.
     */
    fun getValidateCartRequest(

        business_id: Int,
        cartProducts: ArrayList<DynamicCartItem>,
        exclude_drop_off_object: Boolean,
        promoCodesArray: Array<String>

    ): ValidateCartRequest {

        val cartProductList = arrayListOf<CartProduct>()

        // Only DynamicProduct and DynamicCombo items are kept, each through its own CartProduct
        // constructor; any other item is skipped, so an empty or unsupported cart yields an empty
        // list.
        for (item in cartProducts) {
            if (item is DynamicProduct) {
                cartProductList.add(CartProduct(item))
            } else if (item is DynamicCombo) {
                cartProductList.add(CartProduct(item))
            }
        }

        // Both branches fill the same fields and differ only in where the business id is read
        // from; for example, a child location with id "12" gives businessId 12.
        return if (KeysConfig.hasParentChildBusiness) {
            ValidateCartRequest(
                businessId = if (UserSelectedPlaceData.userPickedOutChildLocation?.id != null) (UserSelectedPlaceData.userPickedOutChildLocation?.id?.toInt()
                    ?: -1) else -1,
                customerAddressId = if (OrderSettingServiceManager.orderTypeObservable.value == "delivery" && OrderSettingServiceManager.getCurrentAddressObservable().value != null) (OrderSettingServiceManager.getCurrentAddressObservable().value as AddressObject).customer_address_id else null,
                tip = business_id,
                cartArrayList = cartProductList,
                dropOffLocationsRequest = if (exclude_drop_off_object) null else if (OrderSettingServiceManager.orderTypeObservable.value == "drop_off") UserSelectedPlaceData.userPickedOutALocation?.dropOffLocationsRequest else null,
                orderType = OrderSettingServiceManager.getOrderType(),
                orderDate = if (CartManager.getOrderDateTime() == "") null else CartManager.getOrderDateTime(),
                promoCodes = promoCodesArray
            )
        } else {
            ValidateCartRequest(
                businessId = if (UserSelectedPlaceData.userPickedOutALocation != null) UserSelectedPlaceData.userPickedOutALocation!!.id.toInt() else -1,
                customerAddressId = if (OrderSettingServiceManager.orderTypeObservable.value == "delivery" && OrderSettingServiceManager.getCurrentAddressObservable().value != null) (OrderSettingServiceManager.getCurrentAddressObservable().value as AddressObject).customer_address_id else null,
                tip = business_id,
                cartArrayList = cartProductList,
                dropOffLocationsRequest = if (exclude_drop_off_object) null else if (OrderSettingServiceManager.orderTypeObservable.value == "drop_off") UserSelectedPlaceData.userPickedOutALocation?.dropOffLocationsRequest else null,
                orderType = OrderSettingServiceManager.getOrderType(),
                orderDate = if (CartManager.getOrderDateTime() == "") null else CartManager.getOrderDateTime(),
                promoCodes = promoCodesArray
            )
        }

    }

    /**
     * Same mapping as getValidateCartRequest but without promo codes. In the parent-child branch
     * drop-off data is sent only for order type "drop_off" with a non-null drop-off object and the
     * exclude flag false. In the other branch it is always null.
     */
    fun getValidateCartRequestForOffers(

        business_id: Int,
        cartProducts: ArrayList<DynamicCartItem>,
        exclude_drop_off_object: Boolean

    ): ValidateCartRequestForOffers {

        val cartProductList = arrayListOf<CartProduct>()

        for (item in cartProducts) {
            if (item is DynamicProduct) {
                cartProductList.add(CartProduct(item))
            } else if (item is DynamicCombo) {
                cartProductList.add(CartProduct(item))
            }
        }

        return if (KeysConfig.hasParentChildBusiness) {
            ValidateCartRequestForOffers(
                businessId = if (UserSelectedPlaceData.userPickedOutChildLocation?.id != null) (UserSelectedPlaceData.userPickedOutChildLocation?.id?.toInt()
                    ?: -1) else -1,
                customerAddressId = if (OrderSettingServiceManager.orderTypeObservable.value == "delivery" && OrderSettingServiceManager.getCurrentAddressObservable().value != null) (OrderSettingServiceManager.getCurrentAddressObservable().value as AddressObject).customer_address_id else null,
                tip = business_id,
                cartArrayList = cartProductList,
                dropOffLocationsRequest = if (exclude_drop_off_object) null else if (OrderSettingServiceManager.orderTypeObservable.value == "drop_off" && UserSelectedPlaceData.userPickedOutALocation?.dropOffLocationsRequest != null) UserSelectedPlaceData.userPickedOutALocation?.dropOffLocationsRequest else null,
                orderType = OrderSettingServiceManager.getOrderType(),
                orderDate = if (CartManager.getOrderDateTime() == "") null else CartManager.getOrderDateTime()
            )
        } else {
            ValidateCartRequestForOffers(
                businessId = if (UserSelectedPlaceData.userPickedOutALocation != null) UserSelectedPlaceData.userPickedOutALocation!!.id.toInt() else -1,
                customerAddressId = if (OrderSettingServiceManager.orderTypeObservable.value == "delivery" && OrderSettingServiceManager.getCurrentAddressObservable().value != null) (OrderSettingServiceManager.getCurrentAddressObservable().value as AddressObject).customer_address_id else null,
                tip = business_id,
                cartArrayList = cartProductList,
                dropOffLocationsRequest = null,
                orderType = OrderSettingServiceManager.getOrderType(),
                orderDate = if (CartManager.getOrderDateTime() == "") null else CartManager.getOrderDateTime()
            )
        }

    }

    /**
     * Validates the cart for checkout; drop-off data is never excluded here, since false is passed
     * for the exclude flag.
     */
    fun getCartValidationAsync(

        business_id: Int,
        cartProducts: ArrayList<DynamicCartItem>,
        promoCodesArray: Array<String>

    ) {
        // Built before launching, so changes to the shared order settings after this call do not
        // affect the request.
        val validateCartRequest = getValidateCartRequest(business_id, cartProducts, false, promoCodesArray)
        viewModelScope.launch {
            // Loading is posted before any network work, so observers can show progress even if
            // the request fails at once.
            validateCartLiveData.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    // Suspends inside viewModelScope, so the call is dropped if the ViewModel is
                    // cleared first.
                    val response: Response<*> = CartRepository.validateCartAsync(validateCartRequest)
                    if (response.isSuccessful) {
                        // A successful response with an empty body posts success with null data.
                        val itemDetailResponse = response.body() as ValidateCartResponse?
                        CartManager.cartHasErrorAlert.postValue("")
                        // cartHasErrorAlert is cleared with an empty string first, so a previous
                        // error alert does not outlive a now-valid cart.
                        validateCartLiveData.postValue(Resource.success(itemDetailResponse))
                    } else {
                        // The !! throws when the error body cannot be parsed; the catch below then
                        // posts an error Resource.
                        val errorResponse = ErrorHandler.getDetailError(response.errorBody())!!
                        // A details object takes precedence over the general message, and in that
                        // case cartHasErrorAlert is left unchanged.
                        if (errorResponse.errors.detailsObject != null) {
                            // If the details message is null or empty, nothing further is posted,
                            // and observers are left with the loading state.
                            if (!errorResponse.errors.detailsErrorMessage.isNullOrEmpty())
                                validateCartLiveData.postValue(Resource.error(errorResponse, errorResponse.errors.detailsErrorMessage ?: ""))
                        } else {
                            // Without details, the general message goes both to the live field and
                            // to cartHasErrorAlert, so the cart-wide alert reflects this failure.
                            validateCartLiveData.postValue(Resource.error(errorResponse, errorResponse.errorMessage))
                            CartManager.cartHasErrorAlert.postValue(errorResponse.errorMessage)
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures here are printed and, like the offers and up-sell calls, posted as an
                // error Resource.
                e.printStackTrace()
                validateCartLiveData.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Asks for offers that match the current cart; 0 and true are passed, so the offers request
     * never carries drop-off data.
     */
    fun getOffersWithCartProduct(cartProducts: ArrayList<DynamicCartItem>) {
        // The request is built even when the network is down, because the check happens only
        // inside the coroutine.
        val validateCartRequest = getValidateCartRequestForOffers(0, cartProducts, true)
        viewModelScope.launch {
            offersBasedOnCartLiveData.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    // Offline, a localized message is posted and the block returns normally, so
                    // the catch below is not reached and no request is sent.
                    if (!CheckNetwork().isNetworkAvailable) {
                        offersBasedOnCartLiveData.postValue(Resource.error(null, MyApplication.appContext.getString(R.string.no_network_available)))
                        return@coroutineScope
                    }
                    // Non-2xx responses land in the else branch rather than the catch.
                    val response: Response<*> = CartRepository.getOffersWithCartProductAsync(validateCartRequest)
                    if (response.isSuccessful) {
                        val model = response.body() as OffersModel?
                        offersBasedOnCartLiveData.postValue(Resource.success(model))
                    } else {
                        val errorResponse = ErrorHandler.getDetailError(response.errorBody())
                        // When the error body has no message, a fixed fallback text is used.
                        offersBasedOnCartLiveData.postValue(Resource.error(null, errorResponse?.errorMessage ?: "Error Occurred!"))
                    }
                }
            } catch (e: Exception) {
                // Any thrown exception, including a failed cast of the body, becomes an error
                // Resource with null data.
                offersBasedOnCartLiveData.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }

    }

    /**
     * Fetches up-sell products for the given business id; unlike the cart calls, it reads no
     * shared order state.
     */
    fun getProductUpSellAsync(businessId: Int) {
        viewModelScope.launch {
            upSellProductBasedOnBusiness.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    // Mirrors the offers network check: offline posts the localized message and
                    // skips the request.
                    if (!CheckNetwork().isNetworkAvailable) {
                        upSellProductBasedOnBusiness.postValue(Resource.error(null, MyApplication.appContext.getString(R.string.no_network_available)))
                        return@coroutineScope
                    }
                    // The business id is passed through unchanged, so a -1 from the builders would
                    // be sent as is if a caller reused it.
                    val response: Response<*> = CartRepository.getProductUpSellAsync(businessId)
                    if (response.isSuccessful) {
                        val model = response.body() as ProductUpSellResponse?
                        upSellProductBasedOnBusiness.postValue(Resource.success(model))
                    } else {
                        val errorResponse = ErrorHandler.getDetailError(response.errorBody())
                        // As with offers, a missing error message gets the fallback text.
                        upSellProductBasedOnBusiness.postValue(Resource.error(null, errorResponse?.errorMessage ?: "Error Occurred!"))
                    }
                }
            } catch (e: Exception) {
                // An exception without a message gets the same fixed fallback text as the other
                // calls.
                upSellProductBasedOnBusiness.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }

    }
}
