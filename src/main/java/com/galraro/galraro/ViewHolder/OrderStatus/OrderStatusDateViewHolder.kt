package com.galraro.galraro.ViewHolder.OrderStatus

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Built with a protected constructor, so nothing outside a subclass can create it, and txtDate
 * is fixed at null.
 */
class OrderStatusDateViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val txtDate: TextView? = null
}
