/*
 * Holds registration form state and turns the service manager's EventBus results into LiveData
 * signals for the view. The view writes field text into the observables, calls a validate method
 * and observes the matching event, which reports EMPTY_VAL, INVALID or VALID. register starts the
 * request. The outcome returns through the two @Subscribe handlers, which keep only events tagged
 * REGISTER_V2_REQUEST and push them into static success and failure events. A successful response
 * with a token is saved as the session before success is signalled.
 */
package com.galraro.galraro.APILayer.RegistrationV2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.galraro.galraro.APILayer.APIError;
import com.galraro.galraro.APILayer.LoginV2.LoginV2Response;
import com.galraro.galraro.APILayer.LoginV2.SessionManager;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum;

import org.greenrobot.eventbus.Subscribe;

public class RegistrationV2ViewModel extends SmoothViewModel {

    /**
     * Static, so every instance of this class and every observer share the same success and
     * failure events; a result handled by any instance reaches all observers.
     */
    private static SingleLiveEvent<LoginV2Response> registerSuccessEvent = new SingleLiveEvent<>();
    private static SingleLiveEvent<APIError> registerFailEvent = new SingleLiveEvent<>();


    /**
     * Public and static, so it is shared across instances; it is replaced with a fresh instance
     * whenever any instance is cleared.
     */
    public static MediatorLiveData getRegistrationLiveDataMerger = new MediatorLiveData();

    /**
     * Field values written by the view; the validators read them with getValue.
     */
    private MutableLiveData<String> passwordObservable = new MutableLiveData<>();
    private MutableLiveData<String> lastNameObservable = new MutableLiveData<>();
    private MutableLiveData<String> firstNameObservable = new MutableLiveData<>();
    private MutableLiveData<String> mobileObservable = new MutableLiveData<>();
    private MutableLiveData<String> birthObservable = new MutableLiveData<>();

    /**
     * Per-instance validation results, one per field, set only through the matching
     * validate...Event methods.
     */
    private final SingleLiveEvent<ValidationEnum> firstnameEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ValidationEnum> lastNameEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ValidationEnum> passwordEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ValidationEnum> mobileEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ValidationEnum> birthEvent = new SingleLiveEvent<>();



    public RegistrationV2ViewModel(Application application) {
        super(application);

    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Swapping in a new merger leaves any sources attached to the old one on the old object;
        // code that reads the static field afterwards gets an empty merger.
        getRegistrationLiveDataMerger = null;
        getRegistrationLiveDataMerger = new MediatorLiveData();

    }


    public static SingleLiveEvent<LoginV2Response> getRegisterSuccessEvent() {
        return registerSuccessEvent;
    }

    public static SingleLiveEvent<APIError> getRegisterFailEvent() {
        return registerFailEvent;
    }


    public void register(Context context, RegistrationV2Request registrationV2Request) {
        // Passes the caller's context to the singleton getter, so if no manager exists yet, this
        // context becomes the one it keeps; the wait dialog is always requested here.
        RegistrationV2ServiceManager.getRegistrationV2ServiceManager(context).registerV2Customer(context, registrationV2Request,true);

    }


    /**
     * Handlers run only while this object is registered with EventBus. With the default thread
     * mode they run on the posting thread, which for network responses is the main thread that
     * setValue requires.
     */
    @Subscribe
    public void onApiResultEvent(ApiResultEvent apiResultEvent) {
        // Results of other requests travel on the same default bus, so this key filters them out.
        if (apiResultEvent.getEnd_point().equals("REGISTER_V2_REQUEST")) {
            // The cast relies on the registration manager posting a LoginV2Response body under
            // this key.
            LoginV2Response registerResponse = (LoginV2Response) apiResultEvent.getResponse();
            // If the token is empty, nothing is set, so observers get neither success nor failure
            // for that response.
            if (registerResponse != null && !registerResponse.getToken().equals("")) {

                // The session is stored before observers are told, so anything reacting to success
                // can already read it.
                SessionManager.saveSessionIDInSharedPreferences(registerResponse);
                registerSuccessEvent.setValue(registerResponse);
            }
        }
    }

