/*
 * Shows payment method names as a single-choice radio list. The selection is held in the adapter
 * as one index. Checking a radio stores that index and redraws every row. Binding the selected row
 * then reports its name through the callback.
 */
package com.galraro.galraroK.ui.guestcheckout.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.galraro.databinding.PaymentTypeListBinding

class PaymentTypeAdapter(
    private val context: Context,
    private val paymentMethodList: ArrayList<String>,
    private val setSelectedPaymentType: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Because -1 matches no row, nothing is checked and the callback is not called until the user
     * picks one.
     */
    private var selectedItemPosition: Int = -1 // No item is selected by default

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PaymentTypeListBinding.inflate(LayoutInflater.from(context), parent, false)
        return PaymentTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is PaymentTypeViewHolder) {
            holder.bind(position)
        }
    }

    inner class PaymentTypeViewHolder(private val binding: PaymentTypeListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            binding.rbProductTypeSelection.text = paymentMethodList[position]

            // Check the RadioButton based on the selected position
            binding.rbProductTypeSelection.setOnCheckedChangeListener(null)
            // The listener was cleared just above, so setting isChecked on a recycled view does
            // not fire the listener left from an earlier bind.
            if (position == selectedItemPosition) {
                binding.rbProductTypeSelection.isChecked = true
                // This runs on every bind of the selected row, so the callback can fire again when
                // that row scrolls back into view or the list refreshes.
                setSelectedPaymentType(paymentMethodList[position])
            } else {
                binding.rbProductTypeSelection.isChecked = false
            }

            // Handle RadioButton click to change the selected position
            binding.rbProductTypeSelection.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedItemPosition = position
                    // For example, picking row 2 while row 0 was selected sets the index to 2. The
                    // refresh then rebinds row 0 unchecked and row 2 checked, and row 2's bind
                    // passes its name to the callback.
                    notifyDataSetChanged() // Refreshes the list to reflect the selection change
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return paymentMethodList.size
    }
}
