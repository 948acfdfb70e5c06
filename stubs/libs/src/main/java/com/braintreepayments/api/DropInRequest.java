// Stand-in for Braintree's DropInRequest: which payment methods the Drop-in sheet offers.
package com.braintreepayments.api;

/**
 * Both flags are only stored; this stub's launchDropIn ignores the request, so the sheet's choices
 * never change.
 */
public class DropInRequest {
    private boolean googlePayDisabled;
    private boolean cardDisabled;

    public boolean isGooglePayDisabled() {
        return googlePayDisabled;
    }

    public void setGooglePayDisabled(boolean disabled) {
        googlePayDisabled = disabled;
    }

    public boolean isCardDisabled() {
        return cardDisabled;
    }

    public void setCardDisabled(boolean disabled) {
        cardDisabled = disabled;
    }
}
