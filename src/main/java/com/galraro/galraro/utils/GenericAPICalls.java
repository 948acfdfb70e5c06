/*
 * Wraps four backend requests (deactivate and activate an offer, fetch one product, fetch a
 * tag-filtered menu) behind static methods that all follow one pattern. Each shows a blocking
 * WaitDialog and returns early with a toast if CheckNetwork reports no connection. Otherwise it
 * enqueues a Retrofit call on the NYServices instance. A successful reply is not returned to the
 * caller; the whole Response is wrapped in an ApiResultEvent with a string tag and posted on the
 * default EventBus for subscribers to pick up, while error codes and failures become alerts or
 * toasts.
 */
package com.galraro.galraro.utils;

import android.content.Context;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.APILayer.Offers.OffersActivateDeActivateResponse;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.extras.Utilities;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Generic API Calls
 * This class includes all API calls which needs to be in generic for consumption from
 * anywhere in application
 */
public class GenericAPICalls {

    protected static Boolean result = false;

    /**
     * Process-wide default EventBus that every successful reply is posted to; subscribers tell
     * results apart by the tag in each ApiResultEvent, fixed for the offer calls and supplied by
     * the caller for the product and menu calls.
     */
    static EventBus eventBus = EventBus.getDefault();

    /*
     * Deactivate Offer which is already created
     */
    public static void DeActivateOffer(final Context context, int offer_id) {
    /* Network start*/
        final WaitDialog waitDialog = new WaitDialog(context);
        CheckNetwork checkInternet = new CheckNetwork();
        try {
            waitDialog.show();// Show Wait Dialog
            // The dialog is already showing at this point, so the no-network branch must dismiss
            // it itself before returning, or it would stay on screen with nothing to close it.
            if (!checkInternet.isNetworkAvailable()) { //Check Network Availability
                if (waitDialog.isShowing())
                    waitDialog.dismiss();
                Utilities.showToastMessage(context, context.getString(R.string.no_network_available));
                return;
            } else {
                // The request runs asynchronously, so this method returns right after enqueueing
                // and the outcome arrives only through the callbacks below. Retrofit on Android
                // delivers these on the main thread, which is why they can touch the dialog and
                // show alerts directly.
                NYServices.getNYServiceInstance(context).deactivateOffer(offer_id).enqueue(new Callback<OffersActivateDeActivateResponse>() {
                    @Override
                    public void onResponse(Call<OffersActivateDeActivateResponse> call, Response<OffersActivateDeActivateResponse> response) {
                        if (waitDialog.isShowing())
                            waitDialog.dismiss();

                        // Any status from 200 to 204 counts as success, but an event is posted
                        // only when the body is non-null; for example, a 204 reply, which Retrofit
                        // gives a null body, just closes the dialog and posts nothing.
                        if (response.code() >= 200 && response.code() <= 204) {
                            if (response.body() != null) {
                                ApiResultEvent apiResultEvent = new ApiResultEvent(response, "DEACTIVATE_OFFER");
                                eventBus.post(apiResultEvent);
                            }
                        } else if (response.code() >= 400 && response.code() <= 404) {
                            // Statuses 400 through 404 are parsed as a structured error body, and
                            // its message is shown only when present; codes outside the handled
                            // ranges, such as 302 or 503, only close the dialog.
                            detailErrorHandler errorResponse = Utilities.getDetailErrorFromError400And404(response.errorBody());
                            if (errorResponse.getErrors().getMessage() != null) {
                                Utilities.showAlerter(context, errorResponse.getErrors().getMessage());
                            }
                        } else if (response.code() == 500) {
                            Utilities.showToastMessage(context, context.getString(R.string.Error_500));
                        }
                    }

                    @Override
                    public void onFailure(Call<OffersActivateDeActivateResponse> call, Throwable t) {
                        if (waitDialog.isShowing())
                            waitDialog.dismiss();
                        call.cancel();
                        Utilities.showAlerter(context, context.getString(R.string.error_deactivate_offer));
                    }
                });
            }
        } catch (Exception e) {
            // This catches only exceptions thrown synchronously above, while showing the dialog,
            // checking the network or building and enqueueing the call; anything thrown later
            // inside the callbacks does not reach this block.
            if (waitDialog.isShowing())
                waitDialog.dismiss();
            e.printStackTrace();
            Utilities.showAlerter(context, context.getString(R.string.error_deactivate_offer));
        }
            /* Network end*/
    }

