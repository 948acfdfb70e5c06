/*
 * Shows orders as a horizontal, one-page-at-a-time carousel inside a feed card. The constructor
 * sets up the layout manager and snapping once. Each bind call then builds a fresh adapter, either
 * over PastOrdersManager's current orders with a dot indicator when there are several, or over a
 * single order passed in.
 */
package com.galraro.galraro.Adapters.ViewHolder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.Adapters.Feed.MultipleOrderStatusAdaptor
import com.galraro.galraro.Interface.RateAppCallBack
import com.galraro.galraro.utils.CirclePagerIndicatorDecoration
import com.galraro.galraroK.manager.PastOrdersManager

class MultipleOrderStatusCardViewHolder(itemView: View, context: Context, private var rateAppCallBack: RateAppCallBack): RecyclerView.ViewHolder(itemView) {
    private val multipleOrderStatusRecyclerview = itemView.findViewById<RecyclerView>(R.id.multiple_order_status_recyclerView)
    private lateinit var multipleOrderStatusAdaptor : MultipleOrderStatusAdaptor

    private val linearLayoutManager : LinearLayoutManager

    init {
        linearLayoutManager = LinearLayoutManager(context)

        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        multipleOrderStatusRecyclerview.layoutManager = linearLayoutManager

        // PagerSnapHelper settles each scroll on a single item, so the horizontal list pages like
        // a pager.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(multipleOrderStatusRecyclerview)

    }

    /**
     * Creates a new adapter on every call with true as its second argument, and hands it the order
     * list held by PastOrdersManager.
     */
    fun bindOrdersToCard() {
        multipleOrderStatusAdaptor = MultipleOrderStatusAdaptor(rateAppCallBack, true)

        multipleOrderStatusAdaptor.currentOrderList = PastOrdersManager.currentOrdersList

        multipleOrderStatusRecyclerview.adapter = multipleOrderStatusAdaptor

        // The decoration count check stops a recycled holder that is bound again from stacking a
        // second indicator, and zero or one order gets none. Example: three orders on a fresh view
        // add one decoration, and a later bind with the same three adds none.
        if (multipleOrderStatusAdaptor.currentOrderList.size > 1 && multipleOrderStatusRecyclerview.itemDecorationCount == 0) {
            multipleOrderStatusRecyclerview.addItemDecoration(CirclePagerIndicatorDecoration())
        }
    }

    /**
     * Passes false where bindOrdersToCard passes true, and appends the given order to the list the
     * new adapter was created with.
     */
    fun bindSingleOrderToStatusDetailCard(order: Order) {
        multipleOrderStatusAdaptor = MultipleOrderStatusAdaptor(rateAppCallBack, false)

        (multipleOrderStatusAdaptor.currentOrderList as ArrayList<Order>).add(order)

        multipleOrderStatusRecyclerview.adapter = multipleOrderStatusAdaptor
    }
}
