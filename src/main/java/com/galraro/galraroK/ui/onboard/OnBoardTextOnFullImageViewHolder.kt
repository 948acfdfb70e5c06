/*
 * Binds an OnBoardItem into the text-over-full-image onboarding layout. Bindings are applied
 * immediately, and then the ivLogo view is set visible.
 */
package com.galraro.galraroK.ui.onboard

import android.view.View
import com.galraro.galraro.databinding.OnBoardTextOnFullImageBgBinding
import com.galraro.galraroK.model.OnBoardItem

class OnBoardTextOnFullImageViewHolder(private val binding: OnBoardTextOnFullImageBgBinding) : OnBoardBaseViewHolder<OnBoardItem>(binding) {
    override fun bind(item: OnBoardItem) {
        binding.item = item
        binding.executePendingBindings()
        binding.ivLogo.visibility = View.VISIBLE
    }
}
