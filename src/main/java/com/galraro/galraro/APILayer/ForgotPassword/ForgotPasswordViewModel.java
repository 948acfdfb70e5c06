/*
 * Holds the forgot-password screen state: the typed email, a one-shot validation event, and a
 * static merger LiveData that carries the reset result. The screen writes the email into the email
 * observable and calls validateEmail to get EMPTY_VAL, INVALID or VALID. It then calls
 * forgotPassword to start the request and observes the returned merger.
 */
package com.galraro.galraro.APILayer.ForgotPassword;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.Pojo.CommonResponseModel;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum;

public class ForgotPasswordViewModel extends AndroidViewModel {
    /**
     * Static, so it outlives any one view model and keeps the sources added by earlier calls.
     */
    public static MediatorLiveData<CommonResponseModel> forgotPasswordLiveDataMerger=
            new MediatorLiveData<>();

    private final SingleLiveEvent<ValidationEnum> resetEmailEvent = new SingleLiveEvent<>();

    public static boolean isEditing=false;

    private MutableLiveData<CommonResponseModel>forgotPasswordObservable=
            new MutableLiveData<>();
    private MutableLiveData<String> resetEmailObservable =
            new MutableLiveData<>();

    public ForgotPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public MediatorLiveData forgotPassword(Context context, String email,String source) {

        // Each call adds the LiveData returned by reset as a source. When that source delivers,
        // the value is copied into forgotPasswordObservable, which is itself added as a source
        // whose changes are set on the merger.
        forgotPasswordLiveDataMerger.addSource(ForgotPasswordServiceManager.ForgotPasswordServiceInstance(getApplication()).reset(context,email,source),
                new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        forgotPasswordObservable.setValue((CommonResponseModel) o);
                        forgotPasswordLiveDataMerger.addSource(forgotPasswordObservable,
                                (forgotPasswordResponse) ->{
                                    forgotPasswordLiveDataMerger.setValue(forgotPasswordResponse);
                                        }
                        );
                    }
                });
        return forgotPasswordLiveDataMerger;
    }
     public SingleLiveEvent<ValidationEnum> getvalidateEmailEvent() {
         return resetEmailEvent;
     }

    public void validateEmailEvent(ValidationEnum event) {
        resetEmailEvent.setValue(event);
    }

    public MutableLiveData<String> getEmailObservable() {
        return resetEmailObservable;
    }

    /**
     * Checks in order: an empty string gives EMPTY_VAL without reaching the format check, then a
     * failed Utilities.isEmailValid gives INVALID, and anything else gives VALID.
     */
    public void validateEmail() {
        String email;
        email=resetEmailObservable.getValue();
        if(email.equals("")){
            validateEmailEvent(ValidationEnum.EMPTY_VAL);
        }
        else if(!Utilities.isEmailValid(email)){
            validateEmailEvent(ValidationEnum.INVALID);
        }else {
            validateEmailEvent(ValidationEnum.VALID);
        }
    }
}
