/*
 * Shows gift card load amounts as tappable chips and tracks at most one selected amount. The
 * selection lives in companion-object fields shared by every instance of the adapter, so a newly
 * created adapter starts with the previous selection. Each tap updates those fields and redraws
 * all rows so only the selected chip keeps the highlight. It then tells the optional
 * AdapterCallback which position was tapped.
 */
package com.galraro.galraro.Adapters.Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R

class GiftCardFundsAdapter(
    private val context: Context,
    private val fundsList: List<String>,
    private val adapterCallback: AdapterCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val fundView = inflater.inflate(R.layout.load_gc_amount_item, parent, false)
        return FundsViewHolder(fundView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is FundsViewHolder) {
            val holder = holder as FundsViewHolder
            // An entry "25" is shown as "$ 25" and gets the content description
            // "dgc_textView_amount_25".
            val fundValue = "$ ${fundsList[i]}"
            holder.tvFunds.text = fundValue
            holder.tvFunds.contentDescription = "dgc_textView_amount_" + fundsList[i]
            // A row is highlighted only when it matches the stored position and the flag is set,
            // so clearing isSelected removes the highlight without resetting selectedPosition.
            if (selectedPosition == i && isSelected) {
                holder.tvFunds.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.selected_tip_layout_bgcolor)
                holder.tvFunds.setTextColor(ContextCompat.getColor(context, R.color.tip_value_selected_text_color))
                holder.tvFunds.isSelected = true
            } else {
                holder.tvFunds.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.unselected_tip_layout_bgcolor)
                holder.tvFunds.setTextColor(ContextCompat.getColor(context, R.color.tip_value_unselected_text_color))
                holder.tvFunds.isSelected = false
            }
            holder.tvFunds.setOnClickListener {
                // Tapping the highlighted chip clears the selection, and tapping any other chip
                // moves it there: with 2 selected, tapping 4 sets selectedPosition to 4.
                if (holder.tvFunds.isSelected && isSelected) {
                    holder.tvFunds.isSelected = false
                    isSelected = false
                } else {
                    holder.tvFunds.isSelected = true
                    selectedPosition = i
                    isSelected = true
                }
                notifyDataSetChanged()
                // Fires on both select and deselect with the same index; isSelected tells the two
                // apart.
                adapterCallback?.onAmountClick(i)
            }
        }
    }

    override fun getItemCount(): Int {
        return fundsList.size
    }

    inner class FundsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFunds: TextView
        init {
            tvFunds = itemView.findViewById(R.id.tvAmount)
        }
    }

    interface AdapterCallback {
        fun onAmountClick(position: Int)
    }

    companion object {
        /**
         * -1 means no amount has been chosen yet, and it is not restored when a selection is
         * cleared.
         */
        var selectedPosition = -1
        var isSelected = false
    }
}
