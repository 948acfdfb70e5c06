package com.galraro.galraro.EventBus;

/**
 * Endpoint of the call that failed at the network level; the field has no getter.
 */
public class NetworkFailureEvent {
    private String end_point ="";

    public NetworkFailureEvent(String end_point) {
        this.end_point = end_point;
    }
}
