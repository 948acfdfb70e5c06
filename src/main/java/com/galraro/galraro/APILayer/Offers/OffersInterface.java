/*
 * Retrofit declarations for the offers endpoints, all sent as POST to absolute URLs, which
 * Retrofit uses instead of any base URL. List queries send no body, an OfferRequest, or a raw JSON
 * basket. Activation and deactivation put the offer id in the path, and a single offer is fetched
 * by id along with a request body. The string constants hold request identifiers and offer type
 * values.
 */
package com.galraro.galraro.APILayer.Offers;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OffersInterface {
    String GET_OFFERS_BY_CART_REQUEST = "GET_OFFERS_BY_CART_REQUEST";
    String GET_OFFERS_PRODUCTS_REQUEST_NETWORK_FAILURE = "GET_OFFERS_PRODUCTS_REQUEST_NETWORK_FAILURE";
    String OFFER_TYPE_FIRST_TIME = "first-time";
    String OFFER_FREE_ITEM = "free-item";
    String OFFER_TYPE_DISCOUNTED_ITEM = "discounted-item";
    String OFFER_TYPE_BIRTHDAY_DISCOUNTED_ITEM = "birthday-discounted-item";

    /**
     * These three methods hit the same endpoint and differ only in the body they send, which lets
     * the server filter offers by business or basket contents.
     */
    @POST("https://api.ordering-service.example/consumer/v2/offers")
    Call<OffersModel> getOffers();

    @POST("https://api.ordering-service.example/consumer/v2/offers")
    Call<OffersModel> getOffersBasedOnBusinessId(@Body OfferRequest offerRequest);

    @POST("https://api.ordering-service.example/consumer/v2/offers")
    Call<OffersModel> getOffersWithProduct(@Body JsonObject basketData);

    @POST("https://api.ordering-service.example/consumer/v2/offers/{offer_id}/activate")
    Call<OffersActivateDeActivateResponse> activateOffer(@Path("offer_id") int offerId);

    @POST("https://api.ordering-service.example/consumer/v2/offers/{offer_id}/deactivate")
    Call<OffersActivateDeActivateResponse> deactivateOffer(@Path("offer_id") int offerId);

    @POST("https://api.ordering-service.example/consumer/v2/offers/{offerId}")
    Call<OfferByIdResponse> getOfferByID(@Path("offerId") int offerId, @Body OfferRequest offerRequest);
}
