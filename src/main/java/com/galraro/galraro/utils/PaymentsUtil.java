package com.galraro.galraro.utils;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.MyApplication;
import com.galraro.galraroK.manager.PaymentManager;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains helper static methods for dealing with the Payments API.
 *
 * <p>Many of the parameters used in the code are optional and are set here merely to call out their
 * existence. Please consult the documentation to learn more and feel free to remove ones not
 * relevant to your implementation.
 */
@Instrumented
public class PaymentsUtil {

    /**
     * 100 minor units make one major unit, so 1250 cents is 12.50.
     */
    public static final BigDecimal CENTS_IN_A_UNIT = new BigDecimal(100);

    /**
     * A JSON stub representing base request to Google Pay API
     *
     * @throws JSONException
     */
    private static JSONObject getBaseRequest() throws JSONException {
        // Every request built here declares Google Pay API version 2.0.
        return new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0);
    }

    /**
     * Helper method to create Payments Client Instance
     */
    public static PaymentsClient createPaymentsClient(Context context)
    {
        Wallet.WalletOptions walletOptions =
                new Wallet.WalletOptions.Builder()
                    .setEnvironment(GooglePay_Constants.PAYMENTS_ENVIRONMENT).build();

        return  Wallet.getPaymentsClient(context, walletOptions);
    }


    /*
    * Provide configuration to process, authorize and return a Payment.
   */
    private static JSONObject getGatewayTokenizationSpecification() throws JSONException {
        // The merchant id is read each time this is built, unlike the map in GooglePay_Constants,
        // which holds the value from class loading.
        return new JSONObject() {{
            put("type", "PAYMENT_GATEWAY");
            put("parameters", new JSONObject() {{
                put("gateway", "moneris");
                put("gatewayMerchantId", PaymentManager.INSTANCE.getMerchantID().getValue());
            }});
        }};
    }

    /**
     * Get Card Networks to be added under Supported Card Networks
     * @return JSON Array representing all card networks
     */
    private static JSONArray getAllowedCardNetworks() {
        // The match is case sensitive: only the exact lowercase "interac" adds the Interac
        // network.
        if (PaymentManager.INSTANCE.getAcceptedPaymentMethodList().contains("interac")) {
            return new JSONArray(GooglePay_Constants.SUPPORTED_NETWORKS);
        } else {
            return new JSONArray(GooglePay_Constants.SUPPORTED_NETWORKS_WITHOUT_INTERAC);
        }
    }

    /*
    * Get Authentication method to be added under Supported Authentications Methods
    * @return JSON Array representing authentications methods
   */
    private static JSONArray getAllowedCardAuthMethods() {
        return new JSONArray(GooglePay_Constants.SUPPORTED_METHODS);
    }

    /*
     * Card Payment Method
     * Here We will add all the parameters needed for card payment
     *
     * @return JSON Object which contains base card payment method
     * @throws JSONException
   */
    private static JSONObject  getBaseCardPaymentMethod() throws JSONException {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject parameters = new JSONObject();
        // Authentication methods and networks come from GooglePay_Constants, so changes there
        // reach both the readiness check and the payment request.
        parameters.put("allowedAuthMethods", getAllowedCardAuthMethods());
        parameters.put("allowedCardNetworks", getAllowedCardNetworks());

        // A full billing address is requested with every card.
        parameters.put("billingAddressRequired", true);
        JSONObject billingAddressParamsJSONObject = new JSONObject();
        billingAddressParamsJSONObject.put("format", "FULL");
        parameters.put("billingAddressParameters", billingAddressParamsJSONObject);
        cardPaymentMethod.put("parameters", parameters);

        return cardPaymentMethod;
    }

    /*
     * Card Payment Method
     * Base card payment method extended with the gateway tokenization specification
     *
     * @return JSON Object which contains card payment method
     * @throws JSONException
    */
    private static JSONObject  getCardPaymentMethod() throws JSONException {
        final JSONObject cardPaymentMethod = getBaseCardPaymentMethod();
        cardPaymentMethod.put("tokenizationSpecification", getGatewayTokenizationSpecification());
        // Writes the whole card method, with the merchant id, to the debug log on every call.
        LogInstrumentation.d("google pay merchant",cardPaymentMethod.toString());
        return cardPaymentMethod;
    }


    /*
    * An array of Payment Methods(such as CARD, TOKENIZED_CARD) which your gateway or processor
    * supports, along with any additional required parameters
    * @return JSON Array Representing whole payment methods
   */
    public static JSONArray getAllowedPaymentMethods() throws JSONException {
        return new JSONArray() {{
            put(getCardPaymentMethod());
        }};
    }


    /*
    * Request used to check whether Google Pay is ready to pay with the base card payment method
    *
    * @return JSON Object representing the IsReadyToPay request, or null on JSON error
   */

    public static JSONObject getIsReadyToPayRequest() {
        try {
            // The readiness check leaves out the tokenization specification and sends only the
            // base card method.
            JSONObject isReadyToPayRequest = getBaseRequest();
            isReadyToPayRequest.put(
                    "allowedPaymentMethods",
                    new JSONArray()
                            .put(getBaseCardPaymentMethod()));

            return isReadyToPayRequest;
        } catch (JSONException e) {
            // Callers must handle null if any JSON step fails.
            return null;
        }
    }

    /*
     * Provide Google Pay API with a payment amount, currency, and account of payment.
     * @return JSON Object representing Transaction Information
     * @throws JSONException
   */
    private static JSONObject getTransactionInfo(String price) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        // The price is sent as given, with no rounding; the caller formats it.
        transactionInfo.put("totalPrice", price);
        // FINAL together with COMPLETE_IMMEDIATE_PURCHASE makes the payment sheet show a pay-now
        // action.
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("countryCode", "CA");
        transactionInfo.put("currencyCode", "CAD");
        transactionInfo.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");

        return transactionInfo;
    }

    /*
    * Information about the merchant requesting payment information
    * @return JSON Object containing Merchant Information
    * @throws JSONException
   */
    private static JSONObject getMerchantInfo() throws JSONException {
        // Throws NullPointerException if no location has been picked, and that is not caught below
        // as it is not a JSONException.
        return new JSONObject().put("merchantName", MyApplication.getAppContext().getString(R.string.app_name) + " (" + UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getName() + ")");
    }

    /*
    * Final Payment Data PaymentsRequest Object(API call) which has all the essential
    * to make a functional integration.
    * @return JSON Object containing Payment Data Requirement
   */

    public static JSONObject getPaymentDataRequest(double order_price) {
        try {
            JSONObject paymentDataRequest = getBaseRequest();
            paymentDataRequest.put(
                    "allowedPaymentMethods",
                    new JSONArray().put(getCardPaymentMethod()));
            // String.valueOf(double) can give forms such as "12.5" or "1.0E7", which are sent
            // unchanged.
            paymentDataRequest.put("transactionInfo", getTransactionInfo(String.valueOf(order_price)));
            paymentDataRequest.put("merchantInfo", getMerchantInfo());

                /* An optional shipping address requirement is a top-level property of the
                PaymentDataRequest JSON object. */
            paymentDataRequest.put("shippingAddressRequired", true);

            JSONObject shippingAddressParameters = new JSONObject();
            shippingAddressParameters.put("phoneNumberRequired", false);

            // Shipping addresses are accepted only in the listed countries, which is Canada alone.
            JSONArray allowedCountryCodes = new JSONArray(GooglePay_Constants.SHIPPING_SUPPORTED_COUNTRIES);

            shippingAddressParameters.put("allowedCountryCodes", allowedCountryCodes);
            paymentDataRequest.put("shippingAddressParameters", shippingAddressParameters);

            return paymentDataRequest;
        } catch (JSONException e) {
            // Returns null on a JSON error, so callers must check for it before building the
            // request.
            return null;
        }
    }
}
