/*
 * Shows a list of upsell products, each with an image, name, price and calorie label, and reports
 * taps on available products to a CartItemClickListener. Assigning upSellProducts hands the old
 * and new lists to autoNotify, with items matched by productID. Each holder keeps the product it
 * last bound, so a click passes that product to the listener.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.ImageLoadingManager
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.extensions.autoNotify
import com.galraro.galraroK.extensions.inflate

import kotlin.properties.Delegates

class UpSellMenuProductsAdapter(private val cartItemClickListener: CartItemClickListener) :
    RecyclerView.Adapter<UpSellMenuProductsAdapter.UpSellProductViewHolder>() {
    /**
     * The observer fires only when the property is assigned. Two items count as the same entry
     * when their productID values match.
     */
    var upSellProducts: List<NYProduct> by Delegates.observable(ArrayList()) { _, oldList, newList ->
        autoNotify(oldList, newList) { o, n -> o.productID == n.productID }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            UpSellProductViewHolder {
        val inflatedView = parent.inflate(R.layout.upsell_product_view_name_price, false)
        return UpSellProductViewHolder(inflatedView, cartItemClickListener)

    }

    override fun onBindViewHolder(holder: UpSellProductViewHolder, position: Int) {
        holder.bindProductUpsellData(upSellProducts[position])
    }

    override fun getItemCount(): Int {
        return upSellProducts.size
    }

    inner class UpSellProductViewHolder(
        itemView: View,
        private val cartItemClickListener: CartItemClickListener
    ) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Set in bindProductUpsellData, and onClick reads it, which can only happen after the row
         * has been bound.
         */
        private lateinit var nyProduct : NYProduct
        private var productCard : CardView = itemView.findViewById(R.id.productCard)
        private var productImage : ImageView = itemView.findViewById(R.id.productImage)
        private var tvProductName : TextView = itemView.findViewById(R.id.tvProductName)
        private var tvPrice : TextView = itemView.findViewById(R.id.tvPrice)
        private var tvCalorie : TextView = itemView.findViewById(R.id.tvCalorie)

        init {
            productCard.setOnClickListener(this)
        }

        fun bindProductUpsellData(nyProduct: NYProduct) {
            this.nyProduct = nyProduct
            ImageLoadingManager.loadImageView(itemView.context, productImage, nyProduct.productImageURL)
            tvProductName.text = nyProduct.productName
            tvPrice.text = Utilities.roundString(nyProduct.price.toString(), 2, 2)
            // The calorie text is not set here. Only its visibility changes: it is hidden when
            // getCalorieForVariant returns an empty value for the product's variantID.
            when {
                TextUtils.isEmpty(nyProduct.getCalorieForVariant(nyProduct.variantID)) -> {
                    tvCalorie.visibility = View.GONE
                }
                else -> {
                    tvCalorie.visibility = View.VISIBLE
                }
            }
            // Unavailable products are dimmed to 30% opacity and disabled so their taps stop
            // reaching onClick. Both states are set on every bind because holders are reused.
            if (nyProduct.isProductAvailable) {
                productCard.alpha = 1f
                productCard.isEnabled = true
            } else {
                productCard.alpha = 0.3f
                productCard.isEnabled = false
            }
        }

        /**
         * Only taps on productCard are handled. avoidDoubleClicks is applied to the card before
         * the listener receives the bound product.
         */
        override fun onClick(view: View) {
            when(view.id){
                productCard.id -> {
                    Utilities.avoidDoubleClicks(productCard)
                    cartItemClickListener.onProductUpSellClick(nyProduct)
                }
            }
        }
    }


}
