/*
 * Shows a combos or orders list inside a bottom sheet styled with BottomSheetDialogTheme.
 * newInstance stores the loader key and an optional title in the arguments. onViewCreated colours
 * the toolbar, makes its back arrow dismiss the sheet and hides the app bar when there is no
 * title. It then routes on the key to a loader that swaps a fragment into frameLayout through
 * childFragmentManager. The up-sell loader builds its list from the cart validation response held
 * by CartManager; the other combos loader reads ComboServiceManager.
 */
package com.galraro.galraroK.ui.loader

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Combo.ComboServiceManager
import com.galraro.galraro.APILayer.Combo.NYCombo
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.Fragments.Orderahead.MyCombosFragment
import com.galraro.galraro.Fragments.Orderahead.MyOrdersFragment
import com.galraro.galraro.databinding.FragmentModelLoaderBinding
import com.galraro.galraro.utils.FontManager

/**
 * Bottom sheet that shows a combos or orders list chosen by fragmentLoader, with an optional
 * toolbar titled toolbarText.
 */
class ShowFragmentAsModel : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentModelLoaderBinding
    // Read from the arguments, so a sheet the system recreates shows the same list and title.
    private val fragmentLoader by lazy { requireArguments().getString("fragmentLoader") }
    private val toolbarText by lazy { requireArguments().getString("toolbarText") }

    companion object {
        /**
         * toolbarText may be null; a null or empty title later hides the whole app bar.
         */
        fun newInstance(fragmentLoader: String, toolbarText: String?): ShowFragmentAsModel {
            val fragment = ShowFragmentAsModel()
            val bundle = Bundle()
            bundle.putString("fragmentLoader", fragmentLoader)
            bundle.putString("toolbarText", toolbarText)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentModelLoaderBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includedToolbarLayout.toolbar.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireActivity(), R.color.toolbar_bg_combo_upgrade)))
        binding.includedToolbarLayout.activityTitle.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.neutral_screen_content_color
        ))

        binding.includedToolbarLayout.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        binding.includedToolbarLayout.toolbar.navigationIcon = FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_upgrade_combo_toolbar_color)

        // TextUtils.isEmpty returns true for null as well as for an empty string, so either one
        // hides the bar.
        if (TextUtils.isEmpty(toolbarText)){
            binding.appbarLayout.visibility = View.GONE
        }
        else{
            binding.appbarLayout.visibility = View.VISIBLE
            binding.includedToolbarLayout.activityTitle.text = toolbarText
        }

        // A key matching none of the three names adds no fragment, leaving the sheet showing only
        // its toolbar area.
        when(fragmentLoader){
            "CombosUpSellModel" -> loadCombosUpSell()
            "MyCombosFragment" -> loadCombosFragment()
            "MyOrdersFragment" -> loadMyOrdersFragment()
        }


    }

    private fun loadCombosFragment(){
        val myCombosFragment = MyCombosFragment.newInstance(ComboServiceManager.combosList, false)

        // Child fragments belong to this sheet, so they are removed along with it when the sheet
        // is dismissed.
        childFragmentManager.beginTransaction().apply {
            replace(binding.frameLayout.id, myCombosFragment)
            commit()
        }
    }

    private fun loadCombosUpSell(){
        // Both non-null assertions throw if the cart has not been validated or the response has no
        // up-sell. So this key needs that state set before the sheet opens.
        val mValidateCartResponse = CartManager.validateCartResponse!!
        val mComboUpSell = mValidateCartResponse.getComboUpSell()!!
        // A null combos list is replaced by an empty one, so the child fragment always receives a
        // list.
        val mComboList = if (mComboUpSell.combos!= null){
            mComboUpSell.combos
        }else{
            ArrayList<NYCombo>()
        }

        val myCombosFragment = MyCombosFragment.newInstance(mComboList, true)

        childFragmentManager.beginTransaction().apply {
            replace(binding.frameLayout.id, myCombosFragment)
            commit()
        }
    }

    private fun loadMyOrdersFragment(){
        val myOrdersFragment = MyOrdersFragment.newInstance()

        childFragmentManager.beginTransaction().apply {
            replace(binding.frameLayout.id, myOrdersFragment)
            commit()
        }
    }

    /**
     * Overriding getTheme makes the dialog this fragment creates use BottomSheetDialogTheme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
