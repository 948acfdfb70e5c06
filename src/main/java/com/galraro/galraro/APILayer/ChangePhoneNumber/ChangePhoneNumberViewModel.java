/*
 * Backs the change-phone-number screen: it validates the typed number, starts the request through
 * the service manager, and turns bus events into messages for the UI. It registers on the default
 * EventBus when constructed and unregisters in onCleared, so it receives results only during its
 * lifetime. Incoming events are filtered by tag strings that match those posted by
 * ChangePhoneNumberServiceManager. Success goes to changePhoneNumberSucessEvent, and errors go
 * through setUserMessage.
 */
package com.galraro.galraro.APILayer.ChangePhoneNumber;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class ChangePhoneNumberViewModel extends SmoothViewModel {
    private EventBus eventBus = EventBus.getDefault();
    private MutableLiveData<String> mobileObservable = new MutableLiveData<>();
    private final SingleLiveEvent<ValidationEnum> mobileEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<String> changePhoneNumberSucessEvent = new SingleLiveEvent<>();

    public ChangePhoneNumberViewModel(Application application) {
        super(application);
        // EventBus throws if the same subscriber is registered twice, so the check guards against
        // that.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregistering here stops the bus from holding and calling into a cleared view model.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    public void setChangePhoneNumber(Context context, ChangePhoneNumberPOJO changePhoneNumberPOJO) {
        // The singleton gets the application context, while the caller's context is passed through
        // for the dialog.
        ChangePhoneNumberServiceManager.ChangePhoneNumberServiceManagerInstance(getApplication()).changePhoneNumberServiceCall(context, changePhoneNumberPOJO);
    }

    @Subscribe
    public void onEvent(ApiResultEvent apiResultEvent) {
        // Every ApiResultEvent reaches every subscriber, so the endpoint check drops replies
        // belonging to other calls.
        if (apiResultEvent.getEnd_point().equals("https://api.vendor.example/consumer/v2/registration/phone")) {
            Response response = (Response) apiResultEvent.getResponse();

            // Only 200 to 204 count as success; any other 2xx or 3xx code produces no message at
            // all.
            if (response.code() >= 200 &&
                    response.code() <= 204) {
                setChangePhoneNumberSucessEvent(getApplication().getBaseContext().getString(R.string.Entry_verifySMS_successMessage));
            } else if (response.code() == 400 || response.code() == 404) {
                // Only 400 and 404 are parsed, so a 401 or 422, for example, shows nothing.
                detailErrorHandler error = Utilities.getDetailErrorFromError400And404(response.errorBody());
                if (error.getErrors().getMessage() != null)
                    setUserMessage(error.getErrors().getMessage());
            } else if (response.code() == 500) {
                // Only exactly 500 is handled; a 502 or 503 produces no message.
                setUserMessage(getApplication().getString(R.string.Error_500));
            }
        }
    }

    @Subscribe
    public void onEventFailure(APIFailureEvent apiFailureEvent) {
        if (apiFailureEvent.getEnd_point().equals("https://api.vendor.example/change_phone_number_failed")) {
            setUserMessage(getApplication().getString(R.string.error_updating_phone_number));
        }
    }

    @Subscribe
    public void onEventNetowrkFailure(NetworkFailureEvent networkFailureEvent) {
        if (networkFailureEvent.getEnd_point().equals("network_failure")) {
            setUserMessage(getApplication().getString(R.string.no_network_available));
        }
    }

    public SingleLiveEvent<String> getChangePhoneNumberSucessEvent() {
        return changePhoneNumberSucessEvent;
    }

    public void setChangePhoneNumberSucessEvent(String changePhoneNumberSucessEvent) {
        this.changePhoneNumberSucessEvent.setValue(changePhoneNumberSucessEvent);
    }

    public MutableLiveData<String> getMobileObservable() {
        return mobileObservable;
    }

    public SingleLiveEvent<ValidationEnum> getvalidateMobileEvent() {
        return mobileEvent;
    }

    public void validateMobileEvent(ValidationEnum mobile) {
        mobileEvent.setValue(mobile);
    }

    /**
     * Classifies the current text by length alone, with no digit check: "012345678" (9 characters)
     * is INVALID and "0123456789" is VALID.
     */
    public void validateMobile() {
        String mobile = mobileObservable.getValue();
        // A never-set observable returns null from getValue(), which counts as an empty field.
        if (mobile == null || mobile.equals("")) {
            validateMobileEvent(ValidationEnum.EMPTY_VAL);
        } else if (mobile.length() != 10) {
            validateMobileEvent(ValidationEnum.INVALID);
        } else {
            validateMobileEvent(ValidationEnum.VALID);
        }
    }
}
