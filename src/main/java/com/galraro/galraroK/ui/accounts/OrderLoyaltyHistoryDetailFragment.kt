/*
 * Shows the loyalty points detail for one order. The view binding is inflated first. Once the view
 * exists, the toolbar back button is wired and the screen is filled with the store name, address,
 * formatted date and time, and the points earned or redeemed. The order is read from
 * LoyaltyHistoryViewModel.orderForDetailsScreen, which must be set before this screen opens.
 */
package com.galraro.galraroK.ui.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.databinding.FragmentOrderLoyaltyHistoryBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.ui.loyalty.LoyaltyHistoryViewModel
import java.util.Locale

class OrderLoyaltyHistoryDetailFragment : BaseFragment() {


    private lateinit var binding: FragmentOrderLoyaltyHistoryBinding
    private lateinit var order:Order


    /**
     * The binding is assigned in onCreateView, which runs before this method, so
     * loadLoyaltyHistoryDetail can write to it here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation(view)
        loadLoyaltyHistoryDetail()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderLoyaltyHistoryBinding.inflate(inflater,container,false)
        return binding.root
    }

    private fun viewInflation(view: View)
    {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color))
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun loadLoyaltyHistoryDetail(){
        // The !! throws if no order was stored for the detail screen.
        order = LoyaltyHistoryViewModel.orderForDetailsScreen!!
        binding.tvBusinessName.text = order.getStoreName()
        val address = Utilities.getFullBusinessAddress(order.businessAddress)
        binding.tvBusinessAddress.text = address


        val appDateFormat = getString(R.string.app_date_format_string)
        val date = Utilities.changeDateTimeFormat("yyyy-MM-dd HH:mm:ss",appDateFormat,order.orderDate)
        val at = resources.getString(R.string.Account_receiptAtTime_title)

        // Uses a 12-hour clock with an am/pm marker, uppercased with the default locale.
        val time = Utilities.changeDateTimeFormat("yyyy-MM-dd HH:mm:ss","hh:mm a",order.orderDate).uppercase(Locale.getDefault())
        // Joins the date, the localized "at" word and the time, separated by spaces.
        val dateTime = "$date $at $time"

        binding.tvPointsActionDate.text = dateTime

        val action: String
        val value: String

        // Only a positive loyaltyEarned counts as collected. Zero takes the redeemed branch, which
        // needs loyaltyRedeemed to be non-null. The credit row is shown only for redemptions.
        if (order.loyaltyEarned!!>0.0){
            action = getString(R.string.loyalty_history_points_collected)
            value = "+"+order.loyaltyEarned!!.toString()+" "+getString(R.string.loyalty_history_points)
            binding.clCredit.visibility =View.GONE
        }else{
            action = getString(R.string.loyalty_history_points_redeemed)
            value = "-"+order.loyaltyRedeemed!!.toString()+" "+getString(R.string.loyalty_history_points)
            binding.clCredit.visibility =View.VISIBLE
            binding.tvCreditValue.text = "$"+order.totalCreditApplied
        }

        binding.toolbar.activityTitle.text = action
        binding.tvPointsActionLabel.text = action
        binding.tvPointsValue.text = value
    }

    fun onBackPressed() {
        // With POP_BACK_STACK_INCLUSIVE, the "LoyaltyHistoryDetail" entry is popped along with
        // every entry above it.
        requireActivity().supportFragmentManager.popBackStack("LoyaltyHistoryDetail", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

}
