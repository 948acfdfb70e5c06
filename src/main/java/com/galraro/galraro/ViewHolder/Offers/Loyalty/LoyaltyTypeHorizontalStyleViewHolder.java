/*
 * Binds the horizontal-bar loyalty card. The constructor looks up the views and, only in
 * HomeActivityV1, sizes the card for the home feed and makes a tap log analytics and open
 * OffersActivity. bindData fetches loyalty data from LoyaltyViewModel's companion and sets status
 * text from the next-offer and final-offer details. It then fills the progress bar from a source
 * chosen by the program type. The data and derived texts are kept in fields, so values from one
 * bind carry into the next when a branch does not reassign them.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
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

public class LoyaltyTypeHorizontalStyleViewHolder extends RecyclerView.ViewHolder {

    /**
     * These are fields rather than locals. A bind with no next offer but a final offer assigns
     * none of progress, message or title, so the previous bind's values are used.
     */
    private LoyaltyModelData loyalty = null;
    private String stringNextRewardMessage, nextofferTitle;
    private Double progress;
    private Context context;

    private ProgressBar progressBar;
    private TextView txtProgress, txtnextRewardMessaege, txtPoint;
    private CardView loyaltyCard;

    public LoyaltyTypeHorizontalStyleViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();

        progressBar = itemView.findViewById(R.id.progressBar);
        txtProgress = itemView.findViewById(R.id.txtProgress);
        txtnextRewardMessaege = itemView.findViewById(R.id.txtMessaege);
        txtPoint = itemView.findViewById(R.id.txtPoint);

        if(context instanceof HomeActivityV1){

            loyaltyCard = itemView.findViewById(R.id.loyaltyCard);
            if (loyaltyCard != null){
                // Same sizing as the other loyalty cards: in pager mode the height is the width
                // times the card height ratio; otherwise it is a fixed dimen, with margins of full
                // spacing on the left and a quarter of it on the right.
                if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE.equals("HORIZONTAL_OFFER_PAGER_SCROLL")){

                    loyaltyCard.getLayoutParams().width =  (int) (ScreenWidth.getScreenWidth(context) - (ScreenWidth.calcWidth(context) *2));
                    loyaltyCard.getLayoutParams().height =  (int) ((ScreenWidth.getScreenWidth(context) - (ScreenWidth.calcWidth(context) *2)) * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS);

                }else {

                    //for loyalty card
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) loyaltyCard.getLayoutParams();
                    params.setMargins((int)(context.getResources().getDimension(R.dimen.home_feed_space_between_cards)),0,(int)(context.getResources().getDimension(R.dimen.home_feed_space_between_cards)/4),0);
                    loyaltyCard.setLayoutParams(params);

                    loyaltyCard.getLayoutParams().width =  (int) (ScreenWidth.getScreenWidth(context) - (ScreenWidth.calcWidth(context) *2));
                    loyaltyCard.getLayoutParams().height =  (int) (context.getResources().getDimension(R.dimen.home_feed_height_of_offer_card));

                }
            }

            // Logs the open-loyalty event, debounces the card, then starts OffersActivity.
            loyaltyCard.setOnClickListener(v -> {
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent();
                Utilities.avoidDoubleClicks(loyaltyCard);
                Intent loyaltyIntent = new Intent(context, OffersActivity.class);
                context.startActivity(loyaltyIntent);
            });
        }
    }

    public void bindData() {
        loyalty = LoyaltyViewModel.Companion.getLoyalty();

        if (loyalty != null){

            //Checking the next offer is there or not
            if (loyalty.getLoyaltyResponse().getDetails().getNextOffer() == null) {
                if (loyalty.getLoyaltyResponse().getDetails().getFinalOffer() == null) {
                    progress = 100d;
                    stringNextRewardMessage = context.getString(R.string.txtCompleted);
                    nextofferTitle = context.getString(R.string.final_reward_title);
                    txtProgress.setText(context.getString(R.string.Loyalty_nextOfferStatus_congrats));
                    if (context instanceof HomeActivityV1) {
                        txtnextRewardMessaege.setVisibility(View.VISIBLE);
                    }else {
                        txtnextRewardMessaege.setVisibility(View.GONE);
                    }
                }
            } else {
                progress = loyalty.getLoyaltyResponse().getDetails().getNextOffer().getProgress();
                if(loyalty.getLoyaltyResponse().getDetails().getNextOffer().getData()!=null)
                    nextofferTitle = loyalty.getLoyaltyResponse().getDetails().getNextOffer().getData().getTitle();
                stringNextRewardMessage = context.getString(R.string.your_rewards);
                txtProgress.setText(context.getString(R.string.Loyalty_nextOfferStatus_NextReward));
            }



            // The bar's source depends on the program type, compared ignoring case. spend_and_get
            // uses the overall loyalty progress, points_program uses the next-offer progress found
            // above, and any other type leaves the bar as it was. Both paths truncate, so 72.6
            // sets 72, then animate with a 1500 duration argument.
            if (loyalty.getLoyaltyResponse().getType().equalsIgnoreCase("spend_and_get")){
                if (loyalty.getProgress() != null){
                    progressBar.setProgress(loyalty.getProgress().intValue());
                    Utilities.setProgressAnimate(progressBar , 1500);
                }
            } else if (loyalty.getLoyaltyResponse().getType().equalsIgnoreCase("points_program")){
                if (progress != null){
                    progressBar.setProgress(progress.intValue());
                    Utilities.setProgressAnimate(progressBar , 1500);
                }
            }


            // The offer title, not the message string, is what goes into the message view; a null
            // title leaves its previous text.
            if (nextofferTitle != null) {
                txtnextRewardMessaege.setText(nextofferTitle);
            }
            // The balance is truncated by intValue, so 249.8 shows as 249, and it is animated from
            // 0 with the PTS string as suffix.
            Double currentPointsBalance = loyalty.getLoyaltyResponse().getDetails().getCurrentPointsBalance();
            Utilities.valueanimateTextView(txtPoint, 0, currentPointsBalance.intValue(), 1000, " " + context.getResources().getString(R.string.PTS));
        }

    }
}
