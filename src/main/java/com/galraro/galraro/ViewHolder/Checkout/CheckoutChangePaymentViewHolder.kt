/*
 * Shows the checkout row that displays and changes the payment method, picking one of three cards:
 * a bound payment card, a pay-on-arrival card, or an add-payment card. handlePaymentMethodCard
 * chooses the card from the saved cards, the guest-user data, the business pay-on-arrival flag and
 * CartManager.payNow (0 pays now in the app, 1 pays on arrival), then hands off to one bind
 * helper. Clicks go through onClick to a pay-now or pay-on-arrival dialog, to PaymentActivity, or
 * to the guest callback. The dialog writes CartManager.payNow, which is state shared with the rest
 * of checkout, so the next bind reflects the choice.
 */
package com.galraro.galraro.ViewHolder.Checkout

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.Activities.PaymentScreens.PaymentActivity
import com.galraro.galraro.Interface.GooglePayCallBack
import com.galraro.galraro.Interface.GuestUserChangePaymentMethodCallBack
import com.galraro.galraro.Interface.PaymentMethodCallBack
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.PaymentsUtil
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.PaymentCard

class CheckoutChangePaymentViewHolder (
    itemView: View,
    private val context: Context,
    private val paymentMethodCallBack: PaymentMethodCallBack,
    private val guestUserChangePaymentMethodCallBack: GuestUserChangePaymentMethodCallBack,
    googlePayCallBack: GooglePayCallBack
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * Index 0 is pay-in-app and index 1 is pay-on-arrival, matching the values of
     * CartManager.payNow, which the dialog uses directly as the checked index; reordering these
     * would invert the selection.
     */
    private val singleChoiceItems = arrayOf(
        context.resources.getString(R.string.pay_in_app),
        context.resources.getString(R.string.PayOnArrival)
    )

    private val llChangePaymentMethod: ConstraintLayout =
        itemView.findViewById(R.id.ll_change_payment_method)

    private val tvChangePayment: TextView = itemView.findViewById(R.id.tv_change_payment)


    private val tvCreditCard: TextView = itemView.findViewById(R.id.tv_credit_card)

    private val tcCreditExpiry: TextView = itemView.findViewById(R.id.tv_credit_expiry)

    private val paymentCardImage: ImageView = itemView.findViewById(R.id.payment_card_image)

    private val cvPayOnArrival: CardView = itemView.findViewById(R.id.pay_on_arrival_card)

    private val cvAddPayment: CardView = itemView.findViewById(R.id.add_payment_method_card)

    private val paymentCard: CardView = itemView.findViewById(R.id.payment_card)

    private val btnTick: ImageView = itemView.findViewById(R.id.tick)

    private val btnTickArrival: ImageView = itemView.findViewById(R.id.tickArrival)

    private val ivBadgeExpiry: ImageView = itemView.findViewById(R.id.badgeExpiry)

    private val ivPayOnArrival: ImageView = itemView.findViewById(R.id.iv_pay_on_arrival)

    private val ivDots: ImageView = itemView.findViewById(R.id.ivDots)

    private val ivCreditCard: ImageView = itemView.findViewById(R.id.iv_credit_card)

    /**
     * Only the change-method row and the add-payment card get this holder as click listener, and
     * onClick tells them apart by view id. Dots and the expiry badge start hidden until a credit
     * card is bound.
     */
    init {
        llChangePaymentMethod.setOnClickListener(this)
        cvAddPayment.setOnClickListener(this)
        btnTick.visibility = View.VISIBLE
        ivDots.visibility = View.GONE
        ivBadgeExpiry.visibility = View.GONE

        FontManager.setFontAwesomeOnImageView(btnTick,R.string.font_awesome_check,
            R.color.default_payment_method_card_tick_icon_color, KeysConfig.fontAwesomeFontSize.toInt())

        FontManager.setFontAwesomeOnImageView(ivPayOnArrival,R.string.font_awesome_pay_on_arrival,
            R.color.font_awesome_pay_on_arrival_icon,KeysConfig.fontAwesomeFontSize.toInt())

        FontManager.setFontAwesomeOnImageView(btnTickArrival,R.string.font_awesome_check,
            R.color.default_payment_method_card_tick_icon_color, KeysConfig.fontAwesomeFontSize.toInt())

        // When the flag is off, the credit card icon keeps whatever image the layout sets.
        if (KeysConfig.isCreditCardIconFontAwesome){
            ivCreditCard.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(
                R.string.font_awesome_credit_card,
                R.color.font_awesome_credit_card_color,
                FontManager.Payment_Method_FontAwesome_Dimen))
        }

        val googlePayButton = itemView.findViewById<PayButton>(R.id.googlePayButton)

        // The Google Pay button is shown only when the accepted-method list contains "google_pay";
        // otherwise it is hidden and never initialized.
        if (!PaymentManager.acceptedPaymentMethodList.contains("google_pay")){
            googlePayButton.visibility = View.GONE
        }else{
            val options = ButtonOptions.newBuilder()
                .setButtonTheme(1)
                .setButtonType(1)
                .setCornerRadius(20)
                .setAllowedPaymentMethods(PaymentsUtil.getAllowedPaymentMethods().toString())
                .build()
            googlePayButton.initialize(options)
            // The button only forwards the tap; the payment flow itself runs in the supplied
            // callback.
            googlePayButton.setOnClickListener { googlePayCallBack.buyWithGooglePayMethodCallback() }
        }

    }

    /**
     * Without saved cards, a guest sees the card held in GuestUserDataManager or the
     * pay-on-arrival card, and a registered user falls to noCardBindToDisplayCard. With saved
     * cards, the preferred card is shown unless pay-on-arrival is enabled and payNow is 1. A
     * payNow value other than 0 or 1 for a guest, or a guest payment method outside the three
     * handled strings, leaves the views unchanged.
     */
    fun handlePaymentMethodCard(cardList: List<PaymentCard>){

        if (cardList.isEmpty()){

            if (GuestUserDataManager.getIsGuestUser()){

                // display guest user card
                if (CartManager.payNow == 0){

                    paymentCard.visibility = View.VISIBLE
                    cvPayOnArrival.visibility = View.GONE

                    val card = GuestUserDataManager.GuestUserCardObject()
                    when(card.paymentMethod){

                        "credit_card" -> {

                            bindGuestUserCreditCard()
                        }

                        "paypal" -> {

                            bindGuestUserPayPalCardData()
                        }

                        "gift_card" -> {

                            GuestUserDataManager.GuestUserCardObject().giftCard!!
                            val giftCardInfo =
                                context.resources.getString(R.string.gift_card_balance_no_value_added)

                            bindGiftCardData(giftCardInfo)

                        }

                    }
                }else if (CartManager.payNow == 1){

                    paymentCard.visibility = View.GONE
                    cvPayOnArrival.visibility = View.VISIBLE
                }
            }else{
                noCardBindToDisplayCard()
            }

        }else{  // Display Registed user  card

            // When the business does not allow pay on arrival, payNow is forced back to 0 so a
            // stale pay-later choice cannot persist.
            val isPayOnArrival = BusinessServiceManager.checkPayOnArrivalFlag()

            if (!isPayOnArrival){

                CartManager.payNow = 0
                cvPayOnArrival.visibility = View.GONE
                paymentCard.visibility = View.VISIBLE

                // This loop variable shadows the paymentCard view field. If no card is preferred,
                // the card view is made visible but keeps its previous content.
                for (paymentCard in cardList){

                    if (paymentCard.isPreferred){

                        bindPaymentDetailsInCard(paymentCard)

                        break
                    }
                }
            }else{
                paymentCard.visibility = View.VISIBLE
                cvPayOnArrival.visibility = View.GONE

                if (CartManager.payNow == 0){

                    bindPayNowViewToDisplayCard(cardList)

                }else{

                    bindPayLaterViewToDisplayCard()
                }
            }
        }
    }

    /**
     * The expiry text is made visible first; the gift card and PayPal helpers hide it again, so
     * only the credit card branch leaves it shown. A credit card with a null formatted expiry
     * leaves the text views as they were.
     */
    private fun bindPaymentDetailsInCard(paymentCard: PaymentCard){

        cvAddPayment.visibility = View.GONE
        tvChangePayment.visibility = View.VISIBLE
        tvChangePayment.text = context.getString(R.string.Change)

        val expiryDateCreditCard = paymentCard.formatExpiryDate(context)

        tcCreditExpiry.visibility = View.VISIBLE

        when{

            paymentCard.type == "gift_card" -> {
                val giftCardAmount = paymentCard.formatMethodToShowInGiftCard(context)

                bindGiftCardData(giftCardAmount)

            }

            paymentCard.type == "paypal" -> {
                bindPayPalCardData(paymentCard)
            }

            else -> {
                if (expiryDateCreditCard != null){
                    bindCreditCardData(paymentCard, expiryDateCreditCard)
                }
            }
        }
    }

    private fun bindCreditCardData(paymentCard: PaymentCard, expiryDateCreditCard: String){

        // An expired card gets the badge and red expiry text; the else branch resets both because
        // the holder may have shown an expired card before.
        if (paymentCard.isCardExpired()){

            ivBadgeExpiry.visibility = View.VISIBLE
            tcCreditExpiry.setTextColor(ContextCompat.getColor(context, R.color.red))

        }else{
            ivBadgeExpiry.visibility = View.GONE
            tcCreditExpiry.setTextColor(ContextCompat.getColor(context, R.color.text_expiry_data_when_is_not_expired))
        }
        ivDots.visibility = View.VISIBLE

        val creditCardPaymentToShow = paymentCard.formatMethodToShowInCreditCard()

        tvCreditCard.text = creditCardPaymentToShow

        tcCreditExpiry.text = expiryDateCreditCard
        paymentCardImage.setImageResource(PaymentManager.getPaymentMethodImageBasedOnTypeOfCard(paymentCard))
    }

    /**
     * Both !! calls throw if the guest data lacks a credit card or its number. The text shows only
     * the last four characters, so a number ending in 1234 shows "1234".
     */
    private fun bindGuestUserCreditCard(){

        val creditCardDetails = GuestUserDataManager.GuestUserCardObject().creditCard!!
        val lastFourDigitsCardNumber = creditCardDetails.cardNumber!!.takeLast(4)
        tvCreditCard.text = lastFourDigitsCardNumber
        ivDots.visibility = View.VISIBLE
        val expiryDate = creditCardDetails.expiryDate
        // The stored expiry is expected as yyyy-MM-dd and is shown as MM/yy after the localized
        // expiry label and a space.
        val creditCardExpiry = context.getString(R.string.expiry) + Utilities.space() +
                Utilities.changeDateTimeFormat("yyyy-MM-dd", "MM/yy" , expiryDate)

        tcCreditExpiry.text = creditCardExpiry

        paymentCardImage.setImageResource(PaymentManager.getCreditCardType(creditCardDetails.cardNumber))
    }

    /**
     * Expiry, badge and dots are hidden because a gift card shows only the amount text passed in.
     */
    private fun bindGiftCardData(giftCardAmount: String){

        tvCreditCard.text = giftCardAmount

        if (KeysConfig.isGiftCardIconFontAwesome){

            paymentCardImage.setImageBitmap(FontManager.setBitmapFromFontAwesomeString(R.string.font_awesome_gift_card,
                R.color.font_awesome_gift_card_color, KeysConfig.fontAwesomePaymentMethodFontSize.toInt()))

        }else{
            paymentCardImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.cc_giftcard))
        }

        ivDots.visibility = View.GONE
        tcCreditExpiry.visibility = View.GONE
        ivBadgeExpiry.visibility = View.GONE
    }

    private fun bindPayPalCardData(paymentCard: PaymentCard){

        ivDots.visibility = View.GONE
        // The !! throws if the PayPal card has no email; the masked form comes from PaymentCard.
        val maskEmailAddress = paymentCard.maskEmailAddress(paymentCard.details.email!!)
        tvCreditCard.text = maskEmailAddress
        paymentCardImage.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_paypal_card
            )
        )
        tcCreditExpiry.visibility = View.GONE
        ivBadgeExpiry.visibility = View.GONE
    }

    /**
     * A guest's PayPal method shows a fixed string rather than an email, since no saved card
     * object exists for it.
     */
    private fun bindGuestUserPayPalCardData(){

        ivDots.visibility = View.GONE
        tvCreditCard.text = context.getString(R.string.GuestOrdering_paypal_text)
        paymentCardImage.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_paypal_card
            )
        )
        tcCreditExpiry.visibility = View.GONE
        ivBadgeExpiry.visibility = View.GONE
    }

    private fun bindPayLaterViewToDisplayCard(){

        showPayOnArrivalCard()

    }

    /**
     * Each non-preferred card before the preferred one calls showEmptyPaymentCardView, which hides
     * the card view. Binding the preferred card later makes paymentCard visible again, so the
     * result does not depend on list order.
     */
    private fun bindPayNowViewToDisplayCard(cardList: List<PaymentCard>){

        // The loop stops at the first preferred card, so later preferred cards are ignored.
        for (paymentCard in cardList){

            if (paymentCard.isPreferred){

                // Uses this.paymentCard because the loop variable shadows the view field.
                this.paymentCard.visibility = View.VISIBLE
                cvPayOnArrival.visibility = View.GONE
                bindPaymentDetailsInCard(paymentCard)

                break
            }else{

                showEmptyPaymentCardView()

            }
        }
    }

    /**
     * Only pay-on-arrival enabled together with payNow == 1 shows the pay-on-arrival card; every
     * other case shows the add-payment card.
     */
    private fun noCardBindToDisplayCard(){

        val isPayOnArrival = BusinessServiceManager.checkPayOnArrivalFlag()

        if (isPayOnArrival){

            if (CartManager.payNow == 1){

                showPayOnArrivalCard()

            }else{

                showEmptyPaymentCardView()

            }

        }else{

            showEmptyPaymentCardView()

        }

    }

    /**
     * Shows only the add-payment card. The change link is offered just when pay-on-arrival is
     * allowed and payNow is 1, so the user can switch back from the empty state.
     */
    private fun showEmptyPaymentCardView(){

        cvPayOnArrival.visibility = View.GONE
        paymentCard.visibility = View.GONE
        cvAddPayment.visibility = View.VISIBLE

        val isPayOnArrival = BusinessServiceManager.checkPayOnArrivalFlag()

        if (isPayOnArrival){

            if (CartManager.payNow == 1){

                tvChangePayment.visibility = View.VISIBLE
                tvChangePayment.setTextColor(ContextCompat.getColor(context, R.color.changePaymentBtntxtColorNoCard))
                tvChangePayment.text = context.getString(R.string.change)

            }else{

                tvChangePayment.visibility = View.GONE

            }
        }else{

            tvChangePayment.visibility = View.GONE

        }
    }

    /**
     * Hides the payment and add cards so exactly one option card is visible, and restores the
     * normal change-link color that the empty view may have replaced.
     */
    private fun showPayOnArrivalCard(){

        tvChangePayment.visibility = View.VISIBLE
        tvChangePayment.setTextColor(ContextCompat.getColor(context, R.color.changePaymentBtntxtColor))
        tvChangePayment.text = context.getString(R.string.Change)
        cvPayOnArrival.visibility = View.VISIBLE
        btnTick.visibility = View.VISIBLE
        paymentCard.visibility = View.GONE
        cvAddPayment.visibility = View.GONE
    }

    /**
     * Both branches call avoidDoubleClicks first, so a quick second tap cannot open two dialogs or
     * start the activity twice.
     */
    override fun onClick(v: View) {

        if (v.id == R.id.ll_change_payment_method){

            Utilities.avoidDoubleClicks(llChangePaymentMethod)
            // Guests never see the pay-on-arrival dialog here; their change request goes only to
            // the guest callback.
            if (!GuestUserDataManager.getIsGuestUser()){

                val isPayLover = BusinessServiceManager.checkPayOnArrivalFlag()
                if (isPayLover){

                    showOptionForPayLaterOrPayOnArrival()

                }else{

                    goToPaymentActivity()

                }

            }else{

                guestUserChangePaymentMethodCallBack.guestUserChangePaymentMethodCallback()

            }
        }

        // This path does not check for a guest user; it only checks the pay-on-arrival flag.
        if (v.id == R.id.add_payment_method_card){

            Utilities.avoidDoubleClicks(cvAddPayment)

            val isPayLater = BusinessServiceManager.checkPayOnArrivalFlag()
            if (isPayLater){

                showOptionForPayLaterOrPayOnArrival()

            }else{

                goToPaymentActivity()
            }
        }
    }

    /**
     * Tapping an item writes payNow immediately, before OK is pressed. The dialog cannot be
     * cancelled, so it closes only through OK, which acts on whatever payNow holds: 0 opens
     * PaymentActivity and 1 shows the pay-on-arrival card. Both branches then notify
     * paymentMethodCallBack.
     */
    private fun showOptionForPayLaterOrPayOnArrival() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.choose_payment))
            .setCancelable(false)
            .setSingleChoiceItems(singleChoiceItems,CartManager.payNow) { dialog, which ->
                if (which == 0){
                    CartManager.payNow = 0
                }else{
                    CartManager.payNow = 1
                }

            }
            .setPositiveButton(context.getString(R.string.Shared_alertView_okButton)) { dialog, which ->
                if (CartManager.payNow == 0){
                    goToPaymentActivity()
                    paymentMethodCallBack.paymentMethodCallback()
                }
                else{
                    bindPayLaterViewToDisplayCard()
                    paymentMethodCallBack.paymentMethodCallback()
                }
            }
            .show()
    }

    private fun goToPaymentActivity() {
        // Passes the extra "activity" with the value "checkout" to PaymentActivity.
        val intent = Intent(context, PaymentActivity::class.java)
        intent.putExtra("activity", "checkout")
        context.startActivity(intent)
    }

}
