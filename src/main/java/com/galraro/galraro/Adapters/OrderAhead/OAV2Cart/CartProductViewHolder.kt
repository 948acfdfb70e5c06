package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.databinding.OrderProductCartAdapterViewholderBinding

/**
 * OAV2 CART PRODUCT VIEW HOLDER
 * This holder holds the core products that that add to cart
 * in this view holder we find the product adapter to bind the products to the recycler views
 */
class CartProductViewHolder(private val binding: OrderProductCartAdapterViewholderBinding,
                            private val isGuestUser: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A fresh adapter is built on every bind, so this only holds the latest one.
     */
    private var cartProductAdapter: CartProductAdapter? = null

    init{
        val mLayoutManager = LinearLayoutManager(binding.root.context)
        binding.orderContent.layoutManager = mLayoutManager
        // Fixed size lets the inner list skip relayout when its contents change.
        binding.orderContent.setHasFixedSize(true)
        (binding.orderContent.itemAnimator)?.let {
            // Zero change duration makes updated rows redraw without the change animation.
            it.changeDuration = 0
        }
    }

    fun bindData(context: Context,cartItemClickListener: CartItemClickListener) {
        // checkFavInCart runs before the list is read so the adapter gets the cart after that
        // check.
        CartManager.checkFavInCart()
        cartProductAdapter = CartProductAdapter(context, cartItemClickListener, isGuestUser)
        cartProductAdapter!!.cartProductsList = CartManager.OAV2CartProducts
        binding.orderContent.adapter = cartProductAdapter
    }
}
