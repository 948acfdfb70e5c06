/*
 * Builds a guest cart-validation request from the given cart items and the shared state in
 * OrderSettingServiceManager, CartManager and UserSelectedPlaceData. It then runs the guest
 * validate-cart and place-order calls on viewModelScope. Each call first checks the network, then
 * posts a Resource to its own SingleLiveEvent. That Resource is an error for no network, a
 * non-successful response or a thrown exception, or a success carrying the cast response body.
 * Only place-order posts a loading state first, so observers of validation see just the final
 * result.
 */
package com.galraro.galraroK.ui.guestcheckout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Addresses.AddressObject
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.model.cart.CartProduct
import com.galraro.galraroK.model.cart.PlaceOrderResponse
import com.galraro.galraroK.model.cart.ValidateCartResponse
import com.galraro.galraroK.model.guestcheckout.GuestOrderValidateCartRequest
import com.galraro.galraroK.model.guestcheckout.GuestUserPlaceOrderRequest
import com.galraro.galraroK.repository.guestcheckout.GuestCheckoutRepository
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class GuestOrderingViewModel : ViewModel(){

    val continueButtonLiveData = SingleLiveEvent<String>()
    /**
     * Gets one Resource per validation call: a success with the ValidateCartResponse, or an error
     * with a message.
     */
    val guestUserValidatedCartLiveData = SingleLiveEvent<Resource<Any>>()
    /**
     * Gets a loading Resource and then one final success or error Resource per place-order call.
     */
    val guestUserPlaceOrderLiveData = SingleLiveEvent<Resource<Any>>()



    /**
     * Keeps only DynamicProduct and DynamicCombo items, and any other DynamicCartItem is skipped.
     * For example, two products, one combo and one other item give a cartArrayList of three
     * CartProducts.
     */
    fun getGuestCheckoutCartRequest(tipAmount : Int, cartProducts :ArrayList<DynamicCartItem> ): GuestOrderValidateCartRequest {
        val userCartList: ArrayList<CartProduct> = ArrayList()

        for (cartItem in cartProducts) {
            if (cartItem is DynamicProduct){
                userCartList.add(CartProduct(cartItem))
            } else if (cartItem is DynamicCombo){
                userCartList.add(CartProduct(cartItem))
            }
        }

        // The address is sent only when the order type is exactly "delivery" and a current address
        // is set; in every other case deliveryAddress is null.
        var streetAddress: AddressObject? = null
        if(OrderSettingServiceManager.getOrderTypeObservable().value=="delivery") {
            if(OrderSettingServiceManager.getCurrentAddressObservable().value!=null) {
                streetAddress = OrderSettingServiceManager.getCurrentAddressObservable().value!!
            }
        }

        // An empty order date string is sent as null rather than as an empty string.
        val orderDate = if (CartManager.getOrderDateTime() == ""){
            null
        }else{
            CartManager.getOrderDateTime()
        }

        return GuestOrderValidateCartRequest(
            businessId = if (KeysConfig.hasParentChildBusiness) {
                // In parent-child mode the child location's id is used; with no child location
                // picked the id falls back to -1.
                UserSelectedPlaceData.userPickedOutChildLocation?.id?.toInt() ?: -1
            } else {
                // Without parent-child mode the top-level picked location gives the id, or -1 when
                // none is picked.
                if (UserSelectedPlaceData.userPickedOutALocation != null) {
                    UserSelectedPlaceData.userPickedOutALocation!!.id.toInt()
                } else {
                    -1
                }
            },
            tip = tipAmount,
            // Drop-off details are taken from the picked location in both business modes
            dropOffLocation = if (KeysConfig.hasParentChildBusiness) {
                // Any order type other than "drop_off" sends a null dropOffLocation.
                if (OrderSettingServiceManager.getOrderTypeObservable().value=="drop_off") {
                    UserSelectedPlaceData.userPickedOutALocation?.dropOffLocationsRequest
                }else{
                    null
                }
            } else {
                if (OrderSettingServiceManager.getOrderTypeObservable().value=="drop_off") {
                    UserSelectedPlaceData.userPickedOutALocation?.dropOffLocationsRequest
                }else{
                    null
                }
            },
            orderDate = orderDate,
            deliveryAddress = streetAddress,
            cartArrayList = userCartList,
            orderType = OrderSettingServiceManager.getOrderType()
        )
    }



    fun getGuestUserCartValidationAsync(tipAmount : Int, cartProducts :ArrayList<DynamicCartItem>) {
        // The request is built before the coroutine starts, so it reflects the order settings and
        // cart state at call time.
        val validateCartRequest = getGuestCheckoutCartRequest(tipAmount,cartProducts)
        viewModelScope.launch {
            try {
                // coroutineScope lets the no-network branch leave early with return@coroutineScope
                // while the outer try still catches anything thrown by the repository call.
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        guestUserValidatedCartLiveData.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext().getString(R.string.no_network_available)
                            )
                        )
                        return@coroutineScope
                    }
                    val response =
                        GuestCheckoutRepository.validateCartForGuestAsync(validateCartRequest)
                    if (response.isSuccessful) {
                        LogInstrumentation.e("Guest View Model : " , " Guest Cart Validate Response Receive")
                        // The cast is to a nullable type, so an empty body still posts a success
                        // with null data.
                        val validateCartResponse = response.body() as ValidateCartResponse?
                        guestUserValidatedCartLiveData.postValue(Resource.success(validateCartResponse))
                    } else {
                            // The detail error is asserted non-null; a null result throws, and the
                            // catch below then posts a generic error Resource instead.
                            val errorResponse = ErrorHandler.getDetailError(response.errorBody())!!
                            LogInstrumentation.e("Guest View Model : " , " errorResponse  " + errorResponse.errorMessage)
                            guestUserValidatedCartLiveData.postValue(
                                Resource.error(
                                    errorResponse, errorResponse.errorMessage
                                )
                            )
                    }
                }

            } catch (e: Exception) {
                // When the exception has no message, its toString text is used so the error always
                // carries some text.
                guestUserValidatedCartLiveData.postValue(Resource.error(null, e.message ?: e.toString()))

            }
        }
    }

    fun guestUserPlaceOrderAsync(guestUserPlaceOrderRequest: GuestUserPlaceOrderRequest){
        viewModelScope.launch (){
            // Loading is posted before the network check, so observers see it even when the call
            // ends at once with a no-network error.
            guestUserPlaceOrderLiveData.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        guestUserPlaceOrderLiveData.postValue( Resource.error(null, MyApplication.getAppContext().getString(R.string.no_network_available)))
                        return@coroutineScope
                    }
                    // The caller builds the whole place-order request; this method only sends it
                    // and reports the outcome.
                    val response = GuestCheckoutRepository.placeOrderForGuestAsync(guestUserPlaceOrderRequest = guestUserPlaceOrderRequest)
                    LogInstrumentation.e("Guest View Model : " ," Guest Place Ordering API Call ")
                    if (response.isSuccessful){
                        LogInstrumentation.e("Guest View Model : " ," Guest Place Ordering Response Received")
                        // As with validation, an empty body posts a success with null data.
                        val placeOrderResponse = response.body() as PlaceOrderResponse?
                        guestUserPlaceOrderLiveData.postValue( Resource.success(placeOrderResponse))
                    }else{
                        val errorResponse = ErrorHandler.getDetailError(response.errorBody())
                        // If the error body gives no detail or no message, a fixed text is used.
                        guestUserPlaceOrderLiveData.postValue(Resource.error(errorResponse, errorResponse?.errorMessage ?: "Error Occurred!"))
                    }
                }

            }catch (e:Exception){
                // Any exception from the repository call or the cast ends here as an error with
                // its message or toString text.
                guestUserPlaceOrderLiveData.postValue(Resource.error(null, e.message ?: e.toString()))

            }
        }

    }
}
