package com.galraro.galraro.viewModelUtils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the view models that get their results from the service managers as events on the
 * default EventBus (ApiResultEvent, APIError, failure events): it subscribes the view model while
 * it lives and unsubscribes it when it is cleared.
 */
public class SmoothViewModel extends AndroidViewModel {

    public SmoothViewModel(@NonNull Application application) {
        super(application);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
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
