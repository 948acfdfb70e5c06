/*
 * Logs loyalty-screen openings and offer activation changes to Firebase Analytics. Two overloads
 * of loyaltyOpenEvent accept either loyalty model type and emit the same loyalty_open event with
 * the same parameter key, so reports do not depend on which model the caller holds. Offer methods
 * send the offer id and title.
 */
package com.galraro.galraro.FirebaseAnalyticsManager;

import android.os.Bundle;

import com.galraro.galraro.APILayer.Loyalty.LoyaltyModel;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.MyApplication;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;

public class FBAOfferManager {

    public static void loyaltyOpenEvent(LoyaltyModelData loyaltyModelData){
        Bundle bundle = new Bundle();
        // A null model still logs loyalty_open, just without current_points_balance. A non-null
        // model must have its response and details present, or the chained getters throw.
        if(loyaltyModelData != null) {
            // The cast drops any fraction: a balance of 250.75 is sent as 250.
            bundle.putInt("current_points_balance", (int) loyaltyModelData.getLoyaltyResponse().getDetails().getCurrentPointsBalance());
        }
        MyApplication.getFireBaseAnalytics().logEvent("loyalty_open", bundle);
    }

    /**
     * The same event for the older Java loyalty model.
     */
    public static void loyaltyOpenEvent(LoyaltyModel loyaltyModel){
        Bundle bundle = new Bundle();
        if(loyaltyModel != null) {
            // The value is unboxed with doubleValue() before the same truncating cast, so 250.75
            // again becomes 250.
            bundle.putInt("current_points_balance", (int) loyaltyModel.getLoyaltyDetails().getDetails().getCurrentPointsBalance().doubleValue());
        }
        MyApplication.getFireBaseAnalytics().logEvent("loyalty_open", bundle);
    }

    /**
     * Activation and deactivation use the same offer_Id and offer_name keys; only the event name,
     * offer_active or offer_deactive, tells them apart.
     */
    public static void offerActivateEvent(OffersObject offersObject){
        Bundle bundle = new Bundle();
        bundle.putInt("offer_Id", offersObject.getOfferId());
        bundle.putString("offer_name", offersObject.getTitle());
        MyApplication.getFireBaseAnalytics().logEvent("offer_active", bundle);
    }

    public static void offerDeactivateEvent(OffersObject offersObject){
        Bundle bundle = new Bundle();
        bundle.putInt("offer_Id", offersObject.getOfferId());
        bundle.putString("offer_name", offersObject.getTitle());
        MyApplication.getFireBaseAnalytics().logEvent("offer_deactive", bundle);
    }

}
