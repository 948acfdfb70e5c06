/*
 * Shows the user's past orders in a RecyclerView, using the list held by PastOrdersManager.
 * onViewCreated finds the RecyclerView and then fills it in loadPastOrderView. For a parent-child
 * business, only orders for the chosen child location are shown; otherwise the whole list goes to
 * the adapter unchanged.
 */
package com.galraro.galraro.Fragments.Orderahead

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Adapters.Feed.ReordercellAdapter
import com.galraro.galraro.FlexibleAdapterViewHolder.SmoothScrollLinearLayoutManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraroK.manager.PastOrdersManager

import java.util.ArrayList

class PastOrdersFragment : BaseFragment() {

    /**
     * Null until onViewCreated finds it; loadPastOrderView dereferences it with !!, so it must
     * only be called after that assignment.
     */
    private var pastOrdersRecyclerView: RecyclerView? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pastorders, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pastOrdersRecyclerView = view.findViewById(R.id.pastOrdersRecyclerView)
        loadPastOrderView()
    }

    private fun loadPastOrderView(){
        var pastOrderArray: ArrayList<Order> = PastOrdersManager.pastOrdersList
        val recyclerLayoutManager = SmoothScrollLinearLayoutManager(activity)

        pastOrdersRecyclerView!!.layoutManager = recyclerLayoutManager
        if (KeysConfig.hasParentChildBusiness) {

            // Keep only the orders placed at the selected child location
            val filteredData = ArrayList<Order>()
            for (order in pastOrderArray) {
                // If no child location has been picked, no order passes this test and the list
                // shown is empty; for example, a picked id of 7 keeps only orders whose businessID
                // is 7.
                if (UserSelectedPlaceData.userPickedOutChildLocation != null &&
                        UserSelectedPlaceData.userPickedOutChildLocation!!.id == order.businessID) {
                    filteredData.add(order)
                }
            }
            // The filtered result is a new list, so the list read from PastOrdersManager is left
            // as it was.
            pastOrderArray = filteredData
        } else {
            ArrayList<Order>()
        }
        val reorderCellAdapter = ReordercellAdapter(activity, false, pastOrderArray)
        pastOrdersRecyclerView!!.adapter = reorderCellAdapter
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            return PastOrdersFragment()
        }

    }
}
