/*
 * Reports the cart-to-order funnel to Firebase Analytics: opening the cart, opening checkout,
 * submitting, and the outcome of the submit. Each static method copies its arguments into a new
 * Bundle under fixed keys and logs it under one event name, keeping no state. The last four
 * methods share one parameter set, so checkout, submit, success and failure for an order can be
 * compared key by key. The failure event adds the response code.
 */
package com.galraro.galraro.FirebaseAnalyticsManager;

import android.os.Bundle;

import com.galraro.galraro.MyApplication;

public class FBAOrderManager {

    /**
     * Cart events describe the basket and the offers around it. Every count is logged exactly as
     * the caller computes it, and each argument maps one-to-one onto a no_of_ key.
     */
    public static void cartOpenEvent(int businessId,
                                     String orderType,
                                     int noOfProduct,
                                     int noOfCombo,
                                     int noOfAutoOffers,
                                     int noOfActivatedOfferSize,
                                     int noOfEligibleOfferSize){
        Bundle bundle = new Bundle();
        bundle.putInt("business_id", businessId);
        bundle.putInt("no_of_product", noOfProduct);
        bundle.putInt("no_of_combo", noOfCombo);
        bundle.putInt("no_of_auto_offers", noOfAutoOffers);
        bundle.putInt("no_of_activated_offers", noOfActivatedOfferSize);
        bundle.putInt("no_of_eligible_offers", noOfEligibleOfferSize);
        // orderType is the only string parameter. A null value is stored as null and the event is
        // still sent.
        bundle.putString("order_type", orderType);
        MyApplication.getFireBaseAnalytics().logEvent("cart_open", bundle);
    }

    public static void checkoutOpenEvent(int businessId,
                                         String orderType,
                                         int noOfProduct,
                                         int noOfCombo,
                                         boolean useLatterOn,
                                         boolean payOnArrival,
                                         boolean hasPaymentMethod){
        Bundle bundle = new Bundle();
        bundle.putInt("business_id", businessId);
        bundle.putInt("no_of_product", noOfProduct);
        bundle.putInt("no_of_combo", noOfCombo);
        // The useLatterOn argument is reported under the key order_for_later, and later stages
        // reuse that key.
        bundle.putBoolean("order_for_later", useLatterOn);
        bundle.putBoolean("pay_on_arrival", payOnArrival);
        bundle.putBoolean("has_payment_method", hasPaymentMethod);
        bundle.putString("order_type", orderType);
        MyApplication.getFireBaseAnalytics().logEvent("checkout_open", bundle);
    }

    /**
     * Takes the same arguments in the same order as checkoutOpenEvent and writes the same keys;
     * only the event name differs. Callers can therefore pass one set of values through each
     * stage.
     */
    public static void orderSubmitEvent(int businessId,
                                         String orderType,
                                         int noOfProduct,
                                         int noOfCombo,
                                         boolean useLatterOn,
                                         boolean payOnArrival,
                                         boolean hasPaymentMethod){
        Bundle bundle = new Bundle();
        bundle.putInt("business_id", businessId);
        bundle.putInt("no_of_product", noOfProduct);
        bundle.putInt("no_of_combo", noOfCombo);
        bundle.putBoolean("order_for_later", useLatterOn);
        bundle.putBoolean("pay_on_arrival", payOnArrival);
        bundle.putBoolean("has_payment_method", hasPaymentMethod);
        bundle.putString("order_type", orderType);
        MyApplication.getFireBaseAnalytics().logEvent("order_submit", bundle);
    }


    /**
     * Same payload as orderSubmitEvent, logged as order_submit_success, so successes can be
     * counted against submit attempts with identical dimensions.
     */
    public static void orderSubmitSuccessEvent(int businessId,
                                        String orderType,
                                        int noOfProduct,
                                        int noOfCombo,
                                        boolean useLatterOn,
                                        boolean payOnArrival,
                                        boolean hasPaymentMethod){
        Bundle bundle = new Bundle();
        bundle.putInt("business_id", businessId);
        bundle.putInt("no_of_product", noOfProduct);
        bundle.putInt("no_of_combo", noOfCombo);
        bundle.putBoolean("order_for_later", useLatterOn);
        bundle.putBoolean("pay_on_arrival", payOnArrival);
        bundle.putBoolean("has_payment_method", hasPaymentMethod);
        bundle.putString("order_type", orderType);
        MyApplication.getFireBaseAnalytics().logEvent("order_submit_success", bundle);
    }

    /**
     * Adds responseCode as the last argument. The other keys match the success event, so failed
     * and successful submits can be split by the same fields.
     */
    public static void orderSubmitFailureEvent(int businessId,
                                        String orderType,
                                        int noOfProduct,
                                        int noOfCombo,
                                        boolean useLatterOn,
                                        boolean payOnArrival,
                                        boolean hasPaymentMethod,
                                        int responseCode){
        Bundle bundle = new Bundle();
        bundle.putInt("business_id", businessId);
        bundle.putInt("no_of_product", noOfProduct);
        bundle.putInt("no_of_combo", noOfCombo);
        bundle.putBoolean("order_for_later", useLatterOn);
        bundle.putBoolean("pay_on_arrival", payOnArrival);
        bundle.putBoolean("has_payment_method", hasPaymentMethod);
        bundle.putString("order_type", orderType);
        // The status number is logged unchanged as an int, so a caller passing 500 produces
        // response_code 500.
        bundle.putInt("response_code", responseCode);
        MyApplication.getFireBaseAnalytics().logEvent("order_submit_failure", bundle);
    }

}
