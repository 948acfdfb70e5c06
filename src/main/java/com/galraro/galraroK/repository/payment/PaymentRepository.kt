/*
 * Wraps the payment endpoints of ApiFactory.paymentService: saving a card, listing saved methods,
 * fetching a merchant id per business, setting or deleting a saved method by id, creating or
 * reloading a digital gift card, and getting a PayPal client token. Each function is a stateless
 * suspend pass-through that returns Retrofit's Response. HTTP error codes therefore reach the
 * caller as unsuccessful responses, while network failures still throw.
 */
package com.galraro.galraroK.repository.payment

import com.galraro.galraro.Pojo.CommonResponseModel
import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.model.payment.AddPaymentCardRequest
import com.galraro.galraroK.model.payment.CreateOrReloadGiftCardRequest
import com.galraro.galraroK.model.payment.MerchantIDResponse
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.model.payment.PaypalClientTokenResponse
import retrofit2.Response

object PaymentRepository {

    /**
     * Returns the same PaymentDataResponse type as getPaymentMethodsAsync.
     */
    suspend fun addPaymentCardAsync(addPaymentCardRequest: AddPaymentCardRequest?): Response<PaymentDataResponse> {
        return ApiFactory.paymentService.addPaymentCardAsync(addPaymentCardRequest)
    }

    suspend fun getPaymentMethodsAsync(): Response<PaymentDataResponse> {
        return ApiFactory.paymentService.getPaymentMethodsAsync()
    }

    suspend fun getMerchantIDAsync(businessId : Int): Response<MerchantIDResponse> {
        return ApiFactory.paymentService.getMerchantIDAsync(businessId)
    }

    /**
     * A null id is forwarded without a check, here and in deletePaymentMethodAsync.
     */
    suspend fun setDefaultPaymentMethodAsync(paymentMethodId : String?): Response<CommonResponseModel> {
        return ApiFactory.paymentService.setDefaultPaymentMethodAsync(paymentMethodId)
    }

    suspend fun deletePaymentMethodAsync(paymentMethodId : String?): Response<CommonResponseModel> {
        return ApiFactory.paymentService.deletePaymentMethodAsync(paymentMethodId)
    }

    /**
     * Create and reload take the same request type, and only the service method called differs.
     */
    suspend fun createDigitalGiftCardAsync(createOrReloadGiftCardRequest: CreateOrReloadGiftCardRequest?): Response<CommonResponseModel> {
        return ApiFactory.paymentService.createDigitalGiftCardAsync(createOrReloadGiftCardRequest)
    }

    /**
     * This is a suspend call despite the Sync suffix, like every other function here.
     */
    suspend fun reloadDigitalGiftCardSync(createOrReloadGiftCardRequest: CreateOrReloadGiftCardRequest?): Response<CommonResponseModel> {
        return ApiFactory.paymentService.reloadDigitalGiftCardSync(createOrReloadGiftCardRequest)
    }

    /**
     * Takes no arguments and calls the service's post method, so nothing from the caller goes into
     * the request.
     */
    suspend fun paypalClientTokenMethodsAsync(): Response<PaypalClientTokenResponse> {
        return ApiFactory.paymentService.postPaypalClientTokenMethodsAsync()
    }
}
