/*
 * Sends one create-gift-card request for PaymentViewModel and posts its outcome on
 * createDigitalGiftCardLiveEvent. Connectivity is checked first, then PaymentRepository is called,
 * and one error or success Resource is posted. If something throws, nothing is posted here and
 * createDigitalGiftCardAsync posts the error instead.
 */
package com.galraro.galraroK.ui.payment

import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.model.payment.CreateOrReloadGiftCardRequest
import com.galraro.galraroK.repository.payment.PaymentRepository
import com.galraro.smoothterminal.utils.Resource

internal class CreateDigitalGiftCardTask(val createOrReloadGiftCardRequest: CreateOrReloadGiftCardRequest, val viewModel: PaymentViewModel) {
    suspend fun run() {
        // With no network, posts the localized no-network message with a null payload and skips
        // the request.
        if(!CheckNetwork().isNetworkAvailable()) {
            viewModel.createDigitalGiftCardLiveEvent.postValue(
                Resource.error(
                    null, MyApplication.getAppContext().getString(
                        R.string.no_network_available))
            )
            return
        }
        val response = PaymentRepository.createDigitalGiftCardAsync(createOrReloadGiftCardRequest)
        if(response.isSuccessful) {
            val createDigitalGiftCardResponse = response.body()
            // Observers get success with null data; the parsed body is read but not forwarded, so
            // they only learn that the request succeeded.
            viewModel.createDigitalGiftCardLiveEvent.postValue(Resource.success(null))
        } else {
            // If the error body parses without an errorMessage, a fixed fallback text is used.
            val errorResponse =
                ErrorHandler.getDetailError(response?.errorBody())
            viewModel.createDigitalGiftCardLiveEvent.postValue(
                Resource.error(
                    errorResponse,
                    errorResponse?.errorMessage ?: "Error Occurred!"
                )
            )
        }
    }
}
