/*
 * Supplies the pages of an onboarding RecyclerView. Every page uses the same layout, chosen from
 * the global WelcomeConfig setting when a holder is created, and each page's content comes from
 * the OnBoardItem at its position. onCreateViewHolder inflates the binding for that setting and
 * wraps it in the matching holder. onBindViewHolder then casts the holder back to its concrete
 * class so it can hand over the item. Each layout choice needs a case in both methods.
 */
package com.galraro.galraroK.ui.onboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.galraro.Configuration.Welcome.WelcomeConfig
import com.galraro.galraro.databinding.OnBoardBigImageCentralizedItemWithLogoBinding
import com.galraro.galraro.databinding.OnBoardBigImageCentralizedItemWithoutLogoBinding
import com.galraro.galraro.databinding.OnBoardContainerImageBinding
import com.galraro.galraro.databinding.OnBoardFullWidthImageTextBelowItemBinding
import com.galraro.galraro.databinding.OnBoardSinglePageItemBinding
import com.galraro.galraro.databinding.OnBoardSmallImageTextAboveItemBinding
import com.galraro.galraro.databinding.OnBoardSmallImageTextBelowItemBinding
import com.galraro.galraro.databinding.OnBoardTextOnFullImageBgBinding
import com.galraro.galraro.databinding.OnBoardTextOnlyItemBinding
import com.galraro.galraro.databinding.OnBoardTwoContainersTextOnTopOfImageBinding
import com.galraro.galraroK.enums.TypeOfOnBoardScreen
import com.galraro.galraroK.model.OnBoardItem

/**
 * Items are read by position only, and the list's size is the page count.
 */
class OnBoardAdapter(private val items: List<OnBoardItem>) :
    RecyclerView.Adapter<OnBoardBaseViewHolder<*>>() {

    /**
     * viewType is not consulted, since getItemViewType is not overridden and every position shares
     * one layout. The setting is read each time a holder is created, so a change to it affects
     * only holders created afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardBaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)

        val typeOfOnBoard = when (WelcomeConfig.typeOfOnBoard) {
            TypeOfOnBoardScreen.ON_BOARD_BIG_IMAGE_CENTRALIZED_WITH_LOGO -> {
                // attachToRoot is false because the RecyclerView adds the item view itself; the
                // parent is still passed so the layout's root params are resolved against it.
                val binding = OnBoardBigImageCentralizedItemWithLogoBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                // The holder keeps the binding so that bind can set its item and reach the logo
                // view.
                OnBoardBigImageCentralizedWithLogoViewHolder(binding)
            }

            TypeOfOnBoardScreen.ON_BOARD_BIG_IMAGE_CENTRALIZED_WITHOUT_LOGO -> {
                val binding = OnBoardBigImageCentralizedItemWithoutLogoBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                OnBoardBigImageCentralizedWithOutLogoViewHolder(binding)
            }

            TypeOfOnBoardScreen.ON_BOARD_TEXT_ON_FULL_IMAGE -> {
                val binding = OnBoardTextOnFullImageBgBinding.inflate(inflater, parent, false)
                OnBoardTextOnFullImageViewHolder(binding)
            }

            TypeOfOnBoardScreen.ON_BOARD_TWO_CONTAINERS -> {
                val binding = OnBoardTwoContainersTextOnTopOfImageBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                OnBoardTwoContainersTextOnTopOfImageViewHolder(binding)
            }

            TypeOfOnBoardScreen.ON_BOARD_CONTAINER_ON_IMAGE -> {
                val binding = OnBoardContainerImageBinding.inflate(inflater, parent, false)
                OnBoardContainerImageViewHolder(binding)
            }

            TypeOfOnBoardScreen.ON_BOARD_SMALL_IMAGE_TEXT_ABOVE -> {
                val binding = OnBoardSmallImageTextAboveItemBinding.inflate(inflater, parent, false)
                OnBoardSmallImageTextAboveViewHolder(binding)
            }

            TypeOfOnBoardScreen.ON_BOARD_SMALL_IMAGE_TEXT_BELOW -> {
                val binding = OnBoardSmallImageTextBelowItemBinding.inflate(inflater, parent, false)
                OnBoardSmallImageTextBelowViewHolder(binding)
            }

            TypeOfOnBoardScreen.ON_BOARD_TEXT_ONLY -> {
                val binding = OnBoardTextOnlyItemBinding.inflate(inflater, parent, false)
                OnBoardTextOnlyViewHolder(binding)
            }

            TypeOfOnBoardScreen.ON_BOARD_FULL_WIDTH_IMAGE_TEXT_BELOW -> {
                val binding = OnBoardFullWidthImageTextBelowItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                OnBoardFullWidthImageTextBelowViewHolder(binding)
            }

            TypeOfOnBoardScreen.ON_BOARD_SINGLE_PAGE -> {
                val binding = OnBoardSinglePageItemBinding.inflate(inflater, parent, false)
                OnBoardSinglePageViewHolder(binding)
            }

            else -> {
                // Any other setting falls back to the text-only layout, the same one used for
                // ON_BOARD_TEXT_ONLY.
                val binding = OnBoardTextOnlyItemBinding.inflate(inflater, parent, false)
                OnBoardTextOnlyViewHolder(binding)
            }

        }

        return typeOfOnBoard
    }

    /**
     * With an empty list no page is shown and no holder is created.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OnBoardBaseViewHolder<*>, position: Int) {
        val item = items[position]

        // The holder is typed with a star projection, so bind cannot take an OnBoardItem through
        // the base type; each branch smart-casts to the concrete holder so that its bind accepts
        // the item. The when has no else, so a holder class not listed here is left unbound.
        when (holder) {
            is OnBoardBigImageCentralizedWithLogoViewHolder -> holder.bind(item)
            is OnBoardBigImageCentralizedWithOutLogoViewHolder -> holder.bind(item)
            is OnBoardTextOnFullImageViewHolder -> holder.bind(item)
            is OnBoardTwoContainersTextOnTopOfImageViewHolder -> holder.bind(item)
            is OnBoardContainerImageViewHolder -> holder.bind(item)
            is OnBoardSmallImageTextAboveViewHolder -> holder.bind(item)
            is OnBoardSmallImageTextBelowViewHolder -> holder.bind(item)
            is OnBoardTextOnlyViewHolder -> holder.bind(item)
            is OnBoardFullWidthImageTextBelowViewHolder -> holder.bind(item)
            is OnBoardSinglePageViewHolder -> holder.bind(item)
        }
    }

}
