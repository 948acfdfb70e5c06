/*
 * Sends a change-password request and hands back a LiveData that later receives a
 * ResponseChangePassword built from a message string. A wait dialog is shown first and dismissed
 * on each exit path: no network, an HTTP reply, a transport failure, or an exception thrown while
 * the call is being set up. The static ctx is filled in by the constructor, which the singleton
 * accessor reaches. It supplies the service instance and every localized string, so an instance
 * must exist before the static changePassword is called.
 */
package com.galraro.galraro.APILayer.ChangePassword;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.Pojo.password.ResponseChangePassword;
import com.galraro.galraro.utils.WaitDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordServiceManager {

    /**
     * Shared by all callers and overwritten by each construction; changePassword reads this rather
     * than its own context argument.
     */
    static Context ctx;

    public ChangePasswordServiceManager(Context context){
        ctx=context;
    }

    private static ChangePasswordServiceManager getChangePasswordServiceInstance = null;

    /**
     * Creates the instance on first use only; later calls return it and ignore their context, so
     * ctx keeps the context from the first call.
     */
    public static ChangePasswordServiceManager ChangePasswordServiceInstance(Context context) {
        if (getChangePasswordServiceInstance == null)
            getChangePasswordServiceInstance = new ChangePasswordServiceManager(context);
        return getChangePasswordServiceInstance;
    }



    /**
     * Returns at once with an empty LiveData; the value is posted later, when the network check
     * fails or the request completes, so callers must observe it rather than read it immediately.
     */
    public static MutableLiveData<ResponseChangePassword> changePassword(Context context, JsonObject user)
    {

        MutableLiveData<ResponseChangePassword> commonData = new MutableLiveData<>();
        final WaitDialog waitDialog=new WaitDialog(context);
        waitDialog.show();
        try {
            CheckNetwork network=new CheckNetwork();
            if(!network.isNetworkAvailable())
            {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                    // postValue is used on every path, so the value can be delivered whichever
                    // thread runs the branch.
                    commonData.postValue(new ResponseChangePassword(ctx.getString(R.string.no_network_available)));
                }
            }
            else {
                NYServices.getNYServiceInstance(ctx).changePassword(user).
                        enqueue(new Callback<ResponseChangePassword>() {
                            @Override
                            public void onResponse(Call<ResponseChangePassword> call, Response<ResponseChangePassword> response) {
                                if (waitDialog.isShowing()) {
                                    waitDialog.dismiss();
                                }
                                // In the 2xx range only an empty body produces the success
                                // message, for example a 204 reply with no content.
                                if (response.code() >= 200 && response.code() <= 299) {
                                    //200 series responses
                                    if (response.body() == null) {
                                        commonData.postValue(new ResponseChangePassword(ctx.getString(R.string.Account_profile_updatedPassword_message)));
                                    }
                                } else if (response.code() >= 400 && response.code() <= 499) {
                                    //400 series responses
                                    detailErrorHandler error = Utilities.getDetailErrorFromError400And404(response.errorBody());
                                    // The server's own message is preferred; the generic error
                                    // string is used when the errors object is absent or its
                                    // message is empty.
                                    if (error.getErrors() != null && !TextUtils.isEmpty(error.getErrors().getMessage()))
                                        commonData.postValue(new ResponseChangePassword(error.getErrors().getMessage()));

                                    else
                                        commonData.postValue(new ResponseChangePassword(ctx.getString(R.string.passwords_change_error)));


                                } else if (response.code() >= 500 && response.code() <= 599) {
                                    commonData.postValue(new ResponseChangePassword(ctx.getString(R.string.Error_500)));

                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseChangePassword> call, Throwable t) {
                                if (waitDialog.isShowing()) {
                                    waitDialog.dismiss();
                                }
                                call.cancel();
                                // On a transport failure the throwable's message becomes the
                                // response text.
                                commonData.postValue(new ResponseChangePassword(t.getMessage()));

                            }
                        });
            }

        } catch (Exception e) {
            // This catch covers only the synchronous setup; exceptions thrown later inside the
            // callbacks are not caught here.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            commonData.postValue(new ResponseChangePassword(e.getMessage()));


        }


        return commonData;
    }
}
