/*
 * Sends one reload request for a digital gift card and posts the outcome on
 * reloadDigitalGiftCardLiveEvent. It uses the same request type as card creation. After a
 * connectivity check it calls PaymentRepository and posts one error or success Resource, while
 * reloadDigitalGiftCardSync catches anything run throws.
 */
package com.galraro.galraroK.ui.payment

import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.model.payment.CreateOrReloadGiftCardRequest
import com.galraro.galraroK.repository.payment.PaymentRepository
import com.galraro.smoothterminal.utils.Resource

internal class ReloadDigitalGiftCardTask(val createOrReloadGiftCardRequest: CreateOrReloadGiftCardRequest, val viewModel: PaymentViewModel) {
    suspend fun run() {
        // No network means no request; the error holds the localized no-network text and no
        // payload.
        if(!CheckNetwork().isNetworkAvailable()) {
            viewModel.reloadDigitalGiftCardLiveEvent.postValue(
                Resource.error(
                    null, MyApplication.getAppContext().getString(
                        R.string.no_network_available))
            )
            return
        }
        val response = PaymentRepository.reloadDigitalGiftCardSync(createOrReloadGiftCardRequest)
        if(response.isSuccessful) {
            val reloadDigitalGiftCardResponse = response.body()
            // Success carries null data; the body is read but not handed to observers.
            viewModel.reloadDigitalGiftCardLiveEvent.postValue(Resource.success(null))
        } else {
            // An error body without errorMessage gets a fixed fallback text.
            val errorResponse =
                ErrorHandler.getDetailError(response?.errorBody())
            viewModel.reloadDigitalGiftCardLiveEvent.postValue(
                Resource.error(
                    errorResponse,
                    errorResponse?.errorMessage ?: "Error Occurred!"
                )
            )
        }
    }
}
