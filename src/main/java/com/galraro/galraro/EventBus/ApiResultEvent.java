/*
 * Carries an untyped response together with its endpoint. Subscribers check getEnd_point first and
 * then cast getResponse to the type they expect.
 */
package com.galraro.galraro.EventBus;

public class ApiResultEvent {
    Object _class;
    String end_point ="";

    public ApiResultEvent(Object _class, String end_point) {
        this._class = _class;
        this.end_point = end_point;
    }

    public Object getResponse() {
        return _class;
    }
    
    public String getEnd_point() {
        return end_point;
    }
}
