/*
 * Declares the Retrofit calls for checkout without an account: starting a guest session,
 * validating the cart, fetching delivery settings and placing the order. Results reuse the
 * response models of the signed-in cart, order and settings calls.
 */
package com.galraro.galraroK.api.interfaces

import com.galraro.galraro.APILayer.Addresses.GetOrderSettings
import com.galraro.galraroK.model.cart.PlaceOrderResponse
import com.galraro.galraroK.model.cart.ValidateCartResponse
import com.galraro.galraroK.model.guestcheckout.GuestOrderValidateCartRequest
import com.galraro.galraroK.model.guestcheckout.GuestUserDeliveryObject
import com.galraro.galraroK.model.guestcheckout.GuestUserPlaceOrderRequest
import com.galraro.galraroK.model.guestcheckout.GuestUserSessionResponse
import com.galraro.galraroK.model.guestcheckout.InitGuestCheckoutRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GuestCheckoutInterface {
    /**
     * Each body parameter in this interface is declared nullable, unlike the signed-in cart calls.
     */
    @POST("https://api.brand.example/consumer/v2/guest/cart/validate")
    suspend fun validateCartForGuestAsync(
        @Body body: GuestOrderValidateCartRequest?
    ): Response<ValidateCartResponse>

    /**
     * This posts the guest delivery details to the order settings URL that OrderSettingInterface
     * reads with GET.
     */
    @POST("https://api.brand.example/consumer/v2/order/settings")
    suspend fun guestUserDeliveryOrderSettingAsync(
        @Body body: GuestUserDeliveryObject?
    ): Response<GetOrderSettings>

    /**
     * Starting a guest checkout returns a GuestUserSessionResponse.
     */
    @POST("https://api.brand.example/consumer/v2/guest/init")
    suspend fun initGuestCheckoutAsync(
        @Body body: InitGuestCheckoutRequest?
    ): Response<GuestUserSessionResponse>

    @POST("https://api.brand.example/consumer/v2/guest/orders")
    suspend fun placeOrderForGuestAsync(
        @Body body: GuestUserPlaceOrderRequest?
    ): Response<PlaceOrderResponse>
}
