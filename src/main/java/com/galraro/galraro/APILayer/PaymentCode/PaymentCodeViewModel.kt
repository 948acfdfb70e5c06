/*
 * Runs two payment-code requests in the ViewModel's coroutine scope and reports each through its
 * own one-shot event: first loading, then an error or a success. Both check the network before any
 * call is made. The plain request goes through ScanRepository and also stores the QR code in
 * PaymentCodeServiceManager and in a LiveData. The in-app request goes through PaymentRepository
 * and puts the response body into its success event. Exceptions are caught and logged, and no
 * further event is posted after them.
 */
package com.galraro.galraro.APILayer.PaymentCode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.repository.Scan.ScanRepository
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PaymentCodeViewModel: ViewModel() {

    /**
     * One-shot status stream for getPaymentCodeAsync; its success carries no data, because the QR
     * code itself goes to the LiveData below.
     */
    val getPaymentCodeLiveEvent = SingleLiveEvent<Resource<Any>?>()
    val paymentCodeResponseMutableLiveData = MutableLiveData<QRCode>()

    fun getPaymentCodeAsync(paymentCodeRequest: PaymentCodeRequest){
        viewModelScope.launch {
            getPaymentCodeLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                        // With no network, this posts the error message and leaves the
                        // coroutineScope block, so the repository is never called.
                        if (!CheckNetwork().isNetworkAvailable()) {
                            getPaymentCodeLiveEvent.postValue(
                                Resource.error(
                                    null,
                                    MyApplication.getAppContext().getString(R.string.no_network_available)
                                )
                            )
                            return@coroutineScope
                        }
                        val paymentCode = ScanRepository.getPaymentCodeAsync(paymentCodeRequest = paymentCodeRequest)
                        paymentCode?.let {
                            getPaymentCodeLiveEvent.postValue(Resource.success(null))
                            // The QR code is stored in the service manager before it is published,
                            // so both hold the same value; it is null when the response has no
                            // body.
                            PaymentCodeServiceManager.setQrCode(paymentCode.body()?.qrCode)
                            paymentCodeResponseMutableLiveData.value =  paymentCode.body()?.qrCode
                        } ?: run {
                            // When the detail error has no message, the posted value is null
                            // rather than an error Resource.
                            val error = ErrorHandler.getDetailError(null)
                            getPaymentCodeLiveEvent.postValue(
                                error?.errorMessage?.let {
                                    Resource.error(error, it)
                                }
                            )
                        }

                }
            }catch (e:Exception){
                // Exceptions from the network check or the repository are logged under the payment
                // scan tag and are not posted to observers.
                LogInstrumentation.e(
                    "Payment Scan code",
                    " API Call get Payment Code Exception Endpoint : https://api.payments.example/consumer/v2/payment-code")
            }

        }
    }

    val getPaymentCodeInAppPaymentLiveEvent = SingleLiveEvent<Resource<Any>?>()
    fun getInAppPaymentCodeAsync(paymentCodeRequest: PaymentCodeRequest){
        viewModelScope.launch {
            getPaymentCodeInAppPaymentLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        getPaymentCodeInAppPaymentLiveEvent.postValue(
                            Resource.error(
                                null,
                                MyApplication.getAppContext().getString(R.string.no_network_available)
                            )
                        )
                        return@coroutineScope
                    }
                    val paymentCode = PaymentRepository.getInAppPaymentCodeAsync(request = paymentCodeRequest)
                    paymentCode?.let {
                        // Here the success carries the whole response body, unlike in
                        // getPaymentCodeAsync.
                        getPaymentCodeInAppPaymentLiveEvent.postValue(Resource.success(paymentCode.body()))
                    } ?: run {
                        val error = ErrorHandler.getDetailError(null)
                        getPaymentCodeInAppPaymentLiveEvent.postValue(
                            error?.errorMessage?.let {
                                Resource.error(error, it)
                            }
                        )
                    }

                }
            }catch (e:Exception){
                LogInstrumentation.e(
                    "Payment Scan code",
                    " API Call get Payment Code Exception Endpoint : https://api.payments.example/consumer/v2/payment-code")
            }

        }
    }
}
