/*
 * Drives the loyalty-number screen: it checks the entered number, sends the request through
 * GiveXLoyaltyServiceManager and turns the reply into events. A successful reply fires one of two
 * SingleLiveEvents, chosen by the request's "create" flag. A failed reply is passed into
 * givexLoyaltyLiveDataMerger. That merger is static, so every instance and every call feed the
 * same LiveData.
 */
package com.galraro.galraro.APILayer.GivexLoyalty;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum;
import com.galraro.galraro.Pojo.CommonResponseModel;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;

public class GivexLoyaltyViewModel extends AndroidViewModel {

    private MutableLiveData<CommonResponseModel> loyaltyObservable = new MutableLiveData<>();
    /**
     * Static, so sources added during earlier calls stay attached to it across ViewModel
     * instances.
     */
    public static MediatorLiveData givexLoyaltyLiveDataMerger = new MediatorLiveData<>();

    private final SingleLiveEvent mAddExternalLoyaltyNumber = new SingleLiveEvent();
    private final SingleLiveEvent mCreateExternalLoyaltyNumber = new SingleLiveEvent();

    private final SingleLiveEvent<ValidationEnum> loyaltyNumberEvent = new SingleLiveEvent<ValidationEnum>();

    /**
     * Holds the entered loyalty number; validateLoyaltyNumber reads it.
     */
    private MutableLiveData<String> loyaltyNumberObservable = new MutableLiveData<>();

    public GivexLoyaltyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The ctx argument only hosts the wait dialog. On a 2xx code the returned merger receives no
     * value; only the matching SingleLiveEvent fires.
     */
    public MediatorLiveData addExternalLoyaltyAccount(Context ctx, JsonObject jsonObjects){
        // Makes sure the service manager holds the application context before the request
        GiveXLoyaltyServiceManager.getGivexServiceManager(getApplication());
        givexLoyaltyLiveDataMerger.addSource(GiveXLoyaltyServiceManager.addExternalLoyaltyAccount(ctx, jsonObjects), new Observer() {
            @Override
            public void onChanged(@Nullable Object commonResponseModel) {
                if(commonResponseModel instanceof CommonResponseModel){
                    CommonResponseModel model = (CommonResponseModel) commonResponseModel;
                    if (model.getCode() >= 200 && model.getCode() <= 299 ){
                        // The body must contain a "create" key. True fires the created event and
                        // false fires the added event.
                        if(jsonObjects.get("create").getAsBoolean()){
                            createExternalLoyaltyNumber();
                        }else{
                            AddExternalLoyaltyNumber();
                        }
                    }else{
                        // The failing model is stored in loyaltyObservable, and that LiveData is
                        // then added as a merger source. Through this source, the model is copied
                        // into the merger for its observers.
                        loyaltyObservable.setValue(model);
                        givexLoyaltyLiveDataMerger.addSource(loyaltyObservable, value -> {
                            givexLoyaltyLiveDataMerger.setValue(value);
                        });
                    }
                }
            }
        });
        return givexLoyaltyLiveDataMerger;
    }

    public SingleLiveEvent getAddedLoyaltyNumber() {
        return mAddExternalLoyaltyNumber;
    }

    public void AddExternalLoyaltyNumber(){
        mAddExternalLoyaltyNumber.call();
    }

    public SingleLiveEvent getCreatedLoyaltyNumber() {
        return mCreateExternalLoyaltyNumber;
    }

    public void createExternalLoyaltyNumber(){
        mCreateExternalLoyaltyNumber.call();
    }

    public SingleLiveEvent<ValidationEnum> getValidateLoyaltyNumber() {
        return loyaltyNumberEvent;
    }

    public void validateLoyaltyNumberEvent(ValidationEnum event) {
        loyaltyNumberEvent.setValue(event);
    }

    public MutableLiveData<String> getObservableLoyaltyNumber() {
        return loyaltyNumberObservable;
    }

    /**
     * Only null or "" counts as empty, so a value made of spaces, such as " ", is reported as
     * VALID.
     */
    public void validateLoyaltyNumber() {
        String loyaltyNumber = loyaltyNumberObservable.getValue();
        if (loyaltyNumber == null || loyaltyNumber.equals("")) {
            validateLoyaltyNumberEvent(ValidationEnum.EMPTY_VAL);
        } else {
            validateLoyaltyNumberEvent(ValidationEnum.VALID);
        }
    }

}
