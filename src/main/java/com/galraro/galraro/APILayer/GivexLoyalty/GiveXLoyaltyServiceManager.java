/*
 * Sends a loyalty-account request through Retrofit and reports the outcome through LiveData while
 * a wait dialog is shown. The service instance and the error strings come from a static Context,
 * which the constructor and getGivexServiceManager set. That static Context must therefore be set
 * before addExternalLoyaltyAccount runs; the Context passed to that method is used only for the
 * dialog. Each outcome becomes a CommonResponseModel holding either a status code or a message.
 */
package com.galraro.galraro.APILayer.GivexLoyalty;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.Pojo.CommonResponseModel;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.WaitDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiveXLoyaltyServiceManager {
    private static GiveXLoyaltyServiceManager giveXLoyaltyServiceInstance;
    /**
     * Shared by every caller, and each call to the constructor overwrites it.
     */
    static Context ctx;

    /**
     * Builds the instance only on the first call; later calls return that same instance and leave
     * ctx unchanged.
     */
    public static GiveXLoyaltyServiceManager getGivexServiceManager(Context ctx) {
        if (giveXLoyaltyServiceInstance == null)
            giveXLoyaltyServiceInstance = new GiveXLoyaltyServiceManager(ctx);
        return giveXLoyaltyServiceInstance;
    }

    public GiveXLoyaltyServiceManager(Context ctx) {
        GiveXLoyaltyServiceManager.ctx = ctx;
    }

    /**
     * Each call returns a new LiveData. Values are delivered with postValue because they may be
     * set from Retrofit's callback thread.
     */
    public static MutableLiveData<CommonResponseModel> addExternalLoyaltyAccount(Context ctx, JsonObject jsonObject) {
        final MutableLiveData<CommonResponseModel> commonData = new MutableLiveData<>();
        WaitDialog waitDialog = new WaitDialog(ctx);
        // The dialog is shown before the network check, and each path below dismisses it if it is
        // still showing.
        waitDialog.show();
        try {
            // With no network, a message model is posted and no request is made.
            if (!new CheckNetwork().isNetworkAvailable()) {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                commonData.postValue(new CommonResponseModel(GiveXLoyaltyServiceManager.ctx.getString(R.string.no_network_available)));
            } else {
                Call<CommonResponseModel> response = NYServices.getNYServiceInstance(GiveXLoyaltyServiceManager.ctx).addExternalLoyaltyAccount(jsonObject);
                response.enqueue(new Callback<CommonResponseModel>() {
                    @Override
                    public void onResponse(@NonNull Call<CommonResponseModel> NYServices, @NonNull Response<CommonResponseModel> response) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        // A 2xx reply posts a model holding only the code, which callers treat as
                        // success. A 4xx reply posts the server message when one is present, and a
                        // 5xx reply posts a localized message. Any other code posts nothing.
                        if (response.code() >= 200 && response.code() <= 299) {
                            commonData.postValue(new CommonResponseModel(response.code()));
                        } else if (response.code() >= 400 && response.code() <= 499) {
                            // Parses the error body into the errors/jsonapi model; the message
                            // read next comes from its errors object.
                            detailErrorHandler errors = Utilities.getDetailErrorFromError400And404(response.errorBody());
                            if (errors.getErrors().getMessage() != null) {
                                commonData.postValue(new CommonResponseModel(errors.getErrors().getMessage()));
                            }
                        } else if (response.code() >= 500 && response.code() <= 599) {
                            commonData.postValue(new CommonResponseModel(GiveXLoyaltyServiceManager.ctx.getString(R.string.Error_500)));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CommonResponseModel> NYServices, @NonNull Throwable t) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        // The call is cancelled after a transport failure, and the throwable's
                        // message is posted.
                        NYServices.cancel();
                        commonData.postValue(new CommonResponseModel(t.getMessage()));
                    }
                });
            }
        } catch (Exception e) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            commonData.postValue(new CommonResponseModel(e.getMessage()));
        }
        return commonData;
    }
}
