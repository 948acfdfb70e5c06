/*
 * Lists the user's saved payment methods for managing them, and shows one empty-state row when
 * there are none. View type 0 builds the empty view; type 1 builds a card row that is filled from
 * its PaymentCardObject by type: paypal, gift_card, or credit card. A tap opens a bottom sheet on
 * the hosting BaseActivity's fragment manager, and the row's card is passed to it through
 * toPaymentCard. Gift cards open ReloadGiftCardBottomFragment, and every other type opens
 * MakeDefaultOrRemoveFragment.
 */
package com.galraro.galraro.Adapters.Payment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Cards.PaymentCardObject;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.Fragments.PaymentScreens.MakeDefaultOrRemoveFragment;
import com.galraro.galraro.Fragments.PaymentScreens.ReloadGiftCardBottomFragment;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShowAddedCreditCardAdapter extends RecyclerView.Adapter {

    /**
     * Position of the most recently bound row; every bind overwrites it, so it holds one value for
     * the whole adapter, not one per row.
     */
    int currentPosition;

    public ShowAddedCreditCardAdapter(Context context, List<PaymentCardObject> paymentMethodsArrayList) {
        this.paymentMethodsArrayList = paymentMethodsArrayList;
        this.context = context;
    }

    private Context context;
    /**
     * The constructor replaces this initial empty ArrayList with the caller's list.
     */
    private List<PaymentCardObject> paymentMethodsArrayList = new ArrayList<>();


    // An empty list still shows one row: the empty-state view
    @Override
    public int getItemCount() {
        return paymentMethodsArrayList.size() == 0 ? 1 : paymentMethodsArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows only whether the list is empty: with no cards every row is 0, the empty
        // view; otherwise every row is 1.
        return paymentMethodsArrayList.size() == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType == 0)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.empty_payment_method_view, parent, false);
            return new EmptyStateViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.show_cards_view_payment_methods, parent, false);
        return new ShowAddedCreditCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Skips the empty-state holder, which also keeps get(position) off an empty list.
        if(holder instanceof ShowAddedCreditCardViewHolder)
        {
            ((ShowAddedCreditCardViewHolder)holder).bindPaymentCardDetailsToDisplayCard(paymentMethodsArrayList.get(position), position);
        }
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ShowAddedCreditCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView tvCreditCard;
        TextView tvCreditExpiry;
        ImageView paymentImage;
        ImageView tickMark;
        ImageView ivDots;
        CardView paymentCard;
        private ImageView badgeExpiry;

        ShowAddedCreditCardViewHolder(View view) {
            super(view);
            tvCreditCard = view.findViewById(R.id.tv_credit_card);
            tvCreditExpiry = view.findViewById(R.id.tv_credit_expiry);
            paymentImage = view.findViewById(R.id.payment_card_image);
            tickMark = view.findViewById(R.id.tick);
            ivDots = view.findViewById(R.id.ivDots);

            paymentCard = view.findViewById(R.id.payment_card);
            paymentCard.setOnClickListener(this);

            badgeExpiry = view.findViewById(R.id.badgeExpiry);
            // Starts hidden; only the expiry helper shows it.
            badgeExpiry.setVisibility(View.GONE);
            // The check glyph is set once per holder, and binding only toggles its visibility.
            FontManager.setFontAwesomeOnImageView(this.tickMark, R.string.font_awesome_check, R.color.default_payment_method_card_tick_icon_color, KeysConfig.fontAwesomeFontSize);

        }

        void bindPaymentCardDetailsToDisplayCard(final PaymentCardObject paymentCardObject, int position) {
            currentPosition = position;
            // Formatted here for the PayPal and credit card branches; the gift card branch does
            // not use it.
            String formatedDate = Utilities.formatExpiryDate(context, paymentCardObject);

            // The tick marks the preferred method only.
            if(paymentCardObject.getIsPreferred())
            {
                tickMark.setVisibility(View.VISIBLE);
            }
            else
            {
                tickMark.setVisibility(View.GONE);
            }
            if (paymentCardObject.getType().equals("paypal"))
            {
                // PayPal and gift card rows hide the dots icon.
                ivDots.setVisibility(View.GONE);
                tvCreditCard.setText(paymentCardObject.getDetails().getEmail());
                paymentImage.setImageDrawable(context.getResources().getDrawable(R.drawable.cc_paypal));
                // With no expiry date the line becomes INVISIBLE, not GONE, so the row keeps its
                // layout height.
                if(!TextUtils.isEmpty(paymentCardObject.getDetails().getExpiryDate()))
                {
                    tvCreditExpiry.setVisibility(View.VISIBLE);
                    tvCreditExpiry.setText(formatedDate);
                }
                else
                {
                    tvCreditExpiry.setVisibility(View.INVISIBLE);
                }
            }
            else if(paymentCardObject.getType().equals("gift_card"))
            {
                ivDots.setVisibility(View.GONE);
                String formattedCardInString = Utilities.formatMethodToShowInGiftcard(context, paymentCardObject);
                tvCreditCard.setText(formattedCardInString);
                // Gift cards show no expiry; clearing the text keeps a recycled row from showing
                // an old date.
                tvCreditExpiry.setText("");
                // KeysConfig chooses a tinted Font Awesome bitmap or a drawable on the gift card
                // color.
                if (KeysConfig.isGiftCardIconFontAwesome) {
                    paymentImage.setImageBitmap(FontManager.setBitmapFromFontAwesomeString(R.string.font_awesome_gift_card,
                            R.color.giftcard_color_for_payment_method, KeysConfig.fontAwesomePaymentMethodFontSize));

                } else {
                    paymentImage.setImageDrawable(context.getResources().getDrawable(R.drawable.gift_card_drawable_image));
                    paymentImage.setBackgroundColor(context.getResources().getColor(R.color.giftcard_color_for_payment_method));
                }
            }
            else
            {
                String formattedCardInString = Utilities.formatMethodToShowInCreditcard(context, paymentCardObject);
                tvCreditCard.setText(formattedCardInString);
                tvCreditExpiry.setText(formatedDate);
                paymentImage.setImageResource(Utilities.getPaymentMethodImageBasedOnTypeOfCard(paymentCardObject));
                // Needs context to be a BaseActivity, or the cast throws ClassCastException. The
                // list holds the last-four strings of expired cards, and a match on this card's
                // last four shows the red badge and message.
                List<String> listOfExpiredCards = ((BaseActivity) context).getExpiredCreditCardList();
                if(listOfExpiredCards != null && listOfExpiredCards.size()>0)
                {
                    String fourDigitNumber = paymentCardObject.getLastFour();
                    if(listOfExpiredCards.contains(fourDigitNumber))
                    {
                        Utilities.showRedExpiryBadgeAndMessageIfIsExpired(context, fourDigitNumber, tvCreditExpiry, badgeExpiry, paymentMethodsArrayList, "payment_methods");
                    }
                }
            }
        }

        @Override
        public void onClick(View view)
        {
            if (view.getId() == R.id.payment_card)
            {
                // The row is looked up with getAdapterPosition at click time, so it matches the
                // list as it is now rather than when it was bound; gift cards go to the reload
                // sheet.
                if (paymentMethodsArrayList.get(getAdapterPosition()).getType().equals("gift_card"))
                {
                    ReloadGiftCardBottomFragment reloadGiftCardBottomFragment = new ReloadGiftCardBottomFragment();
                    reloadGiftCardBottomFragment.setPaymentCard(paymentMethodsArrayList.get(getAdapterPosition()).toPaymentCard());

                    // Shown under the tag reload_gift_card on the host's fragment manager, which
                    // also needs context to be a BaseActivity.
                    reloadGiftCardBottomFragment.show((((BaseActivity) context).getSupportFragmentManager()), "reload_gift_card");
                }
                else
                {
                    // PayPal and credit card rows open the make-default-or-remove sheet instead.
                    openMakeDefaultOrRemoveFragment();
                }
            }
        }

        /**
         * Builds the sheet for the tapped row, converts that card with toPaymentCard, and shows
         * the sheet under the tag make_default_or_remove.
         */
        private void openMakeDefaultOrRemoveFragment() {
            MakeDefaultOrRemoveFragment bottomSheetDialogues = new MakeDefaultOrRemoveFragment();
            bottomSheetDialogues.setPaymentCard(paymentMethodsArrayList.get(getAdapterPosition()).toPaymentCard());

            bottomSheetDialogues.show((((BaseActivity) context).getSupportFragmentManager()), "make_default_or_remove");
        }
    }
}
