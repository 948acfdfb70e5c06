/*
 * Passes each guest-checkout step to the shared ApiFactory.initGuestCheckoutService and hands back
 * Retrofit's Response unchanged, so callers check the status and body themselves. The steps are
 * starting a guest session, validating the cart, placing the order and fetching delivery order
 * settings. The object holds no state and enforces no order of calls, so any sequencing is left to
 * the caller.
 */
package com.galraro.galraroK.repository.guestcheckout

import com.galraro.galraro.APILayer.Addresses.GetOrderSettings
import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.model.cart.PlaceOrderResponse
import com.galraro.galraroK.model.cart.ValidateCartResponse
import com.galraro.galraroK.model.guestcheckout.GuestOrderValidateCartRequest
import com.galraro.galraroK.model.guestcheckout.GuestUserDeliveryObject
import com.galraro.galraroK.model.guestcheckout.GuestUserPlaceOrderRequest
import com.galraro.galraroK.model.guestcheckout.GuestUserSessionResponse
import com.galraro.galraroK.model.guestcheckout.InitGuestCheckoutRequest
import retrofit2.Response

/**
 * A stateless singleton that reads ApiFactory.initGuestCheckoutService on every call.
 */
object GuestCheckoutRepository {
    /**
     * The nullable request goes to the service without a null check.
     */
    suspend fun initGuestCheckoutAsync(initGuestCheckoutRequest: InitGuestCheckoutRequest?): Response<GuestUserSessionResponse> {
        return ApiFactory.initGuestCheckoutService.initGuestCheckoutAsync(initGuestCheckoutRequest)
    }

    suspend fun validateCartForGuestAsync(
        guestOrderValidateCartRequest: GuestOrderValidateCartRequest?,
    ): Response<ValidateCartResponse> {
        return ApiFactory.initGuestCheckoutService.validateCartForGuestAsync(guestOrderValidateCartRequest)
    }

    suspend fun placeOrderForGuestAsync(guestUserPlaceOrderRequest: GuestUserPlaceOrderRequest?): Response<PlaceOrderResponse> {
        return ApiFactory.initGuestCheckoutService.placeOrderForGuestAsync(guestUserPlaceOrderRequest)
    }

    suspend fun deliveryOrderSettingForGuestAsync(guestUserDeliveryObject: GuestUserDeliveryObject?): Response<GetOrderSettings> {
        // The local name differs from the service method guestUserDeliveryOrderSettingAsync it
        // calls, and the result type is GetOrderSettings from the com.galraro.galraro APILayer
        // package.
        return ApiFactory.initGuestCheckoutService.guestUserDeliveryOrderSettingAsync(guestUserDeliveryObject)
    }
}
