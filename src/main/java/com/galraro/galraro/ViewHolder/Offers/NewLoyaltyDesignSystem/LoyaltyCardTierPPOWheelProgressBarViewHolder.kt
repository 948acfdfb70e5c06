/*
 * Fills one RecyclerView row with a loyalty progress card, using data from the shared
 * LoyaltyViewModel.loyalty. bindData first stores the item view's context, then calls
 * setLoyaltyCardData. That method looks up the child views and, only when the host is
 * HomeActivityV1, sizes the card and makes a tap open OffersActivity. bindData then picks an end
 * or in-progress state from the next and final offers, sets the progress bar by loyalty type and
 * animates the points balance. The fields carry views and values between these steps, so context
 * must be set before setLoyaltyCardData runs.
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

class LoyaltyCardTierPPOWheelProgressBarViewHolder protected constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Set to 100 in the end state or to the next offer's progress in the in-progress state. Only
     * the points_program branch reads it.
     */
    private var progress: Double? = null
    private var loyalty: LoyaltyModelData? = null
    private var loyaltyCard: CardView? = null
    private var progressBar: ProgressBar? = null

    private var nextRewardHeading: TextView? = null
    private var nextRewardDescription: TextView? = null
    private var yourBalanceDescription: TextView? = null

    private var yourPointsHeading: TextView? = null
    private var context: Context? = null

    private var backgroundLayout: ConstraintLayout? = null
    private var nextofferTitle: String? = null

    fun setLoyaltyCardData() {
        progressBar = itemView.findViewById(R.id.progressBar)
        nextRewardHeading = itemView.findViewById(R.id.nextRewardHeading)
        nextRewardDescription = itemView.findViewById(R.id.nextRewardDescription)
        yourBalanceDescription = itemView.findViewById(R.id.yourPointsDescription)
        yourPointsHeading = itemView.findViewById(R.id.yourPointsHeading)


        // Card sizing and the click handler apply only inside HomeActivityV1. In other hosts the
        // card and background views are not looked up and keep their layout-defined size.
        if (context is HomeActivityV1) {
            loyaltyCard = itemView.findViewById(R.id.loyaltyCard)
            backgroundLayout = itemView.findViewById(R.id.points_layout)

            if (loyaltyCard != null) {
                // In pager mode the width is the screen width minus twice calcWidth, and the
                // height is that width times the ratio. For example, screen 1080 and calcWidth 60
                // give width 960, and a ratio of 0.5 gives height 480.
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE == "HORIZONTAL_OFFER_PAGER_SCROLL") {
                    loyaltyCard!!.layoutParams.width =
                        (ScreenWidth.getScreenWidth(context) - 2 * ScreenWidth.calcWidth(context)).toInt()
                    loyaltyCard!!.layoutParams.height =
                        ((ScreenWidth.getScreenWidth(context) - 2 * ScreenWidth.calcWidth(context))
                            .toDouble() * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS.toDouble()).toInt()
                } else {
                    // The cast only succeeds when the card's params are RecyclerView.LayoutParams.
                    // The left margin is the full card spacing and the right margin is a quarter
                    // of it, so a spacing of 16 gives 16 and 4.
                    val lParams = loyaltyCard!!.layoutParams as RecyclerView.LayoutParams
                    lParams.setMargins(
                        context?.resources?.getDimension(R.dimen.home_feed_space_between_cards)
                            ?.toInt()!!,
                        0,
                        (context?.resources?.getDimension(R.dimen.home_feed_space_between_cards)!! / 4).toInt(),
                        0
                    )
                    // Assigning the params back makes the view take the new margins.
                    loyaltyCard!!.layoutParams = lParams
                    loyaltyCard!!.layoutParams.width = (ScreenWidth.getScreenWidth(context)
                            - 2 * ScreenWidth.calcWidth(context)).toInt()
                    loyaltyCard!!.layoutParams.height =
                        context?.resources?.getDimension(R.dimen.home_feed_height_of_offer_card)!!
                            .toInt()

                }
            }

            if (backgroundLayout != null) {
                // Each tap logs the analytics event and calls avoidDoubleClicks before starting
                // OffersActivity.
                backgroundLayout?.setOnClickListener {
                    FBAHomeFeedManager.homeFeedOpenLoyaltyEvent()
                    Utilities.avoidDoubleClicks(backgroundLayout)
                    val intent = Intent(context, OffersActivity::class.java)
                    context?.startActivity(intent)
                }
            }
        }
    }

    /**
     * Call this on every bind. Context must be assigned before setLoyaltyCardData because that
     * method's host check and dimension lookups read it.
     */
    fun bindData() {
        context = itemView.context
        setLoyaltyCardData()
        loyalty = LoyaltyViewModel.loyalty
        loyalty?.let {
            yourPointsHeading?.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.your_points_title_text_color
                )
            )
            // There are three cases. With a next offer the card is in progress. With neither a
            // next nor a final offer it is in the end state. With only a final offer, neither the
            // heading nor progress is set here.
            if (it.loyaltyResponse.details.nextOffer == null) {
                if (it.loyaltyResponse.details.finalOffer == null) {
                    //Loyalty End State
                    progress = 100.0
                    Utilities.setProgressAnimate(progressBar, 1500)
                    nextofferTitle = context?.getString(R.string.next_reward_description_end_state)
                    nextRewardHeading?.text = context?.getString(R.string.next_reward_title_end_state)
                    // The end-state description shows only on the home screen.
                    if (context is HomeActivityV1) {
                        nextRewardDescription?.visibility = View.VISIBLE
                    } else {
                        nextRewardDescription?.visibility = View.GONE
                    }
                }

            } else {
                //Loyalty In Progress State
                progress = it.loyaltyResponse.details.nextOffer!!.progress
                if (it.loyaltyResponse.details.nextOffer!!.data != null)
                    nextofferTitle = it.loyaltyResponse.details.nextOffer!!.data!!.title

                val pointsRatio = LoyaltyViewModel.loyaltyData?.pointsRatio
                val amountTextBuilder = StringBuilder()
                // A null or zero ratio skips the heading, so the division never runs with a zero
                // divisor. For example, cost 500, balance 200 and ratio 10 give (500 - 200) / 10 =
                // 30.
                if (pointsRatio != null && pointsRatio != 0) {
                    val nextRewardPointsRemaining =
                        it.loyaltyResponse.details.nextOffer?.data?.offerDetails?.pointsCost?.let { pointsCost ->
                            ((pointsCost - it.loyaltyResponse.details.currentPointsBalance)
                                    / pointsRatio).roundToInt()
                        }

                    nextRewardHeading?.text =
                        amountTextBuilder.append(nextRewardPointsRemaining)
                            .append(" " + context?.getString(R.string.next_reward_title_in_progress_state))

                }
            }

            // spend_and_get reads the top-level loyalty progress, and points_program reads the
            // progress field set above. Any other type leaves the bar as it is.
            if (it.loyaltyResponse.type.equals(
                    "spend_and_get",
                    ignoreCase = true
                )
                && it?.progress != null
            ) {
                // toInt truncates, so a progress of 72.9 becomes 72. A null progress falls back to
                // 0.
                progressBar?.progress = loyalty?.progress?.toInt() ?: 0
                Utilities.setProgressAnimate(progressBar, 1500)
            } else if (it.loyaltyResponse.type.equals(
                    "points_program",
                    ignoreCase = true
                )
            ) {
                progress?.let {
                    progressBar?.progress = progress!!.toInt()
                    Utilities.setProgressAnimate(progressBar, 1500)
                }
            }
            nextofferTitle?.let {
                nextRewardDescription?.text = nextofferTitle
            }
            // The balance text counts up from 0 to the whole-number balance over 1000 ms. toInt
            // drops any fractional points.
            val animateTo = it.loyaltyResponse.details.currentPointsBalance
            Utilities.valueanimateTextView(
                yourBalanceDescription, 0, animateTo.toInt(),
                1000, " "
            )
        }
    }
}
