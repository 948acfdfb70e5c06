/*
 * Fetches the merchant id for the selected place and keeps it in PaymentManager. After a
 * connectivity check it calls PaymentRepository and writes the id into PaymentManager.merchantID.
 * It then posts success or the parsed server error to getPaymentConfigLiveEvent and logs the
 * outcome through LogInstrumentation. getMerchantIDAsync catches anything run throws.
 */
package com.galraro.galraroK.ui.payment

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.repository.payment.PaymentRepository
import com.galraro.smoothterminal.utils.Resource

@Instrumented
internal class GetMerchantIdTask( val viewModel: PaymentViewModel) {
    suspend fun run() {
        // When offline, the request is skipped and the localized no-network text is posted with no
        // payload.
        if(!CheckNetwork().isNetworkAvailable()) {
            viewModel.getPaymentConfigLiveEvent.postValue(
                Resource.error(
                    null, MyApplication.getAppContext().getString(
                        R.string.no_network_available))
            )
            return
        }
        // Requires UserSelectedPlaceData.userSelectedPlace to be set and its id to parse as an
        // Int; otherwise this throws and the view model logs it and posts the error.
        val response = PaymentRepository.getMerchantIDAsync(UserSelectedPlaceData.userSelectedPlace!!.id.toInt())
        if (response.isSuccessful) {
            val getPaymentResponse = response.body()
            // The id is stored before success is posted, so an observer reacting to success can
            // already read it; a missing body or data stores null.
            PaymentManager.merchantID.value = response.body()?.data?.merchantId
            viewModel.getPaymentConfigLiveEvent.postValue(Resource.success(null))
            LogInstrumentation.d("Google pay Merchant ID response: ",getPaymentResponse.toString())
        } else {
            val errorResponse =
                ErrorHandler.getDetailError(response?.errorBody())
            viewModel.getPaymentConfigLiveEvent.postValue(
                Resource.error(
                    errorResponse,
                    errorResponse?.errorMessage ?: "Error Occurred!"
                )
            )
            // When no message was parsed, the logged text is the string "null".
            LogInstrumentation.d("Google pay Merchant ID response error: ",errorResponse?.errorMessage.toString())

        }
    }
}
