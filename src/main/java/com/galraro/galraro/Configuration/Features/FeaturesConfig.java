/*
 * Holds app-wide feature switches as mutable public static fields that other code reads and
 * reassigns directly, with no methods in between. A change made anywhere is seen by every later
 * reader in the process.
 */
package com.galraro.galraro.Configuration.Features;

import com.galraro.galraro.APILayer.AppConfig.TipConfigurations;

public class FeaturesConfig {
    public static boolean isAppUpdateAvailable = true;

    public static boolean isCaptchaEnabled = false;
    public static boolean paymentCVVrequired = false;
    public static boolean isProductUpSellAvailable = false;
    public static boolean isTipAvailable = false;
    public static boolean isAppReviewRatingAvailable = true;
    public static boolean isReferralCodeAvailable = false;
    public static boolean isBirthdayAvailable = false;
    public static boolean isDeliveryEnabled = true;
    public static boolean isGuestOrderEnabled = false;
    public static boolean isOrderAheadAvailable = false;
    public static boolean isScanToPayAvailable = false;
    public static boolean isScanToLoyaltyAvailable = false;
    public static boolean isOrderPacingEnabled = false;
    public static boolean isPasswordLessLoginEnabled = false;
    /**
     * Defaults to 8.
     */
    public static int passwordComplexityMinLength = 8;
    /**
     * This field and isValidateAvsStreet have no initializer, so both start false until something
     * assigns them.
     */
    public static boolean isValidateAvs;
    public static boolean isValidateAvsStreet;
    /**
     * Starts null, so it must be assigned before any code dereferences it.
     */
    public static TipConfigurations tipConfiguration;

}
