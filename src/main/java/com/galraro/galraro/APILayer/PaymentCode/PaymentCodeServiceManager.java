/*
 * Static holder for the current QR code and reload state, readable from anywhere in the process.
 */
package com.galraro.galraro.APILayer.PaymentCode;

public class PaymentCodeServiceManager {

    private static PaymentCodeServiceManager paymentCodeServiceManager;
    private static QRCode qrCode;

    /**
     * Starts false, and reloadError starts as an empty string; both are public statics with no
     * accessors.
     */
    public static Boolean placeOrderAfterReload = false;
    public static String reloadError = "";

    public static void setQrCode (QRCode qrCode){
        PaymentCodeServiceManager.qrCode = qrCode;
    }

    public static QRCode getQrCode(){
        return qrCode;
    }

    public static PaymentCodeServiceManager getPaymentCodeServiceManager() {

        if (paymentCodeServiceManager==null){
            return new PaymentCodeServiceManager();
        }

        return paymentCodeServiceManager;
    }
}
