/*
 * Shows the reward combos of one offer as cards with a name, image, badge and a check icon for
 * cart state. It follows the same flow as RequiredCombosInOfferAdapter. Each bind reads
 * CartManager and, for offers listing both required and eligible combos, the static map
 * NewOfferDetailsActivity.firstCheckMarkedRewardCombo, keyed by offerId as a string. A card tap
 * passes the bound combo to the callback, then sets pressedRewardsCombo to true and
 * pressedRequiredCombo to false on NewOfferDetailsActivity.
 */
package com.galraro.galraro.Adapters.Offers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Combo.NYCombo
import com.galraro.galraro.APILayer.Offers.OffersObject
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.Activities.Offers.NewOfferDetailsActivity
import com.galraro.galraro.ImageLoadingManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.ComboInOfferItemCellBinding
import com.galraro.galraro.utils.FontManager

/**
 * One offer is shared by all rows, and onClick calls the adapter's comboCellClickCallBack field.
 */
class RewardCombosInOfferAdapter(private val context: Context, private val comboArrayList: List<NYCombo>, private val offer: OffersObject, private val comboCellClickCallBack: comboCellClickCallBack,private val typeOfCombo:String) : RecyclerView.Adapter<RewardCombosInOfferAdapter.CombosInOfferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CombosInOfferViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ComboInOfferItemCellBinding = ComboInOfferItemCellBinding.inflate(layoutInflater, parent, false)
        return CombosInOfferViewHolder(binding, comboCellClickCallBack)
    }

    override fun onBindViewHolder(holder: CombosInOfferViewHolder, position: Int) {
        holder.bindComboData(comboArrayList[position], offer, position)
    }

    override fun getItemCount(): Int {
        return comboArrayList.size
    }

    inner class CombosInOfferViewHolder(private val binding: ComboInOfferItemCellBinding, back: comboCellClickCallBack) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {


        /**
         * Holds the combo last bound to this holder, which is reported on tap; it changes as the
         * holder is recycled.
         */
        private var nyCombo: NYCombo? = null

        init {
            binding.comboCard.setOnClickListener(this)
        }

        fun bindComboData(combo: NYCombo, offer: OffersObject, position: Int) {
            nyCombo = combo

            binding.tvComboName.text = combo.comboName
            // The badge shows on every combo card; only the check icon depends on cart state.
            binding.comboBadge.visibility = View.VISIBLE

            FontManager.setFontAwesomeOnImageView(binding.btnIncart, R.string.font_awesome_check, R.color.font_awesome_check_circle_customizer_color, KeysConfig.fontAwesomeCheckCircleFontSize.toInt())

            // Every branch sets btnIncart to VISIBLE or GONE, so recycled cells never keep an old
            // check. With both required and eligible combos, only the combo recorded as this
            // offer's first check-marked reward combo can show the check.
            if (offer.required_combos.size > 0 && offer.eligible_combos.size > 0) {
                //has both required and eligible combos
                if (CartManager.isComboAddedToCart(combo.comboId!!.toInt()))
                {
                    // comboId must be non-null, or the !! throws. Example: for offer 4, if the map
                    // entry equals this combo's id and the combo is in the cart twice, the check
                    // shows; other combos of offer 4 stay hidden even when they are in the cart.
                    if (combo.comboId!!.equals(NewOfferDetailsActivity.firstCheckMarkedRewardCombo[offer.offerId.toString()]))
                    {
                        // A quantity above 1, or exactly 1, shows the check; any other quantity
                        // hides it.
                        if (CartManager.getComboQtyAddedToCart(combo.comboId!!.toInt()) > 1)
                        {
                            binding.btnIncart.visibility = View.VISIBLE
                        } else if (CartManager.getComboQtyAddedToCart(combo.comboId!!.toInt()) == 1 && combo.comboId!!.equals(NewOfferDetailsActivity.firstCheckMarkedRewardCombo[offer.offerId.toString()]))
                        {
                            binding.btnIncart.visibility = View.VISIBLE
                        } else {
                            binding.btnIncart.visibility = View.GONE
                        }
                    } else {
                        binding.btnIncart.visibility = View.GONE
                    }
                } else {
                    binding.btnIncart.visibility = View.GONE
                }


            } else{
                // When the offer does not list both kinds, cart membership alone decides.
                if (CartManager.isComboAddedToCart(combo.comboId!!.toInt())) {
                    binding.btnIncart.visibility = View.VISIBLE
                } else {
                    binding.btnIncart.visibility = View.GONE
                }
            }

            // The image is requested on each bind, after visibility is settled.
            ImageLoadingManager.loadImageView(context, binding.comboImage, combo.comboImageUrl)

        }

        override fun onClick(view: View) {
            when (view.id) {
                binding.comboCard.id -> {
                    // The callback runs first, so code inside it still sees the flag values from
                    // before this tap. nyCombo is null only if the card is tapped before any bind.
                    comboCellClickCallBack.onComboCellClick(nyCombo)
                    NewOfferDetailsActivity.pressedRewardsCombo = true
                    // The flags are set as a pair, the opposite of the pair set by the
                    // required-combo adapter.
                    NewOfferDetailsActivity.pressedRequiredCombo = false
                }
            }
        }
    }
}
