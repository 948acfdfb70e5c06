/*
 * Holds payment state and starts each payment API operation. Each of the eight launch methods runs
 * in viewModelScope, posts loading to its own SingleLiveEvent, then runs the matching task class
 * inside coroutineScope. The task posts the no-network, success or server-error result to that
 * same event, and anything it throws is logged and posted as an error here. Three MutableLiveData
 * flags carry UI signals, set by the small trigger methods or by other holders.
 * getLoadPaymentDataTask turns an amount into a wallet payment request for the PaymentsClient
 * created with the view model.
 */
package com.galraro.galraroK.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.galraro.MyApplication
import com.galraro.galraro.utils.PaymentsUtil
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.model.payment.AddPaymentCardRequest
import com.galraro.galraroK.model.payment.CreateOrReloadGiftCardRequest
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Instrumented
class PaymentViewModel: ViewModel() {

    /**
     * Backing flag for eventOccurred; only triggerEvent and resetEvent write it.
     */
    private val _eventOccurred = MutableLiveData<Boolean>()

    var eventOccurred: LiveData<Boolean> = _eventOccurred

    /**
     * Public and mutable; notifyPlaceOrder sets it to true, and nothing in this class sets it
     * back.
     */
    val _placeOrderWithGiftCardLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val placeOrderWithGiftCardLiveData: LiveData<Boolean> =
        _placeOrderWithGiftCardLiveData

    /**
     * Uses setValue, so it must be called on the main thread; active observers are notified
     * synchronously.
     */
    fun triggerEvent() {
        _eventOccurred.value = true
    }

    /**
     * LiveData notifies on every set, even of the same value, so observers also receive this false
     * and must check the value.
     */
    fun resetEvent() {
        _eventOccurred.value = false
    }
    fun notifyPlaceOrder() {
        _placeOrderWithGiftCardLiveData.value = true
    }
    /**
     * Each event below is written by one launch method and its task: loading first, then one
     * result or a caught error.
     */
    val addPaymentCardLiveEvent = SingleLiveEvent<Resource<Any>>()
    val getPaymentMethodLiveEvent = SingleLiveEvent<Resource<Any>>()
    val getPaymentConfigLiveEvent = SingleLiveEvent<Resource<Any>>()
    val deletePaymentMethodLiveEvent = SingleLiveEvent<Resource<Any>>()
    val setDefaultPaymentMethodLiveEvent = SingleLiveEvent<Resource<Any>>()
    val createDigitalGiftCardLiveEvent = SingleLiveEvent<Resource<Any>>()
    val reloadDigitalGiftCardLiveEvent = SingleLiveEvent<Resource<Any>>()
    val paypalClientTokenResponseLiveEvent = SingleLiveEvent<Resource<Any>>()
    /**
     * Exposed as MutableLiveData, so any holder of the view model can set it as well as observe
     * it.
     */
    val _canUseGooglePay: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Built once from the application context when the view model is created; it is declared
     * nullable, and when it is null getLoadPaymentDataTask returns null.
     */
    private val paymentsClient: PaymentsClient? =
        PaymentsUtil.createPaymentsClient(
            MyApplication.getAppContext()
        )

