/*
 * Ties an EventBus subscription to the view model's lifetime: it registers in the constructor and
 * unregisters in onCleared. Subscriber methods in subclasses therefore only run while the model is
 * in use. setUserMessage lets them report to the screen from any thread.
 */
package com.galraro.galraro.viewModelUtils;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the view models that get their results from the service managers as events on the
 * default EventBus (ApiResultEvent, APIError, failure events): it subscribes the view model while
 * it lives and unsubscribes it when it is cleared. Messages for the user go out through
 * userMessage.
 */
public class SmoothViewModel extends AndroidViewModel {

    private final SingleLiveEvent<String> userMessage = new SingleLiveEvent<>();

    public SmoothViewModel(@NonNull Application application) {
        super(application);
        // EventBus throws if the same object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Messages for the user (mostly errors) that the screen shows once each. */
    public SingleLiveEvent<String> getUserMessage() {
        return userMessage;
    }

    protected void setUserMessage(String message) {
        // setValue is allowed only on the main thread. From any other thread postValue hands the
        // value over, and if several are posted before it runs, only the last one arrives.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            userMessage.setValue(message);
        } else {
            userMessage.postValue(message);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
