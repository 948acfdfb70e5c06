/*
 * A lazily created singleton builds, from one base OkHttp client, five Retrofit instances that
 * differ only in their interceptor chains. The constructor creates most service proxies once; a
 * few are created on each call from the session-carrying instance. Each public method returns the
 * proxy's unexecuted Call, so callers choose execute or enqueue and handle failures themselves. A
 * Call runs only once and must be cloned to retry. The proxy a method goes through decides its
 * headers and body rewriting, not the interface that declares the call.
 */
package com.galraro.galraro.APILayer;

import android.content.Context;

import com.galraro.galraro.APILayer.AnonymousSession.AnonymousLoginResponse;
import com.galraro.galraro.APILayer.AnonymousSession.AnonymousSession;
import com.galraro.galraro.APILayer.Cards.AddCardObject;
import com.galraro.galraro.APILayer.Cards.CardsInterface;
import com.galraro.galraro.APILayer.Cards.PaymentData;
import com.galraro.galraro.APILayer.ChangePhoneNumber.ChangePhoneNumberInterface;
import com.galraro.galraro.APILayer.CheckAvailability.CheckAvailabilityInterface;
import com.galraro.galraro.APILayer.CheckAvailability.CheckAvailabilityResponse;
import com.galraro.galraro.APILayer.Favourite.GetFavProductsResponse;
import com.galraro.galraro.APILayer.Favourite.OAV2FavouriteInterface;
import com.galraro.galraro.APILayer.Favourite.favResponse;
import com.galraro.galraro.APILayer.GivexLoyalty.GivexLoyaltyInterface;
import com.galraro.galraro.APILayer.Interceptors.AnonymousSessionInterceptor;
import com.galraro.galraro.APILayer.Interceptors.JSONTypeFormattingInterceptor;
import com.galraro.galraro.APILayer.Interceptors.LocationInterceptor;
import com.galraro.galraro.APILayer.Interceptors.SourceInterceptor;
import com.galraro.galraro.APILayer.LoginV2.LoginV2Request;
import com.galraro.galraro.APILayer.LoginV2.LoginV2Response;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyHistoryData;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyInterface;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyModelData;
import com.galraro.galraro.APILayer.Offers.OfferByIdResponse;
import com.galraro.galraro.APILayer.Offers.OfferRequest;
import com.galraro.galraro.APILayer.Offers.OffersActivateDeActivateResponse;
import com.galraro.galraro.APILayer.Offers.OffersInterface;
import com.galraro.galraro.APILayer.Offers.OffersModel;
import com.galraro.galraro.APILayer.Order.GetSingleOrderResponse;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAMenuData;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.APILayer.OrderAheadV2.OAV2Interface;
import com.galraro.galraro.APILayer.PastOrders.OAV2_PastOrders_Response;
import com.galraro.galraro.APILayer.PastOrders.PastOrdersInterface;
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeInterface;
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeRequest;
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeResponse;
import com.galraro.galraro.APILayer.PointTransfer.AllPointsTransferData;
import com.galraro.galraro.APILayer.PointTransfer.ClaimPointTransferRequest;
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferData;
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferDetails;
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferInterface;
import com.galraro.galraro.APILayer.PointTransfer.PostPointTransferRequestData;
import com.galraro.galraro.APILayer.ProductUpSell.OAV2ProductUpSellInterface;
import com.galraro.galraro.APILayer.ProductUpSell.ProductUpSellResponse;
import com.galraro.galraro.APILayer.RegistrationV2.CheckEmailV2Request;
import com.galraro.galraro.APILayer.RegistrationV2.CheckEmailV2Response;
import com.galraro.galraro.APILayer.RegistrationV2.RegistrationV2Interface;
import com.galraro.galraro.APILayer.RegistrationV2.RegistrationV2Request;
import com.galraro.galraro.APILayer.SmsVerification.SmsVerifyInterface;
import com.galraro.galraro.APILayer.SmsVerification.SmsVerifyV2Request;
import com.galraro.galraro.APILayer.promocode.PromoCodeInterface;
import com.galraro.galraro.APILayer.resetpassword.ResetPasswordRequest;
import com.galraro.galraro.APILayer.resetpassword.ResetPasswordResponse;
import com.galraro.galraro.Pojo.CommonResponseModel;
import com.galraro.galraro.Pojo.OrderAhead.Favourite.FavouriteProduct;
import com.galraro.galraro.Pojo.password.ResponseChangePassword;
import com.galraro.galraroK.api.RetrofitFactory;
import com.galraro.galraroK.api.interceptors.HeaderInterceptor;
import com.galraro.galraroK.api.interceptors.HeaderInterceptorWithoutSession;
import com.google.gson.JsonObject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The old service layer: one object the service managers call for every request. It proxies the
 * Retrofit interfaces of APILayer and declares the calls that have none. All go to the consumer
 * API (base https://api.ordering.example/consumer/v2/, absolute URLs in the interfaces override
 * it) with the JSON headers and, once a session is stored, the X-SP-API-Token session header.
 * Calls made before a session exists (guest session, e-mail check, registration, password
 * reset) go without it. Form posts are sent on as JSON bodies by the interceptors of
 * APILayer/Interceptors, and the guest session body gets the source, platform and location.
 */
