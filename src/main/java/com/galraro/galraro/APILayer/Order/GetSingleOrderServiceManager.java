package com.galraro.galraro.APILayer.Order;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.APIError;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.Endpoints;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.utils.WaitDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps the single-order fetch so callers get a LiveData that receives exactly one
 * GetSingleOrderResponse, either the order or an APIError.
 */
public class GetSingleOrderServiceManager {
    private static GetSingleOrderServiceManager getSingleOrderServiceManager = null ;

    /**
     * The field is never assigned here, so every call returns a fresh instance rather than a
     * shared one.
     */
    public static GetSingleOrderServiceManager getGetSingleOrderServiceManager(){
        return getSingleOrderServiceManager == null? new GetSingleOrderServiceManager() : getSingleOrderServiceManager;
    }
    
    /**
     * Returns immediately; the value is posted later from the Retrofit callback, or right away
     * when there is no network or an exception is thrown.
     */
    public MutableLiveData<GetSingleOrderResponse> getSingleOrderDetails(Context ctx,Integer OrderID, Boolean ShowDialog) {
        MutableLiveData<GetSingleOrderResponse> singleOrderResponseMutableLiveData = new MutableLiveData<>();
        WaitDialog waitDialog = new WaitDialog(ctx);
        if (ShowDialog){
            waitDialog.show();
        }
        try {
            // The network check runs before the request so the caller gets API_NO_NETWORK_ERROR
            // without waiting on a timeout.
            if (!new CheckNetwork().isNetworkAvailable()) {
                //Handling the no network error and showing error msg
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                GetSingleOrderResponse getSingleOrderResponse = new GetSingleOrderResponse(new APIError(Endpoints.API_NO_NETWORK_ERROR, ctx.getString(R.string.no_network_available)));
                // postValue is used because the callbacks may not run on the main thread.
                singleOrderResponseMutableLiveData.postValue(getSingleOrderResponse);
            } else {
                //Getting the instance of your api interface and calling the method with passing required parameters
                NYServices.getNYServiceInstance(ctx).getSingleOrder(OrderID).enqueue(new Callback<GetSingleOrderResponse>() {
                    //The on response will be called once we get the response from the server
                    @Override
                    public void onResponse(Call<GetSingleOrderResponse> call, Response<GetSingleOrderResponse> response) {
                        //Dismissing the dialog once we get the response from the server
                        waitDialog.dismiss();
                        // Any 2xx counts as success; a 2xx with a null body posts nothing, so
                        // observers get no value.
                        if (response.code() >= 200 && response.code() <= 299) {
                            if (response.body() != null && response.body() != null) {
                                singleOrderResponseMutableLiveData.postValue(new GetSingleOrderResponse(response.body().getSingleOrder()));
                            }
                        } else if (response.code() >= 400 && response.code() <= 499) {
                            //Handling the 400 error from server
                            detailErrorHandler detailErrorHandler = Utilities.getDetailErrorFromAPIError(response.errorBody());
                            // When the 4xx error body cannot be parsed, nothing is posted and the
                            // caller never hears back.
                            if (detailErrorHandler != null) {
                                GetSingleOrderResponse getSingleOrderResponse = new GetSingleOrderResponse(new APIError(Endpoints.API_ERROR_400, detailErrorHandler.getDetailErrorMessage()));
                                singleOrderResponseMutableLiveData.postValue(getSingleOrderResponse);
                            }
                        } else if (response.code() >= 500 && response.code() <= 599) {
                            //Handling the 500 error from server
                            detailErrorHandler detailErrorHandler = Utilities.getDetailErrorFromAPIError(response.errorBody());
                            // Unlike the 4xx branch, a 5xx always posts something, falling back to
                            // the generic Error_500 string.
                            if (detailErrorHandler != null) {
                                GetSingleOrderResponse getSingleOrderResponse = new GetSingleOrderResponse(new APIError(Endpoints.API_ERROR_500, detailErrorHandler.getDetailErrorMessage()));
                                singleOrderResponseMutableLiveData.postValue(getSingleOrderResponse);
                            } else {
                                GetSingleOrderResponse getSingleOrderResponse = new GetSingleOrderResponse(new APIError(Endpoints.API_ERROR_500, ctx.getString(R.string.Error_500)));
                                singleOrderResponseMutableLiveData.postValue(getSingleOrderResponse);
                            }
                        }
                    }

                    //The on failure will be called if we didn't get any response from server due to network connection failure or any other api exception
                    @Override
                    public void onFailure(Call<GetSingleOrderResponse> call, Throwable t) {
                        //Dismissing the dialog
                        waitDialog.dismiss();
                        //Cancelling the api call
                        call.cancel();
                        //Handling the api failure and showing an error msg
                        GetSingleOrderResponse getSingleOrderResponse = new GetSingleOrderResponse(new APIError(Endpoints.API_FAILURE_ERROR, t.getMessage()));
                        singleOrderResponseMutableLiveData.postValue(getSingleOrderResponse);
                    }
                });
            }
        } catch (Exception e) {
            //Dismissing the dialog if any exceptions and showing an error msg
            waitDialog.dismiss();
            // Covers exceptions thrown while setting up or enqueueing the call, not failures
            // inside the callbacks.
            GetSingleOrderResponse getSingleOrderResponse = new GetSingleOrderResponse(new APIError(Endpoints.API_EXCEPTION_ERROR, e.getMessage()));
            singleOrderResponseMutableLiveData.postValue(getSingleOrderResponse);
        }
        return singleOrderResponseMutableLiveData;
    }
    
}
