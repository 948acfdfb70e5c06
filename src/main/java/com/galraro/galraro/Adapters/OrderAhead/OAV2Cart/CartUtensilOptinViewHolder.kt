/*
 * Shows a utensils icon and a checkbox whose state edits CartManager.utensils. Checking the box
 * sets the value to the add_cutlery string. Unchecking it removes that string from the value. The
 * checkbox is not set from the stored value here.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.CartUtensilOptinViewHolderBinding
import com.galraro.galraro.utils.FontManager

/**
 * OAV2 CART UTENSIL OPTIN VIEWHOLDER
 * This holder shows utensil selection checkbox
 * in this view holder we bind the click listener for the checkbox.
 */
class CartUtensilOptinViewHolder(private var binding : CartUtensilOptinViewHolderBinding, private val ctx : Context) : RecyclerView.ViewHolder(binding.root) {

    init{
        // Draws the icon as a font glyph, sized from KeysConfig.fontAwesomeFontSize.
        FontManager.setFontAwesomeOnImageView(binding.ivIcon,R.string.font_awesome_utensils,R.color.font_awesome_my_account_icons_color,KeysConfig.fontAwesomeFontSize.toInt())
        binding.checkUtensils.setOnCheckedChangeListener { value, isChecked ->
            if(isChecked){
                // This overwrites anything already stored, rather than appending to it.
                CartManager.utensils = ctx.getString(R.string.add_cutlery)
            }else{
                if(CartManager.utensils.contains(ctx.getString(R.string.add_cutlery))){
                    // Removes every occurrence of the string and keeps any other text, so a value
                    // that was exactly add_cutlery becomes empty.
                    CartManager.utensils = CartManager.utensils.replace(ctx.getString(R.string.add_cutlery),"")
                }
            }
        }

    }
}
