/*
 * Binds a checkout row where the user changes or adds a payment method, or pays with Google Pay.
 * The constructor reads shared state from GuestUserDataManager, CartManager.payNow and
 * PaymentManager to decide which views show. refreshView repeats part of that logic after the
 * state changes. Taps on the change area or the add button open PaymentActivity, show a pay-in-app
 * or pay-on-arrival dialog, or hand off to the guest callback. The dialog writes
 * CartManager.payNow, so later binds and refreshView see the user's choice.
 */
package com.galraro.galraro.ViewHolder.Checkout

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import com.newrelic.agent.android.instrumentation.Instrumented
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.Activities.PaymentScreens.PaymentActivity
import com.galraro.galraro.Interface.GooglePayCallBack
import com.galraro.galraro.Interface.GuestUserChangePaymentMethodCallBack
import com.galraro.galraro.Interface.PaymentMethodCallBack
import com.galraro.galraro.utils.PaymentsUtil
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.galraroK.manager.PaymentManager

@Instrumented
class CheckoutChangePaymentWithGooglePayViewHolder(
    itemView: View,
    private val context: Context,
    private val paymentMethodCallBack: PaymentMethodCallBack,
    private val guestUserChangePaymentMethodCallBack: GuestUserChangePaymentMethodCallBack,
    googlePayCallBack: GooglePayCallBack
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * The array order matters: the index the dialog reports is written straight into
     * CartManager.payNow, so index 0 must stay pay in app and index 1 pay on arrival.
     */
    private val singleChoiceItems: Array<String> = arrayOf(
        context.resources.getString(R.string.pay_in_app),
        context.resources.getString(R.string.PayOnArrival)
    )

    private val btnChangePayment: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.change_layout)
    private val txtInterac: TextView = itemView.findViewById<TextView>(R.id.txt_interac)
    private val btnAddPayment: Button
    private val layout_or: LinearLayout


    init {
        btnAddPayment = itemView.findViewById<Button>(R.id.btn_add_payment_method)
        layout_or = itemView.findViewById<LinearLayout>(R.id.ll_or)
        btnChangePayment.setOnClickListener(this)
        btnAddPayment.setOnClickListener(this)

        // The Google Pay button is kept only as a local, so refreshView cannot change it. Its
        // visibility is set only in the guest branch below; otherwise it keeps its layout default.
        val googlePayButton: PayButton = itemView.findViewById<PayButton>(R.id.googlePayButton)
        // The allowed methods from PaymentsUtil are passed as a string, which ButtonOptions
        // requires.
        val buttonOptions =
            ButtonOptions.newBuilder().setButtonTheme(1)
                .setButtonType(6).setCornerRadius(20).setAllowedPaymentMethods(
                    PaymentsUtil.getAllowedPaymentMethods().toString()
                )

        googlePayButton.initialize(buttonOptions.build())

        // A Google Pay tap is only forwarded to the callback; this holder starts no payment
        // itself.
        googlePayButton.setOnClickListener {
            googlePayCallBack.buyWithGooglePayMethodCallback()
        }

        if (GuestUserDataManager.isGuestUser) {
            // This when has no else branch, so a guest with any payNow other than 0, 1 or 2 keeps
            // the layout's default visibilities. Cases 0 and 1 hide the same four views.
            when (CartManager.payNow) {
                0 -> {
                    btnAddPayment.visibility = View.GONE
                    layout_or.visibility = View.GONE
                    googlePayButton.visibility = View.GONE
                    txtInterac.visibility = View.GONE
                }

                1 -> {
                    btnAddPayment.visibility = View.GONE
                    layout_or.visibility = View.GONE
                    googlePayButton.visibility = View.GONE
                    txtInterac.visibility = View.GONE
                }

                // For payNow 2 the Google Pay button is left untouched. The Interac label shows
                // only when "interac" is in the accepted list.
                2 -> {
                    if (PaymentManager.acceptedPaymentMethodList.contains("interac")) {
                        txtInterac.visibility = View.VISIBLE
                    } else {
                        txtInterac.visibility = View.GONE
                    }
                    btnAddPayment.visibility = View.GONE
                    layout_or.visibility = View.GONE
                }

            }
        } else {
            if (PaymentManager.acceptedPaymentMethodList.contains("interac")) {
                txtInterac.visibility = View.VISIBLE
            } else {
                txtInterac.visibility = View.GONE
            }
            // Signed-in users with payNow 0 or 2 see the divider. The add button appears only when
            // no saved methods exist, so 0 saved shows it and 3 saved hide it.
            if (CartManager.payNow == 0 || (CartManager.payNow == 2 && !GuestUserDataManager.isGuestUser)) {
                layout_or.visibility = View.VISIBLE
                if (PaymentManager.getPaymentMethodsList().size > 0) {
                    btnAddPayment.visibility = View.GONE
                } else {
                    btnAddPayment.visibility = View.VISIBLE
                }

            } else if (CartManager.payNow == 2 && GuestUserDataManager.isGuestUser) {
                btnAddPayment.visibility = View.GONE
                layout_or.visibility = View.GONE
            } else if (CartManager.payNow == 1) {
                btnAddPayment.visibility = View.GONE
                layout_or.visibility = View.VISIBLE
            }

        }

    }

    /**
     * Both clickable views run the same logic: signed-in users get the dialog when the
     * pay-on-arrival flag is set and PaymentActivity when it is not, while guests go to the guest
     * callback.
     */
    override fun onClick(view: View) {

        /*== Condition Check == Is Guest user or not ==============================================================================================================*/
        when (view.id) {
            R.id.change_layout -> {
                if (!GuestUserDataManager.getIsGuestUser()) {
                    if (BusinessServiceManager.checkPayOnArrivalFlag()) {
                        showOptionForPayLaterOrPayOnArrival()
                    } else {
                        goToPaymentActivity()
                    }

                } else {
                    guestUserChangePaymentMethodCallBack.guestUserChangePaymentMethodCallback()
                }
            }

            R.id.btn_add_payment_method -> {
                if (!GuestUserDataManager.getIsGuestUser()) {
                    if (BusinessServiceManager.checkPayOnArrivalFlag()) {
                        showOptionForPayLaterOrPayOnArrival()
                    } else {
                        goToPaymentActivity()
                    }
                } else {
                    guestUserChangePaymentMethodCallBack.guestUserChangePaymentMethodCallback()
                }

            }
        }

    }

    /**
     * Opens a modal choice between paying in app and paying on arrival, preselected from the
     * current payNow.
     */
    private fun showOptionForPayLaterOrPayOnArrival() {
        // Item 0 is pay in app (payNow 0), item 1 is pay on arrival (payNow 1)
        AlertDialog.Builder(context).setTitle(context.getString(R.string.choose_payment))
            .setCancelable(false)
            .setSingleChoiceItems(singleChoiceItems, CartManager.payNow) { dialog, which ->
                if (which == 0) {
                    CartManager.payNow = 0
                } else {
                    CartManager.payNow = 1
                }
            }.setPositiveButton(context.getString(R.string.Shared_alertView_okButton)) { dialog, which ->
                if (CartManager.payNow == 0) {
                    goToPaymentActivity()
                    paymentMethodCallBack.paymentMethodCallback()

                    if (PaymentManager.getPaymentMethodsList().size == 0) {
                        btnAddPayment.visibility = View.VISIBLE
                    } else {
                        btnAddPayment.visibility = View.GONE
                    }
                } else {
                    // For pay on arrival, the add button is hidden and the listener is notified
                    // without opening PaymentActivity.
                    btnAddPayment.visibility = View.GONE
                    paymentMethodCallBack.paymentMethodCallback()

                }
            }
            .show()

    }



    /**
     * Re-applies the divider and add-button rules after payment state changes. Guests get the
     * divider INVISIBLE, which keeps its space, unlike the GONE set in the constructor. For
     * signed-in users with payNow 1, nothing changes.
     */
    fun refreshView() {

        if (GuestUserDataManager.isGuestUser) {
            layout_or.visibility = View.INVISIBLE
            btnAddPayment.visibility = View.GONE
        } else {
            if (CartManager.payNow == 0 || (CartManager.payNow == 2 && !GuestUserDataManager.isGuestUser)) {
                layout_or.visibility = View.VISIBLE
                if (PaymentManager.getPaymentMethodsList().size > 0) {
                    btnAddPayment.visibility = View.GONE
                } else {
                    btnAddPayment.visibility = View.VISIBLE
                }

            }
        }

    }

    /**
     * Shared by both click paths and by the dialog's pay-in-app choice; it starts the activity
     * from the context the holder was built with.
     */
    private fun goToPaymentActivity() {
        val intent = Intent(context, PaymentActivity::class.java)
        intent.putExtra("activity", "checkout")
        context.startActivity(intent)
    }


}
