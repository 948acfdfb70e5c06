/*
 * Sends an SMS verification token over Retrofit and reports the outcome on the default EventBus
 * under the key SMS_CONFIRMATION_REQUEST. The token is wrapped in a SmsVerifyV2Request. Success
 * posts an ApiResultEvent with the response body; 4xx, 5xx, transport failure, no network and
 * thrown exceptions each post an APIError with its own code. An optional wait dialog is dismissed
 * on every path, and a lazily created shared instance keeps the context that builds the service.
 */
package com.galraro.galraro.APILayer.SmsVerification;

import android.content.Context;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.APIError;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.LoginV2.LoginV2Response;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.Endpoints;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.utils.WaitDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsVerificationV2ServiceManager {

    /**
     * Static, even though the constructor assigns it through this.ctx, so each new instance
     * replaces it for all.
     */
    static Context ctx;
    static EventBus eventBus = EventBus.getDefault();

    private static SmsVerificationV2ServiceManager smsVerificationV2ServiceManager = null;


    /**
     * The first caller's context is kept; later arguments are ignored once the instance exists.
     */
    public static SmsVerificationV2ServiceManager getSmsVerificationV2ServiceManager(Context appCtx) {
        if (smsVerificationV2ServiceManager == null) {
            smsVerificationV2ServiceManager = new SmsVerificationV2ServiceManager(appCtx);
        }
        return smsVerificationV2ServiceManager;
    }

    public SmsVerificationV2ServiceManager(Context appCtx) {

        this.ctx = appCtx;
    }

    public void verifySMSV2(Context context, String token , Boolean showDialog) {
        // Must match the literal filtered on in SmsVerificationV2ViewModel.
        final String END_POINT = "SMS_CONFIRMATION_REQUEST";
        final WaitDialog waitDialog = new WaitDialog(context);
        if(showDialog){
            waitDialog.show();
        }


        try {
            if (new CheckNetwork().isNetworkAvailable()) {
                SmsVerifyV2Request smsVerifyV2Request = new SmsVerifyV2Request(token);
                // Builds the service from the stored static context, while the dialog and string
                // resources use this call's context.
                NYServices.getNYServiceInstance(ctx).verifySMSV2(smsVerifyV2Request).enqueue(new Callback<LoginV2Response>() {
                    @Override
                    public void onResponse(Call<LoginV2Response> call, Response<LoginV2Response> response) {
                        waitDialog.dismiss();
                        // Unlike registration, a 2xx posts even when the body is null, so
                        // subscribers must not assume a body. A status outside the three handled
                        // ranges, for example 304, posts nothing.
                        if (response.code() >= 200 && response.code() <= 299) {
                            ApiResultEvent apiResultEvent = new ApiResultEvent(response.body(), END_POINT);
                            eventBus.post(apiResultEvent);
                        } else if (response.code() >= 400 && response.code() <= 499) {
                            // A 4xx without a parsable detail message falls back to a generic
                            // message, like 5xx.
                            detailErrorHandler error = Utilities.getDetailErrorFromAPIError(response.errorBody());
                            if (error != null) {
                                APIError apiError = new APIError(Endpoints.API_ERROR_400, error.getDetailErrorMessage(), END_POINT );
                                eventBus.post(apiError);
                            }else {
                                // The code stays API_ERROR_400 here even though the text is the
                                // same resource the 5xx branch uses.
                                APIError apiError = new APIError(Endpoints.API_ERROR_400, context.getString(R.string.Error_500), END_POINT );
                                eventBus.post(apiError);
                            }
                        } else if (response.code() >= 500 && response.code() <= 599) {
                            detailErrorHandler error = Utilities.getDetailErrorFromAPIError(response.errorBody());
                            if (error != null) {
                                APIError apiError = new APIError(Endpoints.API_ERROR_500, error.getDetailErrorMessage(), END_POINT );
                                eventBus.post(apiError);
                            }else {
                                APIError apiError = new APIError(Endpoints.API_ERROR_500, context.getString(R.string.Error_500), END_POINT );
                                eventBus.post(apiError);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginV2Response> call, Throwable t) {
                        waitDialog.dismiss();
                        call.cancel();

                        // t.getMessage() can be null, in which case the event carries no text.
                        APIError apiError = new APIError(Endpoints.API_FAILURE_ERROR, t.getMessage(), END_POINT );
                        eventBus.post(apiError);
                    }
                });
            } else {
                // No request was sent, so no callback will close the dialog.
                waitDialog.dismiss();
                String errorMsg = context.getString(R.string.no_network_available);
                APIError apiError = new APIError(Endpoints.API_NO_NETWORK_ERROR, errorMsg, END_POINT );
                eventBus.post(apiError);
            }
        } catch (Exception e) {
            // An exception while building or enqueueing the request becomes an API_EXCEPTION_ERROR
            // event.
            waitDialog.dismiss();
            APIError exceptionError = new APIError(Endpoints.API_EXCEPTION_ERROR, e.getMessage(), END_POINT );
            eventBus.post(exceptionError);
        }


    }
}
