/*
 * Shows a vertical list of businesses that deliver and hands the one the user taps back to the
 * calling screen. On creation it inflates the view binding, sets up the toolbar, then prepares the
 * list. If a delivery store is already selected, that business is moved to the top of the shared
 * list held by MarketPlaceDataManger before the adapter is attached. Tapping a row returns its id
 * as a result and closes the screen.
 */
package com.galraro.galraroK.ui.address

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.databinding.ActivityMarketPlaceMainBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.manager.MarketPlaceDataManger

@Instrumented
class MarketPlacesActivity : BaseActivity() {


    private lateinit var binding:ActivityMarketPlaceMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketPlaceMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewInflation()
    }

    private fun viewInflation() {
        binding.activityTitle.setText(R.string.activity_delivery_businesses)
        binding.toolbar.navigationIcon =
            FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color);
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setUpView()
    }

    private fun setUpView() {

        // Only reorders when a store is already selected; -1 means no selection.
        if(UserSelectedPlaceData.userSelectedDeliveryStore != -1){
            // A missing key yields an empty string, which Gson turns into null, so the null check
            // below is needed.
            val currentChild = Gson().fromJson(MyApplication.getsInstance().getSharedPreferences("credentialmarybrownsProduction", MODE_PRIVATE).getString(
                "CURRENTCHILDPLACE","").toString(),Place::class.java)
            if (currentChild != null) {
                // The stored child place id replaces the in-memory selection, so it decides which
                // business goes first.
                UserSelectedPlaceData.userSelectedDeliveryStore = currentChild.id.toInt()
            }
            //Set current business selected on top
            val currentBusiness = MarketPlaceDataManger.getBusinessesList()!!.firstOrNull { it.business_id == UserSelectedPlaceData.userSelectedDeliveryStore }
            currentBusiness?.let {
                val itemIndex = MarketPlaceDataManger.getBusinessesList()!!.indexOfFirst { allBusinessItem -> allBusinessItem == it }
                // The list is changed in place, for example [A, B, C] with C selected becomes [C,
                // A, B].
                if (itemIndex >=0) {
                    MarketPlaceDataManger.getBusinessesList()!!.removeAt(itemIndex)
                    MarketPlaceDataManger.getBusinessesList()!!.add(0, it)
                }
            }

        }

        // If place has parent child relationship
        if(KeysConfig.hasParentChildBusiness){
            // With no picked location the footer's visibility is left as it is.
            if(UserSelectedPlaceData.userPickedOutALocation != null){
                if(UserSelectedPlaceData.userPickedOutALocation!!.isDeliveryOnlyStore){
                    binding.tvMarketplaceFooterNote.visibility = View.GONE
                } else {
                    binding.tvMarketplaceFooterNote.visibility = View.VISIBLE
                }
            }
        }
        val linearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvBusinessList.layoutManager = linearLayoutManager
        // The callback receives the tapped business id.
        val businessListAdapter = BusinessWhoDeliversListAdapter(this) { selectedBusiness: Int ->
            val intent = Intent()
            intent.putExtra(
                "selectedBusinessId",
                selectedBusiness
            )
            // Result code 118 and the "selectedBusinessId" extra are what the caller reads.
            setResult(118, intent)
            finish()
        }
        binding.rvBusinessList.adapter = businessListAdapter
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

}
