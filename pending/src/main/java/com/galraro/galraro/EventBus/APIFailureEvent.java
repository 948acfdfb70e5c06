package com.galraro.galraro.EventBus;

/**
 * Event carrying the endpoint whose call failed; the field has no getter.
 */
public class APIFailureEvent {
    private String end_point ="";

    public APIFailureEvent(String end_point) {
        this.end_point = end_point;
    }
}
