package com.galraro.galraro.ViewHolder.OrderStatus

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Like the date holder, it has a protected constructor, and tvTip is always null.
 */
class OrderStatusTipViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTip: TextView? = null
}
