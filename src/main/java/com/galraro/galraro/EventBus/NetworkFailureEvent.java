package com.galraro.galraro.EventBus;

/**
 * Endpoint of the call that failed at the network level; subscribers tell failures apart by getEnd_point.
 */
public class NetworkFailureEvent {
    private String end_point ="";

    public NetworkFailureEvent(String end_point) {
        this.end_point = end_point;
    }

    public String getEnd_point() {
        return end_point;
    }
}
