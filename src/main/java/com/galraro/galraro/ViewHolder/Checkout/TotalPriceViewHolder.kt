/*
 * Fills the checkout price summary in a RecyclerView item from a validated cart.
 * fillTotalPriceData formats each amount, or puts the dotted placeholder in every price row while
 * CartManager reports the cart as not validated. It then shows or hides the currency label,
 * discount row, info icon and tip row from the cart's values, and passes the service fees to
 * setupServiceFeesUI, which fills a nested list. Tapping the info icon opens a discount breakdown
 * bottom sheet, which needs the context to be a FragmentActivity.
 */
package com.galraro.galraro.ViewHolder.Checkout

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.Fragments.Orderahead.Checkout.DiscountBreakDownBottomModelFragment
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.CheckoutTotalPriceViewHolderBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.model.cart.ValidateCart
import com.galraro.galraroK.ui.checkout.serviceFee.ServiceFeeBreakdownListAdapter

/**
 * The view holder class for displaying the cart's price details UI elements.
 * ie: subtotal, taxes, credits, etc...
 */
class TotalPriceViewHolder(private val binding: CheckoutTotalPriceViewHolderBinding, private val context: Context) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * Expects a non-null cart: the visibility steps below dereference it whether or not the cart
     * is validated, so only the price text depends on CartManager.isValidateCart.
     */
    fun fillTotalPriceData(cart: ValidateCart?) {
        val discountAmount: String
        val cartSubtotal: String
        val cartTip: String
        val cartTax: String
        val cartTotal: String

        // Show dotted placeholders instead of prices while the cart isn't validated
        if (CartManager.isValidateCart.not()) {
            discountAmount = context.getString(R.string.dotted_line_text)
            cartSubtotal = context.getString(R.string.dotted_line_text)
            cartTip = context.getString(R.string.dotted_line_text)
            cartTax = context.getString(R.string.dotted_line_text)
            cartTotal = context.getString(R.string.dotted_line_text)
        } else {
            // The minus sign is added here rather than taken from the value, so a positive
            // total_credit_applied reads as a deduction.
            discountAmount = "-" + Utilities.roundString(cart!!.total_credit_applied.toString(), 2, 2)
            cartSubtotal = Utilities.roundString(cart.subtotal.toString(), 2, 2)
            cartTip = Utilities.roundString(cart.tip.toString(), 2, 2)
            cartTax = Utilities.roundString(cart.tax.toString(), 2, 2)
            cartTotal = Utilities.roundString(cart.total.toString(), 2, 2)
        }

        binding.tvDiscountValue.text = discountAmount
        binding.tvSubtotalValue.text = cartSubtotal
        binding.tvTipValue.text = cartTip
        binding.tvTaxValue.text = cartTax
        binding.tvTotalValue.text = cartTotal

        // display currency label
        if (context.getString(R.string.checkout_currency_label).isEmpty()) {
            binding.tvCurrencyLabel.visibility = View.GONE
        } else{
            binding.tvCurrencyLabel.visibility = View.VISIBLE
            val currency = context.resources.getString(R.string.checkout_currency_label) + " " +
                    BusinessServiceManager.getPlaceArrayList()[0].currency

            binding.tvCurrencyLabel.text = currency
        }

        binding.ivDiscountInfo.setOnClickListener {
            slideUpDiscountsBottomSheetView(cart)
        }

        FontManager.setFontAwesomeOnImageView(
            binding.ivDiscountInfo,
            R.string.font_awesome_info,
            R.color.checkout_discount_price_view_holder_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )

        // The row is hidden only for an exact 0.0 credit; any other value, including a negative
        // one, keeps it visible.
        binding.lyDiscount.visibility = if (cart!!.total_credit_applied == 0.0) View.GONE else View.VISIBLE

        // Needs both breakdown entries and a nonzero credit, so a credit with no breakdown entries
        // shows the discount row but no info icon.
        binding.ivDiscountInfo.visibility = if  (    cart.oav2CreditBreakdowns.isNotEmpty() &&
                                        cart.total_credit_applied != 0.0
        ){
            View.VISIBLE
        } else {
            View.GONE
        }

        if(cart.tip == 0.0){
            binding.tvTipValue.visibility = View.GONE
            binding.tvTip.visibility = View.GONE
        } else {
            binding.tvTipValue.visibility = View.VISIBLE
            binding.tvTip.visibility = View.VISIBLE
        }


        setupServiceFeesUI(cart)
    }

    /**
     * Each call sets a new layout manager and adapter, so rebinding replaces the previous fee list
     * instead of adding to it.
     */
    private fun setupServiceFeesUI(cart: ValidateCart){
        if (cart.serviceFees.isEmpty())
            binding.lyServiceFees.visibility = View.GONE
        else {
            binding.lyServiceFees.visibility = View.VISIBLE
            binding.lyServiceFees.layoutManager = LinearLayoutManager(context)

            val serviceFeeBreakDownListAdapter = ServiceFeeBreakdownListAdapter(
                context,
                cart.serviceFees,
                R.style.Body,
                R.color.checkout_price_detail_text_color
            )

            binding.lyServiceFees.adapter = serviceFeeBreakDownListAdapter
        }
    }

    private fun slideUpDiscountsBottomSheetView(cart: ValidateCart?) {
        // Both casts require the holder's context to be a FragmentActivity; the sheet is shown
        // under the tag Cart_Discount.
        val bottomSheetDialogFragment = DiscountBreakDownBottomModelFragment(context as FragmentActivity, cart)
        bottomSheetDialogFragment.show((context as FragmentActivity).supportFragmentManager, "Cart_Discount")
    }

}