    /*
     * Activate Offer
     */
    public static void ActivateOffer(final Context context, int offer_id) {
    /* Network start*/
        final WaitDialog waitDialog = new WaitDialog(context);
        CheckNetwork checkInternet = new CheckNetwork();
        try {
            waitDialog.show();// Show Wait Dialog
            if (!checkInternet.isNetworkAvailable()) {//Check Network Availability
                if (waitDialog.isShowing())
                    waitDialog.dismiss();
                Utilities.showToastMessage(context, context.getString(R.string.no_network_available));
                return;
            } else {
                // Same flow as DeActivateOffer, except that the event tag is "ACTIVATE_OFFER" and
                // failures show the activate-specific message.
                NYServices.getNYServiceInstance(context).activateOffer(offer_id).enqueue(new Callback<OffersActivateDeActivateResponse>() {
                    @Override
                    public void onResponse(Call<OffersActivateDeActivateResponse> call, Response<OffersActivateDeActivateResponse> response) {
                        if (waitDialog.isShowing())
                            waitDialog.dismiss();

                        if (response.code() >= 200 && response.code() <= 204) {
                            if (response.body() != null) {
                                ApiResultEvent apiResultEvent = new ApiResultEvent(response, "ACTIVATE_OFFER");
                                eventBus.post(apiResultEvent);
                            }
                        } else if (response.code() >= 400 && response.code() <= 404) {
                            detailErrorHandler errorResponse = Utilities.getDetailErrorFromError400And404(response.errorBody());
                            if (errorResponse.getErrors().getMessage() != null) {
                                Utilities.showAlerter(context, errorResponse.getErrors().getMessage());
                            }
                        } else if (response.code() == 500) {
                            Utilities.showToastMessage(context, context.getString(R.string.Error_500));
                        }
                        // Closing the dialog a second time has no effect, because
                        // WaitDialog.dismiss acts only while the dialog is showing.
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<OffersActivateDeActivateResponse> call, Throwable t) {
                        if (waitDialog.isShowing())
                            waitDialog.dismiss();
                        call.cancel();
                        Utilities.showAlerter(context, context.getString(R.string.error_activate_offer));
                    }
                });
            }
        } catch (Exception e) {
            if (waitDialog.isShowing())
                waitDialog.dismiss();
            e.printStackTrace();
            Utilities.showAlerter(context, context.getString(R.string.error_activate_offer));
        }
        /* Network end*/
    }


