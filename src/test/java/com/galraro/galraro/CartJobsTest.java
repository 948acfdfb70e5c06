package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.LoginV2.SessionManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity;
import com.galraro.galraro.Activities.OrderAhead.OrderSuccessBottomAlertFragment;
import com.galraro.galraro.Fragments.Orderahead.Checkout.AddCouponCodeFragment;
import com.galraro.galraro.Fragments.Orderahead.Checkout.AddCustomTipAmountFragment;
import com.galraro.galraro.Fragments.Orderahead.Checkout.CheckoutBottomModalFragment;
import com.galraro.galraro.Fragments.Orderahead.Checkout.ReloadGiftCardBottomModalFragment;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.extras.SmoothPromoCodeBottomSheetFragment;
import com.galraro.galraroK.manager.GuestUserDataManager;
import com.galraro.galraroK.model.cart.PlaceOrder;
import com.galraro.galraroK.model.cart.PlaceOrderResponse;
import com.galraro.galraroK.ui.cart.OrderPlaceViewModel;
import com.galraro.galraroK.ui.guestcheckout.fragments.GuestAddGiftCardDetailsFragment;
import com.galraro.galraroK.ui.guestcheckout.fragments.GuestCheckoutOptionsBottomFragment;
import com.galraro.galraroK.ui.guestcheckout.fragments.GuestUserProfileDetailsFragment;
import com.galraro.galraroK.ui.guestcheckout.fragments.PaymentTypeFragment;
import com.galraro.galraroK.manager.PaymentManager;
import com.galraro.galraroK.model.payment.PaymentDataResponse;
import com.galraro.galraroK.ui.payment.PaymentViewModel;
import com.galraro.galraroK.ui.product.ProductsViewModel;
import com.galraro.galraroK.ui.promocode.PromoCodeViewModel;
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragmentAsActivity;
import com.galraro.galraroK.ui.welcome.login.LoginFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galraro.smoothterminal.utils.Resource;
import com.galraro.smoothterminal.utils.Status;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The cart, checkout and guest checkout. */
public class CartJobsTest extends AppTest {
    static final int FRIES = 104;

    /**
     * The product as the menu's quick add (OA_Main.quickAdd) puts it in the cart: fetched, then added with its own options.
     * Fetched through a view model of its own: the one home observes opens the customizer with each product it gets.
     */
    static void addToCart(HomeActivityV1 home, int productId) {
        ProductsViewModel products = new ViewModelProvider(home).get("quickAdd", ProductsViewModel.class);
        products.getProductAsync(productId, "PRODUCT", null, true);
        waitUntil(() -> products.getGetProductSingleLiveEvent().getValue() != null
                && products.getGetProductSingleLiveEvent().getValue().getStatus() != Status.LOADING, TIMEOUT);
        Resource<Object> r = products.getGetProductSingleLiveEvent().getValue();
        assertEquals(r.getMessage(), Status.SUCCESS, r.getStatus());
        OAProductData data = (OAProductData) r.getData();
        CartManager.INSTANCE.addProductToCart(new DynamicProduct(data.getProduct(), data.getProduct().getProductOptions()));
    }

    /** Home with one product in the cart, then the cart as the home FAB opens it. */
    static CartActivity cart() {
        return cart(HomeJobsTest.home());
    }

    static CartActivity cart(HomeActivityV1 home) {
        return cart(home, 1);
    }

    static CartActivity cart(HomeActivityV1 home, int times) {
        org.robolectric.android.controller.ActivityController<CartActivity> screen = turnableCart(home, times);
        ShadowLooper.idleMainLooper();
        return screen.get();
    }

    /** As cart(home, times), the cart opened so that the phone can turn it. */
    static org.robolectric.android.controller.ActivityController<CartActivity> turnableCart(HomeActivityV1 home, int times) {
        // A new order, with no promo code or validated cart left from an earlier test.
        CartManager.INSTANCE.startNewOrder();
        CartManager.INSTANCE.setPromoCodesList(new java.util.ArrayList<>());
        CartManager.INSTANCE.setOav2ValidateCartResponse(null);
        for (int i = 0; i < times; i++) addToCart(home, FRIES);
        // Home's full-width bottom menu holds the cart, "Cart (n)" once it has items (its FABs are hidden with that menu).
        tap(MenuJobsTest.bottomMenuItem(home, R.string.bottom_menu_cart));
        Intent next = nextStarted(home);
        assertStarted(next, CartActivity.class);
        return open(CartActivity.class, next);
    }

