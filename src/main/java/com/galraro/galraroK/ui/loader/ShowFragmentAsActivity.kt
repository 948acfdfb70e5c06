/*
 * Hosts one list screen in its own activity, chosen by the FragmentLoaderIntent string extra.
 * onCreate sets the layout, reads the extra and routes to one of two loaders. Each loader titles
 * the shared toolbar, wires its back arrow to onBackPressed and swaps the matching fragment into
 * frameLayout. A missing or empty extra closes the activity at once.
 */
package com.galraro.galraroK.ui.loader

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Combo.ComboServiceManager
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Fragments.Orderahead.MyCombosFragment
import com.galraro.galraro.Fragments.Orderahead.MyOrdersFragment
import com.galraro.galraro.databinding.FragmentActivityLoaderBinding
import com.galraro.galraro.utils.FontManager

class ShowFragmentAsActivity : BaseActivity() {

    private lateinit var binding: FragmentActivityLoaderBinding
    private var fragmentLoader = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.fragment_activity_loader)


        // A missing extra becomes empty, so the check below treats it the same as an empty one.
        fragmentLoader = intent.getStringExtra("FragmentLoaderIntent") ?: ""

        // A non-empty value that matches neither name falls through both branches, so the activity
        // stays open with its layout but no fragment.
        if (!TextUtils.isEmpty(fragmentLoader)){
            if (fragmentLoader == "MyCombosFragment"){
                loadCombosFragment()
            }
            else if (fragmentLoader == "MyOrdersFragment"){
                loadMyOrdersFragment()
            }
        }
        else{
            finish()
        }
    }

    private fun loadCombosFragment(){
        binding.includedToolbarLayout.activityTitle.text = getString(R.string.menu_title_special_offers)
        binding.includedToolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.includedToolbarLayout.toolbar.navigationIcon = FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        // Passes the combos cached in ComboServiceManager with true, where the bottom sheet
        // variant passes false for the same argument.
        val myCombosFragment = MyCombosFragment.newInstance(ComboServiceManager.combosList, true)

        supportFragmentManager.beginTransaction().apply {
            // This runs on every onCreate, including after recreation, so a fragment the system
            // restored into the container is replaced by a fresh one.
            replace(binding.frameLayout.id, myCombosFragment)
            commit()
        }
    }

    private fun loadMyOrdersFragment(){
        binding.includedToolbarLayout.activityTitle.text = getString(R.string.menu_title_my_orders)
        binding.includedToolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.includedToolbarLayout.toolbar.navigationIcon = FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        val myOrdersFragment = MyOrdersFragment.newInstance()

        supportFragmentManager.beginTransaction().apply {
            replace(binding.frameLayout.id,myOrdersFragment)
            commit()
        }
    }
}
