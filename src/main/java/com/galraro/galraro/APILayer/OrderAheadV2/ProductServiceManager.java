package com.galraro.galraro.APILayer.OrderAheadV2;

import android.content.Context;

import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.utils.WaitDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends product lookups and reports results over the default EventBus, not through a return value.
 */
public class ProductServiceManager {

    private static ProductServiceManager productServiceManager = null;
    static EventBus eventBus = EventBus.getDefault();
    /**
     * Static field overwritten by each constructor call; the request uses it, not the context
     * passed to getProduct.
     */
    static Context ctx;

    /**
     * The first caller's context is kept; later calls do not replace it.
     */
    public static ProductServiceManager getProductServiceManager(Context ctx) {
        if (productServiceManager == null) {
            productServiceManager = new ProductServiceManager(ctx);
        }
        return productServiceManager;
    }

    public ProductServiceManager(Context ctx) {
        ProductServiceManager.ctx = ctx;
    }

    public static void getProduct(Context context, String endPoint, Integer productId, Integer cartId, Boolean includeOptions) {
        // The business id is read before the dialog opens; when it is null no request goes out,
        // the dialog is dismissed and a failure event is posted.
        Integer businessID = UserSelectedPlaceData.INSTANCE.getCurrentSelectedBusinessId();
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        try {
            if (!new CheckNetwork().isNetworkAvailable()) {
                //Handling the no network error and showing error msg
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                NetworkFailureEvent networkFailureEvent = new NetworkFailureEvent("network_failure");
                eventBus.post(networkFailureEvent);
            } else {
                if (businessID != null) {
                    //Getting the instance of your api interface and calling the method with passing required parameters
                    NYServices.getNYServiceInstance(ctx).getProduct(productId, businessID, true, cartId, includeOptions).enqueue(new Callback<OAProductData>() {
                        //The on response will be called once we get the response from the server
                        @Override
                        public void onResponse(Call<OAProductData> call, Response<OAProductData> response) {
                            //Dismissing the dialog once we get the response from the server
                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                            //Send result to view model
                            ApiResultEvent apiResultEvent = new ApiResultEvent(response, endPoint);
                            // The raw Response is posted together with endPoint so the subscriber
                            // can pick the matching observable; status codes are not checked here.
                            eventBus.post(apiResultEvent);
                        }

                        //The on failure will be called if we didn't get any response from server due to network connection failure or any other api exception
                        @Override
                        public void onFailure(Call<OAProductData> call, Throwable t) {
                            //Dismissing the dialog
                            if (waitDialog.isShowing()) {
                                waitDialog.dismiss();
                            }
                            //Cancelling the api call
                            call.cancel();
                            //Send request failure error to view model
                            APIFailureEvent appointmentResultEvent = new APIFailureEvent("GET_PRODUCT_FAILURE");
                            // Every transport failure reports the same GET_PRODUCT_FAILURE tag,
                            // whatever endPoint was requested.
                            eventBus.post(appointmentResultEvent);
                        }
                    });
                } else {
                    if (waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                    eventBus.post(new APIFailureEvent("GET_PRODUCT_FAILURE"));
                }
            }
        } catch (Exception e) {
            //Dismissing the dialog if any exceptions and showing an error msg
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            //Send request failure error to view model
            APIFailureEvent appointmentResultEvent = new APIFailureEvent("GET_PRODUCT_FAILURE");
            eventBus.post(appointmentResultEvent);
        }
    }
}
