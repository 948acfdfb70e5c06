/*
 * Shows one combo in the cart as a nested, non-scrolling list of its products. The layout manager
 * is set up once per holder. bindCombo then builds a new ComboDetailAdapter each time and passes
 * on the cart's click listener.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.galraro.Adapters.OrderAhead.combos.ComboDetailAdapter
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem
import com.galraro.galraro.databinding.CartDynamicComboViewHolderBinding

class DynamicComboViewHolder(private val context: Context, private val binding: CartDynamicComboViewHolderBinding, private var cartItemClickListener: CartItemClickListener) : RecyclerView.ViewHolder(binding.root) {

    /**
     * lateinit: reading this before bindCombo has run throws UninitializedPropertyAccessException.
     */
    lateinit var comboDetailAdapter: ComboDetailAdapter

    init {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.comboProductRecyclerView.layoutManager = linearLayoutManager
        binding.comboProductRecyclerView.setHasFixedSize(true)
        // With nested scrolling off, the inner list does not scroll on its own and moves with the
        // outer cart list instead.
        binding.comboProductRecyclerView.isNestedScrollingEnabled = false
    }

    fun bindCombo(dynamicCombo: DynamicCombo) {
        // adapterPosition is read when the bind happens. A new adapter is made on every bind, with
        // an empty DynamicCartItem list and the "OAV2_CartActivity" tag.
        comboDetailAdapter = ComboDetailAdapter(context, dynamicCombo, "OAV2_CartActivity", adapterPosition, ArrayList<DynamicCartItem>(), cartItemClickListener)
        binding.comboProductRecyclerView.adapter = comboDetailAdapter
    }



}
