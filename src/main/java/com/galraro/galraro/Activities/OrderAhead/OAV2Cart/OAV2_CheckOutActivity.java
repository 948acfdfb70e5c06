/*
 * Shows the order summary and places the order. onCreate builds the summary list, attaches the
 * view model observers and validates the cart with the default tip. Each validation disables the
 * place order button. A successful answer stores a fresh place order request in CartManager and
 * enables the button again. Tip changes from the summary rows return through sendTipValue or
 * setCustomTipAmount and start a new validation, while the adapter's static fetching and
 * ValidateCartCallFail flags and CartManager's isValidateCart flag are kept in step so the rows
 * and placeOrder agree on whether the totals are current.
 */
package com.galraro.galraro.Activities.OrderAhead.OAV2Cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderAheadV2.OAV2_PlaceOrder_Request;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Adapters.OrderAhead.OAV2Cart.OAV2_OrderItemSummaryAdapter;
import com.galraro.galraro.Fragments.Orderahead.Checkout.AddCustomTipAmountFragment;
import com.galraro.galraro.Interface.TipCallBacks;
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.WaitDialog;
import com.galraro.galraroK.api.ErrorResponse;
import com.galraro.galraroK.model.cart.ValidateCart;
import com.galraro.galraroK.model.cart.ValidateCartResponse;
import com.galraro.galraroK.ui.cart.CartViewModel;
import com.galraro.galraroK.ui.cart.OrderPlaceViewModel;

import java.util.ArrayList;

/**
 * The old checkout that OAV2_CartActivity opens: the order summary of OAV2_OrderItemSummaryAdapter
 * (products, tip, totals, payment method) over a place order button. The cart is validated with the
 * chosen tip, the totals go into CartManager's place order request, and the button places it.
 */
public class OAV2_CheckOutActivity extends BaseActivity implements TipCallBacks, AddCustomTipAmountFragment.SendCustomTipAmount {

    /**
     * Static because the summary adapter's pay-now dialog relabels it ("pay" or "pay on arrival").
     */
    public static Button oa_place_order;

