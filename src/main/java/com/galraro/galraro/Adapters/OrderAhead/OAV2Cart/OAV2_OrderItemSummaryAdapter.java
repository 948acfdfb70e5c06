/*
 * Drives the checkout summary list: each CustomFeedTypes entry's feed-type string picks a numeric
 * view type, that number picks a layout and holder, and the holder class picks how the row is
 * bound. Product, tip, totals and payment rows read their data from the CartManager and
 * PaymentManager singletons at bind time, so refreshing a row means updating those managers and
 * then calling one of the notify methods. The static fetching flag is shared with callers: while
 * it is true the totals row shows placeholders instead of amounts. The payment row writes the
 * user's pay-now choice back into CartManager and relabels the checkout activity's place-order
 * button.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.BusinessServiceManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.OAV2_CheckOutActivity;
import com.galraro.galraro.Activities.PaymentScreens.PaymentActivity;
import com.galraro.galraro.Adapters.ViewHolder.EmptyViewHolder;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.Fragments.Orderahead.Checkout.DiscountBreakDownBottomModelFragment;
import com.galraro.galraro.Interface.TipCallBacks;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem;
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes;
import com.galraro.galraro.ViewHolder.Checkout.AddTipViewHolder;
import com.galraro.galraro.ViewHolder.Checkout.ProductViewHolder;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraroK.manager.PaymentManager;
import com.galraro.galraroK.model.cart.ServiceFees;
import com.galraro.galraroK.model.payment.PaymentCard;
import com.galraro.galraroK.ui.checkout.serviceFee.ServiceFeeBreakdownListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw RecyclerView.Adapter type lets one adapter return several unrelated holder classes,
 * which onBindViewHolder tells apart with instanceof checks.
 */
