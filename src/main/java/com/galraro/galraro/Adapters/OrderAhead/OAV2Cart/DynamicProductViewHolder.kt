/*
 * Binds one cart row for a configurable product: quantity, name, price, calories, favourite state,
 * image and a nested list of description lines. Taps on the row's plus, minus, edit, delete and
 * favourite icons go to a CartItemClickListener. The init block sets icons and listeners once per
 * holder. bindProduct must run before any click, because onClick reads the lateinit product saved
 * by the latest binding. Removing a favourite updates the icon and flag here, while creating one
 * is left entirely to the listener.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.ImageLoadingManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.databinding.CartDynamicProductViewHolderBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager

/**
 * The context is cast to Activity in onClick when no profile details exist, so in that case it
 * must be an Activity or the cast throws.
 */
class DynamicProductViewHolder(
    private val context: Context,
    private val binding: CartDynamicProductViewHolderBinding,
    private var cartItemClickListener: CartItemClickListener,
    private var isGuestUser: Boolean
) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Reassigned on every bindProduct call; a click handled before the first binding would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var dynamicProduct: DynamicProduct
    /**
     * A fresh adapter replaces this one on each bind, so the nested list always shows the current
     * product's lines.
     */
    private var productDescriptionAdaptor: OAV2_ProductDescriptionAdaptor? = null

    init {
        binding.productDescriptionRecyclerView.layoutManager = LinearLayoutManager(context);
        // Tells the nested list that its own bounds do not change with its contents, so content
        // updates skip that relayout.
        binding.productDescriptionRecyclerView.setHasFixedSize(true);

        FontManager.setFontAwesomeOnImageView(
            binding.productQuantityButtonsIcons.btnPlus,
            R.string.font_awesome_plus,
            R.color.font_awesome_plus_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            binding.productQuantityButtonsIcons.btnMinus,
            R.string.font_awesome_minus,
            R.color.font_awesome_minus_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            binding.productQuantityButtonsIcons.btnEditProduct,
            R.string.font_awesome_edit,
            R.color.font_awesome_edit_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(
            binding.productQuantityButtonsIcons.imgDel,
            R.string.font_awesome_delete,
            R.color.font_awesome_edit_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )

        // The holder itself listens for all five icons, and onClick tells them apart by comparing
        // view ids.
        binding.productQuantityButtonsIcons.btnEditProduct.setOnClickListener(this)
        binding.productQuantityButtonsIcons.btnPlus.setOnClickListener(this)
        binding.productQuantityButtonsIcons.btnMinus.setOnClickListener(this)
        binding.productQuantityButtonsIcons.imgFav.setOnClickListener(this)
        binding.productQuantityButtonsIcons.imgDel.setOnClickListener(this)
        // Hidden only here; bindProduct never makes it visible again, so guests cannot reach the
        // favourite branch of onClick.
        if (isGuestUser) binding.productQuantityButtonsIcons.imgFav.visibility = View.GONE
    }

    fun bindProduct(dynamicProduct: DynamicProduct) {
        this.dynamicProduct = dynamicProduct

        binding.productQuantityButtonsIcons.txtqty.text =
            dynamicProduct.selectedQuantity.toString()
        binding.name.text = dynamicProduct.product.productName
        // fullPrice takes priority, then configurationPrice, else the price is hidden. Each branch
        // sets visibility explicitly, so a recycled row that hid its price shows it again.
        if (dynamicProduct.product.fullPrice != null) {
            binding.tvPrice.visibility = View.VISIBLE;
            binding.tvPrice.text = Utilities.roundString(dynamicProduct.product.fullPrice.toString(), 2, 2)
        } else if (dynamicProduct.configurationPrice() != null) {
            binding.tvPrice.visibility = View.VISIBLE;
            binding.tvPrice.text = Utilities.roundString(dynamicProduct.configurationPrice().toString(), 2, 2)
        }else{
            binding.tvPrice.setVisibility(View.GONE);
        }
        binding.LayoutNotes.visibility = View.GONE
        // A non-zero calorie count is written to the calorie text. Otherwise the text is cleared,
        // so a recycled row cannot keep the last product's calories.
        if (!dynamicProduct.configurationCalories().equals("0",ignoreCase = true)) {
            binding.tvCalorie.text = dynamicProduct.configurationCalories()
        } else {
            binding.tvCalorie.text = ""
        }
        // Redraws the icon on every bind, so a recycled row cannot keep the previous product's
        // favourite state.
        if (dynamicProduct.favourited) {
            setFavouriteIcon(binding.productQuantityButtonsIcons.imgFav, true)
        } else {
            setFavouriteIcon(binding.productQuantityButtonsIcons.imgFav, false)
        }

        ImageLoadingManager.loadImageView(
            context,
            binding.productImage,
            dynamicProduct.product.productImageURL
        )

        // Built in "cart" mode from the whole DynamicProduct, so the nested list draws its lines
        // from this product.
        productDescriptionAdaptor =
            OAV2_ProductDescriptionAdaptor(context, dynamicProduct, "cart")
        binding.productDescriptionRecyclerView.adapter = productDescriptionAdaptor


        // Every bound row hides the upper separator and shows the lower one, so rows are divided
        // by their bottom edges only.
        binding.oav2ItemCartSeparatorAbove.visibility = View.GONE
        binding.oav2ItemCartSeparatorBelow.visibility = View.VISIBLE
    }

    /**
     * Chooses the glyph and its colour together from the flag: filled favourite colour when true,
     * the no-favourite colour when false.
     */
    private fun setFavouriteIcon(view: ImageView, isFavourite: Boolean) {
        val iconRes = if (isFavourite) {
            R.string.font_awesome_favourite_icon
        } else {
            R.string.font_awesome_unfavourite_icon
        }

        if (isFavourite) {
            FontManager.setFontAwesomeOnImageView(
                view,
                iconRes,
                R.color.font_awesome_favourite_color,
                KeysConfig.fontAwesomeFontSize.toInt()
            )
        } else {
            FontManager.setFontAwesomeOnImageView(
                view,
                iconRes,
                R.color.font_awesome_no_favourite_color,
                KeysConfig.fontAwesomeFontSize.toInt()
            )
        }
    }

    override fun onClick(view: View) {
        // Needs profile details, then a validated configuration, or it shows a toast. A favourited
        // item is deleted by favID and its icon and flag flip at once. Otherwise the listener
        // alone creates the favourite, and nothing changes here.
        if (view.id == binding.productQuantityButtonsIcons.imgFav.id) {
            if (ProfileDetailsServiceManager.getUserProfileDetails() != null) {
                if (dynamicProduct.isValidatedConfiguration) {
                    if (dynamicProduct.favourited) {
                        cartItemClickListener.deleteFavouriteProduct(dynamicProduct.favID)
                        setFavouriteIcon(binding.productQuantityButtonsIcons.imgFav, false)
                        dynamicProduct.favourited = false
                    } else {
                        cartItemClickListener.createFavouriteProduct(dynamicProduct)
                    }
                } else
                    Utilities.showToastMessage(
                        context,
                        context.getString(R.string.make_sure_selected_required_option)
                    );
            } else
                Utilities.askUserToLogIn(context as Activity)
        } else if (view.id == binding.productQuantityButtonsIcons.btnEditProduct.id) {
            // Each icon branch guards against double taps before forwarding. It passes
            // adapterPosition so the listener can find the row; during removal or relayout that
            // may be RecyclerView.NO_POSITION (-1).
            Utilities.avoidDoubleClicksForImageView(binding.productQuantityButtonsIcons.btnEditProduct)
            cartItemClickListener.onEditProductCustomizerButtonClick(
                dynamicProduct,
                adapterPosition
            )

        } else if (view.id == binding.productQuantityButtonsIcons.btnMinus.id) {
            Utilities.avoidDoubleClicksForImageView(binding.productQuantityButtonsIcons.btnMinus)
            // Quantity changes are not applied to txtqty here; the listener handles them, and the
            // new count is shown when the row is bound again.
            cartItemClickListener.onMinusButtonForProductClick(dynamicProduct, adapterPosition)
        } else if (view.id == binding.productQuantityButtonsIcons.imgDel.id) {
            Utilities.avoidDoubleClicksForImageView(binding.productQuantityButtonsIcons.imgDel)
            cartItemClickListener.onDelButtonForProductClick(dynamicProduct, adapterPosition)
        } else if (view.id == binding.productQuantityButtonsIcons.btnPlus.id) {
            Utilities.avoidDoubleClicksForImageView(binding.productQuantityButtonsIcons.btnPlus)
            cartItemClickListener.onPlusButtonForProductClick(dynamicProduct, adapterPosition)
        }
    }

}
