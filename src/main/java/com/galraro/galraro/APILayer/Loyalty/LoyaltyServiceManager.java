/*
 * Runs the loyalty GET requests and turns every outcome into a LoyaltyModelData, which it posts on
 * a fresh SingleLiveEvent for the caller to observe. Each call shows a WaitDialog first. The
 * dialog is dismissed on every path before anything is posted: no network, an HTTP response, a
 * transport failure, or an exception thrown while starting the request. The returned event starts
 * empty and is filled later, so callers must observe it rather than read it at once. A lazily
 * created instance also keeps the last loyalty model in a static field.
 */
package com.galraro.galraro.APILayer.Loyalty;

import android.content.Context;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.utils.WaitDialog;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyServiceManager {

    /**
     * Created on the first call to getLoyaltyServiceInstance and reused after that. The context
     * argument plays no part in building it.
     */
    private static LoyaltyServiceManager loyaltyServiceInstance;
    /**
     * This field is static, so a model stored through setLoyalty is seen through every instance.
     */
    private static LoyaltyModel loyalty;

    public static LoyaltyServiceManager getLoyaltyServiceInstance(Context context) {
        if (loyaltyServiceInstance == null) {
            loyaltyServiceInstance = new LoyaltyServiceManager();
        }
        return loyaltyServiceInstance;
    }

    /**
     * Returns the event before the request finishes. Its value arrives later through postValue,
     * which can be called from any thread and delivers on the main thread.
     */
    public static SingleLiveEvent<LoyaltyModelData> getLoyaltyApi(Context context) {
        SingleLiveEvent<LoyaltyModelData> loyaltyData = new SingleLiveEvent<LoyaltyModelData>();
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        try {
            // With no network, nothing is enqueued and the observer receives only the no-network
            // string as the error.
            if (!new CheckNetwork().isNetworkAvailable()) {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                loyaltyData.postValue(new LoyaltyModelData(context.getString(R.string.no_network_available)));
            } else {
                NYServices.getNYServiceInstance(context).getLoyalty().enqueue(new Callback<LoyaltyModelData>() {
                    @Override
                    public void onResponse(Call<LoyaltyModelData> call, Response<LoyaltyModelData> response) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        // Codes 200 to 204 count as success. For a 204 Retrofit gives a null body,
                        // so nothing is posted. A body without a "data" key still posts a wrapper
                        // in which both loyalty and error are null.
                        if (response.code() >= 200 && response.code() <= 204) {
                            if (response.body() != null) {
                                loyaltyData.postValue(new LoyaltyModelData(response.body().getLoyalty()));
                            }
                        } else if (response.code() == 400 || response.code() == 404) {
                            // For 400 and 404 the error body is parsed into a message, and a null
                            // message posts nothing. Any status other than those handled here,
                            // such as 401 or 503, leaves the event unset.
                            detailErrorHandler error = Utilities.getDetailErrorFromError400And404(response.errorBody());
                            if (error.getErrors().getMessage() != null) {
                                loyaltyData.postValue((new LoyaltyModelData(error.getErrors().getMessage())));
                            }
                        } else if (response.code() == 500) {
                            loyaltyData.postValue(new LoyaltyModelData(context.getString(R.string.Error_500)));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoyaltyModelData> call, Throwable t) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        // Cancels the failed call and posts the throwable's message. That message
                        // can be null, which gives a wrapper with neither data nor error.
                        call.cancel();
                        loyaltyData.postValue(new LoyaltyModelData(t.getMessage()));

                    }
                });
            }
        } catch (Exception e) {
            // Catches exceptions thrown synchronously while checking the network or building and
            // enqueueing the call. Failures after enqueueing arrive through onFailure instead.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            e.printStackTrace();
            loyaltyData.postValue(new LoyaltyModelData(e.getMessage()));
        }
        return loyaltyData;
    }

    /**
     * Follows the same flow as getLoyaltyApi, except that the request sends businessId as the
     * business_id query parameter. Status handling, dialog dismissal and error posting match step
     * for step.
     */
    public static SingleLiveEvent<LoyaltyModelData> getLoyaltyApiBasedOnBusinessId(Context context, Integer businessId) {
        SingleLiveEvent<LoyaltyModelData> loyaltyData = new SingleLiveEvent<LoyaltyModelData>();
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        try {
            if (!new CheckNetwork().isNetworkAvailable()) {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                loyaltyData.postValue(new LoyaltyModelData(context.getString(R.string.no_network_available)));
            } else {
                NYServices.getNYServiceInstance(context).getLoyaltyBasedOnBusinessId(businessId).enqueue(new Callback<LoyaltyModelData>() {
                    @Override
                    public void onResponse(Call<LoyaltyModelData> call, Response<LoyaltyModelData> response) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        if (response.code() >= 200 && response.code() <= 204) {
                            if (response.body() != null) {
                                loyaltyData.postValue(new LoyaltyModelData(response.body().getLoyalty()));
                            }
                        } else if (response.code() == 400 || response.code() == 404) {
                            detailErrorHandler error = Utilities.getDetailErrorFromError400And404(response.errorBody());
                            if (error.getErrors().getMessage() != null) {
                                loyaltyData.postValue((new LoyaltyModelData(error.getErrors().getMessage())));
                            }
                        } else if (response.code() == 500) {
                            loyaltyData.postValue(new LoyaltyModelData(context.getString(R.string.Error_500)));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoyaltyModelData> call, Throwable t) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        call.cancel();
                        loyaltyData.postValue(new LoyaltyModelData(t.getMessage()));

                    }
                });
            }
        } catch (Exception e) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            e.printStackTrace();
            loyaltyData.postValue(new LoyaltyModelData(e.getMessage()));
        }
        return loyaltyData;
    }

    /**
     * These instance accessors work on the static model, so every instance reads and replaces the
     * same single value.
     */
    public LoyaltyModel getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(LoyaltyModel loyalty) {
        LoyaltyServiceManager.loyalty = loyalty;
    }
}
