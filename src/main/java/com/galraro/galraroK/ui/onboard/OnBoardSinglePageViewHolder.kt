/*
 * Binds an OnBoardItem into the single-page onboarding layout. executePendingBindings applies the
 * new values at once rather than on the next frame.
 */
package com.galraro.galraroK.ui.onboard

import com.galraro.galraro.databinding.OnBoardSinglePageItemBinding
import com.galraro.galraroK.model.OnBoardItem

class OnBoardSinglePageViewHolder(private val binding: OnBoardSinglePageItemBinding) : OnBoardBaseViewHolder<OnBoardItem>(binding) {
    override fun bind(item: OnBoardItem) {
        binding.item = item
        binding.executePendingBindings()
    }
}
