/*
 * Checks whether an email is free for registration and reports the result on the default EventBus.
 * A success posts an ApiResultEvent with the parsed body, tagged as either a Facebook or a plain
 * email check. Every error posts an APIError carrying an error code, a display message and the
 * plain check tag. The service is built from the static context stored by the constructor, while
 * the caller's context hosts the wait dialog and supplies message strings.
 */
package com.galraro.galraro.APILayer.RegistrationV2;

import android.content.Context;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.APIError;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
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

public class CheckEmailV2ServiceManager {

    /**
     * Shared instance created on the first call to getCheckEmailV2ServiceManager. Later calls
     * return it unchanged and ignore their context.
     */
    private static CheckEmailV2ServiceManager checkEmailV2ServiceManager = null;

    static EventBus eventBus = EventBus.getDefault();
    static Context ctx;

    public static CheckEmailV2ServiceManager getCheckEmailV2ServiceManager(Context applicationContext) {
        if(checkEmailV2ServiceManager == null) {
            checkEmailV2ServiceManager = new CheckEmailV2ServiceManager(applicationContext);
        }
        return checkEmailV2ServiceManager;
    }

    /**
     * Writes the class-wide static field, so the service is built with whichever context created
     * the singleton.
     */
    public CheckEmailV2ServiceManager(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * With showDialog false the dialog is still created but never shown. Each path dismisses it
     * without checking isShowing.
     */
    public void checkUserEmailV2(Context ctx, CheckEmailV2Request checkEmailV2Request, Boolean isFacebookEmail, Boolean showDialog){

        WaitDialog waitDialog = new WaitDialog(ctx);
        if(showDialog) {
            waitDialog.show();
        }

        try {

            // No request is sent without a network. Instead, an APIError with the no-network code
            // and a message from resources is posted.
            if(!new CheckNetwork().isNetworkAvailable()) {

                waitDialog.dismiss();
                APIError apiError = new APIError(Endpoints.API_NO_NETWORK_ERROR, ctx.getString(R.string.no_network_available), RegistrationV2Interface.CHECK_EMAIL_V2_REQUEST);
                eventBus.post(apiError);

            } else {

                Call<CheckEmailV2Response> checkEmailV2ResponseCall = NYServices.getNYServiceInstance(CheckEmailV2ServiceManager.ctx).checkEmailV2(checkEmailV2Request);
                checkEmailV2ResponseCall.enqueue(new Callback<CheckEmailV2Response>() {
                    @Override
                    public void onResponse(Call<CheckEmailV2Response> call, Response<CheckEmailV2Response> response) {

                        waitDialog.dismiss();

                        // Any 2xx counts as success. A null body posts nothing, and
                        // isFacebookEmail only decides which tag the result carries.
                        if (response.code() >= 200 && response.code() <= 299) {

                            if (response.body() != null) {
                                ApiResultEvent responseEvent = new ApiResultEvent(response.body(), isFacebookEmail ? RegistrationV2Interface.CHECK_FB_EMAIL_V2_REQUEST : RegistrationV2Interface.CHECK_EMAIL_V2_REQUEST);
                                eventBus.post(responseEvent);
                            }

                        } else if (response.code() >= 400 && response.code() <= 499) {

                            // The error body is parsed for a detail message that is shown to the
                            // user.
                            detailErrorHandler detailErrorHandler = Utilities.getDetailErrorFromAPIError(response.errorBody());
                            // A 4xx whose error body cannot be parsed falls back to a generic
                            // message, like 5xx.
                            if(detailErrorHandler != null) {
                                APIError apiError = new APIError(Endpoints.API_ERROR_400, detailErrorHandler.getDetailErrorMessage(), RegistrationV2Interface.CHECK_EMAIL_V2_REQUEST);
                                eventBus.post(apiError);
                            } else {
                                APIError apiError = new APIError(Endpoints.API_ERROR_400, ctx.getString(R.string.Error_500), RegistrationV2Interface.CHECK_EMAIL_V2_REQUEST);
                                eventBus.post(apiError);
                            }

                        } else if (response.code() >= 500 && response.code() <= 599) {

                            // 5xx follows the 4xx pattern but uses the 500 error code. Status
                            // codes outside 2xx, 4xx and 5xx post nothing.
                            detailErrorHandler detailErrorHandler = Utilities.getDetailErrorFromAPIError(response.errorBody());
                            if(detailErrorHandler != null) {
                                APIError apiError = new APIError(Endpoints.API_ERROR_500, detailErrorHandler.getDetailErrorMessage(), RegistrationV2Interface.CHECK_EMAIL_V2_REQUEST);
                                eventBus.post(apiError);
                            } else {
                                APIError apiError = new APIError(Endpoints.API_ERROR_500, ctx.getString(R.string.Error_500), RegistrationV2Interface.CHECK_EMAIL_V2_REQUEST);
                                eventBus.post(apiError);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckEmailV2Response> call, Throwable t) {

                        waitDialog.dismiss();
                        call.cancel();
                        // The Throwable's message becomes the display text. Every APIError here
                        // uses the plain check tag, even for a Facebook check.
                        APIError apiError = new APIError(Endpoints.API_FAILURE_ERROR, t.getMessage(), RegistrationV2Interface.CHECK_EMAIL_V2_REQUEST);
                        eventBus.post(apiError);
                    }
                });
            }


        } catch (Exception e) {

            // Exceptions thrown before the callback is registered are posted with the exception
            // code and message.
            waitDialog.dismiss();
            APIError exceptionEvent = new APIError(Endpoints.API_EXCEPTION_ERROR, e.getMessage(), RegistrationV2Interface.CHECK_EMAIL_V2_REQUEST);
            eventBus.post(exceptionEvent);
        }
    }
}
