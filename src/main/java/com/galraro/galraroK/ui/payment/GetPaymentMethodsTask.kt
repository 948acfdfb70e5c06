/*
 * Loads the payment methods, caches them in PaymentManager and posts the response on
 * getPaymentMethodLiveEvent. A connectivity check runs first, then PaymentRepository is called.
 * Either the list is cached and success is posted, or the parsed server error is posted.
 * getPaymentMethodsAsync catches anything run throws.
 */
package com.galraro.galraroK.ui.payment

import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.repository.payment.PaymentRepository
import com.galraro.smoothterminal.utils.Resource

internal class GetPaymentMethodsTask(val viewModel: PaymentViewModel) {
    suspend fun run() {
        // When offline, nothing is fetched and the cached list stays as it was; the error carries
        // the localized no-network text.
        if(!CheckNetwork().isNetworkAvailable()) {
            viewModel.getPaymentMethodLiveEvent.postValue(
                Resource.error(
                    null, MyApplication.getAppContext().getString(
                        R.string.no_network_available))
            )
            return
        }
        val response = PaymentRepository.getPaymentMethodsAsync()
        if (response.isSuccessful) {
            val getPaymentResponse = response.body()
            // A successful response without body or data throws here, before anything is posted;
            // the view model then posts the error.
            PaymentManager.setPaymentMethodsList(getPaymentResponse?.data!!)
            // The cache is filled first, so observers of this success already find the new list in
            // PaymentManager; the whole response is the success data.
            viewModel.getPaymentMethodLiveEvent.postValue(Resource.success(getPaymentResponse))
        } else {
            val errorResponse =
                ErrorHandler.getDetailError(response?.errorBody())
            // A missing errorMessage gets a fixed fallback text.
            viewModel.getPaymentMethodLiveEvent.postValue(
                Resource.error(
                    errorResponse,
                    errorResponse?.errorMessage ?: "Error Occurred!"
                )
            )
        }
    }
}
