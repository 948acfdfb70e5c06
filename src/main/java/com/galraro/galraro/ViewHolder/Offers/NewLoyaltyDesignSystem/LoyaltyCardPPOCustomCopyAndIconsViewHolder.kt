/*
 * Binds a RecyclerView row that shows a loyalty card with the points balance, progress toward the
 * next reward and text about that reward. bindData stores the item view's context, then calls
 * setLoyaltyCardData to look up the views and, only inside HomeActivityV1, size the card and
 * attach a click that logs an analytics event and opens OffersActivity. bindData then reads the
 * shared loyalty state held in LoyaltyViewModel's companion and picks the progress value and
 * reward text. The bar and balance are then animated. The context field must be set before
 * setLoyaltyCardData runs, because that method branches on the host type and reads resources
 * through it.
 */
package com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.Home.HomeActivityV1
import com.galraro.galraro.Activities.Offers.OffersActivity
import com.galraro.galraro.Configuration.Home.HomeFeedConfig
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.ScreenWidth
import com.galraro.galraroK.model.loyalty.LoyaltyModelData
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel
import kotlin.math.roundToInt

class LoyaltyCardPPOCustomCopyAndIconsViewHolder protected constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private var yourBalanceDescription: TextView? = null
    private var nextRewardDescription: TextView? = null
    private var progressBar: ProgressBar? = null
    private var loyalty: LoyaltyModelData? = null
    private var loyaltyCard: CardView? = null
    private var backgroundLayout: ConstraintLayout? = null
    /**
     * Progress from the next offer, or 100 in the end state; only the points_program branch reads
     * it.
     */
    private var progress: Double? = null
    private var context: Context? = null
    fun setLoyaltyCardData() {
        progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
        nextRewardDescription = itemView.findViewById<TextView>(R.id.nextRewardDescription)
        yourBalanceDescription = itemView.findViewById<TextView>(R.id.yourPointsDescription)
        // Outside HomeActivityV1 the card keeps its layout-defined size and gets no click
        // listener.
        if (context is HomeActivityV1) {
            loyaltyCard = itemView.findViewById<CardView>(R.id.loyaltyCard)
            backgroundLayout = itemView.findViewById<ConstraintLayout>(R.id.points_layout)
            if (loyaltyCard != null) {
                // In pager mode the width is the screen width minus two insets from calcWidth, and
                // the height is that width times HEIGHT_RATIO_OFFERS_CARDS; e.g. 1080 - 2*60 = 960
                // wide, and a 0.5 ratio gives 480 tall.
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE == "HORIZONTAL_OFFER_PAGER_SCROLL") {
                    loyaltyCard!!.getLayoutParams().width =
                        (ScreenWidth.getScreenWidth(context) - 2 * ScreenWidth.calcWidth(context)).toInt()
                    loyaltyCard!!.getLayoutParams().height =
                        ((ScreenWidth.getScreenWidth(context) - 2 * ScreenWidth.calcWidth(context)).toDouble() * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS.toDouble())
                            .toInt()
                } else {
                    // The cast requires the card's params to be RecyclerView.LayoutParams, so the
                    // card must be the row's root view. The left margin gets the full card spacing
                    // and the right margin a quarter of it.
                    val params = loyaltyCard!!.getLayoutParams() as RecyclerView.LayoutParams
                    params.setMargins(
                        (context!!.resources.getDimension(R.dimen.home_feed_space_between_cards)
                            .toInt()),
                        0,
                        (context!!.resources.getDimension(R.dimen.home_feed_space_between_cards) / 4)
                            .toInt(),
                        0
                    )
                    loyaltyCard!!.setLayoutParams(params)
                    loyaltyCard!!.getLayoutParams().width =
                        (ScreenWidth.getScreenWidth(context) - 2 * ScreenWidth.calcWidth(context)).toInt()
                    loyaltyCard!!.getLayoutParams().height = context!!.resources
                        .getDimension(R.dimen.home_feed_height_of_offer_card).toInt()
                }
            }
            if (backgroundLayout != null) backgroundLayout!!.setOnClickListener(View.OnClickListener {
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent()
                Utilities.avoidDoubleClicks(backgroundLayout)
                val intent = Intent(context, OffersActivity::class.java)
                context?.startActivity(intent)
            })
        }
    }

    fun bindData() {
        // Set first, because setLoyaltyCardData reads this field.
        context = itemView.getContext()
        setLoyaltyCardData()
        // Shared state read on every bind; when it is null the row keeps whatever its views
        // already show.
        loyalty = LoyaltyViewModel.Companion.loyalty
        if (loyalty != null) {
            if (loyalty!!.loyaltyResponse.details.nextOffer == null) {
                // No next offer and no final offer is the end state: a full bar with the
                // flat-corner drawable and end-state text. When only a final offer exists, this
                // branch sets nothing.
                if (loyalty!!.loyaltyResponse.details.finalOffer == null) {
                    progress = 100.0
                    //handle next rewards
                    if (progressBar != null) progressBar!!.setProgressDrawable(
                        ContextCompat.getDrawable(
                            context!!, R.drawable.loyalty_card_flat_corners_both_end_progress_bar
                        )
                    )
                    if (nextRewardDescription != null) nextRewardDescription!!.setText(
                        context?.getString(R.string.next_reward_title_end_state)
                    )
                }
            } else {
                progress = loyalty!!.loyaltyResponse.details.nextOffer!!.progress
                val pointsRatio: Int? = LoyaltyViewModel.Companion.loyaltyData?.pointsRatio
                var pointsCost: Int? = null
                var points: Int? = null
                // A null or zero pointsRatio skips the text, which avoids dividing by zero. The
                // remaining count is (pointsCost - current balance) / pointsRatio, rounded; e.g.
                // (500 - 320) / 10 = 18, shown before the in-progress label.
                if (pointsRatio != null && pointsRatio != 0) {
                    pointsCost = loyalty!!.loyaltyResponse.details.nextOffer?.data?.offerDetails?.pointsCost
                    if (pointsCost != null) {
                        points = ((pointsCost.toDouble() - loyalty!!.loyaltyResponse.details.currentPointsBalance) / pointsRatio)
                            .roundToInt()
                    }
                    //handle next rewards
                    if (nextRewardDescription != null) nextRewardDescription!!.setText(
                        points.toString() + " " + context
                            ?.getString(R.string.next_reward_title_in_progress_state)
                    )
                }
            }

            // The type string, compared without regard to case, picks the bar's source:
            // spend_and_get uses the top-level progress and points_program uses the progress
            // chosen above. Any other type leaves the bar untouched. Both branches animate over
            // 1500 ms.
            if (loyalty!!.loyaltyResponse.type
                    .equals("spend_and_get", ignoreCase = true)
            ) {
                if (loyalty!!.progress != null) {
                    if (progressBar != null) progressBar!!.progress =
                        loyalty!!.progress!!.toInt()
                    Utilities.setProgressAnimate(progressBar, 1500)
                }
            } else if (loyalty!!.loyaltyResponse.type
                    .equals("points_program", ignoreCase = true)
            ) {
                if (progress != null) {
                    if (progressBar != null) progressBar!!.progress = progress!!.toInt()
                    Utilities.setProgressAnimate(progressBar, 1500)
                }
            }
            // The balance is truncated to an Int and counted up from 0 over 1000 ms, with the
            // points label appended after a space.
            val points: Int = loyalty!!.loyaltyResponse.details.currentPointsBalance.toInt()
            val string = context?.resources?.getString(R.string.loyalty_card_points_text)
            Utilities.valueanimateTextView(
                yourBalanceDescription, 0, points, 1000, " " + string
            )
        }
    }
}
