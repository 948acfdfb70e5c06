package com.galraro.galraro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeServiceManager;
import com.galraro.galraro.APILayer.PaymentCode.QRCode;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;

public class ScanToPayUtils {

    /**
     * Side of the square payment QR bitmap in pixels.
     */
    private static final Integer qrCodeDimension = 300;

    public static void generateQRCode(QRCode qrCode, String paymentCode, ImageView PayBarcodeImageview) {
        if (qrCode != null) {
            // An empty pattern leaves the QR code string empty.
            String QRCodePattern = "";
            String PatternText   = qrCode.getPattern();
            if(PatternText.length() != 0)
                QRCodePattern = PatternText.replace("$$PAYLOAD$$", paymentCode);

            // The bitmap is only generated and set when the pattern was not empty.
            if (!QRCodePattern.isEmpty()) {
                Bitmap bitmap = SmoothQRCodeGenerator.Companion.generatorQRCode(QRCodePattern, qrCodeDimension);
                PayBarcodeImageview.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Unlike the overload above, a null qrCode throws NullPointerException here.
     */
    public static String generateQRCode(QRCode qrCode) {
            String QRCodePattern = "";
            // Every occurrence of the placeholder $$PAYLOAD$$ is replaced by the payment code.
            String PatternText   = qrCode.getPattern();
            if(PatternText.length() != 0)
                QRCodePattern = PatternText.replace("$$PAYLOAD$$", qrCode.getPaymentCode());

            return QRCodePattern;
    }

    public static void generateLoyaltyQRCode(String loyaltyNumber, ImageView PayBarcodeImageview) {
        if (loyaltyNumber != null) {
            /**
             * Create a QR Code Instance from the loyalty pattern
             * In Pattern , $$PAYLOAD$$ represents Loyalty Number
             */
            String loyaltyPattern = ScanToPayUtils.getLoyaltyOnlyQRCode(loyaltyNumber);
            // The loyalty code is drawn at 400 pixels, larger than the payment code.
            PayBarcodeImageview.setImageBitmap(SmoothQRCodeGenerator.Companion.generatorQRCode(loyaltyPattern, 400));
        }
    }

    public static String getLoyaltyOnlyQRCode(String loyaltyNumber) {
        String loyaltyPattern ="";

        // Without a loaded QR code the pattern stays empty, and the raw loyalty number is
        // returned.
        QRCode qrCode = PaymentCodeServiceManager.getQrCode(); /* Get QR Code Pattern, etc from De serialized Payment Code Response */
        if(qrCode != null)
            loyaltyPattern = qrCode.getLoyaltyPattern();
        if(!loyaltyPattern.isEmpty()){
            loyaltyNumber = loyaltyPattern.replace("$$PAYLOAD$$", loyaltyNumber);
                /* Remove LY If pay Now is not 1 and If LY Suffix Is present */
            if (loyaltyNumber.endsWith("LY") && CartManager.INSTANCE.getPayNow() !=1) {
                loyaltyNumber = loyaltyNumber.substring(0, loyaltyNumber.length() - 2);
            }
        }
        return loyaltyNumber;
    }

    public static String[] getScanMethods(Context context) {

        // An empty array is returned when neither feature is available.
        String[] scanMethods = {};

        // Option one is scan to pay and option two is scan to loyalty; when both are available,
        // pay comes first.
        String scanMethodSwitchOptionOne = context.getString(R.string.scan_to_pay_switch_option_one);
        String scanMethodSwitchOptionTwo = context.getString(R.string.scan_to_pay_switch_option_two);

        /* Adding Scan Methods to the Switch according to Scan To Loyalty and Scan To Pay Availability */
        if (FeaturesConfig.isScanToLoyaltyAvailable && FeaturesConfig.isScanToPayAvailable)
            scanMethods = new String[]{scanMethodSwitchOptionOne, scanMethodSwitchOptionTwo};
        else if (FeaturesConfig.isScanToLoyaltyAvailable)
            scanMethods = new String[]{scanMethodSwitchOptionTwo};
        else if (FeaturesConfig.isScanToPayAvailable)
            scanMethods = new String[]{scanMethodSwitchOptionOne};

        return scanMethods;
    }
}
