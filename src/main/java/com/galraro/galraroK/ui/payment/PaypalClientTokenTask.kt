/*
 * Requests a client token for PaymentViewModel and posts the result on
 * paypalClientTokenResponseLiveEvent. It follows the other tasks: a connectivity check, one
 * PaymentRepository call, then one success or error Resource. paypalClientTokenMethodsAsync
 * handles thrown exceptions.
 */
package com.galraro.galraroK.ui.payment

import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.repository.payment.PaymentRepository
import com.galraro.smoothterminal.utils.Resource

internal class PaypalClientTokenTask(val viewModel: PaymentViewModel) {
    suspend fun run() {
        // When offline, the request is skipped and only the localized no-network message is
        // posted.
        if(!CheckNetwork().isNetworkAvailable()) {
            viewModel.paypalClientTokenResponseLiveEvent.postValue(
                Resource.error(
                    null, MyApplication.getAppContext().getString(
                        R.string.no_network_available)
                )
            )
            return
        }
        val response = PaymentRepository.paypalClientTokenMethodsAsync()
        if(response.isSuccessful){
            val clientTokenResponse = response.body()
            // The body, possibly null, is passed through unchanged as the success data.
            viewModel.paypalClientTokenResponseLiveEvent.postValue(Resource.success(clientTokenResponse))
        } else {
            val errorResponse = ErrorHandler.getDetailError(response.errorBody())
            viewModel.paypalClientTokenResponseLiveEvent.postValue(
                Resource.error(
                    errorResponse,
                    errorResponse?.errorMessage ?: "Error Occurred!"
                )
            )
        }
    }
}
