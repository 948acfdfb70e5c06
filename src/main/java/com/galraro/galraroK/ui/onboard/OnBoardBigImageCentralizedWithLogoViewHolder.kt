/*
 * Binds an OnBoardItem into the big centred layout: sets the binding variable, applies it at once
 * with executePendingBindings, and then forces the logo view visible.
 */
package com.galraro.galraroK.ui.onboard

import android.view.View
import com.galraro.galraro.databinding.OnBoardBigImageCentralizedItemWithLogoBinding
import com.galraro.galraroK.model.OnBoardItem

class OnBoardBigImageCentralizedWithLogoViewHolder(
    private val binding: OnBoardBigImageCentralizedItemWithLogoBinding
) : OnBoardBaseViewHolder<OnBoardItem>(binding) {

    override fun bind(item: OnBoardItem) {
        binding.item = item
        binding.executePendingBindings()
        binding.ivLogo.visibility = View.VISIBLE
    }
}
