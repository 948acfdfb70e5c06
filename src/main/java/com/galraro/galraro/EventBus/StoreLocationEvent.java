/*
 * Event that wraps one Place and returns it unchanged from getStoreLocation.
 */
package com.galraro.galraro.EventBus;

import com.galraro.galraro.APILayer.Business.Place;

public class StoreLocationEvent {

    Place place;

    public StoreLocationEvent(Place place) {
        this.place = place;
    }

    public Place getStoreLocation() {
        return place;
    }

}
