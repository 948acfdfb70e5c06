/*
 * Callback that receives the integer product ID for a product deep link check.
 */
package com.galraro.galraro.DeepLinks;

public interface DeepLinksCallbacksRequest {
    void productDeepLinkCheck(int ProductID);
}
