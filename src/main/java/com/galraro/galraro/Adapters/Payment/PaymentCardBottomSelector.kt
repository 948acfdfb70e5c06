/*
 * Backs a RecyclerView list of saved payment methods. When the list is empty it shows a single
 * placeholder row; otherwise it shows one row per PaymentCard. Each card row is drawn by the inner
 * view holder. The holder swaps in PaymentManager's entry with the same id, then renders it by
 * type: gift card, campus card, paypal, or any other type as a bank card. A tap on a row's
 * payment_card view goes to AdapterCallback with that row's position.
 */
package com.galraro.galraro.Adapters.Payment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder
import com.galraro.galraro.databinding.PaymentMethodItemBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.PaymentCard

class PaymentCardBottomSelector(
    private val context: Context,
    private val paymentCardList: List<PaymentCard>,
    private val callBack: AdapterCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Overwritten with each row's position as it is bound, so after scrolling it holds whichever
     * row was bound last rather than a chosen one.
     */
    private var currentPosition = 0
    /**
     * Holds only the binding of the most recently created card row; each view holder keeps its own
     * binding, and that is the one used when data is bound.
     */
    private lateinit var binding: PaymentMethodItemBinding

    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // getItemViewType returns 0 only when the list is empty, which gives the placeholder row;
        // any other value inflates a card row.
        if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.empty_payment_method_view, parent, false)
            viewHolder = EmptyStateViewHolder(view)
        } else {
            val inflater = LayoutInflater.from(context)
            binding = PaymentMethodItemBinding.inflate(inflater, parent, false)
            viewHolder = PaymentMethodViewHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(@NonNull holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder is left as inflated. Card rows exist only when the list is
        // non-empty, so position is always a valid index here.
        when (holder) {
            is PaymentMethodViewHolder -> {
                val cardData: PaymentCard = paymentCardList.get(position)
                holder.bindPaymentCardDetailsToDisplayCard(cardData, position)
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list still reports one item so the placeholder can appear: 0 cards gives 1 row,
        // 3 cards give 3 rows.
        return if (paymentCardList.size == 0) 1 else paymentCardList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, not on position, so every row shares
        // one type.
        return if (paymentCardList.size == 0) 0 else 1
    }

    interface AdapterCallback {
        fun onItemClicked(position: Int)
    }

    /**
     * Registers itself as the click listener of the payment_card view, so onClick below must match
     * that id.
     */
    inner class PaymentMethodViewHolder(private val binding: PaymentMethodItemBinding) : RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        init {
            // The tick glyph is drawn once per holder, and binding only toggles its visibility.
            // KeysConfig.fontAwesomeFontSize must be set, because the !! throws otherwise.
            FontManager.setFontAwesomeOnImageView(binding.tick,
                R.string.font_awesome_check,
                R.color.default_payment_method_card_tick_icon_color,
                KeysConfig.fontAwesomeFontSize!!.toInt()
            )
            binding.paymentCard.setOnClickListener(this)
        }

        /**
         * If a card in PaymentManager's list has the same id, that copy is displayed instead, so
         * preferred state and the other fields come from the manager. With no match the passed
         * card is used; with several matches the last one wins.
         */
        fun bindPaymentCardDetailsToDisplayCard(cardData: PaymentCard, position: Int) {
            var cardData = cardData
            setCurrentPosition(position)
            for (c in PaymentManager.getPaymentMethodsList()) if (c.id == cardData.id) cardData = c
            val expiry_data = cardData.formatExpiryDate(context)
            val isPreferred = cardData.isPreferred
            if (isPreferred) binding.tick.visibility =
                View.VISIBLE else binding.tick.visibility = View.GONE
            // Resets the badge and the expiry colour and visibility before branching, because a
            // recycled holder may still carry another row's state.
            binding.badgeExpiry.visibility = View.GONE
            binding.tvCreditExpiry
                .setTextColor(ContextCompat.getColor(context, R.color.text_expiry_data_when_is_not_expired))
            binding.tvCreditExpiry.visibility = View.VISIBLE
            if (cardData.type == "gift_card") {
                binding.ivDots.visibility = View.GONE
                val tvCardNumber = cardData.formatMethodToShowInGiftCard(context)
                binding.tvCreditCard.text = tvCardNumber
                // Gift cards have no expiry, so the text is cleared rather than left over from a
                // recycled row.
                binding.tvCreditExpiry.text = ""
                if (KeysConfig.isGiftCardIconFontAwesome) {
                    binding.paymentCardImage.setImageBitmap(FontManager.setBitmapFromFontAwesomeString(
                        R.string.font_awesome_gift_card,
                        R.color.giftcard_color_for_payment_method,
                        KeysConfig.fontAwesomePaymentMethodFontSize!!.toInt()
                    ))
                } else {
                    binding.paymentCardImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cc_giftcard))
                    binding.paymentCardImage
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.giftcard_color_for_payment_method))
                }
            } else if (cardData.type == "campus_card") {
                binding.ivDots.visibility = View.GONE
                // Campus cards reuse the expiry line to show the balance; details must be non-null
                // or the !! throws.
                binding.tvCreditCard.text = cardData.details!!.name
                binding.tvCreditExpiry.text = cardData.details!!.balance
                binding.paymentCardImage.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(
                    R.string.font_awesome_campus_card,
                    R.color.font_awesome_campus_card_color,
                    FontManager.Payment_Method_FontAwesome_Dimen
                ))
            } else if (cardData.type == "paypal") {
                // Requires details and its email to be non-null; the masked address takes the
                // place of a card number, and the expiry line is hidden.
                val maskedEmail: String = cardData.maskEmailAddress(cardData.details!!.email!!)
                binding.ivDots.visibility = View.GONE
                binding.tvCreditCard.text = maskedEmail
                binding.paymentCardImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_paypal_card))
                binding.tvCreditExpiry.visibility = View.GONE
            } else {
                // Any type not matched above is treated as a bank card: formatted number, expiry
                // text, and an icon chosen by PaymentManager from the card.
                val tvCardNumber = cardData.formatMethodToShowInCreditCard()
                binding.tvCreditCard.text = tvCardNumber
                binding.tvCreditExpiry.text = expiry_data
                val paymentType: Int = PaymentManager.getPaymentMethodImageBasedOnTypeOfCard(cardData)
                binding.paymentCardImage.setImageResource(paymentType)
                // Expired cards show the badge and red expiry text; the else branch repeats the
                // defaults set above.
                if (cardData.isCardExpired()) {
                    binding.badgeExpiry.visibility = View.VISIBLE
                    binding.tvCreditExpiry
                        .setTextColor(ContextCompat.getColor(context, R.color.red))
                } else {
                    binding.badgeExpiry.visibility = View.GONE
                    binding.tvCreditExpiry
                        .setTextColor(ContextCompat.getColor(context, R.color.text_expiry_data_when_is_not_expired))
                }
            }
        }

        @SuppressLint("NonConstantResourceId")
        override fun onClick(v: View) {
            // absoluteAdapterPosition gives the row's index at tap time; it is
            // RecyclerView.NO_POSITION (-1) if the row is being removed.
            when (v.id) {
                R.id.payment_card -> {
                    callBack.onItemClicked(absoluteAdapterPosition)
                }
            }
        }
    }
}
