/*
 * Process-wide holder of order settings shared between screens. Every field is a static LiveData
 * or SingleLiveEvent, so each component observing a getter sees values set by any other. Two
 * helpers read current values synchronously: isStoreOnline from the stored settings response, and
 * getOrderType from the order type string.
 */
package com.galraro.galraro.APILayer.OrderSetting;

import androidx.lifecycle.MutableLiveData;

import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.APILayer.Addresses.OrderSettingsResponse;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;

public class OrderSettingServiceManager {

    private static SingleLiveEvent<Boolean> confirmLocation=new SingleLiveEvent<>();
    private static SingleLiveEvent<Boolean> updateMenu=new SingleLiveEvent<>();
    private static SingleLiveEvent<Boolean> deniedLocationPermissionFromLocationScreen=new SingleLiveEvent<>();

    private static SingleLiveEvent<AddressObject> currentAddressObservable = new SingleLiveEvent<>();
    private static MutableLiveData<OrderSettingsResponse> orderSettingsResponseLiveData = new MutableLiveData<>();
    private static MutableLiveData<Boolean> orderLaterObservable=new MutableLiveData<>();
    /**
     * Public as well as exposed through getOrderTypeObservable, so it can be written directly;
     * getOrderType reads its current value.
     */
    public static MutableLiveData<String> orderTypeObservable= new MutableLiveData<>();
    /**
     * Backs getPickUpOrderTime, whose name differs from this field's.
     */
    private static MutableLiveData<String> orderTime=new MutableLiveData<>();
    private static MutableLiveData<String> deliveryOrderTime=new MutableLiveData<>();
    private static MutableLiveData<String> dropOffOrderTime=new MutableLiveData<>();
    private static MutableLiveData<String> orderLaterDateTimeString=new MutableLiveData<>();
    private static MutableLiveData<Integer> minimumPickupTime = new MutableLiveData<>();
    private static MutableLiveData<Integer> minimumDeliveryTime = new MutableLiveData<>();
    /**
     * Starts as true, unlike the other fields, which hold null until something sets them.
     */
    private static MutableLiveData<Boolean> farAwayMessageFirstTime= new MutableLiveData<>(true);

    public static MutableLiveData<Boolean> getFarAwayMessageFirstTime(){return farAwayMessageFirstTime;}

    public static MutableLiveData<String> getOrderTypeObservable(){
        return orderTypeObservable;
    }

    public static SingleLiveEvent<AddressObject> getCurrentAddressObservable(){
        return currentAddressObservable;
    }

    public static SingleLiveEvent<Boolean> getConfirmLocation(){
        return confirmLocation;
    }

    public static MutableLiveData<Boolean> getOrderLaterObservable(){return orderLaterObservable;}

    public static SingleLiveEvent<Boolean> updateMenu(){
        return updateMenu;
    }

    public static SingleLiveEvent<Boolean> deniedLocationPermissionFromLocationScreen(){
        return deniedLocationPermissionFromLocationScreen;
    }

    public static MutableLiveData<String> getPickUpOrderTime(){return orderTime;}

    public static MutableLiveData<String> getDeliveryOrderTime(){return deliveryOrderTime;}

    public static MutableLiveData<String> getDropOffOrderTime(){return dropOffOrderTime;}

    public static MutableLiveData<String> getOrderLaterDateTimeString(){return orderLaterDateTimeString;}

    public static MutableLiveData<OrderSettingsResponse> getOrderSettingsResponseLiveData() {
        return orderSettingsResponseLiveData;
    }

    /**
     * Returns false while no settings response has been set; otherwise it passes on the response's
     * own online flag unchanged.
     */
    public static Boolean isStoreOnline() {
        if (orderSettingsResponseLiveData != null && orderSettingsResponseLiveData.getValue() != null) {
            return orderSettingsResponseLiveData.getValue().getOnline();
        }
        return false;
    }

    public static MutableLiveData<Integer> getMinimumPickupTime() {
        return minimumPickupTime;
    }

    public static MutableLiveData<Integer> getMinimumDeliveryTime() {
        return minimumDeliveryTime;
    }

    /**
     * Narrows the stored order type to one of four known strings. A null value or any other string
     * falls back to pickup. For example, "delivery" returns "delivery", while "Delivery" or
     * "curbside" returns "pickup", because switch matching on strings is case-sensitive.
     */
    public static String getOrderType(){
        if (orderTypeObservable.getValue()!=null){
            switch (orderTypeObservable.getValue()) {
                case "delivery":
                    return "delivery";
                case "scan_and_go":
                    return "scan_and_go";
                case "drop_off":
                    return "drop_off";
                case "pickup":
                    return "pickup";
            }
        }else {
            return "pickup";
        }
        // Reached when the value is non-null but matches none of the cases.
        return "pickup";
    }

}
