/*
 * Loads offers for the user's selected place and exposes a single offer fetched by id.
 * getOffersBasedOnBusinessId builds an OfferRequest from the selected place and the order
 * settings, calls OffersServiceManager, and feeds the result into the activity-scoped
 * HomeFeedViewModel's merger LiveData. onEvent takes ApiResultEvent results for the offers
 * endpoint key, stores a returned offer in singleOfferByIdObservable, and sends error text through
 * setUserMessage.
 */
package com.galraro.galraro.APILayer.Offers;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.HomeFeed.HomeFeedViewModel;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class OffersViewModel extends SmoothViewModel {

    public static MediatorLiveData offerLiveDataMerger = new MediatorLiveData();
    /**
     * Replaced by setOfferRequestParams before each fetch.
     */
    OfferRequest offerRequest = new OfferRequest();
    private MutableLiveData<List<OffersObject>> offersObservable = new MutableLiveData<>();
    private MutableLiveData<OffersObject> singleOfferByIdObservable = new MutableLiveData<>();

    public OffersViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The context must be a FragmentActivity, since it is cast to one to reach the shared
     * HomeFeedViewModel; each call adds the new LiveData from the service manager as a merger
     * source.
     */
    public void getOffersBasedOnBusinessId(Context context) {
        setOfferRequestParams();
        HomeFeedViewModel homeFeedViewModel = new ViewModelProvider((FragmentActivity) context).get(HomeFeedViewModel.class);
        homeFeedViewModel.getLiveDataMerger().addSource(OffersServiceManager.getOffersBasedOnBusinessId(context, offerRequest), new Observer<OffersModel>() {
            @Override
            public void onChanged(OffersModel offersModel) {
                // Data is checked first, so a model that holds both data and an error is treated
                // as data.
                if (offersModel.getData() != null) {
                    // MediatorLiveData.addSource throws if the same source is added again with a
                    // different observer, and each call creates a new lambda, so the old
                    // registration is removed first.
                    homeFeedViewModel.getLiveDataMerger().removeSource(offersObservable);
                    // The value is set before re-adding, so once the merger is active, adding the
                    // source delivers this list to the lambda.
                    offersObservable.setValue(offersModel.getData());
                    homeFeedViewModel.getLiveDataMerger().addSource(offersObservable, list -> {

                        homeFeedViewModel.getLiveDataMerger().setValue(list);
                    });

                } else if (offersModel.getError() != null) {
                    // The error string goes into the same merger as the offer lists, so its
                    // observers must tell a String from a list.
                    homeFeedViewModel.getLiveDataMerger().setValue(offersModel.getError());

                }

            }
        });
    }

    /**
     * A place must be selected, or getAcceptedOrderTypes is called on null. For example, a place
     * accepting only delivery, while the setting says pickup, sends delivery with the delivery
     * time.
     */
    public void setOfferRequestParams() {
        Place userSelectedPlace = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
        String orderType = OrderSettingServiceManager.getOrderType();
        String orderTime;
        // A place that accepts exactly one order type forces that type into the request. The order
        // time below is picked by the same order type.
        if (userSelectedPlace.getAcceptedOrderTypes().size() == 1) {
            orderType = userSelectedPlace.getAcceptedOrderTypes().get(0);
        }
        // Any type other than delivery or pickup, including null, uses the drop-off time.
        if ("delivery".equals(orderType))
            orderTime = OrderSettingServiceManager.getDeliveryOrderTime().getValue();
        else if ("pickup".equals(orderType))
            orderTime = OrderSettingServiceManager.getPickUpOrderTime().getValue();
        else
            orderTime = OrderSettingServiceManager.getDropOffOrderTime().getValue();

        // A null or empty time is sent as null.
        if (!TextUtils.isEmpty(orderTime))
            offerRequest = new OfferRequest(orderTime, userSelectedPlace.getId(), orderType);
        else
            offerRequest = new OfferRequest(null, userSelectedPlace.getId(), orderType);


    }

    public void setSingleOfferByIdObservable(OffersObject offersObject) {
        singleOfferByIdObservable.setValue(offersObject);
    }


    public MutableLiveData<OffersObject> getSingleOfferByIdObservable() {
        return singleOfferByIdObservable;
    }

    @Subscribe
    public void onEvent(ApiResultEvent apiResultEvent) {
        // Activate and deactivate results carry the same key and reach this branch too; the
        // response is cast without checking its body type.
        if (apiResultEvent.getEnd_point().equals("https://api.shop.example/consumer/v2/offers/")) {
            Object object = apiResultEvent.getResponse();
            Response<OfferByIdResponse> response = (Response<OfferByIdResponse>) object;
            if (response.code() >= 200 && response.code() <= 299) {
                // A 2xx response with no body is skipped.
                if (response.body() != null && response.body().getOffersObject() != null) {
                    setSingleOfferByIdObservable(response.body().getOffersObject());
                }
            } else if (response.code() >= 400 && response.code() <= 499) {
                detailErrorHandler errorResponse = Utilities.getDetailErrorFromError400And404(response.errorBody());
                if (errorResponse.getErrors().getMessage() != null) {
                    setUserMessage(errorResponse.getErrors().getMessage());
                }
            } else if (response.code() >= 500 && response.code() <= 599) {
                setUserMessage(getApplication().getString(R.string.Error_500));
            }
        }
    }
}
