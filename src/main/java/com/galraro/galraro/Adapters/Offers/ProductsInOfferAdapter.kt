/*
 * Shows the products of one offer as rows in a RecyclerView list. Each bind first copies variant
 * details from the offer's mobile conditions into the product, then fills in the name, price and
 * in-cart check mark, dims unavailable products and hides the divider under the last row. A tap on
 * a row's card is passed to the supplied callback, but only for an available product.
 */
package com.galraro.galraro.Adapters.Offers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Offers.OffersObject
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.ImageLoadingManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct
import com.galraro.galraro.databinding.ProductsInOfferItemCellBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager

class ProductsInOfferAdapter(
    private val context: Context,
    private val productArrayList: List<NYProduct>,
    private val offer: OffersObject,
    private val cellClickCallBack: productCellClickCallBack
) : RecyclerView.Adapter<ProductsInOfferAdapter.ProductInOfferViewHolder>() {
    /**
     * Receives the product whose card was tapped.
     */
    open interface productCellClickCallBack {
        abstract fun onProductCellClick(item: NYProduct?)
    }

    inner class ProductInOfferViewHolder(
        private val binding: ProductsInOfferItemCellBinding,
        back: productCellClickCallBack
    ) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Set by bindProductData, which runs before any tap on this holder, so onClick reads the
         * product bound most recently.
         */
        private var nyProduct: NYProduct? = null
        /**
         * The tap goes to the adapter's cellClickCallBack, not the back parameter. Unavailable
         * products are ignored here, and their card is also disabled in bindProductData.
         */
        override fun onClick(view: View) {
            if (view.id == binding.productCard.id) {
                if (nyProduct!!.isProductAvailable) {
                    cellClickCallBack.onProductCellClick(nyProduct)
                }
            }
        }

        fun bindProductData(product: NYProduct, offer: OffersObject, position: Int) {
            nyProduct = product
            // "discounted-item" and "free-item" offers take variant details from
            // discountedVariants; any other offer type uses eligibleVariants.
            if (offer.offerType == "discounted-item" || offer.offerType == "free-item") {
                if (offer.mobileConditions != null && offer.mobileConditions.discountedVariants.size > 0) {
                    // This changes the shared NYProduct in productArrayList, not a copy, so the
                    // price and variant read below come from these details.
                    product.setNYProductVariantDetailsFromEligibleVariantsList(offer.mobileConditions.discountedVariants)
                }
            } else {
                if (offer.mobileConditions != null && offer.mobileConditions.eligibleVariants != null && offer.mobileConditions.eligibleVariants.size > 0) {
                    product.setNYProductVariantDetailsFromEligibleVariantsList(offer.mobileConditions.eligibleVariants)
                }
            }
            binding.tvProductName.text = product.getProductName()
            binding.tvPrice.text = Utilities.roundString(product.getPrice().toString(), 2, 2)
            FontManager.setFontAwesomeOnImageView(
                binding.btnIncart,
                R.string.font_awesome_check,
                R.color.font_awesome_check_circle_customizer_color,
                KeysConfig.fontAwesomeCheckCircleFontSize
            )
            // The cart lookup needs both product and variant IDs, so a product with no variant
            // never shows the check mark.
            if (product.getVariantID() != null) {
                if (CartManager.isProductAvailableInCart(
                        product.getProductID(),
                        product.getVariantID()!!
                    )
                ) {
                    binding.btnIncart.visibility = View.VISIBLE
                } else {
                    binding.btnIncart.visibility = View.GONE
                }
            } else {
                binding.btnIncart.visibility = View.GONE
            }

            // Load image
            ImageLoadingManager.loadImageView(context, binding.productImage, product.getProductImageURL())


            // Reset both ways on every bind, because recycled holders keep the alpha and enabled
            // state of the product they showed before.
            if (!product.isProductAvailable) {
                binding.productCard.alpha = 0.3f
                binding.productImage.alpha = 0.3f
                binding.tvPrice.alpha = 0.3f
                binding.tvProductName.alpha = 0.3f
                binding.productCard.isEnabled = false
            } else {
                binding.productCard.alpha = 1f
                binding.productImage.alpha = 1f
                binding.tvPrice.alpha = 1f
                binding.tvProductName.alpha = 1f
                binding.productCard.isEnabled = true
            }

            // Only the last row hides its divider. The first branch is a one-item list, which is
            // also the last row. With 3 products, rows 0 and 1 show it and row 2 hides it.
            if (position == 0 && position == productArrayList.size - 1) {
                binding.viewOfferProductListDivider.visibility = View.GONE
            } else if (position == productArrayList.size - 1) {
                binding.viewOfferProductListDivider.visibility = View.GONE
            } else {
                binding.viewOfferProductListDivider.visibility = View.VISIBLE
            }
        }

        /**
         * Only the card is clickable, which matches the id check in onClick.
         */
        init {
            binding.productCard.setOnClickListener(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInOfferViewHolder {
        return ProductInOfferViewHolder(
            ProductsInOfferItemCellBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            cellClickCallBack
        )
    }

    override fun onBindViewHolder(holder: ProductInOfferViewHolder, position: Int) {
        // The adapter's single offer is passed to every row, and the position is used for the
        // divider rule.
        holder.bindProductData(productArrayList[position], offer, position)
    }

    override fun getItemCount(): Int {
        return productArrayList.size
    }
}
