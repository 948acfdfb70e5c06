/*
 * Runs the favourite-product HTTP calls and keeps the last fetched favourites list in static
 * state. Each request method shows a WaitDialog, checks connectivity, enqueues the Retrofit call
 * and dismisses the dialog on every exit. Instead of returning a result, it posts an event on the
 * default EventBus tagged with an OAV2FavouriteInterface constant, which FavouriteViewModel
 * matches to decide what to do. Any HTTP status, error codes included, arrives as an
 * ApiResultEvent, while request failures and thrown exceptions become failure events.
 * setFavProductList writes the list and getFavProductList reads it, first refreshing each entry's
 * availability against the menu.
 */
package com.galraro.galraro.APILayer.Favourite;

import android.content.Context;

import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.Menu.MenuServiceManager;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.Favourite.FavouriteProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.utils.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouritesServiceManager {
    private static  FavouritesServiceManager favouritesServiceInstance;
    /**
     * Results reach only subscribers registered on the EventBus.getDefault() instance.
     */
    static EventBus eventBus = EventBus.getDefault();
    /**
     * Starts empty, so reads before the first successful fetch return an empty list.
     */
    private static ArrayList<DynamicProduct> FavProductList = new ArrayList<DynamicProduct>();

    public static void getFavouriteProducts(Context context)
    {
        // The dialog is shown before the connectivity check so it covers the whole request; each
        // path below dismisses it, checking isShowing first to avoid a second dismiss.
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        try {
            CheckNetwork checkNetwork = new CheckNetwork();
            boolean isNetworkAvailable = checkNetwork
                    .isNetworkAvailable();

            if (!isNetworkAvailable) {

                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }

                // With no network no call is made; the event carries a fixed tag, and
                // FavouriteViewModel reacts to any NetworkFailureEvent regardless of its tag.
                NetworkFailureEvent networkFailureEvent = new NetworkFailureEvent(
                        "ova_past_order_network_fail");
                eventBus.post(networkFailureEvent);

            } else {
                Call<GetFavProductsResponse> call = NYServices.getNYServiceInstance(context).getFavouriteProducts();
                // enqueue returns at once and runs the request in the background; on Android,
                // Retrofit delivers the callbacks on the main thread.
                call.enqueue(new Callback<GetFavProductsResponse>() {
                    @Override
                    public void onResponse(Call<GetFavProductsResponse> call, Response<GetFavProductsResponse> response) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }

                        // Retrofit calls onResponse for every HTTP status, so 4xx and 5xx answers
                        // also travel as an ApiResultEvent and the view model sorts them.
                        ApiResultEvent apiResult = new ApiResultEvent(response, OAV2FavouriteInterface.GET_FAVOURITE_PRODUCTS_REQUEST);
                        eventBus.post(apiResult);
                    }

                    @Override
                    public void onFailure(Call<GetFavProductsResponse> call, Throwable t) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        // onFailure means there is no usable response, such as a connection error
                        // or a body that could not be converted.
                        call.cancel();

                        APIFailureEvent apiFailureEvent = new APIFailureEvent(OAV2FavouriteInterface.GET_FAVOURITE_PRODUCTS_REQUEST);
                        eventBus.post(apiFailureEvent);
                    }
                });
            }
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueueing the call and reports them the
            // same way as a failed request.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            e.printStackTrace();
            APIFailureEvent apiFailureEvent = new APIFailureEvent(OAV2FavouriteInterface.GET_FAVOURITE_PRODUCTS_REQUEST);
            eventBus.post(apiFailureEvent);
        }
    }

    public static void  createFavouriteProduct(Context context, String bussName ,String name, DynamicProduct dynamicProduct)
    {
        // The favourite is tied to the child location when KeysConfig.hasParentChildBusiness is
        // true, otherwise to the top-level picked location. This runs outside the try, so an
        // exception here reaches the caller before any dialog is shown and with no event posted.
        FavouriteProduct product= dynamicProduct.createFavourite((KeysConfig.hasParentChildBusiness) ? UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation().getId():UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getId(),name);
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        try {
            CheckNetwork checkNetwork = new CheckNetwork();
            boolean isNetworkAvailable = checkNetwork
                    .isNetworkAvailable();

            if (!isNetworkAvailable) {

                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }

                NetworkFailureEvent networkFailureEvent = new NetworkFailureEvent(
                        "ova_past_order_network_fail");
                eventBus.post(networkFailureEvent);

            } else {
                // The server's answer carries the new favourite's id, which the view model
                // publishes.
                Call<favResponse> call = NYServices.getNYServiceInstance(context).createFavouriteProduct(product);
                call.enqueue(new Callback<favResponse>() {
                    @Override
                    public void onResponse(Call<favResponse> call, Response<favResponse> response) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }

                        ApiResultEvent apiResult = new ApiResultEvent(response, OAV2FavouriteInterface.CREATE_FAVOURITE_PRODUCTS_REQUEST);
                        eventBus.post(apiResult);
                    }

                    @Override
                    public void onFailure(Call<favResponse> call, Throwable t) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        call.cancel();

                        APIFailureEvent apiFailureEvent = new APIFailureEvent(OAV2FavouriteInterface.CREATE_FAVOURITE_PRODUCTS_REQUEST);
                        eventBus.post(apiFailureEvent);
                    }
                });
            }
        } catch (Exception e) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            e.printStackTrace();
            APIFailureEvent apiFailureEvent = new APIFailureEvent(OAV2FavouriteInterface.CREATE_FAVOURITE_PRODUCTS_REQUEST);
            eventBus.post(apiFailureEvent);
        }
    }

    public static void deleteFavProduct(Context context, String name, int id)
    {
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        try {
            CheckNetwork checkNetwork = new CheckNetwork();
            boolean isNetworkAvailable = checkNetwork
                    .isNetworkAvailable();

            if (!isNetworkAvailable) {

                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }

                NetworkFailureEvent networkFailureEvent = new NetworkFailureEvent(
                        "ova_past_order_network_fail");
                eventBus.post(networkFailureEvent);

            } else {
                // The favourite is addressed by its id alone, and the response has no body.
                Call<Void> call = NYServices.getNYServiceInstance(context).OAV2deleteFavouriteProduct(id);
                call.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }

                        ApiResultEvent apiResult = new ApiResultEvent(response, OAV2FavouriteInterface.DELETE_FAVOURITE_PRODUCT_REQUEST);
                        eventBus.post(apiResult);
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        call.cancel();

                        // Unlike the other two methods, a failed delete posts a
                        // NetworkFailureEvent, so the view model shows the no-network message
                        // rather than error_remove_fav; the exception path below still posts an
                        // APIFailureEvent.
                        NetworkFailureEvent apiFailureEvent = new NetworkFailureEvent(OAV2FavouriteInterface.DELETE_FAVOURITE_PRODUCT_REQUEST);
                        eventBus.post(apiFailureEvent);
                    }
                });
            }
        } catch (Exception e) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            e.printStackTrace();
            APIFailureEvent apiFailureEvent = new APIFailureEvent(OAV2FavouriteInterface.DELETE_FAVOURITE_PRODUCT_REQUEST);
            eventBus.post(apiFailureEvent);
        }
    }


    /**
     * Before returning, each stored entry's availability is recomputed. If the menu's product map
     * holds its product id, availability comes from the entry's own product; otherwise it is set
     * to false. For example, a favourite whose product id 42 is absent from the map comes back
     * unavailable. The stored list itself is returned and changed in place, not copied.
     */
    public static ArrayList<DynamicProduct> getFavProductList() {
        HashMap<Integer,NYProduct> productHashMap=MenuServiceManager.getProductHashMap();

        for (DynamicProduct dynamicProduct:FavProductList)
        {
            if(productHashMap.containsKey(dynamicProduct.getProductID()))
            {
                dynamicProduct.setProductAvailable(dynamicProduct.getProduct().isProductAvailable());
            }
            else
            {
                dynamicProduct.setProductAvailable(false);
            }
        }
        return FavProductList;
    }

    public static void setFavProductList(ArrayList<DynamicProduct> list)
    {
        // Keeps the caller's list object itself, so later changes to that list show up here.
        FavProductList=list;
    }
}
