/*
 * Fills one loyalty card row of a RecyclerView from the shared LoyaltyViewModel.loyalty value.
 * bindData first calls setLoyaltyCardData, which looks up the child views and stores the item's
 * context; inside HomeActivityV1 it also sizes the card and makes a tap open OffersActivity.
 * bindData then writes the rounded points balance and the tier name. For three tiers, matched by
 * substrings of the tier name, it also sets that tier's background, icons, colours and progress
 * text. The isUpdate flag lets this data step run at most once per holder, while view lookup and
 * sizing run again on every call.
 */
package com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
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
import com.galraro.galraroK.model.loyalty.TierDetails
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel
import kotlin.math.roundToInt

class LoyaltyCardTierBasedCustomCopyIconsViewholder protected constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Copied from itemView in setLoyaltyCardData; every string, drawable and colour lookup in
     * bindData reads it with !!, so it has to be set first, which bindData does by calling
     * setLoyaltyCardData before anything else.
     */
    private var context: Context? = null
    private var yourPointsDescription: TextView? = null
    private var tvLevelName: TextView? = null
    private var nextRewardDescription: TextView? = null
    private var loyaltyTierBackGroundImage: ConstraintLayout? = null
    private var lineView: View? = null
    private var loyaltyCard: CardView? = null
    private var imageOne: ImageView? = null
    private var imageTwo: ImageView? = null
    private var imageThree: ImageView? = null
    /**
     * Becomes true on the first bindData call that finds a non-null loyalty value, and from then
     * on bindData leaves the texts and images unchanged even if the view model changes. While
     * loyalty is null it stays false, so a later call can still fill the card.
     */
    private var isUpdate = false

    /**
     * Runs on every bindData call, so the views are looked up again each time and, in the home
     * feed, the size and click listener are set again.
     */
    fun setLoyaltyCardData() {
        itemView.apply {
            this@LoyaltyCardTierBasedCustomCopyIconsViewholder.context = this.context
            lineView = findViewById(R.id.lineView)
            loyaltyTierBackGroundImage = findViewById(R.id.loyaltyTierBackGroundImage)
            yourPointsDescription = findViewById(R.id.yourPointsDescription)
            nextRewardDescription = findViewById(R.id.nextRewardDescription)
            tvLevelName = findViewById(R.id.tv_level_name)
            imageOne = findViewById(R.id.imageOne)
            imageTwo = findViewById(R.id.imageTwo)
            imageThree = findViewById(R.id.imageThree)

            // The card is sized and made clickable only when the item's context is HomeActivityV1;
            // in any other activity the card keeps its layout size and gets no click listener from
            // this holder.
            if (context is HomeActivityV1) {
                loyaltyCard = findViewById(R.id.loyaltyCard)

                loyaltyCard?.apply {
                    val offersScrollType = "HORIZONTAL_OFFER_PAGER_SCROLL"
                    // Pager layout: width is the screen width minus two calcWidth insets, and
                    // height is that width times HEIGHT_RATIO_OFFERS_CARDS. For example, a 1080 px
                    // screen with a 40 px inset gives width 1000, and a ratio of 0.5 gives height
                    // 500.
                    if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE.equals(offersScrollType)) {
                        layoutParams?.apply {
                            width = (ScreenWidth.getScreenWidth(context) -
                                    ScreenWidth.calcWidth(context) * 2).toInt()
                        }
                        layoutParams?.apply {
                            height =
                                ((ScreenWidth.getScreenWidth(context) -
                                        ScreenWidth.calcWidth(context) * 2) *
                                        HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS.toDouble()).toInt()
                        }
                    } else {
                        // The cast assumes the card is the RecyclerView item root, since only then
                        // are its params RecyclerView.LayoutParams.
                        val layoutParams = this.layoutParams as RecyclerView.LayoutParams
                        // Left margin is the full space-between-cards dimension and right margin a
                        // quarter of it, so a 16 px dimension gives 16 on the left and 4 on the
                        // right.
                        layoutParams.setMargins(
                            context!!.resources.getDimension(R.dimen.home_feed_space_between_cards)
                                .toInt(),
                            0,
                            (context!!.resources.getDimension(
                                R.dimen.home_feed_space_between_cards
                            ) / 4).toInt(),
                            0
                        )
                        // Assigning the params back makes the view pick up the new margins; the
                        // width and height below then change this same params object.
                        this.layoutParams = layoutParams

                        loyaltyCard?.apply {
                            layoutParams?.apply {
                                width = (ScreenWidth.getScreenWidth(context) -
                                        ScreenWidth.calcWidth(context) * 2).toInt()
                            }

                            // Outside pager mode the height is a fixed dimension and does not
                            // scale with the width.
                            layoutParams?.apply {
                                height =
                                    context?.resources?.getDimension(R.dimen.home_feed_height_of_offer_card)
                                        ?.toInt()!!
                            }
                        }
                    }
                }

                // On tap, logs the home feed loyalty event, passes the card to avoidDoubleClicks,
                // then starts OffersActivity from the stored context.
                loyaltyCard?.setOnClickListener {
                    FBAHomeFeedManager.homeFeedOpenLoyaltyEvent()
                    Utilities.avoidDoubleClicks(loyaltyCard)

                    val loyaltyIntent = Intent(context, OffersActivity::class.java)
                    context?.startActivity(loyaltyIntent)
                }
            }
        }
    }

    fun bindData() {
        setLoyaltyCardData()
        // Reads the shared loyalty state from LoyaltyViewModel instead of taking data from the
        // adapter, so every holder of this type shows the same values.
        val loyalty = LoyaltyViewModel.loyalty
        if (loyalty != null && !isUpdate) {
            isUpdate = true
            val tierDetail: TierDetails? = loyalty.tierDetails

            if (tierDetail != null) {
                // The balance is rounded before display, so 1234.6 shows as 1235, followed by a
                // space and the points label string.
                val povalue =
                    loyalty.loyaltyResponse.details.currentPointsBalance.roundToInt().toString() + " " +
                            context!!.getString(R.string.loyalty_card_points_text)
                yourPointsDescription?.text = povalue

                // TextUtils.isEmpty is true for both null and "", so either value counts as having
                // no next tier. The first- and second-tier branches below overwrite this message
                // with their progress text, while the third-tier branch keeps it.
                if (TextUtils.isEmpty(tierDetail.nextTierName)) {
                    nextRewardDescription?.setText(R.string.loyalty_card_final_tier_level_message_text)
                }

                // If the rounded balance is above nextTierPoints, the figure shown is
                // nextTierPoints itself; otherwise it is the remaining gap. With 120 points and
                // nextTierPoints 200 it gives 80; with 250 points it gives 200.
                var nextRewardPoints =
                    if (loyalty.loyaltyResponse.details.currentPointsBalance.roundToInt() > tierDetail.nextTierPoints) {
                        tierDetail.nextTierPoints
                    } else {
                        tierDetail.nextTierPoints -
                                loyalty.loyaltyResponse.details.currentPointsBalance.roundToInt()
                    }
                tvLevelName?.text = tierDetail.name
                // Tiers are matched by case-sensitive substring tests against localized strings,
                // checked first, second, third. A name containing more than one of these strings
                // gets the first matching style, and a name matching none keeps only the points,
                // the name and the final-tier text, if any.
                if (tierDetail.name!!.contains(
                        context!!.getString(R.string.loyalty_card_first_level_text),
                        ignoreCase = false
                    )
                ) {
                    loyaltyTierBackGroundImage!!.background =
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_first_level_background
                        )

                    // Shows the count from nextRewardPoints followed by the label for progress to
                    // the second level.
                    nextRewardDescription?.text = nextRewardPoints.toString() + " " +
                            context!!.getString(R.string.loyalty_card_progress_to_second_level)

                    imageOne?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_custom_copy_and_icons_no_progress_bar_level_one_image_one
                        )
                    )

                    imageTwo?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_custom_copy_and_icons_no_progress_bar_level_one_image_two
                        )
                    )
                    imageThree?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_custom_copy_and_icons_no_progress_bar_level_one_image_three
                        )
                    )

                    tvLevelName?.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.loyalty_card_tier_based_first_level_name_colour
                        )
                    )

                    tvLevelName?.setBackgroundResource(R.drawable.loyalty_card_tier_based_first_level_badge_background)

                    // The divider line takes the colour that goes with this tier's badge; each
                    // branch sets it alongside the badge background so the two match.
                    lineView!!.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!, R.color.loyalty_card_tier_based_first_badge_backgound_color
                        )
                    )

                } else if (tierDetail.name!!.contains(
                        context!!.getString(R.string.loyalty_card_second_level_text),
                        ignoreCase = false
                    )
                ) {
                    loyaltyTierBackGroundImage!!.background =
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_first_level_background
                        )

                    // Same layout as the first tier, but the count is followed by the label for
                    // progress to the third level.
                    nextRewardDescription?.text = nextRewardPoints.toString() + " " +
                            context!!.getString(R.string.loyalty_card_progress_to_third_level)

                    imageOne?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_custom_copy_and_icons_no_progress_bar_level_two_image_one
                        )
                    )

                    imageTwo?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_custom_copy_and_icons_no_progress_bar_level_two_image_two
                        )
                    )
                    imageThree?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_custom_copy_and_icons_no_progress_bar_level_two_image_three
                        )
                    )

                    tvLevelName?.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.loyalty_card_tier_based_second_level_name_colour
                        )
                    )

                    tvLevelName?.setBackgroundResource(R.drawable.loyalty_card_tier_based_second_tier_level_badge_background)
                    lineView!!.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!, R.color.loyalty_card_tier_based_second_badge_backgound_color
                        )
                    )
                } else if (tierDetail.name!!.contains(
                        context!!.getString(R.string.loyalty_card_third_level_text),
                        ignoreCase = false
                    )
                ) {
                    // This branch sets no progress text, so nextRewardDescription shows only what
                    // the final-tier check wrote, or whatever the layout already held.
                    loyaltyTierBackGroundImage!!.background =
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_first_level_background

                        )

                    imageOne?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_custom_copy_and_icons_no_progress_bar_level_three_image_one
                        )
                    )

                    imageTwo?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_custom_copy_and_icons_no_progress_bar_level_three_image_two
                        )
                    )
                    imageThree?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.loyalty_card_tier_based_custom_copy_and_icons_no_progress_bar_level_three_image_three
                        )
                    )

                    tvLevelName?.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.loyalty_card_tier_based_third_level_name_colour
                        )
                    )

                    tvLevelName?.setBackgroundResource(R.drawable.loyalty_card_tier_based_third_tier_level_badge_background)
                    lineView!!.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!, R.color.loyalty_card_tier_based_third_badge_backgound_color
                        )
                    )

                }
            } else {
                // When loyalty data exists but has no tier details, the card shows zero points and
                // the tier name, images and colours are left unchanged.
                yourPointsDescription?.text =
                    "0 " + context!!.getString(R.string.loyalty_card_points_text)
            }
        }
    }
}
