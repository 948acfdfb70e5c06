/*
 * Starts a loyalty history fetch through the LoyaltyHistoryServiceManager singleton and gets the
 * outcome back later as event-bus events. When a result event carries the loyalty history
 * endpoint, its payload is cached in the manager and then pushed to observers of
 * loyaltyHistoryDataSingleLiveEvent.
 */
package com.galraro.galraro.APILayer.LoyaltyHistory;

import android.app.Application;
import android.content.Context;

import com.galraro.galraro.APILayer.APIError;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyHistoryData;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;

import org.greenrobot.eventbus.Subscribe;

public class LoyaltyHistoryViewModel extends SmoothViewModel {
    SingleLiveEvent<LoyaltyHistoryData> loyaltyHistoryDataSingleLiveEvent =  new SingleLiveEvent<LoyaltyHistoryData>();
    public LoyaltyHistoryViewModel(Application application) {
        super(application);
    }

    /**
     * Observers attach here; a value is only set when a non-null history payload arrives.
     */
    public SingleLiveEvent<LoyaltyHistoryData> loyaltyHistoryDataSingleLiveEvent() {
        return loyaltyHistoryDataSingleLiveEvent;
    }

    public void getLoyaltyHistory(Context context){
        LoyaltyHistoryServiceManager.INSTANCE.getOrderHistory(context);
    }

    @Subscribe
    public void onApiResultEvent(ApiResultEvent apiResultEvent) {
        if (apiResultEvent.getEnd_point().equals("https://api.payments.example/consumer/v2/customers/loyalty/history")) {
            // The payload is cast straight to LoyaltyHistoryData, not to a Retrofit Response as in
            // the menu flow, so any other payload type on this endpoint throws ClassCastException.
            LoyaltyHistoryData loyaltyHistoryData = (LoyaltyHistoryData) apiResultEvent.getResponse();
            if (loyaltyHistoryData != null) {
                // Caching before emitting lets an observer read the new data from the manager
                // inside its callback.
                LoyaltyHistoryServiceManager.INSTANCE.setLoyaltyHistoryData(loyaltyHistoryData);
                loyaltyHistoryDataSingleLiveEvent.setValue(loyaltyHistoryData);
            }
        }
    }

    @Subscribe
    public void onAPIErrorEvent(APIError apiError) {
        if (apiError.getEnd_point().equals("https://api.payments.example/consumer/v2/customers/loyalty/history")) {

        }
    }
}
