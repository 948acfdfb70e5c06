/*
 * Shows the details of one loyalty-history order. It reads the order stored in
 * LoyaltyHistoryServiceManager and fills in the store name, the address, the order date and time,
 * and the points line. onViewCreated first wires the toolbar's back arrow and then loads the
 * details. Because of that order, the order must be stored in the manager before this view is
 * created. Going back pops the back stack up to and including the entry named
 * "LoyaltyHistoryDetail".
 */
package com.galraro.galraro.Fragments.Account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.LoyaltyHistory.LoyaltyHistoryServiceManager
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.extras.Utilities
import com.galraro.MaryBrowns.R.id
import com.galraro.galraro.utils.FontManager

class OrderLoyaltyHistoryDetailFragment : BaseFragment() {
    /**
     * Assigned only in loadLoyaltyHistoryDetail, so it is read only after onViewCreated has run.
     */
    private lateinit var order: Order

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_loyalty_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar setup comes before loading, so the back arrow still works if loading throws
        // partway through.
        viewInflation(view)
        loadLoyaltyHistoryDetail()
    }

    private fun viewInflation(view: View) {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.navigationIcon =
            FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun loadLoyaltyHistoryDetail()
    {
        // Throws when the manager holds no order, so opening this screen without first storing an
        // order crashes.
        order = LoyaltyHistoryServiceManager.getOrderForLoyaltyHistoryDetailScreen()?: throw NullPointerException()
        var title: String? = null
        requireView().findViewById<TextView>(R.id.tv_business_name).text = order.getStoreName()
        var businessAddress = Utilities.getFullBusinessAddress(order.businessAddress)
        requireView().findViewById<TextView>(R.id.tv_business_address).text = businessAddress
        // Formats orderDate twice from the same source pattern, once with the app's date format
        // and once as "hh:mm a" uppercased so the marker reads AM or PM. The localized "at" title
        // goes between the two parts.
        var dateTime = "${Utilities.changeDateTimeFormat("yyyy-MM-dd HH:mm:ss",getString(R.string.app_date_format_string), order.orderDate)} ${resources.getString(
            R.string.Account_receiptAtTime_title)} ${Utilities.changeDateTimeFormat("yyyy-MM-dd HH:mm:ss","hh:mm a", order.orderDate).uppercase()}"
        requireView().findViewById<TextView>(R.id.tv_points_action_date).text = dateTime

        var pointsValue: String? = null
        // A null loyaltyEarned throws. A value of zero or less falls to the redeemed branch, so an
        // order that earned nothing is shown as a redemption.
        if ((order.loyaltyEarned?: throw NullPointerException()) > 0)
        {
            title = getString(R.string.loyalty_history_points_collected)
            pointsValue = "+${order.loyaltyEarned} ${getString(R.string.loyalty_history_points)}"
            // The credit row only applies to redemptions, so it is hidden here.
            requireView().findViewById<ConstraintLayout>(R.id.cl_credit).visibility = View.GONE
        }
        else
        {
            title = getString(R.string.loyalty_history_points_redeemed)
            // Shows the redeemed count with a leading minus, for example loyaltyRedeemed 50 gives
            // "-50" followed by the points word.
            pointsValue = "-${order.loyaltyRedeemed} ${getString(R.string.loyalty_history_points)}"
            requireView().findViewById<ConstraintLayout>(R.id.cl_credit).visibility = View.VISIBLE
            // The first "$" is literal text and "${...}" inserts the value, so a
            // totalCreditApplied of 5.0 shows as "$5.0".
            requireView().findViewById<TextView>(R.id.tv_credit_value).text =
                "$${order.totalCreditApplied}"

        }

        // The same collected or redeemed title appears in both the toolbar and the points label.
        requireView().findViewById<TextView>(R.id.activity_title).text = title
        requireView().findViewById<TextView>(R.id.tvPointsActionLabel).text = title
        requireView().findViewById<TextView>(R.id.tv_points_value).text = pointsValue

    }

    fun onBackPressed() {
        // Pops the back stack up to and including the detail entry
        val manager: FragmentManager = requireActivity().supportFragmentManager
        manager.popBackStack("LoyaltyHistoryDetail", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
