/*
 * Each suspend function hands its request to ApiFactory.cartService unchanged, with nothing cached
 * or retried. An HTTP error comes back as an unsuccessful Response, and anything the call throws
 * reaches the caller.
 */
package com.galraro.galraroK.repository.cart

import com.galraro.galraro.APILayer.Offers.OffersModel
import com.galraro.galraro.APILayer.ProductUpSell.ProductUpSellResponse
import com.galraro.galraroK.api.ApiFactory
import com.galraro.galraroK.model.cart.PlaceOrderRequest
import com.galraro.galraroK.model.cart.PlaceOrderResponse
import com.galraro.galraroK.model.cart.PlaceOrderWithGooglePayRequest
import com.galraro.galraroK.model.cart.ValidateCartRequest
import com.galraro.galraroK.model.cart.ValidateCartRequestForOffers
import com.galraro.galraroK.model.cart.ValidateCartResponse
import retrofit2.Response

/**
 * Pass-through to the cart service; every call returns the raw Retrofit Response, so callers check
 * isSuccessful and the body themselves.
 */
object CartRepository {
    /**
     * Validation and offers take different request types and answer with different models.
     */
    suspend fun validateCartAsync(validateCartRequest: ValidateCartRequest): Response<ValidateCartResponse> {
        return ApiFactory.cartService.validateCartAsync(validateCartRequest)
    }

    suspend fun getOffersWithCartProductAsync(validateCartRequest: ValidateCartRequestForOffers): Response<OffersModel> {
        return ApiFactory.cartService.getOffersWithCartProductAsync(validateCartRequest)
    }

    /**
     * Up-sell products are requested by business id alone.
     */
    suspend fun getProductUpSellAsync(businessId: Int): Response<ProductUpSellResponse> {
        return ApiFactory.cartService.getProductUpSellAsync(businessId)
    }

    /**
     * Both order calls answer with PlaceOrderResponse; the Google Pay one takes its own request
     * model.
     */
    suspend fun placeOrderAsync(placeOrderRequest: PlaceOrderRequest): Response<PlaceOrderResponse> {
        return ApiFactory.cartService.placeOrderAsync(placeOrderRequest)
    }

    suspend fun placeOrderWithGooglePayAsync(placeOrderRequest: PlaceOrderWithGooglePayRequest): Response<PlaceOrderResponse> {
        return ApiFactory.cartService.placeOrderWithGooglePayAsync(placeOrderRequest)
    }
}
