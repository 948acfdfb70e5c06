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
import com.galraro.galraro.Fragments.Orderahead.Checkout.CheckoutBottomModalFragment;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraroK.ui.guestcheckout.fragments.GuestCheckoutOptionsBottomFragment;
import com.galraro.galraroK.ui.guestcheckout.fragments.GuestUserProfileDetailsFragment;
import com.galraro.galraroK.ui.guestcheckout.fragments.PaymentTypeFragment;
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
        // A new order, with no promo code left from an earlier test.
        CartManager.INSTANCE.startNewOrder();
        CartManager.INSTANCE.setPromoCodesList(new java.util.ArrayList<>());
        addToCart(home, FRIES);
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
