/*
 * Backs the email entry step: it validates the typed email locally, asks
 * CheckEmailV2ServiceManager whether the email is free, and turns the EventBus results into
 * one-off events. Its subscriber methods match events by the request tags from
 * RegistrationV2Interface. An available email goes to registerEvent, a taken one goes to
 * logInEvent or fbLogInEvent, and check errors go to checkEmailFailEvent. The screen reads each
 * outcome by observing the matching getter.
 */
package com.galraro.galraro.APILayer.RegistrationV2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.galraro.galraro.APILayer.APIError;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum;

import org.greenrobot.eventbus.Subscribe;

public class CheckEmailV2ViewModel extends SmoothViewModel {

    private SingleLiveEvent<ValidationEnum> emailEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<CheckEmailV2Response> fbLogInEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<CheckEmailV2Response> logInEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<CheckEmailV2Response> registerEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<APIError> checkEmailFailEvent = new SingleLiveEvent<>();
    /**
     * Holds the email text that validateEmail reads.
     */
    private MutableLiveData<String> emailObservable = new MutableLiveData<>();

    public CheckEmailV2ViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * ctx is passed to the getter as well as to the call, but the manager keeps only the first
     * context ever given to the getter.
     */
    public void checkUserEmailV2(Context ctx, CheckEmailV2Request checkEmailV2Request, Boolean isFacebookEmail, Boolean showDialog){

        CheckEmailV2ServiceManager.getCheckEmailV2ServiceManager(ctx).checkUserEmailV2(ctx, checkEmailV2Request, isFacebookEmail, showDialog);
    }

    public SingleLiveEvent<ValidationEnum> getValidateEmailEvent() {
        return emailEvent;
    }

    public void validateEmailEvent(ValidationEnum emailEvent) {
        this.emailEvent.setValue(emailEvent);
    }

    public SingleLiveEvent<CheckEmailV2Response> getFbLogInEvent() {
        return fbLogInEvent;
    }

    public SingleLiveEvent<CheckEmailV2Response> getLogInEvent() {
        return logInEvent;
    }

    public SingleLiveEvent<CheckEmailV2Response> getRegisterEvent() {
        return registerEvent;
    }

    public SingleLiveEvent<APIError> getCheckEmailFailEvent() {
        return checkEmailFailEvent;
    }

    public MutableLiveData<String> getEmailObservable() {
        return emailObservable;
    }

    /**
     * Checks in order: null or empty gives EMPTY_VAL, a format rejected by Utilities.isEmailValid
     * gives INVALID, and anything else gives VALID. A string of spaces is not empty, so it reaches
     * the format check.
     */
    public void validateEmail(){

        String em = emailObservable.getValue();

        if(em == null || em.equals("")){
            validateEmailEvent(ValidationEnum.EMPTY_VAL);
        } else if(!Utilities.isEmailValid(em)) {
            validateEmailEvent(ValidationEnum.INVALID);
        } else {
            validateEmailEvent(ValidationEnum.VALID);
        }
    }


    @Subscribe
    public void onApiResultEvent(ApiResultEvent apiResultEvent){

        if(apiResultEvent.getEnd_point().equals(RegistrationV2Interface.CHECK_EMAIL_V2_REQUEST) || apiResultEvent.getEnd_point().equals(RegistrationV2Interface.CHECK_FB_EMAIL_V2_REQUEST)){

            // The manager posts the response body, not a Retrofit Response, so this cast matches
            // what it sends.
            CheckEmailV2Response response = (CheckEmailV2Response) apiResultEvent.getResponse();

            if(response != null) {
                // isAvailable falls back to true when the data object or its flag is missing, so
                // such a response is routed to registration.
                if (response.isAvailable()) {
                    registerEvent.setValue(response);
                } else {
                    // Only a taken email uses the tag to choose between Facebook and regular
                    // log-in.
                    if(apiResultEvent.getEnd_point().equals(RegistrationV2Interface.CHECK_FB_EMAIL_V2_REQUEST)) {
                        fbLogInEvent.setValue(response);
                    } else {
                        logInEvent.setValue(response);
                    }

                }
            }

        }

    }

    @Subscribe
    public void onAPIErrorEvent(APIError apiError){
        // The manager tags every error with CHECK_EMAIL_V2_REQUEST, so this catches failures of
        // both plain and Facebook checks.
        if(apiError.getEnd_point().equals(RegistrationV2Interface.CHECK_EMAIL_V2_REQUEST)){
            checkEmailFailEvent.setValue(apiError);
        }
    }

}
