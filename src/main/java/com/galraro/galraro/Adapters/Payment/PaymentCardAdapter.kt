/*
 * Shows a list of payment cards in a RecyclerView, one row per card, and reports taps on a row to
 * the callback given to the adapter. Assigning paymentCardList hands the old and new lists to
 * autoNotify. onCreateViewHolder inflates a row and gives it the adapter's callback, and
 * onBindViewHolder passes the card at that position to the holder. The holder keeps that card for
 * later clicks and fills the row's text, badge and icon according to the card's type string.
 */
package com.galraro.galraro.Adapters.Payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.PaymentMethodItemBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.extensions.autoNotify
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.PaymentCard

import kotlin.properties.Delegates
import kotlin.reflect.KProperty

class PaymentCardAdapter(private val paymentCardCallBack: PaymentCardCallBack) : RecyclerView.Adapter<PaymentCardAdapter.PaymentMethodItemViewHolder>(){

    /**
     * The observable handler runs only when the property is reassigned, so changing a list in
     * place triggers nothing. The comparison lambda given to autoNotify looks only at isPreferred.
     */
    var paymentCardList: List<PaymentCard> by Delegates.observable(mutableListOf()) { _: KProperty<*>, oldValue: List<PaymentCard>, newValue: List<PaymentCard> ->
        autoNotify(oldValue, newValue) { o: PaymentCard, n: PaymentCard -> o.isPreferred == n.isPreferred }
    }

    //INNER CLASS
    inner class PaymentMethodItemViewHolder(private val binding: PaymentMethodItemBinding,private val innerPaymentCardCallBack: PaymentCardCallBack) : RecyclerView.ViewHolder(binding.root), View.OnClickListener{

       /**
        * Stays null until the first bind, so a click that arrives before then is ignored in
        * onClick.
        */
       private var paymentCard: PaymentCard? = null
        /**
         * Runs once per holder, so the tick icon and the click listener are set up once and reused
         * each time the holder is rebound to another card.
         */
        init {
            //Set tick font awesome icon
            FontManager.setFontAwesomeOnImageView(
                binding.tick,
                R.string.font_awesome_check,
                R.color.default_payment_method_card_tick_icon_color,
                KeysConfig.fontAwesomeFontSize.toInt()
            )

            //Event Listener
            binding.paymentCard.setOnClickListener(this)
        }

        /**
         * Holders are recycled, so a view written for one card type can still hold a previous
         * card's value unless this bind writes it again.
         */
        fun bindPaymentCardDetailsToDisplayCard(paymentCard: PaymentCard){
            this.paymentCard = paymentCard

            //Check if the card is a credit card
            if(paymentCard.type == "credit_card"){
                //Set payment method details
                binding.tvCreditExpiry.text = paymentCard.formatExpiryDate(binding.root.context)

                //Check if card is expired
                if(paymentCard.isCardExpired()){
                    // For example, an expired credit card shows the badge and red expiry text; the
                    // else branch below restores both, so a reused row does not keep them.
                    binding.badgeExpiry.visibility = View.VISIBLE
                    binding.tvCreditExpiry.setTextColor(ContextCompat.getColor(binding.root.context,R.color.red))

                }else{
                    binding.badgeExpiry.visibility = View.GONE
                    binding.tvCreditExpiry.setTextColor(ContextCompat.getColor(binding.root.context,R.color.text_expiry_data_when_is_not_expired))
                }
            }else{
                // Cards that are not credit cards also get the badge hidden and the normal colour;
                // the campus card branch below then writes its balance into this same text view.
                binding.badgeExpiry.visibility = View.GONE
                binding.tvCreditExpiry.setTextColor(ContextCompat.getColor(binding.root.context,R.color.text_expiry_data_when_is_not_expired))
            }

            //Check if this card is preferred method payment
            binding.tick.visibility = if(paymentCard.isPreferred) View.VISIBLE else View.GONE

            //Check type of payment method
            if(paymentCard.type == "gift_card"){
                //Hide dots
                binding.ivDots.visibility = View.GONE

                // Set payment method title
                binding.tvCreditCard.text = paymentCard.formatMethodToShowInGiftCard(binding.root.context)

                //Check if we should use font awesome or a drawable for gift card icon
                if(KeysConfig.isGiftCardIconFontAwesome){
                    // KeysConfig.isGiftCardIconFontAwesome decides whether the gift card icon is
                    // drawn as a Font Awesome bitmap or as the cc_giftcard drawable on a coloured
                    // background.
                    binding.paymentCardImage.setImageBitmap(
                        FontManager.setBitmapFromFontAwesomeString(
                            R.string.font_awesome_gift_card,
                            R.color.giftcard_color_for_payment_method,
                            KeysConfig.fontAwesomePaymentMethodFontSize.toInt()
                        )
                    )

                }else{
                    binding.paymentCardImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.cc_giftcard))
                    binding.paymentCardImage.setBackgroundColor(ContextCompat.getColor(binding.root.context,R.color.giftcard_color_for_payment_method))
                }
            }else if(paymentCard.type == "campus_card"){
                //Hide dots
                binding.ivDots.visibility = View.GONE

                // Set payment method title
                binding.tvCreditCard.text = paymentCard.details.name

                // Set balance
                binding.tvCreditExpiry.text = paymentCard.details.balance

                //Set image for campus card payment
                binding.paymentCardImage.setImageBitmap(
                    FontManager.setBitmapFromFontAwesomeArray(
                        R.string.font_awesome_campus_card,
                        R.color.font_awesome_campus_card_color,
                        FontManager.Payment_Method_FontAwesome_Dimen
                    )
                )
            }else if(paymentCard.type == "paypal"){
                //Hide dots
                binding.ivDots.visibility = View.GONE

                //Set title
                binding.tvCreditCard.text = paymentCard.maskEmailAddress(paymentCard.details.email!!)

                //Set icon
                binding.paymentCardImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.ic_paypal_card))

            }else{
                //Set payment method title
                binding.tvCreditCard.text = paymentCard.formatMethodToShowInCreditCard()

                //Set image based on type of card
                binding.paymentCardImage.setImageResource(PaymentManager.getPaymentMethodImageBasedOnTypeOfCard(paymentCard))
            }
        }

        /**
         * Only the payment_card view is registered with this listener in init, so that is the one
         * id handled here.
         */
        override fun onClick(view: View) {
            when(view.id){
                // Sends the card stored by the latest bind, not a position, so the callback
                // receives whichever card this row currently shows.
                R.id.payment_card -> paymentCard?.let { paymentCardItem ->
                    innerPaymentCardCallBack.onPaymentCardClick(paymentCardItem)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodItemViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself; the parent
        // is still passed so the layout params from the row's XML are applied.
        val binding = PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        // Every holder gets the same callback instance that was passed to the adapter.
        return PaymentMethodItemViewHolder(binding,paymentCardCallBack)
    }

    override fun getItemCount(): Int {
        // The row count always follows the list currently assigned; an empty list shows no rows.
        return paymentCardList.size
    }

    override fun onBindViewHolder(holderPayment: PaymentMethodItemViewHolder, position: Int) {
       // Assumes position is within paymentCardList as it stands now.
       holderPayment.bindPaymentCardDetailsToDisplayCard(paymentCardList[position])
    }

}
