/*
 * Logs product and combo detail-screen activity to Firebase Analytics: opening a detail screen,
 * leaving it, and adding the item to the cart. Product methods report the product id and name, and
 * the add-to-cart event also carries the variant name. Combo methods report the combo id and a
 * name capped at 100 characters. Each call builds its own Bundle and keeps no state, so open and
 * exit events are logged in whatever order callers make them.
 */
package com.galraro.galraro.FirebaseAnalyticsManager;

import android.os.Bundle;

import com.galraro.galraro.MyApplication;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;

public class FBAProductManager {

    /**
     * The name comes through getProduct(), so a DynamicProduct whose nested product is null throws
     * before anything is logged.
     */
    public static void productDetailOpenEvent(DynamicProduct dynamicProduct){
        Bundle bundle = new Bundle();
        bundle.putInt("product_id",dynamicProduct.getProductID());
        bundle.putString("product_name", dynamicProduct.getProduct().getProductName());
        MyApplication.getFireBaseAnalytics().logEvent("product_detail_open", bundle);
    }

    public static void productDetailExitEvent(DynamicProduct dynamicProduct){
        Bundle bundle = new Bundle();
        bundle.putInt("product_id",dynamicProduct.getProductID());
        bundle.putString("product_name", dynamicProduct.getProduct().getProductName());
        MyApplication.getFireBaseAnalytics().logEvent("product_detail_exit", bundle);
    }

    public static void productAddToCartEvent(DynamicProduct dynamicProduct){
        Bundle bundle = new Bundle();
        bundle.putInt("product_id",dynamicProduct.getProductID());
        bundle.putString("product_name", dynamicProduct.getProduct().getProductName());
        // Only the add-to-cart event includes variant_name, so the chosen variant can be told
        // apart here but not in open or exit events.
        bundle.putString("variant_name", dynamicProduct.getProduct().getVariantName());
        MyApplication.getFireBaseAnalytics().logEvent("product_add_to_cart", bundle);
    }

    public static void comboDetailOpenEvent(DynamicCombo dynamicCombo){
        Bundle bundle = new Bundle();
        bundle.putInt("combo_id",dynamicCombo.getComboId());
        // Max length is 100 characters.
        if(dynamicCombo.getCombo().getComboName().length() > 100){
            bundle.putString("combo_name", dynamicCombo.getCombo().getComboName().substring(0, 100));
        }else {
            bundle.putString("combo_name", dynamicCombo.getCombo().getComboName());
        }
        MyApplication.getFireBaseAnalytics().logEvent("combo_detail_open", bundle);
    }

    public static void comboDetailExitEvent(DynamicCombo dynamicCombo){
        Bundle bundle = new Bundle();
        bundle.putInt("combo_id",dynamicCombo.getComboId());
        // Max length is 100 characters.
        if(dynamicCombo.getCombo().getComboName().length() > 100){
            bundle.putString("combo_name", dynamicCombo.getCombo().getComboName().substring(0, 100));
        }else {
            bundle.putString("combo_name", dynamicCombo.getCombo().getComboName());
        }
        MyApplication.getFireBaseAnalytics().logEvent("combo_detail_exit", bundle);
    }

    public static void comboAddToCartEvent(DynamicCombo dynamicCombo){
        Bundle bundle = new Bundle();
        bundle.putInt("combo_id",dynamicCombo.getComboId());
        // Max length is 100 characters.
        if(dynamicCombo.getCombo().getComboName().length() > 100){
            bundle.putString("combo_name", dynamicCombo.getCombo().getComboName().substring(0, 100));
        }else {
            bundle.putString("combo_name", dynamicCombo.getCombo().getComboName());
        }
        MyApplication.getFireBaseAnalytics().logEvent("combo_add_to_cart", bundle);
    }
}
