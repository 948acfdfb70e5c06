/*
 * Shows an ordered product's chosen options as receipt rows, one per DynamicItems entry, in list
 * order. Each row shows a label built from quantity, name and item price. When the item price is
 * positive, the row also shows a line total multiplied by the productQuantity given to the
 * constructor.
 */
package com.galraro.galraro.Adapters.Payment

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galraro.galraro.Pojo.OrderAhead.DynamicItems
import com.galraro.galraro.databinding.ReceiptOptionItemBinding
import com.galraro.galraro.extras.Utilities

class ReceiptItemListAdapter(private val mContext: Context,
                             private val dynamicItemsArrayList: ArrayList<DynamicItems>,
                             private val productQuantity: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the most recently created row binding; each ItemViewHolder uses its own.
     */
    private lateinit var binding: ReceiptOptionItemBinding
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        binding = ReceiptOptionItemBinding.inflate(layoutInflater, viewGroup, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        when (viewHolder) {
            is ItemViewHolder -> {
                viewHolder.bindItemData(dynamicItemsArrayList.get(i))
            }
        }
    }

    override fun getItemCount(): Int {
        return dynamicItemsArrayList.size
    }

    inner class ItemViewHolder(private val binding: ReceiptOptionItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindItemData(dynamicItems: DynamicItems) {
            // Label visibility follows the product option name, but the label text below is built
            // from the item name. So an entry with an empty option name hides its label even
            // though text is set.
            if (TextUtils.isEmpty(dynamicItems.getProductOptionName())) {
                binding.receiptOptionName.visibility = View.GONE
            } else {
                binding.receiptOptionName.visibility = View.VISIBLE
            }
            // With a parent name the label name reads like "Sauce(Garlic)"; otherwise it is just
            // the item name, which must be non-null for the !! to pass.
            val recieptItemName: String? = if (TextUtils.isEmpty(dynamicItems.getSelectedParentName())) {
                dynamicItems.getItem().getItemName()!!
            } else {
                dynamicItems.getSelectedParentName() + "(" + dynamicItems.getItem().getItemName() + ")"
            }
            val iQuantity: Int = dynamicItems.getItem().getQuantity()
            val iPrice = Utilities.roundString(dynamicItems.getItem().getItemPrice().toString(), 2, 2)
            // For quantity 2 and name Cheese the label becomes "2 - Cheese (" plus the rounded
            // item price plus ")".
            val recieptName = "$iQuantity - $recieptItemName ($iPrice)"
            binding.receiptOptionName.setText(
                String.format("%s", recieptName)
            )
            // The test uses item price, but the shown total uses unit price × item quantity ×
            // productQuantity. For example, unit 0.5, quantity 2 and productQuantity 3 give 3.0
            // before rounding. INVISIBLE rather than GONE keeps the price view's space in the
            // layout.
            if (dynamicItems.getItem().getItemPrice() > 0) {
                binding.receiptItemPrice.visibility = View.VISIBLE
                binding.receiptItemPrice.text = Utilities.roundString((dynamicItems.getItem().getUnitPrice() *
                        dynamicItems.getItem().getQuantity() * productQuantity).toString(), 2, 2)
            } else {
                binding.receiptItemPrice.visibility = View.INVISIBLE
            }
        }
    }

}
