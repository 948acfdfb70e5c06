/*
 * Event that carries a store name, taken from the res argument, and a from string. Both are stored
 * as given and returned by their getters.
 */
package com.galraro.galraro.EventBus;

public class MapMarkerChangeEvent {

    String storeName;
    String from;

    public MapMarkerChangeEvent(String res, String from) {

        this.storeName = res;
        this.from = from;
    }

    public String getStoreName() {
        return storeName;
    }
    public String getFrom() {
        return from;
    }
}
