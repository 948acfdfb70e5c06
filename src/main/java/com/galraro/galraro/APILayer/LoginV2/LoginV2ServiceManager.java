/*
 * Starts two login calls, automatic login with a saved session id and login with a Facebook access
 * token, and reports each result on the default EventBus instead of returning it. Both follow the
 * same path: an optional wait dialog, a network check, a request filled with the stored
 * coordinates and fixed source and platform values, then an asynchronous Retrofit call whose
 * callback maps the HTTP status to an ApiResultEvent or an APIError tagged with the request name.
 * The dialog is dismissed on every exit path, and subscribers tell the two flows apart by that
 * tag.
 */
package com.galraro.galraro.APILayer.LoginV2;

import android.content.Context;
import android.content.SharedPreferences;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.APIError;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.Endpoints;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.WaitDialog;
import com.galraro.galraroK.api.login.Facebook;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginV2ServiceManager {

    /**
     * Shared by all calls; listeners registered on the default bus receive every event posted
     * here.
     */
    private static EventBus eventBus = EventBus.getDefault();
    /**
     * Overwritten on each login from shared preferences; the static fields only carry the values
     * into the request.
     */
    private static String latitude;
    private static String longitude;

    static void AutoLogIn(Context ctx, String SESSION_ID, Boolean shouldShowLoader) {


        SharedPreferences userData = ctx.getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE);
        final WaitDialog loader = new WaitDialog(ctx);

        if (shouldShowLoader) {
            loader.show();
        }


        try {
            // Checked before any request is built; with no network the caller gets
            // API_NO_NETWORK_ERROR and nothing is sent.
            if (!new CheckNetwork().isNetworkAvailable()) {

                loader.dismiss();
                //No Internet Connection
                APIError apiError = new APIError(Endpoints.API_NO_NETWORK_ERROR, ctx.getString(R.string.no_network_available), "AUTO_LOGIN_REQUEST");
                eventBus.post(apiError);

            } else {


                // Missing preferences give "0", so a device with no saved location logs in with
                // coordinates "0".
                longitude = userData.getString("longitude", "0");

                latitude = userData.getString("latitude", "0");


                LoginV2Request loginV2Request = new LoginV2Request();

                // The fixed source and platform id match the values AnonymousSessionInterceptor
                // adds to request bodies.
                loginV2Request.loginV2AutoRequest(latitude, longitude, "sample_merchant", 2, SESSION_ID);

                Call<LoginV2Response> autoResponseCall =
                        NYServices.getNYServiceInstance(ctx).AutoLoginV2(loginV2Request);


                // enqueue returns at once and the result arrives later in a callback, so AutoLogIn
                // itself never reports success.
                autoResponseCall.enqueue(new Callback<LoginV2Response>() {
                    @Override
                    public void onResponse(Call<LoginV2Response> call, Response<LoginV2Response> response) {
                        loader.dismiss();

                        // Status codes are sorted into ranges: 2xx is success, 4xx and 5xx are
                        // errors. Any other code, such as 304, posts nothing, and the caller then
                        // receives no event.
                        if (response.code() >= 200 && response.code() <= 299) {

                            // A 2xx with no body, such as a 204, also posts nothing.
                            if (response.body() != null) {

                                ApiResultEvent apiResultEvent = new ApiResultEvent
                                        (response.body(), "AUTO_LOGIN_REQUEST");

                                eventBus.post(apiResultEvent);

                            }

                        } else if (response.code() >= 400 && response.code() <= 499) {

                            //On 4xx, report the detail message from the error body, if any.

                            detailErrorHandler detailErrorHandler = Utilities.getDetailErrorFromAPIError(response.errorBody());

                            // A 4xx whose error body has no detail falls back to the generic
                            // message, like the 5xx branch below.
                            if (detailErrorHandler != null) {

                                APIError apiError = new APIError(Endpoints.API_ERROR_400, detailErrorHandler.getDetailErrorMessage(), "AUTO_LOGIN_REQUEST");
                                eventBus.post(apiError);

                            } else {
                                APIError apiError = new APIError(Endpoints.API_ERROR_400, ctx.getString(R.string.Error_500), "AUTO_LOGIN_REQUEST");
                                eventBus.post(apiError);
                            }


                        } else if (response.code() >= 500 && response.code() <= 599) {

                            //On 5xx, report the detail message, or a generic one if none.

                            detailErrorHandler detailErrorHandler = Utilities.getDetailErrorFromAPIError(response.errorBody());

                            // Example: a 503 whose error body gives no detail posts API_ERROR_500
                            // with the Error_500 string.
                            if (detailErrorHandler != null) {

                                APIError apiError = new APIError(Endpoints.API_ERROR_500, detailErrorHandler.getDetailErrorMessage(), "AUTO_LOGIN_REQUEST");
                                eventBus.post(apiError);

                            } else {

                                APIError apiError = new APIError(Endpoints.API_ERROR_500, ctx.getString(R.string.Error_500), "AUTO_LOGIN_REQUEST");
                                eventBus.post(apiError);

                            }

                        }


                    }

                    @Override
                    public void onFailure(Call<LoginV2Response> call, Throwable t) {
                        loader.dismiss();
                        // Reached when no usable HTTP response arrived; the message from t may be
                        // null.
                        call.cancel();
                        APIError apiError = new APIError(Endpoints.API_FAILURE_ERROR, t.getMessage(), "AUTO_LOGIN_REQUEST");
                        eventBus.post(apiError);

                    }
                });

            }
        } catch (Exception ex) {

            // Only exceptions thrown before enqueue returns land here; errors inside the callbacks
            // are not caught by this block.
            loader.dismiss();

            APIError apiError = new APIError(Endpoints.API_EXCEPTION_ERROR, ex.getMessage(), "AUTO_LOGIN_REQUEST");
            eventBus.post(apiError);
        }

    }

    /**
     * Sends the Facebook login and reports the outcome on the default EventBus tagged
     * "LOGIN_WITH_FB_REQUEST", the same way AutoLogIn reports its own.
     */
    static void LoginWithFacebook(Context ctx, String accessToken, String deviceToken, Boolean shouldShowLoader) {
        // Used as the tag on every event this method posts, so subscribers match it instead of
        // AUTO_LOGIN_REQUEST.
        final String endPoint = LoginV2Interface.LOGIN_WITH_FB_REQUEST;
        SharedPreferences userData = ctx.getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE);
        final WaitDialog loader = new WaitDialog(ctx);
        if (shouldShowLoader) {
            loader.show();
        }
        try {
            if (!new CheckNetwork().isNetworkAvailable()) {
                loader.dismiss();
                eventBus.post(new APIError(Endpoints.API_NO_NETWORK_ERROR, ctx.getString(R.string.no_network_available), endPoint));
                // Returns early, so no request is built when offline; the other exits happen in
                // the callback or the catch.
                return;
            }
            longitude = userData.getString("longitude", "0");
            latitude = userData.getString("latitude", "0");
            // Only the coordinates, source, device token, platform id, request type and Facebook
            // token are given; every other argument is null.
            LoginV2Request loginV2Request = new LoginV2Request(null, null, latitude, longitude, null, "sample_merchant",
                    deviceToken, 2, LoginV2Interface.LOGIN_WITH_FB_REQUEST_TYPE, new Facebook(accessToken), null, null);

            NYServices.getNYServiceInstance(ctx).LoginWithFacebookV2(loginV2Request).enqueue(new Callback<LoginV2Response>() {
                @Override
                public void onResponse(Call<LoginV2Response> call, Response<LoginV2Response> response) {
                    loader.dismiss();
                    if (response.code() >= 200 && response.code() <= 299) {
                        if (response.body() != null) {
                            eventBus.post(new ApiResultEvent(response.body(), endPoint));
                        }
                    } else if (response.code() >= 400 && response.code() <= 599) {
                        // As in AutoLogIn: a 4xx or 5xx without detail falls back to the generic
                        // message.
                        detailErrorHandler detailErrorHandler = Utilities.getDetailErrorFromAPIError(response.errorBody());
                        // Picks the error type for both ranges in one branch: 404 gives
                        // API_ERROR_400, and 500 to 599 give API_ERROR_500.
                        boolean serverError = response.code() >= 500;
                        if (detailErrorHandler != null) {
                            eventBus.post(new APIError(serverError ? Endpoints.API_ERROR_500 : Endpoints.API_ERROR_400, detailErrorHandler.getDetailErrorMessage(), endPoint));
                        } else {
                            eventBus.post(new APIError(serverError ? Endpoints.API_ERROR_500 : Endpoints.API_ERROR_400, ctx.getString(R.string.Error_500), endPoint));
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginV2Response> call, Throwable t) {
                    loader.dismiss();
                    call.cancel();
                    eventBus.post(new APIError(Endpoints.API_FAILURE_ERROR, t.getMessage(), endPoint));
                }
            });
        } catch (Exception ex) {
            loader.dismiss();
            eventBus.post(new APIError(Endpoints.API_EXCEPTION_ERROR, ex.getMessage(), endPoint));
        }
    }
}
