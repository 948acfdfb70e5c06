/*
 * Turns the EventBus events posted by PaymentSelectorServiceManager into LiveData updates and user
 * messages for payment selection. It registers itself on the default bus when constructed and
 * unregisters when cleared, forwards fetch and set-default requests to the manager singleton, and
 * routes each event by an exact string match on its key. Result bodies go to one of two
 * MutableLiveData, and failure keys become string-resource messages through setUserMessage.
 */
package com.galraro.galraro.APILayer.Cards;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class PaymentSelectorViewModel extends SmoothViewModel {
    private final SingleLiveEvent<String> mAddCardEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mSetDefaultEvent = new SingleLiveEvent<>();
    private MutableLiveData<PaymentData> getPaymentMethodsObjectObservable;
    private MutableLiveData<PaymentData> defaultPaymentMethodsObjectObservable;

    EventBus eventBus = EventBus.getDefault();

    public PaymentSelectorViewModel(Application application) {
        super(application);
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        getPaymentMethodsObjectObservable = new MutableLiveData<>();
        defaultPaymentMethodsObjectObservable = new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Unregistering here stops the bus from holding and calling a cleared view model.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public void getPaymentMethods(Context context) {
        // The application context goes to the singleton, so if this call creates it, its stored
        // context outlives any activity; the caller's context only hosts the wait dialog.
        PaymentSelectorServiceManager.getPaymentSelectorServiceManagerInstance(getApplication()).getPaymentMethods(context);
    }

    public void setDefaultPaymentMethod(Context context, String cardId) {
        PaymentSelectorServiceManager.getPaymentSelectorServiceManagerInstance(getApplication()).setDefaultPaymentMethod(context, cardId);
    }


    public MutableLiveData<PaymentData> getPaymentMethodsObservable() {
        return getPaymentMethodsObjectObservable;
    }

    public MutableLiveData<PaymentData> getDefaultPaymentMethodsObjectObservable() {
        return defaultPaymentMethodsObjectObservable;
    }

    /**
     * Runs on the posting thread under EventBus's default mode, and setValue needs the main
     * thread, which holds because the manager posts from Retrofit callbacks that Android delivers
     * on the main thread. A key of URL + "default" + "payment_selector" fills the default
     * observable, URL + "payment_selector" fills the list observable, and any other key is
     * ignored.
     */
    @Subscribe
    public void onEvent(ApiResultEvent event) {
        if (event.getEnd_point().equals("https://api.payments.example/consumer/v2/payment-methods" + "default" + "payment_selector")) {
            ((MutableLiveData) getDefaultPaymentMethodsObjectObservable()).setValue(((Response) event.getResponse()).body());
        } else if (event.getEnd_point().equals("https://api.payments.example/consumer/v2/payment-methods" + "payment_selector")) {
            ((MutableLiveData) getPaymentMethodsObservable()).setValue(((Response) event.getResponse()).body());
        }
    }

    @Subscribe
    public void onEventFailure(APIFailureEvent result) {
        if (result.getEnd_point().equals("https://api.payments.example/consumer/v2/payment-methods")) {
            setUserMessage(getApplication().getString(R.string.unable_to_set_default_card));
        } else if (result.getEnd_point().equals("set_default_card_failure")) {
            setUserMessage(getApplication().getString(R.string.unable_to_set_default_card));
        } else if (result.getEnd_point().equals("get_payments_failure")) {
            setUserMessage(getApplication().getString(R.string.unable_to_fetch_payment_methods));
        }
    }

    @Subscribe
    public void onEventNetowrkFailure(NetworkFailureEvent result) {
        // All three keys map to the same no-network message; "network_failure" is the key both
        // manager methods post.
        if (result.getEnd_point().equals("network_failure")) {
            setUserMessage(getApplication().getString(R.string.no_network_available));
        } else if (result.getEnd_point().equals("addcard_network_failure")) {
            setUserMessage(getApplication().getString(R.string.no_network_available));
        } else if (result.getEnd_point().equals("set_default_card_network_failure")) {
            setUserMessage(getApplication().getString(R.string.no_network_available));
        }
    }
}
