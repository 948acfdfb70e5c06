/*
 * Asks CheckAvailabilityServiceManager whether products are available for a business and turns the
 * bus events that come back into one-shot results. Result and error events are matched on the
 * CHECK_PRODUCT_AVAILABILITY_REQUEST endpoint string. A result maps to true only if the user's
 * selected place is among the returned business ids, and an error forwards its APIError. Both
 * SingleLiveEvent fields are static, so every instance posts to the same pair and every observer
 * reads from it.
 */
package com.galraro.galraro.APILayer.CheckAvailability;

import android.app.Application;
import android.content.Context;

import com.galraro.galraro.APILayer.APIError;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;

import org.greenrobot.eventbus.Subscribe;

public class CheckAvailabilityViewModel extends SmoothViewModel {

    private static SingleLiveEvent<Boolean> productForBusinessSuccessResultEvent = new SingleLiveEvent<>();
    private static SingleLiveEvent<APIError> productForBusinessFailEvent = new SingleLiveEvent<>();

    public CheckAvailabilityViewModel(Application application) {
        super(application);
    }


    public void checkAvailabilityOfProductForBusiness(Context context, Integer businessId) {
        // A null id sends no request, so neither event fires.
        if(businessId == null) return;
        CheckAvailabilityServiceManager.Companion.checkAvailabilityOfProductForBusiness(context, businessId);
    }

    public static SingleLiveEvent<Boolean> getProductForBusinessSuccessResultEvent() {
        return productForBusinessSuccessResultEvent;
    }

    public static SingleLiveEvent<APIError> getProductForBusinessFailEvent() {
        return productForBusinessFailEvent;
    }

    /**
     * Handlers run only while this object is registered with the EventBus, and postValue lets them
     * run off the main thread.
     */
    @Subscribe
    public void onApiResultEvent(ApiResultEvent event){

        if(event.getEnd_point().equals("CHECK_PRODUCT_AVAILABILITY_REQUEST")) {

            // The cast assumes every result event for this endpoint carries a
            // CheckAvailabilityResponse.
            CheckAvailabilityResponse response = (CheckAvailabilityResponse) event.getResponse();
            if(checkResponseForSelectedBusiness(response))
                productForBusinessSuccessResultEvent.postValue(true);
            else
                productForBusinessSuccessResultEvent.postValue(false);
        }

    }
    @Subscribe
    public void onAPIErrorEvent(APIError data){
        if(data.getEnd_point().equals("CHECK_PRODUCT_AVAILABILITY_REQUEST"))
            productForBusinessFailEvent.postValue(data);
    }

    /**
     * False when the response, its data or its id list is null, or when no top-level place is
     * picked. The child pick is not consulted here.
     */
    private boolean checkResponseForSelectedBusiness(CheckAvailabilityResponse response){
        if(response == null || response.getData() == null || response.getData().getBusinessesIDList() == null) return false;
        if(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null)
            return response.getData().getBusinessesIDList().contains(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getId());
        return false;
    }

}
