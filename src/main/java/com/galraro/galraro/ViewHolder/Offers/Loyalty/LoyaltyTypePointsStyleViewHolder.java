/*
 * Builds a home-feed loyalty card for a points program and shows the member's point balance on it.
 * The constructor finds the balance text view and, only under HomeActivityV1, sizes the card by
 * the configured scroll style and makes taps open OffersActivity. bindData reads the shared
 * loyalty data from LoyaltyViewModel and animates the balance into the text view.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.Offers.OffersActivity;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.ScreenWidth;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;

public class LoyaltyTypePointsStyleViewHolder extends RecyclerView.ViewHolder   {

    private Context context;
    private CardView loyaltyCard;
    private TextView pointsBalanceValue;
    public LoyaltyTypePointsStyleViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        pointsBalanceValue = itemView.findViewById(R.id.pointsBalanceValue) ;

        //this is version 1 feed card
        if (context instanceof HomeActivityV1) {
            this.loyaltyCard = itemView.findViewById(R.id.loyaltyCard);
            if (this.loyaltyCard != null) {
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE.equals("HORIZONTAL_OFFER_PAGER_SCROLL")) {
                    // Pager style: width is the screen width less twice calcWidth, so a 1080 px
                    // screen with calcWidth 60 gives a 960 px card, and height is that width times
                    // HEIGHT_RATIO_OFFERS_CARDS.
                    loyaltyCard.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2);
                    loyaltyCard.getLayoutParams().height = (int) ((ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2) * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS);
                } else {
                    ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) loyaltyCard.getLayoutParams();
                    // Left margin is the full between-cards spacing and right a quarter of it,
                    // truncated to int: 18 px spacing gives 18 left and 4 right.
                    params.setMargins((int) context.getResources().getDimension(R.dimen.home_feed_space_between_cards), 0, (int) (context.getResources().getDimension(R.dimen.home_feed_space_between_cards) / 4), 0);
                    loyaltyCard.setLayoutParams(params);
                    loyaltyCard.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(context) - ScreenWidth.calcWidth(context) * 2);
                    loyaltyCard.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.home_feed_height_of_offer_card);
                }
            }
            // Logs the analytics event, guards against a second tap, then starts OffersActivity.
            loyaltyCard.setOnClickListener(v -> {
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent();
                Utilities.avoidDoubleClicks(loyaltyCard);
                Intent intent = new Intent(context, OffersActivity.class);
                context.startActivity(intent);
            });
        }
    }

    public  void bindData() {
        LoyaltyModelData loyalty = LoyaltyViewModel.Companion.getLoyalty();
        // Only a points_program type, in any letter case, is shown; otherwise the text is left
        // unchanged.
        if (loyalty != null  && loyalty.getLoyaltyResponse().getType().equalsIgnoreCase("points_program")) {
            int pointsBalance = 0;
            if (loyalty.getLoyaltyResponse().getDetails() != null) {
                // Missing details leave the balance at 0; the int cast drops any fraction.
                pointsBalance = (int) loyalty.getLoyaltyResponse().getDetails().getCurrentPointsBalance();
            }
            // Counts up from 0 to the balance over 1500 ms, suffixed with a space and the points
            // string.
            Utilities.valueanimateTextView(pointsBalanceValue,0,pointsBalance,1500," "+context.getResources().getString(R.string.points));
        }

    }
}
