/*
 * Fills a condensed loyalty card row in a RecyclerView from the shared LoyaltyViewModel.loyalty
 * data. bindData first stores the row's context and then calls setLoyaltyCardData, which looks up
 * the child views and, only when that context is HomeActivityV1, sizes the card and makes its tap
 * open OffersActivity. bindData then sets the icon, the reward text, the progress bar and an
 * animated points balance. The view fields and progress stay in the holder between these steps, so
 * setLoyaltyCardData needs context to be set before it runs.
 */
package com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem

import android.content.Context
import android.content.Intent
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
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.ScreenWidth
import com.galraro.galraroK.model.loyalty.LoyaltyModelData
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel
import kotlin.math.roundToInt

class LoyaltyCardPPOCondensedCardViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(
    itemView
) {
    private var loyalty: LoyaltyModelData? = null
    /**
     * Kept across binds. bindData sets it only when a next offer exists, or when both the next and
     * final offers are null. In any other case the value from an earlier bind stays.
     */
    private var progress: Double? = null
    private var progressBar: ProgressBar? = null
    private var nextRewardDescription: TextView? = null
    private var yourBalanceDescription: TextView? = null
    private var imageLayout: ConstraintLayout? = null
    private var imageView: ImageView? = null
    private var context: Context? = null
    private var loyaltyCard: CardView? = null
    private var backgroundLayout: ConstraintLayout? = null
    fun setLoyaltyCardData() {
        progressBar = itemView.findViewById(R.id.progressBar)
        nextRewardDescription = itemView.findViewById(R.id.nextRewardDescription)
        yourBalanceDescription = itemView.findViewById(R.id.yourPointsDescription)
        imageLayout = itemView.findViewById(R.id.imageLayout)
        imageView = itemView.findViewById(R.id.imageView)
        // context is null until bindData sets it, so card sizing and the click handler are applied
        // only when the row is hosted in HomeActivityV1.
        if (context is HomeActivityV1) {
            loyaltyCard = itemView.findViewById<CardView?>(R.id.loyaltyCard)
            backgroundLayout = itemView.findViewById(R.id.points_layout)
            if (loyaltyCard != null) {
                // In pager mode the card fills the screen less a gutter of calcWidth on each side.
                // For example, a 1080 px screen with calcWidth 60 gives 1080 - 120 = 960 px.
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE == "HORIZONTAL_OFFER_PAGER_SCROLL") {
                    loyaltyCard!!.layoutParams.width =
                        (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(
                            context
                        ) * 2).toInt()
                } else {
                    // The cast expects the card to be the row's root view, so that its layout
                    // params come from the RecyclerView.
                    val params = loyaltyCard!!
                        .layoutParams as RecyclerView.LayoutParams
                    // The left margin is the full card spacing and the right margin is a quarter
                    // of it. For example, a 16 px dimension gives 16 px on the left and 4 px on
                    // the right.
                    params.setMargins(context!!.resources
                        .getDimension(R.dimen.home_feed_space_between_cards).toInt(),
                        0,
                        (context!!.resources
                            .getDimension(R.dimen.home_feed_space_between_cards) / 4).toInt(),
                        0)
                    loyaltyCard!!.layoutParams = params
                    // In non-pager scroll the card takes 67% of the screen, cut down to an
                    // integer. For example, 1080 px gives 723.6, which becomes 723.
                    loyaltyCard!!.layoutParams.width =
                        (ScreenWidth.getScreenWidth(context) * 0.67).toInt()
                }
            }
            // Each tap logs the analytics event before the double-click guard runs and the loyalty
            // hub activity starts.
            backgroundLayout?.setOnClickListener(View.OnClickListener {
                // Tracking
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent()
                Utilities.avoidDoubleClicks(backgroundLayout)
                val openLoyaltyHubIntent = Intent(context, OffersActivity::class.java)
                context?.startActivity(openLoyaltyHubIntent)
            })
        }
    }

    fun bindData() {
        context = itemView.context
        setLoyaltyCardData()
        loyalty = LoyaltyViewModel.loyalty
        if (loyalty != null) {
            imageView?.setImageDrawable(FontManager.setDrawableFromFontAwesomeBitmap(
                FontManager.setBitmapFromFontAwesomeArray(R.string.loyalty_card_ppo_condensed_card_font_awesome_icon,
                    R.color.white,
                    FontManager.Fab_loyalty_cart_icon_FontAwesome_Dimen)))
            val nextOffer = loyalty!!.loyaltyResponse.details.nextOffer
            // There are three cases: a next offer drives the progress and the remaining-points
            // text; no next offer and no final offer means the end state; a final offer alone
            // changes nothing here.
            if (nextOffer == null) {
                val finalOffer = loyalty!!.loyaltyResponse.details.finalOffer
                if (finalOffer == null) {
                    progress = 100.0
                    Utilities.setProgressAnimate(progressBar, 1500)
                    if (nextRewardDescription != null) {
                        nextRewardDescription!!.text = context?.getString(R.string.next_reward_title_end_state)
                    }
                    if (imageLayout != null) {
                        imageLayout!!.background = ContextCompat.getDrawable(context!!,
                            R.drawable.loyalty_card_ppo_condensed_card_oval_background_end_state)
                    }
                }
            } else {
                progress = nextOffer.progress
                val pointsRatio =
                    LoyaltyViewModel.loyaltyData?.pointsRatio
                var remainingUntilReward: Int?
                val descriptionBuilder = StringBuilder()
                // The ratio is checked for null and zero because the points gap is divided by it.
                if (pointsRatio != null && pointsRatio != 0) {
                    // The points still needed are divided by the ratio and rounded. For example,
                    // cost 500, balance 200 and ratio 10 give (500 - 200) / 10 = 30.
                    remainingUntilReward =
                        loyalty!!.loyaltyResponse.details.nextOffer?.data?.offerDetails
                            ?.pointsCost?.let {
                                (it.toDouble() - loyalty!!.loyaltyResponse.details
                                    .currentPointsBalance)
                                    .div(pointsRatio).roundToInt()
                            }
                    if (nextRewardDescription != null) {
                        nextRewardDescription!!.text = descriptionBuilder.append(remainingUntilReward).append(" " + context?.getString(R.string.next_reward_title_in_progress_state)).toString()
                    }
                }
            }
            // The match is case-insensitive. spend_and_get uses the model's own progress,
            // points_program uses the progress worked out above, and any other type leaves the bar
            // unchanged.
            if (loyalty!!.loyaltyResponse.type.equals("spend_and_get", ignoreCase = true)) {
                if (loyalty!!.progress != null) {
                    if (progressBar != null) {
                        // toInt drops the fraction, so 42.9 becomes 42.
                        progressBar!!.progress = loyalty!!.progress!!.toInt()
                    }
                    Utilities.setProgressAnimate(progressBar, 1500)
                }
            } else if (loyalty!!.loyaltyResponse.type.equals("points_program", ignoreCase = true)) {
                if (progress != null) {
                    if (progressBar != null) {
                        progressBar!!.progress = progress!!.toInt()
                    }
                    Utilities.setProgressAnimate(progressBar, 1500)
                }
            }
            val  currentBalance = loyalty!!.loyaltyResponse.details.currentPointsBalance
            // The balance counts up from 0 to the whole-number points over 1000, with the
            // localized points label appended.
            Utilities.valueanimateTextView(
                yourBalanceDescription,
                0,
                currentBalance.toInt(),
                1000,
                " " + context?.resources?.getString(R.string.loyalty_card_points_text)
            )
        }
    }
}
