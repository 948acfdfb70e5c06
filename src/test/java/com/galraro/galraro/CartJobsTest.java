package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.LoginV2.SessionManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity;
import com.galraro.galraro.Activities.OrderAhead.OrderSuccessBottomAlertFragment;
import com.galraro.galraro.Fragments.Orderahead.Checkout.AddCouponCodeFragment;
import com.galraro.galraro.Fragments.Orderahead.Checkout.AddCustomTipAmountFragment;
import com.galraro.galraro.Fragments.Orderahead.Checkout.CheckoutBottomModalFragment;
import com.galraro.galraro.Fragments.Orderahead.Checkout.ReloadGiftCardBottomModalFragment;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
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
import com.galraro.smoothterminal.utils.Resource;
import com.galraro.smoothterminal.utils.Status;

import org.junit.Test;

/** Part P4: the cart, checkout and guest checkout. */
public class CartJobsTest extends AppTest {
    static final int FRIES = 104;

    /** The product as the menu's quick add (OA_Main.quickAdd) puts it in the cart: fetched, then added with its own options. */
    static void addToCart(HomeActivityV1 home, int productId) {
        ProductsViewModel products = new ViewModelProvider(home).get(ProductsViewModel.class);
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
        // A new order, with no promo code left from an earlier test.
        CartManager.INSTANCE.startNewOrder();
        CartManager.INSTANCE.setPromoCodesList(new java.util.ArrayList<>());
        for (int i = 0; i < times; i++) addToCart(home, FRIES);
        click(home.getWindow().getDecorView(), R.id.fabCart);
        Intent next = nextStarted(home);
        assertStarted(next, CartActivity.class);
        return launch(next);
    }

