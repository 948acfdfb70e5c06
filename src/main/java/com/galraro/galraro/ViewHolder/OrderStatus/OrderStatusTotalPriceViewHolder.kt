/*
 * Fills the order-status price summary: each amount from a TotalSummary is formatted with
 * Utilities.roundString and written into the bound views. The discount, tip, service-fee, currency
 * and delivery-fee rows are then shown or hidden based on those values. bindData drives the whole
 * pass and calls two private helpers that use the same binding and context. The currency helper
 * also reads the first place held by BusinessServiceManager.
 */
package com.galraro.galraro.ViewHolder.OrderStatus

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.APILayer.Order.TotalSummary
import com.galraro.galraro.databinding.Oav2CheckoutTaxtotalpriceviewholderBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.model.cart.ServiceFees
import com.galraro.galraroK.ui.checkout.serviceFee.ServiceFeeBreakdownListAdapter

import java.util.ArrayList

/**
 * Holds the generated view binding for the summary layout, plus the context used for colours,
 * strings and the service-fee list.
 */
class OrderStatusTotalPriceViewHolder(private val binding: Oav2CheckoutTaxtotalpriceviewholderBinding,
                                      private var context: Context) : RecyclerView.ViewHolder(binding.root)
{
    /**
     * orderType picks the fee label and order supplies the service-fee list; every amount is
     * passed through Utilities.roundString with the same 2, 2 arguments.
     */
    fun bindData(orderType: String,
                 totalSummary: TotalSummary,order:Order){
        // The discount is shown as a negative by putting a minus sign before the formatted credit
        // text.
        binding.tvOrderSummaryDiscountAmount.text ="-"+Utilities.roundString(totalSummary.totalCreditApplied,2,2)
        binding.tvOrderSummaryDiscountAmount.setTextColor(ContextCompat.getColor(context,R.color.order_status_discount_text_color))
        binding.tvOrderSummaryDiscount.setTextColor(ContextCompat.getColor(context,R.color.order_status_discount_text_color))
        binding.ivDiscountInfo.visibility=View.GONE
        binding.rlOrderSummaryDiscountCheckoutScreen.visibility =  if(totalSummary.creditBreakDown.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The discount row is shown unless the credit string is exactly "0" or "0.0". A value such
        // as "0.00" or "" still leaves it visible, because the test compares text, not numbers.
        binding.rlOrderSummaryDiscountCheckoutScreen.visibility = if (totalSummary.totalCreditApplied != "0" && totalSummary.totalCreditApplied != "0.0" ) View.VISIBLE else View.GONE
        binding.tvOrderSummarySubtotal.text =Utilities.roundString(totalSummary.subTotal,2,2)
        binding.tvOrderSummaryTax.text = Utilities.roundString(totalSummary.tax,2,2)
        binding.tvOrderSummaryTotal.text = Utilities.roundString(totalSummary.total,2,2)
        binding.tvOrderSummaryTip.text = Utilities.roundString(totalSummary.tip,2,2)

        // The tip row is hidden only when the formatted tip text equals "$0.00" exactly; nothing
        // in this method sets the row back to visible.
        if(Utilities.roundString(totalSummary.tip,2,2)=="$0.00") {
            binding.rlOrderSummaryTipLayout.visibility =  View.GONE
        }
        setupServiceFeesUI(order.serviceFees)
        checkShowCurrencySwitchGlobal()

        // Matching is exact and case-sensitive. Delivery and drop_off differ only in the label
        // string, and both write the formatted fees amount. Each of the three branches hides the
        // fee row.
        if(orderType == "delivery") {
            binding.rlOrderSummaryDeliveryFeeLayout.visibility =  View.GONE
            binding.tvOrderSummaryFeeLabel.text = context.getString(R.string.checkout_delivery_fee_text)
            binding.tvOrderSummaryDeliveryFee.text = Utilities.roundString(totalSummary.fees,2,2)
        } else if(orderType == "drop_off") {
            binding.rlOrderSummaryDeliveryFeeLayout.visibility =  View.GONE
            binding.tvOrderSummaryFeeLabel.text = context.getString(R.string.checkout_drop_off_fee_text)
            binding.tvOrderSummaryDeliveryFee.text = Utilities.roundString(totalSummary.fees,2,2)
        } else {
            binding.rlOrderSummaryDeliveryFeeLayout.visibility = View.GONE
        }
    }


    /**
     * Shows the currency label only when the string resource is non-empty, appending a space and
     * the currency of the first entry in BusinessServiceManager's place list. That list must hold
     * at least one element, and its first element must be a Place, or the index or the cast
     * throws.
     */
    private fun checkShowCurrencySwitchGlobal() {
        val currencyMetadataString: String = context.getString(R.string.checkout_currency_label)
        if (currencyMetadataString.isEmpty()) {
            binding.tvCurrencyLabel.visibility = View.GONE
        } else {
            binding.tvCurrencyLabel.visibility = View.VISIBLE
            binding.tvCurrencyLabel.text = context.getString(R.string.checkout_currency_label) + " " + (BusinessServiceManager.getPlaceArrayList()[0] as Place).currency
        }
    }

    /**
     * An empty list hides both the fee list and its row. Otherwise both are shown, and a new
     * layout manager and ServiceFeeBreakdownListAdapter replace whatever was attached on an
     * earlier bind. The adapter uses the SubHead style and the transaction detail colour.
     */
    private fun setupServiceFeesUI(serviceFees: ArrayList<ServiceFees>){
        if(serviceFees.isEmpty()){
            binding.lyServiceFees.visibility = View.GONE
            binding.rlServiceFee.visibility = View.GONE
        }
        else{
            binding.lyServiceFees.visibility = View.VISIBLE
            binding.rlServiceFee.visibility = View.VISIBLE
            binding.lyServiceFees.layoutManager = LinearLayoutManager(context)
            val orderStatusAdapter = ServiceFeeBreakdownListAdapter(context, serviceFees,R.style.SubHead,R.color.transaction_detail_color)
            binding.lyServiceFees.adapter = orderStatusAdapter
        }
    }
}
