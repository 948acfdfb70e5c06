/*
 * Shows the required combos of one offer as a list of cards, each with a name, an image, a badge
 * and a check icon that reflects cart state. onBindViewHolder hands each NYCombo and the shared
 * offer to the view holder. The holder decides whether the check shows from CartManager and from
 * the static map NewOfferDetailsActivity.firstCheckMarkedRequiredCombo. A card tap passes the
 * bound combo to the callback, then sets static flags on NewOfferDetailsActivity to record that a
 * required combo, not a reward combo, was pressed.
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
 * One adapter holds one offer, and every row is checked against that same offer's combo lists and
 * against its entry in the static map, keyed by offerId as a string.
 */
class RequiredCombosInOfferAdapter(private val context: Context, private val comboArrayList: List<NYCombo>, private val offer: OffersObject, private val comboCellClickCallBack: comboCellClickCallBack,private val typeOfCombo:String) : RecyclerView.Adapter<RequiredCombosInOfferAdapter.CombosInOfferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CombosInOfferViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ComboInOfferItemCellBinding = ComboInOfferItemCellBinding.inflate(layoutInflater, parent, false)
        // The holder is an inner class, so it reaches the adapter's context and
        // comboCellClickCallBack directly, and onClick calls the adapter's field.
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
         * Holds the combo last bound to this holder, which onClick reports; it changes whenever
         * the holder is recycled for another position.
         */
        private var nyCombo: NYCombo? = null

        init {
            // The listener is attached once per holder, not once per bind, and it reads the combo
            // from nyCombo at tap time.
            binding.comboCard.setOnClickListener(this)
        }

        fun bindComboData(combo: NYCombo, offer: OffersObject, position: Int) {
            nyCombo = combo

            binding.tvComboName.text = combo.comboName
            binding.comboBadge.visibility = View.VISIBLE

            // Only the check glyph is set here; the code below decides whether it shows.
            FontManager.setFontAwesomeOnImageView(binding.btnIncart, R.string.font_awesome_check, R.color.font_awesome_check_circle_customizer_color, KeysConfig.fontAwesomeCheckCircleFontSize.toInt())


            // Every branch below sets btnIncart to VISIBLE or GONE, so a recycled cell never keeps
            // the previous row's check. When the offer lists both required and eligible combos,
            // the check shows only on the combo recorded as this offer's first check-marked
            // required combo; otherwise any combo in the cart gets it.
            if (offer.required_combos.size > 0 && offer.eligible_combos.size > 0) {
                //has both required and eligible combos
                if (CartManager.isComboAddedToCart(combo.comboId!!.toInt()))
                {
                    // comboId must be non-null, or the !! throws. Example: for offer 15, if the
                    // map entry for "15" equals this combo's id and the combo's cart quantity is
                    // 2, the check shows; another combo of offer 15 that is in the cart stays
                    // hidden.
                    if (combo.comboId!!.equals(NewOfferDetailsActivity.firstCheckMarkedRequiredCombo[offer.offerId.toString()]))
                    {
                        // A quantity of 1 or more shows the check; anything else hides it.
                        if (CartManager.getComboQtyAddedToCart(combo.comboId!!.toInt()) == 1)
                        {
                            binding.btnIncart.visibility = View.VISIBLE
                        } else if (CartManager.getComboQtyAddedToCart(combo.comboId!!.toInt()) > 1)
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


            // The image is loaded with the adapter's context after all visibility has been set.
            ImageLoadingManager.loadImageView(context, binding.comboImage, combo.comboImageUrl)


        }

        override fun onClick(view: View) {
            when (view.id) {
                binding.comboCard.id -> {
                    // The callback runs before the flags change, so code inside it still sees the
                    // previous pressedRewardsCombo and pressedRequiredCombo values. nyCombo is
                    // null only if the card is tapped before any bind.
                    comboCellClickCallBack.onComboCellClick(nyCombo)
                    NewOfferDetailsActivity.pressedRewardsCombo = false
                    // The two flags are set as a pair, so after a required-combo tap
                    // pressedRequiredCombo is true and pressedRewardsCombo is false.
                    NewOfferDetailsActivity.pressedRequiredCombo = true
                }
            }
        }
    }
}
