/*
 * Binds a home-feed loyalty card that shows a next-reward message and an animated points count. On
 * the home screen it also sizes the card and opens OffersActivity on tap. bindData stores the item
 * context and then calls setLoyaltyCardData, which looks up the views and, only when the context
 * is HomeActivityV1, sizes the card and sets the tap listener. That order matters because
 * setLoyaltyCardData tests the context field. bindData then reads the shared
 * LoyaltyViewModel.loyalty and fills the texts from its loyaltyResponse details. The constructor
 * is protected, so instances come only from subclasses.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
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

class LoyaltyCardCustomCopyAndIconsViewHolder : RecyclerView.ViewHolder{
    private var nextRewardDescription: TextView? = null
    private var yourPointsDescription: TextView? = null
    private var drawableOne: ImageView? = null
    private var drawableTwo: ImageView? = null
    private var drawableThree: ImageView? = null
    private var loyaltyCard: CardView? = null
    private var backgroundLayout: ConstraintLayout? = null
    private var context: Context? = null
    private var loyalty: LoyaltyModelData? = null
    /**
     * Kept across binds; it is overwritten only when the next offer has data.
     */
    private var nextofferTitle: String? = null

    protected constructor(itemView: View) : super(itemView)

    fun setLoyaltyCardData() {
        // Views are looked up on every bind. findViewById returns null for an absent id, and the
        // text writes use ?. so a missing text view is skipped.
        nextRewardDescription = itemView.findViewById(R.id.nextRewardDescription);
        yourPointsDescription = itemView.findViewById(R.id.yourPointsDescription);
        drawableOne = itemView.findViewById(R.id.imageOne);
        drawableTwo = itemView.findViewById(R.id.imageTwo);
        drawableThree = itemView.findViewById(R.id.imageThree);

        if (context is HomeActivityV1) {
            loyaltyCard = itemView.findViewById<CardView>(R.id.loyaltyCard);
            backgroundLayout = itemView.findViewById<ConstraintLayout>(R.id.points_layout)

            // These null checks let a layout without loyaltyCard or points_layout skip the sizing
            // or the tap listener.
            if (loyaltyCard != null) {
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE == "HORIZONTAL_OFFER_PAGER_SCROLL") {

                    // Width is the screen width minus twice calcWidth, and height is that width
                    // times HEIGHT_RATIO_OFFERS_CARDS.
                    loyaltyCard!!.layoutParams.width = (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2).toInt()
                    loyaltyCard!!.layoutParams.height = ((ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2) * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS.toDouble()).toInt()

                } else {
                    val marginParams = loyaltyCard!!.layoutParams as RecyclerView.LayoutParams
                    val marginLeft = context!!.resources.getDimension(R.dimen.home_feed_space_between_cards).toInt()
                    val horizontalMargin = context!!.resources.getDimension(R.dimen.home_feed_space_between_cards)/4
                    // The left margin is the full spacing dimension and the right margin a quarter
                    // of it, so 16 px gives 16 and 4; the cast above throws if the params are of
                    // another type.
                    marginParams.setMargins(marginLeft, 0, horizontalMargin.toInt(), 0)
                    loyaltyCard!!.layoutParams = marginParams

                    loyaltyCard!!.layoutParams.width = (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2).toInt()

                    loyaltyCard!!.layoutParams.height = context!!.resources.getDimension(R.dimen.home_feed_height_of_offer_card).toInt()
                }
            }

            if (backgroundLayout != null) {
                // The tap target is the points background layout, not the card itself.
                backgroundLayout!!.setOnClickListener {
                    FBAHomeFeedManager.homeFeedOpenLoyaltyEvent()

                    Utilities.avoidDoubleClicks(backgroundLayout)
                    val goToLoyaltyActivity =
                        Intent(context, OffersActivity::class.java)
                    context?.startActivity(goToLoyaltyActivity)
                }
            }
        }
    }

    fun bindData() {
        // Set before setLoyaltyCardData because that method's HomeActivityV1 check reads this
        // field.
        context = itemView.context
        setLoyaltyCardData()

        loyalty = LoyaltyViewModel.loyalty

        // With no loyalty data, the texts keep whatever they already showed.
        if (loyalty != null) {
            // With no next offer and no final offer, the end-state text is shown. With no next
            // offer but a final offer, the text is left unchanged. With a next offer, its title is
            // appended to the in-progress text.
            if (loyalty!!.loyaltyResponse.details.nextOffer == null) {
                if (loyalty!!.loyaltyResponse.details.finalOffer == null) {
                    nextRewardDescription?.text = context?.getString(R.string.next_reward_title_end_state)
                }
            } else {
                if (loyalty!!.loyaltyResponse.details.nextOffer!!.data != null) {
                    nextofferTitle = loyalty!!.loyaltyResponse.details.nextOffer!!.data!!.title
                }
                nextRewardDescription?.text = context?.getString(R.string.next_reward_title_in_progress_state) + " " + nextofferTitle
            }
            // toInt truncates, so 125.9 points animate up to 125. The animation starts from 0, and
            // the suffix text begins with a space.
            val points = loyalty!!.loyaltyResponse.details.currentPointsBalance.toDouble()
            val text = " ${context?.resources?.getString(R.string.loyalty_card_points_text)}"
            Utilities.valueanimateTextView(yourPointsDescription, 0, points.toInt(), 1000, text)
        }
    }
}
