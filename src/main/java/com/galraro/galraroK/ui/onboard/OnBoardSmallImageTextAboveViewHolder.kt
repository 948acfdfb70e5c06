/*
 * Binds an OnBoardItem into the small-image layout with the text above it. executePendingBindings
 * makes the layout show the new values before returning.
 */
package com.galraro.galraroK.ui.onboard

import com.galraro.galraro.databinding.OnBoardSmallImageTextAboveItemBinding
import com.galraro.galraroK.model.OnBoardItem

class OnBoardSmallImageTextAboveViewHolder (private val binding: OnBoardSmallImageTextAboveItemBinding) : OnBoardBaseViewHolder<OnBoardItem>(binding) {
    override fun bind(item: OnBoardItem) {
        binding.item = item
        binding.executePendingBindings()
    }
}
