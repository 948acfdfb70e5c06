/*
 * Binds one favourite product card and turns taps on it into FavouriteFragmentCallBacks calls.
 * init runs once per holder. It sets up the nested description list and the icons chosen by
 * KeysConfig flags, and it registers the holder as click listener on five views and as touch
 * listener on the description list. loadData runs on each bind and stores the DynamicProduct that
 * every later callback sends. It fills in the texts, price, image and notes, and it dims and
 * disables controls for an unavailable product. loadData must run before any click or touch,
 * because the remove path dereferences dynamicProduct with !!.
 */
package com.galraro.galraro.Adapters.OrderAhead.menu

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Adapters.OrderAhead.OAV2Cart.OAV2_ProductDescriptionAdaptor
import com.galraro.galraro.ImageLoadingManager
import com.galraro.galraro.Interface.FavouriteFragmentCallBacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.databinding.Oav2FavProductSummaryLayoutBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager

class FavouriteProductViewHolder(
        val binding: Oav2FavProductSummaryLayoutBinding, private val favouriteFragmentCallBacks: FavouriteFragmentCallBacks) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnTouchListener {
    /**
     * Set on each loadData call and needed for the notes label; it stays null until the first
     * bind.
     */
    private var context: Context? = null
    private var productDescriptionAdaptor: OAV2_ProductDescriptionAdaptor? = null
    private var dynamicProduct: DynamicProduct? = null

    fun loadData(dynamicProductObject: DynamicProduct) {
        context = binding.root.context

        this.dynamicProduct = dynamicProductObject

        binding.tvProductName.text = dynamicProductObject.product.productName
        // The favourite's own name shows only when it is non-null and not empty; otherwise the row
        // is hidden, so a recycled holder never keeps an old name.
        if (this.dynamicProduct!!.favName != null && !this.dynamicProduct!!.favName.contentEquals("")) {
            binding.tvFavProductName.visibility = View.VISIBLE
            binding.tvFavProductName.text = this.dynamicProduct!!.favName
        } else {
            binding.tvFavProductName.visibility = View.GONE
        }
        // A price shows only for a configured product and is formatted by Utilities.roundString;
        // without a configuration the price reads "--".
        if (this.dynamicProduct!!.configuredProduct != null) {
            binding.tvProductPrice.text = Utilities.roundString(this.dynamicProduct!!.configurationPrice().toString(), 2, 2)
        } else {
            binding.tvProductPrice.text = "--"
        }

        ImageLoadingManager.loadImageView(binding.root.context, binding.ivProduct, this.dynamicProduct!!.product.productImageURL)

        // The remove icon is visible only when both the config flag is on and the product is
        // favourited; every other combination hides it.
        if (KeysConfig.isFavProductRemovableFromList) {
            if (this.dynamicProduct!!.favourited) {
                binding.ivRemoveProduct.visibility = View.VISIBLE
            } else {
                binding.ivRemoveProduct.visibility = View.GONE
            }
        } else {
            binding.ivRemoveProduct.visibility = View.GONE
        }

        // A new description adapter is made on each bind with the "FAV" tag, so the nested list
        // always reflects the current product.
        productDescriptionAdaptor = OAV2_ProductDescriptionAdaptor(binding.root.context, this.dynamicProduct, "FAV")
        binding.productDescView.adapter = productDescriptionAdaptor

        // Each view is set explicitly in both branches because recycled holders keep the alpha and
        // enabled state of the last product bound.
        if (this.dynamicProduct!!.isProductAvailable) {
            binding.tvProductName.alpha = 1f
            binding.ivProduct.alpha = 1f
            binding.tvFavProductName.alpha = 1f
            binding.ivEditProduct.alpha = 1f
            binding.ivEditProduct.isEnabled = true
            binding.ivRemoveProduct.alpha = 1f
            binding.ivRemoveProduct.isEnabled = true
            binding.btnAddProduct.alpha = 1f
            binding.btnAddProduct.isEnabled = true
            binding.btnEditProduct.alpha = 1f
            binding.btnEditProduct.isEnabled = true

            binding.tvProductCalorie.alpha = 1f
            binding.tvProductPrice.alpha = 1f

            binding.productDescView.alpha = 1f
        } else {
            // This branch leaves ivRemoveProduct's alpha and enabled state as they were.
            binding.tvProductName.alpha = 0.3f
            binding.ivProduct.alpha = 0.3f
            binding.tvFavProductName.alpha = 0.3f
            binding.ivEditProduct.alpha = 0.3f
            binding.ivEditProduct.isEnabled = false
            binding.btnAddProduct.alpha = 0.3f
            binding.btnAddProduct.isEnabled = false
            binding.btnEditProduct.alpha = 0.3f
            binding.btnEditProduct.isEnabled = false

            binding.tvProductCalorie.alpha = 0.3f
            binding.tvProductPrice.alpha = 0.3f

            binding.productDescView.alpha = 0.3f
        }

        // The notes section appears only when additionalNotes has at least one character, with its
        // label read from resources.
        if (this.dynamicProduct!!.additionalNotes.length > 0) {
            binding.notesLayout.visibility = View.VISIBLE
            binding.tvNoteName.text = context!!.getString(R.string.notes)
            binding.tvSpecialInstruction.text = this.dynamicProduct!!.additionalNotes
        } else {
            binding.notesLayout.visibility = View.GONE
        }

        // The style is applied on every bind, after the label text is set.
        Utilities.setTextAppearanceForTextView(binding.tvNoteName, R.style.OptionTitleInCard_with_color_Style)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The edit icon, the edit button and the whole card all open customisation with the
            // stored product and its absolute position. avoidDoubleClicks is always given
            // btnEditProduct, whichever view was tapped.
            R.id.iv_edit_product, R.id.btn_edit_product -> {
                Utilities.avoidDoubleClicks(binding.btnEditProduct)
                favouriteFragmentCallBacks.CustomizeFavProductClicked(this.dynamicProduct, this.absoluteAdapterPosition)
            }
            R.id.cv_favourite_product -> {
                Utilities.avoidDoubleClicks(binding.btnEditProduct)
                favouriteFragmentCallBacks.CustomizeFavProductClicked(this.dynamicProduct, this.absoluteAdapterPosition)
            }
            R.id.btn_add_product -> {
                favouriteFragmentCallBacks.AddFavProductClicked(this.dynamicProduct, this.absoluteAdapterPosition)
            }
            R.id.iv_remove_product -> {
                // Removal passes only favID, not the product or its position.
                favouriteFragmentCallBacks.DeleteFavClicked(this.dynamicProduct!!.favID)
            }
        }
    }

    /**
     * Each ACTION_UP on the description list, including the end of a scroll, opens customisation.
     * The event is then passed to the view's own onTouchEvent, whose result is returned; with a
     * null view the touch counts as handled.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            Utilities.avoidDoubleClicks(binding.btnEditProduct)
            favouriteFragmentCallBacks.CustomizeFavProductClicked(this.dynamicProduct, this.absoluteAdapterPosition)
        }
        return view?.onTouchEvent(event) ?: true
    }

    init {
        binding.productDescView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.productDescView.setHasFixedSize(true)

        // The heart glyph is set only when favourites are removable. With the edit-icon flag, the
        // text edit button is swapped for an icon; without it, the layout's defaults stand.
        if (KeysConfig.isFavProductRemovableFromList) {
            FontManager.setFontAwesomeOnImageView(binding.ivRemoveProduct, R.string.font_awesome_heart, R.color.font_awesome_heart_color, KeysConfig.fontAwesomeFontSize.toInt())
        }
        if (KeysConfig.isFavProfuctEditIcon) {
            binding.btnEditProduct.visibility = View.GONE
            binding.ivEditProduct.visibility = View.VISIBLE
            FontManager.setFontAwesomeOnImageView(binding.ivEditProduct, R.string.font_awesome_edit, R.color.font_awesome_edit_color, KeysConfig.fontAwesomeFontSize.toInt())
        }

        binding.btnAddProduct.setOnClickListener(this)
        binding.ivRemoveProduct.setOnClickListener(this)
        binding.ivEditProduct.setOnClickListener(this)
        binding.btnEditProduct.setOnClickListener(this)
        binding.cvFavouriteProduct.setOnClickListener(this)
        // This makes lifting a finger on the nested description list open customisation, just as
        // tapping the card does.
        binding.productDescView.setOnTouchListener(this)
    }
}
