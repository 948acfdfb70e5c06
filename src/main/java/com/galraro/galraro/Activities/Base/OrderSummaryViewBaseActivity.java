/*
 * Drives the order-setting summary card on the home, menu and cart screens. viewInflation(screen)
 * must run first: it binds every view, stores the screen name that later methods branch on, and
 * applies that screen's colours and icon glyphs. setUpOrderSettingSummary then observes the
 * order-type LiveData, and each emission goes through displaySummaryBasedOnOrdersettingMode. That
 * method fills the title, address line, store row and icons for delivery, pickup or drop_off, then
 * subscribes displayTime to the matching order-time LiveData. Selection and store state come from
 * shared singletons, and observers for a closed store are kept in fields so the next redraw can
 * detach them.
 */
package com.galraro.galraro.Activities.Base;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.APILayer.Addresses.AddressServiceManager;
import com.galraro.galraro.APILayer.Business.BusinessServiceManager;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.Fragments.OrderSetting.OrderSettingBottomSheetFragment;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.utils.SmoothTextUtils;
import com.galraro.galraroK.manager.PastOrdersManager;

import java.util.List;

/*
* This class manages order setting summary
* */
@SuppressLint("Registered")
@Instrumented
public class OrderSummaryViewBaseActivity extends BaseActivity {
    /**
     * orderLaterTime shows the scheduled or ASAP time, orderSettingsAddressText is the main
     * address or store line, and deliveringStoreAddress is the store name inside the
     * ordering-from-store row.
     */
    private TextView deliveringStoreAddress, orderLaterTime, orderSettingsAddressText, orderSettingsTitle;

    /**
     * The ordering-from-store row only becomes visible in delivery paths for parent-child
     * businesses. Pickup, drop-off and the add-address cases hide it or leave it hidden.
     */
    protected RelativeLayout orderingFromStoreLayout;
    /**
     * The sheet most recently created here. openOrderSettingWithBottomModalAddressNull reads it
     * and creates a sheet only while it is still null.
     */
    private OrderSettingBottomSheetFragment orderSettingBottomSheetFragment;
    /**
     * Holds "homescreen", "menu" or "cart", as passed by the subclass. It selects colours and icon
     * tints, enables the extra home-only rule in setUpOrderSettingSummary, and is forwarded to the
     * bottom sheet.
     */
    private String screen;

    /**
     * locationCloseIcon is made visible only when the chosen store is shown as closed or
     * unavailable. Every other path hides it. locationCloseIconMP is only styled in this class.
     */
    private ImageView locationCloseIcon, locationCloseIconMP;
    protected ImageView order_settings_location_navigation_arrow;
    protected ImageView ivDeliveryOrPickupModeIcon;
    protected ImageView ivSelectStoreToOrderFrom;
    protected ImageView order_settings_arrow_expand_sheet;
    protected CardView orderSettingCardView;
    protected LinearLayout orderSettingLayout;
    /**
     * Set to the parent store's name on the home screen for parent-child businesses. showLocation
     * clears it when the business is not parent-child.
     */
    private TextView parentLocationName;
    /**
     * Registered only when the chosen store is not accepting orders or has order-ahead disabled.
     * They are kept so removeClosedStateObservers can detach them before the next mode is drawn;
     * otherwise a callback from an earlier store could overwrite the address line after a later
     * change.
     */
    private Observer<String> pickUpClosedObserver, deliveryClosedObserver;

