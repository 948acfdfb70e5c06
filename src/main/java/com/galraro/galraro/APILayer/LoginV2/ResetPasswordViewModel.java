/*
 * Drives the reset-password screen: it validates the typed password and starts the reset request
 * through ResetPasswordServiceManager. Results come back over EventBus, filtered by the password
 * reset endpoint string. They are forwarded to static one-shot events, so every instance shares
 * the same success and failure channels.
 */
package com.galraro.galraro.APILayer.LoginV2;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.galraro.galraro.APILayer.APIError;
import com.galraro.galraro.APILayer.resetpassword.ResetPasswordRequest;
import com.galraro.galraro.APILayer.resetpassword.ResetPasswordResponse;
import com.galraro.galraro.APILayer.resetpassword.ResetPasswordServiceManager;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum;

import org.greenrobot.eventbus.Subscribe;

public class ResetPasswordViewModel extends SmoothViewModel {

    /**
     * Static, so a value set through one instance is seen by observers of any instance.
     */
    private static SingleLiveEvent<ResetPasswordResponse> resetSuccessEvent = new SingleLiveEvent<>();
    private static SingleLiveEvent<APIError> resetFailEvent = new SingleLiveEvent<>();

    private MutableLiveData<String> passwordObservable = new MutableLiveData<>();
    private final SingleLiveEvent<ValidationEnum> passwordEvent = new SingleLiveEvent<>();

    public ResetPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public void resetPassword(Context context,ResetPasswordRequest resetPasswordRequest) {
         // Nothing is returned; the outcome arrives later through onApiResultEvent or
         // onAPIErrorEvent.
         ResetPasswordServiceManager.Companion.resetPassword(context,resetPasswordRequest);
    }

    public static SingleLiveEvent<ResetPasswordResponse> getResetSuccessEvent() {
        return resetSuccessEvent;
    }

    public static SingleLiveEvent<APIError> getResetFailEvent() {
        return resetFailEvent;
    }

    public MutableLiveData<String> getPasswordObservable() {
        return passwordObservable;
    }

    public void validatePasswordEvent(ValidationEnum event) {
        passwordEvent.setValue(event);
    }

    /**
     * A null value in the password observable is reported as empty.
     */
    public void validatePassword() {
        String password;
        password=passwordObservable.getValue();
        // Length rule: one or two characters give INVALID and three or more give VALID; e.g. "ab"
        // is INVALID and "abc" is VALID.
        if(password == null || password.equals("")){
            validatePasswordEvent(ValidationEnum.EMPTY_VAL);
        }
        else if(password.length()<3){
            validatePasswordEvent(ValidationEnum.INVALID);
        }
        else {
            validatePasswordEvent(ValidationEnum.VALID);
        }
    }

    @Subscribe
    public void onApiResultEvent(ApiResultEvent event) {
        if (event.getEnd_point().equals("https://api.payments.example/consumer/v2/password/reset")) {
            ResetPasswordResponse response = (ResetPasswordResponse) event.getResponse();
            // postValue can be called from any thread and hands the value to the main thread; the
            // response is forwarded exactly as cast, null included.
            resetSuccessEvent.postValue(response);
        }

    }

    @Subscribe
    public void onAPIErrorEvent(APIError error) {

        if (error.getEnd_point().equals("https://api.payments.example/consumer/v2/password/reset")) {
            // setValue, unlike the success path, must run on the main thread.
            resetFailEvent.setValue(error);

        }
    }

}