    @Subscribe
    public void onAPIErrorEvent(APIError apiError) {
        // Every error kind the manager posts, including no-network and exception cases, reaches
        // observers through this one event; the code the APIError was built with tells them apart.
        if (apiError.getEnd_point().equals("REGISTER_V2_REQUEST")) {
            registerFailEvent.setValue(apiError);
        }
    }

    public SingleLiveEvent<ValidationEnum> getValidateFirstNameEvent() {
        return firstnameEvent;
    }

    public void validateFirstNameEvent(ValidationEnum state) {
        firstnameEvent.setValue(state);
    }

    public SingleLiveEvent<ValidationEnum> getvalidateLastNameEvent() {
        return lastNameEvent;
    }

    public void validateLastNameEvent(ValidationEnum state) {
        lastNameEvent.setValue(state);
    }

    public SingleLiveEvent<ValidationEnum> getvalidatePasswordEvent() {
        return passwordEvent;
    }

    public void validatePasswordEvent(ValidationEnum state) {
        passwordEvent.setValue(state);
    }

    public SingleLiveEvent<ValidationEnum> getvalidateMobileEvent() {
        return mobileEvent;
    }

    public void validateMobileEvent(ValidationEnum state) {
        mobileEvent.setValue(state);
    }

    public SingleLiveEvent<ValidationEnum> getvalidateBirthEvent() {
        return birthEvent;
    }

    public void validateBirthEvent(ValidationEnum state) {
        birthEvent.setValue(state);
    }

    public MutableLiveData<String> getFirstNameObservable() {
        return firstNameObservable;
    }

    public MutableLiveData<String> getLastNameObservable() {
        return lastNameObservable;
    }

    public MutableLiveData<String> getPasswordObservable() {
        return passwordObservable;
    }

    public MutableLiveData<String> getMobileObservable() {
        return mobileObservable;
    }

    public MutableLiveData<String> getBirthObservable() {
        return birthObservable;
    }

    public void validateFirstName() {
        // getValue is null until the view sets a value, which counts as empty; the same
        // holds for the other validators.
        String firstName = firstNameObservable.getValue();
        if (TextUtils.isEmpty(firstName)) {
            validateFirstNameEvent(ValidationEnum.EMPTY_VAL);
        } else {

            validateFirstNameEvent(ValidationEnum.VALID);
        }
    }

    public void validateLastName() {
        String lastName = lastNameObservable.getValue();
        if (TextUtils.isEmpty(lastName)) {
            validateLastNameEvent(ValidationEnum.EMPTY_VAL);
        } else {

            validateLastNameEvent(ValidationEnum.VALID);
        }
    }

    /**
     * Example: "ab" has length 2 and gives INVALID, while "abc" gives VALID.
     */
    public void validatePassword() {
        String password = passwordObservable.getValue();
        if (TextUtils.isEmpty(password)) {
            validatePasswordEvent(ValidationEnum.EMPTY_VAL);
        } else if (password.length() < 3) {
            validatePasswordEvent(ValidationEnum.INVALID);
        } else {
            validatePasswordEvent(ValidationEnum.VALID);
        }
    }

    /**
     * Only a length of exactly 10 passes: nine or eleven characters give INVALID. The characters
     * themselves are not checked, so any ten characters are VALID.
     */
    public void validateMobile() {
        String mobile = mobileObservable.getValue();
        if (TextUtils.isEmpty(mobile)) {
            validateMobileEvent(ValidationEnum.EMPTY_VAL);
        } else if (mobile.length() != 10) {
            validateMobileEvent(ValidationEnum.INVALID);

        } else {
            validateMobileEvent(ValidationEnum.VALID);

        }
    }

    /**
     * Both branches post VALID, so this field never reports EMPTY_VAL or INVALID.
     */
    public void validateBirth() {

        String day = birthObservable.getValue();
        if(TextUtils.isEmpty(day)){
            validateBirthEvent(ValidationEnum.VALID);

        } else {
            validateBirthEvent(ValidationEnum.VALID);

        }
    }


}
