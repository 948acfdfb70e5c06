/*
 * Shows an OnBoardItem in the big centred image layout by assigning it to the binding and applying
 * pending bindings at once, so a recycled row shows no stale content.
 */
package com.galraro.galraroK.ui.onboard

import com.galraro.galraro.databinding.OnBoardBigImageCentralizedItemBinding
import com.galraro.galraroK.model.OnBoardItem

class OnBoardBigImageCentralizedViewHolder(
    private val binding: OnBoardBigImageCentralizedItemBinding)
    : OnBoardBaseViewHolder<OnBoardItem>(binding) {

    override fun bind(item: OnBoardItem) {

        binding.item = item
        binding.executePendingBindings()

    }

}
