/*
 * Event object that carries one child Place; the constructor stores it and the getter returns that
 * same reference.
 */
package com.galraro.galraro.EventBus;

import com.galraro.galraro.APILayer.Business.Place;

public class ChildBusinessMenuEvent {

    Place childBusiness;

    public ChildBusinessMenuEvent(Place childBusiness) {
        this.childBusiness = childBusiness;
    }

    public Place getChildBusinessMenuEvent(){
        return this.childBusiness;
    }
}