public class NYServices {

    /**
     * Created on the first call of the synchronized getter and never replaced afterwards.
     */
    private static NYServices nyServices;

    /**
     * The default proxy: adds the session header once a session is stored.
     */
    private final Api api;
    /**
     * Same Api on the client without the session header; only resetPassword uses it.
     */
    private final Api apiWithoutSession;
    /**
     * Same Api on the client whose SourceInterceptor rewrites form posts; only forgotPassword uses
     * it.
     */
    private final Api formApi;
    /**
     * Sends bodies as given with the session header. The payment method calls go through it.
     */
    private final CardsInterface cards;
    /**
     * Same CardsInterface behind JSONTypeFormattingInterceptor; only addCardObject uses it.
     */
    private final CardsInterface cardForm;
    private final LoyaltyInterface loyalty;
    private final OAV2Interface orderAhead;
    private final OffersInterface offers;
    private final OAV2FavouriteInterface favourites;
    private final PointsTransferInterface pointsTransfer;
    /**
     * Sends the e-mail check and registration without the session header.
     */
    private final RegistrationV2Interface registrationWithoutSession;
    /**
     * The only proxy on the chain that rewrites the body and adds location, used only by
     * CreateAnonymousSession.
     */
    private final AnonymousSession anonymousSession;
    /**
     * Kept so that the per-call proxies (SMS verify, phone change, upsell, availability, past
     * orders, external loyalty, promo code, payment code) are each created on the session client
     * when called.
     */
    private final Retrofit retrofit;

    /** Calls of the old layer that have no interface of their own. */
    interface Api {
        @POST("login")
        Call<LoginV2Response> autoLoginV2(@Body LoginV2Request loginV2Request);

        @GET("orders/{order_id}")
        Call<GetSingleOrderResponse> getSingleOrder(@Path("order_id") Integer orderId);

        /**
         * A null scheduledTime leaves order_datetime out of the query.
         */
        @GET("menu")
        Call<OAMenuData> getMenu(@Query("business_id") Integer businessID,
                                 @Query("order_type") String orderType,
                                 @Query("order_datetime") String scheduledTime);

        /**
         * Sent as form fields; formApi's SourceInterceptor turns them into JSON, and only formApi
         * is used to call it.
         */
        @FormUrlEncoded
        @POST("password/forgot-password")
        Call<CommonResponseModel> forgotPassword(@Field("email") String email, @Field("source") String source);

        @POST("password/reset")
        Call<ResetPasswordResponse> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);

        @PATCH("customer/password")
        Call<ResponseChangePassword> changePassword(@Body JsonObject entireRequest);

        /**
         * Returns Call<Object>, so Gson parses the answer into maps and lists, with numbers as
         * Doubles; the same holds for reloadGiftCard.
         */
        @POST("gift-cards/buy")
        Call<Object> createDigitalGiftCard(@Body JsonObject createDigitalCardBody);

