/*
 * Marks one payment method, by id, as the default and reports on setDefaultPaymentMethodLiveEvent.
 * It checks connectivity, calls PaymentRepository once, then posts one success or error Resource.
 * setDefaultPaymentMethodAsync catches anything thrown.
 */
package com.galraro.galraroK.ui.payment

import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.repository.payment.PaymentRepository
import com.galraro.smoothterminal.utils.Resource

internal class SetDefaultPaymentMethodTask(val paymentMethodId : String, val viewModel: PaymentViewModel) {
    suspend fun run() {
        // When offline, the repository is not called and the localized no-network text is posted
        // without a payload.
        if(!CheckNetwork().isNetworkAvailable()) {
            viewModel.setDefaultPaymentMethodLiveEvent.postValue(
                Resource.error(
                    null, MyApplication.getAppContext().getString(
                        R.string.no_network_available))
            )
            return
        }
        val response = PaymentRepository.setDefaultPaymentMethodAsync(paymentMethodId)
        // Any 2xx status counts as success with null data; the response body is not read.
        if(response.isSuccessful) viewModel.setDefaultPaymentMethodLiveEvent.postValue(Resource.success(null)) else {
            // A missing errorMessage gets a fixed fallback text.
            val errorResponse =
                ErrorHandler.getDetailError(response?.errorBody())
            viewModel.setDefaultPaymentMethodLiveEvent.postValue(
                Resource.error(
                    errorResponse,
                    errorResponse?.errorMessage ?: "Error Occurred!"
                )
            )
        }
    }
}
