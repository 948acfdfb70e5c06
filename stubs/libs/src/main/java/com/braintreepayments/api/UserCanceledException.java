// Stand-in for Braintree's UserCanceledException: the user closed the Drop-in sheet.
package com.braintreepayments.api;

public class UserCanceledException extends Exception {
    UserCanceledException(String message) {
        super(message);
    }
}
