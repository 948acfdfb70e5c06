/*
 * Fills a loyalty card row in a RecyclerView with data from the shared LoyaltyViewModel.loyalty:
 * the points balance, a progress bar and three tier notches. bindData always calls
 * setLoyaltyCardData first, so the context and view fields are set before any of them is read.
 * Under HomeActivityV1 it also sizes the card and makes a click log an analytics event and open
 * OffersActivity. The tier styling is picked by checking which of the three level label strings
 * tierDetails.name contains. The isUpdate flag stops the data from being filled in again on later
 * binds.
 */
package com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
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
import com.galraro.galraroK.model.loyalty.TierDetails
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel
import kotlin.math.roundToInt

/**
 * Every view field is nullable and stays null until setLoyaltyCardData looks it up, so nothing
 * here may be read before bindData has run.
 */
class LoyaltyCardLevelNotchesViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var context: Context? = null
    private var loyaltyCard: CardView? = null
    private var pbProgress: ProgressBar? = null
    private var loyaltyTierBackGroundImage: ConstraintLayout? = null
    private var yourPointsHeading: TextView? = null
    private var yourPointsDescription: TextView? = null
    private var nextRewardDescription: TextView? = null
    private var levelNameOne: TextView? = null
    private var levelNameTwo: TextView? = null
    private var levelNameThree: TextView? = null
    private var imageOne: ImageView? = null
    private var imageTwo: ImageView? = null
    private var imageThree: ImageView? = null
    /**
     * Becomes true on the first bind that finds a non-null model. Nothing here resets it, so later
     * bindData calls still look up the views again and resize the card, but they leave the text,
     * colours and notches as they are.
     */
    private var isUpdate: Boolean = false
    /**
     * Looks up the same view id as levelNameTwo.
     */
    private var levelTxtTwo: TextView? = null

    /**
     * Runs the findViewById lookups on every call. Sizing and the click listener are set only when
     * the row's context is HomeActivityV1; in any other context the card keeps its XML layout and
     * gets no click listener here.
     */
    fun setLoyaltyCardData() {
        context = itemView.context
        pbProgress = itemView.findViewById(R.id.progressBar)
        loyaltyTierBackGroundImage =
            itemView.findViewById(R.id.loyaltyTierBackGroundImage)
        yourPointsHeading = itemView.findViewById(R.id.yourPointsHeading)
        yourPointsDescription =
            itemView.findViewById(R.id.yourPointsDescription)
        nextRewardDescription = itemView.findViewById(R.id.nextRewardDescription)
        levelNameOne = itemView.findViewById(R.id.levelTxtOne)
        levelNameTwo = itemView.findViewById(R.id.levelTxtTwo)
        levelNameThree = itemView.findViewById(R.id.levelTxtThree)
        imageOne = itemView.findViewById(R.id.imageOne)
        imageTwo = itemView.findViewById(R.id.imageTwo)
        imageThree = itemView.findViewById(R.id.imageThree)
        levelTxtTwo = itemView.findViewById(R.id.levelTxtTwo)

        if (context is HomeActivityV1) {

            loyaltyCard = itemView.findViewById(R.id.loyaltyCard)
            if (loyaltyCard != null) {
                // In pager mode the width is the screen width minus two calcWidth insets, and the
                // height is that width times HEIGHT_RATIO_OFFERS_CARDS. For example, a width of
                // 1080 with an inset of 60 gives 960, and a ratio of 0.5 then gives a height of
                // 480.
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE == "HORIZONTAL_OFFER_PAGER_SCROLL") {
                    loyaltyCard?.layoutParams?.width =
                        ScreenWidth.getScreenWidth(context!!).minus(ScreenWidth.calcWidth(context!!) * 2)
                            .toInt()
                    loyaltyCard?.layoutParams?.height =
                        (ScreenWidth.getScreenWidth(context!!).minus(ScreenWidth.calcWidth(context!!) * 2)
                            .toDouble() * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS.toDouble()).toInt()
                } else {
                    // The cast throws if the card's layoutParams are null or are not
                    // RecyclerView.LayoutParams. The left margin is the full space-between-cards
                    // dimension and the right margin is a quarter of it, so 16px gives a left
                    // margin of 16 and a right margin of 4.
                    val cardLayoutParams =
                        loyaltyCard?.layoutParams as RecyclerView.LayoutParams
                    cardLayoutParams.setMargins(
                        context?.resources?.getDimension(R.dimen.home_feed_space_between_cards)?.toInt()!!, 0,
                        context?.resources?.getDimension(R.dimen.home_feed_space_between_cards)!!.div(4).toInt(),
                        0
                    )

                    // Assigning the params back to the view makes the new margins take effect. The
                    // width and height set after this change that same params object.
                    loyaltyCard?.layoutParams = cardLayoutParams

                    loyaltyCard?.layoutParams?.width =
                        ScreenWidth.getScreenWidth(context!!).minus(ScreenWidth.calcWidth(context!!) * 2)
                            .toInt()

                    // In this mode the height comes from a fixed dimension and does not scale with
                    // the width.
                    loyaltyCard?.layoutParams?.height = context?.resources?.getDimension(R.dimen.home_feed_height_of_offer_card)?.toInt()!!
                }
            }

            // The card is disabled against double taps before the activity starts. The context is
            // the hosting HomeActivityV1, so startActivity needs no new-task flag.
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
        // The model comes from a shared static holder, not from an adapter argument. If it is
        // null, nothing is filled in and isUpdate stays false, so a later bind can still fill the
        // card once data arrives.
        val model: LoyaltyModelData? = LoyaltyViewModel.loyalty
        if (model != null && !isUpdate) {
            isUpdate = true
            val tierDetails: TierDetails? = model.tierDetails
            if (tierDetails != null) {
                // roundToInt rounds to the nearest whole number and rounds ties upward, so a
                // balance of 149.5 is shown as 150.
                val currentPoints =
                    model.loyaltyResponse.details.currentPointsBalance.roundToInt()
                val resultText: String =
                    "$currentPoints ${context!!.getString(R.string.loyalty_card_points_text)}"
                yourPointsDescription?.text = resultText
                // An empty or null next tier name marks the top tier. The tier branches below can
                // replace this message: the first-level and second-level branches always write
                // their own text.
                if (TextUtils.isEmpty(tierDetails.nextTierName)) {
                    nextRewardDescription?.setText(R.string.loyalty_card_final_tier_level_message_text)
                }

                // ProgressBar clamps the value to its own range. The first-level branch reads this
                // value back later to decide its first notch.
                pbProgress!!.progress = tierDetails.progressToNextTier
                // If the rounded balance is greater than nextTierPoints, the figure shown is
                // nextTierPoints itself; otherwise it is the gap. A balance of 320 with
                // nextTierPoints 500 gives 180, a balance of 500 gives 0 and a balance of 600
                // gives 500.
                val pointsRemainingToNextLevel: Int =
                    if (model.loyaltyResponse.details.currentPointsBalance.roundToInt() > tierDetails.nextTierPoints) {
                        tierDetails.nextTierPoints
                    } else {
                        tierDetails.nextTierPoints - model.loyaltyResponse.details.currentPointsBalance.roundToInt()
                    }

                levelNameOne?.text = context?.getString(R.string.loyalty_card_first_level_text)
                levelNameTwo?.text = context?.getString(R.string.loyalty_card_second_level_text)
                levelNameThree?.text = context?.getString(R.string.loyalty_card_third_level_text)

                // Every tier uses this same progress drawable; only the colours and notches change
                // between tiers.
                pbProgress!!.progressDrawable = ContextCompat.getDrawable(
                    context!!,
                    R.drawable.loyalty_card_tier_based_first_level_progress_bar
                )

                // The tier is matched by substring against the localized level labels and checked
                // in order first, second, third, so the earliest label found in the name wins. A
                // null name throws. A name that contains none of the labels leaves the background,
                // colours and notches as they were.
                if (tierDetails.name!!
                        .contains(
                            context!!.getString(R.string.loyalty_card_first_level_text)
                        )
                ) {
                    // All three branches set this same first-level background; only the text
                    // colour resource changes with the tier.
                    loyaltyTierBackGroundImage!!.background = ContextCompat.getDrawable(
                        context!!,
                        R.drawable.loyalty_card_tier_based_first_level_background
                    )
                    yourPointsHeading!!.setTextColor(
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
                    nextRewardDescription?.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.loyalty_card_tier_based_first_level_text_colour
                        )
                    )
                    nextRewardDescription?.text =
                        "$pointsRemainingToNextLevel ${context!!.getString(R.string.loyalty_card_progress_to_second_level)}"
                    // The first notch is filled only when the clamped progress is above zero. The
                    // second and third notches are always shown empty in this tier.
                    if (pbProgress!!.progress > 0) {
                        imageOne?.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected
                            )
                        )
                    } else {
                        imageOne?.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.loyalty_card_tier_based_level_notes_circle_shape_unselected
                            )
                        )
                    }
                    imageTwo?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_level_notes_circle_shape_unselected
                        )
                    )
                    imageThree?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_level_notes_circle_shape_unselected
                        )
                    )
                } else if (tierDetails.name!!
                        .contains(
                            context!!.getString(R.string.loyalty_card_second_level_text)
                        )
                ) {
                    // The second tier fills the first two notches and shows the points still
                    // needed for the third level.
                    loyaltyTierBackGroundImage!!.background = ContextCompat.getDrawable(
                        context!!,
                        R.drawable.loyalty_card_tier_based_first_level_background
                    )
                    yourPointsHeading!!.setTextColor(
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
                    nextRewardDescription?.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.loyalty_card_tier_based_second_level_text_colour
                        )
                    )
                    nextRewardDescription?.text =
                        "$pointsRemainingToNextLevel ${context!!.getString(R.string.loyalty_card_progress_to_third_level)}"
                    imageOne?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected
                        )
                    )
                    imageTwo?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected
                        )
                    )
                    imageThree?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_level_notes_circle_shape_unselected
                        )
                    )
                } else if (tierDetails.name!!
                        .contains(
                            context!!.getString(R.string.loyalty_card_third_level_text)
                        )
                ) {
                    // This branch sets no remaining-points text, so nextRewardDescription keeps
                    // the final-tier message when nextTierName is empty, or its previous text
                    // otherwise.
                    loyaltyTierBackGroundImage!!.background = ContextCompat.getDrawable(
                        context!!,
                        R.drawable.loyalty_card_tier_based_first_level_background
                    )
                    yourPointsHeading!!.setTextColor(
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
                    nextRewardDescription?.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.loyalty_card_tier_based_third_level_text_colour
                        )
                    )

                    // At the third tier all three notches are filled, whatever the progress value.
                    imageOne?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected
                        )
                    )
                    imageTwo?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected
                        )
                    )
                    imageThree?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected
                        )
                    )
                    // This forces a full bar on the default 0 to 100 scale, replacing the
                    // progressToNextTier value set earlier.
                    pbProgress!!.progress = 100
                }
            } else {
                // With no tier details, the card shows 0 points and an empty bar, whatever the
                // real balance is. The level labels and notches are not touched.
                yourPointsDescription?.text =
                    "0 ${context!!.getString(R.string.loyalty_card_points_text)}"
                pbProgress!!.progress = 0
            }
        }
    }

}
