/*
 * Renders the home-feed loyalty card in one of two modes and routes taps on it. bindData shows a
 * percentage progress, with one message pair below 100 and another at exactly 100.
 * bindGiveXLoyaltyData instead shows points, credit and points left against a program threshold,
 * or an empty sign-up layout when no registered data exists. Both modes set the bar and text, then
 * animate them. Clicks go to registration from the empty layout, and from the card to rewards or
 * offers depending on KeysConfig.
 */
package com.galraro.galraro.ViewHolder.HomeFeed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.GivexLoyalty.GivexLoyaltyRegistrationActivity;
import com.galraro.galraro.Activities.GivexLoyalty.GivexLoyaltyRewardsActivity;
import com.galraro.galraro.Activities.Offers.OffersActivity;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;

public class LoyaltyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private CardView feedLoyaltyCard;
    private TextView txtloyaltyProgress,txtmsg1,txtmsg2, txtBalance, txtCredit, txtRemainingPoints;
    private ProgressBar pbloyaltyProgress;
    private Context context;
    /**
     * Last value written to the bar by either bind method; it is a percent in bindData but a point
     * count in the Givex path.
     */
    private int progress = 0;
    private ImageView loyaltyProgressbg_image;
    private LinearLayout loyaltyCardLayout;
    private LinearLayout emptyLoyaltyLayout;

    public LoyaltyViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        txtmsg1 = itemView.findViewById(R.id.txtmsg1);
        txtmsg2 = itemView.findViewById(R.id.txtmsg2);
        pbloyaltyProgress =  itemView.findViewById(R.id.pbloyaltyProgress);
        txtBalance = itemView.findViewById(R.id.txtBalance);
        txtCredit = itemView.findViewById(R.id.txtCredit);
        txtRemainingPoints = itemView.findViewById(R.id.txtRemainingPoints);

        txtloyaltyProgress = itemView.findViewById(R.id.txtloyaltyProgress);
        loyaltyProgressbg_image =  itemView.findViewById(R.id.loyaltyProgressbg_image);
        feedLoyaltyCard = itemView.findViewById(R.id.feedLoyaltyCard);
        feedLoyaltyCard.setOnClickListener(this);

        loyaltyCardLayout = itemView.findViewById(R.id.loyaltyCardLayout);
        emptyLoyaltyLayout = itemView.findViewById(R.id.emptyLoyaltyLayout);
        emptyLoyaltyLayout.setOnClickListener(this);
    }

    /**
     * Strings come from the passed context, not the field set in the constructor. A null progress
     * leaves every view as it was.
     */
    public void bindData(Context context, LoyaltyModelData data){
        if(data.getProgress()!=null) {
            // Only an intValue of exactly 100 selects the completed messages and shows the
            // background image; any other value, including one above 100, uses the first pair and
            // hides the image.
            if (data.getProgress().intValue() ==  100) {
                txtmsg1.setText(context.getString(R.string.txtLoyaltymsg1_2));
                txtmsg2.setText(context.getString(R.string.txtLoyaltymsg2_2));
                loyaltyProgressbg_image.setVisibility(View.VISIBLE);
            } else {
                txtmsg1.setText(context.getString(R.string.txtLoyaltymsg1_1));
                txtmsg2.setText(context.getString(R.string.txtLoyaltymsg2_1));
                loyaltyProgressbg_image.setVisibility(View.GONE);
            }
            // Example: progress 75 sets the label to "75%" and the bar to 75, then both helpers
            // animate from 0 to 75 over 1500. The bar's max is never set here, so it keeps
            // whatever max it already has, which is 100 by default but may be changed by
            // bindGiveXLoyaltyData.
            progress = data.getProgress().intValue();
            txtloyaltyProgress.setText(progress + "%");
            pbloyaltyProgress.setProgress(progress);

            Utilities.valueanimateTextViewForProgress(txtloyaltyProgress, 0, progress, 1500, "%");
            Utilities.setProgressAnimate(pbloyaltyProgress, 1500);

        }
    }

    public void bindGiveXLoyaltyData(Context context, LoyaltyModelData data) {
        // A missing Givex block shows the empty layout, the same result as an unregistered status.
        if(data.getLoyaltyResponse().getDetails().getGiveXData() != null) {
            String status = data.getLoyaltyResponse().getDetails().getGiveXData().getStatus();

            // Compared from the constant, so a null status falls through to the empty layout.
            if ("REGISTERED".equals(status)) {
                emptyLoyaltyLayout.setVisibility(View.GONE);
                loyaltyCardLayout.setVisibility(View.VISIBLE);
                // With a null balance the card layout is shown but its texts and bar keep whatever
                // they held before.
                if (data.getLoyaltyResponse().getDetails().getGiveXData().getCurrentLoyaltyBalance() != null) {
                    String points =   Double.toString(data.getLoyaltyResponse().getDetails().getGiveXData().getCurrentLoyaltyBalance());
                    String credit =   String.valueOf(data.getLoyaltyResponse().getDetails().getGiveXData().getCreditBalance());
                    // Points left is threshold minus balance as a double: threshold 500 and
                    // balance 320.0 give "180.0", and the balance label reads "320.0" followed by
                    // two spaces and the PTS string.
                    String redeemPoints =   String.valueOf(data.getLoyaltyResponse().getDetails().getGiveXData().getProgramThreshold()-data.getLoyaltyResponse().getDetails().getGiveXData().getCurrentLoyaltyBalance());

                    txtBalance.setText(points + "  " + context.getResources().getString(R.string.PTS));
                    txtRemainingPoints.setText(redeemPoints+ " " +context.getResources().getString(R.string.PTS));
                    txtCredit.setText(Utilities.roundString(credit,2,0));


                    // The bar's max becomes the threshold and its progress the balance, both
                    // truncated to int, so a balance of 320.0 against 500 fills 64% of the bar.
                    pbloyaltyProgress.setMax(data.getLoyaltyResponse().getDetails().getGiveXData().getProgramThreshold().intValue());
                    progress =  data.getLoyaltyResponse().getDetails().getGiveXData().getCurrentLoyaltyBalance().intValue();

                    pbloyaltyProgress.setProgress(progress);

                    // The count-up animation on txtBalance uses the integer balance with one space
                    // before PTS, unlike the two-space text set just above.
                    Utilities.valueanimateTextViewForProgress(txtBalance, 0, progress, 1500, " " + context.getResources().getString(R.string.PTS));
                    Utilities.setProgressAnimate(pbloyaltyProgress, 1500);
                }
            } else {
                emptyLoyaltyLayout.setVisibility(View.VISIBLE);
                loyaltyCardLayout.setVisibility(View.GONE);
            }
        } else {
            emptyLoyaltyLayout.setVisibility(View.VISIBLE);
            loyaltyCardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both the empty layout and the card register this listener, so the view id picks the
        // destination.
        if (id == R.id.emptyLoyaltyLayout) {
            Utilities.avoidDoubleClicks(emptyLoyaltyLayout);
            Intent loyaltyRewardIntent = new Intent(context, GivexLoyaltyRegistrationActivity.class);
            loyaltyRewardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The registration screen receives an "activity" extra naming the home screen as its
            // caller.
            loyaltyRewardIntent.putExtra("activity", "HomeActivityV1");
            context.startActivity(loyaltyRewardIntent);
        } else if (id == R.id.feedLoyaltyCard) {
            Utilities.avoidDoubleClicks(feedLoyaltyCard);
            // Only the offers fallback logs the analytics event; the Givex rewards path logs
            // nothing here.
            if(KeysConfig.isGivexLoyaltyAvailable) {
                Intent loyaltyRewardIntent = new Intent(context, GivexLoyaltyRewardsActivity.class);
                loyaltyRewardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loyaltyRewardIntent);
            }else{
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent();
                Intent loyaltyRewardIntent = new Intent(context, OffersActivity.class);
                loyaltyRewardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loyaltyRewardIntent);
            }
        }
    }
}