    private OAV2_OrderItemSummaryAdapter adapter;
    private CartViewModel cartViewModel;
    private OrderPlaceViewModel orderPlaceViewModel;
    private WaitDialog waitDialog;
    /**
     * The tip last sent for validation: it starts as the default tip and every tip change replaces
     * it.
     */
    private int tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oav2_activity_checkout);
        waitDialog = new WaitDialog(this);
        oa_place_order = findViewById(R.id.oa_place_order);
        // A getPayNow() of 1 labels the button pay on arrival and any other value labels it pay.
        // The button stays disabled until the first validation succeeds.
        oa_place_order.setText(getString(CartManager.INSTANCE.getPayNow() == 1 ? R.string.PayOnArrival_caps : R.string.pay_order));
        oa_place_order.setEnabled(false);
        oa_place_order.setOnClickListener(v -> placeOrder());

        ArrayList<CustomFeedTypes> feedTypes = new ArrayList<>();
        // The adapter receives these four row names as its list, in the order the rows appear.
        for (String feedType : new String[]{"productViewHolder", "TipChangeViewHolder", "TaxTotalPriceViewHolder", "PaymentMethodChangeViewHolder"}) {
            CustomFeedTypes customFeedType = new CustomFeedTypes();
            customFeedType.setFeedType(feedType);
            feedTypes.add(customFeedType);
        }
        RecyclerView recyclerView = findViewById(R.id.checkout_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OAV2_OrderItemSummaryAdapter(this, feedTypes, this);
        recyclerView.setAdapter(adapter);

        // Observers are attached before the first validation. tip is set before validateCart
        // because validateCart sends the current tip.
        setupViewModel();
        tip = Utilities.getNewDefaultTipValue();
        validateCart();
    }

    private void setupViewModel() {
        cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
        orderPlaceViewModel = new ViewModelProvider(this).get(OrderPlaceViewModel.class);

        // A failed validation leaves the button disabled, as validateCart left it, so no order can
        // be placed on stale totals until a later validation succeeds.
        cartViewModel.getValidateCartLiveData().observe(this, resource -> {
            if (resource == null) return;
            switch (resource.getStatus()) {
                case LOADING:
                    waitDialog.show();
                    break;
                case SUCCESS:
                    waitDialog.dismiss();
                    // Only a ValidateCartResponse payload is applied. Any other data on success is
                    // ignored and the button stays disabled.
                    if (resource.getData() instanceof ValidateCartResponse) {
                        handleValidateCartResponse(((ValidateCartResponse) resource.getData()).getValidateCartResponse());
                    }
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    OAV2_OrderItemSummaryAdapter.ValidateCartCallFail = true;
                    showError(resource.getData(), resource.getMessage());
                    break;
            }
        });

        // On success the promo codes are emptied, a new order is started and the task is cleared
        // down to the home screen, so back cannot return to this checkout. On failure the button
        // is enabled again so the order can be retried.
        orderPlaceViewModel.getPlaceOrderLiveData().observe(this, resource -> {
            if (resource == null) return;
            switch (resource.getStatus()) {
                case LOADING:
                    waitDialog.show();
                    break;
                case SUCCESS:
                    waitDialog.dismiss();
                    CartManager.INSTANCE.setPromoCodesList(new ArrayList<>());
                    CartManager.INSTANCE.startNewOrder();
                    Intent intent = new Intent(this, HomeActivityV1.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    break;
                case ERROR:
                    waitDialog.dismiss();
                    oa_place_order.setEnabled(true);
                    showError(resource.getData(), resource.getMessage());
                    break;
            }
        });
    }

    /**
     * Prefers the server's message from an ErrorResponse payload and falls back to the resource's
     * own message.
     */
    private void showError(Object data, String message) {
        if (data instanceof ErrorResponse) {
            Utilities.showAlerter(this, ((ErrorResponse) data).getErrorMessage());
        } else {
            Utilities.showAlerter(this, message);
        }
    }

    private void validateCart() {
        // Setting fetching and clearing isValidateCart before the request makes the totals row
        // redraw in its fetching state and makes placeOrder refuse until the answer arrives.
        OAV2_OrderItemSummaryAdapter.fetching = true;
        CartManager.INSTANCE.setIsValidateCart(false);
        oa_place_order.setEnabled(false);
        adapter.notifyTaxTotalPriceViewHolder();
        // The promo codes are sent as an array, so an empty list sends an empty array.
        String[] promoCodes = CartManager.INSTANCE.getPromoCodesList().toArray(new String[0]);
        cartViewModel.getCartValidationAsync(tip, CartManager.INSTANCE.getOAV2CartProducts(), promoCodes);
    }

    /**
     * A fresh place order request carries the validated totals, the cart, the business and the
     * order setting; the summary rows read it from CartManager.
     */
    private void handleValidateCartResponse(ValidateCart validateCart) {
        CartManager.INSTANCE.setOav2ValidateCartResponse(validateCart);
        CartManager.INSTANCE.setIsValidateCart(true);
        OAV2_PlaceOrder_Request request = new OAV2_PlaceOrder_Request();
        request.setOAV2CartProduct(CartManager.INSTANCE.getOAV2CartProducts());
        request.setConfiguredProducts(CartManager.INSTANCE.getOAV2CartProducts());
        Place place = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
        // Without a picked place that has an id, the request carries no business id.
        if (place != null && place.getId() != null) {
            request.setBusiness_id(place.getId());
        }
        request.setSubtotal(validateCart.getSubtotal());
        request.setTotal_credit_applied(validateCart.getTotal_credit_applied());
        request.setTax(validateCart.getTax());
        request.setTotal(validateCart.getTotal());
        // The tip field holds the integer the user picked, exactly as it was sent for validation,
        // while the display amount is the tip the server computed. AddCouponCodeFragment reads
        // this tip back to revalidate.
        request.setTip((double) tip);
        request.setTipAmountForDisplay(validateCart.getTip());
        // Fees are set only when the validation returns them.
        if (validateCart.getFees() != null) {
            OAV2_PlaceOrder_Request.setFees(validateCart.getFees());
        }
        request.setOrderType(OrderSettingServiceManager.getOrderTypeObservable().getValue());
        // Utensils and the instruction are joined with no separator between them.
        request.setSpecial_instruction(CartManager.INSTANCE.getUtensils() + CartManager.INSTANCE.getSpecialInstruction());
        request.setOrder_date(CartManager.INSTANCE.getOrderDateTime());
        request.setPromoCodes(CartManager.INSTANCE.getPromoCodesList().toArray(new String[0]));
        CartManager.INSTANCE.setOAV2PlaceOrderRequest(request);

        // The flags are cleared before the totals row is refreshed so it draws the new values.
        // Enabling the button last keeps it off until the request is stored.
        OAV2_OrderItemSummaryAdapter.fetching = false;
        OAV2_OrderItemSummaryAdapter.ValidateCartCallFail = false;
        adapter.notifyTaxTotalPriceViewHolder();
        oa_place_order.setEnabled(true);
    }

    private void placeOrder() {
        // The isValidateCart check catches taps made while a validation is in flight. After
        // sending, the button stays disabled until a place order error enables it again.
        Utilities.avoidDoubleClicks(oa_place_order);
        if (!CartManager.INSTANCE.isValidateCart()) {
            Utilities.showAlerter(this, getString(R.string.validate_cart_first));
            return;
        }
        oa_place_order.setEnabled(false);
        orderPlaceViewModel.placeOrderAsync(CartManager.INSTANCE.getOAV2PlaceOrderRequest());
    }

    @Override
    public void sendTipValue(int tip) {
        this.tip = tip;
        validateCart();
    }

    @Override
    public void openCustomTipFragment(String tag) {
        // The tapped tip option's tag reaches the custom tip sheet as its tipValue argument.
        Bundle bundle = new Bundle();
        bundle.putString("tipValue", tag);
        AddCustomTipAmountFragment addCustomTipAmountFragment = new AddCustomTipAmountFragment();
        addCustomTipAmountFragment.setArguments(bundle);
        addCustomTipAmountFragment.show(getSupportFragmentManager(), "add_custom_tip_amount");
    }

    @Override
    public void setCustomTipAmount(String choosedAmount) {
        // The tip row shows the typed amount before revalidating. parseInt needs a whole number
        // string such as "5" and throws on text like "5.50".
        adapter.notifyAddTipViewHolder(choosedAmount);
        sendTipValue(Integer.parseInt(choosedAmount));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static button must not keep this screen alive.
        oa_place_order = null;
    }
}