public class OAV2_OrderItemSummaryAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every instance shares the context passed to the most recently constructed
     * adapter; the inner holders and dialogs inflate views and read resources through it.
     */
    private static Context context;
    /**
     * While true, TaxTotalPriceViewHolder.bindData prints "...." in place of each amount; callers
     * set it and then call notifyTaxTotalPriceViewHolder to swap in real values.
     */
    public static boolean fetching = true;
    /**
     * Set on each bind of the totals row so notifyTaxTotalPriceViewHolder can refresh that row;
     * stays 0 until the row is first bound.
     */
    int taxTotalPriceViewHolderPosition = 0;
    int pickUpLocationViewHolderPosition = 0;
    public static boolean ValidateCartCallFail = true;
    /**
     * Holds the holder created most recently for view type 4 or 5, so notifyAddTipViewHolder
     * reaches the last one inflated.
     */
    AddTipViewHolder addTipViewHolder;
    /**
     * Defines the row count and order; its feed-type strings decide each row's view type.
     */
    ArrayList<CustomFeedTypes> OrderStatusAdaptorFeedArrayList;
    /**
     * Read once in the constructor; every product holder binds to this whole list rather than to
     * an entry at its own position.
     */
    private ArrayList<DynamicCartItem> OAV2CartProducts;

    /**
     * Refreshed from PaymentManager before each payment-row bind and in
     * bindPayLaterViewToDisplayCard, so the constructor's snapshot does not decide which card is
     * shown.
     */
    private List<PaymentCard> paymentCardList;
    TipCallBacks tipCallBacks;

    static SharedPreferences sharedPref;

    /**
     * Reassigning the static context here changes it for any other live instance of this adapter
     * too.
     */
    public OAV2_OrderItemSummaryAdapter(Context context, ArrayList<CustomFeedTypes> OrderStatusAdaptorFeedArrayList, TipCallBacks tipCallBacks) {
        this.context = context;
        this.OrderStatusAdaptorFeedArrayList = OrderStatusAdaptorFeedArrayList;
        this.OAV2CartProducts = CartManager.INSTANCE.getOAV2CartProducts();
        this.tipCallBacks = tipCallBacks;
        this.paymentCardList = PaymentManager.INSTANCE.getPaymentMethodsList();
        sharedPref = context.getSharedPreferences(
                "credentialmarybrownsProduction", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        // View types 1 to 3 all share the product layout and ProductViewHolder, and 4 and 5 both
        // become an AddTipViewHolder; any other value, including the 0 returned for unknown feed
        // types, falls through to an empty holder.
        switch (viewType) {
            case 1:
            case 2:
            case 3:
                itemView = LayoutInflater.from(context).inflate(R.layout.oav2_order_product_item_summary_adapter_viewholder, parent, false);
                return new ProductViewHolder(itemView, context);

            case 4:
            case 5:
                // Kept in a field as well as returned, since notifyAddTipViewHolder needs a direct
                // handle to update the custom tip text.
                addTipViewHolder = new AddTipViewHolder(LayoutInflater.from(context).inflate(R.layout.checkout_add_tip_view_holder, parent, false), context, tipCallBacks);
                return addTipViewHolder;

            case 6:
                itemView = LayoutInflater.from(context).inflate(R.layout.oav2_checkout_taxtotalpriceviewholder, parent, false);
                return new TaxTotalPriceViewHolder(itemView);

            case 7:
                itemView = LayoutInflater.from(context).inflate(R.layout.oav2_checkout_paymentchange_viewholder, parent, false);
                return new PaymentMethodViewHolder(itemView, context);


        }
        // Reached for view type 0, so a feed entry with an unrecognised feed type still gets a
        // row, just an empty one.
        itemView = LayoutInflater.from(context).inflate(R.layout.emptyviewholder, parent, false);

        return new EmptyViewHolder(itemView);
    }

    /**
     * addTipViewHolder is null until a type 4 or 5 row has been created, so this needs such a row
     * to exist first.
     */
    public void notifyAddTipViewHolder(String valueToShow) {
        addTipViewHolder.notifyCustomTipChange(valueToShow);
    }

    @Override
    public int getItemViewType(int position) {

        // A switch on a String throws NullPointerException for a null value, so every feed entry
        // needs a feed type set. Example: "headerViewHolder" returns 2, which onCreateViewHolder
        // turns into a ProductViewHolder.
        String feedTypes = OrderStatusAdaptorFeedArrayList.get(position).getFeedType();

        switch (feedTypes) {
            case "TaxTotalPriceViewHolder": {
                return 6;
            }
            case "SpecialInstructionViewHolder": {
                return 4;
            }
            case "TipChangeViewHolder": {
                return 5;
            }
            case "PaymentMethodChangeViewHolder":
                return 7;
            case "productViewHolder": {
                return 3;
            }

            case "headerViewHolder": {
                return 2;
            }
            case "PickUpLocationViewHolder": {
                return 1;
            }

        }
        // String matching is case-sensitive, so a variant such as "ProductViewHolder" maps to 0
        // and renders empty.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch is on the holder's class, not the position; ProductViewHolder also serves
        // header and pickup-location rows, and each gets the full product list.
        if (holder instanceof ProductViewHolder) {

            ((ProductViewHolder) holder).bindData(OAV2CartProducts);

        } else if (holder instanceof AddTipViewHolder) {
            ((AddTipViewHolder) holder).setTipValue(CartManager.INSTANCE.getValidateCartResponse());
        } else if (holder instanceof TaxTotalPriceViewHolder) {
            // Remembered for notifyTaxTotalPriceViewHolder; it reflects the last position this
            // holder was bound at.
            taxTotalPriceViewHolderPosition = position;
            ((TaxTotalPriceViewHolder) holder).bindData();
        }
        else if (holder instanceof PaymentMethodViewHolder) {

            PaymentMethodViewHolder paymentMethodViewHolder = ((PaymentMethodViewHolder) holder);
            // Re-read on every bind so the row reflects the manager's current list rather than the
            // constructor's snapshot.
            paymentCardList = PaymentManager.INSTANCE.getPaymentMethodsList();
            // With no saved methods, noCardBindToDisplayCard chooses between the pay-on-arrival
            // card and an add-payment prompt.
            if (paymentCardList.size() == 0) {
                paymentMethodViewHolder.noCardBindToDisplayCard();
            } else {
                // With pay-on-arrival enabled, payNow 0 means pay in the app and shows the first
                // preferred card, while payNow 1 switches to the pay-on-arrival card.
                if (BusinessServiceManager.checkPayOnArrivalFlag()) {
                    paymentMethodViewHolder.payment_card.setVisibility(View.VISIBLE);
                    paymentMethodViewHolder.pay_on_arrival_card.setVisibility(View.GONE);
                    if (CartManager.INSTANCE.getPayNow() == 0) {
                        // Only the first card flagged preferred is shown; if none is flagged, no
                        // card details are bound and the card keeps whatever it displayed before.
                        for (PaymentCard paymentCard : paymentCardList) {
                            if (paymentCard.isPreferred()) {
                                paymentMethodViewHolder.bindPaymentCardDetailToDisplayCard(paymentCard);
                                break;
                            }
                        }
                    } else {
                        paymentMethodViewHolder.bindPayLaterViewToDisplayCard();
                    }


                } else {
                    // With pay-on-arrival disabled, payNow is not consulted and this branch shows
                    // the preferred card.
                    paymentMethodViewHolder.pay_on_arrival_card.setVisibility(View.GONE);
                    paymentMethodViewHolder.payment_card.setVisibility(View.VISIBLE);
                    for (PaymentCard paymentCard : paymentCardList) {
                        if (paymentCard.isPreferred()) {
                            paymentMethodViewHolder.bindPaymentCardDetailToDisplayCard(paymentCard);
                            break;
                        }
                    }
                }

            }

        }


    }

    @Override
    public int getItemCount() {
        // One row per feed entry; the size of the product list does not affect the count.
        return OrderStatusAdaptorFeedArrayList.size();
    }


    /**
     * Non-static inner class, so it can rebind through the adapter's paymentCardList and the
     * shared static context.
     */
    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout changePaymentMethod;
        ImageView payment_card_image, ivDots;
        TextView tv_credit_card;
        TextView tv_credit_expiry;
        TextView btnChange;
        CardView payment_card;
        CardView pay_on_arrival_card;
        ImageView tick;
        private ImageView badgeExpiry;

        /**
         * Built per holder from the shared context; index 0 is pay in app and index 1 is pay on
         * arrival, matching the 0 and 1 stored as CartManager's pay-now value.
         */
        String[] singleChoiceItems = new String[]{
                context.getResources().getString(R.string.pay_in_app),
                context.getResources().getString(R.string.PayOnArrival)
        };

        public PaymentMethodViewHolder(View view, Context context) {
            super(view);
            changePaymentMethod = view.findViewById(R.id.changePaymentMethod);
            btnChange = view.findViewById(R.id.btnChange);
            payment_card_image = view.findViewById(R.id.payment_card_image);
            tv_credit_card = view.findViewById(R.id.tv_credit_card);
            tv_credit_expiry = view.findViewById(R.id.tv_credit_expiry);
            payment_card = view.findViewById(R.id.payment_card);
            pay_on_arrival_card = view.findViewById(R.id.pay_on_arrival_card);
            tick = view.findViewById(R.id.tick);
            badgeExpiry = view.findViewById(R.id.badgeExpiry);
            ivDots = view.findViewById(R.id.ivDots);
            // The tick stays visible and the expiry badge starts hidden;
            // bindPaymentCardDetailToDisplayCard turns the badge on only for an expired credit
            // card.
            tick.setVisibility(View.VISIBLE);
            badgeExpiry.setVisibility(View.GONE);
            FontManager.setFontAwesomeOnImageView(tick, R.string.font_awesome_check, R.color.default_payment_method_card_tick_icon_color, KeysConfig.fontAwesomeFontSize);
            btnChange.setOnClickListener(v -> {


                Utilities.avoidDoubleClicks(btnChange);

                if (BusinessServiceManager.checkPayOnArrivalFlag()) {
                    // The current pay-now value is passed as the checked item, so the dialog opens
                    // on the active choice; for example payNow 1 pre-selects pay on arrival.
                    // Tapping outside does not dismiss it.
                    new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.choose_payment))
                            .setCancelable(false)
                            .setSingleChoiceItems(singleChoiceItems, CartManager.INSTANCE.getPayNow(), (dialog, which) -> {
                                // Each tap commits the choice immediately, before OK, updating
                                // both CartManager and the checkout screen's place-order button
                                // label.
                                if (which == 0) {
                                    CartManager.INSTANCE.setPayNow(0);
                                    OAV2_CheckOutActivity.oa_place_order.setText(context.getString(R.string.pay_order));
                                } else {
                                    CartManager.INSTANCE.setPayNow(1);
                                    OAV2_CheckOutActivity.oa_place_order.setText(context.getString(R.string.PayOnArrival_caps));
                                }

                            })
                            .setPositiveButton(context.getString(R.string.Shared_alertView_okButton), (dialog, which) -> {
                                // OK opens PaymentActivity with "activity" set to "checkout" when
                                // paying in the app, or switches this row to the pay-on-arrival
                                // card otherwise.
                                if (CartManager.INSTANCE.getPayNow() == 0) {
                                    Intent intent2 = new Intent(context, PaymentActivity.class);
                                    intent2.putExtra("activity", "checkout");
                                    context.startActivity(intent2);
                                } else {
                                    bindPayLaterViewToDisplayCard();
                                }
                            })
                            .show();
                } else {
                    // Without pay-on-arrival there is nothing to choose, so the button goes
                    // straight to PaymentActivity.
                    Intent intent = new Intent(context, PaymentActivity.class);
                    intent.putExtra("activity", "checkout");
                    context.startActivity(intent);
                }


            });
        }

        /**
         * Picks one of three layouts from the card's type string: gift cards, campus cards, and
         * every other type shown as a credit card with an expiry check.
         */
        private void bindPaymentCardDetailToDisplayCard(PaymentCard paymentCard) {


            // Text and colour are reset here because noCardBindToDisplayCard may have turned this
            // recycled holder's button into an add-payment prompt.
            btnChange.setTextColor(context.getResources().getColor(R.color.changePaymentBtntxtColor));
            btnChange.setText(context.getString(R.string.Change));
            String expiryDate = paymentCard.formatExpiryDate(context);
            String paymentCardMethod;
            // Made visible up front so a holder reused after a gift-card or campus-card bind,
            // which hides some of these views, shows them again.
            tv_credit_expiry.setVisibility(View.VISIBLE);
            ivDots.setVisibility(View.VISIBLE);
            if (paymentCard.getType().equals("gift_card")) {
                paymentCardMethod = paymentCard.formatMethodToShowInGiftCard(context);
                tv_credit_card.setText(paymentCardMethod);
                if (KeysConfig.isGiftCardIconFontAwesome) {
                    payment_card_image.setImageBitmap(FontManager.setBitmapFromFontAwesomeString(R.string.font_awesome_gift_card,
                            R.color.font_awesome_gift_card_color,
                            KeysConfig.fontAwesomePaymentMethodFontSize));
                } else {
                    payment_card_image.setImageDrawable(context.getResources().getDrawable(R.drawable.cc_giftcard));
                }

                // Gift cards show no dots, badge or expiry; INVISIBLE rather than GONE keeps the
                // expiry view's space in the layout.
                ivDots.setVisibility(View.GONE);
                badgeExpiry.setVisibility(View.GONE);
                tv_credit_expiry.setVisibility(View.INVISIBLE);
            } else if (paymentCard.getType().equals("campus_card")) {
                ivDots.setVisibility(View.GONE);
                tv_credit_card.setText(paymentCard.getDetails().getName());
                tv_credit_expiry.setText(Utilities.formatBalance(paymentCard.getDetails().getBalance()));
                payment_card_image.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_campus_card,
                        R.color.font_awesome_campus_card_color,
                        FontManager.Payment_Method_FontAwesome_Dimen));
            } else {

                // Expired cards get red expiry text and the badge; the else branch restores both,
                // which matters when a holder is rebound with a different card.
                if (paymentCard.isCardExpired()) {
                    tv_credit_expiry.setTextColor(context.getResources().getColor(R.color.red));
                    badgeExpiry.setVisibility(View.VISIBLE);
                } else {
                    tv_credit_expiry.setTextColor(context.getResources().getColor(R.color.text_expiry_data_when_is_not_expired));
                    badgeExpiry.setVisibility(View.GONE);
                }

                paymentCardMethod = paymentCard.formatMethodToShowInCreditCard();
                tv_credit_card.setText(paymentCardMethod);
                tv_credit_expiry.setText(expiryDate);
                payment_card_image.setImageResource(PaymentManager.INSTANCE.getPaymentMethodImageBasedOnTypeOfCard(paymentCard));

            }
        }


        /**
         * Switches to the pay-on-arrival card only when at least one method is saved; with none,
         * the row is left unchanged, as that case is handled by noCardBindToDisplayCard.
         */
        void bindPayLaterViewToDisplayCard() {
            paymentCardList = PaymentManager.INSTANCE.getPaymentMethodsList();

            if (paymentCardList.size() >= 1) {
                showPayOnArrivalCard();
            }
        }

        void noCardBindToDisplayCard() {
            // Pay on arrival with no saved card still shows the pay-on-arrival card; otherwise
            // both cards are hidden and the button becomes an add-payment prompt.
            if (BusinessServiceManager.checkPayOnArrivalFlag() && CartManager.INSTANCE.getPayNow() == 1) {
                showPayOnArrivalCard();
            } else {
                pay_on_arrival_card.setVisibility(View.GONE);
                payment_card.setVisibility(View.GONE);
                btnChange.setTextColor(context.getResources().getColor(R.color.changePaymentBtntxtColorNoCard));
                btnChange.setText(context.getString(R.string.checkout_add_payment));
            }
        }

        /**
         * Restores the Change label and colour that noCardBindToDisplayCard may have replaced,
         * then shows only the pay-on-arrival card.
         */
        void showPayOnArrivalCard() {
            btnChange.setTextColor(context.getResources().getColor(R.color.changePaymentBtntxtColor));
            btnChange.setText(context.getString(R.string.Change));
            pay_on_arrival_card.setVisibility(View.VISIBLE);
            payment_card.setVisibility(View.GONE);
        }
    }


    /**
     * Rebinds the totals row at the last recorded position, for example after fetching is cleared
     * once cart totals arrive.
     */
    public void notifyTaxTotalPriceViewHolder() {
        notifyItemChanged(taxTotalPriceViewHolderPosition);
    }

    public void notifyPickUpLocationViewHolder() {
        notifyItemChanged(pickUpLocationViewHolderPosition);
    }


    /**
     * Shows subtotal, discount, tip, tax, delivery fee, total, currency label and service fees,
     * read from CartManager's place-order request and validate-cart response.
     */
    private class TaxTotalPriceViewHolder extends RecyclerView.ViewHolder {
        private TextView txtDelivery;
        private TextView txtsubTotal;
        private TextView txttip;
        private TextView txttax;
        private TextView txttotal;
        private TextView txtDiscountAmount;
        private RelativeLayout layout_delivery, checkoutTipLayout, rlDiscountCheckoutScreem;
        ImageView ivDiscountInfo;
        private RecyclerView serviceFeesView;
        private TextView tvCurrencyLabel;


        private TaxTotalPriceViewHolder(View itemView) {
            super(itemView);
            txtsubTotal = itemView.findViewById(R.id.tv_order_summary_subtotal);
            txttip = itemView.findViewById(R.id.tv_order_summary_tip);
            txttax = itemView.findViewById(R.id.tv_order_summary_tax);
            txttotal = itemView.findViewById(R.id.tv_order_summary_total);
            txtDiscountAmount = itemView.findViewById(R.id.tv_order_summary_discount_amount);
            txtDelivery = itemView.findViewById(R.id.tv_order_summary_delivery_fee);
            layout_delivery = itemView.findViewById(R.id.rl_order_summary_delivery_fee_layout);
            checkoutTipLayout = itemView.findViewById(R.id.rl_order_summary_tip_layout);
            ivDiscountInfo = itemView.findViewById(R.id.iv_discount_info);
            rlDiscountCheckoutScreem = itemView.findViewById(R.id.rl_order_summary_discount_checkout_screen);
            serviceFeesView = itemView.findViewById(R.id.ly_service_fees);
            tvCurrencyLabel = itemView.findViewById(R.id.tv_currency_label);
            // Initial tip visibility comes from the feature flag, but bindData resets it from the
            // tip amount, so after a bind a zero tip hides the row and a nonzero tip shows it
            // whatever the flag says.
            checkoutTipLayout.setVisibility(FeaturesConfig.isTipAvailable ? View.VISIBLE : View.GONE);
        }

        public void bindData() {


            // Placeholder shown while the cart totals are still being fetched
            String emptyView = "....";


            // The ternary calls into CartManager only when fetching is false, so these text lines
            // never read the request while placeholders are up; with fetching true, all five
            // amounts show "....".
            txtsubTotal.setText(fetching ? emptyView : Utilities.roundString(String.valueOf(CartManager.INSTANCE.getOAV2PlaceOrderRequest().getSubtotal()), 2, 2));
            // The credit is displayed as a deduction by prefixing "-" to its rounded value.
            txtDiscountAmount.setText(fetching ? emptyView : ("-" + Utilities.roundString(String.valueOf(CartManager.INSTANCE.getOAV2PlaceOrderRequest().getTotal_credit_applied()), 2, 2)));


            txttip.setText(fetching ? emptyView : Utilities.roundString(String.valueOf(CartManager.INSTANCE.getOAV2PlaceOrderRequest().getTip()), 2, 2));

            txttax.setText(fetching ? emptyView : Utilities.roundString(String.valueOf(CartManager.INSTANCE.getOAV2PlaceOrderRequest().getTax()), 2, 2));

            txttotal.setText(fetching ? emptyView : Utilities.roundString(String.valueOf(CartManager.INSTANCE.getOAV2PlaceOrderRequest().getTotal()), 2, 2));


            // An empty resource string hides the label; otherwise it shows the label, a space and
            // the currency of the first place, which needs BusinessServiceManager's place list to
            // be non-empty.
            if (context.getString(R.string.checkout_currency_label).isEmpty()) {
                tvCurrencyLabel.setVisibility(View.GONE);
            } else {
                tvCurrencyLabel.setVisibility(View.VISIBLE);
                tvCurrencyLabel.setText(context.getString(R.string.checkout_currency_label) + " " + BusinessServiceManager.getPlaceArrayList().get(0).getCurrency());
            }

            FontManager.setFontAwesomeOnImageView(ivDiscountInfo, R.string.font_awesome_info, R.color.discount_text_color, KeysConfig.fontAwesomeFontSize);
            // DELIVERY ORDER TYPE
            if (OrderSettingServiceManager.getOrderTypeObservable()
                    .getValue().equals("delivery")) {
                // Reached only for the "delivery" order type; any other value, such as pickup,
                // hides the fee row.
                layout_delivery.setVisibility(View.VISIBLE);
                // A null fee leaves the text from the previous bind in place.
                if (CartManager.INSTANCE.getOAV2PlaceOrderRequest().getFees() != null) {
                    txtDelivery.setText(fetching ? emptyView : Utilities.roundString(String.valueOf(CartManager.INSTANCE.getOAV2PlaceOrderRequest().getFees()), 2, 2));
                }

            } else {
                // PICKUP ORDER TYPE
                layout_delivery.setVisibility(View.GONE);
            }


            // Unlike the amount texts, these visibility checks read the place-order request even
            // while fetching, so it must be non-null whenever this row binds. A zero credit hides
            // the discount row.
            rlDiscountCheckoutScreem.setVisibility((CartManager.INSTANCE.getOAV2PlaceOrderRequest().getTotal_credit_applied() == 0) ? View.GONE : View.VISIBLE);
            // Both the discount row and its info icon open the same breakdown sheet tagged
            // "Cart_Discount"; the cast requires the adapter's context to be a FragmentActivity.
            rlDiscountCheckoutScreem.setOnClickListener((view) -> new DiscountBreakDownBottomModelFragment((FragmentActivity) context,
                    CartManager.INSTANCE.getValidateCartResponse())
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "Cart_Discount"));
            ivDiscountInfo.setOnClickListener((viewV -> new DiscountBreakDownBottomModelFragment((FragmentActivity) context,
                    CartManager.INSTANCE.getValidateCartResponse())
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "Cart_Discount")));
            checkoutTipLayout.setVisibility((CartManager.INSTANCE.getOAV2PlaceOrderRequest().getTip() == 0) ? View.GONE : View.VISIBLE);

            // Service fees are set up only when a validate-cart response exists and lists at least
            // one fee; otherwise the fees view keeps whatever visibility it already had.
            if (CartManager.INSTANCE.getValidateCartResponse() != null
                    && !CartManager.INSTANCE.getValidateCartResponse().getServiceFees().isEmpty())
                setupServiceFeesUI(CartManager.INSTANCE.getValidateCartResponse().getServiceFees());

        }

        /**
         * Builds a fresh layout manager and ServiceFeeBreakdownListAdapter on each call, styled
         * with R.style.Body and the checkout price colour, so a repeated bind replaces the list
         * rather than appending to it.
         */
        private void setupServiceFeesUI(ArrayList<ServiceFees> serviceFees) {
            if (serviceFees.isEmpty()) {
                serviceFeesView.setVisibility(View.GONE);
            } else {
                serviceFeesView.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                serviceFeesView.setLayoutManager(layoutManager);
                ServiceFeeBreakdownListAdapter adapter = new ServiceFeeBreakdownListAdapter(context, serviceFees, R.style.Body, R.color.checkoutPriceColor);
                serviceFeesView.setAdapter(adapter);
            }
        }
    }

}
