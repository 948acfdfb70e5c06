/*
 * Holds the SMS code the user enters, checks its length, and relays the verification outcome from
 * the EventBus to LiveData. verifySMSV2 starts the request through the service manager. The
 * @Subscribe handlers accept only SMS_CONFIRMATION_REQUEST events and set static success or
 * failure events that every instance shares.
 */
package com.galraro.galraro.APILayer.SmsVerification;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.galraro.galraro.APILayer.APIError;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;

import org.greenrobot.eventbus.Subscribe;

public class SmsVerificationV2ViewModel extends SmoothViewModel {

    /**
     * Success carries no data; a placeholder string is set only so that observers fire.
     */
    private static SingleLiveEvent<String> smsVerificationSuccessEvent = new SingleLiveEvent<>();
    private static SingleLiveEvent<APIError> smsVerificationFailEvent = new SingleLiveEvent<>();

    private MutableLiveData<String> smsObservable = new MutableLiveData<>();

    private final SingleLiveEvent<ValidationEnum> smsEvent = new SingleLiveEvent<>();


    public SmsVerificationV2ViewModel(Application application) {
        super(application);


    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public MutableLiveData<String> getSmsObservable() {
        return smsObservable;
    }

    public SingleLiveEvent<ValidationEnum> getValidateSMSEvent() {
        return smsEvent;
    }

    public static SingleLiveEvent<APIError> getSmsVerificationFailEvent() {
        return smsVerificationFailEvent;
    }

    public static SingleLiveEvent<String> getSmsVerificationSuccessEvent() {
        return smsVerificationSuccessEvent;
    }

    public void validateSMSEvent(ValidationEnum state) {
        smsEvent.setValue(state);
    }


    public void verifySMSV2(Context context, String token, Boolean showDialog) {
        // Hands the Application to the manager as its context, while the dialog uses the caller's
        // context.
        SmsVerificationV2ServiceManager.getSmsVerificationV2ServiceManager(getApplication()).verifySMSV2(context, token , showDialog);
    }

    @Subscribe
    public void onApiResultEvent(ApiResultEvent apiResultEvent) {
        if (apiResultEvent.getEnd_point().equals("SMS_CONFIRMATION_REQUEST")) {
            smsVerificationSuccessEvent.setValue("");
        }
    }

    @Subscribe
    public void onAPIErrorEvent(APIError apiError) {
        if (apiError.getEnd_point().equals("SMS_CONFIRMATION_REQUEST")) {
            smsVerificationFailEvent.setValue(apiError);
        }
    }

    /**
     * Exactly four characters give VALID: "1234" passes, while "123" and "12345" give INVALID. The
     * characters are not checked to be digits.
     */
    public void validateSMS() {
        // getValue is null if no value has been set yet; that counts as empty.
        String sms = smsObservable.getValue();
        if (sms == null || sms.equals("")) {
            validateSMSEvent(ValidationEnum.EMPTY_VAL);
        } else if (sms.length() == 4) {
            validateSMSEvent(ValidationEnum.VALID);
        } else {
            validateSMSEvent(ValidationEnum.INVALID);

        }
    }
}
