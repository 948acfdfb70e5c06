/*
 * Shows one onboarding page for an OnBoardItem. bind pushes the item into the data-binding layout,
 * applies it at once, then makes the ivLogo view visible.
 */
package com.galraro.galraroK.ui.onboard

import android.view.View
import com.galraro.galraro.databinding.OnBoardBigImageCentralizedItemWithoutLogoBinding
import com.galraro.galraroK.model.OnBoardItem

class OnBoardBigImageCentralizedWithOutLogoViewHolder(private val binding: OnBoardBigImageCentralizedItemWithoutLogoBinding) : OnBoardBaseViewHolder<OnBoardItem>(binding) {
    override fun bind(item: OnBoardItem) {
        binding.item = item
        binding.executePendingBindings()
        binding.ivLogo.visibility = View.VISIBLE
    }
}
