/*
 * Runs the up-sell request and reports every outcome as an EventBus event instead of a return
 * value. A wait dialog is shown on the caller's context at the start and dismissed on each path:
 * no network, a response, a call failure or a thrown exception. The Retrofit service is built from
 * the static context stored by the constructor. The instance must therefore be created through
 * getProductUpSellServiceManager before the static request method runs.
 */
package com.galraro.galraro.APILayer.ProductUpSell;

import android.content.Context;

import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.utils.WaitDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductUpSellServiceManager {

    static EventBus eventBus = EventBus.getDefault();
    static Context ctx;
    private static ProductUpSellServiceManager productUpSellServiceManager;

    /**
     * Lazily creates one shared instance. Later calls ignore their argument, so the static context
     * stays the first one passed.
     */
    public static ProductUpSellServiceManager getProductUpSellServiceManager(Context applicationContext) {
        if(productUpSellServiceManager == null) {
            productUpSellServiceManager = new ProductUpSellServiceManager(applicationContext);
        }
        return productUpSellServiceManager;
    }


    public ProductUpSellServiceManager(Context ctx) {
        this.ctx = ctx;
    }

    public static void getProductUpSell(Context ctx, Integer businessID){

        WaitDialog waitDialog = new WaitDialog(ctx);
        waitDialog.show();

        try {

            // Without a network the call is never made, and only the network-failure tag is
            // posted.
            if(!new CheckNetwork().isNetworkAvailable()) {

                if(waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                NetworkFailureEvent networkFailureEvent = new NetworkFailureEvent("OAV2_PRODUCT_UP_SELL_NETWORK_FAILURE");
                eventBus.post(networkFailureEvent);

            } else {

                Call<ProductUpSellResponse> productUpSellResponseCall = NYServices.getNYServiceInstance(ProductUpSellServiceManager.ctx).getProductUpSell(businessID);

                productUpSellResponseCall.enqueue(new Callback<ProductUpSellResponse>() {
                    @Override
                    public void onResponse(Call<ProductUpSellResponse> call, Response<ProductUpSellResponse> response) {

                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }

                        // Every HTTP status arrives here, including 4xx and 5xx, so the raw
                        // Response is posted and the subscriber decides how to read the code.
                        ApiResultEvent responseEvent = new ApiResultEvent(response, "https://api.payvendor.example/consumer/v2/product-upsell");
                        eventBus.post(responseEvent);
                    }

                    @Override
                    public void onFailure(Call<ProductUpSellResponse> call, Throwable t) {

                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }

                        // Subscribers receive only the failure tag, not the Throwable.
                        call.cancel();
                        APIFailureEvent apiFailureEvent = new APIFailureEvent("OAV2_PRODUCT_UP_SELL_FAILURE");
                        eventBus.post(apiFailureEvent);
                    }
                });
            }
        } catch (Exception e) {

            // Exceptions thrown while building or enqueuing the call are reported with the same
            // tag as a call failure.
            if(waitDialog.isShowing()){
                waitDialog.dismiss();
            }

            e.printStackTrace();
            APIFailureEvent apiFailureEvent = new APIFailureEvent("OAV2_PRODUCT_UP_SELL_FAILURE");
            eventBus.post(apiFailureEvent);
        }
    }
}
