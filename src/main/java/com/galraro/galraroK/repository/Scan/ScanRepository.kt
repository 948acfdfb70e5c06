/*
 * Forwards a payment code request to ApiFactory.scanService.
 */
package com.galraro.galraroK.repository.Scan

import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeRequest
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeResponse
import com.galraro.galraroK.api.ApiFactory
import retrofit2.Response

/**
 * Pass-through to the scan service: asks for the payment code shown as a QR code in store.
 */
object ScanRepository {

    /**
     * The service method is applyPaymentCodeAsync; its Response comes back unchanged for the
     * caller to check.
     */
    suspend fun getPaymentCodeAsync(paymentCodeRequest: PaymentCodeRequest): Response<PaymentCodeResponse> {
        return ApiFactory.scanService.applyPaymentCodeAsync(paymentCodeRequest)
    }
}
