/*
 * Binds a loyalty card with a full-length progress bar from the shared LoyaltyViewModel.loyalty
 * snapshot. bindData first captures itemView.context and then calls setLoyaltyCardData, which
 * looks up the views. Only when that context is HomeActivityV1 does it also size the card and wire
 * a tap that logs an analytics event and opens OffersActivity. bindData then chooses an end state
 * or an in-progress state from nextOffer and finalOffer, fills the bar according to the program
 * type, and counts the points balance up. Its state lives in nullable fields that are kept on the
 * holder across binds.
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

class LoyaltyCardFullLengthProgressBarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var context: Context? = null
    private var loyaltyCard: CardView? = null
    private var progressBar: ProgressBar? = null
    private var nextRewardHeading: TextView? = null
    private var nextRewardDescription: TextView? = null
    private var yourBalanceDescription: TextView? = null
    private var backgroundLayout: ConstraintLayout? = null
    private var loyalty: LoyaltyModelData? = null
    private var nextofferTitle: String? = null
    private var progress: Double? = null
    private var stringNextRewardMessage: String? = null

    /**
     * Depends on context being set first, which bindData does. If context is still null, the
     * is-check fails and no sizing or click wiring happens.
     */
    fun setLoyaltyCardData() {
        progressBar = itemView.findViewById(R.id.progressBar)
        nextRewardHeading = itemView.findViewById(R.id.nextRewardHeading)
        nextRewardDescription = itemView.findViewById(R.id.nextRewardDescription)
        yourBalanceDescription = itemView.findViewById(R.id.yourPointsDescription)
        // Outside HomeActivityV1 the card keeps its XML sizing and gets no click handler.
        if (context is HomeActivityV1) {
            loyaltyCard = itemView.findViewById(R.id.loyaltyCard)
            backgroundLayout = itemView.findViewById(R.id.points_layout)
            if (loyaltyCard != null) {
                // In pager mode the width is the screen width minus twice calcWidth, and the
                // height is that width times HEIGHT_RATIO_OFFERS_CARDS. For example, 1080 − 2×60
                // gives 960 wide, and a ratio of 0.5 makes it 480 tall.
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE == "HORIZONTAL_OFFER_PAGER_SCROLL") {
                    loyaltyCard!!.layoutParams.width = (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2).toInt()
                    loyaltyCard!!.layoutParams.height = ((ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2).toDouble() * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS.toDouble()).toInt()
                } else {
                    // The cast throws unless the card's params are RecyclerView.LayoutParams. The
                    // left margin is home_feed_space_between_cards and the right margin is a
                    // quarter of it, for example 16 and 4 px, with a fixed
                    // home_feed_height_of_offer_card height.
                    val layoutParams: RecyclerView.LayoutParams = loyaltyCard!!.layoutParams as RecyclerView.LayoutParams
                    layoutParams.setMargins(context?.getResources()?.getDimension(R.dimen.home_feed_space_between_cards)!!.toInt(), 0, ((context?.getResources()?.getDimension(R.dimen.home_feed_space_between_cards)!!) / 4).toInt(), 0)
                    loyaltyCard!!.layoutParams = layoutParams
                    loyaltyCard!!.layoutParams.width = (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2).toInt()
                    loyaltyCard!!.layoutParams.height = (context?.getResources()?.getDimension(R.dimen.home_feed_height_of_offer_card)!!).toInt()
                }
            }
            backgroundLayout?.let {
                backgroundLayout?.setOnClickListener(object : View.OnClickListener {
                    public override fun onClick(view: View?) {
                        // Logs the analytics event first, then calls avoidDoubleClicks on the
                        // layout before launching OffersActivity.
                        FBAHomeFeedManager.homeFeedOpenLoyaltyEvent()
                        Utilities.avoidDoubleClicks(backgroundLayout)
                        val intent = Intent(context, OffersActivity::class.java)
                        context?.startActivity(intent)
                    }
                })
            }
        }
    }

    /**
     * Must run on every bind, because context is taken from itemView here and setLoyaltyCardData
     * relies on it.
     */
    fun bindData() {
        context = itemView.context
        setLoyaltyCardData()
        // Reads a shared static snapshot, not per-item data. When it is null, nothing below runs
        // and the views keep what they already showed.
        loyalty = LoyaltyViewModel.loyalty
        if (loyalty != null) {
            // No next offer and no final offer is treated as completed: progress is forced to 100,
            // with the flat-corner drawable and end-state texts. When nextOffer is null but
            // finalOffer exists, this pass sets none of these fields.
            if (loyalty!!.loyaltyResponse.details.nextOffer == null) {
                if (loyalty!!.loyaltyResponse.details.finalOffer == null) {
                    progress = 100.0
                    if (progressBar != null) {
                        progressBar?.setProgressDrawable(ContextCompat.getDrawable(context!!, R.drawable.loyalty_card_flat_corners_both_end_progress_bar))
                    }
                    stringNextRewardMessage = context?.getString(R.string.loyalty_card_completed_text)
                    nextofferTitle = context?.getString(R.string.next_reward_description_end_state)
                    if (nextRewardHeading != null) {
                        nextRewardHeading?.setText(context?.getString(R.string.next_reward_title_end_state))
                    }
                    // On the home feed the description stays visible, while elsewhere it is hidden
                    // in the completed state.
                    if (context !is HomeActivityV1) {
                        if (nextRewardDescription != null) {
                            nextRewardDescription?.setVisibility(View.INVISIBLE)
                        }
                    }
                }
            } else {
                // In progress, the value comes from nextOffer. The title is taken only when
                // nextOffer.data exists.
                progress = loyalty!!.loyaltyResponse.details.nextOffer!!.progress
                if (this.loyalty!!.loyaltyResponse.details.nextOffer!!.data != null) {
                    nextofferTitle = this.loyalty!!.loyaltyResponse.details.nextOffer!!.data?.title
                }
                stringNextRewardMessage = context?.getString(R.string.next_reward_title_in_progress_state)
                if (nextRewardHeading != null) {
                    nextRewardHeading?.setText(context?.getString(R.string.next_reward_title_in_progress_state))
                }
            }
            // spend_and_get uses the top-level loyalty.progress, while points_program uses the
            // progress chosen above. Both are truncated by toInt, for example 72.9 becomes 72, and
            // animated over 1500 ms. Other types leave the bar as it was.
            if (loyalty!!.loyaltyResponse.type.equals("spend_and_get", ignoreCase = true) && loyalty!!.progress != null) {
                if (progressBar != null) {
                    progressBar!!.progress = loyalty!!.progress!!.toInt()
                }
                Utilities.setProgressAnimate(progressBar, 1500)
            } else if (loyalty!!.loyaltyResponse.type.equals("points_program", ignoreCase = true) && progress != null) {
                if (progressBar != null) {
                    progressBar!!.progress = progress!!.toInt()
                }
                Utilities.setProgressAnimate(progressBar, 1500)
            }
            // If this pass did not set a title, the field can still hold one from an earlier bind.
            if (nextofferTitle != null) {
                if (nextRewardDescription != null) {
                    nextRewardDescription?.setText(nextofferTitle)
                }
            }
            // The balance is truncated to Int and counted from 0 to its value over 1000 ms. A
            // space and the loyalty_card_points_text string follow the number, for example 250
            // followed by that label.
            val yourPointsBalance: Int = loyalty!!.loyaltyResponse.details.currentPointsBalance.toInt()
            Utilities.valueanimateTextView(yourBalanceDescription, 0, yourPointsBalance, 1000, " " + context?.getResources()?.getString(R.string.loyalty_card_points_text))
        }
    }
}
