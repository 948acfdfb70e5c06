package com.galraro.galraro.ViewHolder.OrderStatus

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Built with a null item view and a protected constructor, so nothing outside a subclass can
 * create it, and txtDate is fixed at null.
 */
class OrderStatusDateViewHolder protected constructor() : RecyclerView.ViewHolder(null) {
    val txtDate: TextView? = null
}
