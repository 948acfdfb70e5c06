/*
 * Turns a deep-link URL into an action name plus up to two numeric ids, then dispatches on the
 * action to open a screen or start a request. Depending on the action, it opens the location list,
 * the order-ahead menu or scan-to-pay, or asks a combo, offer or product handler to act on the id.
 * The static selectedPlaceData carries the last picked location between calls, so menu links can
 * still open after the current pick is cleared. An unknown action does nothing.
 */
package com.galraro.galraro.extras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.Combo.ComboViewModel;
import com.galraro.galraro.APILayer.Offers.OffersServiceManager;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.Location.LocationActivity;
import com.galraro.galraro.Activities.OrderAhead.OA_Main;
import com.galraro.galraro.Activities.Pay.ScanActivity;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.DeepLinks.DeepLinksCallbacksRequest;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraroK.enums.DeeplinkActions;
import com.galraro.galraroK.manager.MenuManager;
import com.galraro.galraroK.ui.menu.MenuViewModel;

public class Router {

    /**
     * Updated only when a location is currently picked, so it keeps an earlier non-null value.
     */
    private static Place selectedPlaceData;

    public static void performAction(Context context, String url, DeepLinksCallbacksRequest deepLinksCallbacksRequest) {
        Uri uri = Uri.parse(url);

        String action = "";
        int id = 0;
        int subId=0;
          // Without a host, the action stays empty and both ids stay 0.
          if (uri.getHost()!=null) {
              if (uri.getHost().equals("app")) {
                  action = (uri.getPathSegments().isEmpty()) ? "" : uri.getPathSegments().get(0);

                  // In the app-host form, only the second segment can become the id, and subId
                  // always stays 0. A non-numeric second segment leaves the id at 0.
                  if (uri.getPathSegments().size() > 1 && Utilities.isNumeric(uri.getPathSegments().get(1)))
                      id = Integer.valueOf(uri.getPathSegments().get(1));
              } else {
                  action = uri.getHost();

                  // In the host form, ids are taken only when the first segment is numeric and
                  // there are exactly one or two segments. Three or more segments leave both ids
                  // at 0.
                  if (!uri.getPathSegments().isEmpty() && Utilities.isNumeric(uri.getPathSegments().get(0))) {
                      // {action}/{id}

                      if (uri.getPathSegments().size() == 1)
                          id = Integer.valueOf(uri.getPathSegments().get(0));
                           // {action}/{id}/{subId}
                       else if (uri.getPathSegments().size() == 2){
                          id = Integer.valueOf(uri.getPathSegments().get(0));
                          subId = Integer.valueOf(uri.getPathSegments().get(1));

                      }
                  }
              }
          }

        // All three business-related actions share one screen and forward the parsed id, which is
        // 0 when the link carried none.
        if (action.equals(DeeplinkActions.BUSINESSES.getAction()) || action.equals(DeeplinkActions.ALLBUSINESSES.getAction()) || action.equals(DeeplinkActions.BUSINESS.getAction())) {
            openLocationScreen(context, id);

        } else if (action.equals(DeeplinkActions.COMBOS.getAction())) {
            try {
                // context must be a FragmentActivity for the ViewModel lookup. If no location is
                // picked, getId is called on null and the caught exception is only printed.
                ViewModelProviders.of((FragmentActivity) context).get(ComboViewModel.class)
                        .getCombo(id, UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getId());
            }
            catch (NullPointerException e) {
                e.printStackTrace();
            }

        } else if (action.equals(DeeplinkActions.CATEGORY.getAction())) {
            openOAMain(context, id, subId); //deeplink with subID

        } else if (action.equals(DeeplinkActions.OFFERS.getAction())) {
            openOffers(context, id);

        } else if (action.equals(DeeplinkActions.FAVOURITES.getAction()) || action.equals(DeeplinkActions.ORDER_AHEAD.getAction()) || action.equals(DeeplinkActions.ORDERS.getAction()) || action.equals(DeeplinkActions.ORDERAHEAD.getAction()))
            openOAMain(context, id, subId);//deeplink with subID

        else if (action.equals(DeeplinkActions.PAY_IN_STORE.getAction())) {
            openScanToPayScreen(context);
        }
        else if (action.equals(DeeplinkActions.PRODUCTS.getAction())){
            // Product links depend on the caller's callback. Without one, the user gets an
            // invalid-response alert instead.
            if(deepLinksCallbacksRequest != null){
                deepLinksCallbacksRequest.productDeepLinkCheck(id);
            }else {
                Utilities.showAlerter(context, context.getString(R.string.invalid_response));
            }
        }
    }

    /**
     * Logs the home-feed analytics event before starting LocationActivity, with the source
     * "homescreen" and the business id boxed as an Integer extra.
     */
    private static void openLocationScreen(Context context, int businessId) {
        FBAHomeFeedManager.homeFeedOpenLocationEvent();
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("FROM", "homescreen");
         intent.putExtra("business_id", Integer.valueOf(businessId));

        context.startActivity(intent);
    }

    private static void openOffers(Context context, int id) {
                         OffersServiceManager.getOfferById(context,id);
    }


    /**
     * Needs a place, either the current pick or the one kept from an earlier call, or the user
     * gets a not-taking-orders toast. With a loaded menu it starts OA_Main with both ids and the
     * cart flag. Otherwise it only asks MenuViewModel to load the place's menu, and no activity is
     * started here.
     */
    private static void openOAMain(Context context, int categoryId, int subCategoryId) {
        if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null){
            selectedPlaceData = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
        }
        if (selectedPlaceData!= null){
            if(MenuManager.INSTANCE.getMenu() != null) {
                FBAHomeFeedManager.homeFeedOpenDeepLinkMenuEvent();
                Intent intent = new Intent(context, OA_Main.class);
                intent.putExtra("category_id", categoryId);
                intent.putExtra("sub_category_id", subCategoryId);
                intent.putExtra("cart_item_included_on_bottom_menu", BaseActivity.checkIfThereIsCartItemOnBottomMenu());
                context.startActivity(intent);
            }
            else {
               ViewModelProviders.of((FragmentActivity) context).get(MenuViewModel.class).getMenuAsync(selectedPlaceData.getId(), true);
            }
        }
        else {

            Utilities.showToastMessage(context, context.getString(R.string.notTakingOrders));
        }
    }

    /**
     * Guests are asked to log in, which requires context to be an Activity. Signed-in users reach
     * ScanActivity only if scan-to-pay or scan-to-loyalty is enabled; otherwise nothing happens.
     */
    private static void openScanToPayScreen(Context context){
        if(ProfileDetailsServiceManager.isGuestUser()) {
            Utilities.askUserToLogIn((Activity)context);
        }
        else if (FeaturesConfig.isScanToPayAvailable || FeaturesConfig.isScanToLoyaltyAvailable) {
            FBAHomeFeedManager.homeFeedOpenScanToPayEvent();
            Intent intent = new Intent(context, ScanActivity.class);
            intent.putExtra("activity", "home");
            context.startActivity(intent);
        }
    }

}
