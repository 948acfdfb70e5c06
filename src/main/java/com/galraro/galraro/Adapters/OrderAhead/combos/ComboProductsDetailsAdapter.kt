/*
 * Lists one card for each item group of dynamicCombo. A card shows either an empty prompt with the
 * group label or the chosen product with its size, options, image, availability and
 * required-option count. Each bind picks the state by whether the group has a selected product,
 * and every tap goes to the ComboProductItemGroupCardClickCallback with the row position. newCombo
 * supplies the product choices for each group: binding a selected card copies newCombo's list for
 * that position onto dynamicCombo's group, and the selected product takes its variants from the
 * matching entry. Because holders are recycled, each branch resets the visibilities and background
 * that the other branch changes.
 */
package com.galraro.galraro.Adapters.OrderAhead.combos

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.ImageLoadingManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicComboProductItemGroup
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.databinding.ComboDetailProductItemBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.ui.product.ProductsViewModel

/**
 * dynamicCombo drives the row count and what each card shows; newCombo only supplies product lists
 * and the group passed on change-selection taps.
 */
class ComboProductsDetailsAdapter(private val comboProductItemGroupCallback: ComboProductItemGroupCardClickCallback,
                                  private val dynamicCombo: DynamicCombo, private val newCombo: DynamicCombo,
                                  private val context: Activity)
    : RecyclerView.Adapter<ComboProductsDetailsAdapter.V2ComboProductHolder>() {
    private lateinit var productsViewModel: ProductsViewModel
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V2ComboProductHolder {
        // The cast needs an Activity that is a ViewModelStoreOwner, or it throws
        // ClassCastException; the provider returns the same ProductsViewModel instance for that
        // activity on every holder creation.
        productsViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(ProductsViewModel::class.java)
        val binding: ComboDetailProductItemBinding = ComboDetailProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return V2ComboProductHolder(binding)
    }

    override fun onBindViewHolder(holder: V2ComboProductHolder, position: Int) {
        // Rows map one-to-one to dynamicCombo's groups, matching getItemCount.
        val comboProductItemGroup = dynamicCombo.dynamicComboProductItemGroups[position]
        if (comboProductItemGroup.selectedDynamicProduct == null) {
            setupEmptyProductView(holder, comboProductItemGroup, position)
        } else {
            setupSelectedProductView(holder, dynamicCombo, position)
        }
    }

    /**
     * Fills the unselected card; a tap hands the group and its position to the callback so a
     * product can be chosen.
     */
    private fun setupEmptyProductView(holder: V2ComboProductHolder, comboProductItemGroup: DynamicComboProductItemGroup, position: Int) {
        holder.binding.rlComboProductEmptyLayout.visibility = View.VISIBLE
        holder.binding.rlComboProductDetailsLayout.visibility = View.GONE
        holder.binding.rlComboProductChangeSelectionLayout.visibility = View.GONE
        holder.binding.tvComboProductLabel.text = comboProductItemGroup.comboItemGroups.label
        // Resets the unselected background, since a recycled holder may still show the selected
        // one.
        holder.binding.comboItemGroupBackground.background = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.combo_detail_product_item_background)
        holder.binding.rlComboProductEmptyLayout.setOnClickListener { comboProductItemGroupCallback.onComboProductItemGroupCardClick(comboProductItemGroup, position) }
    }

    @SuppressLint("ResourceAsColor")
    private fun setupSelectedProductView(holder: V2ComboProductHolder, dynamicCombo_: DynamicCombo, position: Int) {
        val dynamicComboProductItemGroup = dynamicCombo_.dynamicComboProductItemGroups[position]
        // Non-null here because onBindViewHolder sends only groups with a selected product to this
        // method.
        val dynamicProduct = dynamicComboProductItemGroup.getSelectedDynamicProduct()!!
        holder.binding.rlComboProductEmptyLayout.visibility = View.GONE
        holder.binding.rlComboProductDetailsLayout.visibility = View.VISIBLE
        holder.binding.comboItemGroupBackground.background = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.combo_detail_selected_product_item_background)
        holder.binding.rlComboProductChangeSelectionLayout.visibility = View.VISIBLE
        holder.binding.tvComboProductName.text = dynamicProduct.getProduct().getProductName()
        holder.binding.tvComboProductDetails.text = getProductDetailsString(dynamicProduct)

        // An unavailable product is dimmed to 30% and its customize control disabled; the else
        // branch restores full opacity for recycled holders.
        if (!dynamicProduct.isProductAvailable()) {
            holder.binding.clCustomizeComboProduct.isEnabled = false
            holder.binding.tvComboProductName.alpha = 0.3f
            holder.binding.ivComboProductImage.alpha = 0.3f
            holder.binding.tvComboProductCustomize.alpha = 0.3f
            holder.binding.tvShowOptionRequired.alpha = 0.3f
            holder.binding.tvComboProductDetails.alpha = 0.3f
            holder.binding.imComboProductCustomizeIcon.alpha = 0.3f
        } else {
            holder.binding.clCustomizeComboProduct.isEnabled = true
            holder.binding.tvComboProductName.alpha = 1f
            holder.binding.ivComboProductImage.alpha = 1f
            holder.binding.tvComboProductCustomize.alpha = 1f
            holder.binding.tvShowOptionRequired.alpha = 1f
            holder.binding.tvComboProductDetails.alpha = 1f
            holder.binding.imComboProductCustomizeIcon.alpha = 1f
        }

        ImageLoadingManager.loadImageView(MyApplication.getAppContext(), holder.binding.ivComboProductImage, dynamicProduct.getProduct().getProductImageURL())
        // For example, 2 required options gives the text "2 " followed by the cv2_required string;
        // zero hides the label.
        if (dynamicProduct.getTotalRequiredOption() > 0) {
            holder.binding.tvShowOptionRequired.visibility = View.VISIBLE
            holder.binding.tvShowOptionRequired.text = (dynamicProduct.getTotalRequiredOption().toString() + " " + MyApplication.getAppContext().getString(R.string.cv2_required))
        } else {
            holder.binding.tvShowOptionRequired.visibility = View.GONE
        }
        // Until the full combo is fetched newCombo has no groups and borrows dynamicCombo's, so the
        // later index by position reads the same group; a fetched newCombo keeps its own groups.
        if (newCombo.getDynamicComboProductItemGroups().isEmpty()) {
            newCombo.setDynamicComboProductItemGroups(dynamicCombo_.dynamicComboProductItemGroups)
        }

        // With the borrowed or fetched list this check always passes.
        if (newCombo.getDynamicComboProductItemGroups().size > 0) {
            // Assigning this list to the displayed group makes both groups share the same product
            // list.
            val dynamicProductArrayList: ArrayList<DynamicProduct> = newCombo.getDynamicComboProductItemGroups()[position].dynamicProductArrayList
            dynamicComboProductItemGroup.setDynamicProductArrayList(dynamicProductArrayList)
            // Copy the variants of the matching product onto the selected one
            for (product in dynamicProductArrayList) {
                // If several entries share the ID, the last one's variants win; if none match, the
                // variants stay as they were.
                if (dynamicProduct.getProductID() == product.getProductID()) {
                    dynamicProduct.setVariants(product.variants)
                }
            }

            // More than one product in the group means the user can switch to another, so the
            // change-selection row stays visible.
            if (dynamicProductArrayList.size > 1) {
                holder.binding.rlComboProductChangeSelectionLayout.visibility = View.VISIBLE
                // Required groups hide remove; customize is hidden only for a required group whose
                // product has no configuration. For example, an optional group with an
                // unconfigurable product shows both remove and customize.
                if (dynamicComboProductItemGroup.comboItemGroups.isRequired && !dynamicProduct.hasConfiguration()) {
                    holder.binding.clRemoveComboProduct.visibility = View.GONE
                    holder.binding.clCustomizeComboProduct.visibility = View.GONE
                } else if (!dynamicComboProductItemGroup.comboItemGroups.isRequired && !dynamicProduct.hasConfiguration()) {
                    holder.binding.clRemoveComboProduct.visibility = View.VISIBLE
                    holder.binding.clCustomizeComboProduct.visibility = View.VISIBLE
                } else if (dynamicComboProductItemGroup.comboItemGroups.isRequired && dynamicProduct.hasConfiguration()) {
                    holder.binding.clRemoveComboProduct.visibility = View.GONE
                    holder.binding.clCustomizeComboProduct.visibility = View.VISIBLE
                } else if (!dynamicComboProductItemGroup.comboItemGroups.isRequired && dynamicProduct.hasConfiguration()) {
                    holder.binding.clRemoveComboProduct.visibility = View.VISIBLE
                    holder.binding.clCustomizeComboProduct.visibility = View.VISIBLE
                }
            } else {
                // With one product or fewer there is nothing to switch to, so only remove and
                // customize are decided: remove unless the group is required, customize only when
                // the product has configuration.
                holder.binding.rlComboProductChangeSelectionLayout.visibility = View.GONE
                if (dynamicComboProductItemGroup.comboItemGroups != null && dynamicComboProductItemGroup.comboItemGroups.isRequired) {
                    holder.binding.clRemoveComboProduct.visibility = View.GONE
                } else {
                    holder.binding.clRemoveComboProduct.visibility = View.VISIBLE
                }
                if (dynamicProduct.hasConfiguration()) {
                    holder.binding.clCustomizeComboProduct.visibility = View.VISIBLE
                } else {
                    holder.binding.clCustomizeComboProduct.visibility = View.GONE
                }
            }
        }
        // The group is looked up in newCombo when the tap happens, so it reflects newCombo's list
        // at that moment.
        holder.binding.rlComboProductChangeSelectionLayout.setOnClickListener { comboProductItemGroupCallback.onComboSelectedProductChangeClick(newCombo.getDynamicComboProductItemGroups()[position], position) }
        // Tapping the selected card asks for the chosen product to be edited, while the remove
        // control reports the same product for removal.
        holder.binding.comboItemGroupBackground.setOnClickListener { comboProductItemGroupCallback.onComboSelectedProductUpdateClick(dynamicProduct, position) }
        holder.binding.clRemoveComboProduct.setOnClickListener { comboProductItemGroupCallback.onComboSelectedProductRemoveClick(dynamicProduct, position) }
    }

    /**
     * Builds the size label, " - ", the variant name and "; ", then for each selected option its
     * name, " - ", the text optionWithSelectedItems builds with ", " between items, and "; ". For
     * example, a variant named Large and one option named Sauce give the size label, " - Large;
     * Sauce - ", that option text, and a final "; ".
     */
    private fun getProductDetailsString(product: DynamicProduct): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(MyApplication.getAppContext().getString(R.string.size))
        stringBuilder.append(" - ")
        stringBuilder.append(product.getSelectedVariant().getVariantName())
        stringBuilder.append("; ")
        for (dynamicOption in product.selectedDynamicOptionsArrayList) {
            stringBuilder.append(dynamicOption.option.optionName)
            stringBuilder.append(" - ")
            stringBuilder.append(dynamicOption.optionWithSelectedItems(", "))
            stringBuilder.append("; ")
        }
        return stringBuilder.toString()
    }

    override fun getItemCount(): Int {
        // Must stay in step with the indexing in onBindViewHolder, which reads dynamicCombo's
        // groups by position.
        return dynamicCombo.getDynamicComboProductItemGroups().size
    }

    /**
     * The four icons are set once when each holder is created, not on every bind, because they
     * never change with the data.
     */
    inner class V2ComboProductHolder(val binding: ComboDetailProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.imComboProductLabelIcon.setImageDrawable(FontManager.getDrawableFromFontAwesomeString(R.string.font_awesome_next_arrow,
                    R.color.font_awesome_next_arrow_unselected_product_combo_color, KeysConfig.fontAwesomeFontSize.toInt()))
            binding.imChangeSelectionIcon.setImageDrawable(FontManager.getDrawableFromFontAwesomeString(R.string.font_awesome_next_arrow,
                    R.color.font_awesome_next_arrow_combo_selected_product_combo_color, KeysConfig.fontAwesomeFontSize.toInt()))
            binding.imComboProductCustomizeIcon.setImageDrawable(FontManager.getDrawableFromFontAwesomeString(R.string.font_awesome_edit_combo_icon,
                    R.color.combo_detail_product_customize_icon_color, KeysConfig.fontAwesomeFontSize.toInt()))
            binding.imRemoveProductCustomizeIcon.setImageDrawable(FontManager.getDrawableFromFontAwesomeString(R.string.font_awesome_delete,
                    R.color.combo_detail_product_customize_icon_color, KeysConfig.fontAwesomeFontSize.toInt()))
        }
    }
}
