/*
 * Fills the "paid with" part of an order status screen with one of four card views: a saved
 * payment card, pay on arrival, Google Pay or Apple Pay. Each bind method makes its own view
 * visible and hides the other three, because a recycled holder may still show the view from an
 * earlier bind. bindPaymentCardDetail also picks the text and icon of a saved card from its type
 * string, while bindPayedWithViewToGone hides the outer container instead.
 */
package com.galraro.galraro.ViewHolder.OrderStatus

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.PaymentCard

class OrderStatusPaymentMethodViewHolder(
    itemView: View,
    private val context: Context
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up in its own initializer, which runs before the init block below because
     * initializers run in declaration order; the other views are assigned in init.
     */
    private val llOrderStatusDetailsPaidWithLayout =
        itemView.findViewById<LinearLayout>(R.id.ll_order_status_details_paid_with_layout)
    private val ivPaymentCard: ImageView
    private val tvCreditCard: TextView
    private val tvCreditExpiry: TextView
    private val viewPaymentCard: View
    private val viewPayOnArrivalCard: View
    private val viewGooglePayCard: View
    private val viewApplePayCard: View
    private val ivPayOnArrival: ImageView
    private val ivGooglePay: ImageView
    private val ivApplePay: ImageView
    private val ivTick: ImageView
    private val ivTickArrival: ImageView
    private val tvPaidWith: TextView
    private val ivDots: ImageView
    /**
     * Starts from the full card look, with tick, dots and expiry, and each type branch then
     * overrides what it does not use. For example, a "paypal" card gets its masked email as the
     * main text, an empty expiry and no dots.
     */
    fun bindPaymentCardDetail(paymentCard: PaymentCard) {
        FontManager.setFontAwesomeOnImageView(
            ivTick,
            R.string.font_awesome_check,
            R.color.default_payment_method_card_tick_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        viewPayOnArrivalCard.visibility = View.GONE
        viewGooglePayCard.visibility = View.GONE
        viewApplePayCard.visibility = View.GONE
        viewPaymentCard.visibility = View.VISIBLE
        ivDots.visibility = View.VISIBLE
        // Computed for every type but kept only by gift cards and the default branch; the campus
        // and PayPal branches blank it.
        val expiry = paymentCard.formatExpiryDate(context)
        tvCreditExpiry.text = expiry
        // Types are matched as exact strings, and any type other than the three named here falls
        // to the credit card branch.
        if (paymentCard.type == "gift_card") {
            val method = paymentCard.formatMethodToShowInGiftCard(context)
            tvCreditCard.text = method
            ivDots.visibility = View.GONE
            // The gift card icon comes either from a drawable or from a Font Awesome glyph drawn
            // into a bitmap, and this configuration flag chooses which.
            val isFontAwesome = KeysConfig.isGiftCardIconFontAwesome
            if (!isFontAwesome) {
                ivPaymentCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.cc_giftcard
                    )
                )
            } else {
                ivPaymentCard.setImageBitmap(
                    FontManager.setBitmapFromFontAwesomeString(
                        R.string.font_awesome_gift_card,
                        R.color.font_awesome_gift_card_color,
                        KeysConfig.fontAwesomePaymentMethodFontSize.toInt()
                    )
                )
            }
        } else if (paymentCard.type == "campus_card") {
            ivDots.visibility = View.GONE
            tvCreditCard.text = context.getString(R.string.payment_campusCard_Text)
            tvCreditExpiry.text = ""
            // Unlike the gift card, the campus card icon is always a Font Awesome bitmap, sized by
            // FontManager's payment method dimension and not by a KeysConfig size.
            ivPaymentCard.setImageBitmap(
                FontManager.setBitmapFromFontAwesomeArray(
                    R.string.font_awesome_campus_card,
                    R.color.font_awesome_campus_card_color,
                    FontManager.Payment_Method_FontAwesome_Dimen
                )
            )
        } else if (paymentCard.type == "paypal") {
            // PayPal cards must carry an email in their details, because a null email throws here
            // through !!.
            val email = paymentCard.details.email!!
            val maskedEmail = paymentCard.maskEmailAddress(email)
            ivDots.visibility = View.GONE
            tvCreditCard.text = maskedEmail
            tvCreditExpiry.text = ""
            ivPaymentCard.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_paypal_card
                )
            )
        } else {
            val maskedCardNumber = paymentCard.formatMethodToShowInCreditCard()
            tvCreditCard.text = maskedCardNumber
            tvCreditExpiry.text = expiry
            // PaymentManager picks the image resource from the card itself, so the icon follows
            // the card it is given.
            ivPaymentCard.setImageResource(PaymentManager.getPaymentMethodImageBasedOnTypeOfCard(paymentCard))
        }
    }

    /**
     * Shows the pay on arrival view and draws both its tick and its pay on arrival glyph.
     */
    fun bindPayLaterViewToDisplayCard() {
        viewPayOnArrivalCard.visibility = View.VISIBLE
        viewPaymentCard.visibility = View.GONE
        viewGooglePayCard.visibility = View.GONE
        viewApplePayCard.visibility = View.GONE
        FontManager.setFontAwesomeOnImageView(
            ivTickArrival,
            R.string.font_awesome_check,
            R.color.default_payment_method_card_tick_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            ivPayOnArrival,
            R.string.font_awesome_pay_on_arrival,
            R.color.font_awesome_pay_on_arrival_icon,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
    }

    /**
     * Draws a check glyph on ivGooglePay, using the gift card colour resource.
     */
    fun bindGooglePayViewToDisplayCard() {
        viewGooglePayCard.visibility = View.VISIBLE
        viewPaymentCard.visibility = View.GONE
        viewApplePayCard.visibility = View.GONE
        viewPayOnArrivalCard.visibility = View.GONE
        FontManager.setFontAwesomeOnImageView(
            ivGooglePay,
            R.string.font_awesome_check,
            R.color.font_awesome_gift_card_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
    }

    fun bindApplePayViewToDisplayCard() {
        viewApplePayCard.visibility = View.VISIBLE
        viewPaymentCard.visibility = View.GONE
        viewPayOnArrivalCard.visibility = View.GONE
        viewGooglePayCard.visibility = View.GONE
        ivTickArrival.visibility = View.GONE
        FontManager.setFontAwesomeOnImageView(
            ivApplePay,
            R.string.font_awesome_check,
            R.color.font_awesome_gift_card_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
    }

    /**
     * Unlike the other bind methods, this changes only the outer container and leaves the single
     * card views as they are.
     */
    fun bindPayedWithViewToGone() {
        llOrderStatusDetailsPaidWithLayout.visibility = View.GONE
    }

    /**
     * Assigns each view once by ID from the item layout, so every ID used here must be present
     * there.
     */
    init {
        tvCreditCard = itemView.findViewById(R.id.tv_credit_card)
        tvCreditExpiry = itemView.findViewById(R.id.tv_credit_expiry)
        ivPaymentCard = itemView.findViewById(R.id.payment_card_image)
        tvPaidWith = itemView.findViewById(R.id.tv_paid_with)
        ivDots = itemView.findViewById(R.id.ivDots)
        viewPaymentCard = itemView.findViewById(R.id.payment_card)
        viewPayOnArrivalCard = itemView.findViewById(R.id.pay_on_arrival_card)
        viewGooglePayCard = itemView.findViewById(R.id.google_pay_card)
        viewApplePayCard = itemView.findViewById(R.id.apple_pay_card)
        ivTick = itemView.findViewById(R.id.tick)
        ivTickArrival = itemView.findViewById(R.id.tickArrival)
        ivPayOnArrival = itemView.findViewById(R.id.iv_pay_on_arrival)
        ivGooglePay = itemView.findViewById(R.id.iv_google_pay)
        ivApplePay = itemView.findViewById(R.id.iv_apple_pay)
    }
}
