/*
 * Holds gift card, card scanning and pre-auth text switches as mutable public static booleans. All
 * of them default to true except isGiftCardPinNumberMandatory.
 */
package com.galraro.galraro.Configuration.Payment;

public class PaymentConfig {
    public static boolean isGiftCardAvailable = true;
    public static boolean isGiftCardBuyEnabled = true;
    public static boolean isGiftCardPinAvailable = true;
    public static boolean isGiftCardPinNumberMandatory = false;
    public static boolean isGiftCardReloadEnabled = true;
    public static boolean isScanCardAvailable = true;
    public static boolean isPreAuthTextEnabled = true;
}
