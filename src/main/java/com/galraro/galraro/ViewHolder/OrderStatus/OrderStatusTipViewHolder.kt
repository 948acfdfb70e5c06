package com.galraro.galraro.ViewHolder.OrderStatus

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Like the date holder, it is built with a null item view, and tvTip is always null.
 */
class OrderStatusTipViewHolder protected constructor() : RecyclerView.ViewHolder(null) {
    val tvTip: TextView? = null
}
