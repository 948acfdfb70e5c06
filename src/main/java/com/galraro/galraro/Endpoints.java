package com.galraro.galraro;

/**
 * Base URLs of the old service layer and the kinds of API error posted in an APIError.
 */
public class Endpoints {

    /** Base of the consumer API; absolute URLs in the interfaces override it. */
    public static final String BASE_URL = "https://api.ordering.example/consumer/v2/";

    /** The old card endpoint lives outside /consumer/v2. */
    public static final String PAYMENTS_URL = "https://api.payments.example/";

    /** 4xx answer from the API. */
    public static final String API_ERROR_400 = "API_ERROR_400";
    /** 5xx answer from the API. */
    public static final String API_ERROR_500 = "API_ERROR_500";
    /** No request sent: the device is offline. */
    public static final String API_NO_NETWORK_ERROR = "API_NO_NETWORK_ERROR";
    /** The request failed (connection or conversion). */
    public static final String API_FAILURE_ERROR = "API_FAILURE_ERROR";
    /** Building or sending the request threw. */
    public static final String API_EXCEPTION_ERROR = "API_EXCEPTION_ERROR";
}
