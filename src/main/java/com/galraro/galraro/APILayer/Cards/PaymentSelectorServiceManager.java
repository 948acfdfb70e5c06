/*
 * Runs the two payment-method calls, fetching the list and setting the default, and reports each
 * outcome only by posting to the default EventBus, never through a return value. Both methods show
 * a WaitDialog, check connectivity, then enqueue a Retrofit call built from NYServices, and each
 * path dismisses the dialog before posting one event. Success events carry the Retrofit Response
 * plus a key made by joining a URL with suffixes, and subscribers such as PaymentSelectorViewModel
 * must compare against the identical string.
 */
package com.galraro.galraro.APILayer.Cards;

import android.content.Context;

import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.utils.WaitDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Singleton to handle all interactions with cardSelectionServices.
 */
public class PaymentSelectorServiceManager {

    /**
     * Created by the first getPaymentSelectorServiceManagerInstance call and returned unchanged
     * afterwards.
     */
    private static PaymentSelectorServiceManager paymentSelectorServiceManagerInstance;
    static EventBus eventBus = EventBus.getDefault();
    /**
     * Static and set by the constructor, so it holds the context given when the single instance
     * was first built; NYServices is looked up with it, while the per-call context only builds the
     * dialog.
     */
    static Context ctx;

    /**
     * Replaced, not merged, on each fetch whose body is non-null; after any failure it keeps its
     * previous value.
     */
    public List<PaymentCardObject> paymentMethodsArrayList = new ArrayList<>();

    public PaymentSelectorServiceManager(Context context) {
        this.ctx = context;
    }

    /**
     * The context argument only matters on the first call; later calls ignore it.
     */
    public static PaymentSelectorServiceManager getPaymentSelectorServiceManagerInstance(Context context) {
        if (paymentSelectorServiceManagerInstance == null) {
            paymentSelectorServiceManagerInstance = new PaymentSelectorServiceManager(context);
        }
        return paymentSelectorServiceManagerInstance;
    }

    public void setDefaultPaymentMethod(Context context, String paymentMethodId) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        try {
            CheckNetwork checkNetwork = new CheckNetwork();
            boolean networkAvailable = checkNetwork.isNetworkAvailable();
            if (networkAvailable) {

                Call<PaymentData> call = NYServices.getNYServiceInstance(ctx).setDefaultPaymentMethod(paymentMethodId);

                call.enqueue(new Callback<PaymentData>() {
                    @Override
                    public void onResponse(Call<PaymentData> call, Response<PaymentData> response) {
                        if (waitDialog.isShowing()) waitDialog.dismiss();
                        // Posted even when response.body() is null, because this path has no null
                        // check, so subscribers may receive a null body. The key is the URL
                        // followed directly by "default" and "payment_selector", with no
                        // separators.
                        ApiResultEvent event = new ApiResultEvent(response, "https://api.payments.example/consumer/v2/payment-methods" + "default" + "payment_selector");
                        eventBus.post(event);
                    }

                    @Override
                    public void onFailure(Call<PaymentData> call, Throwable t) {
                        if (waitDialog.isShowing()) waitDialog.dismiss();
                        call.cancel();
                        // Uses the same "get_payments_failure" key as a failed fetch, so
                        // subscribers cannot tell the two apart.
                        APIFailureEvent event = new APIFailureEvent("get_payments_failure");
                        eventBus.post(event);
                    }
                });

            } else {
                if (waitDialog.isShowing()) waitDialog.dismiss();
                NetworkFailureEvent event = new NetworkFailureEvent("network_failure");
                eventBus.post(event);
            }
        } catch (Exception ex) {
            if (waitDialog.isShowing()) waitDialog.dismiss();
            ex.printStackTrace();
            APIFailureEvent event = new APIFailureEvent("set_default_card_failure");
            eventBus.post(event);
        }
    }

    public void getPaymentMethods(Context context) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        try {
            CheckNetwork checkNetwork = new CheckNetwork();
            boolean networkAvailable = checkNetwork.isNetworkAvailable();
            if (networkAvailable) {

                Call<PaymentData> call = NYServices.getNYServiceInstance(ctx).getPaymentMethods();
                call.enqueue(new Callback<PaymentData>() {
                    @Override
                    public void onResponse(Call<PaymentData> call, Response<PaymentData> response) {
                        if (waitDialog.isShowing()) waitDialog.dismiss();
                        // Retrofit leaves body() null for non-2xx responses, so an HTTP error
                        // status is reported as "get_payments_failure" rather than as a result.
                        if (response.body() != null) {
                            ApiResultEvent event = new ApiResultEvent(response, "https://api.payments.example/consumer/v2/payment-methods" + "payment_selector");
                            eventBus.post(event);
                            // Assigned after the post, and under EventBus's default posting mode
                            // subscribers run inside post, so at that moment they still see the
                            // previous list and should read the data from the event.
                            paymentMethodsArrayList = response.body().getData();
                        } else {
                            APIFailureEvent event = new APIFailureEvent("get_payments_failure");
                            eventBus.post(event);
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentData> call, Throwable t) {
                        if (waitDialog.isShowing()) waitDialog.dismiss();
                        call.cancel();
                        APIFailureEvent event = new APIFailureEvent("get_payments_failure");
                        eventBus.post(event);
                    }
                });

            } else {
                if (waitDialog.isShowing()) waitDialog.dismiss();
                NetworkFailureEvent event = new NetworkFailureEvent("network_failure");
                eventBus.post(event);
            }
        } catch (Exception ex) {
            if (waitDialog.isShowing()) waitDialog.dismiss();
            ex.printStackTrace();
            APIFailureEvent event = new APIFailureEvent("get_payments_failure");
            eventBus.post(event);
        }
    }
}
