/*
 * Carries one API failure as an event: a type, a message and an end point. A constructor sets them
 * once, and they are read through the getters or, for error and end_point, directly, since those
 * two fields are public.
 */
package com.galraro.galraro.APILayer;

/**
 * Error event posted on the default EventBus: the kind of error (an Endpoints.API_* constant),
 * the message to show and the end point (URL or request tag) that subscribers filter on.
 */
public class APIError {

    private String type;
    public String error;
    public String end_point;

    /**
     * Leaves the end point empty, so a subscriber that filters on a particular end point never
     * matches this event.
     */
    public APIError(String type, String error) {
        this(type, error, "");
    }

    public APIError(String type, String error, String end_point) {
        this.type = type;
        this.error = error;
        this.end_point = end_point;
    }

    public String getType() {
        return type;
    }

    public String getError() {
        return error;
    }

    public String getEnd_point() {
        return end_point;
    }

    /** The message carried by this error, "" when there is none. */
    public String getDetailErrorMessage() {
        return error != null ? error : "";
    }
}
