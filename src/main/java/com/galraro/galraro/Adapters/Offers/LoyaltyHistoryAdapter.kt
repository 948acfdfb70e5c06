/*
 * Shows a user's loyalty point history in a RecyclerView, with one empty-state row when there is
 * no data. Each LoyaltyData entry gets a signed points amount and icon, chosen by comparing its
 * loyalty type text with string resources. It also gets a date reformatted for display and an
 * optional transfer status looked up in allPointsTransferData. For home-feed lists, at most two
 * rows appear and cells use a transparent background without the arrow. Row taps go to
 * LoyaltyHistoryCallBacks.openLoyaltyHistoryDetails with the tapped entry.
 */
package com.galraro.galraro.Adapters.Offers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.PointTransfer.AllPointsTransferData
import com.galraro.galraro.Interface.LoyaltyHistoryCallBacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.extensions.inflate
import com.galraro.galraroK.model.loyalty.LoyaltyData
import kotlin.math.abs

/**
 * isHistoryListFromHomeFeed drives both the row cap in getItemCount and the cell styling chosen in
 * bindLoyaltyHistoryData.
 */
class LoyaltyHistoryAdapter(
        private val context: Context,
        private var loyaltyDataList: List<LoyaltyData>,
        private var allPointsTransferData: AllPointsTransferData?,
        private val loyaltyHistoryCallBacks: LoyaltyHistoryCallBacks,
        private var isHistoryListFromHomeFeed : Boolean,
)  : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Type 0 occurs only for an empty list and uses the favourites empty layout; every other type
     * inflates a history cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context)
                        .inflate(R.layout.empty_favourites_view, parent, false)
                EmptyStateViewHolder(view)
            }
            else -> LoyaltyHistoryViewHolder(context, parent.inflate(
                    R.layout.loyalty_history_cell, false))
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoyaltyHistoryAdapter.LoyaltyHistoryViewHolder -> {
                holder.bindLoyaltyHistoryData(loyaltyDataList[position], isHistoryListFromHomeFeed)
                // The click lambda captures the bind-time position and reads the list entry when
                // the row is tapped.
                holder.cvLoyaltyHistory.setOnClickListener { loyaltyHistoryCallBacks.openLoyaltyHistoryDetails(loyaltyDataList[position]) }
            }
        }
    }

    // 0: empty state view, 1: history item
    override fun getItemViewType(position: Int) = if (loyaltyDataList.isEmpty()) 0 else 1

    /**
     * Examples: an empty list gives 1 (the empty-state row); home feed with 5 entries gives
     * minOf(2, 5) = 2; home feed with 1 entry gives 1; the full history with 5 entries gives 5.
     */
    override fun getItemCount() = if (loyaltyDataList.isEmpty()) 1 else {
        if (isHistoryListFromHomeFeed) {
            minOf(2, loyaltyDataList.size)
        } else {
            loyaltyDataList.size
        }
    }

    /**
     * Declared inner so binding can read the adapter's allPointsTransferData.
     */
    inner class LoyaltyHistoryViewHolder(
            private val context: Context,
            itemView: View
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        private val tvPointsStatus: TextView = itemView.findViewById(R.id.tv_points_status)
        private val tvPointsValue: TextView = itemView.findViewById(R.id.tv_points_value)
        private val tvPointsDate: TextView = itemView.findViewById(R.id.tv_points_date)
        private val ivPointsStatus: ImageView = itemView.findViewById(R.id.iv_point_status)
        private val ivHistoryArrow: ImageView = itemView.findViewById(R.id.iv_history_arrow)
        val cvLoyaltyHistory: LinearLayout = itemView.findViewById(R.id.cv_loyalty_history)
        private val loyaltyHistoryCellSeparator: View = itemView.findViewById(R.id.loyalty_history_cell_separator)

        /**
         * Builds the amount text, icon, background, status and date for one entry; the home-feed
         * flag is passed in rather than read from the adapter.
         */
        fun bindLoyaltyHistoryData(loyaltyData: LoyaltyData, isHistoryListFromHomeFeed : Boolean) {
            var pointValue: String
            // -1 marks that no type matched, so the icon step below is skipped.
            var pointStatusIcon = -1
            // Matching is by equality with these string resources, so any type text other than the
            // four listed falls through to the last branch.
            val loyaltyType = loyaltyData.getLoyaltyType(context)

            /*set text and icon in points info*/if (loyaltyType == context.getString(R.string.loyalty_history_points_redeemed)) {
                // Spent amounts are always shown as negative via abs, e.g. pointsSpent of 40 or
                // -40 both give "-40 " followed by the points label; pointsSpent must be non-null
                // on these branches.
                pointValue = "-" + abs(loyaltyData.pointsSpent!!) + " " + context.getString(R.string.loyalty_history_points)
                pointStatusIcon = R.string.font_awesome_loyalty_history_points_redeemed_icon
            } else if (loyaltyType == context.getString(R.string.loyalty_history_points_sent)) {
                pointValue = "-" + abs(loyaltyData.pointsSpent!!) + " " + context.getString(R.string.loyalty_history_points)
                pointStatusIcon = R.string.font_awesome_loyalty_history_points_sent_icon
            } else if (loyaltyType == context.getString(R.string.loyalty_history_points_collected)) {
                // Earned amounts get a "+" the same way, e.g. pointsEarned 25 gives "+25 "
                // followed by the points label; pointsEarned must be non-null here.
                pointValue = "+" + abs(loyaltyData.pointsEarned!!) + " " + context.getString(R.string.loyalty_history_points)
                pointStatusIcon = R.string.font_awesome_loyalty_history_points_collected_icon
            } else if (loyaltyType == context.getString(R.string.loyalty_history_points_received)) {
                pointValue = "+" + abs(loyaltyData.pointsEarned!!) + " " + context.getString(R.string.loyalty_history_points)
                pointStatusIcon = R.string.font_awesome_loyalty_history_points_received_icon
            }else {
                // An unrecognised type shows no amount and leaves the icon sentinel at -1.
                pointValue = ""
            }

            /*set icon in points info*/
            if (pointStatusIcon != -1) {
                FontManager.setFontAwesomeOnImageView(ivPointsStatus, pointStatusIcon,
                        R.color.LoyaltyHistoryIconColor, KeysConfig.fontAwesomeFontSize.toInt())
            }

            //setting up back ground color
            if (isHistoryListFromHomeFeed){
                cvLoyaltyHistory.setBackgroundColor(context.resources.getColor(R.color.Transparent))
                loyaltyHistoryCellSeparator.setBackgroundColor(context.resources.getColor(R.color.Transparent))
                ivHistoryArrow.visibility = View.GONE//no arrow in home feed
            }else{
                cvLoyaltyHistory.setBackgroundColor(context.resources.getColor(R.color.LoyaltyHistoryCardBackgroundColor))
                loyaltyHistoryCellSeparator.setBackgroundColor(context.resources.getColor(R.color.LoyaltyHistoryHorizontalSeparatorColor))
                ivHistoryArrow.visibility = View.VISIBLE
            }

            tvPointsValue.text = pointValue
            // Set before the transfer lookup so the transfer status can be appended to this text
            // below.
            tvPointsStatus.text = loyaltyData.getLoyaltyType(context)

            /*set point transfer status*/
            val pointStatus = allPointsTransferData?.pointsTransferDetails?.find { pointsTransferDetails -> pointsTransferDetails.pointsTransfer == loyaltyData.pointsProgramTransferId }

            // The first transfer detail whose pointsTransfer equals the entry's
            // pointsProgramTransferId adds " - " and its display status to the type text; if
            // allPointsTransferData or its details are null, nothing is appended.
            if (pointStatus != null) {
                tvPointsStatus.text = String.format(tvPointsStatus.text as String + " - " + pointStatus.getStatusDisplayName(context))
            }

            // Converts the stored creationDate from the "yyyy-MM-dd HH:mm:ss" pattern to the app's
            // display date format resource.
            var formattedDate = Utilities.changeDateTimeFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    context.getString(R.string.app_date_format_string),
                    loyaltyData.creationDate)
            tvPointsDate.text = formattedDate
            // The arrow icon is drawn on every bind, including home-feed rows where it was hidden
            // above.
            FontManager.setFontAwesomeOnImageView(ivHistoryArrow, R.string.font_awesome_next_arrow_loyalty_history_icon,
                    R.color.font_awesome_next_arrow_loyalty_history_color, KeysConfig.fontAwesomeFontSize.toInt())
        }
    }
}
