/*
 * Holds the inflated checkout header binding's root as a cart row; it binds no data.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import androidx.recyclerview.widget.RecyclerView

import com.galraro.galraro.databinding.CartItemChekoutHeaderBinding

class CartItemHeaderViewHolder(binding: CartItemChekoutHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
