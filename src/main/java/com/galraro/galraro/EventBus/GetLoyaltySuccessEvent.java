/*
 * An event with no fields, so receiving it carries its whole meaning.
 */
package com.galraro.galraro.EventBus;

public class GetLoyaltySuccessEvent {

    public GetLoyaltySuccessEvent() {

    }

}
