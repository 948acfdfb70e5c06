/*
 * Renders a loyalty-history feed card. bindData fills the title, the action label and the lifetime
 * redeemed and earned totals from the LoyaltyModelData, and draws three Font Awesome icons. It
 * then either shows a nested vertical list of LoyaltyData entries or hides that list's container
 * when the list is empty. The nested list gets a new LoyaltyHistoryAdapter on every non-empty
 * bind, built with the shared PointsTransferServiceManager.allPointsTransferData and with this
 * holder as its callback. The only click that is wired starts LoyaltyHistoryActivity from the
 * context passed to the constructor.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferServiceManager
import com.galraro.galraro.Activities.Offers.LoyaltyHistoryActivity
import com.galraro.galraro.Adapters.Offers.LoyaltyHistoryAdapter
import com.galraro.galraro.Interface.LoyaltyHistoryCallBacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.model.loyalty.LoyaltyData
import com.galraro.galraroK.model.loyalty.LoyaltyModelData

class LoyaltyHistoryDetailsViewHolder(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView), LoyaltyHistoryCallBacks, View.OnClickListener {
    private val tvFeedTitle: TextView = itemView.findViewById(R.id.tv_feed_title)
    private val tvFeedActionLabel: TextView = itemView.findViewById(R.id.tv_feed_action_label)
    private val ivPointsRedeemed: ImageView = itemView.findViewById(R.id.iv_points_redeemed)
    private val ivPointsCollected: ImageView = itemView.findViewById(R.id.iv_points_collected)
    private val ivRightArrow: ImageView = itemView.findViewById(R.id.iv_right_arrow)

    private val tvPointsRedeemedValue: TextView = itemView.findViewById(R.id.tv_points_redeemed_value)
    private val tvPointsCollectedValue: TextView = itemView.findViewById(R.id.tv_points_collected_value)
    /**
     * Stays null until a non-empty list has been bound, and is replaced on each later non-empty
     * bind.
     */
    private var loyaltyHistoryAdapter: LoyaltyHistoryAdapter? = null
    private val rvLoyaltyHistory: RecyclerView = itemView.findViewById(R.id.rv_loyalty_history)
    private val clLoyaltyHistoryList: ConstraintLayout = itemView.findViewById(R.id.cl_loyalty_history_list)

    /**
     * The listener is registered once per holder because its target never depends on the bound
     * data.
     */
    init {
        tvFeedActionLabel.setOnClickListener(this)
    }

    /**
     * Expects loyalty.loyaltyResponse.details to be present, and shows both lifetime totals
     * through toString with no extra formatting.
     */
    fun bindData(title: String, listActionLabel: String, loyalty: LoyaltyModelData, loyaltyHistoryDataList: List<LoyaltyData>) {
        tvFeedTitle.text = title

        tvFeedActionLabel.text = listActionLabel

        tvPointsRedeemedValue.text = loyalty.loyaltyResponse.details.lifetimePointsRedeemed.toString()

        tvPointsCollectedValue.text = loyalty.loyaltyResponse.details.lifetimePointsEarned.toString()

        //Set font awesome
        FontManager.setFontAwesomeOnImageView(ivPointsRedeemed, R.string.font_awesome_loyalty_history_points_redeemed_icon, R.color.LoyaltyHistoryIconColor, KeysConfig.fontAwesomeFontSize.toInt())

        FontManager.setFontAwesomeOnImageView(ivPointsCollected, R.string.font_awesome_home_loyalty_history_points_collected_icon, R.color.LoyaltyHistoryIconColor, KeysConfig.fontAwesomeFontSize.toInt())

        FontManager.setFontAwesomeOnImageView(ivRightArrow, R.string.font_awesome_next_arrow_loyalty_history_icon, R.color.LoyaltyHistoryIconColor, KeysConfig.fontAwesomeFontSize.toInt())

        // An empty list hides the container with GONE so it takes no space, and any adapter from
        // an earlier bind stays attached but unseen.
        if (loyaltyHistoryDataList.isNotEmpty()) {
            clLoyaltyHistoryList.visibility = View.VISIBLE
            loadLoyaltyHistoryList(loyaltyHistoryDataList)
        } else {
            clLoyaltyHistoryList.visibility = View.GONE
        }

    }

    private fun loadLoyaltyHistoryList(list: List<LoyaltyData>) {


        // A fresh layout manager and adapter are set on each non-empty bind, so a recycled holder
        // shows only the entries passed in this time.
        rvLoyaltyHistory.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // This holder is handed to the adapter as its LoyaltyHistoryCallBacks.
        loyaltyHistoryAdapter = LoyaltyHistoryAdapter(context, list, PointsTransferServiceManager.allPointsTransferData, this, true)

        rvLoyaltyHistory.adapter = loyaltyHistoryAdapter
    }

    override fun openLoyaltyHistoryDetails(loyaltyData: LoyaltyData) {

    }

    override fun onClick(v: View) {


        when (v.id) {

            // Only the action label is registered with this listener, so this is the one branch
            // that runs.
            R.id.tv_feed_action_label -> {
                context.startActivity(Intent(context, LoyaltyHistoryActivity::class.java))
            }

        }
    }
}
