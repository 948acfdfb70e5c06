/*
 * Fetches offers from the backend through NYServices and keeps the last fetched offer list in
 * static state, which the list getters filter and sort. The two list fetches show a WaitDialog,
 * check connectivity and enqueue an asynchronous Retrofit call. They return a fresh
 * MutableLiveData at once and later post an OffersModel into it, holding either the data or an
 * error message; on success they also store the list through setOffersList. The by-id, activate
 * and deactivate calls return nothing and instead post ApiResultEvent, APIFailureEvent or
 * NetworkFailureEvent on the default EventBus, each tagged with a string key that subscribers such
 * as OffersViewModel match.
 */
package com.galraro.galraro.APILayer.Offers;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.Configuration.Offers.OfferConfig;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.WaitDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersServiceManager {
    /**
     * Process-wide default bus, so any registered subscriber receives the result events posted by
     * the by-id, activate and deactivate calls.
     */
    static EventBus eventBus = EventBus.getDefault();
    /**
     * Set only when an instance is constructed; getOffers, activateOffer and deActivateOffer read
     * it, so an instance must exist before those methods run.
     */
    static Context ctx;
    /**
     * Last list stored by setOffersList, replaced whole on each successful list fetch rather than
     * merged; the getters below only read and filter it.
     */
    private static List<OffersObject> offersList = new ArrayList<>();
    /**
     * Mirrors offersList for observers and is posted on every setOffersList call.
     */
    private static MutableLiveData<List<OffersObject>> offersListLiveData = new MutableLiveData<>();

    private static OffersServiceManager offersServiceInstance;

    /**
     * Lazily creates one shared instance; the context from the first call is kept, and contexts
     * passed on later calls are ignored.
     */
    public static OffersServiceManager getOffersServiceInstance(Context context) {
        if (offersServiceInstance == null)
            offersServiceInstance = new OffersServiceManager(context);
        return offersServiceInstance;
    }

    /**
     * The constructor is public and overwrites the static ctx, so creating an instance directly
     * also replaces the context the static methods use.
     */
    public OffersServiceManager(Context context) {
        ctx = context;
    }

    /**
     * Returns the LiveData before the request finishes, so callers must observe it. 2xx codes from
     * 200 to 204 with a body post data, 400 or 404 post the server message, and 500 posts a fixed
     * string; any other code, such as 206 or 503, or a 2xx with no body, posts nothing and
     * observers never fire.
     */
    public static MutableLiveData<OffersModel> getOffers(Context context) {
        MutableLiveData<OffersModel> offerData = new MutableLiveData<>();
        WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        try {
            CheckNetwork network = new CheckNetwork();
            if (!network.isNetworkAvailable()) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Uses the static ctx, not the context argument, to read the message.
                offerData.postValue(new OffersModel(ctx.getString(R.string.no_network_available)));
            } else {
                Call<OffersModel> offersCallback = NYServices.getNYServiceInstance(context).getOffers();
                offersCallback.enqueue(new Callback<OffersModel>() {
                    @Override
                    public void onResponse(Call<OffersModel> call, retrofit2.Response<OffersModel> response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.code() >= 200 && response.code() <= 204) {
                            if (response.body() != null) {
                                // The shared list is updated before the data is posted, so an
                                // observer that calls getOffersList in its callback already sees
                                // the new offers.
                                OffersServiceManager.setOffersList(response.body().getData());
                                offerData.postValue(new OffersModel(response.body().getData()));
                            }
                        } else if (response.code() == 400 || response.code() == 404) {
                            // When the parsed error carries no message, nothing is posted for this
                            // response.
                            detailErrorHandler errorResponse = Utilities.getDetailErrorFromError400And404(response.errorBody());
                            if (errorResponse.getErrors().getMessage() != null) {
                                offerData.postValue(new OffersModel(errorResponse.getErrors().getMessage()));
                            }
                        } else if (response.code() == 500) {
                            offerData.postValue(new OffersModel(context.getString(R.string.Error_500)));
                        }
                    }

                    @Override
                    public void onFailure(Call<OffersModel> call, Throwable t) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Cancels the failed call before posting its error.
                        call.cancel();
                        offerData.postValue(new OffersModel(t.getMessage()));
                    }
                });

            }
        } catch (Exception e) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Catches exceptions thrown before or during enqueue, such as from the network check;
            // the posted message is whatever the exception holds, possibly null.
            offerData.postValue(new OffersModel(e.getMessage()));
        }

        return offerData;
    }


    /**
     * Same flow and status handling as getOffers, but sends the OfferRequest body and reads the
     * no-network message through the context argument.
     */
    public static MutableLiveData<OffersModel> getOffersBasedOnBusinessId(Context context, OfferRequest body) {
        MutableLiveData<OffersModel> offerData = new MutableLiveData<>();
        WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        try {
            CheckNetwork network = new CheckNetwork();
            if (!network.isNetworkAvailable()) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                offerData.postValue(new OffersModel(context.getString(R.string.no_network_available)));
            } else {
                Call<OffersModel> offersCallback = NYServices.getNYServiceInstance(context).getOffersBasedOnBusinessId(body);
                offersCallback.enqueue(new Callback<OffersModel>() {
                    @Override
                    public void onResponse(Call<OffersModel> call, retrofit2.Response<OffersModel> response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.code() >= 200 && response.code() <= 204) {
                            if (response.body() != null) {
                                OffersServiceManager.setOffersList(response.body().getData());
                                offerData.postValue(new OffersModel(response.body().getData()));
                            }
                        } else if (response.code() == 400 || response.code() == 404) {
                            detailErrorHandler errorResponse = Utilities.getDetailErrorFromError400And404(response.errorBody());
                            if (errorResponse.getErrors().getMessage() != null) {
                                offerData.postValue(new OffersModel(errorResponse.getErrors().getMessage()));
                            }
                        } else if (response.code() == 500) {
                            offerData.postValue(new OffersModel(context.getString(R.string.Error_500)));
                        }
                    }

                    @Override
                    public void onFailure(Call<OffersModel> call, Throwable t) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        call.cancel();
                        offerData.postValue(new OffersModel(t.getMessage()));
                    }
                });

            }
        } catch (Exception e) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            offerData.postValue(new OffersModel(e.getMessage()));
        }

        return offerData;
    }


    /**
     * Results arrive only as events tagged with the offers endpoint key; OffersViewModel.onEvent
     * matches that key and reads the response as an OfferByIdResponse. With no selected place, the
     * request stays null and is passed as is.
     */
    public static void getOfferById(Context context, int offerId) {

        OfferRequest request = null;
        Place userSelectedPlace = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
        String orderType = OrderSettingServiceManager.getOrderType();
        // The order time always comes from the pickup time, whatever orderType holds.
        String orderTime = OrderSettingServiceManager.getPickUpOrderTime().getValue();

        if (userSelectedPlace != null) {
            // A null or empty time is sent as null rather than as an empty string.
            if (!TextUtils.isEmpty(orderTime)) {
                request = new OfferRequest(orderTime, userSelectedPlace.getId(), orderType);
            } else {
                request = new OfferRequest(null, userSelectedPlace.getId(), orderType);
            }
        }


        WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        try {
            CheckNetwork network = new CheckNetwork();
            if (!network.isNetworkAvailable()) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The no-network event carries the same endpoint key as the result event, so one
                // key identifies every outcome of this call.
                NetworkFailureEvent networkFailureEvent = new NetworkFailureEvent("https://api.shop.example/consumer/v2/offers/");
                eventBus.post(networkFailureEvent);

            } else {
                NYServices.getNYServiceInstance(context).getOfferById(offerId, request).enqueue(new Callback<OfferByIdResponse>() {
                    @Override
                    public void onResponse(Call<OfferByIdResponse> call, retrofit2.Response<OfferByIdResponse> response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // The raw Retrofit response is forwarded unchecked; status handling
                        // happens in the subscriber.
                        ApiResultEvent apiResultEvent = new ApiResultEvent(response, "https://api.shop.example/consumer/v2/offers/");
                        eventBus.post(apiResultEvent);
                    }

                    @Override
                    public void onFailure(Call<OfferByIdResponse> call, Throwable t) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        call.cancel();
                        APIFailureEvent apiFailureEvent = new APIFailureEvent("https://api.shop.example/consumer/v2/offers/");
                        eventBus.post(apiFailureEvent);
                    }
                });

            }
        } catch (Exception e) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            APIFailureEvent apiFailureEvent = new APIFailureEvent("https://api.shop.example/consumer/v2/offers/");
            eventBus.post(apiFailureEvent);
        }

    }


    /**
     * Posts results as events. No network is tagged offers_failure_network, an exception before
     * the call is tagged offers_failure, and the response and failure events use the offers
     * endpoint key, the same key the by-id call uses. Uses the static ctx for the service.
     */
    public static void deActivateOffer(Context context, int offerId) {

        WaitDialog dialog = new WaitDialog(context);
        CheckNetwork network = new CheckNetwork();
        try {
            dialog.show();
            if (!network.isNetworkAvailable()) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                NetworkFailureEvent networkFailureEvent = new NetworkFailureEvent("offers_failure_network");
                eventBus.post(networkFailureEvent);

            } else {
                NYServices.getNYServiceInstance(ctx).deactivateOffer(offerId).enqueue(new Callback<OffersActivateDeActivateResponse>() {
                    @Override
                    public void onResponse(Call<OffersActivateDeActivateResponse> call, retrofit2.Response<OffersActivateDeActivateResponse> response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ApiResultEvent apiResultEvent = new ApiResultEvent(response, "https://api.shop.example/consumer/v2/offers/");
                        eventBus.post(apiResultEvent);
                    }

                    @Override
                    public void onFailure(Call<OffersActivateDeActivateResponse> call, Throwable t) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        call.cancel();
                        APIFailureEvent apiFailureEvent = new APIFailureEvent("https://api.shop.example/consumer/v2/offers/");
                        eventBus.post(apiFailureEvent);
                    }
                });

            }
        } catch (Exception e) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            APIFailureEvent apiFailureEvent = new APIFailureEvent("offers_failure");
            eventBus.post(apiFailureEvent);
        }
    }


    /**
     * Same event flow as deActivateOffer, but the dialog is never shown, so its dismiss checks do
     * nothing, and no network is tagged network_failure.
     */
    public static void activateOffer(Context context, int offerId) {

        WaitDialog dialog = new WaitDialog(context);
        CheckNetwork network = new CheckNetwork();
        try {
            if (!network.isNetworkAvailable()) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                NetworkFailureEvent networkFailureEvent = new NetworkFailureEvent("network_failure");
                eventBus.post(networkFailureEvent);

            } else {
                NYServices.getNYServiceInstance(ctx).activateOffer(offerId).enqueue(new Callback<OffersActivateDeActivateResponse>() {
                    @Override
                    public void onResponse(Call<OffersActivateDeActivateResponse> call, retrofit2.Response<OffersActivateDeActivateResponse> response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ApiResultEvent apiResultEvent = new ApiResultEvent(response, "https://api.shop.example/consumer/v2/offers/");
                        eventBus.post(apiResultEvent);
                    }

                    @Override
                    public void onFailure(Call<OffersActivateDeActivateResponse> call, Throwable t) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        call.cancel();
                        APIFailureEvent apiFailureEvent = new APIFailureEvent("https://api.shop.example/consumer/v2/offers/");
                        eventBus.post(apiFailureEvent);
                    }
                });

            }
        } catch (Exception e) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            APIFailureEvent apiFailureEvent = new APIFailureEvent("offers_failure");
            eventBus.post(apiFailureEvent);
        }
    }

    /**
     * Builds a new list of the stored offers whose visible flag is set; returns an empty list when
     * none match and leaves offersList unchanged.
     */
    public static List<OffersObject> getOffersList() {
        List<OffersObject> onlyVisibleOffers = new ArrayList<>();
        for (OffersObject offer : offersList) {
            if (offer.getVisible())
                onlyVisibleOffers.add(offer);
        }
        return onlyVisibleOffers;
    }

    /**
     * Two sorts in a row. Collections.sort is stable, so the second sort by points cost descending
     * keeps the autoRedeem-descending order among offers of equal cost. For example, costs 20,
     * missing, 50 become 50, 20, missing.
     */
    public static List<OffersObject> getSortedEligibleOffersList() {
        List<OffersObject> eligibleOffers = new ArrayList<>();
        for (OffersObject offer : offersList) {
            if (offer.getEligible())
                eligibleOffers.add(offer);
        }
        // With the config flag off, eligible offers keep the order the server sent.
        if (OfferConfig.sortOffer) {
            Collections.sort(eligibleOffers, new Comparator<OffersObject>() {
                @Override
                public int compare(OffersObject one, OffersObject other) {
                    return other.getAutoRedeem().compareTo(one.getAutoRedeem());
                }
            });
            Collections.sort(eligibleOffers, new Comparator<OffersObject>() {
                @Override
                public int compare(OffersObject one, OffersObject other) {

                    // An offer without details or without a points cost counts as having no cost
                    // and sorts after all costed offers.
                    boolean oneHasCost = one.getOfferDetails() != null && one.getOfferDetails().getPointsCost() != null;
                    boolean otherHasCost = other.getOfferDetails() != null && other.getOfferDetails().getPointsCost() != null;
                    if (oneHasCost && otherHasCost) {
                        // Arguments are swapped, so larger costs come first.
                        return other.getOfferDetails().getPointsCost().compareTo(one.getOfferDetails().getPointsCost());
                    } else if (oneHasCost) return -1;
                    else if (otherHasCost) return 1;
                    else return 0;
                }
            });
        }
        return eligibleOffers;
    }


    public static List<OffersObject> getSortedNotEligibleOffersList() {
        List<OffersObject> notEligibleOffers = new ArrayList<>();
        for (OffersObject offer : offersList) {
            if (!offer.getEligible())
                notEligibleOffers.add(offer);
        }
        // A single sort by cost with no autoRedeem pass, so offers of equal cost keep server
        // order; costs 30, missing, 10 become 10, 30, missing.
        if (OfferConfig.sortOffer) {
            Collections.sort(notEligibleOffers, new Comparator<OffersObject>() {
                @Override
                public int compare(OffersObject one, OffersObject other) {
                    // Ascending, the reverse of the eligible list. Offers with a missing cost
                    // again go last.
                    boolean oneHasCost = one.getOfferDetails() != null && one.getOfferDetails().getPointsCost() != null;
                    boolean otherHasCost = other.getOfferDetails() != null && other.getOfferDetails().getPointsCost() != null;
                    if (oneHasCost && otherHasCost) {
                        return one.getOfferDetails().getPointsCost().compareTo(other.getOfferDetails().getPointsCost());
                    } else if (oneHasCost) return -1;
                    else if (otherHasCost) return 1;
                    else return 0;
                }
            });
        }
        return notEligibleOffers;
    }

    /**
     * Stores the given list reference itself; postValue lets this run on a network callback
     * thread, and observers receive the list later on the main thread.
     */
    public static void setOffersList(List<OffersObject> offerList) {
        offersList = offerList;
        offersListLiveData.postValue(offerList);

    }

    /**
     * One static LiveData shared by every caller.
     */
    public static MutableLiveData<List<OffersObject>> getOffersListLiveData() {
        return offersListLiveData;
    }
}
