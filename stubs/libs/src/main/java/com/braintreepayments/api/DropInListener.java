// Stand-in for Braintree's DropInListener: the outcome of the Drop-in sheet.
package com.braintreepayments.api;

public interface DropInListener {
    void onDropInSuccess(DropInResult dropInResult);

    void onDropInFailure(Exception error);
}