    @Test
    public void cartValidatesAndListsTheItems() {
        CartActivity cart = cart();
        awaitValidated(cart);
        assertNotNull(CartManager.INSTANCE.getValidateCartResponse());
    }

    /** Validated cart with one item: the list drawn and the server's prices stored. */
    static void awaitValidated(CartActivity cart) {
        RecyclerView list = cart.findViewById(R.id.cart_recycler_view);
        waitUntil(() -> CartManager.INSTANCE.getValidateCartResponse() != null
                && list.getAdapter() != null && list.getAdapter().getItemCount() > 0, TIMEOUT);
    }

    /** The promo code dialog's answer: a code the backend refuses is not kept; a valid one is, and the cart is priced again with it. */
    @Test
    public void validPromoCodeLowersTheTotalAndAWrongOneIsRefused() {
        CartActivity cart = cart();
        awaitValidated(cart);
        double before = CartManager.INSTANCE.getValidateCartResponse().getTotal();
        PromoCodeViewModel promo = new ViewModelProvider(cart).get(PromoCodeViewModel.class);
        cart.actionOnDialogButton("NOSUCHCODE");
        waitUntil(() -> promo.getPromoCodeLiveEvent().getValue() != null
                && promo.getPromoCodeLiveEvent().getValue().getStatus() == Status.ERROR, TIMEOUT);
        assertFalse(CartManager.INSTANCE.getPromoCodesList().contains("NOSUCHCODE"));

        cart.actionOnDialogButton("WELCOME15");
        waitUntil(() -> CartManager.INSTANCE.getPromoCodesList().contains("WELCOME15")
                && CartManager.INSTANCE.getValidateCartResponse().getTotal() < before, TIMEOUT);
    }

