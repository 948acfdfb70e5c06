package com.galraro.galraro.Configuration.OrderStatus;

/**
 * Interface constant, so it is fixed at compile time.
 */
public interface OrderStatusConfig {
    /**
     * Order Status estimated time and order track status button visibility & hide
     */

    Boolean hideOrderStatusExpectedTimeAndOrderTrackButton = false;
}
