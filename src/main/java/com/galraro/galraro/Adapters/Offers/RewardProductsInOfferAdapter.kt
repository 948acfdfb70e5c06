/*
 * Shows the reward products of one offer as cards in a RecyclerView list, each with name, price,
 * image and an in-cart check mark. The adapter creates one inner view holder per cell and binds
 * each product together with the shared offer. While binding, the holder updates the product's
 * variant details from the offer's conditions and then decides check-mark visibility from the cart
 * contents and the activity's static first-check-marked map. A tap on an available card goes to
 * the callback and sets the activity's static flags recording that a rewards product, not a
 * required one, was pressed.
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
 * Every cell is bound against the same offer, so the check-mark and variant rules are applied per
 * offer, not per product.
 */
class RewardProductsInOfferAdapter(private val context: Context,
                                   private val productArrayList:List<NYProduct>,
                                   private val offer: OffersObject,
                                   private val productCellClickCallBack: productCellClickCallBack) :
        RecyclerView.Adapter<RewardProductsInOfferAdapter.ProductInOfferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInOfferViewHolder {
        return ProductInOfferViewHolder(
                ProductsInOfferItemCellBinding.inflate(LayoutInflater.from(parent.context), parent, false),productCellClickCallBack)
    }

    override fun onBindViewHolder(holder: ProductInOfferViewHolder, position: Int) {
        holder.bindProductData(productArrayList[position], offer, position)
    }

    override fun getItemCount(): Int {
        return productArrayList.size
    }

    /**
     * Being an inner class, the holder reads the adapter's context and callback fields; onClick
     * uses the adapter's callback.
     */
    inner class ProductInOfferViewHolder(private val binding: ProductsInOfferItemCellBinding,back:productCellClickCallBack) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // The listener is attached before any product is bound, so onClick depends on
            // bindProductData having already set nyProduct.
            binding.productCard.setOnClickListener(this)
        }

        /**
         * Holds the product last bound to this recycled holder so that onClick reports the current
         * cell's product.
         */
        private var nyProduct: NYProduct? = null

        fun bindProductData(product: NYProduct, offer: OffersObject, i: Int) {

            nyProduct = product

            //CHECK OFFER TYPE (DISCOUNTED ITEM/FREE ITEM)
            if ((offer.offerType == "discounted-item") || (offer.offerType == "free-item")) {
                // Discounted-item and free-item offers take their variant details from
                // discountedVariants, and all other offer types use eligibleVariants; an empty or
                // null list leaves the product unchanged.
                if (offer.mobileConditions != null) {
                    if (offer.mobileConditions.discountedVariants.size > 0) {
                        // This call mutates the product before its name, price and variant ID are
                        // read below.
                        product.setNYProductVariantDetailsFromEligibleVariantsList(offer
                                .mobileConditions.discountedVariants)
                    }
                }
            } else {
                if (offer.mobileConditions != null) {
                    if (offer.mobileConditions.eligibleVariants != null) {
                        if (offer.mobileConditions.eligibleVariants.size > 0) {
                            product.setNYProductVariantDetailsFromEligibleVariantsList(offer
                                    .mobileConditions.eligibleVariants)
                        }
                    }
                }
            }
            binding.tvProductName.text = product.productName
            val sb = StringBuilder()
            binding.tvPrice.text = Utilities.roundString(sb.append(product.price).toString(), 2, 2)

            //SETTING THE FONT ICON
            FontManager.setFontAwesomeOnImageView(binding.btnIncart,
                    R.string.font_awesome_check, R.color.font_awesome_check_circle_customizer_color,
                    KeysConfig.fontAwesomeCheckCircleFontSize)

            //SHOW IN CART VISIBILITY
            if (product.variantID != null) {
                // When the offer has both required and eligible products, only the product stored
                // for this offer id in firstCheckMarkedRewardProduct gets the check. For example,
                // if offer 12 maps to product A and A is in the cart with quantity 2, A shows the
                // check, while product B in the cart stays hidden.
                if (offer.requiredProducts.size > 0 && offer.eligible_products.size > 0) {
                    if (CartManager.isProductAvailableInCart(product.productID.toInt(),
                                    product.variantID.toInt())) {
                        if (product.productID == NewOfferDetailsActivity.firstCheckMarkedRewardProduct[offer.offerId.toString()]) {
                            // The quantity check reads the cart twice. A count of zero or less
                            // falls through to GONE.
                            if (CartManager.getProductQtyAvailableInCart(product.productID.toInt(),
                                            product.variantID.toInt()) > 1) {
                                binding.btnIncart.visibility = View.VISIBLE
                            } else if (CartManager.getProductQtyAvailableInCart(product.productID.toInt(),
                                            product.variantID.toInt()) == 1) {
                                if (product.productID == NewOfferDetailsActivity.firstCheckMarkedRewardProduct[offer.offerId.toString()]) {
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
                        binding.btnIncart.visibility = View.GONE
                    }
                } else {
                    // Offers that lack either list show the check for any product whose variant is
                    // in the cart.
                    if (CartManager.isProductAvailableInCart(product.productID.toInt(),
                                    product.variantID.toInt())) {
                        binding.btnIncart.visibility = View.VISIBLE
                    } else {
                        binding.btnIncart.visibility = View.GONE
                    }
                }
            } else {
                // With no variant ID there is nothing to look up in the cart, so the check stays
                // hidden.
                binding.btnIncart.visibility = View.GONE
            }

            //LOAD IMAGE AT CELL
            ImageLoadingManager.loadImageView(context, binding.productImage, product
                    .productImageURL)

            //Check product availability
            if (product.isProductAvailable) {
                // Every branch sets all the alpha values and the enabled state, because recycled
                // holders keep these values from the previous product.
                binding.productCard.alpha = 1f
                binding.productImage.alpha = 1f
                binding.tvPrice.alpha = 1f
                binding.tvProductName.alpha = 1f
                binding.productCard.isEnabled = true

            } else {
                // Unavailable products are dimmed to 30% opacity and their card is disabled.
                binding.productCard.alpha = .3f
                binding.productImage.alpha = .3f
                binding.tvPrice.alpha = 0.3f
                binding.tvProductName.alpha = 0.3f
                binding.productCard.isEnabled = false

            }
        }

        override fun onClick(view:  View) {
            if (view.id == binding.productCard.id) {
                // Availability is checked again here, so a tap on an unavailable product has no
                // effect even if the card receives it.
                if (nyProduct!!.isProductAvailable) {
                    productCellClickCallBack.onProductCellClick(nyProduct) //Send click event to activity

                    //Set that User has pressed On Rewards Product
                    NewOfferDetailsActivity.pressedRewardsProduct = true
                    // Both flags are written together so that the activity sees exactly one of
                    // them set after a rewards tap.
                    NewOfferDetailsActivity.pressedRequiredProduct = false
                }
            }
        }
    }

}
