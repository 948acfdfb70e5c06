/*
 * Binds an OnBoardItem into the two-container layout with text over the image. Pending bindings
 * run immediately, and then the ivLogo view is always made visible.
 */
package com.galraro.galraroK.ui.onboard

import android.view.View
import com.galraro.galraro.databinding.OnBoardTwoContainersTextOnTopOfImageBinding
import com.galraro.galraroK.model.OnBoardItem

class OnBoardTwoContainersTextOnTopOfImageViewHolder(private val binding: OnBoardTwoContainersTextOnTopOfImageBinding) : OnBoardBaseViewHolder<OnBoardItem>(binding) {
    override fun bind(item: OnBoardItem) {
        binding.item = item
        binding.executePendingBindings()
        binding.ivLogo.visibility = View.VISIBLE
    }
}
