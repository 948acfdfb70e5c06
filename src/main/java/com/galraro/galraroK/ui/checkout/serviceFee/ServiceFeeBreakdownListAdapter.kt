/*
 * Shows each service fee entry as a row with its display name and amount, styled with a text
 * appearance and color the caller supplies. onCreateViewHolder inflates an
 * ItemCreditBreakdownBinding row and wraps it in ItemCreditBreakdownViewHolder. onBindViewHolder
 * hands the list item at that position to bindData, which sets style, color and text on every
 * bind. The row count is the size of the list given at construction.
 */
package com.galraro.galraroK.ui.checkout.serviceFee

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galraro.galraro.databinding.ItemCreditBreakdownBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.model.cart.ServiceFees

/**
 * itemTextStyle is a style resource passed to setTextAppearance, and itemTextColor is a color
 * resource id resolved through ContextCompat.getColor on each bind.
 */
class ServiceFeeBreakdownListAdapter(
    private var context: Context,
    private val serviceFeeBreakdownList: List<ServiceFees>,
    private val itemTextStyle: Int,
    private val itemTextColor: Int,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val bindingItemServiceFeeBreakdown = ItemCreditBreakdownBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ItemCreditBreakdownViewHolder(bindingItemServiceFeeBreakdown)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only this holder type, so the check passes for every row.
        if (holder is ItemCreditBreakdownViewHolder) {
            holder.bindData(serviceFeeBreakdownList[position])
        }
    }

    override fun getItemCount(): Int {
        return serviceFeeBreakdownList.size
    }


    // stores and recycles views as they are scrolled off screen
    inner class ItemCreditBreakdownViewHolder(private val binding: ItemCreditBreakdownBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(serviceFeeItem: ServiceFees) {
            // Style and color are applied on every bind because recycled holders keep the views'
            // previous state. setTextColor runs after setTextAppearance so the given color
            // replaces any color the style sets.
            binding.tvNameCreditBreakdown.setTextAppearance(itemTextStyle)
            binding.tvAmountCreditBreakdown.setTextAppearance(itemTextStyle)
            binding.tvNameCreditBreakdown.setTextColor(ContextCompat.getColor(context, itemTextColor))
            binding.tvAmountCreditBreakdown.setTextColor(
                ContextCompat.getColor(
                    context,
                    itemTextColor
                )
            )
            binding.tvNameCreditBreakdown.text = serviceFeeItem.displayName
            // The amount is passed to Utilities.roundString as its toString() text, with the two
            // numeric arguments fixed at 2.
            binding.tvAmountCreditBreakdown.text =
                Utilities.roundString(serviceFeeItem.amount.toString(), 2, 2, )
        }


    }

}
