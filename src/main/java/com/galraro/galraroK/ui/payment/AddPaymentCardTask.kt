/*
 * Runs one add-card request on behalf of PaymentViewModel and reports the outcome on
 * addPaymentCardLiveEvent. It checks connectivity, calls PaymentRepository, then posts a single
 * error or success Resource. addPaymentCardAsync has already posted loading and catches anything
 * run throws.
 */
package com.galraro.galraroK.ui.payment

import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.model.payment.AddPaymentCardRequest
import com.galraro.galraroK.repository.payment.PaymentRepository
import com.galraro.smoothterminal.utils.Resource

internal class AddPaymentCardTask(val addPaymentCardRequest : AddPaymentCardRequest , val viewModel: PaymentViewModel ) {
    suspend fun run() {
        // Without a network the repository is never called; the error carries no payload, only the
        // localized no-network text.
        if(!CheckNetwork().isNetworkAvailable()) {
            viewModel.addPaymentCardLiveEvent.postValue(
                Resource.error(
                    null, MyApplication.getAppContext().getString(
                        R.string.no_network_available))
            )
            return
        }
        val response = PaymentRepository.addPaymentCardAsync(addPaymentCardRequest)
        if (response.isSuccessful) {
            val addPaymentCardResponse = response.body()
            // The response body, which may be null, is passed on unchanged as the success data.
            viewModel.addPaymentCardLiveEvent.postValue(Resource.success(addPaymentCardResponse))
        } else {
            // If the error body has no errorMessage, a fixed fallback text is used.
            val errorResponse =
                ErrorHandler.getDetailError(response?.errorBody())
            viewModel.addPaymentCardLiveEvent.postValue(
                Resource.error(
                    errorResponse,
                    errorResponse?.errorMessage ?: "Error Occurred!"
                )
            )
        }
    }
}
