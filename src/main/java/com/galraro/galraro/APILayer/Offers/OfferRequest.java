/*
 * Gson model of the offers request body, each field tied to its JSON key by SerializedName. Only
 * the constructors set the fields and there are no setters, so an instance keeps the values it was
 * built with; the empty constructor leaves all three null.
 */
package com.galraro.galraro.APILayer.Offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the offers calls: the business to list offers for, with the order type and, for an
 * order placed ahead, the time it is for. Null fields are left out of the JSON.
 */
public class OfferRequest {

    @Expose
    @SerializedName("order_datetime")
    private String orderDatetime;

    /**
     * Integer rather than int so a missing business can stay null and be left out, where an int
     * field would always be written.
     */
    @Expose
    @SerializedName("business_id")
    private Integer businessId;

    @Expose
    @SerializedName("order_type")
    private String orderType;

    public OfferRequest() {
    }

    public OfferRequest(String orderDatetime, Integer businessId, String orderType) {
        this.orderDatetime = orderDatetime;
        this.businessId = businessId;
        this.orderType = orderType;
    }

    public String getOrderDatetime() {
        return orderDatetime;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public String getOrderType() {
        return orderType;
    }
}
