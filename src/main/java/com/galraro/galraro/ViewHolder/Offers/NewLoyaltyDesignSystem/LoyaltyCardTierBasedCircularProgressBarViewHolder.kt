/*
 * Fills one loyalty card row in a RecyclerView with the current loyalty data. Each call to
 * bindData first runs setLoyaltyCardData, which looks up the child views and, only when hosted by
 * HomeActivityV1, sizes the card and attaches a click handler. bindData then reads
 * LoyaltyViewModel.loyalty and fills in the tier name, points balance, progress bar and
 * next-reward text. An isUpdate flag limits that fill to the first bind that finds non-null
 * loyalty data. Colours and backgrounds always come from the first-level resources, so only the
 * texts and the progress depend on the tier.
 */
package com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem

import android.content.Context
import android.content.Intent
import android.text.TextUtils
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
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel
import kotlin.math.roundToInt

/**
 * The constructor is protected, so in Kotlin only subclasses can call it to create a holder.
 */
class LoyaltyCardTierBasedCircularProgressBarViewHolder protected constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private var pbProgress: ProgressBar? = null
    private var loyaltyTierBackGroundImage: ConstraintLayout? = null
    private var yourPointsHeading: TextView? = null
    private var yourPointsDescription: TextView? = null
    private var tvLevelName: TextView? = null
    private var nextRewardHeading: TextView? = null
    private var nextRewardDescription: TextView? = null
    private var context: Context? = null
    private var loyaltyCard: CardView? = null

    /**
     * Set to true by the first bind that finds non-null loyalty data and never cleared in this
     * class, so every later bindData call on the same holder skips the data fill.
     */
    private var isUpdate: Boolean = false
    /**
     * Runs findViewById again on each call; the card sizing and click handling below apply only
     * when the view's context is HomeActivityV1.
     */
    fun setLoyaltyCardData() {
        context = itemView.context
        pbProgress = itemView.findViewById(R.id.progressBar)
        loyaltyTierBackGroundImage = itemView.findViewById(R.id.loyaltyTierBackGroundImage)
        yourPointsHeading = itemView.findViewById(R.id.yourPointsHeading)
        yourPointsDescription = itemView.findViewById(R.id.yourPointsDescription)
        tvLevelName = itemView.findViewById(R.id.tv_level_name)
        nextRewardHeading = itemView.findViewById(R.id.nextRewardHeading)
        nextRewardDescription = itemView.findViewById(R.id.nextRewardDescription)
        if (context is HomeActivityV1) {
            loyaltyCard = itemView.findViewById(R.id.loyaltyCard)
            if (loyaltyCard != null) {
                // Pager mode sets the width to the screen width minus twice calcWidth and scales
                // the height by HEIGHT_RATIO_OFFERS_CARDS; for example, a 1080 screen with
                // calcWidth 60 gives a width of 960, and a ratio of 0.5 gives a height of 480.
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE == "HORIZONTAL_OFFER_PAGER_SCROLL") {
                    if (loyaltyCard?.layoutParams != null) {
                        loyaltyCard?.layoutParams?.width =
                            (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2).toInt()
                    }
                    if (loyaltyCard?.layoutParams != null) {
                        loyaltyCard?.layoutParams?.height =
                            ((ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2
                                    ).toDouble() * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS.toDouble()).toInt()
                    }
                } else {
                    // The cast needs the card's params to be RecyclerView.LayoutParams, which
                    // holds when the card is the item root; null or any other params type throws
                    // here.
                    val p =
                        loyaltyCard!!.layoutParams as RecyclerView.LayoutParams
                    // The left margin is the full card spacing and the right margin is a quarter
                    // of it; for example, a spacing of 16 gives 16 left and 4 right.
                    p.setMargins(
                        context!!.resources.getDimension(R.dimen.home_feed_space_between_cards)
                            .toInt(),
                        0,
                        (context!!.resources.getDimension(R.dimen.home_feed_space_between_cards) / 4).toInt(),
                        0
                    )
                    if (loyaltyCard != null) {
                        // The params are assigned back so the view requests a layout pass that
                        // applies the new margins.
                        loyaltyCard?.layoutParams = p
                    }
                    if (loyaltyCard?.layoutParams != null) {
                        loyaltyCard?.layoutParams?.width =
                            (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2).toInt()
                    }
                    if (loyaltyCard?.layoutParams != null) {
                        // Outside pager mode the height comes from a fixed dimension resource
                        // instead of the width ratio.
                        loyaltyCard?.layoutParams?.height =
                            context!!.resources.getDimension(R.dimen.home_feed_height_of_offer_card)
                                .toInt()
                    }
                }
            }
            if (loyaltyCard != null) {
                // Each tap logs the loyalty analytics event, passes the card to avoidDoubleClicks,
                // and then starts OffersActivity from the stored context.
                loyaltyCard?.setOnClickListener {
                    FBAHomeFeedManager.homeFeedOpenLoyaltyEvent()
                    Utilities.avoidDoubleClicks(loyaltyCard)
                    val saveOffersIntent = Intent(context, OffersActivity::class.java)
                    context?.startActivity(saveOffersIntent)
                }
            }
        }
    }

    /**
     * Must run after the layout is inflated, because setLoyaltyCardData resolves the views by ID.
     * Nothing is written when LoyaltyViewModel.loyalty is null.
     */
    fun bindData() {
        setLoyaltyCardData()

        val loyalty = LoyaltyViewModel.loyalty
        if (loyalty != null) {
            if (!isUpdate) {
                isUpdate = true
                val tier = loyalty.tierDetails
                if (tier != null) {
                    if (tvLevelName != null) {
                        tvLevelName?.setText(tier.name)
                    }
                    // The balance is a floating value and is shown rounded next to the points
                    // label; for example, 249.6 is shown as 250 followed by the label.
                    val points = loyalty.loyaltyResponse.details.currentPointsBalance
                    val pointsWithText = "${points.roundToInt()} ${
                        context!!.getString(
                            R.string.loyalty_card_points_text
                        )
                    }"
                    if (yourPointsDescription != null) {
                        yourPointsDescription?.setText(pointsWithText)
                    }
                    var pointToNextLevel = 0
                    // check if you have completed all tiers....
                    if (nextRewardDescription != null) {
                        // A null or empty nextTierName marks the final tier. The final-tier
                        // message set here can still be replaced by the first-level or
                        // second-level text further down.
                        if (TextUtils.isEmpty(tier.nextTierName)) {
                            nextRewardDescription?.setText(R.string.loyalty_card_final_tier_level_message_text)
                        }
                    }
                    // Written again by the tier checks below, which force it to 100 for the third
                    // level.
                    pbProgress!!.progress = tier.progressToNextTier
                    // When the rounded points exceed nextTierPoints, the whole threshold is shown
                    // instead of a negative gap. With a threshold of 500, 320 points give 180 and
                    // 620 points give 500.
                    pointToNextLevel = if (points.roundToInt() > tier.nextTierPoints) {
                        tier.nextTierPoints
                    } else {
                        tier.nextTierPoints - points.roundToInt()
                    }

                    //Set tier UI
                    loyaltyTierBackGroundImage!!.background =
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_first_level_background
                        )
                    // yourPointsHeading, loyaltyTierBackGroundImage and pbProgress are
                    // dereferenced with !!, unlike the null-checked views around them, so the
                    // layout must contain them or binding throws.
                    yourPointsHeading!!.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.loyalty_card_tier_based_first_level_text_colour
                        )
                    )
                    if (yourPointsDescription != null) {
                        yourPointsDescription?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_first_level_text_colour
                            )
                        )
                    }
                    if (tvLevelName != null) {
                        tvLevelName?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_first_level_name_colour
                            )
                        )
                    }
                    if (tvLevelName != null) {
                        tvLevelName?.setBackgroundResource(R.drawable.loyalty_card_tier_based_first_level_badge_background)
                    }
                    if (nextRewardDescription != null) {
                        nextRewardDescription?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_first_level_text_colour
                            )
                        )
                    }
                    //Reward points text
                    if (tier.name!!.contains(context!!.getString(R.string.loyalty_card_first_level_text))) {
                        // The condition above matches the tier name by substring against localized
                        // strings, checking the first, second and third levels in that order, and
                        // the first match wins; tier.name must not be null.
                        if (nextRewardDescription != null) {
                            // Produces the gap followed by the second-level phrase, for example
                            // 180 and that phrase.
                            nextRewardDescription?.text = "$pointToNextLevel ${
                                context!!.getString(
                                    R.string.loyalty_card_progress_to_second_level
                                )
                            }"
                        }
                    } else if (tier.name!!.contains(context!!.getString(R.string.loyalty_card_second_level_text))) {
                        if (nextRewardDescription != null) {
                            nextRewardDescription?.text =
                                "$pointToNextLevel ${
                                    context!!.getString(
                                        R.string.loyalty_card_progress_to_third_level
                                    )
                                }"
                        }
                    } else if (tier.name!!.contains(context!!.getString(R.string.loyalty_card_third_level_text))) {
                        // For the third level the bar is filled completely, and the reward text
                        // keeps whatever was set earlier, which is the final-tier message when
                        // nextTierName is empty.
                        pbProgress!!.setProgress(100)
                    }
                }
                else{
                    // With no tier details, the level badge is hidden, the balance reads zero
                    // points and the bar is emptied.
                    tvLevelName?.visibility = View.GONE
                    yourPointsDescription?.text = "0 ${context!!.getString(R.string.loyalty_card_points_text)}"
                    pbProgress!!.setProgress(0)
                    // The string resource is used as the format pattern, with 0 as its single
                    // argument.
                    nextRewardDescription?.text = String.format(
                        context!!.getString(R.string.loyalty_card_progress_to_next_level),0
                    )
                }

            }
        }
    }
}
