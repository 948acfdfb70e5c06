/*
 * Binds a loyalty card in a RecyclerView item, showing the user's point balance, a next-reward
 * message and a progress bar. bindData first calls setLoyaltyCardData to look up the views and,
 * only when hosted in HomeActivityV1, to size the card and wire its click to OffersActivity. It
 * then reads the shared LoyaltyViewModel state and fills the text and bar.
 * LoyaltyCardPPOProgressBarUtils is given the item view through setView before each
 * setDataOnProgressBar call. The isUpdate flag keeps this filling to one pass per holder.
 */
package com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Offers.OffersServiceManager
import com.galraro.galraro.Activities.Home.HomeActivityV1
import com.galraro.galraro.Activities.Offers.OffersActivity
import com.galraro.galraro.Configuration.Home.HomeFeedConfig
import com.galraro.galraro.Configuration.Offers.OfferConfig
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.LoyaltyCardPPOProgressBarUtils
import com.galraro.galraro.utils.ScreenWidth
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel

import kotlin.math.roundToInt

class LoyaltyCardPPOProgressBarWithEvenlySpacedNotchesViewHolder protected constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private var context: Context? = null
    private var loyaltyTierBackGroundImage: ConstraintLayout? = null
    private var yourPointsHeading: TextView? = null
    private var nextRewardDescription: TextView? = null
    private var progressBarLayout: LinearLayout? = null
    private var loyaltyCard: CardView? = null
    /**
     * Set on the first bind that finds loyalty data; after that, bindData only repeats view
     * lookups and card sizing, so later LoyaltyViewModel changes don't reach the text or bar.
     */
    private var isUpdate: Boolean = false
    private var yourPointsDescription: TextView? = null
    fun setLoyaltyCardData() {
        context = itemView.context
        loyaltyTierBackGroundImage = itemView.findViewById(R.id.loyaltyTierBackGroundImage)
        yourPointsHeading = itemView.findViewById(R.id.yourPointsHeading)
        yourPointsDescription = itemView.findViewById(R.id.yourPointsDescription)
        nextRewardDescription = itemView.findViewById(R.id.nextRewardDescription)
        progressBarLayout = itemView.findViewById(R.id.progressBarLayout)
        // Sizing and the click listener apply only inside HomeActivityV1; in any other host
        // loyaltyCard is never looked up and stays null.
        if (context is HomeActivityV1) {
            loyaltyCard = itemView.findViewById(R.id.loyaltyCard)

            if (loyaltyCard != null) {
                // In pager mode the width is the screen width minus two calcWidth gaps, and the
                // height scales it by HEIGHT_RATIO_OFFERS_CARDS. For example, a screen of 1080
                // with calcWidth 40 gives a width of 1000, and a ratio of 0.6 gives a height of
                // 600.
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE == "HORIZONTAL_OFFER_PAGER_SCROLL") {
                    (loyaltyCard?.layoutParams)?.width =
                        (
                                (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2)
                                ).toInt()
                    (loyaltyCard?.layoutParams)?.height =
                        (
                                (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2) *
                                        (HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS.toDouble())
                                ).toInt()
                } else {
                    // The cast requires the card's params to be RecyclerView.LayoutParams. The
                    // left margin is the full card spacing and the right margin is a quarter of
                    // it, so spacing 16 gives 16 and 4.
                    val params = (loyaltyCard!!.layoutParams as RecyclerView.LayoutParams)
                    (params).setMargins(
                        (context?.resources?.getDimension(R.dimen.home_feed_space_between_cards)?.toInt()!!),
                        0,
                        ((context?.resources?.getDimension(R.dimen.home_feed_space_between_cards)!!) / 4).toInt(),
                        0
                    )
                    // Params are assigned back so that the new margins are applied to the card.
                    loyaltyCard?.layoutParams = params
                    loyaltyCard?.layoutParams?.width =
                        (
                                (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2)
                                ).toInt()
                    // Outside pager mode the height comes from a fixed dimension instead of the
                    // ratio.
                    loyaltyCard?.layoutParams?.height =
                        context?.resources?.getDimension(R.dimen.home_feed_height_of_offer_card)!!
                            .toInt()
                }
            }
            // Each tap logs the analytics event first, then opens OffersActivity.
            loyaltyCard?.setOnClickListener {
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent()
                Utilities.avoidDoubleClicks(loyaltyCard)
                val intent = Intent(context, OffersActivity::class.java)
                context?.startActivity(intent)
            }

        }
    }

    fun bindData() {
        setLoyaltyCardData()
        val loyalty = LoyaltyViewModel.loyalty
        if (loyalty != null && !isUpdate) {
            isUpdate = true
            // The balance is rounded to the nearest whole point for display, so 319.6 shows as
            // 320.
            val pointsBalance = loyalty.loyaltyResponse.details.currentPointsBalance.roundToInt()
            yourPointsDescription?.text =
                "$pointsBalance " + context!!.getString(R.string.loyalty_card_points_text)
            val nextOffer = loyalty.loyaltyResponse.details.nextOffer
            val finalOffer = loyalty.loyaltyResponse.details.finalOffer
            // With no next offer, the end-state text is set only if there is also no final offer;
            // otherwise nextRewardDescription keeps its layout text.
            if (nextOffer == null) {
                if (finalOffer == null) {
                    nextRewardDescription?.text =
                        context?.getString(R.string.next_reward_title_end_state)
                }
                LoyaltyCardPPOProgressBarUtils.setView(itemView)
                val loyaltyData = LoyaltyViewModel.loyaltyData
                val pointsRatio = loyaltyData?.pointsRatio
                val allOffer = if (OfferConfig.offerListShowEligibleOfferOnly) {
                    OffersServiceManager.getSortedEligibleOffersList()
                } else {
                    OffersServiceManager.getOffersList()
                }

                // Only offers with a non-null pointsCost contribute, and each cost is truncated to
                // Int. An empty or null list leaves cost empty, so the maximum falls back to 0.
                val cost = mutableListOf<Int>()
                if (!allOffer.isNullOrEmpty()) {
                    for (i in allOffer.indices) {
                        if (allOffer[i]?.offerDetails?.pointsCost != null) {
                            cost.add(allOffer[i]?.offerDetails?.pointsCost!!.toInt())
                        }
                    }
                }

                // With no next offer left, the bar is shown full at the highest offer cost
                val maxPointsCost = cost.maxOrNull() ?: 0
                // Passing the maximum cost as both the target and the current value fills the bar;
                // pointsRatio is forced non-null here.
                context!!.let {
                    LoyaltyCardPPOProgressBarUtils.setDataOnProgressBar(
                        maxPointsCost, maxPointsCost.toDouble(), pointsRatio!!, it
                    )
                }
            } else {
                val loyaltyData = LoyaltyViewModel.loyaltyData
                val pointsRatio = loyaltyData?.pointsRatio
                // The remaining amount is (cost − balance) / pointsRatio, rounded. For example, a
                // cost of 500, a balance of 320 and a ratio of 10 give 18. A zero or null ratio
                // skips this step and leaves the text unchanged.
                if (pointsRatio != null && pointsRatio != 0) {
                    val estimatedRewards = (nextOffer.data
                        ?.offerDetails
                        ?.pointsCost
                        ?.let { cost ->
                            ((cost - loyalty.loyaltyResponse.details.currentPointsBalance) / pointsRatio)
                        })?.roundToInt()
                    nextRewardDescription?.text = StringBuilder().append(estimatedRewards)
                        .append(" " + context?.getString(R.string.next_reward_title_in_progress_state))
                }
                LoyaltyCardPPOProgressBarUtils.setView(itemView)

                val nextPointsCost = nextOffer.data?.offerDetails?.pointsCost
                // The bar is drawn against the next offer's cost with the real balance, but only
                // when both pointsRatio and that cost are present.
                pointsRatio?.let { ratio ->
                    if (nextPointsCost != null) {
                        LoyaltyCardPPOProgressBarUtils.setDataOnProgressBar(
                            nextPointsCost,
                            loyalty.loyaltyResponse.details.currentPointsBalance,
                            ratio, context!!
                        )
                    }
                }
            }
        }
    }

}
