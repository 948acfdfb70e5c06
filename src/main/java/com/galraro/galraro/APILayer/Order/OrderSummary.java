/*
 * Firebase Realtime Database builds such objects through the public no-argument constructor.
 */
package com.galraro.galraro.APILayer.Order;

/**
 * The "order_summary" node of an order in the Realtime Database. The order status screens read the
 * order's totals from the order itself, so nothing of this node is read yet.
 */
public class OrderSummary {

    public OrderSummary() {
    }
}
