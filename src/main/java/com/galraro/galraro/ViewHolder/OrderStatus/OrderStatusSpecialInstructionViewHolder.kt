/*
 * Holds the special instructions row: its card and its instruction text are looked up once at
 * construction and exposed so the adapter can fill or hide them.
 */
package com.galraro.galraro.ViewHolder.OrderStatus

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R

class OrderStatusSpecialInstructionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val specialInstructionsCard: CardView
    val instructions: TextView

    init {
        specialInstructionsCard = itemView.findViewById(R.id.cardViewSpecialInstructions)
        instructions = itemView.findViewById(R.id.instructions)
    }
}
