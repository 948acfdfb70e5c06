package com.galraro.galraro.Activities.OrderAhead;

/**
 * Interface that listens for updates to the cart
 */

public interface OnCartListener {

    /**
     * Called after the cart contents change so the listener can refresh what it shows.
     */
    void updateCart();

}
