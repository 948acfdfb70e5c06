/*
 * Holds the latest offer returned after asking the offers service to activate or deactivate an
 * offer, so a screen can observe it. activateOffer and deactivateOffer only send the requests.
 * Results arrive later as ApiResultEvent objects on an EventBus, and onEvent turns a successful
 * one into a new value of offerStatusObservable. Failure events are received but change nothing,
 * so observers see a new value only after a success.
 */
package com.galraro.galraro.Activities.OrderAhead.OAV2Cart;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.galraro.galraro.APILayer.Offers.OffersActivateDeActivateResponse;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.APILayer.Offers.OffersServiceManager;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class UpdateOfferViewModel extends SmoothViewModel {

    /**
     * Replaced in onCleared, so any reference handed out earlier keeps pointing at the old
     * instance.
     */
    private MutableLiveData<OffersObject> offerStatusObservable  = new MutableLiveData<>();


    /**
     * Uses setValue, which LiveData allows only on the main thread, so onEvent must also be
     * delivered there.
     */
    public void setOfferStatusObservable(OffersObject offersObject){
        this.offerStatusObservable.setValue(offersObject);
    }

    public MutableLiveData<OffersObject> getOfferStatusObservable(){
        return offerStatusObservable;
    }


    public UpdateOfferViewModel(Application application) {
        super(application);

    }

    /**
     * Gets the service instance with the application context and discards the returned value; the
     * request itself goes through the static call with the caller's context.
     */
    public void activateOffer(Context context, Integer offerId) {
        OffersServiceManager.getOffersServiceInstance(getApplication());
        OffersServiceManager.activateOffer(context, offerId);
    }

    public void deactivateOffer(Context context, Integer offerId) {
        OffersServiceManager.getOffersServiceInstance(getApplication());
        OffersServiceManager.deActivateOffer(context, offerId);
    }

    @Subscribe
    public void onFailureEvent(APIFailureEvent event){



    }

    @Subscribe
    public void onNetworkFailureEvent(NetworkFailureEvent event){

    }

    @Subscribe
    public void onEvent(ApiResultEvent event){
        // Both endpoint names are handled the same way, and the cast assumes their events carry a
        // Retrofit Response of the activate/deactivate type. Only codes 200 through 204 with a
        // body count, so a 204 with no body, or a 404, leaves the current value untouched.
        if(event.getEnd_point().equals("ACTIVATE_OFFER")){
            retrofit2.Response<OffersActivateDeActivateResponse> response = (Response<OffersActivateDeActivateResponse>) event.getResponse();
            if (response.code() >= 200 && response.code() <= 204 && response.body() != null) {
                setOfferStatusObservable(response.body().getOffersObject());
            }
        }else if(event.getEnd_point().equals("DEACTIVATE_OFFER")){
            retrofit2.Response<OffersActivateDeActivateResponse> response = (Response<OffersActivateDeActivateResponse>) event.getResponse();
            if (response.code() >= 200 && response.code() <= 204 && response.body() != null) {
                setOfferStatusObservable(response.body().getOffersObject());
            }
        }
    }


    @Override
    public void onCleared() {
        super.onCleared();
        // After clearing, the field holds a fresh SingleLiveEvent in place of the original
        // MutableLiveData.
        offerStatusObservable = null;
        offerStatusObservable = new SingleLiveEvent<>();
    }
}
