/*
 * Shows a list of combos passed in through the arguments as DynamicCombo rows, and in upsell mode
 * preselects combo groups that match DynamicProduct items already in the cart. onViewCreated reads
 * the arguments, then setupViewModel registers an observer, then loadComboList builds the adapter.
 * If no combos were passed and a place is picked, loadComboList asks the view model to fetch
 * combos for that place. The observer then replaces combosList, rebuilds dynamicCombosList and
 * hands it to the adapter. Tapping a combo gives ComboCustomizerManager a copy in customization
 * mode and starts the details activity.
 */
package com.galraro.galraro.Fragments.Orderahead

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager
import com.galraro.galraro.APILayer.Combo.ComboViewModel
import com.galraro.galraro.APILayer.Combo.NYCombo
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Activities.OrderAhead.Combo.V2ComboDetailsActivity
import com.galraro.galraro.Adapters.OrderAhead.combos.ComboCellClickCallback
import com.galraro.galraro.Adapters.OrderAhead.combos.CombosAdapter
import com.galraro.galraro.FlexibleAdapterViewHolder.SmoothScrollLinearLayoutManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.databinding.CombosListFragmentBinding

class MyCombosFragment : BaseFragment(), ComboCellClickCallback {

    companion object {
        /**
         * The bundle keys must match the ones read back in onViewCreated.
         */
        fun newInstance(combosList: ArrayList<NYCombo>, isUpsellCombos: Boolean): Fragment {
            val bundle = Bundle()
            bundle.putParcelableArrayList("combosList", combosList)
            bundle.putBoolean("isUpsellCombos", isUpsellCombos)
            val myCombosFragment = MyCombosFragment()
            myCombosFragment.arguments = bundle
            return myCombosFragment
        }
    }

    private lateinit var binding: CombosListFragmentBinding
    private val comboViewModel:ComboViewModel by viewModels()

    private var combosAdapter: CombosAdapter? = null
    private var combosList = ArrayList<NYCombo>()
    private var dynamicCombosList = ArrayList<DynamicCombo>()

    private var isUpsellCombos:Boolean = false 

    private var selectedPlaceData: Place? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CombosListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getParcelableArrayList returns null for a missing key, so the !! throws if the fragment
        // was not created through newInstance.
        combosList = arguments?.getParcelableArrayList("combosList")!!
        // getBoolean falls back to false for a missing key, so here the !! only throws when
        // arguments itself is null.
        isUpsellCombos = arguments?.getBoolean("isUpsellCombos")!!

        if(isUpsellCombos){
            binding.txtUpsellListDetails.visibility = View.VISIBLE
        }else{
            binding.txtUpsellListDetails.visibility = View.GONE
        }

