/*
 * Bridges the anonymous session flow to the UI: it asks the service manager to start a session,
 * then turns bus events tagged with the sessions endpoint into one-shot success and failure
 * events. On success it stores the session id in private shared preferences before notifying
 * observers.
 */
package com.galraro.galraro.APILayer.LoginV2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.galraro.galraro.APILayer.APIError;
import com.galraro.galraro.APILayer.AnonymousSession.AnonymousLoginResponse;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;

import org.greenrobot.eventbus.Subscribe;

public class GuestUserLoginViewModel extends SmoothViewModel {

     private final SingleLiveEvent<AnonymousLoginResponse>guestLoginSuccessEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<APIError> guestLoginFailEvent = new SingleLiveEvent<>();

    public GuestUserLoginViewModel(@NonNull Application application) {
        super(application);
    }
    public void createAnonymousSession(Context context, Boolean showDialog) {
        GuestUserLoginServiceManager.getGuestUserLoginServiceManager(getApplication()).createAnonymousSession(context, showDialog);
    }

    public SingleLiveEvent<AnonymousLoginResponse> getGuestLoginSuccessEvent() {
        return guestLoginSuccessEvent;
    }

    public SingleLiveEvent<APIError> getGuestLoginFailEvent() {
        return guestLoginFailEvent;
    }

    @Subscribe
    public void onApiResultEvent(ApiResultEvent event) {
        if (event.getEnd_point().equals("https://api.payments.example/consumer/v2/sessions")) {
            AnonymousLoginResponse response = (AnonymousLoginResponse) event.getResponse();
            if (response != null) {
                SharedPreferences sharedpreferences =getApplication().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("session_id", response.getSessionId());
                // apply writes to disk asynchronously, but the in-memory preferences already hold
                // the id when the success event is set.
                editor.apply();

                guestLoginSuccessEvent.setValue(response);
            }
        }
    }

    @Subscribe
    public void onAPIErrorEvent(APIError error) {
        if (error.getEnd_point().equals("https://api.payments.example/consumer/v2/sessions")) {
            guestLoginFailEvent.setValue(error);
        }
    }
}