    /**
     * Binds the card's views and remembers the screen. The views are then styled with one of two
     * palettes: the home palette, or the menu palette that is shared by menu and cart. A screen
     * value outside these three leaves the layout's own colours and draws no glyphs on the arrow
     * and close icons.
     */
    protected void viewInflation(final String screen) {
        this.screen = screen;
        /* View Initialization */
        orderSettingsTitle = findViewById(R.id.CardView_location_selector_title);
        ivDeliveryOrPickupModeIcon = findViewById(R.id.delivery_or_pickup_mode_icon);
        ivSelectStoreToOrderFrom = findViewById(R.id.ordering_from_store_icon);
        order_settings_location_navigation_arrow = findViewById(R.id.pin_location);
        orderSettingsAddressText = findViewById(R.id.CardView_location_selector_location);
        parentLocationName = findViewById(R.id.parentLocationName);
        orderLaterTime = findViewById(R.id.orderLaterTime);
        deliveringStoreAddress = findViewById(R.id.cardView_store_location_name);
        orderSettingCardView = findViewById(R.id.cardView_location_selector);
        order_settings_arrow_expand_sheet = findViewById(R.id.down_arrow);
        orderSettingLayout = findViewById(R.id.orderSettingLayout);
        orderingFromStoreLayout = findViewById(R.id.ll_ordering_from_store);
        locationCloseIcon = findViewById(R.id.tv_location_close_icon);
        locationCloseIconMP = findViewById(R.id.tv_location_close_icon_mp);

        // Resource ids of the glyph strings for the expand arrow and the closed-store icon. The
        // same glyphs are reused across screens, and only the tint colour changes.
        Integer locationArrowIcon = R.string.font_awesome_down_arrow;
        Integer locationCloseIconCode = R.string.font_awesome_location_snooze;

        if (screen == "homescreen") {
            orderLaterTime.setTextColor(getResources().getColor(R.color.pickup_card_home_spinner_heading_color));
            orderSettingCardView.setCardBackgroundColor(getResources().getColor(R.color.pickup_card_home_background_color));
            orderSettingsTitle.setTextColor(getResources().getColor(R.color.pickup_card_home_spinner_heading_color));
            orderSettingsAddressText.setTextColor(getResources().getColor(R.color.pickup_card_home_spinner_values_color));

            FontManager.setFontAwesomeOnImageView(order_settings_arrow_expand_sheet,
                    locationArrowIcon, R.color.pickup_card_home_icon_color, KeysConfig.fontAwesomeFontSize);
            FontManager.setFontAwesomeOnImageView(locationCloseIcon,
                    locationCloseIconCode, R.color.pickup_card_home_icon_color, KeysConfig.fontAwesomeFontSize);
            FontManager.setFontAwesomeOnImageView(locationCloseIconMP,
                    locationCloseIconCode, R.color.pickup_card_home_icon_color, KeysConfig.fontAwesomeFontSize);
        } else {
            // The menu and cart branches apply identical colours and tints.
            if (screen == "menu") {
                orderLaterTime.setTextColor(getResources().getColor(R.color.pickup_card_menu_spinner_heading_color));
                orderSettingCardView.setCardBackgroundColor(getResources().getColor(R.color.pickup_card_menu_background_color));
                orderSettingsTitle.setTextColor(getResources().getColor(R.color.pickup_card_menu_spinner_heading_color));
                orderSettingsAddressText.setTextColor(getResources().getColor(R.color.pickup_card_menu_spinner_values_color));

                FontManager.setFontAwesomeOnImageView(order_settings_arrow_expand_sheet,
                        locationArrowIcon, R.color.pickup_card_menu_icon_color, KeysConfig.fontAwesomeFontSize);
                FontManager.setFontAwesomeOnImageView(locationCloseIcon,
                        locationCloseIconCode, R.color.pickup_card_menu_icon_color, KeysConfig.fontAwesomeFontSize);
                FontManager.setFontAwesomeOnImageView(locationCloseIconMP,
                        locationCloseIconCode, R.color.pickup_card_menu_icon_color, KeysConfig.fontAwesomeFontSize);
            } else if (screen == "cart") {
                orderLaterTime.setTextColor(getResources().getColor(R.color.pickup_card_menu_spinner_heading_color));
                orderSettingCardView.setCardBackgroundColor(getResources().getColor(R.color.pickup_card_menu_background_color));
                orderSettingsTitle.setTextColor(getResources().getColor(R.color.pickup_card_menu_spinner_heading_color));
                orderSettingsAddressText.setTextColor(getResources().getColor(R.color.pickup_card_menu_spinner_values_color));

                FontManager.setFontAwesomeOnImageView(order_settings_arrow_expand_sheet,
                        locationArrowIcon, R.color.pickup_card_menu_icon_color, KeysConfig.fontAwesomeFontSize);
                FontManager.setFontAwesomeOnImageView(locationCloseIcon,
                        locationCloseIconCode, R.color.pickup_card_menu_icon_color, KeysConfig.fontAwesomeFontSize);
                FontManager.setFontAwesomeOnImageView(locationCloseIconMP,
                        locationCloseIconCode, R.color.pickup_card_menu_icon_color, KeysConfig.fontAwesomeFontSize);
            }
        }

        // The store icon's visibility follows whether the delivery-location glyph string is empty
        // in the resources. Leaving that string empty hides the icon on every screen.
        if (TextUtils.isEmpty(getResources().getString(R.string.font_awesome_delivery_location_icon))) {
            ivSelectStoreToOrderFrom.setVisibility(View.GONE);
        } else {
            ivSelectStoreToOrderFrom.setVisibility(View.VISIBLE);
        }

        // On home the pickup glyph is drawn on the store icon. Other screens draw it on the mode
        // icon with the menu tint, and displaySummaryBasedOnOrdersettingMode redraws that mode
        // icon once the order type is known.
        if (screen == "homescreen") {
            FontManager.setFontAwesomeOnImageView(ivSelectStoreToOrderFrom,
                    R.string.font_awesome_pick_up_location_icon, R.color.font_awesome_pickup_delivery_location_icon_color, KeysConfig.fontAwesomeFontSize);
        } else {
            FontManager.setFontAwesomeOnImageView(ivDeliveryOrPickupModeIcon,
                    R.string.font_awesome_pick_up_location_icon, R.color.font_awesome_pickup_delivery_location_icon_color_menu, KeysConfig.fontAwesomeFontSize);
        }
    }

