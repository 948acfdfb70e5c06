/*
 * Callback through which one component passes a text message to another.
 */
package com.galraro.galraro.Activities.PaymentScreens;

public interface ISendData {
    void onSendData(String message);
}
