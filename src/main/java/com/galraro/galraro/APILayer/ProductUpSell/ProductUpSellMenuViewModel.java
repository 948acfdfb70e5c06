/*
 * Holds the up-sell products for a business and turns request errors into user messages.
 * getProductUpSell starts the request through ProductUpSellServiceManager, which answers later by
 * posting events on the default EventBus. This view model stays subscribed to those events for its
 * whole life and matches each one by its endpoint string or failure tag. A successful, non-empty
 * product list goes to upSellProductList, while 400, 404 and 500 responses, call failures and a
 * missing network each become a user message.
 */
package com.galraro.galraro.APILayer.ProductUpSell;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class ProductUpSellMenuViewModel extends SmoothViewModel {


    EventBus eventBus = EventBus.getDefault();

    private MutableLiveData<List<NYProduct>> upSellProductList;

    public ProductUpSellMenuViewModel(Application application) {
        super(application);
        // The guard is needed because EventBus throws if the same subscriber registers twice.
        // Unregistering in onCleared stops the bus from delivering events to a cleared view model.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        upSellProductList = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void getProductUpSell(Context ctx, Integer businessID){
        // Creating the manager first makes its static context available, and the static
        // getProductUpSell builds the service from that context. ctx itself only hosts the wait
        // dialog.
        ProductUpSellServiceManager.getProductUpSellServiceManager(getApplication());
        ProductUpSellServiceManager.getProductUpSell(ctx, businessID);
    }

    public MutableLiveData<List<NYProduct>> getUpSellProductList() {
        return upSellProductList;
    }

    public void setUpSellProductList(List<NYProduct> upSellProductList) {
        // postValue can be called from any thread and hands the list to observers on the main
        // thread.
        this.upSellProductList.postValue(upSellProductList);
    }

    /**
     * Eventbus subscribers
     */

    //Api Response Event Handler
    @Subscribe
    public void onEvent(ApiResultEvent apiResultEvent) {

        // The manager posts the whole Retrofit Response keyed by this URL, so the cast below
        // relies on that pairing.
        if(apiResultEvent.getEnd_point().equals("https://api.payvendor.example/consumer/v2/product-upsell")) {

            Response<ProductUpSellResponse> response = (Response<ProductUpSellResponse>) apiResultEvent.getResponse();

            // Only 200 to 204 count as success. A null or empty list leaves the previous LiveData
            // value in place, and codes not matched below, such as 401, produce no message.
            if (response.code() >= 200 && response.code() <= 204) {

                if(response.body() != null){

                    if(response.body().getUpSellProductList() != null) {
                        if(response.body().getUpSellProductList().size() > 0) {
                            setUpSellProductList(response.body().getUpSellProductList());
                        }
                    }
                }
            } else if (response.code() == 400 || response.code() == 404) {
                // 400 and 404 bodies are parsed for an error message, and nothing is shown when
                // that message is null.
                detailErrorHandler detailErrorHandler = Utilities.getDetailErrorFromError400And404(response.errorBody());
                if (detailErrorHandler.getErrors().getMessage() != null) {
                    setUserMessage(detailErrorHandler.getErrors().getMessage());
                }
            } else if (response.code() == 500) {
                setUserMessage(getApplication().getString(R.string.Error_500));
            }

        }

    }

    @Subscribe
    public void onFailureEvent(APIFailureEvent apiFailureEvent){

        // The failure and network tags are plain strings that must exactly match those posted by
        // ProductUpSellServiceManager.
        if(apiFailureEvent.getEnd_point().equals("OAV2_PRODUCT_UP_SELL_FAILURE")){
            setUserMessage(getApplication().getString(R.string.error_up_sell_menu));
        }
    }

    @Subscribe
    public void onNetworkFailureEvent(NetworkFailureEvent networkFailureEvent){

        if(networkFailureEvent.getEnd_point().equals("OAV2_PRODUCT_UP_SELL_NETWORK_FAILURE")){
            setUserMessage(getApplication().getString(R.string.no_network_available));
        }
    }

}
