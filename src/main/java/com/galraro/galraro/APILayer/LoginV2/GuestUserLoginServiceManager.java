/*
 * Starts an anonymous session request and reports its outcome over the default EventBus instead of
 * returning it. Success posts an ApiResultEvent carrying the response body. No network, error
 * statuses, transport failures and exceptions each post an APIError with its own Endpoints code.
 * Every event is tagged with the same sessions endpoint string, which subscribers such as
 * GuestUserLoginViewModel compare to pick out their results. The optional wait dialog is dismissed
 * before each event is posted.
 */
package com.galraro.galraro.APILayer.LoginV2;

import android.content.Context;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.APIError;
import com.galraro.galraro.APILayer.AnonymousSession.AnonymousLoginResponse;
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

public class GuestUserLoginServiceManager {

    static Context ctx;
    /**
     * Shared default bus; events go to whatever subscribers are registered at the time of posting.
     */
    static EventBus eventBus = EventBus.getDefault();
    private static GuestUserLoginServiceManager guestUserLoginServiceManager = null;

    /**
     * Lazy singleton; the first context passed sets ctx, and later ones do not replace it through
     * this method.
     */
    public static GuestUserLoginServiceManager getGuestUserLoginServiceManager(Context c) {
        if (guestUserLoginServiceManager == null) {
            guestUserLoginServiceManager = new GuestUserLoginServiceManager(c);
        }
        return guestUserLoginServiceManager;
    }

    public GuestUserLoginServiceManager(Context c) {
        ctx = c;
    }


    public void createAnonymousSession(Context context, Boolean showDialog) {
        final WaitDialog waitDialog = new WaitDialog(context);
        // When showDialog is false the dialog is built but never shown, and the later dismiss
        // calls still run on it.
        if (showDialog)
            waitDialog.show();

        try {
            //Check if network is available here
            CheckNetwork cn = new CheckNetwork();
            // No request is made offline; an API_NO_NETWORK_ERROR is posted at once, synchronously
            // on the caller's thread.
            if (!cn.isNetworkAvailable()) {
                waitDialog.dismiss();
                APIError apiError = new APIError(Endpoints.API_NO_NETWORK_ERROR, context.getString(R.string.no_network_available), 
                        "https://api.payments.example/consumer/v2/sessions");
                 eventBus.post(apiError);
            } else {
                Call<AnonymousLoginResponse> anonymous_session = NYServices.getNYServiceInstance(ctx).CreateAnonymousSession();
                anonymous_session.enqueue(new Callback<AnonymousLoginResponse>() {
                    @Override
                    public void onResponse(Call<AnonymousLoginResponse> call, Response<AnonymousLoginResponse> response) {
                        waitDialog.dismiss();
                        if (response.code() >= 200 && response.code() <= 299) {
                            // A 2xx with an empty body posts nothing, so neither success nor
                            // failure reaches subscribers.
                            if (response.body() != null) {
                                ApiResultEvent apiResultEvent = new ApiResultEvent(response.body(),
                                 "https://api.payments.example/consumer/v2/sessions");
                                eventBus.post(apiResultEvent);
                            }
                        } else if (response.code() >= 400 && response.code() <= 499) {
                            // A 4xx uses the parsed detail message when the error body parses, and
                            // otherwise the HTTP reason phrase from response.message().
                            detailErrorHandler apiError = Utilities.getDetailErrorFromAPIError(response.errorBody());
                            if (apiError != null) {
                                APIError apiError1 = new APIError(Endpoints.API_ERROR_400, apiError.getDetailErrorMessage(), "https://api.payments.example/consumer/v2/sessions");
                                  eventBus.post(apiError1);
                            } else {
                                APIError apiError1 = new APIError(Endpoints.API_ERROR_400, response.message(), "https://api.payments.example/consumer/v2/sessions");
                                eventBus.post(apiError1);
                            }
                        } else if (response.code() >= 500 && response.code() <= 599) {
                            // A 5xx falls back to the Error_500 string, rather than the reason
                            // phrase, when the body cannot be parsed.
                            detailErrorHandler apiError = Utilities.getDetailErrorFromAPIError(response.errorBody());
                            if (apiError != null) {
                                APIError apiError1 = new APIError(Endpoints.API_ERROR_500, apiError.getDetailErrorMessage(), "https://api.payments.example/consumer/v2/sessions");
                                 eventBus.post(apiError1);
                            } else {
                                APIError apiError1 = new APIError(Endpoints.API_ERROR_500, context.getString(R.string.Error_500), "https://api.payments.example/consumer/v2/sessions");
                                 eventBus.post(apiError1);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AnonymousLoginResponse> call, Throwable t) {
                        waitDialog.dismiss();
                        call.cancel();
                        // Transport-level failures, such as a timeout or an unreachable host,
                        // carry the throwable's message under API_FAILURE_ERROR.
                        APIError apiError = new APIError(Endpoints.API_FAILURE_ERROR, t.getMessage(), "https://api.payments.example/consumer/v2/sessions");
                        eventBus.post(apiError);
                    }
                });
            }
        } catch (Exception error) {
            waitDialog.dismiss();
            // Covers exceptions raised while checking the network or while building and enqueuing
            // the call.
            APIError apiError = new APIError(Endpoints.API_EXCEPTION_ERROR, error.getMessage(), "https://api.payments.example/consumer/v2/sessions");
            eventBus.post(apiError);
        }
    }
}
