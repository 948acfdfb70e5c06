/*
 * Bridges menu screens to MenuServiceManager: request methods are forwarded to the manager, and
 * its results come back through the @Subscribe handlers as event-bus events. A successful menu
 * response is stored in the manager as the menu, a product map keyed by product id and a tag map
 * keyed by tag id, and then one of two SingleLiveEvents fires depending on whether it was the
 * launch fetch. A single product response goes to the static SingleProductCallObservable. Error
 * codes, failures and lost network are turned into user messages through setUserMessage.
 */
package com.galraro.galraro.APILayer.Menu;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.NYMenu;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAMenuData;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.APILayer.Tags.TagsData;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class MenuViewModel extends SmoothViewModel {
    /**
     * Static, so every MenuViewModel instance shares this event and its observers see products
     * requested through any instance.
     */
    public static SingleLiveEvent<NYProduct> SingleProductCallObservable = new SingleLiveEvent<NYProduct>();
    /**
     * Static and handed to the manager by reference, so clearing or filling it here also changes
     * the manager's product map once it has been set.
     */
    public static HashMap<Integer, NYProduct> productHashMap =  new HashMap<>();
    private MutableLiveData<List<NYMenu>> menuObservable = new MutableLiveData<>();
    private final SingleLiveEvent mAfterMenuEvent;
    private final SingleLiveEvent mgetMenuEvent;


    public MenuViewModel(Application application) {
        super(application);
        mAfterMenuEvent = new SingleLiveEvent();
        mgetMenuEvent = new SingleLiveEvent();
    }

    /**
     * The request is only sent when order ahead is enabled; otherwise nothing happens, with no
     * dialog and no event.
     */
    public void getMenuApi(Context context, Integer menu_id, boolean isLaunch){
        if(FeaturesConfig.isOrderAheadAvailable)
        MenuServiceManager.getMenuApi(context,menu_id,isLaunch);
    }
    public void  getProduct(Context context, Integer product_id, Integer businessId, Boolean showModifiers){
        MenuServiceManager.getProduct(context,product_id, businessId, showModifiers);
    }

    public void setMenu(NYMenu menu) {
        MenuServiceManager.setMenu(menu);
    }

    public void setProductHashMap(HashMap<Integer, NYProduct> productHashMap) {
        MenuServiceManager.setProductHashMap(productHashMap);
    }

    public void setSingleProductCallObservable(NYProduct nyProduct) {
        SingleProductCallObservable.setValue(nyProduct);
    }

    public SingleLiveEvent<NYProduct> getSingleProductCallObservable() {
        return SingleProductCallObservable;
    }

    public MutableLiveData<List<NYMenu>> getMenuObservable() {
        return menuObservable;
    }

    public SingleLiveEvent getAfterMenuEvent() {
        return mAfterMenuEvent;
    }

    public void AfterMenuEvent() {
        mAfterMenuEvent.call();
    }

    public SingleLiveEvent getMyMenuEvent() {
        return mgetMenuEvent;
    }

    public void MenuEvent() {
        mgetMenuEvent.call();
    }

    @Subscribe
    public void onEvent(ApiResultEvent apiResultEvent) {
        // The launch and normal menu tags are handled the same way, except for the event fired at
        // the end.
        if (apiResultEvent.getEnd_point().equals("get_menu_api")|| apiResultEvent.getEnd_point().equals("get_menu_api_launch")) {
            Response<OAMenuData> menuDataResponse = (Response<OAMenuData>) apiResultEvent.getResponse();
            // Codes 200 to 204 inclusive count as success; a null body in that range does nothing.
            if (menuDataResponse.code() >= 200 && menuDataResponse.code() <= 204) {
                if (menuDataResponse.body() != null) {
                    NYMenu menu = menuDataResponse.body().getMenuData();
                    // Setting the menu also replaces the manager's tag list with this menu's tags.
                    setMenu(menu);
                    // Clearing first drops products from any earlier menu. If the new menu has no
                    // product list, the map stays empty.
                    productHashMap.clear();
                    if(menu.getProductsList()!=null) {
                        for (NYProduct product : menu.getProductsList()) {
                            productHashMap.put(product.getProductID(), product);
                        }
                        setProductHashMap(productHashMap);
                    }

                    // A new tag map replaces the manager's old one; if two tags share an id, the
                    // later one wins.
                    HashMap<Integer,TagsData> map =  new HashMap<>();
                    for(TagsData oaTags_data : menuDataResponse.body().getMenuData().getTagsList()){
                        map.put(oaTags_data.getTagId(), oaTags_data);
                    }
                    MenuServiceManager.setTagsDataHashMap(map);
                    // A normal fetch fires AfterMenuEvent, and the launch fetch fires MenuEvent.
                    if(apiResultEvent.getEnd_point().equals("get_menu_api")) {
                        AfterMenuEvent();
                    }else {
                        MenuEvent();
                    }
                }
            } else if (menuDataResponse.code() == 400 || menuDataResponse.code() == 404) {
                // For 400 and 404 the error body is parsed, and a message is shown only when it
                // has one. Other codes such as 401 or 503 show nothing.
                detailErrorHandler errorHandler = Utilities.getDetailErrorFromError400And404(menuDataResponse.errorBody());
                if (errorHandler.getErrors().getMessage() != null) {
                    setUserMessage(errorHandler.getErrors().getMessage());
                }

            } else if (menuDataResponse.code() == 500) {
                setUserMessage(getApplication().getString(R.string.Error_500));

            }

        } else if (apiResultEvent.getEnd_point().equals("https://api.payments.example/consumer/v2/products")) {
            Response<OAProductData> productDataResponse = (Response<OAProductData>) apiResultEvent.getResponse();
            // Product responses use the same status rules as menus; a successful body sets the
            // shared single-product event.
            if (productDataResponse.code() >= 200 && productDataResponse.code() <= 204) {
                if (productDataResponse.body() != null) {
                    setSingleProductCallObservable(productDataResponse.body().getProduct());
                }
            } else if (productDataResponse.code() == 400 || productDataResponse.code() == 404) {

                detailErrorHandler errorHandler = Utilities.getDetailErrorFromError400And404(productDataResponse.errorBody());
                if (errorHandler.getErrors().getMessage() != null) {
                    setUserMessage(errorHandler.getErrors().getMessage());
                }
            } else if (productDataResponse.code() == 500) {
                setUserMessage(getApplication().getString(R.string.Error_500));

            }

        }

    }

    @Subscribe
    public void onFailureEvent(APIFailureEvent apiFailureEvent) {

        // Only the menu and product failure tags show a message; any other tag is ignored.
        if (apiFailureEvent.getEnd_point().equals("menu_failure")) {
            setUserMessage(getApplication().getString(R.string.error_menu));
        }else if(apiFailureEvent.getEnd_point().equals("https://api.payments.example/consumer/v2/products")){
            setUserMessage(getApplication().getString(R.string.error_product));

        }
    }

    @Subscribe
    public void onNetworkFailureEvent(NetworkFailureEvent networkFailureEvent) {
        // Every NetworkFailureEvent shows the same message, whether it came from the menu fetch or
        // the product fetch.
        setUserMessage(getApplication().getString(R.string.no_network_available));

    }
}
