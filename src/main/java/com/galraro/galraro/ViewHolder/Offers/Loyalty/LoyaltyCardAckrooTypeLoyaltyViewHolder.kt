/*
 * Binds the home-feed loyalty card cell: it sizes the card, wires its taps and switches between a
 * join prompt and a balance breakdown. bindData is the entry point. It first calls
 * setLoyaltyCardData, which stores the item's context and applies layout sizes and click listeners
 * only when that context is HomeActivityV1. It then reads the shared LoyaltyViewModel.loyalty to
 * pick the visible state. showBalanceBreakdown and hideBalanceBreakdown toggle the same five views
 * in opposite directions, so a recycled holder never keeps the other state's visibility. Balances
 * are read at bind time, so the cell shows new values only when it is bound again.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.Home.HomeActivityV1
import com.galraro.galraro.Activities.LoyaltyRegistration.LoyaltyRegistrationActivity
import com.galraro.galraro.Activities.Offers.OffersActivity
import com.galraro.galraro.Configuration.Home.HomeFeedConfig
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager
import com.galraro.galraro.Fragments.Pay.ScanLoyaltyBottomSheet
import com.galraro.galraro.databinding.HorizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.ScreenWidth
import com.galraro.galraroK.model.loyalty.LoyaltyRegisteredStatus
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel

class LoyaltyCardAckrooTypeLoyaltyViewHolder (private val horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding: HorizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding) : RecyclerView.ViewHolder(horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.root) {
    /**
     * Filled from itemView at the start of setLoyaltyCardData; the click listeners read this field
     * when tapped.
     */
    private var context: Context? = null

    fun setLoyaltyCardData() {
        context = itemView.context
        // Outside HomeActivityV1 none of the sizing or listeners below are applied, so the layout
        // keeps its own dimensions and has no tap handling.
        if (context is HomeActivityV1) {
            // In pager mode the card height follows its width. For example, a 1080 px screen with
            // calcWidth 60 gives a width of 1080 - 120 = 960, and a height ratio of 0.5 gives 480.
            if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE == "HORIZONTAL_OFFER_PAGER_SCROLL") {
                horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.loyaltyCard.layoutParams?.width =
                    (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2).toInt()

                horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.loyaltyCard.layoutParams?.height =
                    ((ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2) * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS.toDouble()).toInt()

            } else {
                // This cast throws ClassCastException if the card's params are not
                // RecyclerView.LayoutParams; the margins below rely on that type.
                val marginParams =
                    horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.loyaltyCard.layoutParams as RecyclerView.LayoutParams
                val marginLeft =
                    context!!.resources.getDimension(R.dimen.home_feed_space_between_cards)

                    .toInt()
                // The left gap is the full spacing dimension and the right gap is a quarter of it,
                // so a 16 px dimension gives margins of 16 and 4.
                val horizontalMargin =
                    context!!.resources.getDimension(R.dimen.home_feed_space_between_cards) / 4
                marginParams.setMargins(
                    marginLeft,
                    0,
                    horizontalMargin.toInt(),
                    0
                )
                // Reassigning the params makes the view pick up the new margins; the width and
                // height set next change this same params object.
                horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.loyaltyCard.layoutParams = marginParams
                horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.loyaltyCard.layoutParams?.width =
                    (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2).toInt()

                // Unlike pager mode, the height here is a fixed dimension and does not scale with
                // the width.
                horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.loyaltyCard.layoutParams?.height =
                    context!!.resources.getDimension(R.dimen.home_feed_height_of_offer_card).toInt()
            }

            // Listeners are set on every bind, and each setOnClickListener call replaces the
            // previous one, so repeated binds do not stack handlers.
            horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.loyaltyCard.setOnClickListener {
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent()
                Utilities.avoidDoubleClicks(horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.loyaltyCard)
                val goToLoyaltyActivity = Intent(context, OffersActivity::class.java)
                context?.startActivity(goToLoyaltyActivity)
            }

            horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.loyaltyJoinNowLayout.setOnClickListener {
                // Open loyalty registration
                val goToRegistrationActivity =
                    Intent(context, LoyaltyRegistrationActivity::class.java)
                context?.startActivity(goToRegistrationActivity)
            }

            horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.qrCodeImage.setOnClickListener {
                val bottomSheet = ScanLoyaltyBottomSheet.newInstance(true)
                // The cast matches the HomeActivityV1 check that guards this listener; the tag
                // names the sheet in the activity's fragment manager.
                bottomSheet.show((context as HomeActivityV1).supportFragmentManager,
                    "ScanLoyaltyBottomSheet"
                )
            }
        }
    }

    /**
     * Re-applies sizing and listeners each time, then shows balances only when loyalty data exists
     * and its external registration status is REGISTERED; null data and every other status show
     * the join prompt.
     */
    fun bindData() {
        setLoyaltyCardData()

        if (LoyaltyViewModel.loyalty == null) {
            hideBalanceBreakdown()
        } else {
            if (LoyaltyViewModel.loyalty?.externalLoyaltyRegisterStatus == LoyaltyRegisteredStatus.REGISTERED) {
                showBalanceBreakdown()
            } else {
                hideBalanceBreakdown()
            }
        }
    }

    private fun showBalanceBreakdown() {
        horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.loyaltyJoinNowLayout.visibility = View.GONE
        horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.balanceBreakdownLayout.visibility = View.VISIBLE
        horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.txtTotalBalance.visibility = View.VISIBLE
        horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.yourBalanceTitle.visibility = View.VISIBLE
        horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.qrCodeImage.visibility = View.VISIBLE

        // The let skips the text updates when loyalty is null at this point.
        LoyaltyViewModel.loyalty?.let {
            val externalLoyaltyCurrentBalance =
                Utilities.roundString(it.externalLoyaltyCurrentBalance.toString(),
                2,
                2
            )

            val externalLoyaltyGiftCardBalance =
                Utilities.roundString(it.externalLoyaltyGiftCardBalance.toString(),
                    2,
                    2
                )

            // The total is built from the two raw balance values and formatted with the same
            // roundString arguments as the two parts, not from their formatted strings.
            val totalBalance =
                Utilities.roundString((it.externalLoyaltyGiftCardBalance + it.externalLoyaltyCurrentBalance).toString(),
                    2,
                    2
                )

            horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.txtLoyaltyBalance.text = externalLoyaltyCurrentBalance
            horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.txtGiftBalance.text = externalLoyaltyGiftCardBalance
            horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.txtTotalBalance.text = totalBalance
        }


    }

    /**
     * Only visibility changes here and the balance texts stay as they are; the QR icon, and with
     * it the bottom-sheet tap, disappears along with the balances.
     */
    private fun hideBalanceBreakdown() {
        horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.loyaltyJoinNowLayout.visibility = View.VISIBLE
        horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.balanceBreakdownLayout.visibility = View.GONE
        horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.txtTotalBalance.visibility = View.GONE
        horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.yourBalanceTitle.visibility = View.GONE
        horizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.qrCodeImage.visibility = View.GONE
    }

}
