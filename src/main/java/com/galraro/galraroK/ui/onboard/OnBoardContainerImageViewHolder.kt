/*
 * Binds an OnBoardItem into the container-image onboarding layout. The binding is flushed right
 * away, and then the ivLogo view is forced visible.
 */
package com.galraro.galraroK.ui.onboard

import android.view.View
import com.galraro.galraro.databinding.OnBoardContainerImageBinding
import com.galraro.galraroK.model.OnBoardItem

class OnBoardContainerImageViewHolder(private val binding: OnBoardContainerImageBinding) : OnBoardBaseViewHolder<OnBoardItem>(binding) {
    override fun bind(item: OnBoardItem) {
        binding.item = item
        binding.executePendingBindings()
        binding.ivLogo.visibility = View.VISIBLE
    }
}
