package com.galraro.galraro.utils;

import com.google.android.gms.wallet.WalletConstants;
import com.galraro.galraroK.manager.PaymentManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/*
* Defines the base constants and parameters needed for the Google Pay API.
*/

public class GooglePay_Constants {

    /**
     * The production environment is used, so the wallet client works with real cards.
     */
    public static final int PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_PRODUCTION;

    /*
    * Supported Card Networks in Google Pay
   */
    public static final List<String> SUPPORTED_NETWORKS = Arrays.asList(
            "AMEX",
            "DISCOVER",
            "JCB",
            "MASTERCARD",
            "INTERAC",
            "VISA");

    /**
     * Used when the accepted payment methods do not include "interac".
     */
    public static final List<String> SUPPORTED_NETWORKS_WITHOUT_INTERAC = Arrays.asList(
            "AMEX",
            "DISCOVER",
            "JCB",
            "MASTERCARD",
            "VISA");

    /*
    * Supported Card Authentications Methods in Google Pay
   */
    public static final List<String> SUPPORTED_METHODS = Arrays.asList(
            "PAN_ONLY",
            "CRYPTOGRAM_3DS");

    /*
    * Supported Countries in Google Pay
   */
    public static final List<String> SHIPPING_SUPPORTED_COUNTRIES = ImmutableListFactory.of(
            "CA"
    );  // TODO: Replace Hardcoded Shipping Supported Countries here

    /*
    * Payment Gateway name in Moneris
   */
    public static final HashMap<String, String> PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS = new HashMap<String, String>() {{
        put("gateway", "moneris");
        put("gatewayMerchantId", String.valueOf(PaymentManager.INSTANCE.getMerchantID().getValue()));
    }};

    /*
    * Direct Tokenization parameters if we want to implement Custom Gateway
   */
    public static final HashMap<String, String> DIRECT_TOKENIZATION_PARAMETERS = new HashMap<String, String>() {{
        put("protocolVersion", "ECv2");
        // Not read by PaymentsUtil; it builds its own gateway specification.
        put("publicKey", "REPLACE_ME");
    }};
}
