/*
 * Deletes one payment method by id for PaymentViewModel and reports on
 * deletePaymentMethodLiveEvent. After a connectivity check it calls PaymentRepository and posts
 * one error or success Resource. Thrown exceptions surface in deletePaymentMethodAsync instead.
 */
package com.galraro.galraroK.ui.payment

import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.repository.payment.PaymentRepository
import com.galraro.smoothterminal.utils.Resource

internal class DeletePaymentMethodTask(val paymentMethodId : String, val viewModel: PaymentViewModel) {
    suspend fun run() {
        // Returns before any request when offline, posting the localized no-network text with no
        // payload.
        if(!CheckNetwork().isNetworkAvailable()) {
            viewModel.deletePaymentMethodLiveEvent.postValue(
                Resource.error(
                    null, MyApplication.getAppContext().getString(
                        R.string.no_network_available))
            )
            return
        }
        val response = PaymentRepository.deletePaymentMethodAsync(paymentMethodId)
        // isSuccessful means a 2xx status; success then carries null data and the body is never
        // read.
        if(response.isSuccessful) viewModel.deletePaymentMethodLiveEvent.postValue(Resource.success(null)) else {
            // An error body without errorMessage gets a fixed fallback text.
            val errorResponse =
                ErrorHandler.getDetailError(response?.errorBody())
            viewModel.deletePaymentMethodLiveEvent.postValue(
                Resource.error(
                    errorResponse,
                    errorResponse?.errorMessage ?: "Error Occurred!"
                )
            )
        }
    }
}