    /** A quantity of zero is never shown: the minus button on a single item empties the cart. */
    @Test
    public void minusOnTheLastItemEmptiesTheCart() {
        CartActivity cart = cart();
        awaitValidated(cart);
        View decor = cart.getWindow().getDecorView();
        waitUntilAdvancing(() -> decor.findViewById(R.id.btnMinus) != null, TIMEOUT);
        click(decor, R.id.btnMinus);
        assertTrue(CartManager.INSTANCE.getOAV2CartProducts().isEmpty());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_cart_view).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.button_place_order).getVisibility());
    }

    /** The cart's order-settings header names the store the order is for and when (as the menu's does), and opens the order settings. */
    @Test
    public void cartHeaderNamesTheStoreAndTime() {
        // The user allowed location: with no store confirmed yet, the header names the picked one.
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        CartActivity cart = cart();
        awaitValidated(cart);
        // Both stand in the header row (orderSettingLayout), which is laid out with them.
        View header = cart.findViewById(R.id.orderSettingLayout);
        TextView store = header.findViewById(R.id.CardView_location_selector_location), time = header.findViewById(R.id.orderLaterTime);
        assertNotNull("store or time outside the header", store != null ? time : null);
        String name = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation().getName();
        waitUntilAdvancing(() -> name.contentEquals(store.getText()) && time.isShown()
                && cart.getString(R.string.asap).contentEquals(time.getText()) && header.getHeight() > 0, TIMEOUT);
        // A tap on the header opens the order settings, as on home.
        tap(header);
        awaitFragment(cart, com.galraro.galraro.Fragments.OrderSetting.OrderSettingBottomSheetFragment.class);
    }

    /** Plus on a row prices the cart again: the stored totals (and the rows drawn from them) follow the new quantity. */
    @Test
    public void plusPricesTheCartAgain() {
        CartActivity cart = cart();
        awaitValidated(cart);
        double one = CartManager.INSTANCE.getValidateCartResponse().getSubtotal();
        View decor = cart.getWindow().getDecorView();
        waitUntilAdvancing(() -> decor.findViewById(R.id.btnPlus) != null, TIMEOUT);
        click(decor, R.id.btnPlus);
        waitUntil(() -> Math.abs(CartManager.INSTANCE.getValidateCartResponse().getSubtotal() - 2 * one) < 0.005, TIMEOUT);
    }

    /** A code the backend refuses for this order shows the backend's reason. */
    @Test
    public void refusedPromoCodeShowsTheBackendsReason() {
        CartActivity cart = cart();
        awaitValidated(cart);
        cart.actionOnDialogButton("SAVE3"); // a delivery-only code on a pickup order
        View refusal = awaitFragment(cart, SmoothPromoCodeBottomSheetFragment.class).requireView();
        assertEquals("This offer is only for delivery orders.", ((TextView) refusal.findViewById(R.id.dialog_message)).getText().toString());
    }

    /** The phone turns under the refused code's sheet: it comes back with the backend's reason. */
    @Test
    public void refusedPromoCodeSheetStaysWhenThePhoneTurns() {
        org.robolectric.android.controller.ActivityController<CartActivity> screen = turnableCart(HomeJobsTest.home(), 1);
        awaitValidated(screen.get());
        screen.get().actionOnDialogButton("SAVE3"); // a delivery-only code on a pickup order
        awaitFragment(screen.get(), SmoothPromoCodeBottomSheetFragment.class);
        screen.recreate();
        View refusal = awaitFragment(screen.get(), SmoothPromoCodeBottomSheetFragment.class).requireView();
        assertEquals("This offer is only for delivery orders.", ((TextView) refusal.findViewById(R.id.dialog_message)).getText().toString());
    }

    @Test
    public void checkoutPlacesTheOrderWithTheDefaultCard() {
        CartActivity cart = cart(HomeJobsTest.home(), 3); // three fries: the list scrolls, Place order stays on screen
        awaitValidated(cart);
        click(cart.getWindow().getDecorView(), R.id.button_place_order);
        CheckoutBottomModalFragment checkout = awaitFragment(cart, CheckoutBottomModalFragment.class);
        View sheet = checkout.requireView();
        // Google Pay is among the accepted methods, so the saved default card shows in the pay-with bar.
        // The sheet's own validation builds the order request for the store.
        TextView card = sheet.findViewById(R.id.tv_card_number);
        waitUntil(() -> CartManager.INSTANCE.getOAV2PlaceOrderRequest().getBusiness_id() != 0 && card.getText().toString().startsWith("****"), TIMEOUT);
        int tip = highlightedTip(sheet);
        OrderPlaceViewModel placing = new ViewModelProvider(checkout).get(OrderPlaceViewModel.class);
        tap(card);
        awaitFragment(cart, OrderSuccessBottomAlertFragment.class);
        assertTrue("cart not emptied", CartManager.INSTANCE.getOAV2CartProducts().isEmpty());
        assertTip(tip, ((PlaceOrderResponse) placing.getPlaceOrderLiveData().getValue().getData()).getPlaceOrder());
    }

    /** The order request carries the position stored for the user: its latitude as latitude, its longitude as longitude. */
    @Test
    public void checkoutSendsTheUsersLatitudeAndLongitude() {
        CartActivity cart = cart();
        app().getSharedPreferences("credentialmarybrownsProduction", 0).edit().putString("latitude", "43.65").putString("longitude", "-79.38").commit();
        checkout(cart);
        assertEquals(43.65f, CartManager.INSTANCE.getOAV2PlaceOrderRequest().getLatitude(), 0.001f);
        assertEquals(-79.38f, CartManager.INSTANCE.getOAV2PlaceOrderRequest().getLongitude(), 0.001f);
    }

    /** The phone turns under the order's success sheet, which can't be swiped away: it closes rather than come back blank. */
    @Test
    public void orderSuccessSheetClosesWhenThePhoneTurns() {
        org.robolectric.android.controller.ActivityController<CartActivity> screen = turnableCart(HomeJobsTest.home(), 1);
        TextView card = checkout(screen.get()).findViewById(R.id.tv_card_number);
        waitUntil(() -> card.getText().toString().startsWith("****"), TIMEOUT);
        tap(card);
        awaitFragment(screen.get(), OrderSuccessBottomAlertFragment.class);
        screen.recreate();
        CartActivity turned = screen.get();
        waitUntilAdvancing(() -> findFragment(turned, OrderSuccessBottomAlertFragment.class) == null, TIMEOUT);
    }

    /** The phone turns under the discount breakdown sheet: the checkout comes back, without the sheet. */
    @Test
    public void discountSheetClosesWhenThePhoneTurns() {
        org.robolectric.android.controller.ActivityController<CartActivity> screen = turnableCart(HomeJobsTest.home(), 1);
        awaitValidated(screen.get());
        screen.get().actionOnDialogButton("WELCOME15");
        waitUntil(() -> CartManager.INSTANCE.getPromoCodesList().contains("WELCOME15")
                && CartManager.INSTANCE.getValidateCartResponse().getTotal_credit_applied() > 0, TIMEOUT);
        tapCheckoutRow(checkout(screen.get()), R.id.iv_discount_info);
        awaitFragment(screen.get(), com.galraro.galraro.Fragments.Orderahead.Checkout.DiscountBreakDownBottomModelFragment.class);
        screen.recreate();
        CartActivity turned = screen.get();
        waitUntilAdvancing(() -> findFragment(turned, com.galraro.galraro.Fragments.Orderahead.Checkout.DiscountBreakDownBottomModelFragment.class) == null
                && findFragment(turned, CheckoutBottomModalFragment.class) != null, TIMEOUT);
    }

    /** The combo offers sheet is open over the cart when the phone turns: it comes back listing the combos. */
    @Test
    public void comboOffersSheetStaysWhenThePhoneTurns() {
        org.robolectric.android.controller.ActivityController<CartActivity> screen = turnableCart(HomeJobsTest.home(), 1);
        awaitValidated(screen.get());
        tapRow((RecyclerView) screen.get().findViewById(R.id.cart_recycler_view), row -> row.findViewById(R.id.btn_view_combos) != null, R.id.btn_view_combos);
        awaitFragment(screen.get(), com.galraro.galraroK.ui.loader.ShowFragmentAsModel.class);
        screen.recreate();
        awaitFragment(screen.get(), com.galraro.galraro.Fragments.Orderahead.MyCombosFragment.class);
    }

    /** The tip cell the checkout sheet shows highlighted, as its percent (the row scrolled cell by cell to find it). */
    static int highlightedTip(View sheet) {
        int highlighted = sheet.getContext().getColor(R.color.tip_value_selected_text_color);
        int[] percent = {-1}, next = {0};
        waitUntilAdvancing(() -> {
            RecyclerView tips = sheet.findViewById(R.id.rv_tipValue);
            if (tips == null || tips.getAdapter() == null || tips.getAdapter().getItemCount() == 0) return false;
            for (int i = 0; i < tips.getChildCount(); i++) {
                TextView label = tips.getChildAt(i).findViewById(R.id.tv_tip_value);
                if (label.getCurrentTextColor() == highlighted) percent[0] = Integer.parseInt(label.getText().toString().replace("%", ""));
            }
            tips.scrollToPosition(next[0]++ % tips.getAdapter().getItemCount());
            return percent[0] > 0;
        }, TIMEOUT);
        return percent[0];
    }

    /** The backend's order carries the highlighted tip: that percent of its subtotal. */
    static void assertTip(int percent, PlaceOrder placed) {
        assertEquals(Math.round(placed.getSubTotal() * percent) / 100.0, placed.getTip(), 0.005);
    }

    /** A finger on what the screen shows: the user drags the sheet holding the view up and scrolls to it, then taps it. */
    static void tap(View v) {
        dragSheetUp(v);
        scrollTo(v);
        AppTest.tap(v);
    }

    /** Taps view id in the checkout sheet's row that holds it, as the row is on screen at the moment of the tap (the sheet dragged open). */
    static void tapCheckoutRow(View sheet, int id) {
        RecyclerView rows = sheet.findViewById(R.id.rv_order_content);
        dragSheetUp(rows);
        tapRow(rows, row -> row.findViewById(id) != null, id);
    }

    /** The user drags the sheet holding v (a view, or a list whose row is tapped next) open. */
    static void dragSheetUp(View v) {
        waitUntilAdvancing(() -> v.isShown() && v.getWidth() > 0, TIMEOUT);
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            ViewGroup.LayoutParams lp = ((View) p).getLayoutParams();
            if (lp instanceof CoordinatorLayout.LayoutParams && ((CoordinatorLayout.LayoutParams) lp).getBehavior() instanceof BottomSheetBehavior)
                ((BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) lp).getBehavior()).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        settle(400);
    }

    /** The checkout sheet over a validated cart, its order request built. */
    static View checkout(CartActivity cart) {
        awaitValidated(cart);
        click(cart.getWindow().getDecorView(), R.id.button_place_order);
        View sheet = awaitFragment(cart, CheckoutBottomModalFragment.class).requireView();
        waitUntil(() -> CartManager.INSTANCE.getOAV2PlaceOrderRequest().getBusiness_id() != 0, TIMEOUT);
        return sheet;
    }

    @Test
    public void customTipIsPricedIntoTheTotal() {
        CartActivity cart = cart();
        View sheet = checkout(cart);
        double before = CartManager.INSTANCE.getValidateCartResponse().getTotal();
        String other = cart.getString(R.string.tip_other);
        waitUntilAdvancing(() -> {
            RecyclerView tips = sheet.findViewById(R.id.rv_tipValue);
            return tips != null && tips.getAdapter() != null && tips.getAdapter().getItemCount() > 0;
        }, TIMEOUT);
        RecyclerView tips = sheet.findViewById(R.id.rv_tipValue);
        dragSheetUp(tips);
        tips.scrollToPosition(tips.getAdapter().getItemCount() - 1); // the Other cell ends the row
        tapRow(tips, v -> other.contentEquals(((TextView) v.findViewById(R.id.tv_tip_value)).getText()), R.id.layout_tip);
        View tip = awaitFragment(cart, AddCustomTipAmountFragment.class).requireView();
        type(tip, R.id.et_customize_amount, "25");
        click(tip, R.id.btn_save_amount);
        waitUntil(() -> CartManager.INSTANCE.getOAV2PlaceOrderRequest().getTip() == 25
                && CartManager.INSTANCE.getValidateCartResponse().getTip() > 0
                && CartManager.INSTANCE.getValidateCartResponse().getTotal() > before, TIMEOUT);
        // The payment row offers paying in app or on arrival.
        tapCheckoutRow(sheet, R.id.change_layout);
        android.app.AlertDialog choice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose payment: Pay in app / Pay on arrival", org.robolectric.Shadows.shadowOf(choice).getTitle() + ": "
                + choice.getListView().getAdapter().getItem(0) + " / " + choice.getListView().getAdapter().getItem(1));
    }

    @Test
    public void couponSheetShowsTheRefusalAndAGoodCodeLowersTheTotal() {
        CartActivity cart = cart();
        View sheet = checkout(cart);
        double before = CartManager.INSTANCE.getValidateCartResponse().getTotal();
        waitUntilAdvancing(() -> sheet.findViewById(R.id.cl_coupon_code) != null, TIMEOUT);
        tapCheckoutRow(sheet, R.id.cl_coupon_code);
        View coupon = awaitFragment(cart, AddCouponCodeFragment.class).requireView();
        type(coupon, R.id.et_coupon_code, "SAVE3"); // a delivery-only code on a pickup order
        click(coupon, R.id.btn_apply_coupon);
        com.google.android.material.textfield.TextInputLayout input = coupon.findViewById(R.id.input_coupon_code);
        waitUntil(() -> input.getError() != null, TIMEOUT);
        assertEquals("This offer is only for delivery orders.", input.getError().toString());
        assertFalse(CartManager.INSTANCE.getPromoCodesList().contains("SAVE3"));

        settle(1000); // the apply button takes clicks again after 900 ms
        type(coupon, R.id.et_coupon_code, "WELCOME15");
        click(coupon, R.id.btn_apply_coupon);
        waitUntil(() -> CartManager.INSTANCE.getPromoCodesList().contains("WELCOME15")
                && CartManager.INSTANCE.getValidateCartResponse().getTotal() < before, TIMEOUT);
    }

    static void makePreferred(PaymentViewModel pay, String id) {
        Object before = pay.getSetDefaultPaymentMethodLiveEvent().getValue();
        pay.setDefaultPaymentMethodAsync(id);
        waitUntil(() -> pay.getSetDefaultPaymentMethodLiveEvent().getValue() != before
                && pay.getSetDefaultPaymentMethodLiveEvent().getValue().getStatus() == Status.SUCCESS, TIMEOUT);
        // The payment screens then fetch the methods again and keep them, as checkout reads them.
        Object listed = pay.getGetPaymentMethodLiveEvent().getValue();
        pay.getPaymentMethodsAsync();
        waitUntil(() -> pay.getGetPaymentMethodLiveEvent().getValue() != listed
                && pay.getGetPaymentMethodLiveEvent().getValue().getStatus() == Status.SUCCESS, TIMEOUT);
        PaymentManager.INSTANCE.setPaymentMethodsList(((PaymentDataResponse) pay.getGetPaymentMethodLiveEvent().getValue().getData()).getData());
    }

    /** Ava's default gift card (25.00) can't pay ten fries: the reload sheet tops it up from her credit card, then the order is placed. */
    @Test
    public void lowGiftCardBalanceIsReloadedThenTheOrderPlaced() {
        HomeActivityV1 home = HomeJobsTest.home();
        PaymentViewModel pay = new ViewModelProvider(home).get(PaymentViewModel.class);
        makePreferred(pay, "12");
        CartManager.INSTANCE.setPayNow(0); // pay now, as a fresh start has it (the guest test leaves pay on arrival)
        try {
            CartActivity cart = cart(home, 10);
            View sheet = checkout(cart);
            String giftCard = cart.getString(R.string.pay_with_gift_card);
            waitUntil(() -> giftCard.contentEquals(((android.widget.TextView) sheet.findViewById(R.id.tv_pay_with)).getText()), TIMEOUT);
            int tip = highlightedTip(sheet);
            OrderPlaceViewModel placing = new ViewModelProvider(findFragment(cart, CheckoutBottomModalFragment.class)).get(OrderPlaceViewModel.class);
            tap(sheet.findViewById(R.id.tv_pay_with));
            View reload = awaitFragment(cart, ReloadGiftCardBottomModalFragment.class).requireView();
            RecyclerView cards = reload.findViewById(R.id.recyclerPaymentSelector);
            dragSheetUp(cards);
            tapRow(cards, 0, R.id.payment_card);
            waitUntil(() -> reload.findViewById(R.id.reload).isEnabled(), TIMEOUT);
            click(reload, R.id.reload);
            // Reloaded, the gift card is the default again and pays the order.
            awaitFragment(cart, OrderSuccessBottomAlertFragment.class);
            assertTrue("cart not emptied", CartManager.INSTANCE.getOAV2CartProducts().isEmpty());
            assertTip(tip, ((PlaceOrderResponse) placing.getPlaceOrderLiveData().getValue().getData()).getPlaceOrder());
        } finally {
            makePreferred(pay, "11");
        }
    }

    /** Delivery to a saved address (chosen in the order settings as the delivery tab does), then checkout places it. */
    @Test
    public void deliveryOrderIsPlaced() {
        // Its own customer: home starts from the customer's last order, so this delivery order leaves the other tests' customer on pickup.
        HomeActivityV1 home = AccountJobsTest.home(AccountJobsTest.EVE, AccountJobsTest.EVE_PW);
        try {
            com.galraro.galraro.Activities.Address.DeliveryAddressActivity addresses = LocationJobsTest.deliveryAddresses(home);
            type(LocationJobsTest.newAddress(addresses).requireView(), R.id.street_name, "350 Queen Street West,Toronto,M5V 2A2,ON,CA");
            click(findFragment(addresses, com.galraro.galraro.Fragments.Address.CreateAutoCompleteAddressFragment.class).requireView(), R.id.btn_save_address);
            LocationJobsTest.tapSavedAddress(addresses, "350 Queen Street West");
            click(awaitFragment(addresses, com.galraro.galraro.Fragments.Address.AutoCompleteDeliveryAddressInfoFragment.class).requireView(), R.id.btn_deliver_here);
            View done = findFragment(home, com.galraro.galraro.Fragments.OrderSetting.OrderSettingBottomSheetFragment.class).requireView().findViewById(R.id.btnDone);
            waitUntilAdvancing(done::isEnabled, TIMEOUT);
            tap(done);
            waitUntilAdvancing(() -> "delivery".equals(com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager.getOrderTypeObservable().getValue()), TIMEOUT);

            CartActivity cart = cart(home, 6); // delivery needs a subtotal of 15.00
            View sheet = checkout(cart);
            waitUntil(() -> sheet.findViewById(R.id.layout_place_order).getVisibility() == View.VISIBLE, TIMEOUT);
            int tip = highlightedTip(sheet);
            OrderPlaceViewModel placing = new ViewModelProvider(findFragment(cart, CheckoutBottomModalFragment.class)).get(OrderPlaceViewModel.class);
            tap(sheet.findViewById(R.id.tv_card_number));
            // The backend refuses a delivery order without the customer's address.
            awaitFragment(cart, OrderSuccessBottomAlertFragment.class);
            assertTrue("cart not emptied", CartManager.INSTANCE.getOAV2CartProducts().isEmpty());
            assertTip(tip, ((PlaceOrderResponse) placing.getPlaceOrderLiveData().getValue().getData()).getPlaceOrder());
        } finally {
            // Later tests order for pickup.
            com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager.getOrderTypeObservable().setValue("pickup");
        }
    }

    @Test
    public void guestChecksOutAndPaysOnArrival() {
        CartActivity cart = guestCart(1);
        guestPaysWith(cart, cart.getString(R.string.GuestOrdering_pay_on_arrival_text));

        View sheet = awaitFragment(cart, CheckoutBottomModalFragment.class).requireView();
        int tip = highlightedTip(sheet);
        org.robolectric.Shadows.shadowOf(cart).clearNextStartedActivities(); // the start read next is the one the tap causes
        tap(sheet.findViewById(R.id.tv_card_number));
        assertStarted(nextStarted(cart), HomeActivityV1.class);
        assertTrue("cart not emptied", CartManager.INSTANCE.getOAV2CartProducts().isEmpty());
        assertTip(tip, GuestUserDataManager.INSTANCE.GuestUserOrderResponseObject().getPlaceOrder());
    }

    /** A guest (sign-in skipped, as in a new process: no profile held from an earlier sign-in) with fries in the cart. */
    static CartActivity guestCart(int fries) {
        return cart(guestHome(), fries);
    }

    /** Home for a guest: sign-in skipped, as in a new process. */
    static HomeActivityV1 guestHome() {
        ProfileDetailsServiceManager.setUserProfileDetails(null);
        SessionManager.removeSessionIDFromSharedPreferences();
        GetStartedFragmentAsActivity start = launch(nextStarted(launchSplash(true)));
        click(awaitFragment(start, LoginFragment.class).requireView(), R.id.tv_skip_for_now);
        Intent next = nextStarted(start);
        assertStarted(next, HomeActivityV1.class);
        return launch(next);
    }

    /** A guest's delivery address: a street alone is refused with a message; a line whose street holds a comma is taken whole. */
    @Test
    public void guestDeliveryAddressWithACommaInItsStreetIsTaken() {
        HomeActivityV1 home = guestHome();
        com.galraro.galraro.Fragments.OrderSetting.OrderSettingBottomSheetFragment sheet = LocationJobsTest.orderSettings(home);
        LocationJobsTest.swipeTo(sheet, 1);
        View delivery = awaitFragment(home, com.galraro.galraro.Fragments.OrderSetting.DeliveryFragment.class).requireView();
        LocationJobsTest.tap(delivery, R.id.deliveryLayout, R.id.deliveryAddress);
        Intent next = nextStarted(home);
        assertStarted(next, com.galraro.galraroK.ui.guestcheckout.fragments.GuestUserDeliveryAddress.class);
        android.app.Activity form = launch(next);
        View screen = form.getWindow().getDecorView();
        type(screen, R.id.street_name, "350 Queen Street West");
        click(screen, R.id.btn_save_address);
        assertEquals("Invalid input", String.valueOf(((com.google.android.material.textfield.TextInputLayout) screen.findViewById(R.id.street_name_layout)).getError()));
        type(screen, R.id.street_name, "Unit 5, 350 Queen Street West,Toronto,M5V 2A2,ON,CA");
        click(screen, R.id.btn_save_address);
        assertEquals(200, org.robolectric.Shadows.shadowOf(form).getResultCode());
        assertEquals("Unit 5, 350 Queen Street West", UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation().getLine1());
        assertEquals("Toronto", UserSelectedPlaceData.INSTANCE.getUserPickedDeliveryLocation().getCity());
    }

    /** The cart's place order as a guest: checkout as guest, the guest's details, then the payment type named. */
    static void guestPaysWith(CartActivity cart, String paymentType) {
        click(cart.getWindow().getDecorView(), R.id.button_place_order);
        click(awaitFragment(cart, GuestCheckoutOptionsBottomFragment.class).requireView(), R.id.btn_checkout_as_guest);
        View profile = awaitFragment(cart, GuestUserProfileDetailsFragment.class).requireView();
        type(profile, R.id.user_first_name, "Gia");
        type(profile, R.id.user_last_name, "Guest");
        type(profile, R.id.user_email, "gia" + System.nanoTime() + "@example.com");
        type(profile, R.id.et_phone_number, "7095550199");
        click(profile, R.id.continue_button);

        View types = awaitFragment(cart, PaymentTypeFragment.class).requireView();
        RecyclerView list = types.findViewById(R.id.rv_payment_type);
        dragSheetUp(list);
        tapRow(list, v -> paymentType.contentEquals(((CompoundButton) v.findViewById(R.id.rb_product_type_selection)).getText()), R.id.rb_product_type_selection);
        waitUntilAdvancing(() -> types.findViewById(R.id.btn_continue).isEnabled(), TIMEOUT);
        click(types, R.id.btn_continue);
    }

    /**
     * A guest pays with an issued gift card (15.50 on it): the backend takes the order's total off its balance, so
     * a second order of the same size no longer fits and is refused.
     */
    @Test
    public void guestGiftCardIsCheckedAndDebited() {
        CartActivity cart = guestCart(3);
        for (int order = 1; order <= 2; order++) {
            guestPaysWith(cart, cart.getString(R.string.GuestOrdering_gift_card_text));
            View card = awaitFragment(cart, GuestAddGiftCardDetailsFragment.class).requireView();
            type(card, R.id.et_gift_card_number, "6006490000067890");
            type(card, R.id.et_pin_number, "5678");
            click(card, R.id.btn_add_existing_gift_card);
            View sheet = awaitFragment(cart, CheckoutBottomModalFragment.class).requireView();
            waitUntil(() -> CartManager.INSTANCE.getValidateCartResponse() != null && CartManager.INSTANCE.isValidateCart(), TIMEOUT);
            org.robolectric.Shadows.shadowOf(cart).clearNextStartedActivities(); // the start read next is the one the tap causes
            tap(sheet.findViewById(R.id.btn_place_order));
            if (order == 2) break;
            Intent home = nextStarted(cart);
            assertStarted(home, HomeActivityV1.class);
            cart = cart(launch(home), 3);
        }
        TextView error = findFragment(cart, CheckoutBottomModalFragment.class).requireView().findViewById(R.id.tv_generic_error_text);
        waitUntilAdvancing(() -> error.isShown() && "Insufficient balance on this card.".contentEquals(error.getText()), TIMEOUT);
        assertFalse("second order placed", CartManager.INSTANCE.getOAV2CartProducts().isEmpty());
        // The payment row takes the guest back to the guest payment sheet to pay another way.
        tapCheckoutRow(findFragment(cart, CheckoutBottomModalFragment.class).requireView(), R.id.change_layout);
        awaitFragment(cart, com.galraro.galraroK.ui.guestcheckout.fragments.GuestOrderingBottomSheet.class);
    }
}
