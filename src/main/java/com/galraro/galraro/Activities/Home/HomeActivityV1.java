/*
 * Runs the home screen: onCreate binds views, the floating action menu and activity-scoped view
 * models, and onResume re-reads the shared location state to reload the feed, loyalty, offers,
 * past orders and order-setting summary. Most logic sits in LiveData observers registered once in
 * setupViewModel, and their callbacks chain further requests. For example, the past-orders result
 * chooses a business and order type, then asks for order settings or child businesses whose
 * observers refresh the summary, menu and feed. Selection state is shared through singletons such
 * as UserSelectedPlaceData, OrderSettingServiceManager and CartManager. The feed adapter exists
 * only after the first HomeFeed list arrives.
 */
package com.galraro.galraro.Activities.Home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.APILayer.Addresses.AddressServiceManager;
import com.galraro.galraro.APILayer.Addresses.AddressViewModel;
import com.galraro.galraro.APILayer.Addresses.GetOrderSettings;
import com.galraro.galraro.APILayer.Business.BusinessServiceManager;
import com.galraro.galraro.APILayer.Business.BusinessViewModel;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.CheckAvailability.CheckAvailabilityViewModel;
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager;
import com.galraro.galraro.APILayer.Combo.ComboServiceManager;
import com.galraro.galraro.APILayer.Combo.ComboViewModel;
import com.galraro.galraro.APILayer.HomeFeed.HomeFeed;
import com.galraro.galraro.APILayer.HomeFeed.HomeFeedItem;
import com.galraro.galraro.APILayer.HomeFeed.HomeFeedViewModel;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.APILayer.Offers.OffersViewModel;
import com.galraro.galraro.APILayer.Order.Order;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.APILayer.PointTransfer.ClaimPointTransferRequest;
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferServiceManager;
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferViewModel;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsViewModel;
import com.galraro.galraro.APILayer.Transactions.TransactionServiceManager;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.Base.OrderSummaryViewBaseActivity;
import com.galraro.galraro.Activities.GlobalSearch.GlobalSearchMainActivity;
import com.galraro.galraro.Activities.Location.LocationActivity;
import com.galraro.galraro.Activities.Offers.NewOfferDetailsActivity;
import com.galraro.galraro.Activities.OrderAhead.Combo.V2ComboDetailsActivity;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity;
import com.galraro.galraro.Activities.OrderAhead.OA_Main;
import com.galraro.galraro.Activities.Pay.ScanActivity;
import com.galraro.galraro.Activities.PointsTransfer.BottomAlertFragment;
import com.galraro.galraro.Activities.WebViews.ShowWebView;
import com.galraro.galraro.Adapters.Feed.FeedAdapter;
import com.galraro.galraro.Configuration.Accounts.AccountConfig;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.DeepLinks.BranchIOData;
import com.galraro.galraro.DeepLinks.DeepLinks;
import com.galraro.galraro.DeepLinks.DeepLinksCallbacksRequest;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.Interface.BottomAlertCallbacks;
import com.galraro.galraro.Interface.RateAppCallBack;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.MyApplication;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicComboProductItemGroup;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.Services.GPSTrackerService;
import com.galraro.galraro.extras.HomeFeedPopupDialog;
import com.galraro.galraro.extras.Router;
import com.galraro.galraro.extras.SmoothDelayUtils;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.utils.ImageManager;
import com.galraro.galraroK.api.ErrorResponse;
import com.galraro.galraroK.enums.BottomMenuItem;
import com.galraro.galraroK.enums.TypeOfMenu;
import com.galraro.galraroK.manager.GuestUserDataManager;
import com.galraro.galraroK.manager.MenuManager;
import com.galraro.galraroK.manager.PastOrdersManager;
import com.galraro.galraroK.manager.PaymentManager;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;
import com.galraro.galraroK.model.payment.PaymentDataResponse;
import com.galraro.galraroK.ui.accounts.AccountActivity;
import com.galraro.galraroK.ui.address.MarketPlaceViewModel;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;
import com.galraro.galraroK.ui.menu.MenuViewModel;
import com.galraro.galraroK.ui.orderSetting.OrderSettingViewModel;
import com.galraro.galraroK.ui.pastorder.PastOrderViewModel;
import com.galraro.galraroK.ui.payment.PaymentViewModel;
import com.galraro.galraroK.ui.product.ProductsViewModel;
import com.galraro.galraroK.util.SharedPreferenceUtil;
import com.galraro.smoothterminal.utils.Resource;
import com.vorlonsoft.android.rate.AppRate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Home screen activity. It acts as the click listener for its toolbar and FAB views, as the FAB
 * menu toggle listener, as the deep-link callback for product checks, as the callback for the
 * location bottom alert, and as the rate-app callback handed to the feed adapter.
 */
@Instrumented
public class HomeActivityV1 extends OrderSummaryViewBaseActivity implements View.OnClickListener, FloatingActionMenu.OnMenuToggleListener, DeepLinksCallbacksRequest, BottomAlertCallbacks, RateAppCallBack {

    /**
     * Static, so a value set by another screen before this activity resumes is seen here. onResume
     * and reloadPastOrders compare it with "Location", and onResume clears it once the
     * parent-child order-setting prompt has been handled.
     */
    public static String fromScreen = "";
    /**
     * Guards the single order-now button so repeated taps open the menu once. onResume resets it
     * to false, so one tap opens the menu per resume.
     */
    public static boolean orderNowFabSelector;
    private ShimmerFrameLayout mShimmerViewContainer;
    private TextView txtLoyaltyProgress;
    private TextView txtPersonalizeGreeting;
    private RecyclerView feedRecycler;
    private LinearLayout parentBusinessTopBarLayout;
    private LinearLayout orderSettingLayout;
    private HomeFeedViewModel feedViewModel;
    private OffersViewModel offersViewModel;
    private LoyaltyViewModel loyaltyViewModel;
    private MenuViewModel menuViewModel;
    private ProductsViewModel productsViewModel;
    private AddressViewModel addressViewModel;
    private ComboViewModel comboViewModel;
    private PaymentViewModel paymentViewModel;
    private CheckAvailabilityViewModel checkAvailabilityViewModel;
    private OrderSettingViewModel orderSettingViewModel;
    private BusinessViewModel businessViewModel;
    private PastOrderViewModel pastOrderViewModel;
    private MarketPlaceViewModel marketPlaceViewModel;
    private ProfileDetailsViewModel profileDetailsViewModel;
    /**
     * Stays null until the first list of HomeFeed reaches the merged feed observer. Every observer
     * that notifies it checks for null first, because loyalty, combos or past orders can arrive
     * before the feed.
     */
    private FeedAdapter newHomeFeedAdapter = null;
    /**
     * Holds the last feed list received. The popup check in the feed observer loops over it even
     * when the payload being handled is an offers or address list.
     */
    private List<HomeFeed> homeFeeds = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Past orders from the last successful response. Index 0 is treated as the most recent order
     * in both the past-orders observer and the delivery fallback.
     */
    ArrayList<Order> orderList = new ArrayList<>();
    private Date date;
    /**
     * Snapshot of the picked-out location taken in loadHomeFeedBasedOnBusiness.
     * checkForBusinessChange and the location observer compare its id with the shared selection to
     * decide whether to reload.
     */
    private Place selectedPlaceData;
    /**
     * Set to true by reloadPastOrders after a business change and to false in setupViewModel. The
     * past-orders observer requests delivery order settings only while it is false; otherwise it
     * only switches the order type.
     */
    private Boolean resetPastOrders = false;
    private Boolean openLocationAccessAlert = true;
    /**
     * Copied from OrderSettingServiceManager only when the app runs with parent and child
     * businesses. While true it stops the location access dialog from opening here.
     */
    private Boolean deniedLocationPermissionFromLocationScreen = false;

    /**
     * Set when a delivery location already held in the shared state is posted as a new address for
     * a signed-in user. The address add and address list observers act only while it is true.
     */
    private boolean addressAddedForGuestUserLoggedIn = false;
    /**
     * Id taken from the address add response, then matched against customer_address_id values in
     * the reloaded address list.
     */
    private String addressID;

    private FloatingActionMenu fabMenu;
    private FloatingActionButton fabButton, fabOrderNow, fabPayNow,fabCart, fabSearch;
    private TextView txtCartItemCounter, txtMenuItemCounter;

    private ImageView img_gps_icon;



    private ConstraintLayout appLogoLayout;
    private TextView accountsButtonText;
    private ImageView accountsButtonImage;
    private ImageView ivAccountBadge;
    /**
     * Becomes true on the first successful past-orders response, or when PastOrdersManager already
     * holds orders. The tooltip stays untouched until then.
     */
    private boolean pastOrderLoaded = false;
    /**
     * Product id from the last deep-link product check. It is kept so that the availability
     * success event can fetch the same product again.
     */
    private int requestForCheckProductID;

    /**
     * The lastOrder fields are filled from the most recent order in parent-child mode. The
     * child-business observer then reads them to reselect the last child store, order type and
     * delivery address.
     */
    private int lastOrderParentBusinessID = 0;
    private String lastOrderPCOrderType = "";
    private int lastOrderPCCustomerAddressID = 0;
    private int lastOrderPCChildStoreID = 0;
    private Place lastOrderPCChildStore = null;
    private AddressObject lastOrderPCCustomerAddress;
    private boolean lastOrderedStoreIsActive = false;
    private boolean lastOrderedParentStoreIsActive = false;
    private FrameLayout orderSettingToolTipLayout;
    private ImageView orderSettingToolTipClose;
    private TextView orderSettingToolTipText;
    /**
     * Created once, on the first call to openLocationAccessDialog. It is only assigned there and
     * never set back to null, so the location alert is shown at most once per activity instance.
     */
    private BottomAlertFragment bottomAlertFragment;
    /**
     * Origin passed in the "FROM" extra. getArgs turns null into "", so the equals calls on it
     * elsewhere are safe.
     */
    private String from = "";
    private boolean isOrderSettingOpen = false;
    /**
     * Stops the home feed popup dialog from being opened again during this activity's lifetime
     * once one has been shown.
     */
    private boolean shown_once = false;
    /**
     * Result of the last scan of an old combo's groups for unavailable products. As a field it
     * keeps its previous value when a scan sees no groups.
     */
    private boolean isAvailable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The views must be found before the FAB and visibility setup touch
        // them. getArgs must set from before setupViewModel reads it. setupViewModel fills
        // selectedPlaceData before locationChangeObserver compares against it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_v1);

        viewInflation("homescreen");
        getArgs();

