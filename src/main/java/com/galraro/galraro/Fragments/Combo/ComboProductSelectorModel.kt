/*
 * Shows the products of one combo group in a bottom sheet and adds the product the user picks to
 * the combo. The group and its slot position are read from ComboCustomizerManager's shared state
 * in onViewCreated, so they must be set there before the sheet is shown. Tapping a row asks
 * ProductsViewModel to fetch the full product. The observer then narrows its sizes to the variants
 * this group allows, and either opens the product customizer screen or adds the product at once
 * through CustomizerManager and closes. When the customizer screen returns result code 200, the
 * sheet also closes.
 */
package com.galraro.galraro.Fragments.Combo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager
import com.galraro.galraro.APILayer.Combo.ComboItems
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen
import com.galraro.galraro.Adapters.OrderAhead.combos.ComboProductClickCallback
import com.galraro.galraro.Adapters.OrderAhead.combos.ComboProductSelectorAdapter
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Managers.CustomizerManager
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicComboProductItemGroup
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYPrice
import com.galraro.galraro.databinding.ComboProductSelectorModelBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.ui.product.ProductsViewModel
import com.galraro.smoothterminal.utils.Status

class ComboProductSelectorModel : BottomSheetDialogFragment(),
    ComboProductClickCallback {
    private lateinit var binding: ComboProductSelectorModelBinding
    /**
     * Replaced in onViewCreated by the group held in ComboCustomizerManager; the default instance
     * only stands in until the view exists.
     */
    var dynamicComboProductItemGroup: DynamicComboProductItemGroup = DynamicComboProductItemGroup()
        private set
    /**
     * Rebuilt by bindData as a copy of the group's product list with duplicate productIDs removed;
     * the adapter shows this list.
     */
    private var dynamicProductArrayList: ArrayList<DynamicProduct> = ArrayList()
    private lateinit var comboProductSelectorAdapter: ComboProductSelectorAdapter

    override fun getTheme(): Int {
        return R.style.OrderSettingBottomSheetDialogTheme
    }

    /**
     * Slot in the combo that the chosen product fills, read from ComboCustomizerManager and passed
     * to CustomizerManager on every add.
     */
    var comboProductPosition = 0
        private set
    private val productsViewModel: ProductsViewModel by viewModels()
    private lateinit var waitDialog: WaitDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ComboProductSelectorModelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the activity, so it is built here; the observer shows it while loading and
        // dismisses it on success or error.
        waitDialog = WaitDialog(requireActivity())
        // Both values must be read before bindData and setupViewModel run, since those use them.
        dynamicComboProductItemGroup = ComboCustomizerManager.dynamicComboProductItemGroup
        comboProductPosition = ComboCustomizerManager.comboProductPosition

        FontManager.setFontAwesomeOnImageView(
            binding.ivComboProductListBack,
            R.string.font_awesome_close,
            R.color.product_name_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        // Tapping the title row closes the sheet without changing the combo.
        binding.rlComboProductSelectTitle.setOnClickListener { finish() }
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.comboProductRecyclerView.layoutManager = linearLayoutManager
        binding.comboProductRecyclerView.setHasFixedSize(true)
        bindData()
        setupViewModel()
    }

    fun setupViewModel() {
        // Observes with the fragment as lifecycle owner; a null resource is ignored.
        productsViewModel.addComboProductSingleLiveEvent.observe(this, Observer { resource ->
            if (resource == null) return@Observer
            when (resource.status) {
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    if (resource.data is OAProductData) {
                        val productData = resource.data as OAProductData

                        var dynamicProduct = DynamicProduct(
                            productData.product,
                            productData.product.productOptions,
                            productData.product.variantID
                        )

                        // The product goes through ComboCustomizerManager.checkComboOverridePrice
                        // before its sizes are narrowed.
                        dynamicProduct = ComboCustomizerManager.checkComboOverridePrice(dynamicProduct)

                        // Keep only the sizes that this combo group offers
                        val allowedSizes = ArrayList<NYPrice>()
                        // For each combo item, every price entry with a matching variantID is kept
                        // once. Example: combo items with variants 5 and 7, and a product priced
                        // in variants 5, 6 and 7, leave the entries for 5 and 7 in combo-item
                        // order.
                        dynamicComboProductItemGroup.comboItemGroups.comboItemsList.forEach { comboItem: ComboItems ->
                            productData.product.productPriceList.forEach { productPrice: NYPrice ->
                                if (comboItem.variantId == productPrice.variantID && !allowedSizes.contains(
                                        productPrice
                                    )) {
                                    allowedSizes.add(productPrice)
                                }
                            }
                        }

                        dynamicProduct.variants = allowedSizes
                        // The customizer screen is needed only when the product has configuration
                        // or more than one allowed size; with one size and no options it is added
                        // directly.
                        val enableConfiguration = dynamicProduct.hasConfiguration() || dynamicProduct.getVariants().size > 1

                        if (enableConfiguration) {

                            val intent = Intent(requireActivity(), CV2ProductCustomizerMainScreen::class.java)
                            // Registers the product for this combo slot before the screen
                            // launches, so the customizer screen works on it.
                            CustomizerManager.startNewOrUpdateProductCustomizerForCombo(
                                dynamicProduct,
                                comboProductPosition,
                                false
                            )
                            // Request code 101 is matched in onActivityResult.
                            startActivityForResult(intent, 101)

                        } else {

                            CustomizerManager.startNewOrUpdateProductCustomizerForCombo(
                                dynamicProduct,
                                comboProductPosition,
                                false
                            )

                            // On failure the sheet stays open and an alert is shown, so the user
                            // can try another product.
                            val updateComboProduct =  CustomizerManager.AddOrUpdateProductToCombo(dynamicProduct)
                            if (updateComboProduct){
                                finish()
                            }else{
                                Utilities.showAlerter(requireActivity(), "fail to update combo product")
                            }

                        }
                    }
                }
                Status.ERROR -> {
                    waitDialog.dismiss()
                    // The fetch error message from the resource is shown, and the sheet stays
                    // open.
                    Utilities.showAlerter(requireActivity(), resource.message)
                }
                Status.LOADING -> {
                    waitDialog.show()
                }
            }
        })
    }

    fun bindData() {
        dynamicProductArrayList = dynamicComboProductItemGroup.dynamicProductArrayList


        // Keeps only the first product for each productID, in list order, so a product listed more
        // than once appears as one row.
        val ids: MutableSet<Any> = HashSet()
        val result = ArrayList<DynamicProduct>()
        for (dto in dynamicProductArrayList) {
            if (ids.add(dto.productID)) {
                result.add(dto)
            }
        }
        dynamicProductArrayList = result

        // The adapter also receives the group's comboItemGroupId along with the deduplicated list
        // and this fragment as click callback.
        comboProductSelectorAdapter = ComboProductSelectorAdapter(
            requireActivity(),
            dynamicProductArrayList,
            this,
            dynamicComboProductItemGroup.comboItemGroups.comboItemGroupId

        )
        binding.comboProductRecyclerView.adapter = comboProductSelectorAdapter
        // An empty group shows the empty-state layout instead of a blank list.
        if (dynamicProductArrayList.isEmpty()) {
            binding.comboEmptyViewLayout.visibility = View.VISIBLE
        } else {
            binding.comboEmptyViewLayout.visibility = View.GONE
        }
    }

    fun finish() {
        dismiss()
    }

    override fun onComboProductClick(dynamicProduct: DynamicProduct) {
        // Only starts the fetch with the "COMBOPRODUCTADD" tag; the result arrives through the
        // observer set up in setupViewModel.
        productsViewModel.getProductAsync(
            dynamicProduct.product.productID,
            "COMBOPRODUCTADD",
            dynamicProduct.variantID,
            dynamicProduct.product.isHasValidConfiguration
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 101 with result code 200 closes the sheet; any other result leaves it open
        // for another pick.
        if (requestCode == 101 && resultCode == 200) {
            finish()
        }
    }
}
