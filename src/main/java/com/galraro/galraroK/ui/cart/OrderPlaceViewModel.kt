/*
 * Places an order by turning the checkout's Java OAV2_PlaceOrder_Request into the Kotlin
 * PlaceOrderRequest. For Google Pay, the converted fields are copied into a
 * PlaceOrderWithGooglePayRequest together with the payment. Both paths hand a repository call to
 * placeOrder, which runs it in viewModelScope and reports every outcome on placeOrderLiveData.
 */
package com.galraro.galraroK.ui.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.OrderAheadV2.OAV2_PlaceOrder_Request
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.model.cart.PlaceOrderRequest
import com.galraro.galraroK.model.cart.PlaceOrderResponse
import com.galraro.galraroK.model.cart.PlaceOrderWithGooglePayRequest
import com.galraro.galraroK.repository.cart.CartRepository
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Places the order the checkout assembled in CartManager's OAV2_PlaceOrder_Request. Posts loading,
 * then a success carrying the PlaceOrderResponse, or an error carrying the ErrorResponse when the
 * server explains the failure and a message alone otherwise (no network, exception).
 */
class OrderPlaceViewModel : ViewModel() {

    /**
     * A SingleLiveEvent, so each outcome reaches an observer once. Any? because the data is a
     * PlaceOrderResponse on success and an ErrorResponse or null on error.
     */
    val placeOrderLiveData = SingleLiveEvent<Resource<Any?>>()

    fun placeOrderAsync(request: OAV2_PlaceOrder_Request) {
        // The conversion runs on the caller's thread, before the coroutine starts.
        val placeOrderRequest = getPlaceOrderRequest(request)
        placeOrder { CartRepository.placeOrderAsync(placeOrderRequest) }
    }

    /**
     * A null payment throws at the !! below, before anything is posted.
     */
    fun placeOrderWithGooglePayAsync(request: OAV2_PlaceOrder_Request) {
        val placeOrderRequest = getPlaceOrderRequest(request)
        // The Google Pay token must have been set on the request by the checkout.
        val googlePayRequest = PlaceOrderWithGooglePayRequest(
            orderDate = placeOrderRequest.orderDate,
            customerAddressId = placeOrderRequest.customerAddressId,
            businessId = placeOrderRequest.businessId,
            cartArrayList = placeOrderRequest.cartArrayList,
            qrCode = placeOrderRequest.qrCode,
            latitude = placeOrderRequest.latitude,
            longitude = placeOrderRequest.longitude,
            specialInstruction = placeOrderRequest.specialInstruction,
            subTotal = placeOrderRequest.subTotal,
            totalCreditApplied = placeOrderRequest.totalCreditApplied,
            tax = placeOrderRequest.tax,
            tip = placeOrderRequest.tip,
            total = placeOrderRequest.total,
            dropOffLocationsRequest = placeOrderRequest.dropOffLocationsRequest,
            orderType = placeOrderRequest.orderType,
            promoCodes = placeOrderRequest.promoCodes,
            payment = request.payment!!
        )
        // The same state handling as the card path; only the endpoint and the request body differ.
        placeOrder { CartRepository.placeOrderWithGooglePayAsync(googlePayRequest) }
    }

    /**
     * An empty order date and an address id of 0 mean "none" and are sent as null, as the Java
     * request's own type adapters do.
     */
    private fun getPlaceOrderRequest(request: OAV2_PlaceOrder_Request): PlaceOrderRequest {
        // Missing numbers become 0 and missing text becomes "". For example, order_date "" and
        // customer_address_id 0 give null and null, a customer_address_id of 42 stays 42, and a
        // null tip is sent as 0.0.
        return PlaceOrderRequest(
            orderDate = if (request.order_date.isNullOrEmpty()) null else request.order_date,
            customerAddressId = if (request.customer_address_id == 0) null else request.customer_address_id,
            businessId = request.business_id,
            cartArrayList = request.cartProducts,
            qrCode = request.qr_code ?: "",
            latitude = request.latitude ?: 0f,
            longitude = request.longitude ?: 0f,
            specialInstruction = request.special_instruction ?: "",
            subTotal = request.subtotal ?: 0.0,
            totalCreditApplied = request.total_credit_applied ?: 0.0,
            tax = request.tax ?: 0.0,
            tip = request.tip ?: 0.0,
            total = request.total ?: 0.0,
            dropOffLocationsRequest = request.dropOffLocations,
            orderType = request.orderType,
            promoCodes = request.promoCodes
        )
    }

    /**
     * The call is taken as a suspend lambda, so both endpoints share one sequence of loading,
     * network check, call and error mapping.
     */
    private fun placeOrder(call: suspend () -> Response<PlaceOrderResponse>) {
        viewModelScope.launch {
            // Loading is posted first, so an observer always sees it before the error or success
            // that follows.
            placeOrderLiveData.postValue(Resource.loading(null))
            try {
                // coroutineScope lets the no-network case end early with return@coroutineScope,
                // while the catch below still covers the call.
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        placeOrderLiveData.postValue(Resource.error(null, MyApplication.getAppContext().getString(R.string.no_network_available)))
                        return@coroutineScope
                    }
                    val response = call()
                    if (response.isSuccessful) {
                        // A successful response may still have a null body, which is posted as is.
                        placeOrderLiveData.postValue(Resource.success(response.body()))
                    } else {
                        // When the error body cannot be read as an ErrorResponse, the customer
                        // gets the generic Error_500 text.
                        val errorResponse = ErrorHandler.getDetailError(response.errorBody())
                        if (errorResponse != null) {
                            placeOrderLiveData.postValue(Resource.error(errorResponse, errorResponse.errorMessage))
                        } else {
                            placeOrderLiveData.postValue(Resource.error(null, MyApplication.getAppContext().getString(R.string.Error_500)))
                        }
                    }
                }
            } catch (e: Exception) {
                // Falls back to fixed text when the exception has no message.
                placeOrderLiveData.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }
}
