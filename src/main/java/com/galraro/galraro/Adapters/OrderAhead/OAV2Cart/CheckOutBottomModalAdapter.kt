/*
 * Builds the rows of the checkout bottom sheet from a list of feed-type entries and wires each row
 * to the callbacks it needs. getItemViewType maps each entry's feedType string to a view-type
 * constant, and onCreateViewHolder turns that constant into a holder. onBindViewHolder fills rows
 * from shared state in CartManager and PaymentManager. While binding, it records where several
 * rows sit, so the notify* methods can later refresh one row with notifyItemChanged, which runs
 * onBindViewHolder again and re-reads that state.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.Adapters.ViewHolder.EmptyViewHolder
import com.galraro.galraro.Interface.CouponCallBacks
import com.galraro.galraro.Interface.GooglePayCallBack
import com.galraro.galraro.Interface.GuestUserChangePaymentMethodCallBack
import com.galraro.galraro.Interface.PaymentMethodCallBack
import com.galraro.galraro.Interface.TipCallBacks
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes
import com.galraro.galraro.ViewHolder.Checkout.AddTipViewHolder
import com.galraro.galraro.ViewHolder.Checkout.CheckoutChangePaymentViewHolder
import com.galraro.galraro.ViewHolder.Checkout.CheckoutChangePaymentWithGooglePayViewHolder
import com.galraro.galraro.ViewHolder.Checkout.CouponCodeViewHolder
import com.galraro.galraro.ViewHolder.Checkout.OrderSettingSummaryViewHolder
import com.galraro.galraro.ViewHolder.Checkout.TotalPriceViewHolder
import com.galraro.galraro.databinding.CheckoutOrderSettingSummaryViewHolderBinding
import com.galraro.galraro.databinding.CheckoutTotalPriceViewHolderBinding
import com.galraro.galraroK.manager.PaymentManager

class CheckOutBottomModalAdapter(
    private var context: Context,
    private var checkoutBottomModalAdapterFeedTypes: ArrayList<CustomFeedTypes>,
    private var tipCallBacks: TipCallBacks,
    private var couponCallBacks: CouponCallBacks,
    private var paymentMethodCallBack: PaymentMethodCallBack,
    private var guestUserChangePaymentMethodCallBack: GuestUserChangePaymentMethodCallBack,
    private var googlePayCallBack: GooglePayCallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set each time a tip row is created, so it points at the most recently created tip holder;
     * notifyAddTipViewHolder depends on it.
     */
    private var addTipViewHolder: AddTipViewHolder? = null
    private var couponCodeViewHolder: CouponCodeViewHolder? = null
    /**
     * These row positions start at 0 and are set only when their row is bound, so until then the
     * matching notify* method refreshes row 0.
     */
    private var totalPriceViewHolderPosition = 0
    private var orderSettingSummaryViewHolderPosition = 0
    private var paymentViewHolderPosition = 0
    private var googlePaymentViewHolderPosition = 0

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; any entry
     * whose feedType is not recognised gets CUSTOM_EMPTY_VIEW.
     */
    companion object {
        const val CUSTOM_EMPTY_VIEW: Int = 0
        const val CUSTOM_TYPE_ORDER_SETTING_VIEW: Int = 1
        const val CUSTOM_TYPE_TIP_VIEW: Int = 2
        const val CUSTOM_TYPE_TOTAL_PRICE_VIEW: Int = 3
        const val CHANGE_PAYMENT_METHOD_VIEW: Int = 4
        const val CUSTOM_COUPON_CODE_VIEW: Int = 6
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CUSTOM_TYPE_ORDER_SETTING_VIEW -> {
                OrderSettingSummaryViewHolder(CheckoutOrderSettingSummaryViewHolderBinding.inflate(LayoutInflater.from(context), parent,false),context)
            }
            CUSTOM_TYPE_TIP_VIEW -> {
                val view = LayoutInflater.from(context).inflate(R.layout.checkout_add_tip_view_holder, parent, false)
                addTipViewHolder = AddTipViewHolder(view, context, tipCallBacks)
                return addTipViewHolder as AddTipViewHolder
            }
            CUSTOM_TYPE_TOTAL_PRICE_VIEW -> {
                TotalPriceViewHolder(CheckoutTotalPriceViewHolderBinding.inflate(LayoutInflater.from(context),parent,false),context)
            }
            CHANGE_PAYMENT_METHOD_VIEW -> {
                // The payment layout is chosen when the holder is created, not when it is bound.
                // If "google_pay" is in the accepted list at that moment, the Google Pay variant
                // is built; otherwise the plain one is. After that, onBindViewHolder tells the two
                // apart by holder class.
                if (PaymentManager.acceptedPaymentMethodList.contains("google_pay")) {
                    val checkoutChangePaymentWithGooglePayViewHolder = LayoutInflater.from(context)
                        .inflate(R.layout.checkout_change_payment_google_pay_view_holder, parent, false)
                    return CheckoutChangePaymentWithGooglePayViewHolder(checkoutChangePaymentWithGooglePayViewHolder,
                        context,
                        paymentMethodCallBack,
                        guestUserChangePaymentMethodCallBack,
                        googlePayCallBack)

                } else {
                    val checkoutChangePaymentViewHolder = LayoutInflater.from(context)
                        .inflate(R.layout.checkout_change_payment_view_holder, parent, false)
                    return CheckoutChangePaymentViewHolder(checkoutChangePaymentViewHolder,
                        context,
                        paymentMethodCallBack,
                        guestUserChangePaymentMethodCallBack,
                        googlePayCallBack)
                }
            }
            CUSTOM_COUPON_CODE_VIEW -> {
                val view = LayoutInflater.from(context).inflate(R.layout.checkout_coupon_code_view_holder, parent, false)
                couponCodeViewHolder = CouponCodeViewHolder(view, couponCallBacks)
                return couponCodeViewHolder as CouponCodeViewHolder
            }

            else -> {
                // Covers CUSTOM_EMPTY_VIEW and any other code, so an unknown feedType still gets a
                // row.
                val view = LayoutInflater.from(context).inflate(R.layout.emptyviewholder, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        when (holder) {
            is OrderSettingSummaryViewHolder -> {
                // Only the position is kept here; no data is pushed to this holder on bind.
                orderSettingSummaryViewHolderPosition = position
            }
            is TotalPriceViewHolder -> {
                totalPriceViewHolderPosition = position
                // When there is no validate-cart response yet, the holder is left as it was rather
                // than filled.
                if (CartManager.validateCartResponse != null) {
                    holder.fillTotalPriceData(CartManager.validateCartResponse)
                }
            }
            is AddTipViewHolder -> {
                // Unlike the total-price row, the response is passed on even when it is null, so
                // the holder has to handle null itself.
                holder.setTipValue(CartManager.validateCartResponse)
            }
            is CheckoutChangePaymentViewHolder -> {
                paymentViewHolderPosition = position
                // The list is read fresh on every bind, so notifyPaymentViewHolder shows the
                // current PaymentManager methods.
                val paymentMethods = PaymentManager.getPaymentMethodsList()
                holder.handlePaymentMethodCard(paymentMethods)
            }
            is CheckoutChangePaymentWithGooglePayViewHolder -> {
                googlePaymentViewHolderPosition = position
                holder.refreshView()
            }
            is CouponCodeViewHolder -> {
                holder.bindView()
            }
            else -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Maps by exact string match. For example, feed types ["OrderSettingSummaryViewHolder",
        // "TotalPriceViewHolder"] give view types 1 and 3.
        when (checkoutBottomModalAdapterFeedTypes[position].feedType) {
            "TotalPriceViewHolder" -> {
                return CUSTOM_TYPE_TOTAL_PRICE_VIEW
            }
            "OrderSettingSummaryViewHolder" -> {
                return CUSTOM_TYPE_ORDER_SETTING_VIEW
            }
            "TipChangeViewHolder" -> {
                return CUSTOM_TYPE_TIP_VIEW
            }
            "CouponCodeViewHolder" -> {
                return CUSTOM_COUPON_CODE_VIEW
            }
            "ChangePaymentMethodViewHolder" -> {
                return CHANGE_PAYMENT_METHOD_VIEW
            }
        }
        return CUSTOM_EMPTY_VIEW
    }

    override fun getItemCount(): Int {
        return checkoutBottomModalAdapterFeedTypes.size
    }

    /**
     * Requires that a tip row has already been created and that tipValue is non-null; otherwise
     * the !! throws a NullPointerException.
     */
    fun notifyAddTipViewHolder(tipValue: String?) {
        addTipViewHolder!!.notifyCustomTipChange(tipValue!!)
    }

    fun notifyTotalPriceViewHolder() {
        // Triggers a rebind of the recorded total-price row, which re-reads
        // CartManager.validateCartResponse.
        notifyItemChanged(totalPriceViewHolderPosition)
    }

    fun notifyOrderSettingSummaryViewHolder() {
        notifyItemChanged(orderSettingSummaryViewHolderPosition)
    }

    fun notifyPaymentViewHolder() {
        notifyItemChanged(paymentViewHolderPosition)
    }
    fun notifyGooglePaymentViewHolder() {
        notifyItemChanged(googlePaymentViewHolderPosition)
    }

}
