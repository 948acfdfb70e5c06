/*
 * Shows the required products of one offer as cards with a name, price, image and a check icon for
 * cart state, and dims the cards of unavailable products. On each bind, the view holder first
 * passes a variant list from the offer's mobileConditions to the product. It then decides the
 * check from CartManager, keyed by product and variant id, and from the static map
 * NewOfferDetailsActivity.firstCheckMarkedRequiredProduct. A tap on an available card passes the
 * product to the callback and then sets static flags on NewOfferDetailsActivity to record that a
 * required product was pressed.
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
import com.galraro.galraro.Activities.Offers.NewOfferDetailsActivity
import com.galraro.galraro.ImageLoadingManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct
import com.galraro.galraro.databinding.ProductsInOfferItemCellBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager

/**
 * Every row is checked against the same offer, and that offer's offerId, as a string, keys the
 * static map read below.
 */
class RequiredProductsInOfferAdapter(private val context: Context, private val productArrayList: List<NYProduct>, private val offer: OffersObject, private val productCellClickCallBack: productCellClickCallBack) : RecyclerView.Adapter<RequiredProductsInOfferAdapter.ProductInOfferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInOfferViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ProductsInOfferItemCellBinding = ProductsInOfferItemCellBinding.inflate(layoutInflater, parent, false)
        return ProductInOfferViewHolder(binding, productCellClickCallBack)
    }

    override fun onBindViewHolder(holder: ProductInOfferViewHolder, position: Int) {
        holder.bindProductData(productArrayList[position], offer, position)
    }

    override fun getItemCount(): Int {
        return productArrayList.size
    }

    inner class ProductInOfferViewHolder(private val binding: ProductsInOfferItemCellBinding, back: productCellClickCallBack) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {


        /**
         * Holds the product last bound to this holder; onClick reads it, so it follows the holder
         * across recycling.
         */
        private var nyProduct: NYProduct? = null

        init {
            // The listener is set once per holder, and whether a tap does anything is decided in
            // onClick from the bound product.
            binding.productCard.setOnClickListener(this)
        }

        fun bindProductData(product: NYProduct, offer: OffersObject, position: Int) {
            nyProduct = product

            // check if we have the eligible variants and have to call the setNYProductVariantDetailsFromEligibleVariantsList method

            if (offer.offerType != "discounted-item" && offer.offerType != "free-item") {
                //in this case if we have the eligible variants mobileConditions!!.eligibleVariants then we have the variant
                //and we can call the setNYProductVariantDetailsFromEligibleVariantsList method
                if (offer.mobileConditions != null && offer.mobileConditions!!.eligibleVariants != null && offer.mobileConditions!!.eligibleVariants!!.size > 0) {
                    // For offer types other than "discounted-item" and "free-item", the list comes
                    // from eligibleVariants, which needs the null and empty checks first.
                    product.setNYProductVariantDetailsFromEligibleVariantsList(offer.mobileConditions!!.eligibleVariants)
                }
            } else {

                // For "discounted-item" and "free-item" offers, the discountedVariants list is
                // used instead. Only its emptiness is checked, and nothing is passed when
                // mobileConditions is null or the list is empty.
                if (offer.mobileConditions != null && offer.mobileConditions!!.discountedVariants.size > 0) {
                    product.setNYProductVariantDetailsFromEligibleVariantsList(offer.mobileConditions!!.discountedVariants)
                }

            }














            // These reads, and the variantID check below, come after the variant call above on the
            // same product object.
            binding.tvProductName.text = product.productName
            binding.tvPrice.text = Utilities.roundString(product.price.toString(), 2, 2)



                // Only the check glyph is set here; the branches below decide whether it shows.
                FontManager.setFontAwesomeOnImageView(binding.btnIncart, R.string.font_awesome_check, R.color.font_awesome_check_circle_customizer_color, KeysConfig.fontAwesomeCheckCircleFontSize.toInt())







                // Without a variantID the check is hidden, because every cart lookup here needs
                // both product and variant ids. Each branch sets btnIncart to VISIBLE or GONE, so
                // a recycled cell never keeps an old check.
                if (product.variantID != null) {

                    // When the offer has both required and eligible products, only the product
                    // recorded as this offer's first check-marked product shows the check;
                    // otherwise being in the cart is enough.
                    if (offer.requiredProducts.size > 0 && offer.eligible_products.size > 0) {
                        // also has required products
                        if (CartManager.isProductAvailableInCart(product.productID!!.toInt(), product.variantID!!.toInt())) {
                            // The map entry is matched by productID alone, while the cart check
                            // uses product and variant. Example: if the entry for offer 8 equals
                            // this productID and its variant has cart quantity 3, the check shows;
                            // a different product of offer 8 in the cart stays hidden.
                            if (product.productID!!.equals(NewOfferDetailsActivity.firstCheckMarkedRequiredProduct.get(offer.offerId.toString()))) {

                                // A quantity of 1 or more shows the check; anything else hides it.
                                if (CartManager.getProductQtyAvailableInCart(product.productID!!.toInt(), product.variantID!!.toInt()) == 1) {
                                    binding.btnIncart.visibility = View.VISIBLE
                                } else if (CartManager.getProductQtyAvailableInCart(product.productID!!.toInt(), product.variantID!!.toInt()) > 1) {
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
                    } else {
                        // When the offer does not list both kinds, the check depends only on
                        // whether this product and variant are in the cart. productID must be
                        // non-null here, or the !! throws.
                        if (CartManager.isProductAvailableInCart(product.productID!!.toInt(), product.variantID!!.toInt())) {
                            binding.btnIncart.visibility = View.VISIBLE
                        } else {
                            binding.btnIncart.visibility = View.GONE
                        }
                    }


                } else {
                    binding.btnIncart.visibility = View.GONE
                }





            ImageLoadingManager.loadImageView(context, binding.productImage, product.productImageURL)


            // Both branches set every alpha and the enabled state, so a recycled cell does not
            // keep an earlier row's dimming.
            if (product.isProductAvailable()) {
                binding.productCard.setAlpha(1.0f)
                binding.productImage.setAlpha(1.0f)
                binding.tvPrice.setAlpha(1.0f)
                binding.tvProductName.setAlpha(1.0f)
                binding.productCard.setEnabled(true)
            } else {
                // Unavailable products are faded to 30% opacity and the card is disabled.
                binding.productCard.setAlpha(0.3f)
                binding.productImage.setAlpha(0.3f)
                binding.tvPrice.setAlpha(0.3f)
                binding.tvProductName.setAlpha(0.3f)
                binding.productCard.setEnabled(false)
            }


        }

        override fun onClick(view: View) {
            when (view.id) {
                binding.productCard.id -> {
                    // Availability is checked again at tap time, so an unavailable product reaches
                    // neither the callback nor the flags. nyProduct must have been bound, or the
                    // !! throws.
                    if (nyProduct!!.isProductAvailable()) {
                        // The callback runs before the flags change, so it sees their previous
                        // values.
                        productCellClickCallBack.onProductCellClick(nyProduct)
                        NewOfferDetailsActivity.pressedRewardsProduct = false
                        // The flags are set as a pair: after a required-product tap,
                        // pressedRequiredProduct is true and pressedRewardsProduct is false.
                        NewOfferDetailsActivity.pressedRequiredProduct = true
                    }
                }
            }
        }
    }
}
