/*
 * Holds one order record read from the Firebase Realtime Database, with each public field bound to
 * its snake_case key through @PropertyName. Several getters replace a missing value with a default
 * so display code can skip null checks: empty strings for the time, date and tracking-link fields,
 * false for the future-order flag, "00:00:00" for the minimum prep time, and formatted text for
 * the delay. The remaining getters and setters pass fields through unchanged, so status, phone,
 * business id, provider, store id and status message can still be null.
 */
package com.galraro.galraro.APILayer.Order;

import com.google.firebase.database.PropertyName;
import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.APILayer.Business.BusinessAddress;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;

import java.util.ArrayList;

public class FirebaseOrder {

    @PropertyName("order_summary")
    public OrderSummary orderSummary;

    @PropertyName("config_products")
    public ArrayList<NYProduct> orderProducts = new ArrayList<>();

    @PropertyName("estimated_time")
    public String estimatedTime;

    @PropertyName("business_address")
    public BusinessAddress businessAddress;

    @PropertyName("business_name")
    public String businessName;

    @PropertyName("status")
    public Integer status;

    @PropertyName("special_instruction")
    public String specialInstruction;

    @PropertyName("order_type")
    public String orderType;

    @PropertyName("delivery_tracking_url")
    public String deliveryTrackingUrl;

    @PropertyName("order_date")
    public String orderDate;

    @PropertyName("order_created_at")
    public String orderCreatedAt;

    @PropertyName("status_change_message")
    public String statusChangeMessage;

    @PropertyName("is_future_order")
    public Boolean isFutureOrder;

    @PropertyName("min_prep_time")
    public String minPrepTime;

    /**
     * Delay in minutes; getOrderDelayTimeString formats it for display.
     */
    @PropertyName("delay")
    public Integer orderDelayTime;

    @PropertyName("customer_phone")
    public String customerPhone;

    @PropertyName("business_id")
    public Integer businessID;

    @PropertyName("customer_address")
    public AddressObject customerAddress;

    @PropertyName("delivery_provider")
    public String deliveryProvider;

    @PropertyName("external_store_id")
    public String externalStoreId;

    public BusinessAddress getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(BusinessAddress businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getEstimatedTime() {
        // Returns an empty string instead of null, as the date and tracking getters below also do.
        return estimatedTime == null ? "" : estimatedTime;
    }

    public String getDeliveryTrackingUrl() { return deliveryTrackingUrl == null ? "": deliveryTrackingUrl;}

    public String getOrderDate() {
        return orderDate == null ? "": orderDate;
    }

    public String getOrderCreatedAt(){
        return orderCreatedAt == null ? "": orderCreatedAt;
    }

    /**
     * Unlike the neighbouring string getters, this returns null when the message is absent.
     */
    public String getStatusChangeMessage(){
        return statusChangeMessage;
    }

    /**
     * A missing flag counts as a non-future order.
     */
    public Boolean getIsFutureOrder(){
        return isFutureOrder == null ? false : isFutureOrder;
    }

    /**
     * Only values above 60 are split into hours and minutes: 135 gives "2 hr 15 min.", while 60
     * stays "60 min." and 45 gives "45 min.". A missing delay gives a bare "0" with no unit
     * suffix.
     */
    public String getOrderDelayTimeString(){
        String orderDelayString;
        if (orderDelayTime == null){
            return "0";
        } else if (orderDelayTime > 60){
            orderDelayString = orderDelayTime / 60 + " hr " + orderDelayTime % 60 + " min.";
        } else{
            orderDelayString = orderDelayTime.toString() + " min.";
        }
        return orderDelayString;
    }

    public String getMinPrepTime() {
        return this.minPrepTime == null ? "00:00:00" : minPrepTime;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public Integer getBusinessID() {
        return businessID;
    }

    public void setBusinessID(Integer businessID) {
        this.businessID = businessID;
    }

    public String getDeliveryProvider() {
        return deliveryProvider;
    }

    public void setDeliveryProvider(String deliveryProvider) {
        this.deliveryProvider = deliveryProvider;
    }

    public String getExternalStoreId() {
        return externalStoreId;
    }

    public void setExternalStoreId(String externalStoreId) {
        this.externalStoreId = externalStoreId;
    }
}
