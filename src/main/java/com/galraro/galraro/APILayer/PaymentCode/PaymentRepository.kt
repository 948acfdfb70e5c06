/*
 * Forwards in-app payment-code requests to the service built by ApiFactory and returns the raw
 * Retrofit response.
 */
package com.galraro.galraro.APILayer.PaymentCode

import com.galraro.galraroK.api.ApiFactory
import retrofit2.Response

    object PaymentRepository {
        suspend fun getInAppPaymentCodeAsync(request: PaymentCodeRequest): Response<PaymentCodeResponse> {
            return ApiFactory.inAppCodePaymentService.getInAppPaymentCodeAsync(request)
        }
    }