        val layoutManager =  SmoothScrollLinearLayoutManager(activity)
        binding.combosRecyclerView.layoutManager = layoutManager
        binding.combosRecyclerView.setHasFixedSize(false)
        // The observer is registered before loadComboList, which may trigger getCombos, so the
        // fetched result has an observer to reach.
        setupViewModel()
        loadComboList()
    }

    fun setupViewModel(){
        comboViewModel.comboObservable.observe(viewLifecycleOwner) {
            // The !! throws if the view model emits null.
            combosList = it!!
            convertNYCombosToDynamicCombos()

            // combosAdapter is null until loadComboList creates it; an earlier emission is still
            // kept in combosList, and loadComboList converts that list again.
            combosAdapter?.let { adapter ->
                adapter.dynamicCombosList = dynamicCombosList
                adapter.notifyDataSetChanged()
            }

        }
    }

    private fun convertNYCombosToDynamicCombos() {
        // A new list is built on every call, so the adapter keeps the old list until it is given
        // the new reference, as the observer does.
        dynamicCombosList = ArrayList()
        val cartProductsList = CartManager.OAV2CartProducts
        val selectedProducts = ArrayList<DynamicProduct>()
        // Only cart entries that are DynamicProduct instances can drive preselection.
        for(item in cartProductsList){
            if(item is DynamicProduct){
                selectedProducts.add(item)
            }
        }

        for (nyCombo in combosList) {
            val dynamicCombo = DynamicCombo(nyCombo)

            // In upsell mode, preselect combo groups with products already in the cart
            if(isUpsellCombos){
                // For each cart product, every group that has no selection yet is searched for an
                // entry with the same productID and variantID. There is no break, so one cart
                // product matching three empty groups fills all three. Example: cart holds product
                // 5 variant 2, and groups A and B both list 5/2, so both get selected.
                for(selectedProduct in selectedProducts) {
                    for (dynamicComboProductItemGroup in dynamicCombo.dynamicComboProductItemGroups) {
                        if(dynamicComboProductItemGroup.selectedDynamicProduct == null) {
                            val filteredList =
                                dynamicComboProductItemGroup.dynamicProductArrayList.filter {
                                    (it as DynamicProduct).productID == selectedProduct.productID
                                            && it.variantID == selectedProduct.variantID
                                }.toMutableList()
                            if(filteredList.isNotEmpty()){
                                val firstElement = filteredList[0] as DynamicProduct
                                // This finds the first cart entry with the same ids, which can be
                                // an earlier duplicate rather than selectedProduct itself.
                                val indexOfProductInCart = selectedProducts.indexOfFirst { it.productID == firstElement.productID && it.variantID == firstElement.variantID }
                                if(indexOfProductInCart != -1){
                                    val selectedProductInCart = selectedProducts[indexOfProductInCart]
                                    // The selection is built from the cart item's product and
                                    // options, so the customer's chosen options carry over instead
                                    // of the group's default entry.
                                    dynamicComboProductItemGroup.selectedDynamicProduct = DynamicProduct(selectedProductInCart.product, selectedProductInCart.product.productOptions)
                                }
                            }
                        }
                    }
                }
            }
            dynamicCombosList.add(dynamicCombo)
        }
    }

    private fun loadComboList() {
        // Parent-child businesses take the child location, the others take userPickedOutALocation.
        // When the chosen one is null, selectedPlaceData keeps its previous value, which starts as
        // null.
        if (KeysConfig.hasParentChildBusiness) {
            if (UserSelectedPlaceData!!.userPickedOutChildLocation != null) {
                selectedPlaceData = UserSelectedPlaceData!!.userPickedOutChildLocation
            }
        } else {
            if (UserSelectedPlaceData!!.userPickedOutALocation != null) {
                selectedPlaceData = UserSelectedPlaceData!!.userPickedOutALocation
            }
        }

        convertNYCombosToDynamicCombos()
        combosAdapter = CombosAdapter(requireActivity(), dynamicCombosList, this)

        binding.combosRecyclerView.adapter = combosAdapter

        // A fetch happens only when nothing usable was passed in and a place is known; otherwise
        // the passed list is shown as is.
        if (dynamicCombosList.isEmpty() && selectedPlaceData != null) {
            comboViewModel.getCombos(selectedPlaceData!!.id.toInt())
        }
    }

    override fun onComboProductClick(dynamicCombo: DynamicCombo) {
        // The copy is a new DynamicCombo, but the groups list is assigned by reference, so changes
        // to the groups also show in the listed row.
        val dynamicComboCopy = DynamicCombo(dynamicCombo.combo)
        dynamicComboCopy.comboCustomizationMode = 1
        dynamicComboCopy.dynamicComboProductItemGroups = dynamicCombo.dynamicComboProductItemGroups
        val intent = Intent(context, V2ComboDetailsActivity::class.java)
        // The combo and upsell flag are handed to ComboCustomizerManager before the activity is
        // launched.
        ComboCustomizerManager.startNewComboCustomizer(
            dynamicComboCopy,
            isUpsellCombos
        )
        startActivityForResult(intent, 107)
    }

}
