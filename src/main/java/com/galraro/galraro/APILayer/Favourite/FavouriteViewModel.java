/*
 * Exposes favourite products to the UI. The request methods hand off to FavouritesServiceManager,
 * which answers later by posting events on the EventBus; the @Subscribe handlers sort those events
 * by end-point tag and turn them into LiveData updates or messages. A fetched list becomes
 * DynamicProduct objects, stored in the manager's static list and published, a created favourite
 * publishes its new id, and a successful delete fires a one-shot event. Client errors surface the
 * server's message through ErrorMessage, while server, request and network failures go through the
 * inherited setUserMessage; the handlers run only while this object is registered on the bus.
 */
package com.galraro.galraro.APILayer.Favourite;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class FavouriteViewModel extends SmoothViewModel {

    /**
     * Holds the last parsed favourites list; only setFavouritesProductList writes it.
     */
    private MutableLiveData<List<DynamicProduct>> getFavProductsResponseMutableLiveData =  new MutableLiveData<>();
    /**
     * Receives the id the server assigns to each newly created favourite.
     */
    private MutableLiveData<Integer> favResponseMutableLiveData =  new MutableLiveData<>();
    /**
     * One-shot signal with no payload, fired when a delete returns a 2xx status.
     */
    private SingleLiveEvent deleteFavProductEvent= new SingleLiveEvent<>();
    /**
     * One-shot holder for the server's message from a 4xx response.
     */
    private SingleLiveEvent<String> ErrorMessage=new SingleLiveEvent<>();
    public FavouriteViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Only starts the fetch; the result arrives later through onEvent, not as a return value.
     */
    public void getFavouriteProducts(Context mContext)
    {
        FavouritesServiceManager.getFavouriteProducts(mContext);
    }

    public void deleteFavProduct(Context mContext, String name, int favouriteId)
    {
        FavouritesServiceManager.deleteFavProduct(mContext,name,favouriteId);
    }

    /**
     * The manager decides which location id the new favourite is stored under.
     */
    public void createFavProduct(Context mContext, String bussName,String name, DynamicProduct dynamicProduct)
    {
        FavouritesServiceManager.createFavouriteProduct(mContext,bussName,name,dynamicProduct);
    }

    public MutableLiveData<List<DynamicProduct>> getGetFavProductsResponseMutableLiveData() {
        return getFavProductsResponseMutableLiveData;
    }

    public SingleLiveEvent getDeleteFavProductEvent()
    {
        return deleteFavProductEvent;
    }

    /**
     * Fires deleteFavProductEvent so its observers react once.
     */
    public void DeleteFavProductEvent()
    {
        deleteFavProductEvent.call();
    }

    /**
     * Returns the LiveData that onEvent fills with the id of each newly created favourite.
     */
    public MutableLiveData<Integer> getFavProductId()
    {
        return favResponseMutableLiveData;
    }


    public SingleLiveEvent<String> getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage.setValue(errorMessage);
    }
    //Parse Here The Fav Products

    public void setFavouritesProductList(GetFavProductsResponse getFavProductsResponse)
    {
            ArrayList<GetFavProductsObject> ListObjects=getFavProductsResponse.getData();
            ArrayList<DynamicProduct> dynamicProductList=new ArrayList<>();
            // An empty data array publishes an empty list; each entry must carry a product,
            // because its options are read to build the DynamicProduct.
            for (GetFavProductsObject getFavProductsObject:ListObjects)
            {
                NYProduct product=getFavProductsObject.getfavouriteProduct();
                DynamicProduct temp_product=new DynamicProduct(product,product.getProductOptions());
                // Marks the entry as favourited and copies its business id, favourite id and name
                // onto the product.
                temp_product.setFavourited(true);
                temp_product.setBusiness_id(getFavProductsObject.getBusinessId());
                temp_product.setFavID(getFavProductsObject.getFavouriteId());
                temp_product.setFavName(getFavProductsObject.getName());
                dynamicProductList.add(temp_product);
            }
            // The manager's copy is set before observers are notified, so an observer that reads
            // FavouritesServiceManager.getFavProductList already sees the new list; both hold the
            // same list object.
            FavouritesServiceManager.setFavProductList(dynamicProductList);
            getFavProductsResponseMutableLiveData.setValue(dynamicProductList);
    }

    @Subscribe
    public void onEvent(ApiResultEvent apiResultEvent)
    {
        if(apiResultEvent.getEnd_point().equals(OAV2FavouriteInterface.GET_FAVOURITE_PRODUCTS_REQUEST))
        {
            Response response= (Response) apiResultEvent.getResponse();
            // Within each branch the status picks the action: 2xx publishes the result, 4xx shows
            // the server's message, 5xx shows the generic server error, and any other code does
            // nothing.
            if(response.code()>=200 && response.code()<=299)
            {
                // A 2xx with no body leaves the published list unchanged.
                if(response.body()!=null)
                    setFavouritesProductList((GetFavProductsResponse)response.body());
            }
            else if(response.code()>=400  && response.code()<=499)
            {
                // For a 4xx the error body is parsed; the message is shown only when the handler,
                // its errors object and its message are all non-null, otherwise the user sees
                // nothing.
                detailErrorHandler GetDetailErrorHandler=Utilities.getDetailErrorFromError400And404(response.errorBody());
                if(GetDetailErrorHandler!=null && GetDetailErrorHandler.getErrors()!=null && GetDetailErrorHandler.getErrors().getMessage()!=null)
                    setErrorMessage(GetDetailErrorHandler.getErrors().getMessage());
            }
            else if(response.code()>=500 && response.code()<=599)
            {
                setUserMessage(getApplication().getString(R.string.Error_500));
            }
        }
        else if(apiResultEvent.getEnd_point().equals(OAV2FavouriteInterface.CREATE_FAVOURITE_PRODUCTS_REQUEST))
        {
            Response response= (Response) apiResultEvent.getResponse();
            if(response.code()>=200 && response.code()<=299)
            {
                // Only the new favourite's id is published, read from the body's data object.
                if(response.body()!=null)
                favResponseMutableLiveData.setValue(((favResponse)response.body()).getFavData().getFavourite_id());
            }
            else if(response.code()>=400  && response.code()<=499)
            {
                detailErrorHandler GetDetailErrorHandler=Utilities.getDetailErrorFromError400And404(response.errorBody());
                if(GetDetailErrorHandler!=null && GetDetailErrorHandler.getErrors()!=null && GetDetailErrorHandler.getErrors().getMessage()!=null)
                    setErrorMessage(GetDetailErrorHandler.getErrors().getMessage());
            }
            else if(response.code()>=500 && response.code()<=599)
            {
                setUserMessage(getApplication().getString(R.string.Error_500));
            }
        }
        else if(apiResultEvent.getEnd_point().equals(OAV2FavouriteInterface.DELETE_FAVOURITE_PRODUCT_REQUEST))
        {
            Response response= (Response) apiResultEvent.getResponse();

            // The delete body is Void, so only the status matters.
            if(response.code()>=200 && response.code()<=299)
            {
                DeleteFavProductEvent();
            }
            else if(response.code()>=400  && response.code()<=499)
            {
                detailErrorHandler GetDetailErrorHandler=Utilities.getDetailErrorFromError400And404(response.errorBody());
                if(GetDetailErrorHandler!=null && GetDetailErrorHandler.getErrors()!=null && GetDetailErrorHandler.getErrors().getMessage()!=null)
                    setErrorMessage(GetDetailErrorHandler.getErrors().getMessage());
            }
            else if(response.code()>=500 && response.code()<=599)
            {
                setUserMessage(getApplication().getString(R.string.Error_500));
            }
        }
    }

    @Subscribe
    public void onFailureEvent(APIFailureEvent apiFailureEvent){

        // The three checks are independent; fetch and create failures share one message, while
        // delete failures use their own.
        if (apiFailureEvent.getEnd_point().equals(OAV2FavouriteInterface.GET_FAVOURITE_PRODUCTS_REQUEST)) {
            setUserMessage(getApplication().getString(R.string.error_getfav));
        }
        if (apiFailureEvent.getEnd_point().equals(OAV2FavouriteInterface.CREATE_FAVOURITE_PRODUCTS_REQUEST)) {
            setUserMessage(getApplication().getString(R.string.error_getfav));
        }
        if (apiFailureEvent.getEnd_point().equals(OAV2FavouriteInterface.DELETE_FAVOURITE_PRODUCT_REQUEST)) {
            setUserMessage(getApplication().getString(R.string.error_remove_fav));
        }
    }

    /**
     * Reacts to every NetworkFailureEvent whatever its tag, including the one the manager posts
     * when a delete call fails in onFailure.
     */
    @Subscribe
    public void onNetworkFailureEvent(NetworkFailureEvent networkFailureEvent) {
        setUserMessage(getApplication().getString(R.string.no_network_available));
    }
}
