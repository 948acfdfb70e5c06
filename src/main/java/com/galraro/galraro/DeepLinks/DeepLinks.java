/*
 * Parses a card action string into a Uri and keeps both, together with a product deep link
 * callback. The class stores these values but never calls the callback itself.
 */
package com.galraro.galraro.DeepLinks;

import android.net.Uri;

public class DeepLinks {
    private Uri uri;
    private String cardAction;
    DeepLinksCallbacksRequest deepLinksCallbacksRequest;

    public DeepLinks(String cardAction, DeepLinksCallbacksRequest deepLinksCallbacksRequest) {
        uri = Uri.parse(cardAction);
        this.cardAction = cardAction;
        this.deepLinksCallbacksRequest = deepLinksCallbacksRequest;
    }

}
