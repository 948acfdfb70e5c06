package com.galraro.galraro.EventBus;

/**
 * Event carrying the endpoint whose call failed; subscribers tell failures apart by getEnd_point.
 */
public class APIFailureEvent {
    private String end_point ="";

    public APIFailureEvent(String end_point) {
        this.end_point = end_point;
    }

    public String getEnd_point() {
        return end_point;
    }
}