    /*
     * Get Particular product
     * */
    public static void getProduct(final Context context, final String _fromCall, Integer id, Integer menuId, Boolean isGroceryView) {
        /* Network start*/
        final WaitDialog waitDialog = new WaitDialog(context);
            /*Show Wait Dialog*/
        waitDialog.show();//Show Wait Dialog
        // Location id sent with the product request. It stays -1 when nothing is picked. With
        // parent/child businesses enabled it is the picked child location's id; otherwise it is
        // the picked location's id. For example, with hasParentChildBusiness false and a picked
        // location whose id is 12, the request sends 12.
        int intChildId = -1;
        if(KeysConfig.hasParentChildBusiness){
            if (UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() != null) {
                intChildId = UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation().getId();
            }
        }else{
            if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null) {
                intChildId = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getId();
            }
        }
        try {
            CheckNetwork checkInternet = new CheckNetwork();
            if (!checkInternet.isNetworkAvailable()) {//Check Network Availability
                if (waitDialog.isShowing())
                    waitDialog.dismiss();

                    /*Show Toast*/
                Utilities.showToastMessage(context,
                        context.getString(R.string.no_network_available));
                return;
            } else {
                // The caller's _fromCall string becomes the event tag, so several screens can
                // share this request and each subscriber can recognise its own result; the third
                // argument is always true here.
                NYServices.getNYServiceInstance(context)
                        .getProduct(id, intChildId, true, menuId, isGroceryView).enqueue(new Callback<OAProductData>() {
                    @Override
                    public void onResponse(Call<OAProductData> call, Response<OAProductData> response) {
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        if (response.code() >= 200 && response.code() <= 204) {
                            if (response.body() != null) {
                                ApiResultEvent apiResultEvent = new ApiResultEvent(response, _fromCall);
                                eventBus.post(apiResultEvent);
                            }
                        } else if (response.code() == 400 || response.code() == 404) {
                            // Here only 400 and 404 are parsed as error bodies; 401 to 403, which
                            // the offer methods do parse, fall through and only close the dialog.
                            detailErrorHandler errorResponse = Utilities.getDetailErrorFromError400And404(response.errorBody());
                            if (errorResponse.getErrors().getMessage() != null) {
                                Utilities.showAlerter(context, errorResponse.getErrors().getMessage());
                            }

                        } else if (response.code() == 500) {
                            Utilities.showToastMessage(context, context.getString(R.string.Error_500));
                        }
                    }

                    @Override
                    public void onFailure(Call<OAProductData> call, Throwable t) {
                        if (waitDialog.isShowing())
                            waitDialog.dismiss();
                        call.cancel();
                        Utilities.showAlerter(context, context.getString(R.string.error_product));
                    }
                });
                   /* Network end*/
            }
        } catch (Exception e) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            // Unlike the other methods, a synchronous exception here shows no alert; the user only
            // sees the dialog close.
            e.printStackTrace();
        }
    }

    /**
     * Fetches a menu filtered by the tags string, which is passed to the service unchanged, and
     * posts the result under the caller's callFor tag. The response is typed as Object, so
     * subscribers get an untyped body rather than a model class and must convert it themselves.
     */
    public static void getMenuWithTags(final Context context, Integer menuId, String tags, final String callFor) {
        final WaitDialog waitDialog = new WaitDialog(context);

        waitDialog.show();//Show Wait Dialog
        try {
            CheckNetwork checkInternet = new CheckNetwork();
            if (!checkInternet.isNetworkAvailable()) {//Check Network Availability
                if (waitDialog.isShowing())
                    waitDialog.dismiss();

                //Show Toast
                Utilities.showToastMessage(context, context.getString(R.string.no_network_available));
                return;
            } else {
                NYServices.getNYServiceInstance(context).getMenuWithTags(menuId, tags).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (waitDialog.isShowing())
                            waitDialog.dismiss();
                        if (response.code() >= 200 && response.code() <= 204) {
                            if (response.body() != null) {
                                ApiResultEvent apiResultEvent = new ApiResultEvent(response, callFor);
                                eventBus.post(apiResultEvent);
                            }
                        } else if (response.code() == 400 || response.code() == 404) {
                            detailErrorHandler errorResponse = Utilities.getDetailErrorFromError400And404(response.errorBody());
                            if (errorResponse.getErrors().getMessage() != null) {
                                Utilities.showAlerter(context, errorResponse.getErrors().getMessage());
                            }

                        } else if (response.code() == 500) {
                            Utilities.showToastMessage(context, context.getString(R.string.Error_500));
                        }
                        // As in ActivateOffer, this repeat dismissal does nothing once the dialog
                        // has already been closed above.
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        if (waitDialog.isShowing())
                            waitDialog.dismiss();
                        call.cancel();
                        Utilities.showAlerter(context, context.getString(R.string.error_menu));
                    }
                });
            }
                   /* Network end*/

        } catch (Exception e) {
            if (waitDialog.isShowing())
                waitDialog.dismiss();
            e.printStackTrace();
            // A synchronous failure is reported with the same message as a network failure in
            // onFailure, so the user cannot tell the two apart.
            Utilities.showAlerter(context, context.getString(R.string.error_menu));
        }
    }

}
