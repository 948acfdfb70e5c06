/*
 * Shows the combos of an order receipt as a list, one row per NYCombo, with each row holding its
 * own nested list of the combo's selected items. Binding a row sets the combo name, shows the
 * price only when it is above zero, and creates a fresh ReceiptOrderDetailsListAdapter for that
 * combo's items with product prices hidden.
 */
package com.galraro.galraro.Adapters.Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.galraro.APILayer.Combo.NYCombo
import com.galraro.galraro.databinding.ReceiptComboItemBinding
import com.galraro.galraro.extras.Utilities

class ReceiptOrderCombosListAdapter(
    private val mContext: Context,
    private val comboArrayList: ArrayList<NYCombo>
) : RecyclerView.Adapter<ReceiptOrderCombosListAdapter.ReceiptComboViewHolder>() {

    /**
     * Overwritten on every onCreateViewHolder call, so it only ever points at the newest inflated
     * row; each holder uses the binding it was constructed with.
     */
    private lateinit var binding: ReceiptComboItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptComboViewHolder {
        binding =
            ReceiptComboItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ReceiptComboViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReceiptComboViewHolder, position: Int) {
        holder.bind(comboArrayList[position])
    }

    override fun getItemCount() = comboArrayList.size

    inner class ReceiptComboViewHolder(private val binding: ReceiptComboItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        lateinit var receiptOrderDetailsListAdapter: ReceiptOrderDetailsListAdapter

        fun bind(nyCombo: NYCombo) {
            // The layout manager and fixed-size flag are set again on every bind, because the
            // nested list is rebuilt each time a row is rebound.
            binding.receiptComboProductsList.setHasFixedSize(true)
            binding.receiptComboProductsList.layoutManager = LinearLayoutManager(mContext)

            binding.receiptComboName.text = nyCombo.comboName

            // Both comboPrice and its amount must be non-null here; an amount of 0 or less hides
            // the price view entirely.
            if (nyCombo.comboPrice!!.amount!! > 0) {
                binding.receiptComboPrice.visibility = View.VISIBLE
                binding.receiptComboPrice.text =
                    Utilities.roundString(nyCombo.comboPrice!!.amount.toString(), 2, 2)
            } else {
                binding.receiptComboPrice.visibility = View.GONE
            }

            // Combo rows never show the notes layout.
            binding.LayoutNotes.visibility = View.GONE

            //Combo Selected Item List
            receiptOrderDetailsListAdapter = ReceiptOrderDetailsListAdapter(
                mContext,
                nyCombo.comboSelectedItemsList,
                false
            )
            // The nested adapter is built with false, so the item rows inside a combo show no
            // price of their own.
            binding.receiptComboProductsList.adapter = receiptOrderDetailsListAdapter
        }
    }
}
