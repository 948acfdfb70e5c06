/*
 * Shows a horizontal row of up-sell products inside the cart list, or collapses the row when the
 * list is empty. The init block sets the horizontal layout manager once per holder. Each bindData
 * call then builds a new UpSellMenuProductsAdapter with the click listener and the products.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct
import com.galraro.galraro.databinding.ProductUpSellViewHolderItemLayoutBinding

class UpSellMenuProductsViewHolder(private val binding: ProductUpSellViewHolderItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    private var upSellMenuProductsAdapter: UpSellMenuProductsAdapter? = null

    init {
        val layoutManager = LinearLayoutManager(binding.root.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.upCellMenuRecyclerView.layoutManager = layoutManager
    }

    fun bindData(upSellProducts: List<NYProduct>?, cartItemClickListener: CartItemClickListener) {
        if (upSellProducts!!.isNotEmpty()) {
            itemView.visibility = View.VISIBLE
            // A recycled holder may still have the zero size set for an empty list, so full width
            // and wrapped height are restored here.
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            upSellMenuProductsAdapter = UpSellMenuProductsAdapter(cartItemClickListener)
            upSellMenuProductsAdapter!!.upSellProducts = upSellProducts as MutableList<NYProduct>
            binding.upCellMenuRecyclerView.adapter = upSellMenuProductsAdapter
        } else {
            itemView.visibility = View.GONE
            // Zero-size params keep the hidden row from holding space in the parent list.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }
}
