package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.APILayer.Addresses.AddressViewModel;
import com.galraro.galraro.APILayer.Addresses.GetOrderSettings;
import com.galraro.galraro.APILayer.Addresses.AddressServiceManager;
import com.galraro.galraro.APILayer.Business.BusinessServiceManager;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.Activities.Address.DeliveryAddressActivity;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.Location.LocationActivity;
import com.galraro.galraro.Activities.OrderAhead.ChildBusinessesActivity;
import com.galraro.galraro.Activities.OrderAhead.OA_Main;
import com.galraro.galraro.Fragments.Address.AutoCompleteDeliveryAddressInfoFragment;
import com.galraro.galraro.Fragments.Address.CreateAutoCompleteAddressFragment;
import com.galraro.galraro.Fragments.Address.DeliveryAddressFragment;
import com.galraro.galraro.Fragments.Address.EditAutoAddressBottomSheetFragment;
import com.galraro.galraro.Fragments.Location.AllLocationFragment;
import com.galraro.galraro.Fragments.Location.StoreLocationDetailsFragment;
import com.galraro.galraro.Fragments.OrderSetting.DeliveryFragment;
import com.galraro.galraro.Fragments.OrderSetting.DeskDropOffFragment;
import com.galraro.galraro.Fragments.OrderSetting.OrderSettingBottomSheetFragment;
import com.galraro.galraro.Fragments.OrderSetting.PickUpLocationFragment;

import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraroK.model.adderss.GetBusinessWhoDeliversRequest;
import com.galraro.galraroK.ui.address.MarketPlaceViewModel;
import com.galraro.galraroK.ui.address.MarketPlacesActivity;
import com.galraro.galraroK.ui.locations.DropOffLocationOptionsSelectionActivity;
import com.galraro.smoothterminal.utils.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.lang.reflect.Proxy;

/** Stores, order settings, delivery addresses, marketplace and device location. */
@Config(shadows = {LocationJobsTest.DeviceGeocoder.class, LocationJobsTest.DeviceFilter.class, LocationJobsTest.DeviceFusedLocation.class})
public class LocationJobsTest extends AppTest {