        fabInflation();
        configureVisibilityOfControls();
        setFontAwesome();
        setupViewModel();
        locationChangeObserver();
    }


    /**
     * Reads the origin extra. A missing or empty "FROM" becomes "", so later comparisons never see
     * null.
     */
    private void getArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("FROM");
            if (from == null || from.isEmpty())
                from = "";

        }
    }

    @Override
    protected void onResume() {
        // Each resume marks HOME as the selected bottom item, re-enables the order-now button,
        // refreshes the location, business, account and order-setting state, and then reloads the
        // feed. The FAB menu is closed without losing the state held in the shared managers.
        super.onResume();
        menuSelectedItem = BottomMenuItem.HOME;
        orderNowFabSelector = false;
        checkLocationIsEnabled();
        checkForBusinessChange();
        setAccountsButtonInToolbar();
        setUpOrderSettingSummary();

        super.checkIfHasToAddBadgeToMenuItem();
        setupMenuConfiguration();
        setAccountToolbarBadgeVisibility();
        ifPersonalizeGreetingEnabled();
        loadHomeFeedBasedOnBusiness();
        fabMenu.close(true);
        // && binds tighter than ||, so this runs when either fromScreen or from equals "Location".
        // In parent-child mode with no child store picked, both markers are cleared so the prompt
        // fires only once, and signed-in users get the order-setting sheet.
        if (fromScreen != null && fromScreen.equals("Location") || from != null && from.equals("Location")) {
            if(KeysConfig.hasParentChildBusiness && UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation()== null){
                from = "";
                fromScreen = "";
                if(!isGuestUser()){
                    openOrderSettingBottomModal();
                }
            }
        }

    }

    /**
     * Detects a location change made on another screen by comparing the snapshot id with the
     * currently picked-out location. With no snapshot at all, it asks for location access only
     * when location is off, the user has no past orders and the location screen did not record a
     * denial.
     */
    private void checkForBusinessChange() {
        if(OrderSettingServiceManager.deniedLocationPermissionFromLocationScreen().getValue()!= null){
            if(KeysConfig.hasParentChildBusiness) {
                deniedLocationPermissionFromLocationScreen = OrderSettingServiceManager.deniedLocationPermissionFromLocationScreen().getValue();
            }
        }
        if (selectedPlaceData != null) {

            if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation()!= null && UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getId() != null
                    && !selectedPlaceData.getId().equals(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getId())) {
                loadHomeFeedBasedOnBusiness();
                reloadPastOrders();

            }
        }else {
            if (!Utilities.isLocationEnabled(getContext()) && !PastOrdersManager.INSTANCE.getUserHasPastOrders() &&!deniedLocationPermissionFromLocationScreen) {
                openLocationAccessDialog();
            }
        }
    }

    /**
     * Refreshes the snapshot and requests the feed for that business, or with a null id when
     * nothing is picked. For signed-in users with a location it also loads loyalty and offers.
     * Loyalty is keyed by business id only in parent-child mode, and the PPO loyalty card data is
     * requested only outside it.
     */
    private void loadHomeFeedBasedOnBusiness() {
                selectedPlaceData = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
                if (selectedPlaceData != null) {
                    feedViewModel.getHomeFeedBasedOnBusinessId(selectedPlaceData.getId());
                } else {
                    feedViewModel.getHomeFeedBasedOnBusinessId(null);
                }
                if (!GuestUserDataManager.INSTANCE.isGuestUser() && selectedPlaceData != null) {

                    if(KeysConfig.hasParentChildBusiness == false) {
                        loyaltyViewModel.getLoyaltyApiBasedOnBusinessId(getActivityWeakReference(),null);
                    }else {
                        loyaltyViewModel.getLoyaltyApiBasedOnBusinessId(getActivityWeakReference(),selectedPlaceData.getId());
                    }
                    if(KeysConfig.hasParentChildBusiness == false) {
                      loyaltyViewModel.getLoyaltyCardsPPOData(getActivityWeakReference());
                    }
                    getOffers();
                }
                // In parent-child mode a guest without a child store, or any user without a
                // delivery location, is sent to the order-setting sheet with no address. The
                // else-if is evaluated only when the guest check fails.
                if (isGuestUser() && KeysConfig.hasParentChildBusiness && UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() == null) {
                    openOrderSettingWithBottomModalAddressNull();
                } else if (KeysConfig.hasParentChildBusiness && UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation() == null) {

                    openOrderSettingWithBottomModalAddressNull();
                }
            }

    /**
     * Menu and combos are loaded for the snapshot business only when order-ahead is on and the app
     * does not use parent and child businesses. In parent-child mode the child-business observer
     * loads the menu for the chosen child store.
     */
    private void loadMenuBasedBusiness(){
        if(FeaturesConfig.isOrderAheadAvailable){
            if (selectedPlaceData != null && !KeysConfig.hasParentChildBusiness) {
                menuViewModel.getMenuAsync(selectedPlaceData.getId(), false);
                comboViewModel.getCombos(selectedPlaceData.getId());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Signed-in users see their greeting text only when the config enables it. If profile details
     * are not loaded yet, the view keeps whatever visibility it had.
     */
    private void ifPersonalizeGreetingEnabled() {
        if(isGuestUser()){
            txtPersonalizeGreeting.setVisibility(View.GONE);
        }else {
            if(ProfileDetailsServiceManager.getUserProfileDetails() != null) {
                if (HomeFeedConfig.isPersonalGreetingEnabled) {
                    String userProfileName = ProfileDetailsServiceManager.getUserProfileDetails().getNameWithPersonalGreetings();
                    txtPersonalizeGreeting.setText(userProfileName);
                    txtPersonalizeGreeting.setVisibility(View.VISIBLE);
                } else {
                    txtPersonalizeGreeting.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void viewInflation(String screeName) {
        super.viewInflation(screeName);
        sharedPreferences = MyApplication.getAppContext().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE);

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        mShimmerViewContainer.startShimmerAnimation();

        accountsButtonText = findViewById(R.id.tv_home_accounts);
        accountsButtonImage = findViewById(R.id.civ_home_accounts);
        ivAccountBadge = findViewById(R.id.iv_account_badge);
        img_gps_icon = findViewById(R.id.gpsIcon);
        txtLoyaltyProgress = findViewById(R.id.txtLoyaltyProgress);
        txtPersonalizeGreeting = findViewById(R.id.tv_personal_greetings);
        feedRecycler = findViewById(R.id.feed_recycler);
        appLogoLayout = findViewById(R.id.appLogoLayout);
        orderSettingLayout = findViewById(R.id.orderSettingLayout);
        parentBusinessTopBarLayout = findViewById(R.id.parentBusinessTopBarLayout);
        parentBusinessTopBarLayout = findViewById(R.id.parentBusinessTopBarLayout);

        txtCartItemCounter = findViewById(R.id.txtCounterOnCart);
        txtMenuItemCounter = findViewById(R.id.txtCounterOnMenu);
        parentBusinessTopBarLayout.setOnClickListener(this);
        txtLoyaltyProgress.setOnClickListener(this);
        orderSettingLayout.setOnClickListener(this);
        accountsButtonText.setOnClickListener(this);
        accountsButtonImage.setOnClickListener(this);


        orderSettingToolTipLayout = findViewById(R.id.ly_order_setting_tooltip);
        orderSettingToolTipClose = findViewById(R.id.order_setting_tooltip_close);
        orderSettingToolTipText = findViewById(R.id.order_setting_tooltip_message);
        orderSettingToolTipLayout.setOnClickListener(this);

        // The bottom padding depends on the menu type, so the last feed card is not hidden behind
        // either the full-width bottom navigation or the FAB menu.
        int bottomPadding = HomeFeedConfig.typeOfMenu.equals(TypeOfMenu.BOTTOM_FULL_WIDTH_MENU) ? getResources().getDimensionPixelOffset(R.dimen.home_feed_recyclerview_bottom_navigation_padding) : getResources().getDimensionPixelOffset(R.dimen.home_feed_recyclerview_bottom_fab_menu_padding);
        feedRecycler.setPadding(0, 0, 0, bottomPadding);


    }

    /**
     * Binds the FAB menu and its buttons. Every button routes to onClick, and touching outside the
     * menu closes it.
     */
    private void fabInflation() {
        fabButton = findViewById(R.id.fabbutton);
        fabMenu = findViewById(R.id.fabMenu);
        fabOrderNow = findViewById(R.id.fabOrderNow);
        fabPayNow = findViewById(R.id.fabPayNow);
        fabCart = findViewById(R.id.fabCart);
        fabSearch = findViewById(R.id.fabSearch);
        fabMenu.setOnMenuToggleListener(this);

        fabOrderNow.setOnClickListener(this);
        fabPayNow.setOnClickListener(this);
        fabCart.setOnClickListener(this);
        fabSearch.setOnClickListener(this);
        fabButton.setOnClickListener(this);
        fabMenu.setClosedOnTouchOutside(true);
    }

    /**
     * Picks one of three navigation styles from HomeFeedConfig. Only the FAB style shows FAB
     * options. The full-width style sets up the base class bottom navigation, and the floating
     * style hides the full-width menu before setting up navigation. This is re-run on resume, on
     * menu toggle and, in FAB mode, whenever the cart changes.
     */
    private void setupMenuConfiguration() {
        switch (HomeFeedConfig.typeOfMenu) {
            case FAB_BUTTON_MENU:
                super.hideFullWidthBottomMenu();
                showAndConfigureFabOptions();
                break;
            case BOTTOM_FULL_WIDTH_MENU:
                super.setupBottomNavigationMenu();
                hideFabOptions();
                break;
            case BOTTOM_FLOATING_MENU:
                super.hideFullWidthBottomMenu();
                hideFabOptions();
                super.setupBottomNavigationMenu();
                break;
        }
    }

    /**
     * Hides the whole FAB menu along with its counters and each action button, for the bottom
     * navigation styles.
     */
    private void hideFabOptions() {
        fabMenu.setVisibility(View.GONE);
        txtCartItemCounter.setVisibility(View.GONE);
        txtMenuItemCounter.setVisibility(View.GONE);
        fabOrderNow.setVisibility(View.GONE);
        fabCart.setVisibility(View.GONE);
        fabSearch.setVisibility(View.GONE);
        fabPayNow.setVisibility(View.GONE);


    }


    /**
     * Decides between the single order button and the expandable menu, and where the cart count
     * badge appears. Both counters start hidden. When order-ahead is off, nothing past this point
     * runs, so only the menu is shown.
     */
    private void showAndConfigureFabOptions() {
        fabMenu.setVisibility(View.VISIBLE);
        txtCartItemCounter.setVisibility(View.GONE);
        txtMenuItemCounter.setVisibility(View.GONE);

        if (FeaturesConfig.isOrderAheadAvailable) {


            // With no scan features and an empty cart, the menu would hold nothing useful, so only
            // the single button that opens the menu screen is shown.
            if (!FeaturesConfig.isScanToPayAvailable && !FeaturesConfig.isScanToLoyaltyAvailable && CartManager.INSTANCE.getOAV2CartProducts().size() == 0) {
               fabMenu.setVisibility(View.GONE);
                fabButton.setVisibility(View.VISIBLE);
            }else {

                // Example: with three items in the cart and the menu closed, the menu is visible,
                // the cart button is hidden and "3" shows on the menu counter. Opening the menu
                // moves the count to the cart button's counter instead.
                if (CartManager.INSTANCE.getOAV2CartProducts().size() > 0) {
                    fabMenu.setVisibility(View.VISIBLE);
                    fabButton.setVisibility(View.GONE);
                    fabCart.setVisibility(View.VISIBLE);
                    Integer itemCount = CartManager.INSTANCE.getItemCountInCart();

                    txtMenuItemCounter.setText(String.valueOf(itemCount));
                    txtCartItemCounter.setText(String.valueOf(itemCount));

                    if (fabMenu.isOpened()) {
                        txtMenuItemCounter.setVisibility(View.GONE);
                        txtCartItemCounter.setVisibility(View.VISIBLE);
                    } else if (!fabMenu.isOpened()) {
                        fabCart.setVisibility(View.GONE);
                        txtMenuItemCounter.setVisibility(View.VISIBLE);
                        txtCartItemCounter.setVisibility(View.GONE);
                    }
                } else {
                    // Empty cart: the config chooses between the expandable menu and the single
                    // order button, and both counters stay hidden.
                    fabMenu.setVisibility(HomeFeedConfig.isHomeHasFabMenu ? View.VISIBLE : View.GONE);
                    fabButton.setVisibility(HomeFeedConfig.isHomeHasFabMenu ? View.GONE : View.VISIBLE);
                    fabCart.setVisibility(View.GONE);
                    txtCartItemCounter.setVisibility(View.GONE);
                    txtMenuItemCounter.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Clears the order-setting summary first so no stale location is shown behind the alert. This
     * activity is passed as the callback, so the alert's buttons land in bottomAlertPositiveClick
     * and bottomAlertNegativeClick.
     */
    private void openLocationAccessDialog() {
        noOrderSettingFound();
            if(bottomAlertFragment == null) {
                bottomAlertFragment = (BottomAlertFragment) BottomAlertFragment.Companion.newInstance(
                        R.string.HomeFeed_location_permission_fontAwesome_icon,
                        R.color.HomeFeed_location_permission_fontAwesome_icon_color,
                        getResources().getString(R.string.HomeFeed_location_permission_Title),
                        getResources().getString(R.string.HomeFeed_location_permission_SubTitle),
                        getResources().getString(R.string.HomeFeed_location_permission_positive_button_text),
                        getResources().getString(R.string.HomeFeed_location_permission_negative_button_text),
                        this, false, false);
                bottomAlertFragment.show(getSupportFragmentManager(), "BottomAlertFragment");
            }
    }

    /**
     * The account badge appears only when the account button is on the top bar, the user is signed
     * in, and a saved card has expired or global credits are available.
     */
    private void setAccountToolbarBadgeVisibility() {
        if (HomeFeedConfig.showAccountButtonOnHomeTopbar) {
            if (isGuestUser() == false &&
                    (PaymentManager.INSTANCE.isAnyCardExpired() || isGlobalCreditsAvailable())) {
                ivAccountBadge.setVisibility(View.VISIBLE);
            } else {
                ivAccountBadge.setVisibility(View.GONE);
            }
        } else {
            ivAccountBadge.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the starting state before any data arrives. In FAB mode the cart button is hidden at
     * first whatever its config flag says, and showAndConfigureFabOptions reveals it once the cart
     * has items. The feed stays hidden behind the shimmer until setupRecyclerView runs.
     */
    private void configureVisibilityOfControls() {
        if (HomeFeedConfig.typeOfMenu.equals(TypeOfMenu.FAB_BUTTON_MENU)) {
            fabOrderNow.setVisibility(HomeFeedConfig.isOrderAheadFabAvailable ? View.VISIBLE : View.GONE);
            fabCart.setVisibility(HomeFeedConfig.isCartFabAvailable ? View.VISIBLE : View.GONE);
            fabSearch.setVisibility(HomeFeedConfig.isGlobalSearchFabAvailable ? View.VISIBLE : View.GONE);
            fabPayNow.setVisibility((FeaturesConfig.isScanToPayAvailable||FeaturesConfig.isScanToLoyaltyAvailable) ? View.VISIBLE : View.GONE);
            fabMenu.setVisibility(FeaturesConfig.isOrderAheadAvailable ? View.VISIBLE : View.GONE);
            fabCart.setVisibility(View.GONE);
        }
        feedRecycler.setVisibility(View.GONE);
        mShimmerViewContainer.setVisibility(View.VISIBLE);

        appLogoLayout.setVisibility(View.VISIBLE);
        parentBusinessTopBarLayout.setVisibility(View.GONE);
        orderSettingLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.CardView_location_selector_divider_view).setBackgroundColor(getResources().getColor(R.color.pickup_card_home_divider_viewline_color));

        // For guests the top-left slot shows the location pin, else the app logo as a
        // non-clickable background, else nothing. The pin is checked first, so it wins when both
        // options are enabled.
        if (isGuestUser()) {
            if(HomeFeedConfig.showPinOnHomeTopBar){
                setLocationPinIcon();
            }else if(HomeFeedConfig.showLogoOnHomeTopBar){
                txtLoyaltyProgress.setVisibility(View.VISIBLE);
                txtLoyaltyProgress.setText("");
                txtLoyaltyProgress.setBackground(getResources().getDrawable(R.drawable.app_icon));
                txtLoyaltyProgress.setClickable(false);

            }else {
                txtLoyaltyProgress.setVisibility(View.INVISIBLE);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        feedRecycler.setLayoutManager(linearLayoutManager);


    }


    /**
     * Draws the icon-font glyphs. The tooltip close icon is always drawn. FAB icons are drawn only
     * in FAB mode, and each KeysConfig flag chooses between an icon-font bitmap and a drawable
     * resource.
     */
    private void setFontAwesome() {
        FontManager.setFontAwesomeOnImageView(orderSettingToolTipClose, R.string.font_awesome_close, R.color.white, KeysConfig.fontAwesomeFontSize);

        if (HomeFeedConfig.typeOfMenu.equals(TypeOfMenu.FAB_BUTTON_MENU)) {
            if (KeysConfig.isQRCodeIconFontAwesome)
                fabPayNow.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_qr_code, R.color.font_awesome_qr_code_color, FontManager.QR_FontAwesome_Dimen));
            if (KeysConfig.isOrderAheadIconFontAwesome)
                fabOrderNow.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_order_ahead, R.color.font_awesome_order_ahead_color, FontManager.Cart_Done_FontAwesome_Dimen));
            else
                fabOrderNow.setImageResource(R.drawable.home_fab_order_now_icon);
            if (KeysConfig.isShoppingCartIconFontAwesome)
                fabCart.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_cart, R.color.font_awesome_cart_color, FontManager.Cart_Done_FontAwesome_Dimen));
            else
                fabCart.setImageResource(R.drawable.shopping_cart);
            if (KeysConfig.isSearchFabIconFontAwesome)
                fabSearch.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_search, R.color.font_awesome_cart_color, FontManager.Cart_Done_FontAwesome_Dimen));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 107 is the one this screen uses when it opens V2ComboDetailsActivity from
        // the single-combo observer. A result code of 200 from that screen shows the combo-added
        // message.
        if (requestCode == 107 && resultCode == 200) {
            Utilities.showSuccessAlerter(HomeActivityV1.this, getString(R.string.combo_added));
        }
    }


    /**
     * Reacts to places chosen elsewhere. It reloads the feed, menu, summary and past orders only
     * when a snapshot exists and the new place has a different id. A null place, or the first
     * selection made while there is no snapshot, is ignored here. loadHomeFeedBasedOnBusiness
     * updates the snapshot, so the next event is compared with the new place.
     */
    private void locationChangeObserver() {
        UserSelectedPlaceData.INSTANCE.getUserSelectedPlaceLiveData().observe(this, new Observer<Place>() {
            @Override
            public void onChanged(Place place) {
                if (place != null) {

                    if (selectedPlaceData != null && !selectedPlaceData.getId().equals(place.getId())) {
                        loadHomeFeedBasedOnBusiness();
                        loadMenuBasedBusiness();
                        setUpOrderSettingSummary();
                        reloadPastOrders();
                    }
                }

            }
        });
    }

    /**
     * Skipped for guests and when the user arrives from the location screen. Setting
     * resetPastOrders stops the past-orders observer from requesting delivery order settings again
     * for this reload.
     */
    private void reloadPastOrders() {
        if(!isGuestUser()){
            if(!from.equals("Location") && !fromScreen.equals("Location")) {
                pastOrderViewModel.getPastOrdersAsync();
                resetPastOrders = true;
            }
        }
    }


    /**
     * Resolves the starting place, creates the view models, starts the first requests and
     * registers every observer. It must run after the views are bound because the observers write
     * to them. The profile details are expected to be loaded already for signed-in users, since
     * their email is sent to the monitoring agent.
     */
    private void  setupViewModel() {
        if (isGuestUser() == false) {
            NewRelic.setAttribute("email", ProfileDetailsServiceManager.getUserProfileDetails().getEmail());
        }
        // A selected business id of -1 makes the snapshot come from the picked-out location rather
        // than the selected place.
        if(UserSelectedPlaceData.INSTANCE.getUserSelectedBusinessId() == -1){
            selectedPlaceData =  UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
        }else {
            selectedPlaceData =  UserSelectedPlaceData.INSTANCE.getUserSelectedPlace();
        }
        if(OrderSettingServiceManager.deniedLocationPermissionFromLocationScreen().getValue()!= null) {
            if(KeysConfig.hasParentChildBusiness) {
                deniedLocationPermissionFromLocationScreen = OrderSettingServiceManager.deniedLocationPermissionFromLocationScreen().getValue();
            }
        }
        // ViewModelProviders.of(this) scopes each view model to this activity, so the instances
        // survive configuration changes and are shared with anything else using the same owner.
        feedViewModel = ViewModelProviders.of(this).get(HomeFeedViewModel.class);
        offersViewModel = ViewModelProviders.of(this).get(OffersViewModel.class);
        loyaltyViewModel = ViewModelProviders.of(this).get(LoyaltyViewModel.class);
        menuViewModel = ViewModelProviders.of(this).get(MenuViewModel.class);
        productsViewModel = ViewModelProviders.of(this).get(ProductsViewModel.class);
        addressViewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
        comboViewModel = ViewModelProviders.of(this).get(ComboViewModel.class);
        paymentViewModel = ViewModelProviders.of(this).get(PaymentViewModel.class);
        checkAvailabilityViewModel = ViewModelProviders.of(this).get(CheckAvailabilityViewModel.class);
        orderSettingViewModel = ViewModelProviders.of(this).get(OrderSettingViewModel.class);
        businessViewModel = ViewModelProviders.of(this).get(BusinessViewModel.class);
        pastOrderViewModel = ViewModelProviders.of(this).get(PastOrderViewModel.class);
        marketPlaceViewModel = ViewModelProviders.of(this).get(MarketPlaceViewModel.class);
        profileDetailsViewModel = ViewModelProviders.of(this).get(ProfileDetailsViewModel.class);
        if (GuestUserDataManager.INSTANCE.isGuestUser() == false) {
            profileDetailsViewModel.getProfileData();
            paymentViewModel.getPaymentMethodsAsync();
            // Points sent by a link opened at the splash are claimed once the user is signed in.
            BranchIOData branchData = PointsTransferServiceManager.Companion.getBranchData();
            // The claim runs only when link data with a token is present. A successful claim
            // reloads the feed and loyalty so the new balance shows.
            if (branchData != null && branchData.getTokenId() != null) {
                PointsTransferViewModel pointsTransferViewModel = ViewModelProviders.of(this).get(PointsTransferViewModel.class);
                pointsTransferViewModel.getClaimPointsTransferSingleLiveEvent().observe(this, claimed -> {
                    Utilities.showSuccessAlerter(this, getString(R.string.PointsTransfer_claimed_string));
                    loadHomeFeedBasedOnBusiness();
                });
                pointsTransferViewModel.getUserMessage().observe(this, message -> Utilities.showAlerter(this, message));
                pointsTransferViewModel.claimPointsTransfer(this, new ClaimPointTransferRequest(branchData.getTokenId()));
                // The link data is cleared right after the claim starts, so a later creation of
                // this screen does not claim the same token again.
                PointsTransferServiceManager.Companion.setBranchData(null);
            }

            // Past orders are fetched now unless the user came from the location screen.
            // resetPastOrders is false, so the first result may request delivery order settings.
            if(!from.equals("Location")){
                pastOrderViewModel.getPastOrdersAsync();
            }
            resetPastOrders = false;
            if (FeaturesConfig.isDeliveryEnabled) {
                addressViewModel.getAddress(getActivityWeakReference());
                // If a delivery location is already in the shared state and the order type is
                // delivery, it is posted as a new address. The flag set here lets the address
                // observers select the saved copy afterwards. The order type value is read without
                // a null check.
                if(UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation() != null){
                    if(OrderSettingServiceManager.orderTypeObservable.getValue().equals("delivery")){
                    AddressObject addressObject = UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation();
                        addressViewModel.createAddress(getActivityWeakReference(), addressObject.toJson(addressObject));
                        addressAddedForGuestUserLoggedIn = true;
                    }

                }
            }
        } else {
            // Guests with location services off, and no denial recorded by the location screen,
            // are asked for location access right away.
            if(isGuestUser() && Utilities.isLocationEnabled(getContext()) == false && !deniedLocationPermissionFromLocationScreen) {
                openLocationAccessDialog();
            }
        }
        loadHomeFeedBasedOnBusiness();
        loadMenuBasedBusiness();

        // Any change to the picked-out location redraws the order-setting summary, whichever
        // screen made the change.
        UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationLiveData().observe(this, (Place data) -> {
            setUpOrderSettingSummary();

        });

        // waitDialog comes from the base class and is shown while loading. A successful
        // payment-methods response refreshes both badges, since an expired card turns them on.
        // Errors show the server message when an ErrorResponse is attached.
        paymentViewModel.getGetPaymentMethodLiveEvent().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:

                    waitDialog.dismiss();
                    if (resource.getData() instanceof PaymentDataResponse) {
                        setAccountToolbarBadgeVisibility();
                        checkIfHasToAddBadgeToMenuItem();
                    }
                    break;
                case LOADING:
                    waitDialog.show();
                    break;
                case ERROR:

                    waitDialog.dismiss();
                    if (resource.getData() instanceof ErrorResponse) {
                        ErrorResponse data = (ErrorResponse) resource.getData();
                        Utilities.showAlerter(this, data.getErrorMessage());
                    }
                    break;
            }
        });

        // A loaded menu lets the reorder cell check product availability again. Outside
        // parent-child mode, the flag on the MenuViewModel companion asks for the menu screen to
        // open as soon as the response arrives.
        menuViewModel.getMenuResponseLiveEvent().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    if (newHomeFeedAdapter != null) {
                        newHomeFeedAdapter.notifyReorderCellUpdate();
                    }
                    if (KeysConfig.hasParentChildBusiness == false && MenuViewModel.Companion.getIfGotoMenuOnResponse()) {
                        FBAHomeFeedManager.homeFeedOpenMenuEvent();
                        Intent intent = new Intent(getContext(), OA_Main.class);
                        intent.putExtra("cart_item_included_on_bottom_menu",BaseActivity.checkIfThereIsCartItemOnBottomMenu());
                        startActivity(intent);
                    }
                    break;
                case LOADING:
                    waitDialog.show();
                    break;
                case ERROR:

                    if (resource.getData() instanceof ErrorResponse) {
                        ErrorResponse data = (ErrorResponse) resource.getData();
                        Utilities.showAlerter(this, data.getErrorMessage());
                    }
                    waitDialog.dismiss();
                    break;
                default:
                    waitDialog.dismiss();
                    break;
            }
        });
        loyaltyViewModel.getLoyaltyObservable().observe(this, data -> {
            setAccountToolbarBadgeVisibility();
        });

        // One merged LiveData carries several payload types. A list is dispatched by the type of
        // its first element: feed, offers or addresses. Loyalty data refreshes the top bar and the
        // loyalty cards, and a String is shown as an error message. An empty list skips the
        // dispatch but still reaches the popup check.
        feedViewModel.getLiveDataMerger().observe(this, (Object args) -> {
            if (args instanceof ArrayList) {
                if (((ArrayList<?>) args).size() > 0) {
                    if (((ArrayList<?>) args).get(0) instanceof HomeFeed) {
                        homeFeeds = (List<HomeFeed>) args;
                        deepLinkHandler();
                        setupRecyclerView();

                    } else if (((ArrayList<?>) args).get(0) instanceof OffersObject) {
                        if (newHomeFeedAdapter != null) {
                            newHomeFeedAdapter.notifyOffersUpdate();
                        }
                    } else if (((ArrayList<?>) args).get(0) instanceof AddressObject) {
                        setUpOrderSettingSummary();
                    }
                }
                // Each popup-style feed opens a dialog for its first item when the stored
                // "feed_item_id" is empty or differs from that item's id. Example: stored "12"
                // with item 12 shows nothing, while item 15 opens the dialog. shown_once is
                // checked only before the loop, so each qualifying popup feed in that pass opens a
                // dialog.
                if (!shown_once) {
                    for (HomeFeed feed : homeFeeds) {
                        if (feed.getFeedStyleType().equals("popup")) {
                            if (!feed.getItems().isEmpty()) {
                                HomeFeedItem item = feed.getItems().get(0);
                                String feedId = sharedPreferences.getString("feed_item_id", "");
                                if (feedId.isEmpty() || !feedId.equals(item.getFeedItemId().toString())) {
                                    shown_once = true;
                                    new HomeFeedPopupDialog(this, item.getFeedItemId(), item.getBackgroundImageUrl(),
                                            item.getTitle(), item.getSubtitle(), item.getDescription(),
                                            item.getButtonLabel(), item.getButtonAction(), true, this);
                                }
                            }

                        }
                    }
                }
            } else if (args instanceof LoyaltyModelData) {
                loadLoyaltyPoint((LoyaltyModelData) args);
                if (newHomeFeedAdapter != null) {
                    if (KeysConfig.isAllOffersCardVisible) {
                        newHomeFeedAdapter.notifyOffersUpdate();
                    }
                    newHomeFeedAdapter.notifyLoyaltyUpdate();
                }
                setAccountToolbarBadgeVisibility();
            } else if (args instanceof String) {
                Utilities.showAlerter(getContext(), args.toString());
            }
        });

        // New combos can change which past-order items are reorderable, so the reorder cell is
        // refreshed.
        comboViewModel.getCombosObservable().observe(this, data -> {
            if (newHomeFeedAdapter != null) {
                newHomeFeedAdapter.notifyReorderCellUpdate();
            }
        });
        // Handles a reorder of a combo. When an old combo from a past order exists, its
        // customization mode is set and the reorder flag is raised before either path runs. With
        // the same number of groups, the old selections are checked for availability. With a
        // different number, the fresh combo is rebuilt and the old groups are carried over where
        // the ids match.
        comboViewModel.getSingleComboObservable().observe(this, combo -> {
            if (ComboServiceManager.INSTANCE.isOldComboInitialized()) {
                if (ComboServiceManager.INSTANCE.getOldCombo() != null) {

                    Intent intent = new Intent(this, V2ComboDetailsActivity.class);
                    intent.putExtra("from", "reorder");
                    ComboServiceManager.INSTANCE.getOldCombo().setComboCustomizationMode(1);
                    CustomizerManager.setComboOpenFromReorder(true);
                    // Every group needs a selected product that is still available. The first
                    // missing or unavailable one sets isAvailable to false and opens the
                    // customizer for request 107. When all pass, the combo goes straight into the
                    // cart with a toast.
                    if (combo.getCombo().getComboItemGroupsArrayList().size() == ComboServiceManager.INSTANCE.getOldCombo().getCombo().getComboItemGroupsArrayList().size()) {
                        for (DynamicComboProductItemGroup dynamicComboProductItemGroup : ComboServiceManager.INSTANCE.getOldCombo().getDynamicComboProductItemGroups()) {
                            if (dynamicComboProductItemGroup.getSelectedDynamicProduct() == null) {
                                isAvailable = false;
                                break;
                            } else {
                                if (!dynamicComboProductItemGroup.getSelectedDynamicProduct().isProductAvailable()) {
                                    isAvailable = false;
                                    break;
                                }else
                                    isAvailable = true;
                            }
                        }
                        if (!isAvailable) {
                            ComboCustomizerManager.INSTANCE.startNewComboCustomizer(ComboServiceManager.INSTANCE.getOldCombo(), false );
                            startActivityForResult(intent, 107);

                        } else {
                            CartManager.INSTANCE.addComboToCart(ComboServiceManager.INSTANCE.getOldCombo(),false);
                            Utilities.showToast(HomeActivityV1.this, String.format("%s %s", ComboServiceManager.INSTANCE.getOldCombo().getCombo().getComboName(), getString(R.string.product_added_to_cart_message)));

                        }
                    } else {
                        // Example: the fresh combo has groups A, B and C and the old one has A and
                        // C. A and C are replaced by the old selections and B stays fresh. set is
                        // not a structural change, so replacing elements while iterating arrayList
                        // is allowed.
                        DynamicCombo dynamicCombo = new DynamicCombo(combo.getCombo());
                        ArrayList<DynamicComboProductItemGroup> arrayList = dynamicCombo.getDynamicComboProductItemGroups();
                        for (DynamicComboProductItemGroup mainDynamicComboProductItemGroup : arrayList) {
                            for (DynamicComboProductItemGroup dynamicComboProductItemGroup : ComboServiceManager.INSTANCE.getOldCombo().getDynamicComboProductItemGroups()) {

                                if (Objects.equals(dynamicComboProductItemGroup.getComboItemGroups().getComboItemGroupId(), mainDynamicComboProductItemGroup.getComboItemGroups().getComboItemGroupId())) {
                                    arrayList.set(arrayList.indexOf(mainDynamicComboProductItemGroup), dynamicComboProductItemGroup);

                                }
                            }
                        }
                        dynamicCombo.setComboCustomizationMode(1);
                        ComboCustomizerManager.INSTANCE.startNewComboCustomizer(dynamicCombo, false);
                        startActivityForResult(intent, 107);
                    }

                } else {
                    // The old combo is known but null, so a fresh combo opens in the customizer as
                    // a reorder.
                    DynamicCombo dynamicCombos = new DynamicCombo(combo.getCombo());
                    dynamicCombos.setComboCustomizationMode(1);
                    ComboCustomizerManager.INSTANCE.startNewComboCustomizer(dynamicCombos, false);
                    FBAHomeFeedManager.homeFeedOpenComboEvent(dynamicCombos);
                    Intent intent = new Intent(getActivityWeakReference(), V2ComboDetailsActivity.class);
                    intent.putExtra("from", "reorder");
                    startActivityForResult(intent, 107);
                }
            } else {
                // No old combo is recorded, so a fresh combo opens without the "from" extra.
                DynamicCombo dynamicCombos = new DynamicCombo(combo.getCombo());
                dynamicCombos.setComboCustomizationMode(1);
                ComboCustomizerManager.INSTANCE.startNewComboCustomizer(dynamicCombos, false);
                FBAHomeFeedManager.homeFeedOpenComboEvent(dynamicCombos);
                Intent intent = new Intent(getActivityWeakReference(), V2ComboDetailsActivity.class);
                startActivityForResult(intent, 107);
            }
        });

        // Handles a product fetched for reorder. If a reorder copy exists and any of its items are
        // unavailable in the fresh product, the customizer opens in REORDER mode with the saved
        // notes. Otherwise the copy is added to the cart directly, and a warning follows when the
        // cart has no food. Without a reorder copy, the fetched product opens in the customizer.
        productsViewModel.getGetProductSingleLiveEvent().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    if (resource.getData() instanceof OAProductData) {
                        NYProduct reorderProduct = ((OAProductData) resource.getData()).getProduct();
                        if (CustomizerManager.dynamicProductForReorder != null) {
                            if (CustomizerManager.getUnavailableItemsCountForReOrder(reorderProduct, CustomizerManager.dynamicProductForReorder) > 0) {
                                Intent intent = new Intent(getContext(), CV2ProductCustomizerMainScreen.class);
                                intent.putExtra("from", "REORDER");
                                intent.putExtra("CUSTOMIZEPRODUCTNOTES",CustomizerManager.dynamicProductForReorder.getAdditionalNotes());
                                CustomizerManager.startNewProductCustomizer(CustomizerManager.dynamicProductForReorder);
                                startActivity(intent);
                            } else {
                                CartManager.INSTANCE.addProductToCartFromPastOrder(new DynamicProduct(CustomizerManager.dynamicProductForReorder.getProduct(), CustomizerManager.dynamicProductForReorder.getProduct().getProductOptions()));
                                Utilities.showToast(HomeActivityV1.this, String.format("%s %s", CustomizerManager.dynamicProductForReorder.getProduct().getProductName(), getString(R.string.product_added_to_cart_message)));
                                if (!CartManager.INSTANCE.isFoodAddedToCart())
                                    CartManager.INSTANCE.showFoodRequiredToastMessage();
                            }

                        } else {
                            Intent intent = new Intent(getContext(), CV2ProductCustomizerMainScreen.class);
                            CustomizerManager.startNewProductCustomizer(reorderProduct);
                            startActivity(intent);
                        }

                    }
                    break;
                case LOADING:
                    waitDialog.show();
                    break;
                // An ErrorResponse on this fetch shows the message and then finishes this
                // activity. Any other error only closes the wait dialog.
                case ERROR:
                    waitDialog.dismiss();
                    if (resource.getData() instanceof ErrorResponse) {
                        ErrorResponse data = (ErrorResponse) resource.getData();
                        Utilities.showAlerter(HomeActivityV1.this.getActivityWeakReference(), data.getErrorMessage());
                        HomeActivityV1.this.finish();
                    }
                    break;
            }
        });

        // Handles a product fetched for a deep link or after an availability check. The data is
        // cast to NYProduct, and the customizer opens only when the product has an id.
        menuViewModel.getGetSingleProductResponseLiveEvent().observe(this, (Resource<Object> resource) -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    NYProduct product = (NYProduct) resource.getData();
                    if (product.getProductID() != null) {
                        FBAHomeFeedManager.homeFeedOpenDeepLinkProductEvent(new DynamicProduct(product, product.getProductOptions()));

                        Intent intent = new Intent(getContext(), CV2ProductCustomizerMainScreen.class);
                        CustomizerManager.startNewProductCustomizer(product);
                        startActivity(intent);
                    }
                    break;
                case LOADING:
                    waitDialog.show();
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    if (resource.getData() instanceof ErrorResponse) {
                        ErrorResponse data = (ErrorResponse) resource.getData();
                        Utilities.showAlerter(this, data.getErrorMessage());
                    }
                    break;
            }
        });

        // An offer fetched by id from a deep link opens the offer detail screen with both the
        // object and its id.
        offersViewModel.getSingleOfferByIdObservable().observe(this, object -> {
            FBAHomeFeedManager.homeFeedOpenDeepLinkOfferEvent(object);
            Intent intent = new Intent(getContext(), NewOfferDetailsActivity.class);
            intent.putExtra("offer", object);
            intent.putExtra("offerID", object.getOfferId());
            startActivity(intent);

        });

        // Main startup decision tree. The most recent past order chooses the business, order type
        // and delivery address, unless the user has already confirmed a location. Each path ends
        // with a tooltip update and a break, so only one path runs per response.
        pastOrderViewModel.getGetPastOrdersResponseLivEvent().observe(this, (Resource<Object> resource) -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    orderList = (ArrayList<Order>) resource.getData();
                    pastOrderLoaded = true;
                    if (newHomeFeedAdapter != null) {
                        newHomeFeedAdapter.notifyReorderCellUpdate();
                    }
                    // A non-empty list starts from the most recent order. No address for that
                    // order, and no delivery location picked, leads into the pickup-style paths
                    // below. Otherwise the delivery path after this block runs.
                    if (orderList.size() > 0) {

                        Order order = orderList.get(0);
                        AddressObject address = order.getUserAddressBasedOnId();
                        if(address == null && UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation() == null) {

                            if(!KeysConfig.hasParentChildBusiness &&  UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null){
                               loadHomeFeedBasedOnBusiness();
                                loadMenuBasedBusiness();
                            }
                            // Pickup path. When the past order's business takes order-ahead orders
                            // and is accepting them, it becomes the picked place, but only if the
                            // user has no location (-1) or has not confirmed one. A past drop-off
                            // order keeps the drop-off type, and the sheet opens when the picked
                            // location lacks drop-off options.
                            Place pastOrderBusiness  = BusinessServiceManager.getPlaceByID(order.getBusinessID());

                            if(pastOrderBusiness != null && pastOrderBusiness.getOrderAheadEnabled() && pastOrderBusiness.getAcceptingOrders()) {
                                if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId() == -1 || !UserSelectedPlaceData.INSTANCE.getUserHasConfirmedLocation()) {

                                    if(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null && order.getDropOffLocationsOption() != null){
                                        OrderSettingServiceManager.getOrderTypeObservable().setValue("drop_off");
                                        UserSelectedPlaceData.INSTANCE.setIsLocationSelectedForDropOff(true);
                                        if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getDropOffLocationsOptions() == null && !isOrderSettingBottomSheetOpen())
                                            openOrderSettingBottomModal();
                                    } else
                                        OrderSettingServiceManager.getOrderTypeObservable().setValue("pickup");
                                    UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(pastOrderBusiness, pastOrderBusiness.getId(), false);

                                }
                                // Order settings are requested for whatever location is picked
                                // now, which may be the user's own confirmed choice rather than
                                // the past order's business.
                                orderSettingViewModel.getOrderSettingsForBusinessAsync(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId());
                                setUpOrderSettingTooltip("pickup", pastOrderBusiness, true);
                                break;
                            }
                            // The past business cannot take orders, location is off and nothing is
                            // confirmed. If the current place accepts pickup, the past business is
                            // still selected for pickup. Otherwise the selection is cleared and
                            // location access is requested. The current picked-out location is
                            // read without a null check.
                            if(pastOrderBusiness != null && (!pastOrderBusiness.getOrderAheadEnabled() || !pastOrderBusiness.getAcceptingOrders())
                                    && !Utilities.isLocationEnabled(getApplicationContext()) && !UserSelectedPlaceData.INSTANCE.getUserHasConfirmedLocation()) {
                                if(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getAcceptedOrderTypes().contains("pickup")){
                                    OrderSettingServiceManager.getOrderTypeObservable().setValue("pickup");
                                    UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(pastOrderBusiness,pastOrderBusiness.getId(), false );
                                    setUpPickUpMode();
                                    setUpOrderSettingTooltip("pickup", pastOrderBusiness, true);
                                    break;
                                }
                                UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(null, -1, false);
                                noOrderSettingFound();
                                openLocationAccessDialog();
                                setUpOrderSettingTooltip("pickup", null, false);
                                break;
                            }

                            // Parent-child path. Each place that does not match sets the flag
                            // false, and a match sets it true and stops, so after the loop the
                            // flag is true only if the parent of the last order is still listed.
                            // An inactive parent sends the user to the location screen, and a
                            // missing child store opens the sheet.
                            if(KeysConfig.hasParentChildBusiness){

                                    for (Place place : BusinessServiceManager.getPlaceArrayList()) {
                                        if (order.getParent_business_id().equals(place.getId())) {
                                            lastOrderParentBusinessID = order.getParent_business_id();
                                            lastOrderedParentStoreIsActive = true;
                                            break;
                                        } else {
                                            lastOrderedParentStoreIsActive = false;
                                            lastOrderParentBusinessID = order.getParent_business_id();
                                        }
                                    }
                                if (lastOrderedParentStoreIsActive == false) {
                                    Intent intent = new Intent(this, LocationActivity.class);
                                    intent.putExtra("FROM", "homescreen");
                                    startActivity(intent);
                                } else if (UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() == null &&
                                        !BusinessServiceManager.getChildPlaceArrayList().isEmpty()) {
                                    openOrderSettingWithBottomModalAddressNull();

                                } else{
                                    for (Place place : BusinessServiceManager.getPlaceArrayList()) {
                                        if (order.getParent_business_id().equals(place.getId())) {
                                            lastOrderParentBusinessID = order.getParent_business_id();
                                            lastOrderedParentStoreIsActive = true;
                                            break;
                                        } else {
                                            lastOrderedParentStoreIsActive = false;
                                            lastOrderParentBusinessID = order.getParent_business_id();
                                        }
                                    }
                                    if (lastOrderedParentStoreIsActive == false) {
                                        Intent intent = new Intent(this, LocationActivity.class);
                                        intent.putExtra("FROM", "homescreen");
                                        startActivity(intent);
                                    } else {

                                        // Remembers the last order's child store, order type and
                                        // address for the child-business observer. If the saved
                                        // child list belongs to another parent, only the summary
                                        // is redrawn. Otherwise the parent is selected and its
                                        // child businesses are fetched, and that observer finishes
                                        // the selection.
                                        lastOrderParentBusinessID = order.getParentBusinessId();
                                        lastOrderPCChildStoreID = order.getBusinessID();
                                        lastOrderPCOrderType = order.getOrderType();
                                        lastOrderPCCustomerAddress = order.getCustomerAddress();
                                        lastOrderPCCustomerAddressID = lastOrderPCCustomerAddress != null && lastOrderPCCustomerAddress.getCustomer_address_id() != null ? lastOrderPCCustomerAddress.getCustomer_address_id() : 0;

                                        OrderSettingServiceManager.getOrderTypeObservable().setValue(lastOrderPCOrderType);
                                        if (!BusinessServiceManager.getChildPlaceArrayList().isEmpty() && BusinessServiceManager.getParentBusinessForChildBusinessesAreSaved() != null &&
                                                BusinessServiceManager.getParentBusinessForChildBusinessesAreSaved().getId() != order.getParentBusinessId()) {
                                            setUpOrderSettingSummary();
                                        } else {

                                            UserSelectedPlaceData.INSTANCE.setUserPickedOutALocation(BusinessServiceManager.getPlaceByID(lastOrderParentBusinessID));
                                            businessViewModel.getChildBusinessData(this, order.getParent_business_id());
                                        }
                                    }

                                }
                            }
                            // Falls back to the first order type the picked location accepts. With
                            // location off and nothing confirmed, the selection is cleared and
                            // location access is requested. With location on, nothing confirmed
                            // and no pickup support, the order-setting sheet opens.
                            OrderSettingServiceManager.getOrderTypeObservable().setValue(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getAcceptedOrderTypes().get(0));
                            if(!Utilities.isLocationEnabled(getApplicationContext()) && !UserSelectedPlaceData.INSTANCE.getUserHasConfirmedLocation() &&!deniedLocationPermissionFromLocationScreen) {
                                UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(null,-1,false);
                                noOrderSettingFound();
                                openLocationAccessDialog();
                            }else if(Utilities.isLocationEnabled(getApplicationContext()) && !UserSelectedPlaceData.INSTANCE.getUserHasConfirmedLocation() && !UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getAcceptedOrderTypes().contains("pickup")) {

                                    openOrderSettingBottomModal();

                            }
                            setUpOrderSettingTooltip("pickup", null, false);
                            break;
                    }
                        // Delivery path. If no delivery location is picked yet, the address of the
                        // last order is adopted. The order-setting request then uses the picked
                        // delivery address id when there is one, else the order's address id.
                        // Example: picked 42 and order address 17 gives 42.
                        Place place = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
                        if(place != null) {
                            if(UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation() == null) {
                                UserSelectedPlaceData.INSTANCE.userPickedDeliveryLocation(address, false);
                            }
                            if (resetPastOrders == false) {

                                int userPickeedOutDeliveryLocationAddressId = 0;
                                if (UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation() != null) {
                                    if (address != null && UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation().getCustomer_address_id() == address.getCustomer_address_id())
                                        userPickeedOutDeliveryLocationAddressId = address.getCustomer_address_id();
                                    else
                                        userPickeedOutDeliveryLocationAddressId = UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation().getCustomer_address_id();
                                } else {
                                    userPickeedOutDeliveryLocationAddressId = address.getCustomer_address_id();
                                }
                                orderSettingViewModel.getOrderSettingsForDeliveryAsync(userPickeedOutDeliveryLocationAddressId);
                            } else {

                                // After a reload for a business change, no new request is made.
                                // The type only switches to delivery when a delivery location is
                                // picked and the last order was not a delivery.
                                if (Objects.equals(order.getOrderType(), "delivery") == false &&
                                        UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation()!= null) {
                                    OrderSettingServiceManager.orderTypeObservable.setValue("delivery");
                                }
                            }

                        }else {
                            LogInstrumentation.e("morgan", "On Home Screen Load No Call Made for  Delivery order setting for last order ");
                        }

                        setUpOrderSettingTooltip("delivery", UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation(), true);
                        break;

                    }else {
                        // No past orders: the feed and menu load for the current place. Outside
                        // parent-child mode, location access is asked for when location is off and
                        // nothing is confirmed. In parent-child mode, a missing child store opens
                        // the sheet.
                        loadHomeFeedBasedOnBusiness();
                        loadMenuBasedBusiness();
                        if(!Utilities.isLocationEnabled(getApplicationContext()) && !UserSelectedPlaceData.INSTANCE.getUserHasConfirmedLocation() && !KeysConfig.hasParentChildBusiness) {
                            openLocationAccessDialog();
                        }
                        if(KeysConfig.hasParentChildBusiness) {
                            if (UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() == null)
                                openOrderSettingWithBottomModalAddressNull();
                        }
                        setUpOrderSettingTooltip("pickup", null, false);
                    break;
                    }

                case LOADING:
                    waitDialog.show();
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    if (resource.getData() instanceof ErrorResponse) {
                        ErrorResponse data = (ErrorResponse) resource.getData();
                        Utilities.showAlerter(this, data.getErrorMessage());
                    }
                    break;
            }
        });

        // Changes to current orders update the current-order cell once the adapter exists.
        PastOrdersManager.INSTANCE.getCurrentOrdersLiveList().observe(this, orders -> {
            if (newHomeFeedAdapter != null) {
                newHomeFeedAdapter.notifyCurrentOrderUpdate();
            }
        });

        // Answers the availability check for a deep-link product. True fetches the product, which
        // the single-product observer then opens. False shows a failure message, and null is
        // ignored.
        CheckAvailabilityViewModel.getProductForBusinessSuccessResultEvent().observe(this, available -> {
            if (available != null) {
                if (available) {
                    menuViewModel.getProductAsync(requestForCheckProductID, null, true);
                } else {
                    Utilities.showAlerter(HomeActivityV1.this, getString(R.string.check_prodcut_availability_fail_detail));
                }
            }
        });

        CheckAvailabilityViewModel.getProductForBusinessFailEvent().observe(this, error -> {
            Utilities.showAlerter(HomeActivityV1.this, error.getError());
        });

       // A successful order-settings response for a business only needs the summary redrawn,
       // because the settings are read from the shared managers. Loading is ignored.
       orderSettingViewModel.getGetOrderSettingsForBusinessLiveData().observe(this, resource -> {

            switch (resource.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    if (resource.getData() instanceof GetOrderSettings) {
                        setUpOrderSettingSummary();
                        }
                    break;
                case LOADING:
                    break;
                case ERROR:

                    if (resource.getData() != null && resource.getData() instanceof ErrorResponse) {
                        ErrorResponse data = (ErrorResponse) resource.getData();
                         Utilities.showAlerter(getActivityWeakReference(), data.getErrorMessage());

                    } else {
                        Utilities.showAlerter(getActivityWeakReference(), resource.getMessage());
                    }

                    break;

            }
        });

        // A successful delivery order-settings response is resolved to its business and applied.
        // An ErrorResponse marks delivery as failed, clears the current address and falls back to
        // pickup. If location is off and nothing is confirmed, location access is requested as
        // well. Loading is ignored.
        orderSettingViewModel.getGetOrderSettingsForDeliveryLiveData().observe(this, resource -> {

            switch (resource.getStatus()) {
                case SUCCESS:
                    if (resource.getData() instanceof GetOrderSettings) {
                        GetOrderSettings orderSettings = (GetOrderSettings) resource.getData();
                        if (orderSettings != null && orderSettings.getOrderSettingsResponse() != null && orderSettings.getOrderSettingsResponse().getBusinessId() != null) {
                            Place place = BusinessServiceManager.getPlaceByID(orderSettings.getOrderSettingsResponse().getBusinessId());
                            LogInstrumentation.e("Home Activity" , " QSR order setting for delivery response");
                            setUpDataAfterDeliveryOrderSettingResponse(place, orderSettings);
                        }
                    }
                    break;


                case ERROR:

                    if (resource.getData() != null && resource.getData() instanceof ErrorResponse) {
                        ErrorResponse data = (ErrorResponse) resource.getData();

                        UserSelectedPlaceData.INSTANCE.getDeliveryAddressOrderSettingSuccess().setValue(false);
                        OrderSettingServiceManager.getCurrentAddressObservable().setValue(null);
                        OrderSettingServiceManager.getOrderTypeObservable().setValue("pickup");

                        if(!Utilities.isLocationEnabled(getApplicationContext()) && !UserSelectedPlaceData.INSTANCE.getUserHasConfirmedLocation() &&!deniedLocationPermissionFromLocationScreen) {
                            UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(null,-1,false);
                            noOrderSettingFound();
                            openLocationAccessDialog();
                        }
                    } else {
                        Utilities.showAlerter(getActivityWeakReference(), resource.getMessage());
                    }

                    break;

            }
        });

        // Marketplace delivery settings. In parent-child mode the business id is looked up among
        // child stores. SUCCESS has no break, so it falls into the ERROR case and both statuses
        // reach the ErrorResponse check after the switch. Any other status returns early.
        marketPlaceViewModel.getMarketPLaceDeliveryOrderSettingLiveData().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    if (resource.getData() instanceof GetOrderSettings) {
                        GetOrderSettings orderSettings = (GetOrderSettings) resource.getData();
                        if (orderSettings != null && orderSettings.getOrderSettingsResponse() != null && orderSettings.getOrderSettingsResponse().getBusinessId() != null) {
                            Place place = null;
                            if (KeysConfig.hasParentChildBusiness) {
                                place = BusinessServiceManager.getChildPlaceID(orderSettings.getOrderSettingsResponse().getBusinessId());
                            } else {
                                place = BusinessServiceManager.getPlaceByID(orderSettings.getOrderSettingsResponse().getBusinessId());
                            }
                            LogInstrumentation.e("Home Activity", " Market Place order setting for delivery response");

                            if (KeysConfig.hasParentChildBusiness) {
                                // Setting up the delivery store as user selected delivery store
                                setUpOrderSettingSummaryForParentChildDelivery(place, orderSettings);
                            } else {
                                setUpDataAfterDeliveryOrderSettingResponse(place, orderSettings);
                            }

                        }

                    }

                case ERROR:
                    break;
                default:
                    return;

            }if (resource.getData() != null && resource.getData() instanceof ErrorResponse) {
                ErrorResponse data = (ErrorResponse) resource.getData();

                UserSelectedPlaceData.INSTANCE.getDeliveryAddressOrderSettingSuccess().setValue(false);
                OrderSettingServiceManager.getCurrentAddressObservable().setValue(null);

                if(!Utilities.isLocationEnabled(getApplicationContext()) && !UserSelectedPlaceData.INSTANCE.getUserHasConfirmedLocation()) {
                    UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(null,-1,false);
                    noOrderSettingFound();
                    openLocationAccessDialog();

                }
            } else {
                LogInstrumentation.e("Home Activity", " Market Place order setting for delivery response ERROR " +
                        "---- ----- ------- ----- ------ --- -- Status "+resource.getStatus());

            }
        });


        // Any cart change refreshes the menu badge. In FAB mode the FAB setup also re-runs, so the
        // counter and cart button follow the item count.
        CartManager.INSTANCE.getLiveMutableOAV2CartProducts().observe(this, orderItems -> {
            checkIfHasToAddBadgeToMenuItem();
            if (HomeFeedConfig.typeOfMenu == TypeOfMenu.FAB_BUTTON_MENU)
                setupMenuConfiguration();
        });

        // Outside parent-child mode, a new business list picks the nearest open place that accepts
        // pickup orders, unless the user has confirmed a location, and reloads the feed and menu.
        // The summary is drawn when there is a reason to have a location, else cleared. The
        // nearest place is used without a null check.
        businessViewModel.getBusinessObservable().observe(this, businesses -> {
            if (KeysConfig.hasParentChildBusiness == false) {
                if (businesses != null && businesses.size() > 0) {
                    if (UserSelectedPlaceData.INSTANCE.getUserHasConfirmedLocation() == false) {
                        Place nearestPlace = BusinessServiceManager.getNearestPickUpOpenAcceptingOrderPlace();
                        UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(nearestPlace, nearestPlace.getId(), false);
                    }
                }
                loadHomeFeedBasedOnBusiness();
                loadMenuBasedBusiness();
                if (   (isGuestUser() == false && (Utilities.isLocationEnabled(getContext()) || PastOrdersManager.INSTANCE.getUserHasPastOrders()))) {

                    setUpOrderSettingSummary();
                } else {
                    if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null && UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getId()!= null) {
                        setUpOrderSettingSummary();
                    } else {
                        noOrderSettingFound();
                    }
                }
            }
        });

        // Child stores for the last order's parent. The saved current child is read from
        // preferences as JSON, and the checks below allow it to be null. Nothing runs when the
        // user came from the location screen, and a child list for another parent is ignored.
        businessViewModel.getChildBusinessObservable().observe(this,childBusinessArrayList -> {
            Place currentChildPlace = null;
            Gson gson = new Gson();
            String json = sharedPreferences.getString("CURRENTCHILDPLACE", "");
            currentChildPlace = gson.fromJson(json, Place.class);

            if(!fromScreen.contentEquals("Location")) {

                if (!childBusinessArrayList.isEmpty()) {
                    if (lastOrderParentBusinessID == BusinessServiceManager.getParentBusinessForChildBusinessesAreSaved().getId().intValue()) {

                        for (Place childPlace : childBusinessArrayList) {

                            // A saved child that differs from the last ordered child is replaced
                            // by the last ordered one, but only in delivery mode. This runs for
                            // every child in the list.
                            if (currentChildPlace != null && currentChildPlace.getId() != lastOrderPCChildStoreID) {

                                if (OrderSettingServiceManager.orderTypeObservable.getValue().equals("delivery")) {

                                    UserSelectedPlaceData.INSTANCE.setUserPickedOutChildLocation(BusinessServiceManager.getChildPlaceID(lastOrderPCChildStoreID));
                                    menuViewModel.getMenuAsync(lastOrderPCChildStoreID, false);
                                    setUpOrderSettingSummary();

                                }
                            } else {
                                // With no saved child, or with the same one, the loop looks for
                                // the last ordered child. If found, it is saved, its menu and
                                // combos load, and marketplace delivery settings are requested
                                // with the last address. The loop then stops.
                                if (childPlace.getId() == lastOrderPCChildStoreID) {
                                    lastOrderedStoreIsActive = true;
                                    UserSelectedPlaceData.INSTANCE.setAndSaveUserPickedOutChildLocation(childPlace);
                                    setUpOrderSettingSummary();
                                    menuViewModel.getMenuAsync(childPlace.getId(), false);
                                    comboViewModel.getCombos(childPlace.getId());
                                    marketPlaceViewModel.getMarketPlaceDeliveryOrderSettingAsync(lastOrderPCCustomerAddressID, childPlace.getId());
                                    break;
                                } else {
                                    lastOrderedStoreIsActive = false;
                                }
                            }
                        }
                        // After the loop, a saved child equal to the last ordered one that was not
                        // found reopens the sheet, restoring the last address if its id is
                        // non-zero. Any other saved child opens the sheet with no address.
                        if (currentChildPlace != null) {
                            if (currentChildPlace.getId() == lastOrderPCChildStoreID) {
                                if (!lastOrderedStoreIsActive) {
                                    // The previously ordered child location is not available, so the user picks a location
                                    if (lastOrderPCCustomerAddressID != 0) {
                                        UserSelectedPlaceData.INSTANCE.setUserSelectedDeliveryLocation(lastOrderPCCustomerAddress);
                                        OrderSettingServiceManager.getCurrentAddressObservable().postValue(lastOrderPCCustomerAddress);
                                    }
                                    openOrderSettingBottomModal();
                                }

                            } else {
                                openOrderSettingWithBottomModalAddressNull();
                            }
                        }
                    }
                } else {
                    LogInstrumentation.e("Home Activity", " No Child busniess for Parent  - " + lastOrderParentBusinessID);
                }

            }
        });

        CartManager.INSTANCE.getFoodRequiredAlert().observe(this, message -> {
            Utilities.showToast(this, message);
        });
        // After a signed-in user's picked address is saved, the address list is reloaded so the
        // saved copy and its server id can be found.
        addressViewModel.getAddressAddObservable().observe(this, add -> {

            if (addressAddedForGuestUserLoggedIn) {
                addressID = add.getCustomerData().getCustomerId();
                addressViewModel.getAddress(getActivityWeakReference());
            }
        });
        // Selects the saved address whose id matches addressID as both the delivery location and
        // the current address, switches to delivery, and redraws the summary. Only runs while the
        // address-post flag is set.
        addressViewModel.getAddressObservable().observe(this, data -> {
            if (addressAddedForGuestUserLoggedIn) {
                for (AddressObject o : AddressServiceManager.INSTANCE.getAddressObjectList()) {
                    if (String.valueOf(o.getCustomer_address_id()).equals(addressID)) {
                        AddressObject currentAddressObject = o;
                        UserSelectedPlaceData.INSTANCE.setUserSelectedDeliveryLocation(o);
                        UserSelectedPlaceData.INSTANCE.setUserPickedDeliveryLocation(currentAddressObject);
                        OrderSettingServiceManager.getCurrentAddressObservable().setValue(o);
                        OrderSettingServiceManager.orderTypeObservable.setValue("delivery");

                        setUpOrderSettingSummary();
                    }
                }
            }

        });

        // Once the profile loads, the feed is reloaded so greeting and loyalty data match the
        // user. Signed-in users also get their past orders fetched again.
        profileDetailsViewModel.getProfileDetailsLiveEvent().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    loadHomeFeedBasedOnBusiness();
                    if(!isGuestUser()){
                        pastOrderViewModel.getPastOrdersAsync();
                    }
                    break;
                case ERROR:
                    break;
                case LOADING:
                    break;
            }
        });
    }

    /**
     * Applies delivery settings in parent-child mode. Only a child store that takes order-ahead
     * orders and is accepting them is used. The parent of the last order becomes the selected
     * place, and the child is recorded as the delivery store. The settings are published and the
     * order-later time is cleared before the feed reloads.
     */
    private void setUpOrderSettingSummaryForParentChildDelivery(Place place, GetOrderSettings orderSettings) {
        if(place!= null && place.getOrderAheadEnabled() && place.getAcceptingOrders()) {
            UserSelectedPlaceData.INSTANCE.getDeliveryAddressOrderSettingSuccess().setValue(Boolean.valueOf(true));
            OrderSettingServiceManager.getCurrentAddressObservable().setValue(UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation());

            Place parentPlace = BusinessServiceManager.getPlaceByID(lastOrderParentBusinessID);
            if(parentPlace != null)
                UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(parentPlace,parentPlace.getId(), false);
            OrderSettingServiceManager.getOrderTypeObservable().setValue("delivery");

            /**
             * here order setting manager is set with delivery ids
             */
            OrderSettingServiceManager.getOrderSettingsResponseLiveData().setValue(orderSettings.getOrderSettingsResponse());
            OrderSettingServiceManager.getOrderLaterDateTimeString().setValue("");
            UserSelectedPlaceData.INSTANCE.setUserSelectedDeliveryStore(place.getId());
            loadHomeFeedBasedOnBusiness();
            loadMenuBasedBusiness();
        }

    }

    /**
     * Non-parent-child version. A store that takes orders becomes the picked place, and its
     * settings, the delivery type and the delivery store id are published. Otherwise it falls back
     * to the last order, but only if that order was a delivery with a known address.
     */
    private void setUpDataAfterDeliveryOrderSettingResponse(Place place, GetOrderSettings orderSettings) {
        if(place != null && place.getOrderAheadEnabled() && place.getAcceptingOrders()) {
            LogInstrumentation.e("Home Activity", " setUpDataAfterDeliveryOrderSettingResponse  if ");

            UserSelectedPlaceData.INSTANCE.getDeliveryAddressOrderSettingSuccess().setValue(Boolean.valueOf(true));
            OrderSettingServiceManager.getCurrentAddressObservable().setValue(UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation());
            UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(place,place.getId(), false);
            OrderSettingServiceManager.getOrderTypeObservable().setValue("delivery");

            /**
             * here order setting manager is set with delivery ids
             */
            OrderSettingServiceManager.getOrderSettingsResponseLiveData().setValue(orderSettings.getOrderSettingsResponse());
            OrderSettingServiceManager.getOrderLaterDateTimeString().setValue("");
            UserSelectedPlaceData.INSTANCE.setUserSelectedDeliveryStore(place.getId());
            loadHomeFeedBasedOnBusiness();
            loadMenuBasedBusiness();
        }else {
            LogInstrumentation.e("Home Activity", " setUpDataAfterDeliveryOrderSettingResponse  else");
           if(orderList.size()>0){
               Order order = orderList.get(0);
               AddressObject address = order.getUserAddressBasedOnId();
                if (address != null) {
                    LogInstrumentation.e("Home Activity", " setUpDataAfterDeliveryOrderSettingResponse  Address != null");
                    if (order.getOrderType().equals("delivery")) {
                        UserSelectedPlaceData.INSTANCE.getDeliveryAddressOrderSettingSuccess().setValue(Boolean.valueOf(true));
                        OrderSettingServiceManager.getCurrentAddressObservable().setValue(address);
                        OrderSettingServiceManager.getOrderTypeObservable().setValue("delivery");
                        selectedPlaceData = BusinessServiceManager.getPlaceByID(orderSettings.getOrderSettingsResponse().getBusinessId());
                        loadHomeFeedBasedOnBusiness();
                        loadMenuBasedBusiness();
                    }
                }
            }
        }
    }

    /**
     * Sets the current pickup or delivery value again, so observers of the order type are notified
     * even though it did not change. Other types are left untouched. The summary is redrawn only
     * when the observable is null.
     */
    private void setUpPickUpMode() {
        if(OrderSettingServiceManager.getOrderTypeObservable() != null) {
            if (OrderSettingServiceManager.getOrderTypeObservable().getValue().equalsIgnoreCase("pickup")) {
                OrderSettingServiceManager.getOrderTypeObservable().setValue("pickup");
            } else if (OrderSettingServiceManager.getOrderTypeObservable().getValue().equalsIgnoreCase("delivery")) {
                OrderSettingServiceManager.getOrderTypeObservable().setValue("delivery");
            }
        } else
            setUpOrderSettingSummary();
    }

    /**
     * Reads the stored deep link and clears it before acting, so a link is handled once even
     * though this runs every time a feed list arrives. Links containing "http" open in the web
     * view, and others are passed to Router.
     */
    private void deepLinkHandler() {
        String dll = sharedPreferences.getString("DL", "");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("DL", "");
        editor.apply();
        DeepLinks deepLinks = new DeepLinks(dll, this);

        if (!dll.isEmpty()) {
            if (dll.contains("http")) {
                FBAHomeFeedManager.homeFeedOpenWebViewEvent();
                Intent intent = new Intent(HomeActivityV1.this, ShowWebView.class);
                intent.putExtra("url", dll);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HomeActivityV1.this.startActivity(intent);
            } else {
                Router.performAction(this, dll, this);
            }
        }

    }

    /**
     * Shows the library rate dialog when "rate_available" is true (the default), there are at
     * least two transactions, and differenceDays on the last prompt exceeds 21. The stored prompt
     * time defaults to now. Positive turns prompting off for good. Negative stores the current
     * time, restarting the wait.
     */
    private void appRateHandler() {
        Date presentDate = new Date(System.currentTimeMillis());
        boolean aBoolean = sharedPreferences.getBoolean("rate_available", true);
        Date gotDate = new Date(sharedPreferences.getLong("previous_apprate_prompt", presentDate.getTime()));
        if (aBoolean) {
            if (TransactionServiceManager.INSTANCE.getTransactionMethodsList().size() >= 2) {
                if (Utilities.differenceDays(gotDate) > 21) {
                    AppRate.with(HomeActivityV1.this)
                            .setOnClickButtonListener(which -> {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                if (which == AlertDialog.BUTTON_POSITIVE) {
                                    editor.putBoolean("rate_available", false);
                                    editor.apply();
                                } else if (which == AlertDialog.BUTTON_NEGATIVE) {
                                    editor.putBoolean("rate_available", true);
                                    editor.putLong("previous_apprate_prompt", presentDate.getTime());
                                    editor.apply();
                                }
                            })
                            .setTitle(R.string.app_rate_title)
                            .setMessage(R.string.app_rate_message)
                            .setStoreType(5)
                            .setShowLaterButton(false)
                            .setDebug(false)
                            .setCancelable(false).setShowLaterButton(false)
                            .showRateDialog(HomeActivityV1.this);
                }
            }
        }

    }

    /**
     * Swaps the shimmer for the feed and builds a new adapter from each arriving list. Popup feeds
     * are left out because they open as dialogs. The adapter gets rateAppCallBack, and
     * appRateHandler is scheduled through SmoothDelayUtils with a delay of 4.
     */
    private void setupRecyclerView() {
        feedRecycler.setVisibility(View.VISIBLE);
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
        ArrayList<HomeFeed> updatedList = new ArrayList<>();
        for (HomeFeed feed : homeFeeds) {
            if (!feed.getFeedStyleType().contentEquals("popup")) {
                updatedList.add(feed);
            }
        }
        newHomeFeedAdapter = new FeedAdapter(getActivityWeakReference(), updatedList, this, () -> rateAppCallBack());
        feedRecycler.setAdapter(newHomeFeedAdapter);
         SmoothDelayUtils.delay(4, this::appRateHandler);
    }

    /**
     * Top bar account button. It is drawn from the profile only when configured, and otherwise
     * both its text and image views are hidden.
     */
    private void setAccountsButtonInToolbar() {
        if (HomeFeedConfig.showAccountButtonOnHomeTopbar)
            setUserProfileImage();
        else {
            accountsButtonText.setVisibility(View.GONE);
            accountsButtonImage.setVisibility(View.GONE);
        }
    }

    /**
     * A stored profile picture string is decoded to a bitmap and shown in the image view. Without
     * one, the text view shows a sign-up label for guests, the user's initials, or an icon-font
     * profile glyph. The background is reset first so a guest background does not stay after
     * sign-in.
     */
    private void setUserProfileImage() {
        String userImage = SharedPreferenceUtil.Companion.getProfilePicture();
        accountsButtonText.setBackgroundResource(0);

        if (!TextUtils.isEmpty(userImage)) {
            accountsButtonText.setVisibility(View.GONE);
            accountsButtonImage.setVisibility(View.VISIBLE);
            accountsButtonImage.setImageBitmap(ImageManager.StringToBitmap(userImage));
        } else {
            accountsButtonImage.setVisibility(View.GONE);
            accountsButtonText.setVisibility(View.VISIBLE);

            if (AccountConfig.INSTANCE.getShowInitialsForAccount()) {
                if (isGuestUser()) {
                    accountsButtonText.setBackgroundResource(R.drawable.home_toolbar_signup_round_bg);
                    accountsButtonText.setText(getResources().getString(R.string.HomeFeed_GuestUser_SignUp_Sign));
                    accountsButtonText.setTextSize(14);
                } else if (ProfileDetailsServiceManager.getUserProfileDetails() != null) {
                    accountsButtonText.setText(Utilities.getUserInitials(ProfileDetailsServiceManager.getUserProfileDetails()));
                    accountsButtonText.setTextSize(40);
                }
            } else
                accountsButtonText.setBackground(FontManager.getDrawableFromFontAwesomeString(R.string.font_awesome_profile_home, R.color.font_awesome_profile_home_color, KeysConfig.fontAwesomeProfileFontSize));
        }
    }

    /**
     * Draws the location pin as the background of the top-left text view, clearing any earlier
     * text or logo first.
     */
    private void setLocationPinIcon(){
        txtLoyaltyProgress.setVisibility(View.VISIBLE);
        txtLoyaltyProgress.setText("");
        txtLoyaltyProgress.setBackground(null);
        if (HomeFeedConfig.showPinOnHomeTopBar)
            txtLoyaltyProgress.setBackground(FontManager.setDrawableFromFontAwesomeBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_location_map, R.color.font_awesome_location_map_color, FontManager.LocationPin_FontAwesome_Dimen)));
        else
            txtLoyaltyProgress.setVisibility(View.INVISIBLE);

    }

    /**
     * Chooses the top-left slot for signed-in users with the same order as for guests: pin, then
     * the non-clickable logo, then nothing.
     */
    private void loadLoyaltyPoint(LoyaltyModelData data) {

        if(HomeFeedConfig.showPinOnHomeTopBar){
            setLocationPinIcon();
        }else if(HomeFeedConfig.showLogoOnHomeTopBar ){
            txtLoyaltyProgress.setVisibility(View.VISIBLE);
            txtLoyaltyProgress.setText("");
            txtLoyaltyProgress.setBackground(getResources().getDrawable(R.drawable.app_icon));
            txtLoyaltyProgress.setClickable(false);

        }else {
            txtLoyaltyProgress.setVisibility(View.INVISIBLE);
        }

    }

    private void openAccountScreen() {
        startActivity(new Intent(this, AccountActivity.class));
    }

    private void openCartScreen() {
        if (FeaturesConfig.isOrderAheadAvailable)
            startActivity(new Intent(this, CartActivity.class));
    }

    /**
     * The "homescreen" origin tells the location screen where it was opened from.
     */
    private void openLocationScreen() {
        Intent intent = new Intent(this, LocationActivity.class);
        intent.putExtra("FROM", "homescreen");
        startActivity(intent);

    }

    private void getOffers() {
        if (GuestUserDataManager.INSTANCE.isGuestUser() == false)
            offersViewModel.getOffersBasedOnBusinessId(getActivityWeakReference());
    }

    /**
     * Opens the menu only when one is loaded. Otherwise the order-setting sheet opens, so the user
     * can pick a location that loads a menu.
     */
    public void openMenuScreen() {
        if (FeaturesConfig.isOrderAheadAvailable) {
            if (MenuManager.INSTANCE.getMenu() != null) {
                FBAHomeFeedManager.homeFeedOpenMenuEvent();
                Intent intent = new Intent(this, OA_Main.class);
                intent.putExtra("cart_item_included_on_bottom_menu",BaseActivity.checkIfThereIsCartItemOnBottomMenu());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                openOrderSettingBottomModal();
            }
        }
    }

    /**
     * Guests are asked to log in first. Signed-in users get an alert when both scan features are
     * off, and the scan screen otherwise.
     */
    private void openScanToPayScreen() {
        if (isGuestUser()) {
            Utilities.askUserToLogIn(this);
        } else {
            if (!FeaturesConfig.isScanToPayAvailable && !FeaturesConfig.isScanToLoyaltyAvailable) {
                Utilities.showAlerter(this, getString(R.string.scan_to_pay_disable_message));
            } else {
                FBAHomeFeedManager.homeFeedOpenScanToPayEvent();
                startActivity(new Intent(this, ScanActivity.class));
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Most buttons close the FAB menu and block double taps before navigating. The single
        // order-now button relies on orderNowFabSelector instead, so it opens the menu once until
        // the next resume.
        switch (v.getId()) {
            case R.id.civ_home_accounts:
            case R.id.tv_home_accounts:
                Utilities.avoidDoubleClicksForImageView(accountsButtonText);
                Utilities.avoidDoubleClicksForImageView(accountsButtonImage);
                if (isGuestUser()) {
                    Utilities.askUserToLogIn(this);
                } else {
                    FBAHomeFeedManager.homeFeedOpenAccountEvent();
                    openAccountScreen();
                }
                break;


            case R.id.fabCart:
                fabMenu.close(true);
                Utilities.avoidDoubleClicks(fabCart);
                openCartScreen();
                break;

            case R.id.fabOrderNow:
                Utilities.avoidDoubleClicks(fabOrderNow);
                fabMenu.close(true);
                openMenuScreen();
                break;
            case R.id.fabPayNow:
                Utilities.avoidDoubleClicks(fabPayNow);
                fabMenu.close(true);
                openScanToPayScreen();

                break;
            case R.id.fabSearch:
                fabMenu.close(true);
                Utilities.avoidDoubleClicks(fabSearch);
                openSearchScreen();
                break;
            case R.id.fabbutton:
                if (!orderNowFabSelector) {
                    orderNowFabSelector = true;
                    openMenuScreen();
                }
                break;
            case R.id.ly_order_setting_tooltip:
                orderSettingToolTipLayout.setVisibility(View.GONE);
                break;
            case R.id.orderSettingLayout:
                Utilities.avoidDoubleClicks(orderSettingLayout);
                openOrderSettingBottomModal();
                break;
            case R.id.parentBusinessTopBarLayout:
                Utilities.avoidDoubleClicks(parentBusinessTopBarLayout);
                openLocationScreen();
                break;

            case R.id.txtLoyaltyProgress:
                Utilities.avoidDoubleClicks(txtLoyaltyProgress);
                openOrderSettingBottomModal();
                break;

        }
    }

    private void openSearchScreen() {
        startActivity(new Intent(this, GlobalSearchMainActivity.class));

    }

    @Override
    public void onMenuToggle(boolean b) {
        // Re-running the menu setup moves the cart count between the menu button and the cart
        // button as the menu opens or closes.
        setupMenuConfiguration();
        loadFabMenuIconBasedOnOpenClose(b);
    }

    /**
     * Open shows the open colors with a plus glyph and hides the menu counter. Closed restores the
     * closed colors, hides the cart counter, and uses an icon chosen by whether home has the
     * expandable menu.
     */
    public void loadFabMenuIconBasedOnOpenClose(boolean isOpened) {
        if (isOpened) {
            txtMenuItemCounter.setVisibility(View.GONE);
            fabMenu.setMenuButtonColorNormal(getResources().getColor(R.color.Home_fab_menu_open_background_color));
            fabMenu.setMenuButtonColorPressed(getResources().getColor(R.color.Home_fab_menu_open_background_color));
            // set bitmap for plus button
            fabMenu.getMenuIconView().setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_plus, R.color.Home_fab_menu_close_font_awesome_color, FontManager.Fab_CLose_FontAwesome_Dimen));

        } else {
            txtCartItemCounter.setVisibility(View.GONE);
            fabMenu.setMenuButtonColorNormal(getResources().getColor(R.color.Home_fab_menu_close_background_color));
            fabMenu.setMenuButtonColorPressed(getResources().getColor(R.color.Home_fab_menu_close_background_color));
            fabMenu.getMenuIconView().setImageResource(HomeFeedConfig.isHomeHasFabMenu ? R.drawable.home_main_fab_icon : R.drawable.home_main_fab_button_icon);
        }

    }

    @Override
    public void productDeepLinkCheck(int productID) {
        requestForCheckProductID = productID;
        menuViewModel.getProductAsync(requestForCheckProductID, null, true);
    }

    @Override
    public void bottomAlertPositiveClick() {
        // Only acts while location is off. Permissions are requested with code 200 when the
        // "location" preference is still true (its default) or the system would show a rationale.
        // Otherwise the app details settings screen opens, since a permanent denial leaves nothing
        // to ask the user through the request dialog.
        if (!Utilities.isLocationEnabled(this)) {
            SharedPreferences locationPreference = getSharedPreferences("credentialmarybrownsProduction", MODE_PRIVATE);

            boolean locationStatus = locationPreference.getBoolean("location", true);
            boolean locationPermissionStatus =
                    androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) ||
                            androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION);

            if (locationStatus == true || locationPermissionStatus) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 200);
            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }

    @Override
    public void bottomAlertNegativeClick() {
        // In parent-child mode the alert only closes. Otherwise the order-setting sheet opens, so
        // the user can choose a store by hand.
        bottomAlertFragment.dismiss();
        if(KeysConfig.hasParentChildBusiness) {
            openLocationAccessAlert = false;
        }else {
           openOrderSettingBottomModal();
        }
    }

    /**
     * Runs on each resume. The summary is redrawn for everyone. Guests also get their coordinates
     * refreshed and businesses requested again, and the business observer then picks the nearest
     * store.
     */
    public void checkLocationIsEnabled() {
        setUpOrderSettingSummary();
        if (isGuestUser()) {
            SharedPreferences locationPreference = getSharedPreferences("credentialmarybrownsProduction", MODE_PRIVATE);
            GPSTrackerService gpsService = new GPSTrackerService(this);
            Utilities.getlatLngFromGpsObject(gpsService, locationPreference);
            businessViewModel.getBusinessData(getActivityWeakReference());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 200 matches the request made in bottomAlertPositiveClick. Results follow the order
        // fine then coarse. The sheet opens only when both are denied; otherwise the location is
        // read and businesses are fetched. An empty result array, as from an interrupted request,
        // counts as a denial. The alert is dismissed in every case.
        if (requestCode == 200) {
            SharedPreferences locationPreference =
                    getSharedPreferences("credentialmarybrownsProduction", MODE_PRIVATE);

            GPSTrackerService gpsService = new GPSTrackerService(this);
            if (grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    openOrderSettingBottomModal();
                } else {
                    Utilities.getlatLngFromGpsObject(gpsService, locationPreference);
                    businessViewModel.getBusinessData(getActivityWeakReference());
                }

            } else {
                Utilities.whenLocationPermissionDenied(locationPreference);
                LogInstrumentation.d("riley","Home Activity OrderSettingSummary" );
                openOrderSettingBottomModal();
            }
            if (bottomAlertFragment != null)
                bottomAlertFragment.dismiss();
        }
    }

    /**
     * Called after the feed adapter's rate callback. With "rate_available_system" true (its
     * default) and at least one past order loaded, the in-app review is requested.
     */
    private void appRateHandlerSystem() {
        date = new Date(System.currentTimeMillis());
        boolean aBoolean = sharedPreferences.getBoolean("rate_available_system", true);
        Date gotDate = new Date(sharedPreferences.getLong("previous_apprate_prompt_system", date.getTime()));

        if (aBoolean) {
            if (orderList.size() >= 1) {
               showRateDialog();
            } else if (orderList.size() >= 1) {
                if (Utilities.differenceDays(gotDate) > 21) {
                     showRateDialog();
                }
            }
        }
    }

    private ReviewManager reviewManager;

    /**
     * Requests review info first and then launches the review flow with it. A failed request, or a
     * failed launch, falls back to a plain dialog that links to the store page.
     * ActivityNotFoundException is caught and printed.
     */
    private void showRateDialog() {
        try {

            editor = sharedPreferences.edit();
            reviewManager = ReviewManagerFactory.create(this);
            ReviewManager manager = ReviewManagerFactory.create(HomeActivityV1.this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = reviewManager.launchReviewFlow(HomeActivityV1.this, reviewInfo);
                    flow.addOnFailureListener(e -> {
                        showRateAppFallbackDialog();
                    });

                } else {
                    ReviewException reviewException = (ReviewException) task.getException();
                    int reviewErrorCode = reviewException.getErrorCode();
                    showRateAppFallbackDialog();
                }


            });
        } catch (ActivityNotFoundException activityNotFoundException) {
            activityNotFoundException.printStackTrace();
        }
    }

    /**
     * Fallback dialog. Rate now opens the store listing, and remind me later only dismisses it.
     */
    private void showRateAppFallbackDialog() {
        new AlertDialog.Builder(HomeActivityV1.this)
                .setTitle(getString(R.string.rv_rate_app))
                .setMessage(getString(R.string.rv_rate_app_message))
                .setPositiveButton(getString(R.string.rv_rate_now), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        redirectToPlayStore();

                    }
                })
                .setNegativeButton(getString(R.string.rv_remind_me_later), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The store listing address is built from this app's package name and opened with ACTION_VIEW.
     */
    public void redirectToPlayStore() {
        final String appPackageName = HomeActivityV1.this.getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            startActivity(intent);
        }
    }


    /**
     * Needs location services on. Past orders must be loaded, either from the observer or already
     * held in PastOrdersManager, and the caller must have one. The text follows the order type,
     * and a personal greeting pushes the tooltip 430 pixels down to clear it.
     */
    public void setUpOrderSettingTooltip(String orderType, Place currentPlace, Boolean havePastOrderOrNot) {
        if (Utilities.isLocationEnabled(getContext())) {

            if (PastOrdersManager.INSTANCE.getPastOrdersList().size() > 0)
                pastOrderLoaded = true;

            if (pastOrderLoaded) {
                if (havePastOrderOrNot) {
                    if (HomeFeedConfig.isPersonalGreetingEnabled) {
                        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) orderSettingToolTipLayout.getLayoutParams();
                        margin.setMargins(0, 430, 0, 0);
                        orderSettingToolTipLayout.setLayoutParams(margin);
                    }

                    if (orderType.equalsIgnoreCase("pickup")) {
                        orderSettingToolTipText.setText(getString(R.string.order_setting_pickup_tooltip_message));
                    } else if (orderType.equalsIgnoreCase("delivery")) {
                        orderSettingToolTipText.setText(getString(R.string.order_setting_delivery_tooltip_message));
                    }
                    // indexOf gives 0 for the first listed place and -1 for null or an unlisted
                    // place. Example: index 0 hides the tooltip, while index 3 or -1 shows it
                    // until SmoothDelayUtils hides it after a delay of 5.
                    if (BusinessServiceManager.getPlaceArrayList().indexOf(currentPlace) != 0) {
                        orderSettingToolTipLayout.setVisibility(View.VISIBLE);
                        SmoothDelayUtils.delay(5, () -> {

                            orderSettingToolTipLayout.setVisibility(View.GONE);
                            orderSettingToolTipText.setText("");
                        });
                    } else  {
                            orderSettingToolTipLayout.setVisibility(View.GONE);
                            orderSettingToolTipText.setText("");
                    }
                } else
                    orderSettingToolTipLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void rateAppCallBack() {
        // Adapter callback. It waits through a SmoothDelayUtils delay of 2 before the in-app
        // review check.
        SmoothDelayUtils.delay(2, this::appRateHandlerSystem);
    }

    /**
     * Returns this activity for helpers that need a Context, including from inside lambdas and
     * anonymous observers.
     */
    private Context getContext() {
        return HomeActivityV1.this;
    }
}
