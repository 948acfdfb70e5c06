/*
 * Same either-or shape as the offers model: Gson fills singleOrder from "data" when parsing an
 * answer, and the APIError constructor builds the failure case, leaving singleOrder null.
 */
package com.galraro.galraro.APILayer.Order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galraro.galraro.APILayer.APIError;

/**
 * The single order answer ("data"), or in its place the error of a failed call: the service
 * manager hands one or the other to its observers.
 */
public class GetSingleOrderResponse {

    @Expose
    @SerializedName("data")
    private Order singleOrder;

    /**
     * transient keeps Gson from reading or writing it, so only that constructor ever sets it.
     */
    private transient APIError apiError;

    public GetSingleOrderResponse(Order singleOrder) {
        this.singleOrder = singleOrder;
    }

    public GetSingleOrderResponse(APIError apiError) {
        this.apiError = apiError;
    }

    public Order getSingleOrder() {
        return singleOrder;
    }

    public APIError getApiError() {
        return apiError;
    }
}
