/*
 * Declares the Retrofit calls for saved payment methods and gift cards; each returns a Call that
 * sends nothing until the caller enqueues or executes it. The payment-method paths are absolute
 * URLs and override the base URL, while the two gift-card paths are resolved against it.
 */
package com.galraro.galraro.APILayer.Cards;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CardsInterface {

    /**
     * Sent form-encoded, as three separate fields rather than a JSON body.
     */
    @FormUrlEncoded
    @POST("https://api.payments.example/v2_add_card")
    Call<AddCardObject> addCard(@Field("card_number") String cardNumber,
                                @Field("cvv") String CVV,
                                @Field("expiry_date") String expiryDate);



    @GET("https://api.payments.example/consumer/v2/payment-methods")
    Call<PaymentData> getPaymentMethods();


    /**
     * Retrofit replaces {id} with the URL-encoded id argument.
     */
    @POST("https://api.payments.example/consumer/v2/payment-methods/{id}/default")
    Call<PaymentData> setDefaultPaymentMethod(@Path("id") String id);

    @DELETE("https://api.payments.example/consumer/v2/payment-methods/{id}")
    Call<PaymentData> deletePaymentMethod(@Path("id") String id);

    @POST("https://api.payments.example/consumer/v2/payment-methods")
    Call<PaymentData> addPaymentMethods(@Body JsonObject paymentBody );

    @POST("consumer/v2/gift-cards/buy")
    Call<Object> createGiftCard(@Body JsonObject createDigitalCardBody);

    @POST("consumer/v2/gift-cards/reload")
    Call<Object> reloadGiftCard(@Body JsonObject reloadCardBody);
}
