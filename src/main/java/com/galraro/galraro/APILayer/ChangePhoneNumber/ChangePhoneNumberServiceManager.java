/*
 * Sends a phone-number update and reports the result on the default EventBus instead of returning
 * it, with a wait dialog covering the call. Being offline posts a NetworkFailureEvent tagged
 * "network_failure". Any HTTP reply posts an ApiResultEvent carrying the raw Retrofit response and
 * an endpoint string. A transport error or a thrown exception posts an APIFailureEvent with a
 * failure tag string. Subscribers tell these apart only by their tag strings, so the strings here
 * must match the ones the view model compares against.
 */
package com.galraro.galraro.APILayer.ChangePhoneNumber;

import android.content.Context;

import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.Pojo.CommonResponseModel;
import com.galraro.galraro.utils.WaitDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePhoneNumberServiceManager {
    /**
     * The same default bus the view model registers on, so posts here reach it.
     */
    static EventBus eventBus = EventBus.getDefault();
    private static ChangePhoneNumberServiceManager changePhoneNumberServiceManagerInstance;
    private Context ctx;

    public ChangePhoneNumberServiceManager(Context context) {
        ctx = context;
    }

    /**
     * Creates the instance on first use only; later calls get it back and their context is
     * ignored.
     */
    public static ChangePhoneNumberServiceManager ChangePhoneNumberServiceManagerInstance(Context context) {
        if (changePhoneNumberServiceManagerInstance == null)
            changePhoneNumberServiceManagerInstance = new ChangePhoneNumberServiceManager(context);
        return changePhoneNumberServiceManagerInstance;
    }


    /**
     * The context argument, not the stored ctx, builds the dialog and looks up the service.
     */
    public void changePhoneNumberServiceCall(Context context, ChangePhoneNumberPOJO editAccountPOJO) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        try {
            CheckNetwork network = new CheckNetwork();
            if (!network.isNetworkAvailable()) {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                NetworkFailureEvent networkFailureEvent = new NetworkFailureEvent("network_failure");
                eventBus.post(networkFailureEvent);
            } else {
                NYServices.getNYServiceInstance(context).updatePhoneNumber(editAccountPOJO.getChangePhoneNumberJSon()).enqueue(new Callback<CommonResponseModel>() {
                    @Override
                    public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        // Every status code, success or error, goes out as an ApiResultEvent;
                        // interpreting the code is left to the subscriber.
                        ApiResultEvent apiResultEvent = new ApiResultEvent(response, "https://api.vendor.example/consumer/v2/registration/phone");
                        eventBus.post(apiResultEvent);
                    }

                    @Override
                    public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        call.cancel();
                        // Uses the same tag as the catch block below, so subscribers cannot tell a
                        // transport failure from a setup exception.
                        APIFailureEvent apiFailureEvent = new APIFailureEvent("https://api.vendor.example/change_phone_number_failed");
                        eventBus.post(apiFailureEvent);
                    }
                });
            }

        } catch (Exception e) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            e.printStackTrace();
            APIFailureEvent apiFailureEvent = new APIFailureEvent("https://api.vendor.example/change_phone_number_failed");
            eventBus.post(apiFailureEvent);
        }
    }
}
