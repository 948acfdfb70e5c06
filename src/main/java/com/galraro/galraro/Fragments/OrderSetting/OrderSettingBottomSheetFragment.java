/*
 * Shows a bottom sheet, which the user cannot cancel, for choosing how to order (pickup, delivery
 * or drop-off), then loads the matching place's menu and sends the user on. onViewCreated records
 * which screen opened the sheet and snapshots the place chosen so far, builds one pager tab per
 * order type the place accepts, and only then attaches observers to the view models and to shared
 * singletons such as UserSelectedPlaceData, CartManager and OrderSettingServiceManager. Switching
 * tabs or locations revalidates the cart, and per-type LiveData keeps the done button in step.
 * Pressing done runs checkOrderSettings, then a per-mode handler, then loadPlace. loadPlace either
 * calls handelNavigationAndUpdateCart at once or reloads the menu, and the menu observer calls it
 * when the load succeeds.
 */
package com.galraro.galraro.Fragments.OrderSetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Addresses.AddressServiceManager;
import com.galraro.galraro.APILayer.AppConfig.AppConfigServiceManager;
import com.galraro.galraro.APILayer.Business.BusinessServiceManager;
import com.galraro.galraro.APILayer.Business.ButtonStateAndText;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.Combo.ComboViewModel;
import com.galraro.galraro.APILayer.LoginV2.SessionManager;
import com.galraro.galraro.APILayer.Offers.OffersViewModel;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.Location.LocationActivity;
import com.galraro.galraro.Activities.OrderAhead.ChildBusinessesActivity;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity;
import com.galraro.galraro.Activities.OrderAhead.OA_Main;
import com.galraro.galraro.Adapters.OrderSetting.OrderSettingsTabAdapter;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.extras.SmoothTabLayout;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.utils.SmoothHeightWrappingViewPager;
import com.galraro.galraro.utils.WaitDialog;
import com.galraro.galraroK.api.Details;
import com.galraro.galraroK.api.ErrorResponse;
import com.galraro.galraroK.manager.MenuManager;
import com.galraro.galraroK.model.cart.ValidateCartResponse;
import com.galraro.galraroK.ui.cart.CartViewModel;
import com.galraro.galraroK.ui.guestcheckout.GuestOrderingViewModel;
import com.galraro.galraroK.ui.menu.MenuViewModel;

import java.util.ArrayList;