    /**
     * set up Order setting summary
     */
    protected void setUpOrderSettingSummary() {
        // The observer is bound to this activity's lifecycle, so LiveData delivers values only
        // while it is started and drops the observer on destroy. Null order types are ignored. On
        // home, a first-time state leads to the select-store prompt whatever the order type:
        // location off, no past orders, no picked location (id -1) and a business that is not
        // parent-child. Menu and cart always draw the full summary.
        OrderSettingServiceManager.getOrderTypeObservable().observe(OrderSummaryViewBaseActivity.this, orderType ->
        {
            if (orderType != null) {
                if (screen == "homescreen") {
                    if (!Utilities.isLocationEnabled(getActivityWeakReference()) &&
                            !PastOrdersManager.INSTANCE.getUserHasPastOrders() &&
                            UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId() == -1 && !KeysConfig.hasParentChildBusiness) {
                        noOrderSettingFound();
                    } else {
                        displaySummaryBasedOnOrdersettingMode(orderType);
                    }
                } else if (screen.equals("menu")) {
                    displaySummaryBasedOnOrdersettingMode(orderType);
                } else if (screen.equals("cart")) {
                    displaySummaryBasedOnOrdersettingMode(orderType);
                }
            }
        });
    }

    /**
     * Resets the card to the pickup title with a title-cased select-store prompt and hides the
     * close icon, mode icon and navigation arrow. If a parent-child business has a delivery-only
     * picked location, the title switches to deliver and the prompt to add an address. If no
     * parent location is picked, the parent name line also shows the prompt. The store row is left
     * as the caller set it.
     */
    protected void noOrderSettingFound() {
        orderSettingsTitle.setText(getString(R.string.order_summary_pickup_from_text));
        locationCloseIcon.setVisibility(View.GONE);
        ivDeliveryOrPickupModeIcon.setVisibility(View.GONE);
        order_settings_location_navigation_arrow.setVisibility(View.GONE);
        orderSettingsAddressText.setText(SmoothTextUtils.toTitleCase(getString(R.string.click_here_select_store)));
        if (KeysConfig.hasParentChildBusiness) {
            if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null && UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().isDeliveryOnlyStore()) {
                orderSettingsTitle.setText(getString(R.string.order_summary_deliver_to_text));
                orderSettingsAddressText.setText(SmoothTextUtils.toTitleCase(getResources().getString(R.string.add_new_address)));
                locationCloseIcon.setVisibility(View.GONE);
            }
        }
        if (KeysConfig.hasParentChildBusiness && UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() == null) {
            parentLocationName.setText(getString(R.string.click_here_select_store));
        }
    }

    /**
     * Closed-state observers from the previous draw are removed first, so only the store chosen
     * now can mark the card closed. Each case sets the title and icons, fills the address line,
     * and finally subscribes to its order-time stream. An order type other than the three cases
     * only removes those observers.
     */
    protected void displaySummaryBasedOnOrdersettingMode(final String orderType) {
        removeClosedStateObservers();
        switch (orderType) {
            case "delivery":
                /*
                 * Taking the address list and the current delivery address
                 */
                AddressServiceManager addressServiceManager = AddressServiceManager.INSTANCE;//taking Address service manager
                List<AddressObject> addressObjectList = addressServiceManager.getAddressObjectList();// get address list
                // The current address is read once from the LiveData's present value and may be
                // null if none has been set yet.
                AddressObject orderSettingEntryAddressObject = OrderSettingServiceManager.getCurrentAddressObservable().getValue();
                orderSettingsTitle.setText(getString(R.string.order_summary_deliver_to_text));
                // Arrow and mode-icon visibility follow whether their glyph strings are empty in
                // the resources.
                order_settings_location_navigation_arrow.setVisibility(TextUtils.isEmpty(getResources().getString(R.string.font_awesome_location_arrow)) ? View.GONE : View.VISIBLE);
                ivDeliveryOrPickupModeIcon.setVisibility(TextUtils.isEmpty(getResources().getString(R.string.font_awesome_delivery_location_icon)) ? View.GONE : View.VISIBLE);

                if (screen == "homescreen") {
                    FontManager.setFontAwesomeOnImageView(ivDeliveryOrPickupModeIcon,
                            R.string.font_awesome_delivery_location_icon, R.color.font_awesome_pickup_delivery_location_icon_color, KeysConfig.fontAwesomeFontSize);
                } else {
                    FontManager.setFontAwesomeOnImageView(ivDeliveryOrPickupModeIcon,
                            R.string.font_awesome_delivery_location_icon, R.color.font_awesome_pickup_delivery_location_icon_color_menu, KeysConfig.fontAwesomeFontSize);
                }
                // The && binds tighter than ||, so this reads as (signed-in user with no saved
                // addresses) or (no current address). For example, a guest with an empty list but
                // a current address takes the else branch. A guest who reaches this branch still
                // has any picked delivery location displayed, paired with the child store.
                if (!ProfileDetailsServiceManager.isGuestUser() && (addressObjectList == null || addressObjectList.size() == 0) || orderSettingEntryAddressObject == null) {
                    orderSettingsAddressText.setText(SmoothTextUtils.toTitleCase(getResources().getString(R.string.add_new_address)));
                    deliveringStoreAddress.setText(R.string.tap_here_select_store);
                    orderingFromStoreLayout.setVisibility(View.GONE);
                    locationCloseIcon.setVisibility(View.GONE);
                    if (isGuestUser()) {
                        if (UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation() != null) {
                            handleOrderSettingsAddressTextForDeliveryCase(UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation(), UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation());
                        }
                    }
                } else {
                    // The current address must also appear in the saved list. If it is missing,
                    // for instance because it has been removed from the list, the card falls back
                    // to the add-address prompt.
                    if (addressServiceManager.checkCurrentAddressInAddressList(orderSettingEntryAddressObject.getCustomer_address_id())) {
                        //parent-child stores show the ordering-from-store row unless in pickup mode
                        if (!KeysConfig.hasParentChildBusiness) {
                            orderingFromStoreLayout.setVisibility(View.GONE);
                            handleOrderSettingsAddressTextForDeliveryCase(orderSettingEntryAddressObject, UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation());
                        } else {
                            // For parent-child businesses the delivering store is the picked child
                            // location, and the row is shown unless the current order type is
                            // pickup. Other businesses use the picked location and hide the row.
                            if (!OrderSettingServiceManager.orderTypeObservable.getValue().equals("pickup")) {
                                orderingFromStoreLayout.setVisibility(View.VISIBLE);
                            }
                            handleOrderSettingsAddressTextForDeliveryCase(orderSettingEntryAddressObject, UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation());
                        }
                    } else {
                        //showing add address
                        orderSettingsAddressText.setText(SmoothTextUtils.toTitleCase(getResources().getString(R.string.add_new_address)));
                        deliveringStoreAddress.setText(R.string.tap_here_select_store);
                        orderingFromStoreLayout.setVisibility(View.GONE);
                        locationCloseIcon.setVisibility(View.GONE);
                    }
                }
                // The time subscription is added after the address line is set, so displayTime can
                // read the same selected-store data.
                loadDeliveryTime();
                break;
            case "pickup":
                orderSettingsTitle.setText(getString(R.string.order_summary_pickup_from_text));
                ivDeliveryOrPickupModeIcon.setVisibility(TextUtils.isEmpty(getResources().getString(R.string.font_awesome_pick_up_location_icon)) ? View.GONE : View.VISIBLE);

                if (screen == "homescreen") {
                    FontManager.setFontAwesomeOnImageView(ivDeliveryOrPickupModeIcon,
                            R.string.font_awesome_pick_up_location_icon, R.color.font_awesome_pickup_delivery_location_icon_color, KeysConfig.fontAwesomeFontSize);
                } else {
                    FontManager.setFontAwesomeOnImageView(ivDeliveryOrPickupModeIcon,
                            R.string.font_awesome_pick_up_location_icon, R.color.font_awesome_pickup_delivery_location_icon_color_menu, KeysConfig.fontAwesomeFontSize);
                }
                // Pickup never shows the ordering-from-store row.
                orderingFromStoreLayout.setVisibility(View.GONE);
                // With location off and nothing picked, there is no way to choose a store, so the
                // prompt is shown.
                if (!Utilities.isLocationEnabled(getActivityWeakReference())
                        && UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId() == -1) {
                    /*
                     * This case applies when the location permission is off and the user has no place.
                     * */
                    noOrderSettingFound();
                } else {
                    Place nearestStorePlace = null;
                    // An id of -1 means the user has picked nothing. Location is then on, and the
                    // nearest open place accepting pickup comes from BusinessServiceManager, which
                    // may be null.
                    if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId() == -1) {
                        //Permission is on and place not selected by user
                        nearestStorePlace = BusinessServiceManager.getNearestPickUpOpenAcceptingOrderPlace();
                    } else {

                        //condition for parent child
                        if (KeysConfig.hasParentChildBusiness) {
                            // For parent-child businesses the parent's name goes on the home card,
                            // while the store used for pickup is the child. Without a child the
                            // place stays null, which leads to the prompt below.
                            if (screen.equals("homescreen"))
                                parentLocationName.setText(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getName());
                            if (UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() != null) {
                                nearestStorePlace = UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation();
                            }
                        }
                        //condition for general store
                        else {
                            nearestStorePlace = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
                        }
                        // Even with a picked place, it is treated as no store when location is
                        // off, the place is unconfirmed, there are no past orders and no business
                        // id is selected (-1). These are the same conditions under which the home
                        // screen shows the prompt.
                        if (!Utilities.isLocationEnabled(getActivityWeakReference())// this means permission off condition
                                && UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId() != -1 // means has place
                                && !UserSelectedPlaceData.INSTANCE.getUserHasConfirmedLocation() // means place has not confirmed
                                && !PastOrdersManager.INSTANCE.getUserHasPastOrders() // means no past order
                                && UserSelectedPlaceData.INSTANCE.getUserSelectedBusinessId() == -1) {
                            /* An unconfirmed place without permission is shown as no store selected */
                            nearestStorePlace = null;
                        }
                    }
                    // The store must list "pickup" among its accepted order types. Otherwise, as
                    // with a null store, the select-store prompt is drawn.
                    if (nearestStorePlace != null && nearestStorePlace.getAcceptedOrderTypes().contains("pickup")) {
                        handleOrderSettingsAddressTextForPickUpCase(nearestStorePlace);
                        orderingFromStoreLayout.setVisibility(View.GONE);
                    } else { //No pickup store available
                        noOrderSettingFound();
                    }
                }
                loadPickupTime();
                break;
            // Drop-off reuses the pickup glyph for the mode icon and has its own title string.
            case "drop_off":
                orderSettingsTitle.setText(getString(R.string.drop_off));
                ivDeliveryOrPickupModeIcon.setVisibility(TextUtils.isEmpty(getResources().getString(R.string.font_awesome_pick_up_location_icon)) ? View.GONE : View.VISIBLE);
                if (screen == "homescreen") {
                    FontManager.setFontAwesomeOnImageView(ivDeliveryOrPickupModeIcon,
                            R.string.font_awesome_pick_up_location_icon, R.color.font_awesome_pickup_delivery_location_icon_color, KeysConfig.fontAwesomeFontSize);
                } else {
                    FontManager.setFontAwesomeOnImageView(ivDeliveryOrPickupModeIcon,
                            R.string.font_awesome_pick_up_location_icon, R.color.font_awesome_pickup_delivery_location_icon_color_menu, KeysConfig.fontAwesomeFontSize);
                }
                LogInstrumentation.e("Home : drop off case ", " Order setting responce");
                // Requires location on or a picked place. If neither holds, the address line keeps
                // whatever it showed before, and only the time subscription runs.
                if (Utilities.isLocationEnabled(getActivityWeakReference()) || UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId() != -1) {
                    Place nearestStorePlace = null;
                    if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId() == -1) {
                        //Permission is ON
                        LogInstrumentation.e(" Home : drop off ", " Permission on  + no user choice");
                        nearestStorePlace = BusinessServiceManager.getNearestPickUpOpenAcceptingOrderPlace();
                    } else {
                        //condition for parent child

                        if (KeysConfig.hasParentChildBusiness) {
                            // Unlike pickup, parent-child drop-off uses the parent location itself
                            // as the store.
                            nearestStorePlace = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
                            if (screen == "homescreen") {
                                parentLocationName.setText(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getName());
                            }
                            if (UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() != null) {

                                LogInstrumentation.e(" Pick up : set up", " Parent yes + acme +  chiled data");
                                UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation();
                            }

                        } else {
                            nearestStorePlace = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
                        }
                    }
                    // The line becomes the store name, then "- ", then the single-line drop-off
                    // option text; with no options it is just the name. No open or closed check is
                    // made here, so the close icon is always hidden.
                    if (nearestStorePlace != null) {
                        if (nearestStorePlace.getDropOffLocationsOptions() != null) {
                            String dropOffStringOption = nearestStorePlace.getDropOffLocationsOptions().getDropOffOptionStringSingleLine();
                            orderSettingsAddressText.setText(nearestStorePlace.getName() + "- " + dropOffStringOption);
                        } else {
                            orderSettingsAddressText.setText(nearestStorePlace.getName());
                        }
                        locationCloseIcon.setVisibility(View.GONE);
                        order_settings_location_navigation_arrow.setVisibility(TextUtils.isEmpty(getResources().getString(R.string.font_awesome_location_arrow)) ? View.GONE : View.VISIBLE);
                        FontManager.setFontAwesomeOnImageView(order_settings_location_navigation_arrow,
                                R.string.font_awesome_location_arrow, R.color.pickup_card_home_icon_color, KeysConfig.fontAwesomeFontSize);
                    }
                }
                loadDropOffTime();
                break;
        }
    }

    /**
     * Detaches the closed-state observers and nulls the fields, so a second call does nothing.
     */
    private void removeClosedStateObservers() {
        if (pickUpClosedObserver != null) {
            OrderSettingServiceManager.getPickUpOrderTime().removeObserver(pickUpClosedObserver);
            pickUpClosedObserver = null;
        }
        if (deliveryClosedObserver != null) {
            OrderSettingServiceManager.getDeliveryOrderTime().removeObserver(deliveryClosedObserver);
            deliveryClosedObserver = null;
        }
    }

    /**
     * Each loader subscribes displayTime to one time stream, bound to this activity's lifecycle.
     */
    private void loadPickupTime() {
        OrderSettingServiceManager.getPickUpOrderTime().observe(this, this::displayTime);
    }

    private void loadDeliveryTime() {
        OrderSettingServiceManager.getDeliveryOrderTime().observe(this, this::displayTime);
    }

    private void loadDropOffTime() {
        OrderSettingServiceManager.getDropOffOrderTime().observe(this, this::displayTime);
    }

    /**
     * An empty or null time means ASAP. ASAP text appears only if the relevant store is accepting
     * orders: the child location for parent-child businesses, otherwise the picked location. If
     * that store is missing or not accepting, the time line is hidden. A non-empty time is
     * converted from "yyyy-MM-dd HH:mm:ss" to "EEE MMM dd - hh:mm aa", giving a weekday, month,
     * day and 12-hour time with am/pm marker.
     */
    private void displayTime(String time) {
        // set order time
        if (TextUtils.isEmpty(time)) {

            if (KeysConfig.hasParentChildBusiness) {
                if (UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() != null) {
                    if (UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation().getAcceptingOrders()) {
                        orderLaterTime.setVisibility(View.VISIBLE);
                        orderLaterTime.setText(getString(R.string.asap));
                    } else {
                        orderLaterTime.setVisibility(View.GONE);
                    }
                } else {
                    orderLaterTime.setVisibility(View.GONE);
                }
            } else {
                if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null) {
                    if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getAcceptingOrders()) {
                        orderLaterTime.setVisibility(View.VISIBLE);
                        orderLaterTime.setText(getString(R.string.asap));
                    } else {
                        orderLaterTime.setVisibility(View.GONE);
                    }

                } else {
                    orderLaterTime.setVisibility(View.GONE);
                }
            }
        } else {
            orderLaterTime.setVisibility(View.VISIBLE);
            orderLaterTime.setText(Utilities.changeDateTimeFormat("yyyy-MM-dd HH:mm:ss", "EEE MMM dd - hh:mm aa", time));
        }
    }

    /**
     * A store accepting orders with order-ahead enabled is shown directly. Otherwise the pickup
     * time stream decides. A non-null time means a later slot exists, so the name is shown. Null
     * means the line reads the store-closed text, then " - ", then the name, with the close icon
     * shown and the arrow hidden. The observer goes into pickUpClosedObserver for later removal.
     */
    private void handleOrderSettingsAddressTextForPickUpCase(
            Place place) {
        if (place.getAcceptingOrders() && place.getOrderAheadEnabled()) {
            showLocation(place);
        } else {
            OrderSettingServiceManager.getPickUpOrderTime().observe(this, pickUpClosedObserver = s -> {
                if (s != null) {
                    showLocation(place);
                } else {
                    String storeClosedString = getString(R.string.store_closed) + " - " + place.getName();
                    orderSettingsAddressText.setText(storeClosedString);
                    locationCloseIcon.setVisibility(View.VISIBLE);
                    order_settings_location_navigation_arrow.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The address text comes from Utilities. With no store, the address is shown plainly.
     * Otherwise the same open check as pickup applies, and a null delivery time marks the address
     * unavailable. The observer is kept in deliveryClosedObserver so the next redraw removes it.
     */
    private void handleOrderSettingsAddressTextForDeliveryCase(AddressObject addressObject, Place place) {
        String addressString = Utilities.getDeliveryAddressStringForDisplay(addressObject);
        if (place != null) {
            if (place.getAcceptingOrders() && place.getOrderAheadEnabled()) {
                showDeliveryLocation(addressString, place, false);
            } else {
                OrderSettingServiceManager.getDeliveryOrderTime().observe(this, deliveryClosedObserver = s -> {
                    if (s != null) {
                        showDeliveryLocation(addressString, place, false);
                    } else {
                        showDeliveryLocation(addressString, place, true);
                    }
                });
            }
        } else {
            showDeliveryLocation(addressString, place, false);
        }
    }

    /**
     * With showClosedMessage set, the line becomes the unavailable text, then " - ", then the
     * address, with the close icon visible and the arrow hidden. Otherwise the plain address is
     * shown with the arrow. Parent-child businesses always show the store row here, with the store
     * name or a tap-to-select prompt when place is null. Other businesses hide the row.
     */
    private void showDeliveryLocation(String address, Place place, Boolean showClosedMessage) {
        if (showClosedMessage) {
            String closedMessage = getString(R.string.currently_unavailable) + " - " + address;
            orderSettingsAddressText.setText(closedMessage);
            locationCloseIcon.setVisibility(View.VISIBLE);
            order_settings_location_navigation_arrow.setVisibility(View.GONE);
        } else {
            locationCloseIcon.setVisibility(View.GONE);
            order_settings_location_navigation_arrow.setVisibility(TextUtils.isEmpty(getResources().getString(R.string.font_awesome_location_arrow)) ? View.GONE : View.VISIBLE);
            FontManager.setFontAwesomeOnImageView(order_settings_location_navigation_arrow,
                    R.string.font_awesome_location_arrow, R.color.pickup_card_home_icon_color, KeysConfig.fontAwesomeFontSize);
            orderSettingsAddressText.setText(address);
        }
        if (KeysConfig.hasParentChildBusiness) {
            orderingFromStoreLayout.setVisibility(View.VISIBLE);
            if (place != null) {
                deliveringStoreAddress.setText(place.getName());
            } else {
                deliveringStoreAddress.setText(R.string.tap_here_select_store);
            }
        } else {
            deliveringStoreAddress.setText(R.string.tap_here_select_store);
            orderingFromStoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows an open store's name with the navigation arrow and hides the close icon and store row.
     * The parent name line is cleared only for businesses that are not parent-child.
     */
    private void showLocation(Place place) {
        orderSettingsAddressText.setText(place.getName());
        locationCloseIcon.setVisibility(View.GONE);
        orderingFromStoreLayout.setVisibility(View.GONE);
        order_settings_location_navigation_arrow.setVisibility(TextUtils.isEmpty(getResources().getString(R.string.font_awesome_location_arrow)) ? View.GONE : View.VISIBLE);
        FontManager.setFontAwesomeOnImageView(order_settings_location_navigation_arrow,
                R.string.font_awesome_location_arrow, R.color.pickup_card_home_icon_color, KeysConfig.fontAwesomeFontSize);
        if (!KeysConfig.hasParentChildBusiness)
            parentLocationName.setText("");
    }

    /**
     * Creates and shows a new sheet on every call, tagged "OrderSettingFragment", the same tag
     * that isOrderSettingBottomSheetOpen looks up.
     */
    protected void openOrderSettingBottomModal() {
        orderSettingBottomSheetFragment = OrderSettingBottomSheetFragment.newInstance(screen);
        orderSettingBottomSheetFragment.show(getSupportFragmentManager(), "OrderSettingFragment");
    }

    /**
     * Returns true only when a fragment with that tag exists and is visible. A sheet that has been
     * added but is not yet visible returns false.
     */
    protected boolean isOrderSettingBottomSheetOpen() {
        Fragment f = getSupportFragmentManager().findFragmentByTag("OrderSettingFragment");
        if (f != null && f.isVisible()) {
            return true;
        }
        return false;
    }

    /**
     * Shows a sheet only while the field is still null. The field is assigned here and in
     * openOrderSettingBottomModal and is not cleared in this class, so once either method has run,
     * calls here do nothing.
     */
    protected void openOrderSettingWithBottomModalAddressNull() {
        if (orderSettingBottomSheetFragment == null) {
            orderSettingBottomSheetFragment = OrderSettingBottomSheetFragment.newInstance(screen);
            orderSettingBottomSheetFragment.show(getSupportFragmentManager(), "OrderSettingFragment");

        }
    }

}
