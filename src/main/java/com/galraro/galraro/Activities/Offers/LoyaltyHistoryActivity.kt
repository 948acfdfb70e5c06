/*
 * Shows a vertical list of loyalty history entries and opens a detail screen for whichever entry
 * the user taps. The list data is read once at creation from two static holders,
 * LoyaltyHistoryViewModel.getLoyaltyDataList() and
 * PointsTransferServiceManager.allPointsTransferData, and handed to LoyaltyHistoryAdapter, which
 * calls back into openLoyaltyHistoryDetails. A tap starts either an order lookup through
 * GetSingleOrderViewModel or a points transfer lookup through PointsTransferViewModel. The
 * observers registered in setupViewModel store each result in a static holder, then replace the
 * fragment frame with the matching detail fragment on the back stack. viewInflation must run
 * before loadLoyaltyHistoryList, which uses the RecyclerView it finds.
 */
package com.galraro.galraro.Activities.Offers

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Order.GetSingleOrderResponse
import com.galraro.galraro.APILayer.Order.GetSingleOrderViewModel
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferDetails
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferServiceManager
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferViewModel
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Adapters.Offers.LoyaltyHistoryAdapter
import com.galraro.galraro.Interface.LoyaltyHistoryCallBacks
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.model.loyalty.LoyaltyData
import com.galraro.galraroK.ui.accounts.OrderLoyaltyHistoryDetailFragment
import com.galraro.galraroK.ui.accounts.PointsTransferDetailsFragment
import com.galraro.galraroK.ui.loyalty.LoyaltyHistoryViewModel
import com.galraro.smoothterminal.utils.Resource
import com.galraro.smoothterminal.utils.Status

/**
 * Acts as the adapter's LoyaltyHistoryCallBacks, so entry taps land in openLoyaltyHistoryDetails
 * below.
 */
class LoyaltyHistoryActivity : BaseActivity(), LoyaltyHistoryCallBacks {
    private lateinit var rvLoyaltyHistory: RecyclerView
    private lateinit var loyaltyHistoryAdapter: LoyaltyHistoryAdapter
    private lateinit var singleOrderViewModel: GetSingleOrderViewModel
    private lateinit var pointsTransferViewModel: PointsTransferViewModel

    /**
     * setupViewModel has to finish before any tap reaches openLoyaltyHistoryDetails, because that
     * method uses both lateinit view models.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_history)
        viewInflation()
        setupViewModel()
        loadLoyaltyHistoryList()
    }

    private fun setupViewModel() {
        // ViewModelProviders.of(this) scopes both view models to this activity, so the same
        // instances outlive a configuration change while the observers are registered again.
        singleOrderViewModel = ViewModelProviders.of(this).get(GetSingleOrderViewModel::class.java)
        pointsTransferViewModel = ViewModelProviders.of(this).get(PointsTransferViewModel::class.java)
        // Only a SUCCESS resource whose data is a GetSingleOrderResponse opens a screen; a null
        // resource or any other status falls through and does nothing.
        singleOrderViewModel.getSingleOrderLiveEvent.observe(this, Observer { resource: Resource<*>? ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> if (resource.data is GetSingleOrderResponse) {
                        // The detail fragment is built without arguments, so the order is passed
                        // through this static setter before the transaction commits.
                        LoyaltyHistoryViewModel.setOrderForDetailsScreen((resource.data as GetSingleOrderResponse).singleOrder)
                        val fragmentTransaction = supportFragmentManager.beginTransaction()
                        // The four animations are enter, exit, pop-enter and pop-exit; with
                        // addToBackStack, Back slides the list back in.
                        fragmentTransaction.setCustomAnimations(R.anim.trans_left_in, R.anim.trans_left_out,
                                R.anim.trans_right_in, R.anim.trans_right_out)
                                .replace(R.id.loyalty_history_fragment_frame_layout, OrderLoyaltyHistoryDetailFragment()).addToBackStack("LoyaltyHistoryDetail")
                                .commit()
                    }
                    Status.ERROR -> if (resource.data is ErrorResponse) {
                        val errorResponse = resource.data as ErrorResponse
                        // The alert appears only when errors.detailsObject is non-null; any other
                        // error leaves the screen unchanged.
                        if (errorResponse.errors.detailsObject != null) {
                            Utilities.showAlerter(this, errorResponse.errorMessage)
                        }
                    }
                    else -> {}
                }
            }
        })

        // A null emission is skipped; every non-null PointsTransferDetails opens the transfer
        // screen.
        pointsTransferViewModel.pointsTransferDetailSingleLiveEvent.observe(this, Observer { pointsTransferDetails: PointsTransferDetails? ->
            if (pointsTransferDetails != null) {
                openLoyaltyHistoryDetailsFragment(pointsTransferDetails)
            }
        })

    }

    private fun openLoyaltyHistoryDetailsFragment(pointsTransferDetails: PointsTransferDetails) {
        // PointsTransferDetailsFragment is created with no arguments, so this static field has to
        // be set before the commit.
        PointsTransferServiceManager.pointsTransferDetail = pointsTransferDetails
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.trans_left_in, R.anim.trans_left_out,
                R.anim.trans_right_in, R.anim.trans_right_out)
                .replace(R.id.loyalty_history_fragment_frame_layout, PointsTransferDetailsFragment()).addToBackStack("PointsTransferDetailsFragment")
                .commit()
    }

    private fun viewInflation() {
        rvLoyaltyHistory = findViewById(R.id.rv_loyalty_history)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val toolBarTitle = findViewById<TextView>(R.id.activity_title)
        toolBarTitle.setText(R.string.loyalty_history_title)
        toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color))
        // onBackPressed pops an open detail fragment first and only finishes the activity when the
        // back stack is empty.
        toolbar.setNavigationOnClickListener { v: View? -> onBackPressed() }
    }

    private fun loadLoyaltyHistoryList() {
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvLoyaltyHistory.layoutManager = linearLayoutManager
        // The list shows whatever the static holders contain at this moment, so they need to be
        // filled before the activity starts.
        val loyaltyDataList = LoyaltyHistoryViewModel.getLoyaltyDataList()
        // The activity is passed twice, once as the context and once as the callbacks receiver.
        loyaltyHistoryAdapter = LoyaltyHistoryAdapter(this,
                loyaltyDataList, PointsTransferServiceManager.allPointsTransferData, this, false)
        rvLoyaltyHistory.setAdapter(loyaltyHistoryAdapter)
    }


    /**
     * Order entries win: a non-null orderId fetches the order even if a transfer id is also set.
     * Only otherwise is a transfer id above zero fetched. For example, orderId null and
     * pointsProgramTransferId 0 does nothing.
     */
    override fun openLoyaltyHistoryDetails(loyaltyData: LoyaltyData) {
        if (loyaltyData.orderId != null) {
            singleOrderViewModel.getSingleOrderDetailsAsync(loyaltyData.orderId!!)
        }else if (loyaltyData.pointsProgramTransferId>0){
            pointsTransferViewModel.getPointsTransferDataByID(this,loyaltyData.pointsProgramTransferId)
        }
    }


}