        @POST("gift-cards/reload")
        Call<Object> reloadGiftCard(@Body JsonObject reloadCardBody);

        @GET("favourite-products")
        Call<GetFavProductsResponse> getFavouriteProducts();
    }

    private NYServices() {
        // The base client is built once, and every Retrofit instance derives from it, sharing its
        // connection pool and dispatcher while each adds its own interceptors.
        OkHttpClient base = RetrofitFactory.INSTANCE.getHttpClient().build();
        // The default stack, with session headers only.
        retrofit = retrofit(base, HeaderInterceptor.INSTANCE);
        Retrofit withoutSession = retrofit(base, HeaderInterceptorWithoutSession.INSTANCE);
        // Form fields become a JSON body before the headers are added.
        Retrofit form = retrofit(base, SourceInterceptor.getSourceInterceptorInstance(), HeaderInterceptor.INSTANCE);
        // Same order as the form client: the card fields are reformatted first, then the session
        // headers go on.
        Retrofit cardForm = retrofit(base, JSONTypeFormattingInterceptor.getSourceInterceptorInstance(), HeaderInterceptor.INSTANCE);
        // The order matters here: the guest body is rebuilt first, the location interceptor then
        // works on that request, and the headers go on last without a session token.
        Retrofit anonymous = retrofit(base, AnonymousSessionInterceptor.getSourceInterceptorInstance(),
                LocationInterceptor.getLocationInterceptorInstance(), HeaderInterceptorWithoutSession.INSTANCE);

        // The three Api proxies differ only in the client behind them.
        api = retrofit.create(Api.class);
        apiWithoutSession = withoutSession.create(Api.class);
        formApi = form.create(Api.class);
        cards = retrofit.create(CardsInterface.class);
        this.cardForm = cardForm.create(CardsInterface.class);
        loyalty = retrofit.create(LoyaltyInterface.class);
        orderAhead = retrofit.create(OAV2Interface.class);
        offers = retrofit.create(OffersInterface.class);
        favourites = retrofit.create(OAV2FavouriteInterface.class);
        pointsTransfer = retrofit.create(PointsTransferInterface.class);
        registrationWithoutSession = withoutSession.create(RegistrationV2Interface.class);
        anonymousSession = anonymous.create(AnonymousSession.class);
    }

    /**
     * newBuilder keeps the base client's settings and shares its pool. The given interceptors run
     * after any the base already has, in argument order, because OkHttp calls application
     * interceptors in the order they were added. For example, (Source, Header) means
     * SourceInterceptor sees the request first.
     */
    private static Retrofit retrofit(OkHttpClient base, Interceptor... interceptors) {
        OkHttpClient.Builder builder = base.newBuilder();
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return RetrofitFactory.INSTANCE.retrofit(builder);
    }

    /**
     * Synchronized, so two threads making the first call at once still build a single instance;
     * the lock is taken on every call.
     */
    public static synchronized NYServices getNYServiceInstance(Context ctx) {
        if (nyServices == null) {
            nyServices = new NYServices();
        }
        // A null ctx still returns the instance and leaves the interceptor's context as it was.
        // The application context is stored, so no activity passed here stays referenced by the
        // shared interceptor.
        if (ctx != null) {
            // The location interceptor reads the stored coordinates here.
            LocationInterceptor.getLocationInterceptorInstance().setCtx(ctx.getApplicationContext());
        }
        return nyServices;
    }

    // Login and registration

    public Call<LoginV2Response> AutoLoginV2(LoginV2Request loginV2Request) {
        // Goes through the session client, so any stored token is sent along with the login.
        return api.autoLoginV2(loginV2Request);
    }

    /** The Facebook login goes to the same login path, with type "facebook" and the access token. */
    public Call<LoginV2Response> LoginWithFacebookV2(LoginV2Request loginV2Request) {
        return api.autoLoginV2(loginV2Request);
    }

    public Call<AnonymousLoginResponse> CreateAnonymousSession() {
        // The only request that runs through the anonymous chain of body rewrite, location and
        // headers without a session.
        return anonymousSession.CreateAnonymousSession();
    }

    public Call<CheckEmailV2Response> checkEmailV2(CheckEmailV2Request checkEmailV2Request) {
        // Sent without the session header, like registerV2Customer.
        return registrationWithoutSession.checkUserEmailV2(checkEmailV2Request);
    }

    public Call<LoginV2Response> registerV2Customer(RegistrationV2Request registrationV2Request) {
        // Answers with the same LoginV2Response type as a login, although it goes through the
        // client without a session.
        return registrationWithoutSession.registerV2Customer(registrationV2Request);
    }

    public Call<LoginV2Response> verifySMSV2(SmsVerifyV2Request smsVerifyV2Request) {
        // Unlike registration, this goes through the session client, and a new proxy is created on
        // every call.
        return retrofit.create(SmsVerifyInterface.class).verifySMSV2(smsVerifyV2Request);
    }

    public Call<CommonResponseModel> updatePhoneNumber(JsonObject changePhoneNumber) {
        return retrofit.create(ChangePhoneNumberInterface.class).changePhoneNumber(changePhoneNumber);
    }

    // Password

    public Call<CommonResponseModel> forgotPassword(String email, String source) {
        // The only caller of the form client: the e-mail and source become JSON, and the session
        // header is added if one is stored, unlike resetPassword.
        return formApi.forgotPassword(email, source);
    }

    public Call<ResetPasswordResponse> resetPassword(ResetPasswordRequest resetPasswordRequest) {
        // Sent without the session header.
        return apiWithoutSession.resetPassword(resetPasswordRequest);
    }

    public Call<ResponseChangePassword> changePassword(JsonObject entireRequest) {
        return api.changePassword(entireRequest);
    }

    // Menu, products and favourites

    public Call<OAMenuData> getMenu(Integer businessID, String orderType, String scheduledTime) {
        return api.getMenu(businessID, orderType, scheduledTime);
    }

    public Call<Object> getMenuWithTags(Integer businessID, String tags) {
        return orderAhead.getMenuWithTags(businessID, tags);
    }

    /** With includeOptions the product comes with its options and tags. */
    public Call<OAProductData> getProduct(Integer productID, Integer businessID, boolean includeOptions,
                                          Integer variantId, Boolean defaultCustomization) {
        // includeOptions true passes "options,tags" in that argument; false passes null. For
        // example, getProduct(12, 3, true, null, null) asks for product 12 at business 3 with
        // options and tags.
        return orderAhead.getProduct(productID, businessID, includeOptions ? "options,tags" : null, variantId, defaultCustomization);
    }

    public Call<ProductUpSellResponse> getProductUpSell(Integer businessID) {
        // A new proxy on the session client for each call.
        return retrofit.create(OAV2ProductUpSellInterface.class).getProductUpSell(businessID);
    }

    public Call<CheckAvailabilityResponse> checkAvailabilityOfProductForBusiness(int productID) {
        // A new proxy on the session client for each call; the product id is an int, so it cannot
        // be null.
        return retrofit.create(CheckAvailabilityInterface.class).checkAvailabilityOfProductForBusiness(productID);
    }

    public Call<GetFavProductsResponse> getFavouriteProducts() {
        return api.getFavouriteProducts();
    }

    public Call<favResponse> createFavouriteProduct(FavouriteProduct product) {
        return favourites.createFavouriteProduct(product);
    }

    public Call<Void> OAV2deleteFavouriteProduct(int id) {
        // Returns Call<Void>, so the body is dropped and success shows only in the status code.
        return favourites.deleteFavouriteProduct(id);
    }

    // Orders

    public Call<GetSingleOrderResponse> getSingleOrder(Integer orderId) {
        return api.getSingleOrder(orderId);
    }

    public Call<OAV2_PastOrders_Response> getPastOrders() {
        // A new proxy on the session client for each call.
        return retrofit.create(PastOrdersInterface.class).getPastOrders();
    }

    // Offers, loyalty and points

    public Call<OffersModel> getOffers() {
        return offers.getOffers();
    }

    public Call<OffersModel> getOffersBasedOnBusinessId(OfferRequest offerRequest) {
        // The request object travels as the offers proxy declares it, together with the business
        // selection it carries.
        return offers.getOffersBasedOnBusinessId(offerRequest);
    }

    public Call<OfferByIdResponse> getOfferById(int offerId, OfferRequest offerRequest) {
        // The same OfferRequest goes along with the offer id.
        return offers.getOfferByID(offerId, offerRequest);
    }

    public Call<OffersActivateDeActivateResponse> activateOffer(int offerId) {
        return offers.activateOffer(offerId);
    }

    public Call<OffersActivateDeActivateResponse> deactivateOffer(int offerId) {
        return offers.deactivateOffer(offerId);
    }

    public Call<LoyaltyModelData> getLoyalty() {
        return loyalty.getLoyalty();
    }

    public Call<LoyaltyModelData> getLoyaltyBasedOnBusinessId(Integer businessId) {
        return loyalty.getLoyaltyBasedOnBusinessId(businessId);
    }

    public Call<LoyaltyHistoryData> getLoyaltyHistory() {
        return loyalty.getLoyaltyHistory();
    }

    public Call<CommonResponseModel> addExternalLoyaltyAccount(JsonObject jsonObject) {
        // A new proxy on the session client; the JsonObject is sent as built by the caller.
        return retrofit.create(GivexLoyaltyInterface.class).addExternalLoyaltyAccount(jsonObject);
    }

    public Call<CommonResponseModel> applyPromoCode(JsonObject jsonObject) {
        // A new proxy on the session client for each call.
        return retrofit.create(PromoCodeInterface.class).applyPromoCode(jsonObject);
    }

    public Call<AllPointsTransferData> getPointsTransferDetails() {
        return pointsTransfer.getPointsTransferDetails();
    }

    public Call<PointsTransferData> getPointsTransferDetailsById(int id) {
        return pointsTransfer.getPointsTransferDetailsById(id);
    }

    public Call<PointsTransferDetails> transferPoints(PostPointTransferRequestData request) {
        return pointsTransfer.transferPoints(request);
    }

    public Call<CommonResponseModel> claimPointsTransfer(ClaimPointTransferRequest request) {
        return pointsTransfer.claimPointsTransfer(request);
    }

    public Call<CommonResponseModel> getCancelTransferPointsRequest(int id) {
        return pointsTransfer.getCancelTransferPointsRequest(id);
    }

    // Payments

    public Call<PaymentCodeResponse> getPaymentCode(PaymentCodeRequest paymentCodeRequest) {
        // A new proxy on the session client for each call.
        return retrofit.create(PaymentCodeInterface.class).getPaymentCode(paymentCodeRequest);
    }

    /** The old card form post: the card number, the CVV and the expiry date. */
    public Call<AddCardObject> addCardObject(String cardNumber, String cvv, String expiryDate) {
        // Goes through cardForm, the only CardsInterface proxy behind
        // JSONTypeFormattingInterceptor; the other card calls use cards, which sends bodies as
        // given.
        return cardForm.addCard(cardNumber, cvv, expiryDate);
    }

    public Call<PaymentData> addPaymentMethod(JsonObject paymentBody) {
        // The JsonObject body is sent unchanged with the session header.
        return cards.addPaymentMethods(paymentBody);
    }

    public Call<PaymentData> getPaymentMethods() {
        return cards.getPaymentMethods();
    }

    public Call<PaymentData> setDefaultPaymentMethod(String id) {
        // Payment method ids are strings here, unlike the integer ids of the other calls.
        return cards.setDefaultPaymentMethod(id);
    }

    public Call<PaymentData> deletePaymentMethod(String id) {
        return cards.deletePaymentMethod(id);
    }

    public Call<Object> createDigitalGiftCard(JsonObject json) {
        // Goes through the default session proxy, like reloadGiftCard.
        return api.createDigitalGiftCard(json);
    }

    public Call<Object> reloadGiftCard(JsonObject json) {
        return api.reloadGiftCard(json);
    }
}