    /** The device's geocoder service: answers with the address the test says lies at any point. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static Address answer;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return answer == null ? Collections.emptyList() : Collections.singletonList(answer);
        }
    }

    /**
     * The device's fused location provider (Play services, which this host lacks): a request for
     * updates is answered on the looper asked for with the location the device's LocationManager
     * last knows, if any.
     */
    @Implements(LocationServices.class)
    public static class DeviceFusedLocation {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class}, (client, method, args) -> {
                        if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? client == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(client) : "device fused location";
                        Location last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (method.getName().equals("requestLocationUpdates") && args.length == 3
                                && args[1] instanceof LocationCallback && last != null) {
                            new Handler((Looper) args[2]).post(() ->
                                    ((LocationCallback) args[1]).onLocationResult(LocationResult.create(Collections.singletonList(last))));
                        }
                        return Tasks.forResult(null);
                    });
        }
    }

    /**
     * Filters as on a device: the framework's own Filter, filtering on its worker thread and
     * publishing on the main thread (Robolectric's default filters on the calling thread, where
     * the Places client refuses to wait).
     */
    @Implements(Filter.class)
    public static class DeviceFilter {
    }

    /**
     * A fresh process's current-address event: it outlives a test's screens and keeps a value that
     * no observer took for the next one, so an earlier test's address would reach this test's tab.
     */
    @Before
    public void freshAddressEvent() throws Exception {
        java.lang.reflect.Field f = OrderSettingServiceManager.class.getDeclaredField("currentAddressObservable");
        f.setAccessible(true);
        f.set(null, new SingleLiveEvent<AddressObject>());
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The list's row at this position, brought on screen as a user's swipe would (the list, then the screen, scrolled to it). */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        waitUntilAdvancing(() -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(i) != null, TIMEOUT);
        View v = list.findViewHolderForAdapterPosition(i).itemView;
        scrollTo(v);
        return v;
    }

    /** A row or panel as the user sees it once the screen is laid out: shown with a size and holding the view named (a tap lands on what it holds). */
    static View shown(View screen, int panel, int content) {
        View p = screen.findViewById(panel);
        waitUntilAdvancing(() -> !p.isLayoutRequested(), TIMEOUT);
        assertNotNull("not inside its panel: " + content, p.findViewById(content));
        assertTrue("panel not shown or of no size: " + panel, p.isShown() && p.getHeight() > 0);
        return p;
    }

    /** The user taps a row: it is shown, has a size and holds its content. */
    static void tap(View screen, int row, int content) {
        shown(screen, row, content);
        click(screen, row);
    }

    /** The user swipes the order-settings sheet to its tab at this position (the page lands, as a swipe's does). */
    static void swipeTo(OrderSettingBottomSheetFragment sheet, int tab) {
        ((androidx.viewpager.widget.ViewPager) sheet.getView().findViewById(R.id.orderSettingPager)).setCurrentItem(tab, false);
    }

    static OrderSettingBottomSheetFragment orderSettings(HomeActivityV1 home) {
        click(root(home), R.id.orderSettingLayout);
        return awaitFragment(home, OrderSettingBottomSheetFragment.class);
    }

    /** Orders for later on an order-settings tab: "schedule order", the first date offered, then its first time that can be picked. */
    static String orderLater(View tab) {
        Spinner date = tab.findViewById(R.id.sp_future_date);
        Spinner time = tab.findViewById(R.id.sp_future_time);
        View picker = tab.findViewById(R.id.ll_future_order);
        // "Schedule order" opens the picker; a tab still loading its store's settings closes it again,
        // and the user taps once more, once the row is back on screen.
        View schedule = tab.findViewById(R.id.scheduleOrderLayout);
        waitUntil(() -> {
            if (picker.getVisibility() != View.VISIBLE && schedule.isShown()) click(tab, R.id.scheduleOrderLayout);
            return picker.getVisibility() == View.VISIBLE && date.getAdapter() != null && date.getAdapter().getCount() > 1;
        }, TIMEOUT);
        // A tab whose settings come in again rebuilds its dates (no date picked): the user opens the picker and picks again.
        waitUntilAdvancing(() -> {
            if (picker.getVisibility() != View.VISIBLE && schedule.isShown()) click(tab, R.id.scheduleOrderLayout);
            if (date.getSelectedItemPosition() != 1 && date.getAdapter() != null && date.getAdapter().getCount() > 1) date.setSelection(1);
            return time.getAdapter() != null && time.getAdapter().getCount() > 1;
        }, TIMEOUT);
        // A divider between blocks of hours, or a full slot, is no time: the next one is picked.
        for (int p = 1; p < time.getAdapter().getCount(); p++) {
            time.setSelection(p);
            settle(200);
            if (!TextUtils.isEmpty(OrderSettingServiceManager.getOrderLaterDateTimeString().getValue())) break;
        }
        assertTrue(!TextUtils.isEmpty(OrderSettingServiceManager.getOrderLaterDateTimeString().getValue()));
        return OrderSettingServiceManager.getOrderLaterDateTimeString().getValue();
    }

    /** The store list's row of the store with this name, tapped: its details. */
    static StoreLocationDetailsFragment storeDetails(LocationActivity location, String name) {
        AllLocationFragment all = awaitFragment(location, AllLocationFragment.class);
        RecyclerView stores = all.getView().findViewById(R.id.store_recyclerView);
        waitUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 1, TIMEOUT);
        // the list stands in a sheet that peeks from the bottom: the user drags it open to reach a lower row
        CartJobsTest.dragSheetUp(stores);
        for (int i = 0; i < stores.getAdapter().getItemCount(); i++) {
            View store = row(stores, i);
            if (name.equals(((TextView) store.findViewById(R.id.tv_location_name)).getText().toString())) {
                tapRow(stores, i, R.id.cl_location);
                return awaitFragment(location, StoreLocationDetailsFragment.class);
            }
        }
        throw new AssertionError("no store " + name);
    }

    @Test
    public void pickAStoreAndOrderFromIt() {
        HomeActivityV1 home = HomeJobsTest.home();
        tap(MenuJobsTest.bottomMenuItem(home, R.string.bottom_menu_location));
        Intent next = nextStarted(home);
        assertStarted(next, LocationActivity.class);
        LocationActivity location = launch(next);
        AllLocationFragment all = awaitFragment(location, AllLocationFragment.class);
        RecyclerView stores = all.getView().findViewById(R.id.store_recyclerView);
        waitUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 1, TIMEOUT);
        tapRow(stores, 0, R.id.cl_location);
        StoreLocationDetailsFragment details = awaitFragment(location, StoreLocationDetailsFragment.class);
        click(details.getView(), R.id.btn_done);
        assertStarted(nextStarted(location), OA_Main.class);
        assertNotNull(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation());
    }

    @Test
    public void aStoreMadeFavouriteIsListedInFavourites() {
        HomeActivityV1 home = HomeJobsTest.home();
        tap(MenuJobsTest.bottomMenuItem(home, R.string.bottom_menu_location));
        LocationActivity location = launch(nextStarted(home));
        StoreLocationDetailsFragment details = storeDetails(location, "Galraro Midtown Food Hall");
        click(details.getView(), R.id.iv_fav_business);
        // The favourites tab's list shows the store, with its heart.
        waitUntilAdvancing(() -> {
            for (androidx.fragment.app.Fragment f : location.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof AllLocationFragment) || f.getView() == null) continue;
                RecyclerView list = f.getView().findViewById(R.id.store_recyclerView);
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                    if (h == null) list.scrollToPosition(i);
                    View cell = h == null ? null : h.itemView;
                    TextView name = cell == null ? null : cell.findViewById(R.id.tv_location_name);
                    if (name != null && name.getText().toString().equals("Galraro Midtown Food Hall")
                            && cell.findViewById(R.id.iv_fav_business).getVisibility() == View.VISIBLE) return true;
                }
            }
            return false;
        }, TIMEOUT);
    }

    @Test
    public void orderSettingsPickupDone() {
        // The user allowed location: the pickup tab offers the nearest store.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivityV1 home = HomeJobsTest.home();
        OrderSettingBottomSheetFragment sheet = orderSettings(home);
        PickUpLocationFragment pickup = awaitFragment(home, PickUpLocationFragment.class);
        View done = sheet.getView().findViewById(R.id.btnDone);
        waitUntilAdvancing(done::isEnabled, TIMEOUT);
        String later = orderLater(pickup.getView());
        tap(done);
        waitUntilAdvancing(() -> findFragment(home, OrderSettingBottomSheetFragment.class) == null, TIMEOUT);
        assertEquals(later, CartManager.INSTANCE.getOrderDateTime());
        assertEquals("pickup", OrderSettingServiceManager.getOrderTypeObservable().getValue());
        assertNotNull(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation());
    }

    @Test
    public void orderSettingsPickupAsapDone() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivityV1 home = HomeJobsTest.home();
        OrderSettingBottomSheetFragment sheet = orderSettings(home);
        PickUpLocationFragment pickup = awaitFragment(home, PickUpLocationFragment.class);
        View done = sheet.getView().findViewById(R.id.btnDone);
        Spinner date = pickup.getView().findViewById(R.id.sp_future_date);
        // The store's settings and future dates have loaded.
        waitUntilAdvancing(() -> done.isEnabled() && date.getAdapter() != null && date.getAdapter().getCount() > 1, TIMEOUT);
        click(pickup.getView(), R.id.asapLayout);
        settle(500);
        tap(done);
        waitUntilAdvancing(() -> findFragment(home, OrderSettingBottomSheetFragment.class) == null, TIMEOUT);
        assertTrue(TextUtils.isEmpty(CartManager.INSTANCE.getOrderDateTime()));
        assertEquals("pickup", OrderSettingServiceManager.getOrderTypeObservable().getValue());
    }

    /** Home after sign-in, the user having allowed location; its controller, for tests that leave and return. */
    static org.robolectric.android.controller.ActivityController<HomeActivityV1> homeWithLocationAllowed() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent start = signedInStart();
        assertStarted(start, HomeActivityV1.class);
        return open(HomeActivityV1.class, start);
    }

    /** Pickup later from the second store, picked through the pickup tab's store row. */
    @Test
    public void pickupLaterFromTheFoodHall() {
        org.robolectric.android.controller.ActivityController<HomeActivityV1> homeScreen = homeWithLocationAllowed();
        HomeActivityV1 home = homeScreen.get();
        OrderSettingBottomSheetFragment sheet = orderSettings(home);
        PickUpLocationFragment pickup = awaitFragment(home, PickUpLocationFragment.class);
        tap(pickup.getView(), R.id.pickupLayout, R.id.location_name);
        Intent next = nextStarted(home);
        assertStarted(next, LocationActivity.class);
        LocationActivity location = launch(next);
        click(storeDetails(location, "Galraro Midtown Food Hall").getView(), R.id.btn_done);
        assertTrue(location.isFinishing());
        homeScreen.pause().resume();
        View done = sheet.getView().findViewById(R.id.btnDone);
        waitUntilAdvancing(done::isEnabled, TIMEOUT);
        // The food hall, though closed now, takes pickup orders for later.
        assertTrue(pickup.getView().findViewById(R.id.scheduleOrderLayout).isEnabled());
        String later = orderLater(pickup.getView());
        tap(done);
        waitUntilAdvancing(() -> findFragment(home, OrderSettingBottomSheetFragment.class) == null, TIMEOUT);
        assertEquals(later, CartManager.INSTANCE.getOrderDateTime());
        assertEquals(Integer.valueOf(2), UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getId());
    }

    /** Home's order settings on the delivery tab, then its address row: the address list. */
    static DeliveryAddressActivity deliveryAddresses(HomeActivityV1 home) {
        OrderSettingBottomSheetFragment sheet = orderSettings(home);
        swipeTo(sheet, 1);
        DeliveryFragment delivery = awaitFragment(home, DeliveryFragment.class);
        tap(delivery.getView(), R.id.deliveryLayout, R.id.deliveryAddress);
        Intent next = nextStarted(home);
        assertStarted(next, DeliveryAddressActivity.class);
        return launch(next);
    }

    static CreateAutoCompleteAddressFragment newAddress(DeliveryAddressActivity addresses) {
        DeliveryAddressFragment list = awaitFragment(addresses, DeliveryAddressFragment.class);
        // The add button shows its mark: the top layer of its drawing, a transparent colour when it has none.
        LayerDrawable fab = (LayerDrawable) list.getView().findViewById(R.id.mfab_add).getBackground();
        assertFalse(fab.getDrawable(fab.getNumberOfLayers() - 1) instanceof ColorDrawable);
        click(list.getView(), R.id.mfab_add);
        return awaitFragment(addresses, CreateAutoCompleteAddressFragment.class);
    }

    /** Taps the row of the saved address with this street line, once the list shows it. */
    static void tapSavedAddress(DeliveryAddressActivity addresses, String line1) {
        DeliveryAddressFragment list = awaitFragment(addresses, DeliveryAddressFragment.class);
        RecyclerView saved = list.getView().findViewById(R.id.delivery_recycler_view);
        int[] at = {-1};
        waitUntilAdvancing(() -> {
            List<AddressObject> all = AddressServiceManager.INSTANCE.getAddressObjectList();
            for (int i = 0; all != null && i < all.size(); i++) if (line1.equals(all.get(i).getLine1())) at[0] = i;
            return at[0] >= 0 && saved.getAdapter() != null && saved.getAdapter().getItemCount() == all.size();
        }, TIMEOUT);
        tapRow(saved, at[0], R.id.delivery_address_layout);
    }

    @Test
    public void addADeliveryAddressFromPlaces() {
        // The user allowed location and the device knows where it is: the address list offers that
        // address in its current-location row, which opens a new address starting from it.
        Address found = new Address(Locale.CANADA);
        found.setAddressLine(0, "220 Yonge Street");
        found.setLocality("Toronto");
        found.setPostalCode("M5B 2H1");
        found.setAdminArea("Ontario");
        found.setCountryCode("CA");
        DeviceGeocoder.answer = found;
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.6544);
        here.setLongitude(-79.3807);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        HomeActivityV1 home = homeWithLocationAllowed().get();
        DeliveryAddressActivity addresses = deliveryAddresses(home);
        View list = awaitFragment(addresses, DeliveryAddressFragment.class).getView();
        TextView current = list.findViewById(R.id.address);
        waitUntilAdvancing(() -> "220 Yonge Street".equals(current.getText().toString()), TIMEOUT);
        tap(list, R.id.delivery_address_layout, R.id.address);
        CreateAutoCompleteAddressFragment create = awaitFragment(addresses, CreateAutoCompleteAddressFragment.class);
        assertEquals("220 Yonge Street", ((EditText) create.getView().findViewById(R.id.street_name)).getText().toString());
        ((EditText) create.getView().findViewById(R.id.street_name)).setText("220 Yonge");
        RecyclerView places = create.getView().findViewById(R.id.placeRecyclerView);
        waitUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0, TIMEOUT);
        tapRow(places, 0, View.NO_ID);
        EditText street = create.getView().findViewById(R.id.street_name);
        waitUntil(() -> street.getText().toString().startsWith("220 Yonge Street,Toronto"), TIMEOUT);
        // The address's delivery options (apartment, instructions, its name) show under it.
        shown(create.getView(), R.id.delivery_option_layout, R.id.order_type);
        click(create.getView(), R.id.btn_save_address);
        // Deliver to it: back to the order settings with the address picked.
        tapSavedAddress(addresses, "220 Yonge Street");
        AutoCompleteDeliveryAddressInfoFragment info = awaitFragment(addresses, AutoCompleteDeliveryAddressInfoFragment.class);
        // Updating it while it has no name: the name's field shows that it is required.
        click(info.getView(), R.id.btn_update_address);
        assertEquals("Required", ((TextInputLayout) shown(info.getView(), R.id.ordertype_layout, R.id.order_type)).getError().toString());
        click(info.getView(), R.id.btn_deliver_here);
        assertEquals(200, shadowOf(addresses).getResultCode());
        assertEquals("220 Yonge Street", UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation().getLine1());
    }

    /** A new address opened from the current-location row starts from that address, ready to save with its options. */
    @Test
    public void newAddressFromTheCurrentLocationCanBeSavedAtOnce() {
        Address found = new Address(Locale.CANADA);
        found.setAddressLine(0, "220 Yonge Street");
        DeviceGeocoder.answer = found;
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.6544);
        here.setLongitude(-79.3807);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        DeliveryAddressActivity addresses = deliveryAddresses(homeWithLocationAllowed().get());
        View list = awaitFragment(addresses, DeliveryAddressFragment.class).getView();
        TextView current = list.findViewById(R.id.address);
        waitUntilAdvancing(() -> "220 Yonge Street".equals(current.getText().toString()), TIMEOUT);
        tap(list, R.id.delivery_address_layout, R.id.address);
        View create = awaitFragment(addresses, CreateAutoCompleteAddressFragment.class).getView();
        assertTrue(create.findViewById(R.id.btn_save_address).isEnabled());
        shown(create, R.id.delivery_option_layout, R.id.order_type);
    }

    @Test
    public void deviceLocationIsSavedAtStart() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.6544);
        here.setLongitude(-79.3807);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        assertStarted(signedInStart(), HomeActivityV1.class);
        assertEquals("43.6544", app().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)
                .getString("latitude", null));
    }

    @Test
    public void networkLocationIsKeptWhenGpsHasNoFix() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(43.7064);
        here.setLongitude(-79.3986);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        assertStarted(signedInStart(), HomeActivityV1.class);
        assertEquals("43.7064", app().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)
                .getString("latitude", null));
    }

    @Test
    public void addressTheBackendRefusesShowsItsErrorAndStays() {
        HomeActivityV1 home = HomeJobsTest.home();
        DeliveryAddressActivity addresses = deliveryAddresses(home);
        CreateAutoCompleteAddressFragment create = newAddress(addresses);
        ((EditText) create.getView().findViewById(R.id.street_name)).setText("220 Yonge Street, ,M5B 2H1,ON,CA");
        click(create.getView(), R.id.btn_save_address);
        View bannerCard = create.getView().findViewById(R.id.cv_generic_error);
        TextView banner = create.getView().findViewById(R.id.tv_generic_error_text);
        waitUntilAdvancing(() -> bannerCard.getVisibility() == View.VISIBLE, TIMEOUT);
        assertEquals("The city field is required.", banner.getText().toString());
        assertEquals(create, findFragment(addresses, CreateAutoCompleteAddressFragment.class));
    }

    @Test
    public void deliveryToATypedAddressFromTheStoreThatDelivers() {
        HomeActivityV1 home = HomeJobsTest.home();
        DeliveryAddressActivity addresses = deliveryAddresses(home);
        CreateAutoCompleteAddressFragment create = newAddress(addresses);
        ((EditText) create.getView().findViewById(R.id.street_name)).setText("350 Queen Street West,Toronto,M5V 2A2,ON,CA");
        click(create.getView(), R.id.btn_save_address);
        tapSavedAddress(addresses, "350 Queen Street West");
        AutoCompleteDeliveryAddressInfoFragment info = awaitFragment(addresses, AutoCompleteDeliveryAddressInfoFragment.class);
        click(info.getView(), R.id.btn_deliver_here);
        // Back in the order settings: the delivery settings of the store that delivers there.
        OrderSettingBottomSheetFragment sheet = findFragment(home, OrderSettingBottomSheetFragment.class);
        View done = sheet.getView().findViewById(R.id.btnDone);
        waitUntilAdvancing(() -> OrderSettingServiceManager.getOrderSettingsResponseLiveData().getValue() != null
                && done.isEnabled(), TIMEOUT);
        assertEquals(Integer.valueOf(1), OrderSettingServiceManager.getOrderSettingsResponseLiveData().getValue().getBusinessId());
        orderLater(findFragment(home, DeliveryFragment.class).getView());
        tap(done);
        waitUntilAdvancing(() -> findFragment(home, OrderSettingBottomSheetFragment.class) == null, TIMEOUT);
        assertEquals("delivery", OrderSettingServiceManager.getOrderTypeObservable().getValue());
    }

    /** A suggestion picked in a saved address's edit sheet, at a place with no known city or postal code: those parts stay empty, not "null". */
    @Test
    public void suggestionWithoutACityInTheEditSheetLeavesItEmpty() {
        Address found = new Address(Locale.CANADA);
        found.setAddressLine(0, "220 Yonge Street");
        found.setAdminArea("Ontario");
        found.setCountryCode("CA");
        DeviceGeocoder.answer = found;
        DeliveryAddressActivity addresses = deliveryAddresses(HomeJobsTest.home());
        CreateAutoCompleteAddressFragment create = newAddress(addresses);
        ((EditText) create.getView().findViewById(R.id.street_name)).setText("30 Dundas Street East,Toronto,M5B 1C6,ON,CA");
        click(create.getView(), R.id.btn_save_address);
        tapSavedAddress(addresses, "30 Dundas Street East");
        click(awaitFragment(addresses, AutoCompleteDeliveryAddressInfoFragment.class).getView(), R.id.ly_edit_delivery_address);
        View sheet = awaitFragment(addresses, EditAutoAddressBottomSheetFragment.class).requireView();
        EditText street = sheet.findViewById(R.id.street_name);
        street.setText("220 Yonge");
        RecyclerView places = sheet.findViewById(R.id.placeRecyclerView);
        waitUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0, TIMEOUT);
        tapRow(places, 0, View.NO_ID);
        waitUntil(() -> street.getText().toString().startsWith("220 Yonge Street,"), TIMEOUT);
        assertFalse(street.getText().toString(), street.getText().toString().contains("null"));
    }

    /**
     * The food hall's outlets. Only a parent/child brand (KeysConfig.hasParentChildBusiness, false
     * in this build) reaches this screen, from the pickup tab's store row; the test starts the
     * intent that row starts, with the food hall picked as the parent.
     */
    @Test
    public void pickAnOutletOfTheFoodHall() {
        HomeActivityV1 home = HomeJobsTest.home();
        Place before = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
        try {
            Place hall = BusinessServiceManager.getPlaceByID(2);
            UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(hall, hall.getId(), true);
            Intent outlets = new Intent(home, ChildBusinessesActivity.class).putExtra("FROM", "orderSettingForChildBusiness");
            ChildBusinessesActivity screen = launch(outlets);
            RecyclerView list = screen.findViewById(R.id.child_business_view);
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, TIMEOUT);
            tapRow(list, 0, R.id.btnOrderNow);
            waitUntilAdvancing(screen::isFinishing, TIMEOUT);
            assertEquals(200, shadowOf(screen).getResultCode());
            assertEquals("Midtown Juice Bar", UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation().getName());
        } finally {
            // The app keeps the picked stores in memory: later tests start from the store picked before.
            UserSelectedPlaceData.INSTANCE.setUserPickedOutChildLocation(null);
            if (before != null) UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(before, before.getId(), true);
        }
    }

    /**
     * Businesses that deliver to an address, and the order settings of the one picked. Only a
     * parent/child brand shows the delivery tab's "deliver by" row that asks for them; the test
     * makes the delivery tab's calls through its view models and starts the list screen it starts.
     */
    @Test
    public void pickTheBusinessThatDeliversToMyAddress() {
        HomeActivityV1 home = HomeJobsTest.home();
        AddressViewModel addresses = new ViewModelProvider(home).get(AddressViewModel.class);
        AddressObject queenWest = new AddressObject("350 Queen Street West", "", "", "Toronto", "ON", "M5V 2A2", "CA", "Home", "", true);
        addresses.createAddress(home, queenWest.toJson(queenWest));
        waitUntil(() -> addresses.getAddressAddObservable().getValue() != null, TIMEOUT);
        int addressId = Integer.parseInt(addresses.getAddressAddObservable().getValue().getCustomerData().getCustomerId());

        MarketPlaceViewModel market = new ViewModelProvider(home).get(MarketPlaceViewModel.class);
        GetBusinessWhoDeliversRequest request = new GetBusinessWhoDeliversRequest();
        request.setCustomer_address_id(addressId);
        market.getBusinessWhoDeliversAsync(request);
        waitUntil(() -> market.getBusinessWhoDeliversLiveEvent().getValue() != null
                && market.getBusinessWhoDeliversLiveEvent().getValue().getStatus() == Status.SUCCESS, TIMEOUT);

        MarketPlacesActivity list = launch(new Intent(home, MarketPlacesActivity.class).putExtra("FROM", "ordersetting"));
        RecyclerView businesses = list.findViewById(R.id.rv_business_list);
        waitUntil(() -> businesses.getAdapter() != null && businesses.getAdapter().getItemCount() > 0, TIMEOUT);
        tapRow(businesses, 0, R.id.button_business_order_from_here);
        assertEquals(118, shadowOf(list).getResultCode());
        int businessId = shadowOf(list).getResultIntent().getIntExtra("selectedBusinessId", -1);
        assertEquals(1, businessId);

        market.getMarketPlaceDeliveryOrderSettingAsync(addressId, businessId);
        waitUntil(() -> market.getMarketPLaceDeliveryOrderSettingLiveData().getValue() != null
                && market.getMarketPLaceDeliveryOrderSettingLiveData().getValue().getStatus() == Status.SUCCESS, TIMEOUT);
        assertEquals(Integer.valueOf(1), ((GetOrderSettings) market.getMarketPLaceDeliveryOrderSettingLiveData().getValue().getData())
                .getOrderSettingsResponse().getBusinessId());
    }

    @Test
    public void deskDropOffAtAChosenFloor() {
        org.robolectric.android.controller.ActivityController<HomeActivityV1> homeScreen = homeWithLocationAllowed();
        HomeActivityV1 home = homeScreen.get();
        OrderSettingBottomSheetFragment sheet = orderSettings(home);
        swipeTo(sheet, 2);
        DeskDropOffFragment dropOff = awaitFragment(home, DeskDropOffFragment.class);
        click(dropOff.getView(), R.id.tv_add_drop_of_location);
        Intent next = nextStarted(home);
        assertStarted(next, DropOffLocationOptionsSelectionActivity.class);
        DropOffLocationOptionsSelectionActivity where = launch(next);
        RecyclerView levels = where.findViewById(R.id.rv_drop_off_options);
        // The building, then the floor under it.
        for (int level = 0; level < 2; level++) {
            int l = level;
            waitUntilAdvancing(() -> levels.getAdapter() != null && levels.getAdapter().getItemCount() > l, TIMEOUT);
            ((Spinner) row(levels, l).findViewById(R.id.sp_options_selector)).setSelection(1);
        }
        View done = where.findViewById(R.id.btn_drop_off_done);
        waitUntilAdvancing(done::isEnabled, TIMEOUT);
        tap(done);
        assertTrue(where.isFinishing());
        assertNotNull(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getDropOffLocationsOptions());
        // Back on the drop-off tab: the store's settings for that desk, then a time and Done.
        homeScreen.pause().resume();
        View sheetDone = sheet.getView().findViewById(R.id.btnDone);
        waitUntilAdvancing(sheetDone::isEnabled, TIMEOUT);
        orderLater(dropOff.getView());
        tap(sheetDone);
        waitUntilAdvancing(() -> findFragment(home, OrderSettingBottomSheetFragment.class) == null, TIMEOUT);
        assertEquals("drop_off", OrderSettingServiceManager.getOrderTypeObservable().getValue());
    }

    /** A home feed link opens a store's details; back from them, the list stays when the screen comes back to the front. */
    @Test
    public void storeOpenedFromALinkStaysClosedAfterBack() {
        HomeActivityV1 home = HomeJobsTest.home();
        // the intent the home feed's location link starts (Router.openLocationScreen)
        Intent link = new Intent(home, LocationActivity.class).putExtra("FROM", "homescreen").putExtra("business_id", 1);
        org.robolectric.android.controller.ActivityController<LocationActivity> screen = open(LocationActivity.class, link);
        LocationActivity location = screen.get();
        awaitFragment(location, StoreLocationDetailsFragment.class);
        location.getOnBackPressedDispatcher().onBackPressed();
        waitUntilAdvancing(() -> findFragment(location, StoreLocationDetailsFragment.class) == null, TIMEOUT);
        screen.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertNull("the store's details opened again", findFragment(location, StoreLocationDetailsFragment.class));
    }

    /** Whether the store map shows a store's pin (the map's red pin colour) anywhere on it. */
    static boolean storePinsShown(LocationActivity location) {
        View map = ((android.view.ViewGroup) location.findViewById(R.id.location_map_container)).getChildAt(0);
        if (map == null || map.getWidth() == 0 || map.getHeight() == 0) return false;
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(map.getWidth(), map.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        map.draw(new android.graphics.Canvas(shot));
        int pin = android.graphics.Color.rgb(198, 40, 40);
        for (int y = 0; y < shot.getHeight(); y += 2)
            for (int x = 0; x < shot.getWidth(); x += 2)
                if (shot.getPixel(x, y) == pin) return true;
        return false;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void storesStayOnTheMapWhenTheScreenTurns() {
        HomeActivityV1 home = HomeJobsTest.home();
        tap(MenuJobsTest.bottomMenuItem(home, R.string.bottom_menu_location));
        Intent next = nextStarted(home);
        assertStarted(next, LocationActivity.class);
        org.robolectric.android.controller.ActivityController<LocationActivity> screen = open(LocationActivity.class, next);
        waitUntilAdvancing(() -> storePinsShown(screen.get()), TIMEOUT);
        // the device turned: the screen is made again from its saved state
        screen.recreate();
        waitUntilAdvancing(() -> storePinsShown(screen.get()), TIMEOUT);
    }
}