    /**
     * Loading is posted before the task runs; the task or the catch below then posts the final
     * result. The launch is cancelled with viewModelScope when the view model is cleared.
     */
    fun addPaymentCardAsync(addPaymentCardRequest: AddPaymentCardRequest) {
        viewModelScope.launch {
            addPaymentCardLiveEvent.postValue(Resource.loading(null))
            try {
                AddPaymentCardTask(addPaymentCardRequest,this@PaymentViewModel).let {
                    // coroutineScope makes the launch wait for the task and rethrows its failures
                    // here, so the catch below sees them; a caught exception is logged and posted
                    // as an error, so observers do not stay at loading.
                    coroutineScope {
                        it.run()
                    }
                }

            } catch (e: Exception) {
                // The log line holds fixed endpoint text rather than the exception, so the cause
                // reaches observers only through the posted message.
                LogInstrumentation.e("Payment Add Card", " API Call Add Payment Card Exception Endpoint : https://api.payments.example/consumer/v2/payment-methods")
                // Data is null here, while server errors from the tasks carry the parsed error
                // body as data.
                addPaymentCardLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Same pattern as addPaymentCardAsync; a successful result also replaces the list stored in
     * PaymentManager.
     */
    fun getPaymentMethodsAsync() {
        viewModelScope.launch {
            getPaymentMethodLiveEvent.postValue(Resource.loading(null))
            try {
                GetPaymentMethodsTask(this@PaymentViewModel).let {
                    coroutineScope {
                        it.run()
                    }
                }
            } catch (e: Exception) {
                LogInstrumentation.e("Payment GET Payment", " API Call GET Payment Methods Exception Endpoint : https://api.payments.example/consumer/v2/payment-methods")
                getPaymentMethodLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Takes no arguments: the task reads the place from UserSelectedPlaceData, and a missing place
     * ends up in the catch below.
     */
    fun getMerchantIDAsync(){
        viewModelScope.launch {
            getPaymentConfigLiveEvent.postValue(Resource.loading(null))
            try {
                GetMerchantIdTask(this@PaymentViewModel).let {
                    coroutineScope {
                        it.run()
                    }
                }
            } catch (e: Exception) {
                // e.message is joined to the endpoint text with plus, so a null message is logged
                // as the word null.
                LogInstrumentation.e("Google pay Merchant ID ", e.message+"https://api.payments.example/consumer/v2/payment/config?type=google_pay")
                getPaymentConfigLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Posts loading, then the task's result; the id is passed through unchanged.
     */
    fun deletePaymentMethodAsync(paymentMethodId: String) {
        viewModelScope.launch {
            deletePaymentMethodLiveEvent.postValue(Resource.loading(null))
            try {
                DeletePaymentMethodTask(paymentMethodId,this@PaymentViewModel).let {
                    coroutineScope {
                        it.run()
                    }
                }
            } catch (e: Exception) {
                LogInstrumentation.e("Payment Delete Payment", " API Call Delete Payment Methods Exception Endpoint : https://api.payments.example/consumer/v2/payment-methods")
                deletePaymentMethodLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    fun setDefaultPaymentMethodAsync(paymentMethodId: String) {
        viewModelScope.launch {
            setDefaultPaymentMethodLiveEvent.postValue(Resource.loading(null))
            try {
                SetDefaultPaymentMethodTask(paymentMethodId,this@PaymentViewModel).let {
                    coroutineScope {
                        it.run()
                    }
                }
            } catch (e: Exception) {
                LogInstrumentation.e("Payment Set Default", " API Set Default Payment Methods Exception Endpoint : https://api.payments.example/consumer/v2/payment-methods")
                setDefaultPaymentMethodLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Shares CreateOrReloadGiftCardRequest with reloadDigitalGiftCardSync, but each reports on its
     * own event, so their results never mix.
     */
    fun createDigitalGiftCardAsync(createOrReloadGiftCardRequest: CreateOrReloadGiftCardRequest) {
        viewModelScope.launch {
            createDigitalGiftCardLiveEvent.postValue(Resource.loading(null))
            try {
                CreateDigitalGiftCardTask(createOrReloadGiftCardRequest,this@PaymentViewModel).let {
                    coroutineScope {
                        it.run()
                    }
                }
            } catch (e: Exception) {
                LogInstrumentation.e("Payment Gift card", " API Create Gift Card Exception Endpoint : ${"gift-cards/buy"}")
                createDigitalGiftCardLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Launches a coroutine like the other methods and returns at once; the result arrives on
     * reloadDigitalGiftCardLiveEvent.
     */
    fun reloadDigitalGiftCardSync(createOrReloadGiftCardRequest: CreateOrReloadGiftCardRequest) {
        viewModelScope.launch {
            reloadDigitalGiftCardLiveEvent.postValue(Resource.loading(null))
            try {
                ReloadDigitalGiftCardTask(createOrReloadGiftCardRequest,this@PaymentViewModel).let {
                    coroutineScope {
                        it.run()
                    }
                }
            } catch (e: Exception) {
                LogInstrumentation.e("Payment Gift card", " API Reload Gift Card Exception Endpoint : ${"gift-cards/reload"}")
                reloadDigitalGiftCardLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Posts loading, then the token response or an error, on paypalClientTokenResponseLiveEvent.
     */
    fun paypalClientTokenMethodsAsync() {
        viewModelScope.launch {
            paypalClientTokenResponseLiveEvent.postValue(Resource.loading(null))
            try {
                PaypalClientTokenTask(this@PaymentViewModel).let {
                    coroutineScope {
                        it.run()
                    }
                }
            } catch (e: Exception) {
                LogInstrumentation.e("Paypal Payment", " API Call Post Payment Methods Exception Endpoint : https://api.payments.example/consumer/v2/payment-methods/client-token")
                paypalClientTokenResponseLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Returns null when PaymentsUtil yields no request for amountTopay or there is no client. The
     * request is converted through its string form by PaymentDataRequest.fromJson, and the
     * returned Task completes asynchronously, so callers must attach listeners or resolution to
     * it.
     */
    fun getLoadPaymentDataTask(amountTopay : Double): Task<PaymentData>? {
        val paymentDataRequest = PaymentsUtil.getPaymentDataRequest(amountTopay) ?: return null
        val request: PaymentDataRequest = PaymentDataRequest.fromJson(paymentDataRequest.toString())
        return paymentsClient?.loadPaymentData(request)

    }

}
