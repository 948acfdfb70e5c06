/*
 * Shows a tier-based loyalty card inside a RecyclerView item, taking its data from the shared
 * LoyaltyViewModel.loyalty value. bindData first calls setLoyaltyCardData, which looks up the
 * child views and stores the item's context; all later styling depends on those fields being set.
 * On the home screen setLoyaltyCardData also sizes the card and makes it open the offers screen.
 * bindData then picks colours, backgrounds and progress by matching the tier name against three
 * level strings. Finally it animates the progress bar and the points count. The isUpdate flag
 * limits this to one full pass per holder instance.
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

class LoyaltyCardTierBasedViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Filled by setLoyaltyCardData. Every later context!! in bindData relies on that call having
     * run first.
     */
    private var context: Context? = null
    private var loyaltyCard: CardView? = null
    private var pbProgress: ProgressBar? = null
    private var tvLevelName: TextView? = null
    private var nextRewardHeading: TextView? = null
    private var nextRewardDescription: TextView? = null
    private var loyaltyTierBackGroundImage: ConstraintLayout? = null
    private var yourPointsHeading: TextView? = null
    private var yourPointsDescription: TextView? = null
    /**
     * Becomes true after the first full bind. Later bindData calls still redo the view lookups but
     * skip all tier styling and animation.
     */
    private var isUpdate = false

    /**
     * Runs again on every bind and re-fetches each view by id. Sizing and the click listener are
     * applied only when the item's context is HomeActivityV1; in other hosts the card keeps its
     * layout-defined size and gets no click handling here.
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
        if(context is HomeActivityV1){
            loyaltyCard = itemView.findViewById(R.id.loyaltyCard)
            loyaltyCard?.let {
                // In pager mode the card is as wide as the screen minus twice calcWidth, and its
                // height is that width times HEIGHT_RATIO_OFFERS_CARDS. For example, with screen
                // 1080, calcWidth 60 and ratio 0.5, the card is 960 wide and 480 high.
                if(HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE.equals("HORIZONTAL_OFFER_PAGER_SCROLL")){
                    run {
                        it.layoutParams?.width = (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2).toInt()
                        it.layoutParams?.height = ((ScreenWidth.getScreenWidth(
                            context
                        ) - ScreenWidth.calcWidth(context) * 2) *  HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS.toDouble()).toInt()
                    }
                }else{
                    run {
                        // Assumes the card's layout params are RecyclerView.LayoutParams; any
                        // other params type makes this cast throw ClassCastException.
                        val params = it.layoutParams as RecyclerView.LayoutParams
                        // The left margin is the full card spacing and the right margin a quarter
                        // of it. A spacing of 16 px gives 16 on the left and 4 on the right.
                        // getDimension returns pixels as a float, and toInt truncates it.
                        params.setMargins(
                            context?.resources?.getDimension(R.dimen.home_feed_space_between_cards)
                                ?.toInt()!!, 0,
                            (context?.resources?.getDimension(R.dimen.home_feed_space_between_cards)!!/4)
                                .toInt(),
                            0
                        )
                        loyaltyCard?.layoutParams = params
                        loyaltyCard?.layoutParams?.width = (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2).toInt()
                        // In this non-pager mode the height comes from a fixed dimension resource,
                        // not from the width ratio used above.
                        loyaltyCard?.layoutParams?.height = context?.resources?.getDimension(
                            R.dimen.home_feed_height_of_offer_card
                        )?.toInt()!!
                    }
                }
            }
            // A tap logs the home-feed loyalty analytics event first. It then calls
            // avoidDoubleClicks on the card and starts OffersActivity from the stored context.
            loyaltyCard?.setOnClickListener {
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent()
                Utilities.avoidDoubleClicks(loyaltyCard)
                val loyaltyIntent = Intent(context, OffersActivity::class.java)
                context?.startActivity(loyaltyIntent)
            }
        }
    }

    /**
     * Must be called after the holder is attached to an item view with the expected ids. It calls
     * setLoyaltyCardData itself, so callers need not.
     */
    fun bindData() {
        setLoyaltyCardData()
        // Passes the current value through the setter again
        LoyaltyViewModel.loyalty = LoyaltyViewModel.loyalty
        val currentLoyalty = LoyaltyViewModel.loyalty
        // With no loyalty value nothing beyond the view lookup happens and isUpdate stays false,
        // so a later bind tries again.
        if (currentLoyalty != null) {
            if (!isUpdate) {
                val pts: Int
                // Without tier details all styling is skipped, but the animation below still runs
                // and shows 0 points.
                if (currentLoyalty.tierDetails == null) {
                    pts = 0
                } else {
                    // A missing response or balance is read as 0 points.
                    pts = currentLoyalty.loyaltyResponse?.details?.currentPointsBalance?.toInt()
                        ?: 0

                    // The static points label, such as "320 points". The count animation started
                    // at the end of this method later writes the same suffix over it.
                    val ptsString =
                        pts.toString() + " " + context!!.resources.getString(R.string.loyalty_card_points_text)

                    var currentTierName = currentLoyalty.tierDetails!!.name
                    val tierColour = currentLoyalty.tierDetails!!.colour
                    var nextTierColor = currentLoyalty.tierDetails!!.nextTierColour
                    var progress = currentLoyalty.tierDetails!!.progressToNextTier
                    // Can be negative when the balance already exceeds nextTierPoints; it is shown
                    // unchanged. With nextTierPoints 500 and 320 points, this is 180.
                    val pointsToNextTier =
                        currentLoyalty.tierDetails!!.nextTierPoints - pts
                    // An empty next tier name is treated as the final tier. The heading shows the
                    // final-level message, the progress bar is removed from layout, and the
                    // end-state description is visible on the home screen and invisible (space
                    // kept) elsewhere.
                    if (TextUtils.isEmpty(currentLoyalty.tierDetails!!.nextTierName)) {
                        nextRewardHeading?.setText(R.string.loyalty_card_final_tier_level_message_text)
                        pbProgress!!.visibility = View.GONE
                        if (context is HomeActivityV1) {
                            nextRewardDescription!!.visibility = View.VISIBLE
                        } else {
                            nextRewardDescription?.visibility = View.INVISIBLE
                        }
                        nextRewardDescription?.setText(R.string.next_reward_description_end_state)
                    } else {
                        // A next tier exists, so progress is shown. On the home screen the heading
                        // is removed to make room.
                        pbProgress!!.visibility = View.VISIBLE
                        if (context is HomeActivityV1) {
                            nextRewardHeading!!.visibility = View.GONE
                        }
                    }

                    // The tier name must be non-null here, because a null name makes the !! throw.
                    // An empty name is shown as the first-level name with progress 0. Setting a
                    // non-null nextTierColor keeps the check below from raising that progress to
                    // 100.
                    if (currentTierName?.isEmpty()!!) {
                        currentTierName =
                            context!!.resources.getString(R.string.loyalty_card_first_level_text)
                        val tierOnePointsReq: Int =
                            currentLoyalty.tierDetails!!.nextTierPoints
                        val tierOneProgeress = 0
                        progress = tierOneProgeress
                        nextTierColor = "#FE8891"
                    }

                    // A next tier colour that is null or the literal text "null" sets progress to
                    // full (100). A first-level fallback from the block above never reaches this,
                    // since its colour was just set.
                    if (nextTierColor == null || nextTierColor == "null") {
                        val tierOnePointsReq: Int =
                            currentLoyalty.tierDetails!!.nextTierPoints
                        val tierOneProgeress = 100
                        progress = tierOneProgeress
                    }

                    // The tier is matched by a case-insensitive comparison with localized string
                    // resources. A name matching none of the three levels leaves texts, colours,
                    // backgrounds and progress as they were.
                    if (currentTierName.equals(
                            context!!.resources
                                .getString(R.string.loyalty_card_first_level_text),
                            ignoreCase = true
                        )
                    ) {
                        // For example, 180 points remaining produces "180 " followed by the
                        // progress-to-second-level text.
                        val nextRewardDes =
                            pointsToNextTier.toString() + " " +
                                    context!!.resources.getString(
                                        R.string.loyalty_card_progress_to_second_level
                                    )

                        // The first-level branch sets the texts, then applies the first-level
                        // colours, badge, background and progress drawable to each view.
                        yourPointsDescription?.text = ptsString
                        tvLevelName?.text = currentTierName
                        nextRewardDescription?.text = nextRewardDes
                        nextRewardHeading?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_first_level_text_colour
                            )
                        )
                        tvLevelName?.setBackgroundResource(R.drawable.loyalty_card_tier_based_first_level_badge_background)
                        yourPointsHeading?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_first_level_text_colour
                            )
                        )
                        yourPointsDescription?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_first_level_text_colour
                            )
                        )
                        tvLevelName?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_first_level_name_colour
                            )
                        )
                        nextRewardDescription?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_first_level_text_colour
                            )
                        )
                        loyaltyTierBackGroundImage!!.background =
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.loyalty_card_tier_based_first_level_background
                            )
                        // The progress drawable is replaced before the progress value is set, so
                        // the bar draws with the tier's style.
                        pbProgress!!.progressDrawable = ContextCompat.getDrawable(
                            context!!, R.drawable.loyalty_card_tier_based_first_level_progress_bar
                        )
                        pbProgress!!.progress = progress

                    } else if (currentTierName.equals(
                            context!!.resources
                                .getString(R.string.loyalty_card_second_level_text),
                            ignoreCase = true
                        )
                    ) {
                        // The same layout as the first level, but it uses second-level resources
                        // and the text for progress towards the third level.
                        val nextRewardDes =
                            pointsToNextTier.toString() + " " +
                                    context!!.resources.getString(
                                        R.string.loyalty_card_progress_to_third_level
                                    )
                        yourPointsDescription?.text = ptsString
                        tvLevelName?.text = currentTierName
                        nextRewardDescription?.text = nextRewardDes
                        nextRewardHeading?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_second_level_text_colour
                            )
                        )
                        tvLevelName?.setBackgroundResource(R.drawable.loyalty_card_tier_based_second_tier_level_badge_background)
                        yourPointsHeading?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_second_level_text_colour
                            )
                        )
                        yourPointsDescription?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_second_level_text_colour
                            )
                        )
                        tvLevelName?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_second_level_name_colour
                            )
                        )
                        nextRewardDescription?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_second_level_text_colour
                            )
                        )
                        loyaltyTierBackGroundImage!!.background =
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.loyalty_card_tier_based_second_level_background
                            )
                        pbProgress!!.progressDrawable = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_second_level_progress_bar
                        )
                        pbProgress!!.progress = progress

                    } else if (currentTierName.equals(
                            context!!.resources
                                .getString(R.string.loyalty_card_third_level_text),
                            ignoreCase = true
                        )
                    ) {
                        // The third level is styled as the top tier. It shows no points-remaining
                        // text, only the end-state description.
                        yourPointsDescription?.text = ptsString
                        tvLevelName?.text = currentTierName
                        nextRewardHeading?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_third_level_text_colour
                            )
                        )
                        tvLevelName?.setBackgroundResource(R.drawable.loyalty_card_tier_based_third_tier_level_badge_background)
                        nextRewardDescription?.text =
                            context!!.resources.getString(R.string.next_reward_description_end_state)
                        yourPointsHeading?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_third_level_text_colour
                            )
                        )
                        yourPointsDescription?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_third_level_text_colour
                            )
                        )
                        tvLevelName?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_third_level_name_colour
                            )
                        )
                        nextRewardDescription?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_third_level_text_colour
                            )
                        )
                        loyaltyTierBackGroundImage!!.background =
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.loyalty_card_tier_based_third_level_background
                            )
                        // INVISIBLE keeps the bar's space in the layout, unlike the GONE used for
                        // an empty next tier name.
                        pbProgress!!.visibility = View.INVISIBLE
                    }
                }
                // Reached for every non-null loyalty value, including the case with no tier
                // details. Both animations share this duration in milliseconds.
                val progressAnimDuration = 1000
                Utilities.setProgressAnimate(pbProgress, progressAnimDuration)
                // Counts the points text up from 0 to pts with the points suffix. With no tier
                // details the target is 0.
                Utilities.valueanimateTextView(
                    yourPointsDescription, 0,
                    pts,
                    progressAnimDuration,
                    " " + context!!.resources.getString(R.string.loyalty_card_points_text)
                )
                // Set only after a complete pass, so later binds of this holder keep the current
                // display.
                isUpdate = true
            }
        }
    }
}
