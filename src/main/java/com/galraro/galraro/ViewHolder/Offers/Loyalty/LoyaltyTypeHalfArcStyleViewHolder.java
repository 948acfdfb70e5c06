/*
 * Binds the half-arc loyalty card. The constructor looks up the views and, only when hosted by
 * HomeActivityV1, sizes the card for the home feed. It also routes both a card tap and a finger
 * lift on the arc to offerClickEvents, which logs analytics and opens OffersActivity. bindData
 * reads the loyalty data from LoyaltyViewModel's companion on every call and derives the arc
 * progress, reward title, message and point total from the next-offer and final-offer details. It
 * has no once-only guard, so each bind runs the text animations again.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.marcinmoskala.arcseekbar.ArcSeekBar;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.Offers.OffersActivity;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.ScreenWidth;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;

public class LoyaltyTypeHalfArcStyleViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    private ArcSeekBar arcProgressBar;
    private TextView tvProgress, tvNextRewardMessage, tvPoint, txtNextRewardTitleText;
    private CardView loyaltyCard;

    public LoyaltyTypeHalfArcStyleViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        arcProgressBar = itemView.findViewById(R.id.loyalty_arc_progress_bar);
        tvProgress = itemView.findViewById(R.id.txtProgress);
        txtNextRewardTitleText = itemView.findViewById(R.id.next_reward_title);
        tvNextRewardMessage = itemView.findViewById(R.id.txtMessaege);
        tvPoint = itemView.findViewById(R.id.txtPoint);

        if(context instanceof HomeActivityV1){
            loyaltyCard = (CardView) itemView.findViewById(R.id.loyaltyCard);
            if (loyaltyCard != null){
                // Same sizing as the other loyalty cards: the width is the screen width minus
                // twice calcWidth. In pager mode the height is that width times
                // HEIGHT_RATIO_OFFERS_CARDS; otherwise it is a fixed dimen, with the full spacing
                // as the left margin and a quarter of it as the right margin.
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

            // Wired only when loyaltyCard is present in the layout.
            if (loyaltyCard != null) {
                loyaltyCard.setOnClickListener(v -> {
                    offerClickEvents(loyaltyCard);
                });
            }

            // Returning false on ACTION_DOWN and ACTION_MOVE leaves those events to the seek bar's
            // own touch handling. ACTION_UP is consumed here and opens the offers screen, so
            // lifting a finger on the arc acts as a tap. Other actions, such as ACTION_CANCEL,
            // fall through to false and open nothing.
            arcProgressBar.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            return false;

                        case MotionEvent.ACTION_UP:
                            offerClickEvents(arcProgressBar);
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            return false;
                    }
                    return false;
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    public void bindData() {
        LoyaltyModelData loyalty = LoyaltyViewModel.Companion.getLoyalty();
        if (loyalty != null){

            //Fetching the progress for offer
            Double progress = null;
            //Setting his string for the message
            String stringNextRewardMessage = "";
            String nextofferTitle = "";
            //Checking the next offer is there or not
            if (loyalty.getLoyaltyResponse().getDetails().getNextOffer() == null) {
                if (loyalty.getLoyaltyResponse().getDetails().getFinalOffer() == null) {
                    progress = 100d;
                    stringNextRewardMessage = context.getString(R.string.final_reward_message);
                    nextofferTitle = context.getString(R.string.final_reward_title);
                    // The final-reward message shows on the home screen and is hidden elsewhere.
                    // Its visibility is set only in the case with no next and no final offer.
                    if (context instanceof HomeActivityV1) {
                        tvNextRewardMessage.setVisibility(View.VISIBLE);
                    }else {
                        tvNextRewardMessage.setVisibility(View.GONE);
                    }
                }
            } else {
                progress = loyalty.getLoyaltyResponse().getDetails().getNextOffer().getProgress();
                if(loyalty.getLoyaltyResponse().getDetails().getNextOffer().getData()!=null){
                    // getTitle may give null, in which case the null check before setText skips
                    // the message and the view keeps its previous text.
                    stringNextRewardMessage = loyalty.getLoyaltyResponse().getDetails().getNextOffer().getData().getTitle();
                }
                nextofferTitle = context.getString(R.string.next_reward);
            }

            Double currentPointsBalance = loyalty.getLoyaltyResponse().getDetails().getCurrentPointsBalance();

            //Animator for arc seek bar

            if (progress != null) {
                // intValue truncates the progress, so 66.9 becomes 66. The percentage text is
                // animated from 0 with a 1000 duration argument and a % suffix, while the arc is
                // set directly.
                Utilities.valueanimateTextView(tvProgress, 0, progress.intValue(), 1000, "%");
                arcProgressBar.setProgress(progress.intValue());
            }
            if (stringNextRewardMessage != null) {
                tvNextRewardMessage.setText(stringNextRewardMessage);
            }
            if (nextofferTitle != null) {
                txtNextRewardTitleText.setText(nextofferTitle);
            }
            // Points are truncated, not rounded, so a 249.8 balance animates up to 249, with the
            // PTS string as suffix.
            Utilities.valueanimateTextView(tvPoint, 0, currentPointsBalance.intValue(), 1000, " " + context.getResources().getString(R.string.PTS));
        }

    }

    /**
     * Shared by the card click and the arc release: logs the open-loyalty event, debounces the
     * touched view, then starts OffersActivity.
     */
    private void offerClickEvents(View view) {
        FBAHomeFeedManager.homeFeedOpenLoyaltyEvent();
        Utilities.avoidDoubleClicks(view);
        Intent loyaltyIntent = new Intent(context, OffersActivity.class);
        context.startActivity(loyaltyIntent);
    }
}