    @Test
    public void job26_cartValidatesAndListsTheItems() {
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
    public void job26_validPromoCodeLowersTheTotalAndAWrongOneIsRefused() {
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
    public void job26_minusOnTheLastItemEmptiesTheCart() {
        CartActivity cart = cart();
        awaitValidated(cart);
        View decor = cart.getWindow().getDecorView();
        waitUntilAdvancing(() -> decor.findViewById(R.id.btnMinus) != null, TIMEOUT);
        click(decor, R.id.btnMinus);
        assertTrue(CartManager.INSTANCE.getOAV2CartProducts().isEmpty());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_cart_view).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.button_place_order).getVisibility());
    }

    @Test
    public void job27_checkoutPlacesTheOrderWithTheDefaultCard() {
        CartActivity cart = cart();
        awaitValidated(cart);
        click(cart.getWindow().getDecorView(), R.id.button_place_order);
        View sheet = awaitFragment(cart, CheckoutBottomModalFragment.class).requireView();
        // Google Pay is among the accepted methods, so the saved default card shows in the pay-with bar.
        // The sheet's own validation builds the order request for the store.
        waitUntil(() -> CartManager.INSTANCE.getOAV2PlaceOrderRequest().getBusiness_id() != 0 && sheet.findViewById(R.id.layout_place_order).getVisibility() == View.VISIBLE, TIMEOUT);
        click(sheet, R.id.layout_place_order);
        awaitFragment(cart, OrderSuccessBottomAlertFragment.class);
        assertTrue("cart not emptied", CartManager.INSTANCE.getOAV2CartProducts().isEmpty());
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
    public void job27_customTipIsPricedIntoTheTotal() {
        CartActivity cart = cart();
        View sheet = checkout(cart);
        double before = CartManager.INSTANCE.getValidateCartResponse().getTotal();
        String other = cart.getString(R.string.tip_other);
        waitUntilAdvancing(() -> {
            RecyclerView tips = sheet.findViewById(R.id.rv_tipValue);
            if (tips == null || tips.getAdapter() == null) return false;
            tips.scrollToPosition(tips.getAdapter().getItemCount() - 1); // the Other cell ends the row
            for (int i = 0; i < tips.getChildCount(); i++) {
                android.widget.TextView label = tips.getChildAt(i).findViewById(R.id.tv_tip_value);
                if (other.contentEquals(label.getText())) { tips.getChildAt(i).findViewById(R.id.layout_tip).performClick(); return true; }
            }
            return false;
        }, TIMEOUT);
        View tip = awaitFragment(cart, AddCustomTipAmountFragment.class).requireView();
        type(tip, R.id.et_customize_amount, "25");
        click(tip, R.id.btn_save_amount);
        waitUntil(() -> CartManager.INSTANCE.getOAV2PlaceOrderRequest().getTip() == 25
                && CartManager.INSTANCE.getValidateCartResponse().getTip() > 0
                && CartManager.INSTANCE.getValidateCartResponse().getTotal() > before, TIMEOUT);
    }

    @Test
    public void job27_couponSheetShowsTheRefusalAndAGoodCodeLowersTheTotal() {
        CartActivity cart = cart();
        View sheet = checkout(cart);
        double before = CartManager.INSTANCE.getValidateCartResponse().getTotal();
        waitUntilAdvancing(() -> sheet.findViewById(R.id.cl_coupon_code) != null, TIMEOUT);
        click(sheet, R.id.cl_coupon_code);
        View coupon = awaitFragment(cart, AddCouponCodeFragment.class).requireView();
        type(coupon, R.id.et_coupon_code, "NOSUCHCODE");
        click(coupon, R.id.btn_apply_coupon);
        com.google.android.material.textfield.TextInputLayout input = coupon.findViewById(R.id.input_coupon_code);
        waitUntil(() -> input.getError() != null, TIMEOUT);
        assertFalse(CartManager.INSTANCE.getPromoCodesList().contains("NOSUCHCODE"));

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
    public void job27_lowGiftCardBalanceIsReloadedThenTheOrderPlaced() {
        HomeActivityV1 home = HomeJobsTest.home();
        PaymentViewModel pay = new ViewModelProvider(home).get(PaymentViewModel.class);
        makePreferred(pay, "12");
        CartManager.INSTANCE.setPayNow(0); // pay now, as a fresh start has it (the guest test leaves pay on arrival)
        try {
            CartActivity cart = cart(home, 10);
            View sheet = checkout(cart);
            String giftCard = cart.getString(R.string.pay_with_gift_card);
            waitUntil(() -> giftCard.contentEquals(((android.widget.TextView) sheet.findViewById(R.id.tv_pay_with)).getText()), TIMEOUT);
            click(sheet, R.id.layout_place_order);
            View reload = awaitFragment(cart, ReloadGiftCardBottomModalFragment.class).requireView();
            RecyclerView cards = reload.findViewById(R.id.recyclerPaymentSelector);
            waitUntilAdvancing(() -> cards.getChildCount() > 0, TIMEOUT);
            cards.getChildAt(0).findViewById(R.id.payment_card).performClick();
            waitUntil(() -> reload.findViewById(R.id.reload).isEnabled(), TIMEOUT);
            click(reload, R.id.reload);
            // Reloaded, the gift card is the default again and pays the order.
            awaitFragment(cart, OrderSuccessBottomAlertFragment.class);
            assertTrue("cart not emptied", CartManager.INSTANCE.getOAV2CartProducts().isEmpty());
        } finally {
            makePreferred(pay, "11");
        }
    }

    /** Delivery to a saved address (chosen in the order settings as the delivery tab does), then checkout places it. */
    @Test
    public void job27_deliveryOrderIsPlaced() {
        HomeActivityV1 home = HomeJobsTest.home();
        try {
            com.galraro.galraro.Activities.Address.DeliveryAddressActivity addresses = LocationJobsTest.deliveryAddresses(home);
            type(LocationJobsTest.newAddress(addresses).requireView(), R.id.street_name, "350 Queen Street West,Toronto,M5V 2A2,ON,CA");
            click(findFragment(addresses, com.galraro.galraro.Fragments.Address.CreateAutoCompleteAddressFragment.class).requireView(), R.id.btn_save_address);
            click(LocationJobsTest.savedAddress(addresses, "350 Queen Street West"), R.id.delivery_address_layout);
            click(awaitFragment(addresses, com.galraro.galraro.Fragments.Address.AutoCompleteDeliveryAddressInfoFragment.class).requireView(), R.id.btn_deliver_here);
            View done = findFragment(home, com.galraro.galraro.Fragments.OrderSetting.OrderSettingBottomSheetFragment.class).requireView().findViewById(R.id.btnDone);
            waitUntilAdvancing(done::isEnabled, TIMEOUT);
            done.performClick();
            waitUntilAdvancing(() -> "delivery".equals(com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager.getOrderTypeObservable().getValue()), TIMEOUT);

            CartActivity cart = cart(home, 6); // delivery needs a subtotal of 15.00
            View sheet = checkout(cart);
            waitUntil(() -> sheet.findViewById(R.id.layout_place_order).getVisibility() == View.VISIBLE, TIMEOUT);
            click(sheet, R.id.layout_place_order);
            // The backend refuses a delivery order without the customer's address.
            awaitFragment(cart, OrderSuccessBottomAlertFragment.class);
            assertTrue("cart not emptied", CartManager.INSTANCE.getOAV2CartProducts().isEmpty());
        } finally {
            // Later tests order for pickup.
            com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager.getOrderTypeObservable().setValue("pickup");
        }
    }

    @Test
    public void job28_guestChecksOutAndPaysOnArrival() {
        // As in a new process: no profile is held from an earlier sign-in.
        ProfileDetailsServiceManager.setUserProfileDetails(null);
        SessionManager.removeSessionIDFromSharedPreferences();
        GetStartedFragmentAsActivity start = launch(nextStarted(launchSplash(true)));
        click(awaitFragment(start, LoginFragment.class).requireView(), R.id.tv_skip_for_now);
        Intent next = nextStarted(start);
        assertStarted(next, HomeActivityV1.class);
        CartActivity cart = cart(launch(next));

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
        String payOnArrival = cart.getString(R.string.GuestOrdering_pay_on_arrival_text);
        waitUntilAdvancing(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                CompoundButton b = list.getChildAt(i).findViewById(R.id.rb_product_type_selection);
                if (payOnArrival.contentEquals(b.getText())) { b.performClick(); return true; }
            }
            return false;
        }, TIMEOUT);
        waitUntilAdvancing(() -> types.findViewById(R.id.btn_continue).isEnabled(), TIMEOUT);
        click(types, R.id.btn_continue);

        View sheet = awaitFragment(cart, CheckoutBottomModalFragment.class).requireView();
        click(sheet, R.id.layout_place_order);
        assertStarted(nextStarted(cart), HomeActivityV1.class);
        assertTrue("cart not emptied", CartManager.INSTANCE.getOAV2CartProducts().isEmpty());
    }
}
