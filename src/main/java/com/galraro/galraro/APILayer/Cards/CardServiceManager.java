/*
 * Runs the payment-method and gift-card API calls and reports each outcome on the default EventBus
 * rather than by return value. Every request method shows a WaitDialog on the caller's context,
 * posts a NetworkFailureEvent when no network is found, and otherwise enqueues a call on the
 * NYServices instance obtained with the static ctx. Its callbacks dismiss the dialog and post an
 * ApiResultEvent or APIFailureEvent tagged with a string. Static fields shared by all instances
 * hold that context, the cached payment-method list with its LiveData, and the soon-to-expire card
 * list that the expiry scan builds from the cache filled by getPaymentMethods.
 */
package com.galraro.galraro.APILayer.Cards;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAGenericManager;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.utils.WaitDialog;
import com.galraro.galraroK.manager.PaymentManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardServiceManager {

    /**
     * Context given to the most recent constructor call. Every request, static or not, passes this
     * one to NYServices, while each dialog uses the context handed to its own method.
     */
    static Context ctx;
    static EventBus eventBus = EventBus.getDefault();
    /**
     * Created lazily by getCardServiceManagerInstance. The constructor is public, so other
     * instances can exist, and each one replaces ctx.
     */
    private static CardServiceManager cardServiceManagerInstance = null;
    /**
     * Cache of payment methods. It is replaced by a response with a body from getPaymentMethods or
     * by setPaymentMethodsArrayList, and it is read by the default-method lookup and the expiry
     * scan.
     */
    private static List<PaymentCardObject> paymentMethodsArrayList = new ArrayList<>();
    /**
     * Holds the list for observers; only setPaymentMethodsArrayList pushes a new value into it.
     */
    private static MutableLiveData<List<PaymentCardObject>> mutableLivePaymentMethodsArrayList = new MutableLiveData<>();
    /**
     * Last four digits of the cards found by the expiry scan; null until that scan or
     * getExpiredCreditCardList creates it.
     */
    public static List<String> expiredCreditCardList = null;

    /**
     * Returns the shared instance, building it on the first call. Later calls ignore their context
     * argument, so ctx stays as the first build or a later direct constructor call left it.
     */
    public static CardServiceManager getCardServiceManagerInstance(Context context){
        if (cardServiceManagerInstance == null) {
            cardServiceManagerInstance = new CardServiceManager(context);
        }
        return cardServiceManagerInstance;
    }

    public CardServiceManager(Context context){
        ctx = context;
    }

    /**
     * Sends a new card's name, number and expiry. The dialog uses the given context, but the call
     * goes through ctx, so it depends on whichever instance was constructed last.
     */
    public static void addCard(Context context, String name, String cardN, String expiry) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // The catch covers only exceptions thrown while checking the network or building and
        // enqueueing the call; the callbacks run later and are outside it.
        try {

            CheckNetwork checkNetwork = new CheckNetwork();
            if (!checkNetwork.isNetworkAvailable()) {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                NetworkFailureEvent event = new NetworkFailureEvent("addcard_network_failure");
                eventBus.post(event);

            } else {

                NYServices.getNYServiceInstance(ctx).addCardObject(name, cardN, expiry).enqueue(new Callback<AddCardObject>() {
                    @Override
                    public void onResponse(Call<AddCardObject> call, Response<AddCardObject> response) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }

                        // The result is posted whatever the HTTP status, so subscribers must check
                        // the response themselves.
                        ApiResultEvent event = new ApiResultEvent(response, "https://api.payments.example/v2_add_card");
                        eventBus.post(event);

                        // The analytics event fires only when the body's result reads "true" in
                        // any letter case; an empty body skips it.
                        if (response.body() != null && response.body().getResult().equalsIgnoreCase("true"))
                            FBAGenericManager.addPaymentMethodEvent();


                    }

                    @Override
                    public void onFailure(Call<AddCardObject> call, Throwable t) {
                        call.cancel();
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }

                        APIFailureEvent event = new APIFailureEvent("addcard_failure");
                        eventBus.post(event);
                    }
                });
            }
        } catch (Exception e) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            e.printStackTrace();

            APIFailureEvent event = new APIFailureEvent("addcard_failure");
            eventBus.post(event);
        }
    }


    /**
     * Sends a prepared payment-method JSON. Unlike addCard, it turns a missing body into an
     * APIFailureEvent.
     */
    public static void addPaymentMethod(Context context, JsonObject addCreditCardObject) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        try {
            CheckNetwork checkNetwork = new CheckNetwork();
            if (!checkNetwork.isNetworkAvailable()) {

                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }

                NetworkFailureEvent event = new NetworkFailureEvent("network_failure");
                eventBus.post(event);

            } else {
                    NYServices.getNYServiceInstance(ctx).addPaymentMethod(addCreditCardObject).enqueue(new Callback<PaymentData>() {
                        @Override
                        public void onResponse(Call<PaymentData> call, Response<PaymentData> response) {

                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }

                            // Retrofit gives a null body for non-2xx responses, so an error status
                            // takes the add_payments_failure branch instead of the result event.
                            if (response.body() != null){
                                // The tag is the payment-methods URL with "add" appended, which
                                // keeps this result apart from the list, default and delete
                                // results that share that path.
                                ApiResultEvent event = new ApiResultEvent(response,
                                        "https://api.payments.example/consumer/v2/payment-methodsadd");
                                eventBus.post(event);

                            }else{
                                APIFailureEvent event = new APIFailureEvent("add_payments_failure");
                                eventBus.post(event);
                            }
                        }

                        @Override
                        public void onFailure(Call<PaymentData> call, Throwable t) {

                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                            call.cancel();

                            APIFailureEvent event = new APIFailureEvent("add_payments_failure");
                            eventBus.post(event);
                        }
                    });

            }
        } catch (Exception e) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            e.printStackTrace();

            APIFailureEvent event = new APIFailureEvent("add_payments_failure");
            eventBus.post(event);
        }
    }


    /**
     * Marks the method with the given id as the default; the result event is posted even when the
     * body is null.
     */
    public void setDefaultPaymentMethod(Context context, String id) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        try {
            CheckNetwork checkNetwork = new CheckNetwork();
            if (!checkNetwork.isNetworkAvailable()) {

                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }

                NetworkFailureEvent event = new NetworkFailureEvent("network_failure");
                eventBus.post(event);

            } else {
                    NYServices.getNYServiceInstance(ctx).setDefaultPaymentMethod(id).enqueue(new Callback<PaymentData>() {
                        @Override
                        public void onResponse(Call<PaymentData> call, Response<PaymentData> response) {
                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                            ApiResultEvent event = new ApiResultEvent(response, "https://api.payments.example/consumer/v2/payment-methodsdefault");
                            eventBus.post(event);

                        }

                        @Override
                        public void onFailure(Call<PaymentData> call, Throwable t) {

                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                            call.cancel();

                            // A transport failure here posts get_payments_failure, the same tag
                            // the list request uses, while an exception before the call posts
                            // set_default_card_failure.
                            APIFailureEvent event = new APIFailureEvent("get_payments_failure");
                            eventBus.post(event);
                        }
                    });


            }
        } catch (Exception e) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            e.printStackTrace();

            APIFailureEvent event = new APIFailureEvent("set_default_card_failure");
            eventBus.post(event);
        }
    }

    /**
     * Loads the user's payment methods and, on a response with a body, stores them in the shared
     * cache.
     */
    public void getPaymentMethods(Context context) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        try {
            CheckNetwork checkNetwork = new CheckNetwork();
            if (!checkNetwork.isNetworkAvailable()) {

                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }

                NetworkFailureEvent event = new NetworkFailureEvent("network_failure");
                eventBus.post(event);

            } else {

                    NYServices.getNYServiceInstance(ctx).getPaymentMethods().enqueue(new Callback<PaymentData>() {
                        @Override
                        public void onResponse(Call<PaymentData> call, Response<PaymentData> response) {

                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }

                            if(response.body() != null){
                                // The event is posted before the cache is replaced, so a
                                // subscriber that runs during post and reads
                                // getPaymentMethodsArrayList still sees the previous list.
                                ApiResultEvent event = new ApiResultEvent(response,
                                        "https://api.payments.example/consumer/v2/payment-methods");
                                eventBus.post(event);

                                // This assigns the cache directly, so the LiveData keeps its old
                                // value. A null data field leaves the cache null until the getter
                                // swaps in an empty list.
                                paymentMethodsArrayList = response.body().getData();

                            }else{
                                APIFailureEvent event = new APIFailureEvent("get_payments_failure");
                                eventBus.post(event);

                            }
                        }
                        @Override
                        public void onFailure(Call<PaymentData> call, Throwable t) {

                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                            call.cancel();

                            APIFailureEvent event = new APIFailureEvent("get_payments_failure");
                            eventBus.post(event);
                        }
                    });


            }
        } catch (Exception e) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            e.printStackTrace();

            APIFailureEvent event = new APIFailureEvent("get_payments_failure");
            eventBus.post(event);
        }
    }

    /**
     * Deletes the method with the given id. As with the default call, the result event carries the
     * raw response whether or not it succeeded.
     */
    public void deletePaymentMethodd(Context context, String id) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        try {
            CheckNetwork checkNetwork = new CheckNetwork();
            if (!checkNetwork.isNetworkAvailable()) {

                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }

                NetworkFailureEvent event = new NetworkFailureEvent("network_failure");
                eventBus.post(event);

            } else {
                    NYServices.getNYServiceInstance(ctx).deletePaymentMethod(id).enqueue(new Callback<PaymentData>() {
                        @Override
                        public void onResponse(Call<PaymentData> call, Response<PaymentData> response) {

                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }

                            ApiResultEvent event = new ApiResultEvent(response, "https://api.payments.example/consumer/v2/payment-methodsdel");
                            eventBus.post(event);

                        }
                        @Override
                        public void onFailure(Call<PaymentData> call, Throwable t) {

                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                            call.cancel();

                            APIFailureEvent event = new APIFailureEvent("delete_payment_method_failure");
                            eventBus.post(event);
                        }
                    });

            }
        } catch (Exception e) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            e.printStackTrace();

            APIFailureEvent event = new APIFailureEvent("delete_payment_method_failure");
            eventBus.post(event);
        }
    }

    /**
     * Buys a digital gift card with a JSON body built by the caller; the untyped response is
     * passed on without parsing.
     */
    public void createDigitalGiftCard(Context context, JsonObject json) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        try {
            CheckNetwork checkNetwork = new CheckNetwork();
            if (!checkNetwork.isNetworkAvailable()) {

                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }

                NetworkFailureEvent event = new NetworkFailureEvent("create_digital_card_network_failure");
                eventBus.post(event);

            } else {
                    NYServices.getNYServiceInstance(ctx).createDigitalGiftCard(json).enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {

                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }

                            // This tag and the reload tag are relative paths, unlike the full URLs
                            // used by the payment-method results.
                            ApiResultEvent event = new ApiResultEvent(response, "consumer/v2/gift-cards/buy");
                            eventBus.post(event);

                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {

                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                            call.cancel();

                            APIFailureEvent event = new APIFailureEvent("create_digital_card_failure");
                            eventBus.post(event);
                        }
                    });

            }
        } catch (Exception e) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            e.printStackTrace();

            APIFailureEvent event = new APIFailureEvent("create_digital_card_failure");
            eventBus.post(event);
        }
    }

    /**
     * Reloads a gift card with the same flow as createDigitalGiftCard, using its own reload tags
     * for network, result and failure events.
     */
    public void reloadGiftCard(Context context, JsonObject json) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        try {
            CheckNetwork checkNetwork = new CheckNetwork();
            if (!checkNetwork.isNetworkAvailable()) {

                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                NetworkFailureEvent event = new NetworkFailureEvent("reload_digital_card_network_failure");
                eventBus.post(event);

            } else {
                    NYServices.getNYServiceInstance(ctx).reloadGiftCard(json).enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {

                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }

                            ApiResultEvent event = new ApiResultEvent(response, "consumer/v2/gift-cards/reload");
                            eventBus.post(event);
                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {

                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                            call.cancel();

                            APIFailureEvent event = new APIFailureEvent("reload_gift_card_failure");
                            eventBus.post(event);
                        }
                    });

            }
        } catch (Exception e) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            e.printStackTrace();
            APIFailureEvent event = new APIFailureEvent("reload_gift_card_failure");
            eventBus.post(event);
        }
    }

    /**
     * Never returns null: a null cache, for example after a response whose data was null, is
     * replaced by a new empty list that later calls also receive.
     */
    public static List<PaymentCardObject> getPaymentMethodsArrayList() {
        if (paymentMethodsArrayList == null) {
            paymentMethodsArrayList = new ArrayList<>();
        }
        return paymentMethodsArrayList;
    }


    /**
     * Updates both the cache and the LiveData. LiveData.setValue must run on the main thread, so
     * call this from there.
     */
    public static void setPaymentMethodsArrayList(List<PaymentCardObject> paymentMethodsList) {
        paymentMethodsArrayList = paymentMethodsList;
        mutableLivePaymentMethodsArrayList.setValue(paymentMethodsList);
    }

    /**
     * Returns the first preferred method, or null if none is preferred. The loop reads the cache
     * through the getter, so a null cache iterates as empty. A null getIsPreferred result would
     * throw when unboxed.
     */
    public PaymentCardObject defaultPaymentMethod(){
        for (PaymentCardObject arr:getPaymentMethodsArrayList()) {
            if(arr.getIsPreferred()){
                return arr;
            }
        }
        return null;
    }

    public static MutableLiveData<List<PaymentCardObject>> getMutableLivePaymentMethodsArrayList() {
        return mutableLivePaymentMethodsArrayList;
    }

    // Collects the last four digits of every card that expires within 60 days
    public static void checkIfHasSomeCreditCardExpiredAndSaveOnTheList() {

        // Each run starts a fresh list, so cards found by an earlier run are dropped. Entries with
        // no details or an empty expiry string are skipped.
        List<PaymentCardObject> paymentMethodsArrayList = CardServiceManager.getPaymentMethodsArrayList();
        expiredCreditCardList = new ArrayList<>();
        String expiryStringToDate;
        long convertTodate;

        for(PaymentCardObject obj : paymentMethodsArrayList){

            if(obj.getDetails() == null) {
                continue;
            }
            expiryStringToDate = obj.getDetails().getExpiryDate();
            if(!TextUtils.isEmpty(expiryStringToDate)) {


                convertTodate = PaymentManager.INSTANCE.verifyHowManyDaysToExpiry(expiryStringToDate);

                // The limit is inclusive: a card 60 days from expiry is listed and one 61 days
                // away is not. Two cards with the same last four digits give two equal entries.
                if (convertTodate <= 60) {
                    setExpiredCreditCardList(obj.getDetails().getLastFour());
                }
            }
        }
    }

    /**
     * Appends without creating the list, so it needs the scan or getExpiredCreditCardList to have
     * created it first; while the field is null, add throws NullPointerException.
     */
    public static void setExpiredCreditCardList(String last4) {
        expiredCreditCardList.add(last4);
    }

    /**
     * Returns a raw List, created empty on first use if no scan has run yet.
     */
    public static List getExpiredCreditCardList() {
        if(expiredCreditCardList ==null){
            expiredCreditCardList = new ArrayList<>();
        }
        return expiredCreditCardList;
    }


}
