/*
 * Fills the feed's reorder card from PastOrdersManager's past orders. The card is hidden when
 * there are none, and otherwise shows a title, a see-all action that opens PreviousOrderActivity,
 * and a horizontal snapping carousel of orders. Layout setup happens once in init, while bindData
 * may run on every bind and rebuilds the texts, listener and adapter each time.
 */
package com.galraro.galraro.Adapters.ViewHolder

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.OrderAhead.PreviousOrderActivity
import com.galraro.galraro.Adapters.Feed.ReordercellAdapter
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.CirclePagerIndicatorDecoration
import com.galraro.galraroK.manager.PastOrdersManager

class ReorderViewHolder(itemView: View) : BaseFeedViewHolder(itemView) {

    private val reOrderRecycler = itemView.findViewById<RecyclerView>(R.id.recycler_reorder_list)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tv_reorder_list_title)
    private val tvAction = itemView.findViewById<TextView>(R.id.tv_reorder_see_all)
    private val reOrderCell = itemView.findViewById<RelativeLayout>(R.id.reorder_cell)

    init {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        reOrderRecycler.layoutManager = manager
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(reOrderRecycler)
    }

    fun bindData() {
        // Only visibility depends on emptiness, and the rest of the method still runs, so an empty
        // list still gets an adapter.
        if (PastOrdersManager.pastOrdersList.isEmpty()) {
            Utilities.setVisibilityOfCard(false, itemView)
        } else {
            Utilities.setVisibilityOfCard(true, itemView)
        }

        tvTitle.text = context.resources.getString(R.string.HomeFeed_ReOrderCell_Title)
        tvAction.text = context.resources.getString(R.string.HomeFeed_ReOrderCell_actionButtonTitle)
        // Each bind replaces the previous listener. Utilities.avoidDoubleClicks is called on the
        // action view before the activity is started.
        tvAction.setOnClickListener{
            Utilities.avoidDoubleClicks(tvAction)
            val intent = Intent(context, PreviousOrderActivity::class.java)
            context.startActivity(intent)
        }

        // A fresh adapter per bind, given the manager's list directly and true as its second
        // argument.
        val reorder = ReordercellAdapter(context, true, PastOrdersManager.pastOrdersList)

        reOrderRecycler.adapter = reorder

        // Indicator dots appear only for two or more past orders, and only if an earlier bind of
        // this recycled holder has not already attached them.
        if (PastOrdersManager.pastOrdersList.size > 1 && reOrderRecycler.itemDecorationCount == 0) {
            reOrderRecycler.addItemDecoration(CirclePagerIndicatorDecoration())
        }
    }
}
