/*
 * Holds one header row and looks up its txtheader TextView once at construction, so the adapter
 * can set its text.
 */
package com.galraro.galraro.ViewHolder.OrderStatus

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R

class OrderStatusProductHeaderViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val txtheader: TextView

    init {
        txtheader = itemView.findViewById<View>(R.id.txtheader) as TextView
    }
}
