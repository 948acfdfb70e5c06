/*
 * Binds the tiered loyalty card shown in a RecyclerView. The constructor looks up the views and,
 * only when the host context is HomeActivityV1, sizes the card for the home feed and makes a tap
 * open OffersActivity. bindData then reads the loyalty data held by LoyaltyViewModel's companion.
 * It fills in the tier name, the rounded point balance and the progress toward the next tier, and
 * restyles colours, backgrounds and the progress drawable by which tier name matches. The isUpdate
 * flag limits this fill-in to once per holder, so later changes in the loyalty data are not
 * redrawn by the same holder.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.Offers.OffersActivity;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.ScreenWidth;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;
import com.galraro.galraroK.model.loyalty.TierDetails;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;

public class LoyaltyTierStyleViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final ProgressBar pbProgress;
    private final ConstraintLayout loyaltyTierBackGroundImage;
    private final TextView tvYourRewards, tvYourRewardsPoints, tvLevelName, tvProgressToNextLevel;
    private TextView tvTapToSee;
    private CardView loyaltyCard;
    /**
     * Set by the first bindData call that finds loyalty data. After that, bindData returns without
     * touching the views, even if the holder is bound again.
     */
    private boolean isUpdate = false;

    public LoyaltyTierStyleViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        pbProgress=itemView.findViewById(R.id.progressBar);
        loyaltyTierBackGroundImage=itemView.findViewById(R.id.loyaltyTierBackGroundImage);
        tvYourRewards=itemView.findViewById(R.id.tv_your_rewards);
        tvYourRewardsPoints=itemView.findViewById(R.id.tv_your_rewards_points);
        tvLevelName=itemView.findViewById(R.id.tv_level_name);
        tvProgressToNextLevel=itemView.findViewById(R.id.tv_progress_to_next_level);

        // Sizing and the tap handler apply only on the home screen, and in any other host the card
        // keeps its layout size and gets no click listener from this class. tvTapToSee is also
        // looked up only here, which is why bindData checks the host again before touching it.
        if(context instanceof HomeActivityV1){
            tvTapToSee = itemView.findViewById(R.id.tv_tap_to_see);
            loyaltyCard = itemView.findViewById(R.id.loyaltyCard);
            if (loyaltyCard != null){
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE.equals("HORIZONTAL_OFFER_PAGER_SCROLL")){

                    // In pager mode the card width is the screen width minus twice calcWidth, and
                    // the height is that width times HEIGHT_RATIO_OFFERS_CARDS. For example, 1080
                    // − 2×60 gives 960 wide, and a ratio of 0.5 then gives 480 high.
                    loyaltyCard.getLayoutParams().width =  (int) (ScreenWidth.getScreenWidth(context) - (ScreenWidth.calcWidth(context) *2));
                    loyaltyCard.getLayoutParams().height =  (int) ((ScreenWidth.getScreenWidth(context) - (ScreenWidth.calcWidth(context) *2)) * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS);

                }else {

                    // The cast requires the card's layout params to be RecyclerView.LayoutParams;
                    // any other params type throws ClassCastException here.
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) loyaltyCard.getLayoutParams();
                    // The left margin is the full between-card spacing and the right margin a
                    // quarter of it, so 16px spacing gives 16 left and 4 right. The params are set
                    // back on the card before the width and height are overwritten on the same
                    // object.
                    params.setMargins((int)(context.getResources().getDimension(R.dimen.home_feed_space_between_cards)),0,(int)(context.getResources().getDimension(R.dimen.home_feed_space_between_cards)/4),0);
                    loyaltyCard.setLayoutParams(params);

                    loyaltyCard.getLayoutParams().width =  (int) (ScreenWidth.getScreenWidth(context) - (ScreenWidth.calcWidth(context) *2));
                    loyaltyCard.getLayoutParams().height =  (int) (context.getResources().getDimension(R.dimen.home_feed_height_of_offer_card));
                }
            }

            // Logs the analytics event, debounces the card through Utilities, then starts
            // OffersActivity from this holder's context.
            loyaltyCard.setOnClickListener(v -> {
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent();
                Utilities.avoidDoubleClicks(loyaltyCard);
                Intent loyaltyIntent = new Intent(context, OffersActivity.class);
                context.startActivity(loyaltyIntent);
            });
        }
    }

    public void bindData() {
        LoyaltyModelData loyalty = LoyaltyViewModel.Companion.getLoyalty();
        if (loyalty != null&&!isUpdate){
            isUpdate = true;
            TierDetails currentTier = loyalty.getTierDetails();
            if (currentTier != null){
                tvLevelName.setText(currentTier.getName());
                // The balance is rounded to the nearest whole point before display, so 249.6 shows
                // as 250 followed by the points label. The same rounding feeds the
                // points-to-next-tier figure below.
                String pointBalnce = (int) Math.round(loyalty.getLoyaltyResponse().getDetails().getCurrentPointsBalance()) + " "+context.getString(R.string.points);
                tvYourRewardsPoints.setText(pointBalnce);
                // An empty or null next-tier name marks the top tier. In that case the progress
                // bar is hidden, the final-tier message replaces the progress text, and the home
                // screen's tap hint is shown only then.
                if(!TextUtils.isEmpty(currentTier.getNextTierName())){
                    pbProgress.setVisibility(View.VISIBLE);
                    if(context instanceof HomeActivityV1){
                        tvTapToSee.setVisibility(View.GONE);
                    }
                }
                else{
                    tvProgressToNextLevel.setText(R.string.final_tier_level_message_text);
                    pbProgress.setVisibility(View.GONE);
                    if(context instanceof HomeActivityV1){
                        tvTapToSee.setVisibility(View.VISIBLE);
                    }
                }
                pbProgress.setProgress(currentTier.getProgressToNextTier());
                int pointsToNextTier;
                // If the rounded balance already exceeds the next tier's threshold, the threshold
                // itself is shown; otherwise the remaining gap is shown. With a threshold of 500,
                // a balance of 320.4 gives 500 − 320 = 180, while a balance of 620 gives 500.
                if((int)Math.round(loyalty.getLoyaltyResponse().getDetails().getCurrentPointsBalance()) > currentTier.getNextTierPoints()){
                    pointsToNextTier = (currentTier.getNextTierPoints());
                }
                else{
                    int nextTierPoints = currentTier.getNextTierPoints();
                    int currentPoints = (int)Math.round(loyalty.getLoyaltyResponse().getDetails().getCurrentPointsBalance());
                    pointsToNextTier = nextTierPoints - currentPoints;
                }
                // Styling is chosen by a substring match of the tier name against localized
                // strings, checked first to third, so the first match wins. The first- and
                // second-tier branches also overwrite the progress text, including any final-tier
                // message set above, while the third-tier branch only restyles. A name that
                // matches none keeps the layout's default styling.
                if(currentTier.getName().contains(context.getString(R.string.first_tier_level))){
                    loyaltyTierBackGroundImage.setBackground(ContextCompat.getDrawable(context, R.drawable.loyalty_card_first_tier_background));
                    tvYourRewards.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_first_level_text_colour));
                    tvYourRewardsPoints.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_first_level_text_colour));
                    tvLevelName.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_first_level_name_colour));
                    tvLevelName.setBackgroundResource(R.drawable.first_tier_name_bg);
                    tvProgressToNextLevel.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_first_level_text_colour));
                    pbProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.rounded_corners_progress_bar_first_tier));
                    tvProgressToNextLevel.setText(String.format(context.getString(R.string.loyalty_progress_to_second_level),pointsToNextTier));
                }
                else if(currentTier.getName().contains(context.getString(R.string.second_tier_level))){
                    loyaltyTierBackGroundImage.setBackground(ContextCompat.getDrawable(context, R.drawable.loyalty_card_second_tier_background));
                    tvYourRewards.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_second_level_text_colour));
                    tvYourRewardsPoints.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_second_level_text_colour));
                    tvLevelName.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_second_level_name_colour));
                    tvLevelName.setBackgroundResource(R.drawable.second_tier_name_bg);
                    tvProgressToNextLevel.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_second_level_text_colour));
                    pbProgress.setProgressDrawable(ContextCompat.getDrawable(context,R.drawable.rounded_corners_progress_bar));
                    tvProgressToNextLevel.setText(String.format(context.getString(R.string.loyalty_progress_to_third_level),pointsToNextTier));
                }
                else if(currentTier.getName().contains(context.getString(R.string.third_tier_level))){
                    loyaltyTierBackGroundImage.setBackground(ContextCompat.getDrawable(context, R.drawable.loyalty_card_third_tier_background));
                    tvYourRewards.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_third_level_text_colour));
                    tvYourRewardsPoints.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_third_level_text_colour));
                    tvLevelName.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_third_level_name_colour));
                    tvLevelName.setBackgroundResource(R.drawable.third_tier_name_bg);
                    tvProgressToNextLevel.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_third_level_text_colour));
                }
            }
            else {
                // Without tier details, the card hides the level name and shows zero points, zero
                // progress and a next-level message formatted with 0.
                tvLevelName.setVisibility(View.GONE);
                tvYourRewardsPoints.setText("0 "+context.getString(R.string.points));
                pbProgress.setProgress(0);
                tvProgressToNextLevel.setText(String.format(context.getString(R.string.loyalty_progress_to_next_level), 0));
            }
        }
    }
}
