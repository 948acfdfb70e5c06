/*
 * Binds the shared loyalty state from LoyaltyViewModel into a home-feed card that shows three tier
 * levels, each with a progress wheel and an icon. bindData first calls setLoyaltyCardData, which
 * looks up every child view and, inside HomeActivityV1, sizes the card and wires its click to
 * OffersActivity. It then reads the tier name to pick one of three display branches. These set the
 * text colours, the ticks or locks, the progress of each wheel and the points-remaining message.
 * The isUpdate flag makes the filling step run once per holder, while the lookup and sizing run on
 * every bind.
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
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel

import kotlin.math.roundToInt

/**
 * The constructor is protected, so instances come from a subclass or from code in this type.
 */
class LoyaltyCardTierBasedMultipleWheelProgressBarViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var loyaltyCard: CardView? = null
    /**
     * Taken from itemView on each setLoyaltyCardData call; the many non-null assertions below rely
     * on it having been set first.
     */
    private var context: Context? = null
    private var yourPointsDescription:TextView? =null
    private var nextRewardDescription:TextView? =null
    private var pbProgressOne: ProgressBar? = null
    private var pbProgressTwo: ProgressBar? = null
    private var pbProgressThree: ProgressBar? = null
    private var loyaltyTierBackGroundImage:ConstraintLayout?=null
    private var levelNameOne:TextView? =null
    private var levelNameTwo:TextView? =null
    private var levelNameThree:TextView? =null
    private var imageOne: ImageView? = null
    private var imageTwo: ImageView? = null
    private var imageThree: ImageView? = null
    /**
     * Set to true after the first successful fill; it is never reset, so a recycled holder keeps
     * showing the first loyalty data it received.
     */
    private var isUpdate: Boolean = false


    /**
     * Re-runs every findViewById on each call; bindData depends on this running first so the view
     * fields are not null.
     */
    fun setLoyaltyCardData() {
        context = itemView.context
        pbProgressOne = itemView.findViewById(R.id.progressBar1)
        pbProgressTwo = itemView.findViewById(R.id.progressBar2)
        pbProgressThree = itemView.findViewById(R.id.progressBar3)
        loyaltyTierBackGroundImage=itemView.findViewById(R.id.loyaltyTierBackGroundImage)
        yourPointsDescription = itemView.findViewById(R.id.yourPointsDescription)
        nextRewardDescription = itemView.findViewById(R.id.nextRewardDescription)
        levelNameOne= itemView.findViewById(R.id.levelTxtOne)
        levelNameTwo= itemView.findViewById(R.id.levelTxtTwo)
        levelNameThree= itemView.findViewById(R.id.levelTxtThree)
        imageOne= itemView.findViewById(R.id.imageOne)
        imageTwo= itemView.findViewById(R.id.imageTwo)
        imageThree= itemView.findViewById(R.id.imageThree)

        // Sizing and the click handler apply only when the card sits in HomeActivityV1; in other
        // screens the card keeps its layout size and has no click action.
        if (context is HomeActivityV1) {
            loyaltyCard = itemView.findViewById(R.id.loyaltyCard)

            if (loyaltyCard != null) {
                // In pager mode the card is as wide as the screen minus twice calcWidth, and its
                // height follows from the configured ratio. For example, with a screen of 1080,
                // calcWidth of 60 and a ratio of 0.5, the card is 960 wide and 480 high.
                if(HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE.equals("HORIZONTAL_OFFER_PAGER_SCROLL")){
                    loyaltyCard?.getLayoutParams()?.width = (ScreenWidth.getScreenWidth(context) - ((ScreenWidth.calcWidth(context) * 2))).toInt()
                    loyaltyCard?.getLayoutParams()?.height = ((ScreenWidth.getScreenWidth(context) - ((ScreenWidth.calcWidth(context) * 2)))*HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS.toDouble()).toInt()

                }else{
                    // This cast assumes the card is a direct child of a RecyclerView. The left
                    // margin is the full card spacing and the right margin is a quarter of it.
                    val lp = loyaltyCard!!.layoutParams as RecyclerView.LayoutParams
                    lp.setMargins(context!!.resources.getDimension(R.dimen.home_feed_space_between_cards).toInt(), 0, (context!!.resources.getDimension(R.dimen.home_feed_space_between_cards) / 4).toInt(), 0)
                    loyaltyCard?.setLayoutParams(lp)
                    loyaltyCard?.getLayoutParams()?.width = (ScreenWidth.getScreenWidth(context) - ((ScreenWidth.calcWidth(context) * 2))).toInt()
                    // In non-pager mode the height comes from a fixed dimension resource, not from
                    // the ratio.
                    loyaltyCard?.getLayoutParams()?.height = context?.resources?.getDimension(R.dimen.home_feed_height_of_offer_card)?.toInt()!!
                }
            }
            loyaltyCard?.setOnClickListener {
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent()
                // Called inside the listener before the activity starts, so a fast second tap is
                // handled by that utility.
                Utilities.avoidDoubleClicks(loyaltyCard)
                val intent = Intent(context, OffersActivity::class.java)
                context?.startActivity(intent)
            }
        }
    }

    /**
     * Nothing is filled when LoyaltyViewModel.loyalty is null. Without tier details, only the
     * points line is set, to zero.
     */
    fun bindData(){
        setLoyaltyCardData()
        val loyalty = LoyaltyViewModel.loyalty
        // The card is filled only once per holder
        if (loyalty != null && !isUpdate) {
            isUpdate = true
            val tierDetails = loyalty.tierDetails
            // The balance is rounded before use, so 149.6 shows as 150 points.
            if(tierDetails !=null) {
                val yourPointsString =
                    loyalty.loyaltyResponse.details.currentPointsBalance.roundToInt().toString() + " " + context!!.getString(R.string.loyalty_card_points_text)
                yourPointsDescription?.text = yourPointsString
                // This sets the final-tier message when no next tier exists, but the first and
                // second branches below overwrite nextRewardDescription, so it stays only for the
                // third tier or for an unmatched name.
                if (TextUtils.isEmpty(tierDetails.nextTierName)){
                    nextRewardDescription?.setText(R.string.loyalty_card_final_tier_level_message_text)
                }
                // Shows points still needed. With a balance of 150 and nextTierPoints of 500 it is
                // 350. If the balance is above the target, for example 600, it shows the target
                // itself (500) instead of a negative number.
                var pointsToTier: Int
                if (loyalty.loyaltyResponse.details.currentPointsBalance.roundToInt()>tierDetails.nextTierPoints)
                     pointsToTier = tierDetails.nextTierPoints
                else
                    pointsToTier = tierDetails.nextTierPoints - loyalty.loyaltyResponse.details.currentPointsBalance.roundToInt()

                levelNameOne?.setText(context?.getString(R.string.loyalty_card_first_level_text))
                levelNameTwo?.setText(context?.getString(R.string.loyalty_card_second_level_text))
                levelNameThree?.setText(context?.getString(R.string.loyalty_card_third_level_text))
                levelNameOne?.setTextColor(ContextCompat.getColor(context!!,R.color.loyalty_card_tier_based_first_level_text_colour))
                levelNameTwo?.setTextColor(ContextCompat.getColor(context!!,R.color.loyalty_card_tier_based_second_level_text_colour))
                levelNameThree?.setTextColor(ContextCompat.getColor(context!!,R.color.loyalty_card_tier_based_third_level_text_colour))

                // The tier is chosen by whether the name contains a level string, checked in the
                // order first, second, third; the first match wins. If no string matches, the
                // level labels are set but the wheels, icons and message stay as they were. A null
                // name throws here.
                if(tierDetails.name !!.contains(context?.getString(R.string.loyalty_card_first_level_text)!!)){
                    loyaltyTierBackGroundImage!!.background = ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_tier_based_first_level_background)
                    yourPointsDescription?.setTextColor(ContextCompat.getColor(context!!,R.color.loyalty_card_tier_based_first_level_text_colour))
                    nextRewardDescription?.setTextColor(ContextCompat.getColor(context!!,R.color.loyalty_card_tier_based_first_level_text_colour))
                    nextRewardDescription?.text = pointsToTier.toString() + " " + context!!.getString(R.string.loyalty_card_progress_to_second_level)
                    // In the first tier the first icon becomes a lock only when progress is zero;
                    // otherwise it keeps its layout default. The other two icons are always
                    // locked.
                    if (tierDetails.progressToNextTier==0) {
                        imageOne?.setImageDrawable(ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_lock_icon))
                    }
                    imageTwo?.setImageDrawable(ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_lock_icon))
                    imageThree?.setImageDrawable(ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_lock_icon))
                    pbProgressOne!!.setProgress(tierDetails.progressToNextTier)
                    pbProgressTwo!!.setProgress(0)
                    pbProgressThree!!.setProgress(0)
                }
                else if(tierDetails.name ?.contains(context?.getString(R.string.loyalty_card_second_level_text)!!)!!){
                    loyaltyTierBackGroundImage!!.background = ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_tier_based_first_level_background)
                    yourPointsDescription?.setTextColor(ContextCompat.getColor(context!!,R.color.loyalty_card_tier_based_second_level_text_colour))
                    nextRewardDescription?.setTextColor(ContextCompat.getColor(context!!,R.color.loyalty_card_tier_based_second_level_text_colour))
                    nextRewardDescription?.text = pointsToTier.toString() + " " + context!!.getString(R.string.loyalty_card_progress_to_third_level)
                   // In the second tier, the second icon is locked only at zero progress;
                   // otherwise it keeps whatever it had.
                   if (tierDetails.progressToNextTier==0){
                       imageOne?.setImageDrawable(ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_tick_icon))
                       imageTwo?.setImageDrawable(ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_lock_icon))
                       imageThree?.setImageDrawable(ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_lock_icon))
                   }else{
                       imageOne?.setImageDrawable(ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_tick_icon))
                       imageThree?.setImageDrawable(ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_lock_icon))
                   }
                    // Earlier tiers are shown as full wheels (100) and later ones as empty (0),
                    // which assumes the progress bars use a maximum of 100.
                    pbProgressOne!!.setProgress(100)
                    pbProgressTwo!!.setProgress(tierDetails.progressToNextTier)
                    pbProgressThree!!.setProgress(0)
                }
                else if(tierDetails.name ?.contains(context?.getString(R.string.loyalty_card_third_level_text)!!)!!){
                    loyaltyTierBackGroundImage!!.background = ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_tier_based_first_level_background)
                    yourPointsDescription?.setTextColor(ContextCompat.getColor(context!!,R.color.loyalty_card_tier_based_third_level_text_colour))
                    nextRewardDescription?.setTextColor(ContextCompat.getColor(context!!,R.color.loyalty_card_tier_based_third_level_text_colour))
                    imageOne?.setImageDrawable(ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_tick_icon))
                    imageTwo?.setImageDrawable(ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_tick_icon))
                    // In the third tier the last wheel tracks the next offer when one exists. With
                    // no next offer, all three wheels are full and the third icon becomes a tick.
                    if (loyalty.loyaltyResponse.details.nextOffer!=null){
                        pbProgressOne!!.setProgress(100)
                        pbProgressTwo!!.setProgress(100)
                        // The progress is truncated to an Int; a null progress throws.
                        pbProgressThree!!.setProgress(loyalty.loyaltyResponse.details.nextOffer?.progress!!.toInt())
                        var pointsToEndLevel: Int
                        // Points left for the offer: with a cost of 200 and a balance of 150 it is
                        // 50; with a balance of 250 it becomes 0, not negative.
                        if (loyalty.loyaltyResponse.details.nextOffer?.data?.offerDetails?.pointsCost!! > loyalty.loyaltyResponse.details.currentPointsBalance.roundToInt())
                             pointsToEndLevel = ( loyalty.loyaltyResponse.details.nextOffer?.data?.offerDetails?.pointsCost!! -loyalty.loyaltyResponse.details.currentPointsBalance.roundToInt())
                        else
                             pointsToEndLevel=0
                        nextRewardDescription?.text = pointsToEndLevel.toString()+" "+context!!.getString(R.string.loyalty_card_tier_based_wheel_progress_bar_end_level_string)
                    }else{
                        // With no next offer, nextRewardDescription is not written here and keeps
                        // its earlier text.
                        pbProgressOne!!.setProgress(100)
                        pbProgressTwo!!.setProgress(100)
                        pbProgressThree!!.setProgress(100)
                        imageThree?.setImageDrawable(ContextCompat.getDrawable(context!!,R.drawable.loyalty_card_tick_icon))
                    }
                }
            } else {
                // Without tier details, only the points line changes, and it shows zero whatever
                // the real balance is.
                yourPointsDescription?.text = "0 " + context!!.getString(R.string.loyalty_card_points_text)
            }
        }
    }
}
