/*
 * Sends a customer registration request over Retrofit and reports the outcome on the default
 * EventBus instead of returning it. Each result is tagged with the key REGISTER_V2_REQUEST. It
 * goes out either as an ApiResultEvent carrying the LoginV2Response body, or as an APIError whose
 * code marks the case: HTTP 4xx, HTTP 5xx, transport failure, no network or a thrown exception. A
 * wait dialog, shown at the start only when asked, is dismissed on every path. A lazily created
 * shared instance keeps its context in a static field, which is used to build the service.
 */
package com.galraro.galraro.APILayer.RegistrationV2;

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

public class RegistrationV2ServiceManager {

    static EventBus eventBus = EventBus.getDefault();
    /**
     * Set by every constructor call and used only to obtain the NYServices instance; dialogs and
     * string resources use the context passed to each request instead.
     */
    static Context ctx;


    private static RegistrationV2ServiceManager registrationV2ServiceManager = null;


    /**
     * Creates the instance only on the first call, so that call's context is the one kept; later
     * arguments are ignored.
     */
    public static RegistrationV2ServiceManager getRegistrationV2ServiceManager(Context appCtx) {
        if (registrationV2ServiceManager == null) {
            registrationV2ServiceManager = new RegistrationV2ServiceManager(appCtx);
        }
        return registrationV2ServiceManager;
    }



    public RegistrationV2ServiceManager(Context context){

        ctx = context;

    }

    /**
     * Returns at once; the outcome arrives later as a single event tagged REGISTER_V2_REQUEST,
     * apart from the response cases noted below that post nothing.
     */
    public void registerV2Customer(Context context, RegistrationV2Request registrationV2Request , Boolean showDialog ) {
        // Subscribers match on this exact string, so it must stay equal to the literal checked in
        // RegistrationV2ViewModel.
        final String END_POINT = "REGISTER_V2_REQUEST";

        final WaitDialog waitDialog = new WaitDialog(context);
        if(showDialog){
            waitDialog.show();
        }


        try {
            if (new CheckNetwork().isNetworkAvailable()) {
                // Retrofit runs the request in the background and, on Android, invokes these
                // callbacks on the main thread, so subscribers receive the events there.
                NYServices.getNYServiceInstance(ctx).registerV2Customer(registrationV2Request).enqueue(new Callback<LoginV2Response>() {
                    @Override
                    public void onResponse(Call<LoginV2Response> call, Response<LoginV2Response> response) {
                        waitDialog.dismiss();
                        // Status codes are sorted by range: 201 counts as success and 404 goes to
                        // the 4xx branch. A code outside 200-299, 400-499 and 500-599, such as
                        // 302, posts nothing, and the dialog has already been dismissed.
                        if (response.code() >= 200 && response.code() <= 299) {
                            // A success with a null body posts no event at all.
                            if(response.body()!=null){
                               ApiResultEvent apiResultEvent = new ApiResultEvent(response.body(),END_POINT);
                               eventBus.post(apiResultEvent);

                            }
                        } else if (response.code() >= 400 && response.code() <= 499) {
                            // A 4xx whose error body yields no detail falls back to the HTTP
                            // status message, while the 5xx branch below uses a generic message.
                            detailErrorHandler response_Error = Utilities.getDetailErrorFromAPIError(response.errorBody());
                            if (response_Error != null) {
                                // Both 4xx outcomes carry Endpoints.API_ERROR_400, so subscribers
                                // see the same code whether or not a detail message was parsed.
                                APIError registerV2Error = new APIError(Endpoints.API_ERROR_400, response_Error.getDetailErrorMessage() , END_POINT);
                                eventBus.post(registerV2Error);

                            } else {
                                APIError registerV2Error = new APIError(Endpoints.API_ERROR_400, response.message() , END_POINT);
                                eventBus.post(registerV2Error);
                            }

                        } else if (response.code() >= 500 && response.code() <= 599) {
                            detailErrorHandler response_Error = Utilities.getDetailErrorFromAPIError(response.errorBody());
                            if (response_Error != null) {
                                APIError registerV2Error = new APIError(Endpoints.API_ERROR_500, response_Error.getDetailErrorMessage() , END_POINT );
                                eventBus.post(registerV2Error);
                            }else {
                                // Generic text from resources, resolved with the context passed to
                                // this request.
                                APIError registerV2Error = new APIError(Endpoints.API_ERROR_500, context.getString(R.string.Error_500) , END_POINT );
                                eventBus.post(registerV2Error);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginV2Response> call, Throwable t) {
                        waitDialog.dismiss();
                        call.cancel();

                        // t.getMessage() can be null, so the error may carry no text in this case.
                        APIError registerV2Error = new APIError(Endpoints.API_FAILURE_ERROR, t.getMessage() , END_POINT );
                        eventBus.post(registerV2Error);

                    }
                });
            } else {
                // No request was sent, so no callback will run to close the dialog; it is
                // dismissed here.
                waitDialog.dismiss();
                String errorMsg = context.getString(R.string.no_network_available);
                APIError registerV2Error = new APIError(Endpoints.API_NO_NETWORK_ERROR, errorMsg , END_POINT );
                eventBus.post(registerV2Error);
            }
        } catch (Exception e) {
            // An exception raised while checking the network or building and enqueueing the call
            // becomes an API_EXCEPTION_ERROR event rather than being propagated.
            waitDialog.dismiss();
            APIError exceptionError = new APIError(Endpoints.API_EXCEPTION_ERROR, e.getMessage() , END_POINT );
            eventBus.post(exceptionError);
        }



    }





}
