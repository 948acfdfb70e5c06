/*
 * Renders a home-feed loyalty card inside a RecyclerView. The constructor looks up the card's
 * views once. Only when hosted by HomeActivityV1, it also sizes the card for the current
 * horizontal offer scroll mode and makes a tap open OffersActivity. bindData then fills the views
 * from the LoyaltyModel held by LoyaltyServiceManager, choosing progress text, bar visibility and
 * a colour scheme from the member's tier. The isUpdate flag links the calls: once one call has
 * found a non-null model, later calls on the same holder change nothing.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyModel;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyServiceManager;
import com.galraro.galraro.APILayer.Loyalty.TireDetails;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.Offers.OffersActivity;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.utils.ScreenWidth;

public class LoyaltyPicassoPizzaTierStyleViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final ProgressBar pbProgress;
    private final TextView tvYourRewards;
    private final TextView tvLevelName;
    private final TextView tvProgressToNextLevel;
    private final TextView tvYourRewardsPoints;
    private final ConstraintLayout loyaltyTierBackGroundImage;
    /**
     * Set by the first bindData call that finds loyalty data and never reset, so a recycled holder
     * keeps the content of that first bind.
     */
    private boolean isUpdate = false;
    private CardView loyaltyCard;


    public LoyaltyPicassoPizzaTierStyleViewHolder(View view) {
        super(view);

        context = view.getContext();

        pbProgress = view.findViewById(R.id.progressBar);
        loyaltyTierBackGroundImage = view.findViewById(R.id.loyaltyTierBackGroundImage);
        tvYourRewards = view.findViewById(R.id.tv_your_rewards);
        tvYourRewardsPoints = view.findViewById(R.id.tv_your_rewards_points);
        tvLevelName = view.findViewById(R.id.tv_level_name);
        tvProgressToNextLevel = view.findViewById(R.id.tv_progress_to_next_level);


        // Sizing and the tap handler apply only inside HomeActivityV1; in any other host the card
        // keeps its layout size and gets no click listener.
        if( context instanceof HomeActivityV1 ){
            loyaltyCard = (CardView) view.findViewById(R.id.loyaltyCard);

            if( loyaltyCard != null ){
                // Pager mode: the width is the screen width less two calcWidth insets, and the
                // height scales that width by HEIGHT_RATIO_OFFERS_CARDS. For example, a 1080 px
                // screen with a 60 px inset gives a width of 960, and a ratio of 0.5 then gives a
                // height of 480.
                if( HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE.equals("HORIZONTAL_OFFER_PAGER_SCROLL")){
                    loyaltyCard.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(context) - (ScreenWidth.calcWidth(context) * 2f));
                    loyaltyCard.getLayoutParams().height = (int) (((ScreenWidth.getScreenWidth(context) - (ScreenWidth.calcWidth(context) * 2f)) * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS));
                }else{
                    // The cast to RecyclerView.LayoutParams requires the card to be the item root
                    // placed directly in a RecyclerView. The left margin is the full card spacing
                    // and the right margin a quarter of it, so a 16 px spacing gives 16 left and 4
                    // right; the height comes from a fixed dimension rather than a ratio.
                    ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) loyaltyCard.getLayoutParams();
                    params.setMargins((int) context.getResources().getDimension(R.dimen.home_feed_space_between_cards), 0, (int) (context.getResources().getDimension(R.dimen.home_feed_space_between_cards) / 4f), 0);
                    loyaltyCard.setLayoutParams(params);
                    loyaltyCard.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(context) - (ScreenWidth.calcWidth(context) * 2f));
                    loyaltyCard.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.home_feed_height_of_offer_card);
                }

            }


            loyaltyCard.setOnClickListener((v -> {

                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent();
                Utilities.avoidDoubleClicks(loyaltyCard);

                Intent offersIntent = new Intent(context, OffersActivity.class);
                context.startActivity(offersIntent);
            }));

        }
    }

    /**
     * Reads the LoyaltyModel from the manager instance for this context. A null model leaves the
     * views untouched and isUpdate false, so a later call can still fill them.
     */
    public void bindData() {
        LoyaltyServiceManager loyaltyServiceManager = LoyaltyServiceManager.getLoyaltyServiceInstance(context);
        LoyaltyModel loyalty = loyaltyServiceManager.getLoyalty();
        if (loyalty != null && !isUpdate) {
            isUpdate = true;
            final TireDetails myTierDetails = loyalty.getTireDetails();
            if (myTierDetails != null) {


                tvLevelName.setText(myTierDetails.getName());
                // The balance is rounded to the nearest whole number before the points label is
                // appended, so 149.5 shows as 150. This path needs getLoyaltyDetails() and its
                // getDetails() to be non-null whenever tier details exist.
                String strPoints = (int) Math.round(loyalty.getLoyaltyDetails().getDetails().getCurrentPointsBalance()) + " " + context.getString(R.string.points);
                tvYourRewardsPoints.setText(strPoints);

                // An empty or null next tier name marks the top tier: the text switches to a fixed
                // message and the bar is hidden.
                if (!TextUtils.isEmpty(myTierDetails.getNextTierName())) {
                    tvProgressToNextLevel.setText(String.format(context.getString(R.string.loyalty_progress_to_next_level), myTierDetails.getProgressToNextTier()));
                    pbProgress.setVisibility(View.VISIBLE);
                } else {
                    tvProgressToNextLevel.setText(R.string.reached_black_level);
                    pbProgress.setVisibility(View.GONE);
                }
                // Progress is set in both branches, so a hidden bar still carries the value.
                pbProgress.setProgress(myTierDetails.getProgressToNextTier());

                // The tier is found by checking whether the name, lowercased in the default
                // locale, contains a string resource, so a resource with capitals never matches.
                // The first match wins. A name matching neither keeps the layout's own colours,
                // background and bar drawable. getName() must be non-null here.
                if (myTierDetails.getName().toLowerCase().contains(context.getString(R.string.first_tier_level))) {
                    loyaltyTierBackGroundImage.setBackground(ContextCompat.getDrawable(context, R.drawable.loyalty_card_green_level_background));
                    tvYourRewards.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_green_level_text_colour));
                    tvYourRewardsPoints.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_green_level_text_colour));
                    tvLevelName.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_green_level_name_colour));
                    tvLevelName.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.loyalty_card_green_level_text_colour));
                    tvProgressToNextLevel.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_green_level_text_colour));
                    pbProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.rounded_corners_progress_bar));
                } else if (myTierDetails.getName().toLowerCase().contains(context.getString(R.string.second_tier_level)) ) {
                    loyaltyTierBackGroundImage.setBackground(ContextCompat.getDrawable(context, R.drawable.loyalty_card_gold_level_background));
                    tvYourRewards.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_gold_level_text_colour));
                    tvYourRewardsPoints.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_gold_level_text_colour));
                    tvLevelName.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_gold_level_name_colour));
                    tvLevelName.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.loyalty_card_gold_level_text_colour));
                    tvProgressToNextLevel.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_gold_level_text_colour));
                    pbProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_tier_progressbar_drawable));
                }

            } else {

                // Without tier details the level label is hidden and points and progress show as
                // zero; the bar's visibility is left as it was.
                tvLevelName.setVisibility(View.GONE);
                tvYourRewardsPoints.setText("0 " + context.getString(R.string.points));
                pbProgress.setProgress(0);
                tvProgressToNextLevel.setText(String.format(context.getString(R.string.loyalty_progress_to_next_level), 0));
            }
        }
    }


}
