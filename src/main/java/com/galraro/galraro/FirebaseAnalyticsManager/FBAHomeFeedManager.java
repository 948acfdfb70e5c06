/*
 * Reports home-feed navigation to Firebase Analytics. Each static method builds a fresh Bundle,
 * fills it with the identifiers of whatever was opened, and logs it under a fixed event name
 * through the analytics instance from MyApplication. No state is kept between calls, so callers
 * may use them in any order. The methods without arguments send an empty Bundle, so only the event
 * name is recorded.
 */
package com.galraro.galraro.FirebaseAnalyticsManager;

import android.os.Bundle;

import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.MyApplication;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;

public class FBAHomeFeedManager {

    public static void homeFeedOpenLoyaltyEvent(){
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("homefeed_open_loyalty", bundle);
    }

    /**
     * Offer events carry the numeric id under the key offer_Id, with a capital I, and the title as
     * offer_name. The deep-link offer event below uses the same pair of keys, so renaming one
     * would split the two in reports.
     */
    public static void homeFeedOpenOfferEvent(OffersObject offersObject){
        Bundle bundle = new Bundle();
        bundle.putInt("offer_Id",offersObject.getOfferId());
        bundle.putString("offer_name", offersObject.getTitle());
        MyApplication.getFireBaseAnalytics().logEvent("homefeed_open_offer", bundle);
    }

    public static void homeFeedOpenMenuEvent(){
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("homefeed_open_menu", bundle);
    }

    public static void homeFeedOpenLocationEvent(){
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("homefeed_open_location", bundle);
    }

    public static void homeFeedOpenScanToPayEvent(){
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("homefeed_open_scantopay", bundle);
    }

    public static void homeFeedOpenAccountEvent(){
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("homefeed_open_account", bundle);
    }

    public static void homeFeedOpenWebViewEvent(){
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("homefeed_open_webview", bundle);
    }

    /**
     * Same keys as the plain offer event but a distinct event name, so offers opened through a
     * deep link are counted apart from ones tapped in the feed.
     */
    public static void homeFeedOpenDeepLinkOfferEvent(OffersObject offersObject){
        Bundle bundle = new Bundle();
        bundle.putInt("offer_Id", offersObject.getOfferId());
        bundle.putString("offer_name", offersObject.getTitle());
        MyApplication.getFireBaseAnalytics().logEvent("homefeed_open_deeplink_offer", bundle);
    }

    public static void homeFeedOpenDeepLinkMenuEvent(){
        Bundle bundle = new Bundle();
        MyApplication.getFireBaseAnalytics().logEvent("homefeed_open_deeplink_menu", bundle);
    }

    /**
     * The product name is read through getProduct(), so a DynamicProduct whose nested product is
     * null throws here before anything is logged.
     */
    public static void homeFeedOpenDeepLinkProductEvent(DynamicProduct dynamicProduct){
        Bundle bundle = new Bundle();
        bundle.putInt("product_id",dynamicProduct.getProductID());
        bundle.putString("product_name", dynamicProduct.getProduct().getProductName());
        MyApplication.getFireBaseAnalytics().logEvent("homefeed_open_deeplink_product", bundle);
    }

    /**
     * This method logs the event homefeed_open_deeplink_combo.
     */
    public static void homeFeedOpenComboEvent(DynamicCombo dynamicCombo){
        Bundle bundle = new Bundle();
        bundle.putInt("combo_id",dynamicCombo.getComboId());
        // Max length is 100 characters.
        if(dynamicCombo.getCombo().getComboName().length() > 100){
            bundle.putString("combo_name", dynamicCombo.getCombo().getComboName().substring(0, 100));
        }else {
            bundle.putString("combo_name", dynamicCombo.getCombo().getComboName());
        }
        MyApplication.getFireBaseAnalytics().logEvent("homefeed_open_deeplink_combo", bundle);
    }

}
