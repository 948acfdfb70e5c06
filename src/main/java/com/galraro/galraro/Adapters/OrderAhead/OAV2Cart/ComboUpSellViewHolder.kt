/*
 * Shows a card that tells the user how many combos are available for the cart and passes taps on
 * its button to the cart's click listener. bindData hides the whole card unless CartManager holds
 * a validate-cart response that carries a combo up-sell.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.databinding.ComboUpSellViewHolderLayoutBinding
import com.galraro.galraro.extras.Utilities

class ComboUpSellViewHolder(
    private val binding: ComboUpSellViewHolderLayoutBinding,
    private var cartItemClickListener: CartItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is attached once, when the holder is created, so it stays in place when the
        // holder is rebound.
        binding.btnViewCombos.setOnClickListener {
            cartItemClickListener.viewComboUpCellClick()
        }
    }

    fun bindData() {
        if (CartManager.validateCartResponse != null) {
            if (CartManager.validateCartResponse?.getComboUpSell() != null) {
                Utilities.setVisibilityOfCard(true, itemView)
                // The count is passed twice: once to pick the plural form and once as the format
                // argument. With 3 combos, the form for 3 is chosen and it shows 3. The !! calls
                // require combos to be non-null whenever an up-sell is present.
                binding.txtNumberOfCombosAvailable.text = binding.root.context.resources.getQuantityString(
                    R.plurals.combo_up_sell_number_of_combos_available_text,
                    CartManager.validateCartResponse!!.getComboUpSell()!!.combos!!.size,
                    CartManager.validateCartResponse!!.getComboUpSell()!!.combos!!.size
                )
            } else {
                Utilities.setVisibilityOfCard(false, itemView)
            }
        } else {
            Utilities.setVisibilityOfCard(false, itemView)
        }
    }
}
