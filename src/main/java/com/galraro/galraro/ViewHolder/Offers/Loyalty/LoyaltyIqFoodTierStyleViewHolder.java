/*
 * Shows the user's loyalty tier on a card: its name, a line about the points still needed for the
 * next tier, a progress bar and a tinted background image. The constructor finds the views and,
 * only when hosted by the home activity, sizes the card for the home feed's scroll style and makes
 * a tap open the offers screen. bindData reads the current loyalty data from a static holder on
 * the view model. It fills the views once per holder instance, guarded by the isUpdate flag. The
 * tier's display name picks the text, colours and progress.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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

public class LoyaltyIqFoodTierStyleViewHolder extends RecyclerView.ViewHolder {

    private TextView txtLevelName, txtNextLevel;
    private ProgressBar pbProgress;
    private LoyaltyModelData loyalty = null;
    private Context context;
    private CardView loyaltyCard;
    /**
     * Becomes true after the first bind that finds loyalty data; it stays false while that data is
     * null, so a later bind can retry.
     */
    private boolean isUpdate = false;
    private ImageView loyaltyTierBackGroundImage;

    public LoyaltyIqFoodTierStyleViewHolder(final View itemView) {
        super(itemView);
        context = itemView.getContext();
        txtLevelName = itemView.findViewById(R.id.txtLevelName);
        txtNextLevel = itemView.findViewById(R.id.txtNextLevel);
        pbProgress = itemView.findViewById(R.id.progressBar);
        loyaltyTierBackGroundImage = itemView.findViewById(R.id.loyaltyTierBackGroundImage);
        // Card sizing and the click listener apply only on the home screen; in other hosts the
        // card keeps its layout size and has no tap action.
        if (context instanceof HomeActivityV1) {
            loyaltyCard = itemView.findViewById(R.id.loyaltyCard);

            if (loyaltyCard != null) {
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE.equals("HORIZONTAL_OFFER_PAGER_SCROLL")) {

                    // In pager mode the width is the screen width minus twice calcWidth, and the
                    // height is that width times the ratio: screen 1080 and calcWidth 60 give 960,
                    // and a ratio of 0.5 gives 480.
                    loyaltyCard.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2);
                    loyaltyCard.getLayoutParams().height = (int) ((ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2) * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS);
                } else {

                    // The cast requires the card to be the item's root view inside a RecyclerView.
                    // Without it the params would not be RecyclerView.LayoutParams.
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) loyaltyCard.getLayoutParams();
                    // The left margin is the full card spacing and the right margin a quarter of
                    // it, so neighbouring cards in the horizontal list are spaced unevenly on
                    // purpose.
                    lp.setMargins((int) context.getResources().getDimension(R.dimen.home_feed_space_between_cards), 0, (int) (context.getResources().getDimension(R.dimen.home_feed_space_between_cards) / 4), 0);
                    loyaltyCard.setLayoutParams(lp);
                    loyaltyCard.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2);
                    loyaltyCard.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.home_feed_height_of_offer_card);
                }
            }

            loyaltyCard.setOnClickListener(view -> {
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent();
                // The analytics event is logged before the double-click guard runs, and the offers
                // activity is then started from this holder's context.
                Utilities.avoidDoubleClicks(loyaltyCard);
                Intent intent = new Intent(context, OffersActivity.class);
                context.startActivity(intent);
            });
        }

    }

    /**
     * After the first bind that finds loyalty data, every later call does nothing, even if the
     * data has changed since. A tier name that matches none of the four tier strings leaves the
     * views as they were, but the holder is still marked updated.
     */
    public void bindData() {

        loyalty = LoyaltyViewModel.Companion.getLoyalty();
        if (loyalty != null && !isUpdate) {
            TierDetails tierDetails = loyalty.getTierDetails();
            if (tierDetails != null) {
                // The balance is cast to int, which drops any fraction, before it is used in the
                // points-remaining subtraction.
                int currentPoints = Integer.parseInt(String.valueOf((int) loyalty.getLoyaltyResponse().getDetails().getCurrentPointsBalance()));
                String nextTierPoints = tierDetails.getName();
                String imageColor = tierDetails.getColour();
                int progressCount = tierDetails.getProgressToNextTier();

                // An empty tier name falls back to the first tier in grey with zero progress. That
                // fallback is handled by the first-tier branch below.
                if (nextTierPoints.isEmpty()) {
                    nextTierPoints = context.getResources().getString(R.string.first_tier_level);
                    imageColor = "#cfd0d2";
                    progressCount = 0;
                }
                // The progress colour is a fixed literal, so each progress branch tints the bar
                // with it whatever the tier colour is.
                String progressColor = "#f6ffba";

                if (progressColor.equals("null")) {
                    progressColor = imageColor;
                    progressCount = 0;
                }

                // Progress is reset before the branch is chosen, so a reused bar never shows a
                // stale value; the black-tier branch then leaves it at zero.
                pbProgress.setProgress(0);
                if (nextTierPoints.equalsIgnoreCase(context.getResources().getString(R.string.first_tier_level))) {
                    // The points still needed are the next tier's threshold minus the current
                    // balance: a threshold of 500 and a balance of 320 give 180. The next tier's
                    // name is shown in upper case.
                    String message = context.getString(R.string.points_yet_to_next_tier, tierDetails.getNextTierPoints() - currentPoints, tierDetails.getNextTierName().toUpperCase(), context.getResources().getString(R.string.tier_level_postfix));
                    txtLevelName.setText(nextTierPoints.concat(" ").concat(context.getResources().getString(R.string.tier_level_postfix)));
                    txtNextLevel.setText(message);
                    txtLevelName.setTextColor(ContextCompat.getColor(context, R.color.loyalty_tier_white_level_text_color));
                    txtNextLevel.setTextColor(ContextCompat.getColor(context, R.color.loyalty_tier_white_level_text_color));
                    pbProgress.setProgress(progressCount);
                    pbProgress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#cfd0d2")));
                    pbProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor(progressColor)));
                    loyaltyTierBackGroundImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(imageColor)));
                } else if (nextTierPoints.equalsIgnoreCase(context.getResources().getString(R.string.second_tier_level))) {
                    String message = context.getString(R.string.points_yet_to_next_tier, tierDetails.getNextTierPoints() - currentPoints, tierDetails.getNextTierName().toUpperCase(), context.getResources().getString(R.string.tier_level_postfix));
                    txtLevelName.setText(nextTierPoints.concat(" ").concat(context.getResources().getString(R.string.tier_level_postfix)));
                    txtNextLevel.setText(message);
                    txtLevelName.setTextColor(ContextCompat.getColor(context, R.color.loyalty_tier_white_level_text_color));
                    txtNextLevel.setTextColor(ContextCompat.getColor(context, R.color.loyalty_tier_white_level_text_color));
                    pbProgress.setProgress(progressCount);
                    pbProgress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#cfd0d2")));
                    pbProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor(progressColor)));
                    loyaltyTierBackGroundImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(imageColor)));
                } else if (nextTierPoints.equalsIgnoreCase(context.getResources().getString(R.string.third_tier_level))) {
                    String message = context.getString(R.string.points_yet_to_next_tier, tierDetails.getNextTierPoints() - currentPoints, tierDetails.getNextTierName().toUpperCase(), context.getResources().getString(R.string.tier_level_postfix));
                    txtLevelName.setText(nextTierPoints.concat(" ").concat(context.getResources().getString(R.string.tier_level_postfix)));
                    txtNextLevel.setText(message);
                    txtLevelName.setTextColor(ContextCompat.getColor(context, R.color.loyalty_tier_white_level_text_color));
                    txtNextLevel.setTextColor(ContextCompat.getColor(context, R.color.loyalty_tier_white_level_text_color));
                    pbProgress.setProgress(progressCount);
                    pbProgress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#cfd0d2")));
                    pbProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor((progressColor))));
                    loyaltyTierBackGroundImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(imageColor)));
                } else if (nextTierPoints.equalsIgnoreCase(context.getResources().getString(R.string.black_level))) {
                    txtLevelName.setText(nextTierPoints.concat(" ").concat(context.getResources().getString(R.string.tier_level_postfix)));
                    txtNextLevel.setText(context.getResources().getString(R.string.final_tier_level_message_text));
                    txtLevelName.setTextColor(ContextCompat.getColor(context, R.color.loyalty_tier_black_level_text_color));
                    txtNextLevel.setTextColor(ContextCompat.getColor(context, R.color.loyalty_tier_black_level_text_color));
                    // The bar is hidden but keeps its layout space, so the card's layout stays the
                    // same as in the other tiers.
                    pbProgress.setVisibility(View.INVISIBLE);
                    loyaltyTierBackGroundImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(imageColor)));

                }

            } else {
                // With no tier details the card defaults to the first tier, with a fixed 100
                // points to the second tier. The progress bar keeps the zero set earlier only when
                // tier details exist; this branch does not touch it.
                String message = context.getString(R.string.points_yet_to_next_tier, 100, context.getResources().getString(R.string.second_tier_level), context.getResources().getString(R.string.tier_level_postfix));
                txtLevelName.setText(context.getResources().getString(R.string.first_tier_level).concat(" ").concat(context.getResources().getString(R.string.tier_level_postfix)));
                txtNextLevel.setText(message);
                txtLevelName.setTextColor(ContextCompat.getColor(context, R.color.loyalty_tier_white_level_text_color));
                txtNextLevel.setTextColor(ContextCompat.getColor(context, R.color.loyalty_tier_white_level_text_color));
            }
            // The animation runs once on both paths, after the tier's progress value has been set,
            // over 1000 milliseconds.
            Utilities.setProgressAnimate(pbProgress, 1000);
            isUpdate = true;
        }
    }
}
