/*
 * Fetches a product through ProductServiceManager and gets the outcome back from the default
 * EventBus rather than from a callback. The endpoint tag passed to getProduct comes back inside
 * ApiResultEvent, and onEvent uses it to choose which observable receives the parsed
 * OAProductData. Error bodies become text in errorMessage, while failure and no-network events
 * become a user message through setUserMessage. The subscriber methods run only while this object
 * is registered on the bus.
 */
package com.galraro.galraro.APILayer.OrderAheadV2;

import android.app.Application;
import android.content.Context;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class ProductViewModel extends SmoothViewModel {

    /**
     * Each endpoint tag has its own observable, so a screen waiting for a combo add is not handed
     * a product fetched for the quick-add flow.
     */
    private SingleLiveEvent<OAProductData> productDataObservable = new SingleLiveEvent<>();
    private SingleLiveEvent<OAProductData> addFavProductDataObservable = new SingleLiveEvent<>();
    private SingleLiveEvent<OAProductData> customizeFavProductDataDataObservable = new SingleLiveEvent<>();
    private SingleLiveEvent<OAProductData> addPastOrderProductDataObservable = new SingleLiveEvent<>();
    private SingleLiveEvent<OAProductData> customizePastOrderProductDataObservable = new SingleLiveEvent<>();
    private SingleLiveEvent<OAProductData> UpSellProductDataObservable = new SingleLiveEvent<>();
    private SingleLiveEvent<OAProductData> loadCustomizerProductObservable = new SingleLiveEvent<>();
    private SingleLiveEvent<OAProductData> comboProductAddObservable = new SingleLiveEvent<>();
    /**
     * Holds server error text for 4xx and 5xx replies; failure and network events go through
     * setUserMessage instead, so observers need to watch both.
     */
    private SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    public ProductViewModel(Application application) {
        super(application);
    }
    
    /**
     * The endPoint string is not sent to the server; it comes back unchanged in the ApiResultEvent
     * and must be one of the tags handled in onEvent, or the result is dropped. ctx is used for
     * the wait dialog.
     */
    public void getProduct(Context ctx, String endPoint, Integer productId, Integer cartId, Boolean includeOptions) {
        ProductServiceManager.getProduct(ctx, endPoint, productId, cartId, includeOptions);
    }
    
    private void setProductDataObservable(OAProductData oaProductData) {
        productDataObservable.setValue(oaProductData);
    }

    public SingleLiveEvent<OAProductData> getProductDataObservable() {
        return productDataObservable;
    }

    public void setAddFavProductDataObservable(OAProductData oaProductData) {
        addFavProductDataObservable.setValue(oaProductData);
    }

    public SingleLiveEvent<OAProductData> getAddFavProductDataObservable() {
        return addFavProductDataObservable;
    }

    public void setCustomizeFavProductDataDataObservable(OAProductData oaProductData){
        customizeFavProductDataDataObservable.setValue(oaProductData);
    }

    public SingleLiveEvent<OAProductData> getCustomizeFavProductDataDataObservable() {
        return customizeFavProductDataDataObservable;
    }

    public SingleLiveEvent<OAProductData> getAddPastOrderProductDataObservable() {
        return addPastOrderProductDataObservable;
    }

    public void setAddPastOrderProductDataObservable(OAProductData oaProductData){
        addPastOrderProductDataObservable.setValue(oaProductData);
    }

    public SingleLiveEvent<OAProductData> getCustomizePastOrderProductDataObservable(){
        return customizePastOrderProductDataObservable;
    }

    public void setCustomizePastOrderProductDataObservable(OAProductData oaProductData){
        customizePastOrderProductDataObservable.setValue(oaProductData);
    }
    
    public SingleLiveEvent<OAProductData> getUpSellProductDataObservable(){
        return UpSellProductDataObservable;
    }
    
    public void setUpSellProductDataObservable(OAProductData oaProductData){
        UpSellProductDataObservable.setValue(oaProductData);
    }

    public SingleLiveEvent<OAProductData> getLoadCustomizerProductObservable(){
        return loadCustomizerProductObservable;
    }

    public void setLoadCustomizerProductObservable(OAProductData oaProductData){
        loadCustomizerProductObservable.setValue(oaProductData);
    }
    
    public void setComboProductAddObservable(OAProductData oaProductData){
        comboProductAddObservable.setValue(oaProductData);
    }

    public SingleLiveEvent<OAProductData> getComboProductAddObservable(){
        return comboProductAddObservable;
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMsg) {
        errorMessage.setValue(errorMsg);
    }

    @Subscribe
    public void onEvent(ApiResultEvent ApiResultEvent) {
        // The bus is shared, so this receives every ApiResultEvent in the app; tags other than the
        // eight listed fall through and are ignored. The outer switch only filters, and the inner
        // one picks the observable.
        switch (ApiResultEvent.getEnd_point()) {
            case "QUICKADD":
            case "FAVORITEADD":
            case "FAVORITE":
            case "LASTORDERADD":
            case "LASTORDER":
            case "UPSELLPRODUCTADD":
            case "LOADCUSTOMIZERPRODUCT":
            case "COMBOPRODUCTADD":
                // Unchecked cast: the tag is trusted to mean a product request produced this
                // response; any other body type would fail with a ClassCastException when a setter
                // receives it.
                Response<OAProductData> response = (Response<OAProductData>) ApiResultEvent.getResponse();
                // Only 2xx, 4xx and 5xx are handled; a 3xx, or a 2xx with a null body such as a
                // 204, posts nothing to any observable.
                if (response.code() >= 200 && response.code() <= 299) {
                    if (response.body() != null) {
                        switch (ApiResultEvent.getEnd_point()) {
                            case "QUICKADD":
                                setProductDataObservable(response.body());
                                break;
                            case "FAVORITEADD":
                                setAddFavProductDataObservable(response.body());
                                break;
                            case "FAVORITE":
                                setCustomizeFavProductDataDataObservable(response.body());
                                break;
                            case "LASTORDERADD":
                                setAddPastOrderProductDataObservable(response.body());
                                break;
                            case "LASTORDER":
                                setCustomizePastOrderProductDataObservable(response.body());
                                break;
                            case "UPSELLPRODUCTADD":
                                setUpSellProductDataObservable(response.body());
                                break;
                            case "LOADCUSTOMIZERPRODUCT":
                                setLoadCustomizerProductObservable(response.body());
                                break;
                            case "COMBOPRODUCTADD":
                                setComboProductAddObservable(response.body());
                                break;
                        }
                    }
                } else if (response.code() >= 400 && response.code() <= 499) {                //Handling the 400 error from server
                    // Any missing link in the chain on the next line falls back to the default
                    // message, so a 4xx always produces some text.
                    detailErrorHandler detailErrorHandler = Utilities.getDetailErrorFromError400And404(response.errorBody());
                    if (detailErrorHandler != null && detailErrorHandler.getErrors() != null && detailErrorHandler.getErrors().getMessage() != null) {
                        setErrorMessage(detailErrorHandler.getErrors().getMessage());
                    } else {
                        setErrorMessage(getApplication().getApplicationContext().getResources().getString(R.string.error_message_default));
                    }
                } else if (response.code() >= 500 && response.code() <= 599) {                //Handling the 500 error from server
                    // The 5xx error body is not read; the message is always the fixed Error_500
                    // string.
                    setErrorMessage(getApplication().getApplicationContext().getString(R.string.Error_500));
                }
                break;
        }
    }

    @Subscribe
    public void onFailureEvent(APIFailureEvent apiFailureEvent) {
        // Failure events from other requests carry other tags and are ignored; the product request
        // posts GET_PRODUCT_FAILURE for a call failure, a thrown exception or a null business id.
        if (apiFailureEvent.getEnd_point().equals("GET_PRODUCT_FAILURE")) {
            setUserMessage(getApplication().getString(R.string.error_product));
        }
    }

    @Subscribe
    public void onNetworkFailureEvent(NetworkFailureEvent networkFailureEvent) {
        // Runs for any NetworkFailureEvent, whichever request posted it, because no tag is checked
        // here.
        setUserMessage(getApplication().getString(R.string.no_network_available));
    }
}
