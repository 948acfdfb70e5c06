/*
 * Binds an OnBoardItem into the small-image layout with the text below it. executePendingBindings
 * makes the layout show the new values before returning.
 */
package com.galraro.galraroK.ui.onboard

import com.galraro.galraro.databinding.OnBoardSmallImageTextBelowItemBinding
import com.galraro.galraroK.model.OnBoardItem

class OnBoardSmallImageTextBelowViewHolder (private val binding: OnBoardSmallImageTextBelowItemBinding) : OnBoardBaseViewHolder<OnBoardItem>(binding) {
    override fun bind(item: OnBoardItem) {
        binding.item = item
        binding.executePendingBindings()
    }
}
