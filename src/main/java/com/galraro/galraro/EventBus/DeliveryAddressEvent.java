/*
 * Event that wraps one AddressObject and hands it unchanged to subscribers through
 * getDeliveryAddress. The constructor accepts null.
 */
package com.galraro.galraro.EventBus;

import com.galraro.galraro.APILayer.Addresses.AddressObject;

public class DeliveryAddressEvent {
    AddressObject addressObject;

    public DeliveryAddressEvent(AddressObject addressObject) {

        this.addressObject = addressObject;
    }


    public AddressObject getDeliveryAddress() {
        return addressObject;
    }
}
