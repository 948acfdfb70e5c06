/*
 * Shows a tiered loyalty card on the home feed with the member's points, tier name, next-tier
 * text, a tier-coloured progress bar and tier artwork. The constructor caches the child views and,
 * only under HomeActivityV1, sizes the card by the configured scroll style and makes taps open
 * OffersActivity. bindData reads the shared loyalty data from LoyaltyViewModel, fills in missing
 * tier fields, picks one of three styles by matching the tier name against string resources, then
 * animates the bar and points count. The isUpdate flag makes the first bind that finds loyalty
 * data the only one that changes the views.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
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
import com.squareup.picasso.Picasso;

public class LoyaltyTypeTierStyleViewHolder extends RecyclerView.ViewHolder   {


    private Context context;
    private CardView loyaltyCard;
    private TextView pointsTitle;
    private TextView txtPoint;
    private TextView txtLevelName;
    private TextView txtNextLevel;
    private ProgressBar  pbProgress;
    private ImageView loyaltyTierBackGroundImage;
    private ImageView starImage;
    private LoyaltyModelData loyalty = null;
    /**
     * Set once the views are filled; later bindData calls then change nothing, so a recycled
     * holder keeps its first display.
     */
    private boolean isUpdate = false;

    public LoyaltyTypeTierStyleViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        pointsTitle = itemView.findViewById(R.id.pointsTitle);
        txtPoint = itemView.findViewById(R.id.txtPoint);
        txtLevelName = itemView.findViewById(R.id.txtLevelName);
        txtNextLevel = itemView.findViewById(R.id.txtNextLevel);
        pbProgress = itemView.findViewById(R.id.progressBar);
        loyaltyTierBackGroundImage = itemView.findViewById(R.id.loyaltyTierBackGroundImage);
        starImage = itemView.findViewById(R.id.star);

        //this is version 1 feed card
        if (context instanceof HomeActivityV1) {
            this.loyaltyCard = itemView.findViewById(R.id.loyaltyCard);
            if (this.loyaltyCard != null) {
                // Pager style: width is the screen width less twice calcWidth (1080 px with
                // calcWidth 60 gives 960 px); height is that width times
                // HEIGHT_RATIO_OFFERS_CARDS.
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE.equals("HORIZONTAL_OFFER_PAGER_SCROLL")) {
                    loyaltyCard.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2);
                    loyaltyCard.getLayoutParams().height = (int) ((ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2) * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS);
                } else {
                    ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) loyaltyCard.getLayoutParams();
                    // Left margin is the full between-cards spacing, right a quarter of it
                    // truncated to int: 18 px gives 18 and 4.
                    params.setMargins((int) context.getResources().getDimension(R.dimen.home_feed_space_between_cards), 0, (int) (context.getResources().getDimension(R.dimen.home_feed_space_between_cards) / 4), 0);
                    loyaltyCard.setLayoutParams(params);
                    loyaltyCard.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2);
                    loyaltyCard.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.home_feed_height_of_offer_card);
                }
            }
            // Logs the analytics event and guards against a second tap before opening
            // OffersActivity.
            loyaltyCard.setOnClickListener(v -> {
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent();
                Utilities.avoidDoubleClicks(loyaltyCard);
                Intent intent = new Intent(context, OffersActivity.class);
                context.startActivity(intent);
            });
        }
    }

    public  void bindData() {
        loyalty = LoyaltyViewModel.Companion.getLoyalty();
        if (loyalty != null  && !isUpdate) {
            int points = 0;
            TierDetails tierDetails = loyalty.getTierDetails();
            if (tierDetails != null) {
                // The balance is cast to int, dropping any fraction; this expects getDetails() to
                // be non-null whenever tier details exist.
                points = Integer.parseInt(String.valueOf((int) loyalty.getLoyaltyResponse().getDetails().getCurrentPointsBalance()));
                String name = tierDetails.getName();
                String userLevelText = points +" " +context.getResources().getString(R.string.PTS);
                String tierColour = tierDetails.getColour();
                String nextTierColour = tierDetails.getNextTierColour();
                int progress = tierDetails.getProgressToNextTier();
                // Points still needed, worked out before the resets below: next-tier points 500
                // and a balance of 120 give 380.
                int nextTierPoints = (tierDetails.getNextTierPoints()- points);
                String nextLevel;

                // An empty tier name is shown as the first tier, with an empty bar and fixed track
                // and fill colours.
                if (name.isEmpty()) {
                    name =context.getResources().getString(R.string.first_tier_level);
                    tierDetails.getNextTierPoints();
                    progress = 0;
                    tierColour = "#F5F5F5";
                    nextTierColour ="#FE8891";
                }

                // No next tier, given as null or the literal text "null", fills the bar to 100 and
                // paints the fill in the current tier colour; running after the empty-name step,
                // it keeps that step's fixed colour.
                if ((nextTierColour == null) || (nextTierColour.equals("null"))) {
                    tierDetails.getNextTierPoints();
                    progress = 100;
                    nextTierColour= tierColour;
                }

                // The style is chosen by comparing the name, ignoring case, with localised string
                // resources; a name matching none of the three leaves texts, colours and images
                // unchanged, though the animations below still run.
                if (name.equalsIgnoreCase(context.getResources().getString(R.string.first_tier_level))) {
                    nextLevel = nextTierPoints + " " +context.getResources().getString(R.string.points_to_second_level);
                    txtPoint.setText(userLevelText);
                    txtLevelName.setText(name);
                    txtNextLevel.setText(nextLevel);
                    pointsTitle.setTextColor(ContextCompat.getColor(context,R.color.loyalty_tier_white_level_text_color));
                    txtPoint.setTextColor(ContextCompat.getColor(context,R.color.loyalty_tier_white_level_text_color));
                    txtLevelName.setTextColor(ContextCompat.getColor(context,R.color.loyalty_tier_white_level_text_color));
                    txtNextLevel.setTextColor(ContextCompat.getColor(context,R.color.loyalty_tier_white_level_text_color));
                    // Picasso loads the bundled drawable and only shrinks it when larger than 2048
                    // by 2048, never enlarging it.
                    Picasso.get().load(R.drawable.loyalty_tier_white_level_background_image).resize(2048, 2048)
                            .onlyScaleDown().into(loyaltyTierBackGroundImage);
                    Picasso.get().load(R.drawable.loyalty_tier_white_level_star).resize(2048, 2048)
                            .onlyScaleDown().into(starImage);
                    pbProgress.setProgress(progress);
                    // Track takes the current tier colour and fill the next tier colour;
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse.
                    pbProgress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor(tierColour)));
                    pbProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor(nextTierColour)));
                } else if (name.equalsIgnoreCase(context.getResources().getString(R.string.second_tier_level))) {
                    nextLevel = nextTierPoints + " " +context.getResources().getString(R.string.points_to_black_level);
                    txtPoint.setText(userLevelText);
                    txtLevelName.setText(name);
                    txtNextLevel.setText(nextLevel);
                    pointsTitle.setTextColor(ContextCompat.getColor(context,R.color.loyalty_tier_red_level_text_color));
                    txtPoint.setTextColor(ContextCompat.getColor(context,R.color.loyalty_tier_red_level_text_color));
                    txtLevelName.setTextColor(ContextCompat.getColor(context,R.color.loyalty_tier_red_level_text_color));
                    txtNextLevel.setTextColor(ContextCompat.getColor(context,R.color.loyalty_tier_red_level_text_color));
                    Picasso.get().load(R.drawable.loyalty_tier_red_level_background_image).resize(2048, 2048)
                            .onlyScaleDown().into(loyaltyTierBackGroundImage);
                    Picasso.get().load(R.drawable.loyalty_tier_red_level_star).resize(2048, 2048)
                            .onlyScaleDown().into(starImage);
                    pbProgress.setProgress(progress);
                    pbProgress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor(tierColour)));
                    pbProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor(nextTierColour)));
                }
                else if (name.equalsIgnoreCase(context.getResources().getString(R.string.black_level))) {
                    // The top tier shows a fixed message instead of a points count and hides the
                    // bar while keeping its layout space.
                    nextLevel = context.getResources().getString(R.string.final_tier_level_message_text);
                    txtPoint.setText(userLevelText);
                    txtLevelName.setText(name);
                    txtNextLevel.setText(nextLevel);
                    pointsTitle.setTextColor(ContextCompat.getColor(context,R.color.loyalty_tier_black_level_text_color));
                    txtLevelName.setTextColor(ContextCompat.getColor(context,R.color.loyalty_tier_black_level_text_color));
                    txtPoint.setTextColor(ContextCompat.getColor(context,R.color.loyalty_tier_black_level_text_color));
                    txtNextLevel.setTextColor(ContextCompat.getColor(context,R.color.loyalty_tier_black_level_text_color));
                    Picasso.get().load(R.drawable.loyalty_tier_black_level_background_image).resize(2048, 2048)
                            .onlyScaleDown().into(loyaltyTierBackGroundImage);
                    Picasso.get().load(R.drawable.loyalty_tier_black_level_star).resize(2048, 2048)
                            .onlyScaleDown().into(starImage);
                    pbProgress.setVisibility(View.INVISIBLE);
                }


            }

            // This and the next call run even without tier details, in which case points stays 0.
            Utilities.setProgressAnimate(pbProgress,1000);
            // Counts txtPoint up from 0 to points over 1000 ms with the PTS suffix, replacing the
            // text set in the branch above.
            Utilities.valueanimateTextView(txtPoint, 0,points,1000," "+context.getResources().getString(R.string.PTS));
            isUpdate = true;

        }
    }


}
