/*
 * Uses a data binding's root view as the row, and each subclass must implement bind for its own
 * item type.
 */
package com.galraro.galraroK.ui.onboard

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class OnBoardBaseViewHolder<T>(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T)
}
