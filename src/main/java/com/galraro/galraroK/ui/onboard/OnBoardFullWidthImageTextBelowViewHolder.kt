/*
 * Displays an OnBoardItem in the full-width-image onboarding layout. Bindings are executed
 * immediately, after which the ivOnBoardLogo view is made visible on every bind.
 */
package com.galraro.galraroK.ui.onboard

import android.view.View
import com.galraro.galraro.databinding.OnBoardFullWidthImageTextBelowItemBinding
import com.galraro.galraroK.model.OnBoardItem

class OnBoardFullWidthImageTextBelowViewHolder(private val binding: OnBoardFullWidthImageTextBelowItemBinding) : OnBoardBaseViewHolder<OnBoardItem>(binding) {
    override fun bind(item: OnBoardItem) {
        binding.item = item
        binding.executePendingBindings()
        binding.ivOnBoardLogo.visibility = View.VISIBLE
    }
}
