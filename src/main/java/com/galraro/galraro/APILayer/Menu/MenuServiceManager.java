/*
 * Fetches a menu or a single product over Retrofit and holds the fetched menu, product map and tag
 * data in static fields shared across the app. Each request shows a WaitDialog, checks the
 * network, enqueues the call and posts the outcome on the default EventBus under a string tag; a
 * subscriber such as MenuViewModel decodes the response and writes the results back through
 * setMenu, setProductHashMap and setTagsDataHashMap. getMenuProductList and
 * createListForProductViewHolder then read that state, so they only return products after both the
 * menu and the product map have been set.
 */
package com.galraro.galraro.APILayer.Menu;

import android.content.Context;

import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.NYCategory;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.NYMenu;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAMenuData;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.APILayer.Tags.TagsData;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.FlexibleAdapterViewHolder.Menu.OAV2MenuAbstractViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.Menu.OAV2MenuProductCellViewHolder;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.utils.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuServiceManager {
    private static NYMenu menu = null;
    /**
     * Every event goes to the default bus, so only subscribers registered on EventBus.getDefault()
     * receive these results.
     */
    private static EventBus eventBus = EventBus.getDefault();
    private static HashMap<Integer, NYProduct> productHashMap = new HashMap<>();
    private static HashMap<Integer,TagsData> tagsDataHashMap =  new HashMap<>();
    public  static ArrayList<TagsData> tagsList = new ArrayList<>();


    /**
     * isLaunch only changes the tag on a successful response, which lets the subscriber fire a
     * different follow-up event for the launch fetch.
     */
    public static void getMenuApi(Context context, Integer menu_id, boolean isLaunch) {
        // Every path below closes this dialog: offline, response, failure and a caught exception.
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        try {
            // When offline no request is made; a NetworkFailureEvent tagged "menu_failure_network"
            // is posted instead.
            if (!new CheckNetwork().isNetworkAvailable()) {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                NetworkFailureEvent networkFailureEvent = new NetworkFailureEvent("menu_failure_network");
                eventBus.post(networkFailureEvent);
            } else {
                // Order type and delivery time are read from other managers at call time, so they
                // must already be set for the request to carry them.
                String order_type = OrderSettingServiceManager.getOrderType();
                String deliveryTime = CartManager.INSTANCE.getOrderDateTime();

                Call<OAMenuData> call = NYServices.getNYServiceInstance(context).getMenu(menu_id,order_type,deliveryTime);
                // enqueue is asynchronous; Retrofit on Android delivers these callbacks on the
                // main thread, where the dialog can be dismissed.
                call.enqueue(new Callback<OAMenuData>() {
                    @Override
                    public void onResponse(Call<OAMenuData> call, Response<OAMenuData> response) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }

                        // Any HTTP response, including 4xx and 5xx codes, is posted as a result;
                        // the subscriber checks the status code.
                        ApiResultEvent apiResultEvent = null;
                        if(isLaunch){
                             apiResultEvent = new ApiResultEvent(response, "get_menu_api_launch");

                        }else {
                             apiResultEvent = new ApiResultEvent(response, "get_menu_api");

                        }
                        eventBus.post(apiResultEvent);
                    }

                    @Override
                    public void onFailure(Call<OAMenuData> call, Throwable t) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        call.cancel();
                        APIFailureEvent apiFailureEvent = new APIFailureEvent("menu_failure");
                        eventBus.post(apiFailureEvent);
                    }
                });
            }
        } catch (Exception ex) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            ex.printStackTrace();
            APIFailureEvent apiFailureEvent = new APIFailureEvent("menu_failure");
            eventBus.post(apiFailureEvent);
        }
    }

    /**
     * The business id of the currently selected place is sent along with the businessId argument;
     * both are passed through as given. Network failure, success and failure all use the products
     * URL as their tag, so the subscriber matches on that string.
     */
    public static void getProduct(Context context, Integer product_id, Integer businessId, Boolean showModifiers){
        // Read before the dialog is shown; a null value sends the request down the failure branch
        // below.
        Integer business_id = UserSelectedPlaceData.INSTANCE.getCurrentSelectedBusinessId();
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        if (!new CheckNetwork().isNetworkAvailable()) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            NetworkFailureEvent networkFailureEvent = new NetworkFailureEvent("https://api.payments.example/consumer/v2/products");
            eventBus.post(networkFailureEvent);
        } else {
            // With no selected business no request is made; the dialog is closed and a failure
            // event is posted.
            if(business_id != null) {
                NYServices.getNYServiceInstance(context).getProduct(product_id, business_id, true, businessId, showModifiers).enqueue(new Callback<OAProductData>() {
                    @Override
                    public void onResponse(Call<OAProductData> call, Response<OAProductData> response) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        ApiResultEvent apiResultEvent = new ApiResultEvent(response, "https://api.payments.example/consumer/v2/products");
                        eventBus.post(apiResultEvent);
                    }

                    @Override
                    public void onFailure(Call<OAProductData> call, Throwable t) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        call.cancel();
                        APIFailureEvent apiFailureEvent = new APIFailureEvent("https://api.payments.example/consumer/v2/products");
                        eventBus.post(apiFailureEvent);
                    }
                });
            } else {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                APIFailureEvent apiFailureEvent = new APIFailureEvent("https://api.payments.example/consumer/v2/products");
                eventBus.post(apiFailureEvent);
            }
        }
    }

    public static NYMenu getMenu() {
        return menu;
    }

    /**
     * A null menu is stored as null but leaves tagsList unchanged, so tags from the previous menu
     * remain.
     */
    public static void setMenu(NYMenu menu) {
        MenuServiceManager.menu = menu;
        if(menu!=null) {
            tagsList = menu.getTagsList();
        }
    }

    /**
     * Returns the stored map itself, so changes made by callers change the shared state.
     */
    public static HashMap<Integer, NYProduct> getProductHashMap() {
        return productHashMap;
    }

    /**
     * Replaces the reference; MenuViewModel passes its own static map here, so both classes then
     * hold the same object.
     */
    public static void setProductHashMap(HashMap<Integer, NYProduct> productHashMap) {
        MenuServiceManager.productHashMap = productHashMap;
    }

    public static ArrayList<TagsData> getTagsList() {
        return tagsList;
    }

    public static HashMap<Integer, TagsData> getTagsDataHashMap() {
        return tagsDataHashMap;
    }

    public static void setTagsDataHashMap(HashMap<Integer, TagsData> tagsDataHashMap) {
        MenuServiceManager.tagsDataHashMap = tagsDataHashMap;
    }

    /**
     * Each holder id joins the product id and list position, so a product listed twice still gets
     * two distinct ids. For example product 7 at positions 0 and 1 gives "product_id_7_position0"
     * and "product_id_7_position1".
     */
    public static List<OAV2MenuAbstractViewHolder> createListForProductViewHolder(){
        List<OAV2MenuAbstractViewHolder> mItems = new ArrayList<>();
        int position =0;
        for(NYProduct product :getMenuProductList()){
            OAV2MenuProductCellViewHolder menuProductCellViewHolder = new OAV2MenuProductCellViewHolder("product_id_"+product.getProductID()+"_position"+position,product);
            mItems.add(menuProductCellViewHolder);
            position++;
        }
        return mItems;
    }

    /**
     * Flattens the menu in category order. A top-level category with subcategories contributes
     * only its subcategories' products, and products listed on the parent itself are skipped; a
     * category without subcategories contributes its own products. Each listed product is swapped
     * for the entry in the product map with the same id, and products missing from the map are
     * dropped. For example, category A with subcategories B {1, 2} and C {3} and a map holding 1
     * and 3 yields [1, 3]. The list is empty while no menu is set.
     */
    public static List<NYProduct> getMenuProductList(){
        List<NYProduct> products = new ArrayList<>();
        if(getMenu()!=null) {
            for (NYCategory category : getMenu().getCategoryList()) {
                if (category.getSubCategory().size() > 0) {
                    for (NYCategory subCategory : category.getSubCategory()) {
                        for (NYProduct product : subCategory.getCategoryProducts()) {
                            if (getProductHashMap().containsKey(product.getProductID())) {
                                products.add(getProductHashMap().get(product.getProductID()));
                            }
                        }
                    }
                } else {

                    for (NYProduct product : category.getCategoryProducts()) {
                        if (getProductHashMap().containsKey(product.getProductID())) {
                            products.add(getProductHashMap().get(product.getProductID()));
                        }
                    }
                }
            }
        }
        return products;
    }


}
