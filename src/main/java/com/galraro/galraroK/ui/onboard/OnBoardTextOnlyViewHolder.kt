/*
 * Binds an OnBoardItem into the text-only onboarding layout. executePendingBindings applies the
 * values at once instead of deferring them.
 */
package com.galraro.galraroK.ui.onboard

import com.galraro.galraro.databinding.OnBoardTextOnlyItemBinding
import com.galraro.galraroK.model.OnBoardItem

class OnBoardTextOnlyViewHolder(private val binding: OnBoardTextOnlyItemBinding) : OnBoardBaseViewHolder<OnBoardItem>(binding) {
    override fun bind(item: OnBoardItem) {
        binding.item = item
        binding.executePendingBindings()
    }
}
