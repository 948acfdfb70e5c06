/*
 * Lists the user's saved payment methods so one can be picked, or shows a single empty-state row
 * when there are none. getItemCount and getItemViewType agree on that switch: type 0 builds an
 * EmptyStateViewHolder and type 1 builds a PaymentSelectorViewHolder. Binding fills each card row
 * from its PaymentCardObject by type: paypal, gift_card, or anything else as a credit card. A tap
 * on the card view reports the row's adapter position to the AdapterCallback, and the caller acts
 * on the choice.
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
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PaymentSelectorAdapter extends RecyclerView.Adapter
{
    private Context context;

    private List<PaymentCardObject> paymentMethodsArrayList = new ArrayList<>();
    private PaymentSelectorAdapter.AdapterCallback callback;

    public PaymentSelectorAdapter(Context context, List<PaymentCardObject> paymentMethodsArrayList, @NonNull AdapterCallback callback)
    {
        this.paymentMethodsArrayList = paymentMethodsArrayList;
        this.callback = callback;
        this.context = context;
    }

    // An empty list still shows one row: the empty-state view
    @Override
    public int getItemCount() {
        return paymentMethodsArrayList.size() == 0 ? 1 : paymentMethodsArrayList.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // The type depends on the whole list, not on position. With no cards every row is 0, the
        // empty view; otherwise every row is 1, so 3 cards give three type-1 rows.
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
        return new PaymentSelectorAdapter.PaymentSelectorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The empty-state holder needs no data, so only card rows are bound; this guard also keeps
        // get(position) from running on an empty list, where index 0 would be out of range.
        if(holder instanceof PaymentSelectorViewHolder)
        {
            ((PaymentSelectorViewHolder)holder).bindPaymentCardDetailsToDisplayCard(paymentMethodsArrayList.get(position), position);
        }
    }

    class PaymentSelectorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
         CardView paymentCard;

        TextView tvCreditCard;
        TextView tvCreditExpiry;
         ImageView paymentImage;
         ImageView tickMark;
        ImageView ivDots;
        private ImageView badgeExpiry;

        public PaymentSelectorViewHolder(View view)
        {
            super(view);
            paymentCard = view.findViewById(R.id.payment_card);
            tvCreditCard = view.findViewById(R.id.tv_credit_card);
            tvCreditExpiry = view.findViewById(R.id.tv_credit_expiry);
            paymentImage = view.findViewById(R.id.payment_card_image);
            tickMark = view.findViewById(R.id.tick);
            ivDots = view.findViewById(R.id.ivDots);
            paymentCard.setOnClickListener(this);

            badgeExpiry = view.findViewById(R.id.badgeExpiry);
            // Hidden by default; it only appears when the expiry helper below shows it.
            badgeExpiry.setVisibility(View.GONE);
            // The tick is drawn once here as a Font Awesome check glyph, and binding only toggles
            // its visibility.
            FontManager.setFontAwesomeOnImageView(this.tickMark, R.string.font_awesome_check, R.color.default_payment_method_card_tick_icon_color, KeysConfig.fontAwesomeFontSize);

        }

        public void bindPaymentCardDetailsToDisplayCard(final PaymentCardObject paymentCardObject, int position) {

            String formatedDate = Utilities.formatExpiryDate(context, paymentCardObject);
            // Reset on every bind because holders are reused; otherwise a row recycled from an
            // expired card could keep the red badge.
            badgeExpiry.setVisibility(View.GONE);

            // Only the preferred method shows the tick.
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
                tvCreditCard.setText(paymentCardObject.getDetails().getEmail());
                paymentImage.setImageDrawable(context.getResources().getDrawable(R.drawable.cc_paypal));
                // PayPal rows show the email. With no expiry date the line is INVISIBLE rather
                // than GONE, so the row keeps its height.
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
                // KeysConfig chooses between a tinted Font Awesome bitmap and a drawable on the
                // gift card background color.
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
                // Needs context to be a BaseActivity, or this cast throws ClassCastException. The
                // activity supplies the last four digits of expired cards; a card whose last four
                // appear there, such as "4242" in ["4242"], gets the red badge and message from
                // the helper.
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
            // Only clicks on the card view lead to the callback.
            if (view.getId() == R.id.payment_card)
            {
                // getAdapterPosition is read at click time, so the callback gets the row's current
                // position even if items moved after binding.
                if(callback != null)
                    callback.onItemClicked(getAdapterPosition());
            }
        }
    }

    /**
     * Implemented by the screen that owns the list, so it learns which row was tapped.
     */
    public interface AdapterCallback
    {
        void onItemClicked(int position);
    }
}
