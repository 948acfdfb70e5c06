/*
 * Declares no methods, so implementing it adds no behaviour or obligations.
 */
package com.galraro.galraro.Interface;

public interface CheckoutCallbacks {
}
