/*
 * Shows a customer's loyalty points and tier on a card in a RecyclerView list, with no progress
 * bar. bindData first calls setLoyaltyCardData, which looks up the child views and, only when the
 * host is HomeActivityV1, sizes the card for the home feed and makes a tap open OffersActivity.
 * bindData then reads the shared loyalty value on LoyaltyViewModel and fills the texts and tier
 * colours once per holder, guarded by isUpdate. The tier styling is picked by checking whether the
 * tier name contains one of three localized level strings.
 */
package com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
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

class LoyaltyCardTierBasedCenteredViewWithNoProgressViewHolder protected constructor(itemView: View):
    RecyclerView.ViewHolder(itemView) {
    /**
     * Set to true on the first bindData call that finds non-null loyalty data; from then on
     * bindData only re-runs view lookup and sizing, so the texts and colours keep their first
     * values.
     */
    private var isUpdate = false
    /**
     * Taken from itemView on every setLoyaltyCardData call, so the many context!! uses in bindData
     * rely on that call running first.
     */
    private var context: Context? = null

    /**
     * Looked up only when the host is HomeActivityV1; in any other host it stays null and the card
     * gets no sizing and no click handler.
     */
    private var loyaltyCard: CardView? = null
    private var loyaltyTierBackGroundImage: ConstraintLayout? = null

    /**
     * All four text views are optional in the layout: most writes use ?. and are skipped when a
     * view is missing, but yourPointsHeading is written with !!.
     */
    private var yourPointsHeading: TextView? = null
    private var yourPointsDescription: TextView? = null
    private var nextRewardDescription: TextView? = null
    private var levelNameOne: TextView? = null

    /**
     * Looks up the views again on each call; it is cheap to repeat and bindData calls it every
     * time.
     */
    fun setLoyaltyCardData() {
        context = itemView.context

        loyaltyTierBackGroundImage = itemView.findViewById(R.id.loyaltyTierBackGroundImage);
        yourPointsHeading = itemView.findViewById(R.id.yourPointsHeading);
        yourPointsDescription = itemView.findViewById(R.id.yourPointsDescription);
        nextRewardDescription = itemView.findViewById(R.id.nextRewardDescription);
        levelNameOne = itemView.findViewById(R.id.txtLevelName);

        if (context is HomeActivityV1) {
            loyaltyCard = itemView.findViewById(R.id.loyaltyCard)
            if (loyaltyCard != null) {

                // Two sizing modes. Pager mode gives a width of screen width minus twice
                // calcWidth, then a height of that width times HEIGHT_RATIO_OFFERS_CARDS, e.g.
                // 1080 - 2*40 = 1000 px wide and 1000 * 0.5 = 500 px high.
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE == "HORIZONTAL_OFFER_PAGER_SCROLL") {
                    // pager scroll: size the card from the screen width and the configured height ratio

                    loyaltyCard?.layoutParams?.width = (ScreenWidth.getScreenWidth(context)
                            - ScreenWidth.calcWidth(context) * 2).toInt()

                    // The width is recomputed here rather than read back, and it is converted to
                    // Double before the ratio multiply so a fractional ratio is not truncated
                    // early.
                    loyaltyCard?.layoutParams?.height = ((ScreenWidth.getScreenWidth(context)
                            - ScreenWidth.calcWidth(context) * 2).toDouble() *
                            HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS.toDouble()).toInt()
                } else {
                    // Non-pager mode casts to RecyclerView.LayoutParams, so the card must be the
                    // direct item view of the RecyclerView or the cast throws ClassCastException.
                    val layoutParams = loyaltyCard!!.layoutParams
                    val params = layoutParams as RecyclerView.LayoutParams

                    // The left margin is the full between-cards spacing and the right margin a
                    // quarter of it, e.g. a 16 px dimen gives 16 px left and 4 px right.
                    params.setMargins(
                        context!!.getResources().getDimension(R.dimen.home_feed_space_between_cards)
                            .toInt(), 0,
                        (context!!.getResources()
                            .getDimension(R.dimen.home_feed_space_between_cards) / 4).toInt(), 0
                    )
                    loyaltyCard?.layoutParams = params

                    loyaltyCard?.layoutParams?.width = (ScreenWidth.getScreenWidth(context)
                        - ScreenWidth.calcWidth(context) * 2).toInt()

                    // Non-pager height is a fixed dimen, unlike pager mode where it follows the
                    // width; the !! holds because context was just set from itemView.
                    loyaltyCard?.layoutParams?.height =
                        context?.resources?.getDimension(R.dimen.home_feed_height_of_offer_card)
                            ?.toInt()!!
                }
            }

            // Each tap logs the home-feed loyalty analytics event, calls the double-click helper
            // on the card, then starts OffersActivity from the holder's context.
            loyaltyCard?.setOnClickListener(View.OnClickListener { v ->
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent()
                Utilities.avoidDoubleClicks(loyaltyCard)
                val openOffers = Intent(context, OffersActivity::class.java)
                context?.startActivity(openOffers)
            })
        }
    }

    /**
     * Must be called after the holder is attached to a layout inflated with these ids. When
     * LoyaltyViewModel.loyalty is null, nothing is written and isUpdate stays false, so a later
     * call can still fill the card.
     */
    fun bindData() {
        setLoyaltyCardData()

        val loyalty = LoyaltyViewModel.loyalty

        if (loyalty != null) {
            if (!isUpdate) {
                isUpdate = true

                val tierDetails = loyalty.tierDetails

                if (tierDetails != null) {
                    // The balance is rounded to the nearest whole point before display, e.g.
                    // 1234.6 becomes 1235 and shows as 1235 followed by the points label.
                    val currentPointsBalance =
                        loyalty.loyaltyResponse.details.currentPointsBalance.roundToInt()

                    val yourPoints =
                        currentPointsBalance.toString() + " " + context!!.getString(R.string.loyalty_card_points_text)

                    yourPointsDescription?.setText(yourPoints)


                    // An empty or null next tier name marks the final tier. The first- and
                    // second-level branches below overwrite this message, so it survives only for
                    // the third-level or unmatched tier names.
                    if (TextUtils.isEmpty(tierDetails.nextTierName)) {
                        nextRewardDescription?.setText(R.string.loyalty_card_final_tier_level_message_text)
                    }

                    // Points shown toward the next tier. For example, a balance of 300 with
                    // nextTierPoints 500 gives 200. A balance of 600 with 500 gives 500, since the
                    // balance is already past the next tier. A balance of exactly 500 gives 0.
                    val progressBarMax =
                        if (loyalty.loyaltyResponse.details.currentPointsBalance.roundToInt() > tierDetails.nextTierPoints) tierDetails.nextTierPoints else tierDetails.nextTierPoints - loyalty.loyaltyResponse.details.currentPointsBalance.roundToInt()

                    levelNameOne?.setText(tierDetails.name)

                    // The branches are checked in order and the first contains() match wins, so a
                    // name that contains both level strings gets first-level styling. A name
                    // matching none keeps the layout's default colours, and a null name throws at
                    // the !!.
                    if (tierDetails.name!!.contains(context!!.getString(R.string.loyalty_card_first_level_text))) {

                        // All three tier branches set this same first-level background drawable;
                        // the tiers differ only in text and level-name colours and in the message
                        // under the points.
                        loyaltyTierBackGroundImage!!.setBackground(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.loyalty_card_tier_based_first_level_background
                            )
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

                        // progressBarMax is shown followed by the text for reaching the second
                        // level.
                        nextRewardDescription?.setText(
                            progressBarMax.toString()
                                .toString() + " " + context!!.getString(R.string.loyalty_card_progress_to_second_level)
                        )

                        levelNameOne?.setBackgroundColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_center_container_level_one_color
                            )
                        )

                        levelNameOne?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_first_level_name_colour
                            )
                        )
                    } else if (tierDetails.name!!.contains(context!!.getString(R.string.loyalty_card_second_level_text))) {
                        // The second-level branch is styled like the first, but with second-level
                        // colours and the third-level progress text.
                        loyaltyTierBackGroundImage!!.setBackground(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.loyalty_card_tier_based_first_level_background
                            )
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

                        // progressBarMax is shown followed by the text for reaching the third
                        // level.
                        nextRewardDescription?.setText(
                            progressBarMax.toString()
                                .toString() + " " + context!!.getString(R.string.loyalty_card_progress_to_third_level)
                        )

                        levelNameOne?.setBackgroundColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_center_container_level_two_color
                            )
                        )
                        levelNameOne?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_second_level_name_colour
                            )
                        )

                    } else if (tierDetails.name!!.contains(context!!.getString(R.string.loyalty_card_third_level_text))) {
                        // The third-level branch sets no progress text, so nextRewardDescription
                        // keeps the final-tier message or the layout's own text.
                        loyaltyTierBackGroundImage!!.setBackground(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.loyalty_card_tier_based_first_level_background
                            )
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

                        // Each tier gives the level-name chip its own background colour from the
                        // centre-container colour set.
                        levelNameOne?.setBackgroundColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_center_container_level_three_color
                            )
                        )
                        levelNameOne?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.loyalty_card_tier_based_third_level_name_colour
                            )
                        )
                    }


                } else {
                    // Without tier details, only a zero balance is shown; the tier name, colours
                    // and next-reward text are left as they are.
                    yourPointsDescription?.setText("0 " + context!!.getString(R.string.loyalty_card_points_text))
                }
            }
        }
    }
}
