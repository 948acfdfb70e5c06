/*
 * Lists the credit and discount lines of a validate-cart result, one row per entry of
 * getCustomCreditBreakDown. Both the row count and each bind call that method on the same
 * ValidateCart. Each row shows the entry's name and its amount, with a minus sign in front.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.OrderAheadV2.OAV2_Credit_Breakdown
import com.galraro.galraro.databinding.ItemCreditBreakdownBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.model.cart.ValidateCart

/**
 * validateCartPriceObject and context are nullable, but getItemCount, onBindViewHolder and
 * bindData dereference them with !!, so both must be non-null before the list is laid out.
 */
class CreditBreakdownAdapter(
    private var context: Context?,
    private val validateCartPriceObject: ValidateCart?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemCreditBreakdownViewHolder(
            ItemCreditBreakdownBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemCreditBreakdownViewHolder -> {
                holder.bindData(validateCartPriceObject!!.getCustomCreditBreakDown()[position])
            }
        }

    }

    override fun getItemCount(): Int {
        return validateCartPriceObject!!.getCustomCreditBreakDown().size
    }

    /**
     * Declared inner so that bindData can reach the adapter's context for string resources.
     */
    inner class ItemCreditBreakdownViewHolder(
        private val binding: ItemCreditBreakdownBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(oav2CreditBreakdown: OAV2_Credit_Breakdown) {
            // The two names matched exactly here are swapped for localized resource strings; any
            // other name is shown as it arrives.
            if (oav2CreditBreakdown.name == "Combo discounts") {
                binding.tvNameCreditBreakdown.text =
                    context!!.resources.getString(R.string.checkout_combo_discount_text)
            } else if (oav2CreditBreakdown.name == "Other discounts") {
                binding.tvNameCreditBreakdown.text =
                    context!!.resources.getString(R.string.checkout_other_discount_text)
            } else {
                binding.tvNameCreditBreakdown.text = oav2CreditBreakdown.name
            }

            // The amount goes through Utilities.roundString with arguments 2 and 2, then gets a
            // "-" in front because these entries lower the total.
            binding.tvAmountCreditBreakdown.text =
                "-" + Utilities.roundString(oav2CreditBreakdown.amount.toString(), 2, 2)
        }
    }

}
