/*
 * Sends a forgot-password request for an email and source, and reports the outcome as a
 * CommonResponseModel on a fresh MutableLiveData. A wait dialog built on the caller's context is
 * shown at the start. It is dismissed on every exit path: success, error status, transport
 * failure, no network or a thrown exception. Success carries the HTTP code, while each failure
 * path carries a message string. The shared static ctx is used for the service lookup and string
 * resources, so the singleton must be created before reset runs.
 */
package com.galraro.galraro.APILayer.ForgotPassword;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.Pojo.CommonResponseModel;
import com.galraro.galraro.utils.WaitDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordServiceManager {

    /**
     * Assigned by each constructor call; because it is static, the last context given is the one
     * every later reset uses.
     */
    static Context ctx;
    public ForgotPasswordServiceManager(Context c) {
        ctx = c;
   }

    private static ForgotPasswordServiceManager getForgotPasswordServiceInstance = null;

    /**
     * Lazy singleton: only the first call's context creates the instance, and later contexts are
     * ignored by this method.
     */
    public static ForgotPasswordServiceManager ForgotPasswordServiceInstance(Context c) {
        if (getForgotPasswordServiceInstance == null) {
            getForgotPasswordServiceInstance = new ForgotPasswordServiceManager( c) ;
        }
        return getForgotPasswordServiceInstance;
    }

    /**
     * Returns at once; the value arrives later through postValue, so observers must stay attached
     * until a callback fires.
     */
    public static MutableLiveData<CommonResponseModel> reset(Context context,String email,String source) {
        MutableLiveData<CommonResponseModel> commonData = new MutableLiveData<>();
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        try{
            CheckNetwork cn = new CheckNetwork();
            if ( cn.isNetworkAvailable()) {
                Call<CommonResponseModel> forgotPasswordResponse =
                        NYServices.getNYServiceInstance(ctx).forgotPassword(email,source);
                forgotPasswordResponse.enqueue(new Callback<CommonResponseModel>() {
                    @Override
                    public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {

                        if(waitDialog.isShowing()){
                            waitDialog.dismiss();
                        }

                            // Codes 200 to 299 post a model holding just the code, e.g. 204 posts
                            // CommonResponseModel(204); codes from 300 to 399 and above 500 match
                            // no branch and post nothing.
                            if( response.code() >= 200 && response.code()<=299){
                                commonData.postValue(new CommonResponseModel(response.code()));
                            }else if ((response.code() >= 400) && (response.code() <= 499)){
                                detailErrorHandler errorModel = Utilities.getDetailErrorFromError400And404(response.errorBody());
                                // If the error body carries no message, the generic error is posted.
                                if(errorModel.getErrors()!=null && errorModel.getErrors().getMessage()!=null){
                                    commonData.postValue(new CommonResponseModel(errorModel.getErrors().getMessage()));
                                }else{
                                    commonData.postValue(new CommonResponseModel(ctx.getString(R.string.Error_500)));
                                }
                            }else if (response.code() == 500) {
                                commonData.postValue(new CommonResponseModel(ctx.getString(R.string.Error_500)));
                            }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                        if(waitDialog.isShowing()){
                            waitDialog.dismiss();
                        }
                        call.cancel();
                        commonData.postValue(new CommonResponseModel(t.getMessage()));
                    }
                });
            }else {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                commonData.postValue(new CommonResponseModel(ctx.getString(R.string.no_network_available)));
            }
        }catch (Exception e){
            if(waitDialog.isShowing()){
                waitDialog.dismiss();
            }
            // Any exception thrown while setting up the call, such as from the network check or
            // the service lookup, is turned into a message result.
            commonData.postValue(new CommonResponseModel(e.getMessage()));
        }
        return commonData;
    }
}
