// Stand-in for Braintree's DropInResult: the payment method chosen in the Drop-in sheet.
package com.braintreepayments.api;

public class DropInResult {
    private final PaymentMethodNonce paymentMethodNonce;

    DropInResult(PaymentMethodNonce paymentMethodNonce) {
        this.paymentMethodNonce = paymentMethodNonce;
    }

    public PaymentMethodNonce getPaymentMethodNonce() {
        return paymentMethodNonce;
    }
}