@Instrumented
public class OrderSettingBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Key for the screen that opened the sheet; the code compares it with "cart", "homescreen",
     * "menu" and "GLOBAL_SEARCH" to decide routing, offer reloads and cart-only checks.
     */
    protected String from = "";
    /**
     * Order type in effect when the sheet opened, captured from the first emission of the
     * order-type observable; loadPlace compares the current type against it to decide whether the
     * menu must be reloaded.
     */
    protected String previousSelectedOrderType;
    private TextView orderSettingsHeader;
    /**
     * Set to false once the first order-type emission has been recorded, so later tab switches do
     * not overwrite previousSelectedOrderType.
     */
    private boolean isFirstTime = true;
    /**
     * Flag read and reset by btnDoneEnableDisable when it decides whether to hide the close
     * button.
     */
    private boolean isShowCloseButton = true;
    private Button btnDone;
    /**
     * Cart order date and time captured when the sheet opened, with null stored as "". It stays
     * null only until setSourceFromOpenRequestReceive runs, and onViewCreated relies on that.
     */
    private String orderDateTime;
    private SmoothTabLayout orderSettingTab;
    private SmoothHeightWrappingViewPager orderSettingPager;
    /**
     * Order-type keys backing the tabs; checkOrderMethodAllowedForPickedLocation clears and
     * refills this same list, then loadTabAdaptor notifies the adapter.
     */
    private ArrayList<String> orderSettingTabsList = new ArrayList<>();
    /**
     * Tab positions for each order type, or -1 while that type has no tab; setUpTabPosition only
     * moves the pager when the index is not -1.
     */
    private int indexForPickUpTab = -1;
    private int indexForDeliveryTab = -1;
    private int indexForDropOffTab = -1;
    WaitDialog waitDialog;
    OrderSettingsTabAdapter orderSettingsTabAdapter;
    private MenuViewModel menuViewModel;
    private CartViewModel cartViewModel;
    private ComboViewModel comboViewModel;
    private GuestOrderingViewModel guestOrderingViewModel;
    private TextView txtChangeParent;
    /**
     * Child place the done flow wants to persist when parent-child businesses are configured;
     * handelNavigationAndUpdateCart saves it.
     */
    private Place newRequestedChildPlaceData;

    /**
     * Separate object from clone() of the picked location at open time, so comparisons in
     * loadPlace use the place as it was before this sheet changed the selection.
     */
    private Place previousSelectedPlaceData;
    private Place previousSelectedChildPlaceData;
    /**
     * Place the done flow resolved; handelNavigationAndUpdateCart persists it and does nothing if
     * it is still null.
     */
    private Place newRequestedPlaceData;
    private OffersViewModel offersViewModel;

    private ImageView ivOrderSettingsCloseButton;
    /**
     * Mirrors OrderSettingServiceManager.updateMenu(); loadPlace only sends drop-off users to
     * child-business selection while it is true.
     */
    private Boolean updateMenu = false;

    /**
     * Inflates the sheet layout; views are looked up later in viewInflation.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_order_setting_bottom_sheet, container, false);
    }

    /**
     * The order of steps matters: the source must be recorded before the tabs are built, and the
     * views must exist before checkOrderMethodAllowedForPickedLocation touches the pager.
     * setupViewModel runs last, so cartViewModel is still null during the first tab selection and
     * no validation starts then.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One dialog is shared by all the loading states observed below; each SUCCESS or ERROR
        // dismisses it.
        waitDialog = new WaitDialog(requireContext());
        // newInstance already runs setSourceFromOpenRequestReceive, which leaves orderDateTime
        // non-null (at least ""). So this only runs for an instance built without it, such as one
        // the system recreates from its arguments.
        if (orderDateTime == null && getArguments() != null)
            setSourceFromOpenRequestReceive(getArguments().getString("from"));
        viewInflation(view);
        checkOrderMethodAllowedForPickedLocation();
        setupViewModel();
    }

    /**
     * Keeps the source in the arguments so a recreated fragment can recover it;
     * setCancelable(false) means only the close button or the done flow dismisses the sheet.
     */
    public static OrderSettingBottomSheetFragment newInstance(String from) {
        OrderSettingBottomSheetFragment fragment = new OrderSettingBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        fragment.setSourceFromOpenRequestReceive(from);
        return fragment;
    }

    /**
     * Publishes the source to UserSelectedPlaceData and snapshots the time, the picked place and
     * the child place. loadPlace later compares against these snapshots to tell whether anything
     * changed. If clone() throws, the stack trace is printed and the previous snapshot is kept,
     * which is null on a new instance.
     */
    private void setSourceFromOpenRequestReceive(String from) {
        this.from = from;
        UserSelectedPlaceData.INSTANCE.setFrom(from);
        orderDateTime = CartManager.INSTANCE.getOrderDateTime() == null ? "" : CartManager.INSTANCE.getOrderDateTime();
        LogInstrumentation.e("OrderSettingFragment", " Bottom screen from : " + from);
        if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null) {
            try {
                this.previousSelectedPlaceData = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } else {
            this.previousSelectedPlaceData = null;
        }
        // The child location is kept by reference, not cloned, and only when parent-child
        // businesses are configured.
        if (KeysConfig.hasParentChildBusiness)
            this.previousSelectedChildPlaceData = UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation();
    }

    /**
     * Looks up views and wires listeners. It also starts a fresh tab list, which loadTabAdaptor
     * hands to a new adapter.
     */
    private void viewInflation(@NonNull View view) {
        orderSettingTabsList = new ArrayList<>();
        orderSettingTab = view.findViewById(R.id.orderSettingTab);
        orderSettingPager = view.findViewById(R.id.orderSettingPager);

        orderSettingsHeader = view.findViewById(R.id.order_settings_header);
        btnDone = view.findViewById(R.id.btnDone);
        // The header is hidden whenever its layout text is empty.
        orderSettingsHeader.setVisibility(orderSettingsHeader.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
        btnDone.setOnClickListener(view1 -> checkOrderSettings());

        ivOrderSettingsCloseButton = view.findViewById(R.id.iv_order_settings_close_button);
        // Draws the close icon from a font glyph rather than an image resource.
        FontManager.setFontAwesomeOnImageView(ivOrderSettingsCloseButton, R.string.font_awesome_close, R.color.font_awesome_order_settings_close_color, 85);
        ivOrderSettingsCloseButton.setOnClickListener(view1 -> dismiss());

        txtChangeParent = view.findViewById(R.id.txt_change_parent);
        // The change-parent link is shown only when parent-child businesses are configured and
        // more than one parent place is loaded.
        if (KeysConfig.hasParentChildBusiness)
            if (BusinessServiceManager.getPlaceArrayList().size() > 1)
                txtChangeParent.setVisibility(View.VISIBLE);
        // Clears the delivery store, the delivery location and the child location before opening
        // location selection, so the user starts over with a new parent. The sheet itself stays
        // open.
        txtChangeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSelectedPlaceData.INSTANCE.setUserSelectedDeliveryStore(-1);
                UserSelectedPlaceData.INSTANCE.setUserPickedDeliveryLocation(null);
                UserSelectedPlaceData.INSTANCE.setUserPickedOutChildLocation(null);
                Intent locationIntent = new Intent(requireActivity(), LocationActivity.class);
                locationIntent.putExtra("FROM", "orderSettingChangeParent");
                startActivity(locationIntent);

            }
        });


        // Only page selection matters; scroll callbacks are ignored.
        orderSettingPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Once the user moves to a tab, the close button is hidden; btnDoneEnableDisable
                // also hides it.
                ivOrderSettingsCloseButton.setVisibility(View.GONE);
                // Publishes the selected tab's order-type key. Its observer calls
                // setUpTabPosition, and because the pager already shows that page the call does
                // not select it again, so the loop stops.
                OrderSettingServiceManager.getOrderTypeObservable().setValue(orderSettingTabsList.get(position));
                // Revalidates the cart only for signed-in users with items. Delivery waits until
                // an address is chosen, and the cartViewModel null check skips selections that
                // happen before setupViewModel has run.
                if (CartManager.INSTANCE.getOAV2CartProducts().size() > 0 && !ProfileDetailsServiceManager.isGuestUser()) {
                    // The tip is recomputed from the default each time instead of reusing a value
                    // from the cart.
                    int tip = Utilities.getNewDefaultTipValue();
                    if (cartViewModel != null) {
                        if ("delivery".equals(OrderSettingServiceManager.getOrderType())) {
                            if (OrderSettingServiceManager.getCurrentAddressObservable().getValue() != null) {
                                String[] promoCodes = new String[CartManager.INSTANCE.getPromoCodesList().size()];
                                promoCodes = CartManager.INSTANCE.getPromoCodesList().toArray(promoCodes);
                                cartViewModel.getCartValidationAsync(tip, CartManager.INSTANCE.getOAV2CartProducts(), promoCodes);
                            }
                        } else {
                            String[] promoCodes = new String[CartManager.INSTANCE.getPromoCodesList().size()];
                            promoCodes = CartManager.INSTANCE.getPromoCodesList().toArray(promoCodes);
                            cartViewModel.getCartValidationAsync(tip, CartManager.INSTANCE.getOAV2CartProducts(), promoCodes);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs on every layout pass, forcing the sheet fully expanded and not hideable so resizing
        // pages cannot collapse or drag it away.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            BottomSheetDialog d = (BottomSheetDialog) getDialog();
            if (d != null) {
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setHideable(false);
                }
            }
        });
    }

    /**
     * Creates the fragment-scoped view models and attaches all observers; it must run after
     * viewInflation because the observers touch the views.
     */
    private void setupViewModel() {
        // Clears leftover validation results so handelNavigationAndUpdateCart cannot write a
        // replacement product list from an earlier validation into the cart.
        CartManager.INSTANCE.setCartProductsAfterValidateCart(null);
        CartManager.INSTANCE.getCartUnavailableProductsDetails().setValue(null);

        menuViewModel = ViewModelProviders.of(this).get(MenuViewModel.class);
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        comboViewModel = ViewModelProviders.of(this).get(ComboViewModel.class);
        offersViewModel = ViewModelProviders.of(this).get(OffersViewModel.class);
        guestOrderingViewModel = ViewModelProviders.of(this).get(GuestOrderingViewModel.class);

        // Observed with the fragment as owner. LiveData delivers the current value on subscribe,
        // so the first call records the order type that was active when the sheet opened.
        OrderSettingServiceManager.getOrderTypeObservable().observe(this, it -> {
            setUpTabPosition(it);
            if (isFirstTime) {
                previousSelectedOrderType = it;
                isFirstTime = false;
            }
        });

        // Second half of the reload path: when reloadMenuAndCombo's menu request succeeds, the
        // selection is persisted and navigation happens. ERROR and unknown statuses share one
        // branch; LOADING still reaches its own case because switch labels match by value, not by
        // position.
        menuViewModel.getMenuResponseLiveEvent().observe(this, menuResponseResource -> {
            switch (menuResponseResource.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    handelNavigationAndUpdateCart();
                    break;
                case ERROR:
                default:
                    waitDialog.dismiss();
                    // Only typed error payloads produce an alert; any other failure just closes
                    // the wait dialog.
                    if (menuResponseResource.getData() instanceof ErrorResponse) {
                        ErrorResponse errorResponse = (ErrorResponse) menuResponseResource.getData();
                        Utilities.showAlerter(getContext(), errorResponse.getErrorMessage());
                    }
                    break;
                case LOADING:
                    waitDialog.show();
                    break;
            }
        });

        // Guest cart validation. Success stores the validated response and marks the cart as
        // validated. Errors carrying a new cart store the replacement products, which
        // handelNavigationAndUpdateCart later copies into the cart.
        guestOrderingViewModel.getGuestUserValidatedCartLiveData().observe(getViewLifecycleOwner(), validateCartResponseResource -> {
            switch (validateCartResponseResource.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    if (validateCartResponseResource.getData() instanceof ValidateCartResponse) {
                        CartManager.INSTANCE.setOav2ValidateCartResponse(((ValidateCartResponse) validateCartResponseResource.getData()).getValidateCartResponse());
                        CartManager.INSTANCE.setIsValidateCart(true);
                    }
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    // Errors without a structured ErrorResponse fall back to the resource message
                    // in an alert.
                    if (validateCartResponseResource.getData() != null && validateCartResponseResource.getData() instanceof ErrorResponse) {
                        ErrorResponse errorResponse = (ErrorResponse) validateCartResponseResource.getData();
                        Details details = errorResponse.getErrors().getDetailsObject();
                        if (details != null && details.getNewCart() != null) {
                            CartManager.INSTANCE.setCartProductsAfterValidateCart((ArrayList) details.getNewCartArrayList());
                            CartManager.INSTANCE.getCartUnavailableProductsDetails().setValue(details);
                        }
                    } else Utilities.showAlerter(getActivity(), validateCartResponseResource.getMessage());

                    break;
                case LOADING:
                    waitDialog.show();
                    break;
            }
        });

        // Signed-in cart validation. Success clears any replacement list, unavailable-item details
        // and error text, so a later done press keeps the current cart.
        cartViewModel.getValidateCartLiveData().observe(getViewLifecycleOwner(), validateCartResponseResource -> {
            switch (validateCartResponseResource.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    if (validateCartResponseResource.getData() instanceof ValidateCartResponse) {
                        CartManager.INSTANCE.setCartProductsAfterValidateCart(null);
                        CartManager.INSTANCE.getCartUnavailableProductsDetails().setValue(null);
                        CartManager.INSTANCE.getCartHasErrorAlert().setValue("");
                    }
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    // A failure without structured details is published to the cart error LiveData
                    // for other screens, not shown in this sheet.
                    if (validateCartResponseResource.getData() == null || !(validateCartResponseResource.getData() instanceof ErrorResponse)) {
                        CartManager.INSTANCE.getCartHasErrorAlert().setValue(validateCartResponseResource.getMessage());

                    } else {
                        ErrorResponse errorResponse = (ErrorResponse) validateCartResponseResource.getData();
                        Details details = errorResponse.getErrors().getDetailsObject();
                        // When the server proposes a new cart, the replacement list and its
                        // details are stored for handelNavigationAndUpdateCart and for observers
                        // of the unavailable-item LiveData.
                        if (details != null && details.getNewCart() != null) {
                            CartManager.INSTANCE.setCartProductsAfterValidateCart((ArrayList) details.getNewCartArrayList());
                            CartManager.INSTANCE.getCartUnavailableProductsDetails().setValue(details);
                        }

                    }
                    break;
                case LOADING:
                    waitDialog.show();
                    break;
            }
        });


        // Runs when the picked location changes, for example after LocationActivity returns. The
        // tabs are rebuilt for the new place's accepted types and the cart is revalidated, with
        // the same rule as on page selection: delivery needs an address.
        UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationLiveData().observe(getViewLifecycleOwner(), previousSelectedPlaceData -> {
            checkOrderMethodAllowedForPickedLocation();
            int tip = Utilities.getNewDefaultTipValue();
            if (CartManager.INSTANCE.getOAV2CartProducts().size() > 0 && !ProfileDetailsServiceManager.isGuestUser()) {
                LogInstrumentation.e("Bottom Sheet:", " CArt Validation Called under ON PAGE SELECTORE ");
                String[] promoCodes = new String[CartManager.INSTANCE.getPromoCodesList().size()];
                promoCodes = CartManager.INSTANCE.getPromoCodesList().toArray(promoCodes);
                // This reads the order type null-safely, like the done-button observers
                // below.
                if (!"delivery".equals(OrderSettingServiceManager.getOrderTypeObservable().getValue())
                        || OrderSettingServiceManager.getCurrentAddressObservable().getValue() != null)
                    cartViewModel.getCartValidationAsync(tip, CartManager.INSTANCE.getOAV2CartProducts(), promoCodes);
                // The cast assumes that whenever the source is "cart", the host activity is
                // CartActivity.
                if (!ProfileDetailsServiceManager.isGuestUser() && from.equals("cart"))
                    ((CartActivity) requireActivity()).loadOffersBasedOnCartProduct();
            }
            // Guest sessions validate through the guest view model; the signed-in branch above is
            // skipped for guest users.
            if (CartManager.INSTANCE.getOAV2CartProducts().size() > 0 && SessionManager.isGuestSessionAvailable) {
                if (!"delivery".equals(OrderSettingServiceManager.getOrderTypeObservable().getValue())
                        || OrderSettingServiceManager.getCurrentAddressObservable().getValue() != null)
                    guestOrderingViewModel.getGuestUserCartValidationAsync(tip, CartManager.INSTANCE.getOAV2CartProducts());
            }
        });

        // Each per-type done-button state is applied only while that type is the current tab, so
        // background updates for another tab cannot overwrite the button.
        UserSelectedPlaceData.INSTANCE.getDoneButtonEnabledStateLivaDataForPickUP().observe(getViewLifecycleOwner(), buttonStateAndText -> {
            String orderType = OrderSettingServiceManager.getOrderTypeObservable().getValue();
            if (orderType != null && orderType.equals("pickup"))
                btnDoneEnableDisable(buttonStateAndText);
        });

        UserSelectedPlaceData.INSTANCE.getDoneButtonEnabledStateLivaDataForDelivery().observe(getViewLifecycleOwner(), buttonStateAndText -> {
            String orderType = OrderSettingServiceManager.getOrderTypeObservable().getValue();
            if (orderType != null && orderType.equals("delivery"))
                btnDoneEnableDisable(buttonStateAndText);
        });

        UserSelectedPlaceData.INSTANCE.getDoneButtonEnabledStateLivaDataForDropOff().observe(getViewLifecycleOwner(), buttonStateAndText -> {
            String orderType = OrderSettingServiceManager.getOrderTypeObservable().getValue();
            if (orderType != null && orderType.equals("drop_off"))
                btnDoneEnableDisable(buttonStateAndText);
        });

        // Observed with the fragment as owner, so the flag keeps updating until the fragment is
        // destroyed.
        OrderSettingServiceManager.updateMenu().observe(this, updateMenu -> this.updateMenu = updateMenu);

    }

    /**
     * Builds the tab list from the picked location's accepted order types, or from the nearest
     * open pickup place when no picked location with types exists. If neither yields a list, the
     * tabs are cleared to empty. If the nearest place's list is null, the existing tabs are left
     * as they are.
     */
    private void checkOrderMethodAllowedForPickedLocation() {
        ArrayList<String> acceptedOrderTypes = new ArrayList<>();

        if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null && UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getAcceptedOrderTypes() != null)
            acceptedOrderTypes = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getAcceptedOrderTypes();
        else if (BusinessServiceManager.getNearestPickUpOpenAcceptingOrderPlace() != null) {
            acceptedOrderTypes = BusinessServiceManager.getNearestPickUpOpenAcceptingOrderPlace().getAcceptedOrderTypes();
        }

        if (acceptedOrderTypes != null) {

            // The accepted types are copied into the existing list object rather than replacing
            // it, so the adapter's list reference stays valid.
            orderSettingTabsList.clear();
            orderSettingTabsList.addAll(acceptedOrderTypes);

            // AppConfigServiceManager may change the list, so the indexes are read from
            // orderSettingTabsList afterwards. For example, if the list becomes
            // ["delivery","pickup"], the pickup index is 1 and the delivery index is 0.
            AppConfigServiceManager.INSTANCE.updateOrderTypeListBasedOnAcceptedOrderTypes(orderSettingTabsList);
            if (acceptedOrderTypes.contains("pickup"))
                indexForPickUpTab = orderSettingTabsList.indexOf("pickup");
            // A delivery tab index is recorded only when delivery is enabled in FeaturesConfig;
            // otherwise setUpTabPosition never moves to a delivery tab.
            if (FeaturesConfig.isDeliveryEnabled && acceptedOrderTypes.contains("delivery"))
                indexForDeliveryTab = orderSettingTabsList.indexOf("delivery");
            if (acceptedOrderTypes.contains("drop_off"))
                indexForDropOffTab = orderSettingTabsList.indexOf("drop_off");

            // The tab strip only appears with two or more order types; with one or none the strip
            // is hidden and the pager disabled.
            if (orderSettingTabsList.size() > 1) {
                orderSettingTab.setVisibility(View.VISIBLE);
                orderSettingPager.setEnabled(true);
            } else {
                orderSettingTab.setVisibility(View.GONE);
                orderSettingPager.setEnabled(false);
            }
            // The adapter is refreshed before the current order type is reapplied, so
            // setCurrentItem targets the new pages.
            loadTabAdaptor();
            if (OrderSettingServiceManager.getOrderTypeObservable().getValue() != null)
                setUpTabPosition(OrderSettingServiceManager.getOrderTypeObservable().getValue());
        }

    }

    /**
     * The adapter is created and linked to the tab strip once; later rebuilds reuse it and call
     * notifyDataSetChanged after orderSettingTabsList has been refilled.
     */
    private void loadTabAdaptor() {
        if (orderSettingsTabAdapter == null) {
            orderSettingsTabAdapter = new OrderSettingsTabAdapter(getChildFragmentManager());
            orderSettingsTabAdapter.setOrderSettingObjectArrayList(orderSettingTabsList);
            orderSettingPager.setAdapter(orderSettingsTabAdapter);
            orderSettingTab.setupWithViewPager(orderSettingPager);
        } else {
            orderSettingsTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The done button first requires a chosen time: both null and the "schedule order" placeholder
     * text block the flow with the same prompt. With a time set, it dispatches on the current
     * order type, treating null as pickup; any other key does nothing.
     */
    private void checkOrderSettings() {
        if (OrderSettingServiceManager.getOrderLaterDateTimeString().getValue() == null) {
            Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.select_date_time));
        } else if (OrderSettingServiceManager.getOrderLaterDateTimeString().getValue().equalsIgnoreCase(getResources().getString(R.string.schedule_order))) {
            Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.select_date_time));

        } else {
            String orderType = OrderSettingServiceManager.getOrderTypeObservable().getValue();
            if (orderType == null)
                orderType = "pickup";
            switch (orderType) {
                case "pickup":
                    onPickUpModeSelected();
                    break;
                case "delivery":
                    onDeliveryModeSelected();
                    break;
                case "drop_off":
                    onDropOffModeSelected();
                    break;
            }
        }
    }

    /**
     * Resolves the delivery store. Guests need a picked delivery location. Signed-in users need a
     * current address that is in their saved list and a business id from the order-settings
     * response that maps to a known place (or child place). Otherwise the user is prompted, and
     * the prompt suggests switching to pickup when the picked location accepts it.
     */
    private void onDeliveryModeSelected() {
        if (ProfileDetailsServiceManager.isGuestUser()) {

            if (UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation() != null) {

                UserSelectedPlaceData.INSTANCE.userSelectedDeliveryLocation(UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation(), true);
                // The delivery store comes from the business id in the order-settings response,
                // not from the picked pickup location.
                Place place = BusinessServiceManager.getPlaceByID(OrderSettingServiceManager.getOrderSettingsResponseLiveData().getValue().getBusinessId());
                loadPlace(place);
                // With parent-child businesses and a picked child, loadPlace runs a second time
                // with the child, and that call's outcome decides the navigation target.
                if (KeysConfig.hasParentChildBusiness)
                    if (UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() != null) {
                        LogInstrumentation.e(" Delivery : set up", " Parent yes +  +  chiled data");
                        loadPlace(UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation());
                    }
            } else if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getAcceptedOrderTypes().contains("pickup")) {
                Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.select_delivery_or_switch_pickup));
            } else {
                Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.select_delivery));
            }

        } else if (OrderSettingServiceManager.getCurrentAddressObservable().getValue() != null && OrderSettingServiceManager.getOrderSettingsResponseLiveData().getValue() != null) {
            LogInstrumentation.e("onDeliveryModeSelected ", " Correct Address or not   : " + AddressServiceManager.INSTANCE.checkCurrentAddressInAddressList(OrderSettingServiceManager.getCurrentAddressObservable().getValue().getCustomer_address_id()));
            LogInstrumentation.e("onDeliveryModeSelected ", "Order Setting Live Response " + OrderSettingServiceManager.getOrderSettingsResponseLiveData().getValue().getBusinessId());
            // Any null in the address and place lookups below ends in the catch, which shows the
            // same prompts as the normal failure branches.
            try {
                // With parent-child businesses, a failed lookup is only logged and no prompt is
                // shown.
                if (KeysConfig.hasParentChildBusiness) {
                    if (AddressServiceManager.INSTANCE.checkCurrentAddressInAddressList(OrderSettingServiceManager.getCurrentAddressObservable().getValue().getCustomer_address_id())
                            && BusinessServiceManager.getChildPlaceID(OrderSettingServiceManager.getOrderSettingsResponseLiveData().getValue().getBusinessId()) != null) {


                        UserSelectedPlaceData.INSTANCE.userSelectedDeliveryLocation(UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation(), true);
                        Place childPlace = BusinessServiceManager.getChildPlaceID(OrderSettingServiceManager.getOrderSettingsResponseLiveData().getValue().getBusinessId());
                        loadPlace(childPlace);
                        // Marks the location as confirmed only in the parent-child branch, after
                        // the child place has been loaded.
                        UserSelectedPlaceData.INSTANCE.setUserHasConfirmedLocation(true);

                    } else
                        LogInstrumentation.e("Bottom SHeet", "onDeliveryModeSelected Address not found or child not found");
                } else {
                    if (AddressServiceManager.INSTANCE.checkCurrentAddressInAddressList(OrderSettingServiceManager.getCurrentAddressObservable().getValue().getCustomer_address_id())
                            && BusinessServiceManager.getPlaceByID(OrderSettingServiceManager.getOrderSettingsResponseLiveData().getValue().getBusinessId()) != null) {

                        UserSelectedPlaceData.INSTANCE.userSelectedDeliveryLocation(UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation(), true);
                        Place place = BusinessServiceManager.getPlaceByID(OrderSettingServiceManager.getOrderSettingsResponseLiveData().getValue().getBusinessId());
                        loadPlace(place);
                    } else if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getAcceptedOrderTypes().contains("pickup")) {
                        Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.select_delivery_or_switch_pickup));
                    } else {
                        Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.select_delivery));

                    }
                }
            } catch (NullPointerException e) {
                if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getAcceptedOrderTypes().contains("pickup")) {
                    Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.select_delivery_or_switch_pickup));
                } else {
                    Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.select_delivery));

                }
                e.printStackTrace();
            }
        } else if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getAcceptedOrderTypes().contains("pickup")) {
            Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.select_delivery_or_switch_pickup));
        } else {
            Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.select_delivery));

        }
    }

    /**
     * Resolves the pickup store. With location services off and no picked store (id -1), the user
     * must choose one. With id -1 and location on, the nearest open pickup place is used.
     * Otherwise the picked child is used for parent-child setups, or the picked place for other
     * setups.
     */
    private void onPickUpModeSelected() {
        if (!Utilities.isLocationEnabled(getContext()) && UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId() == -1) {
            Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.select_store_to_see_menu));
        } else {
            Place place = null;
            if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId() == -1)
                place = BusinessServiceManager.getNearestPickUpOpenAcceptingOrderPlace();
            else {
                if (KeysConfig.hasParentChildBusiness) {
                    if (UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() != null)
                        place = UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation();
                } else {
                    // To Clear Delivery
                    place = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
                    // Choosing pickup clears every delivery selection and resets the delivery done
                    // button to disabled with its default text, so returning to delivery needs a
                    // new address.
                    OrderSettingServiceManager.getCurrentAddressObservable().setValue(null);
                    UserSelectedPlaceData.INSTANCE.setUserSelectedDeliveryLocation(null);
                    UserSelectedPlaceData.INSTANCE.setUserPickedDeliveryLocation(null);
                    UserSelectedPlaceData.INSTANCE.getDoneButtonEnabledStateLivaDataForDelivery().setValue(new ButtonStateAndText(false, getString(R.string.btnDone_orderSettings)));

                }

            }

            if (place != null) {

                // forceUserSwitchMode can stop the load when opened from the cart and the place
                // cannot take orders without a chosen time.
                if (forceUserSwitchMode(place))
                    loadPlace(place);
            } else {
                Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.select_store_to_see_menu));
            }
        }
    }

    /**
     * Drop-off is blocked only when location services are off and the place, its id or its
     * drop-off options are missing. With location on, the picked location is passed even if it is
     * null, and loadPlace then reports place_not_found.
     */
    private void onDropOffModeSelected() {
        if (!Utilities.isLocationEnabled(getContext()) && (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() == null
                || UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId() == -1
                || UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getDropOffLocationsOptions() == null)) {
            Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.select_drop_off_location_to_see_menu));
        } else {

            loadPlace(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation());

        }
    }

    /**
     * Decides between three outcomes: opening child-business selection, reusing the loaded menu,
     * or reloading the menu and combos. The reload finishes later in the menu observer. A null
     * place only shows place_not_found.
     */
    private void loadPlace(Place newPlace) {
        // Clears the flag that would reopen order settings when the menu screen opens, since a
        // place is now being applied.
        UserSelectedPlaceData.INSTANCE.setOpenOrderSettingOnMenuScreenOpen(false);
        if (newPlace != null) {
            if (!ProfileDetailsServiceManager.isGuestUser())
                offersViewModel.getOffersBasedOnBusinessId(requireContext());

            // Captures the current selection before the branches below overwrite these fields with
            // newPlace.
            newRequestedPlaceData = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
            newRequestedChildPlaceData = UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation();

            // From the cart, tells the cart screen to reload offers for the new business.
            if (from.contentEquals("cart"))
                CartManager.INSTANCE.getReloadOfferBasedOnBusiness().postValue(true);
            // Drop-off with parent-child businesses and no child yet leaves this sheet for
            // child-business selection, but only while updateMenu is true.
            if (KeysConfig.hasParentChildBusiness && "drop_off".equals(OrderSettingServiceManager.getOrderTypeObservable().getValue())
                    && UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() == null && updateMenu) {
                Intent intent = new Intent(getContext(), ChildBusinessesActivity.class);
                intent.putExtra("FROM", from);
                startActivity(intent);
                dismiss();
            } else {
                // Same place, order type and order time with a menu already loaded: no reload needed
                if ((previousSelectedPlaceData == null || previousSelectedPlaceData.getId().equals(newPlace.getId())) &&
                        (OrderSettingServiceManager.getOrderTypeObservable() == null || OrderSettingServiceManager.getOrderTypeObservable().getValue() == null || OrderSettingServiceManager.getOrderTypeObservable().getValue().equals(previousSelectedOrderType)) && orderDateTime.equals(CartManager.INSTANCE.getOrderDateTime() == null ? "" : CartManager.INSTANCE.getOrderDateTime()) && MenuManager.INSTANCE.getMenu() != null) {

                    // Reuse case: for example, previous place id 12, new place id 12, type still
                    // "pickup", time "" both times and a menu loaded, so navigation happens with
                    // no network call.
                    this.newRequestedPlaceData = newPlace;
                    handelNavigationAndUpdateCart();
                    return;
                }
                // Guests with items: without a guest session, the cart is emptied when the place
                // differs, compared by reference for child places. The method returns before the
                // child assignment below, so newRequestedChildPlaceData keeps the value read
                // above.
                if (ProfileDetailsServiceManager.isGuestUser() && CartManager.INSTANCE.getOAV2CartProducts().size() > 0) {
                    if (!SessionManager.isGuestSessionAvailable) {
                        if (KeysConfig.hasParentChildBusiness) {
                            if (newRequestedChildPlaceData != newPlace)
                                CartManager.INSTANCE.startNewOrder();
                        } else CartManager.INSTANCE.startNewOrder();
                    }
                    reloadMenuAndCombo(newPlace);
                    this.newRequestedPlaceData = newPlace;
                    return;
                }
                this.newRequestedPlaceData = newPlace;
                // With parent-child businesses, the new place is also the child that
                // handelNavigationAndUpdateCart persists.
                if (KeysConfig.hasParentChildBusiness) {

                    newRequestedChildPlaceData = newPlace;
                    reloadMenuAndCombo(newPlace);
                } else {
                    reloadMenuAndCombo(newPlace);
                }
            }
        } else {
            Utilities.showBottomAlerter(orderSettingsHeader, getString(R.string.place_not_found));
        }
    }

    /**
     * Returns false, after prompting for a time, only when all of these hold: the sheet came from
     * the cart, the cart has items, no business is selected (id -1), the place is not accepting
     * orders or has order-ahead off, and the pickup time is null or the "select time" placeholder.
     * Every other case returns true.
     */
    public boolean forceUserSwitchMode(Place place) {
        if (from.contentEquals("cart")) {
            if (CartManager.INSTANCE.getOAV2CartProducts().size() > 0) {
                if (UserSelectedPlaceData.INSTANCE.getUserSelectedBusinessId() == -1) {
                    if (!place.getAcceptingOrders() || !place.getOrderAheadEnabled()) {
                        if (OrderSettingServiceManager.getPickUpOrderTime().getValue() == null || OrderSettingServiceManager.getPickUpOrderTime().getValue().contentEquals(getResources().getString(R.string.select_time))) {
                            Utilities.showBottomAlerter(orderSettingTab, getResources().getString(R.string.select_date_time));
                            return false;
                        }
                    }
                }
            }

        }
        return true;
    }

    /**
     * Starts the menu and combo requests for the place id; only the menu result is observed here,
     * and it drives the navigation.
     */
    private void reloadMenuAndCombo(Place selectedPlace) {
        menuViewModel.getMenuAsync(selectedPlace.getId(), false);
        comboViewModel.getCombos(selectedPlace.getId());
    }

    /**
     * Saves the resolved choice: only the child location when parent-child businesses are
     * configured, otherwise the place and the preferred place together with the current order
     * type. It then applies any replacement cart from validation before routing.
     */
    private void handelNavigationAndUpdateCart() {
        if (newRequestedPlaceData != null) {
            if (KeysConfig.hasParentChildBusiness)
                UserSelectedPlaceData.INSTANCE.setAndSaveUserPickedOutChildLocation(newRequestedChildPlaceData);
            else {
                UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(newRequestedPlaceData, newRequestedPlaceData.getId(), true);
                Place updatePlace = newRequestedPlaceData;
                int updatePlaceId = newRequestedPlaceData.getId();
                String orderType = OrderSettingServiceManager.getOrderTypeObservable().getValue();
                UserSelectedPlaceData.INSTANCE.updateUserPreferPlace(updatePlace, updatePlaceId, true, orderType);
            }

            // A replacement list exists only if the last validation error proposed a new cart;
            // success clears it.
            if (CartManager.INSTANCE.getCartProductsAfterValidateCart() != null)
                CartManager.INSTANCE.setOAV2CartProducts(CartManager.INSTANCE.getCartProductsAfterValidateCart());

            ((BaseActivity) getActivity()).checkIfHasToAddBadgeToMenuItem();
            handleBackPressActionAfterGettingMenuAndValidatingCart();
        }
        // When no place was resolved, guest users keep the sheet open; signed-in users always see
        // it closed.
        if(!ProfileDetailsServiceManager.isGuestUser()) dismiss();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Routing after the menu is ready. With parent-child businesses, every source but the cart
     * opens the menu. Otherwise the menu opens from the menu source, from home when the order-now
     * FAB flag is set, or from home or global search when the done button shows the store-closed
     * "see menu" text. The cart source only asks the cart screen to refresh its location UI.
     */
    private void handleBackPressActionAfterGettingMenuAndValidatingCart() {

        if (KeysConfig.hasParentChildBusiness) {
            if (!from.equals("cart"))
                openMenuActivity();
        } else if (from.equals("homescreen") && HomeActivityV1.orderNowFabSelector)
            openMenuActivity();
        else if (from.equals("homescreen") && btnDone.getText().equals(getString(R.string.order_ahead_store_closed_see_menu_message))) {
            openMenuActivity();
        } else if (from.equals("menu"))
            openMenuActivity();
        else if (from.equals("GLOBAL_SEARCH") && btnDone.getText().equals(getString(R.string.order_ahead_store_closed_see_menu_message))) {
            openMenuActivity();
        } else if (from.equals("cart")) {
            LogInstrumentation.d("QSR", "OrderSettingLocationObserver:{}");
            CartManager.INSTANCE.getUpdateCartActivityLocationUI().postValue(true);
        }
        // Reached on every path, so the sheet always closes after routing.
        dismiss();
    }

    /**
     * CLEAR_TOP brings an existing menu activity forward and removes activities above it instead
     * of stacking another one; the extra passes on whether the bottom menu shows a cart item.
     */
    private void openMenuActivity() {
        Intent myIntent = new Intent(requireActivity(), OA_Main.class);
        myIntent.putExtra("cart_item_included_on_bottom_menu", BaseActivity.checkIfThereIsCartItemOnBottomMenu());
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(myIntent);
    }

    /**
     * Moves the pager to the tab for the given type, if that tab exists, and applies that type's
     * stored done-button state. Keys other than the three shown leave both unchanged.
     */
    private void setUpTabPosition(String orderType) {
        if (orderSettingPager != null) {
            switch (orderType) {
                case "pickup":
                    if (indexForPickUpTab != -1)
                        orderSettingPager.setCurrentItem(indexForPickUpTab);
                    btnDoneEnableDisable(UserSelectedPlaceData.INSTANCE.getDoneButtonEnabledStateLivaDataForPickUP().getValue());
                    break;
                case "delivery":
                    if (indexForDeliveryTab != -1)
                        orderSettingPager.setCurrentItem(indexForDeliveryTab);
                    btnDoneEnableDisable(UserSelectedPlaceData.INSTANCE.getDoneButtonEnabledStateLivaDataForDelivery().getValue());
                    break;
                case "drop_off":
                    if (indexForDropOffTab != -1)
                        orderSettingPager.setCurrentItem(indexForDropOffTab);
                    btnDoneEnableDisable(UserSelectedPlaceData.INSTANCE.getDoneButtonEnabledStateLivaDataForDropOff().getValue());
                    break;
            }
        }
    }

    /**
     * Null states are ignored. Any non-null state hides the close button and leaves
     * isShowCloseButton false: an enabled state sets the flag and the condition passes, while a
     * disabled state passes through !getEnable(). The button then takes the state's enabled flag
     * and text.
     */
    public void btnDoneEnableDisable(ButtonStateAndText buttonStateAndText) {

        if (buttonStateAndText != null) {

            if (buttonStateAndText.getEnable()) {
                isShowCloseButton = true;
            }
            if (isShowCloseButton || !buttonStateAndText.getEnable()) {
                isShowCloseButton = false;
                if (KeysConfig.hasParentChildBusiness)
                    ivOrderSettingsCloseButton.setVisibility(View.GONE);
                else
                    ivOrderSettingsCloseButton.setVisibility(View.GONE);
            }
            btnDone.setEnabled(buttonStateAndText.getEnable());
            btnDone.setText(buttonStateAndText.getText());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Applies the dialog theme used for this bottom sheet.
     */
    @Override
    public int getTheme() {
        return R.style.OrderSettingBottomSheetDialogTheme;
    }
}
