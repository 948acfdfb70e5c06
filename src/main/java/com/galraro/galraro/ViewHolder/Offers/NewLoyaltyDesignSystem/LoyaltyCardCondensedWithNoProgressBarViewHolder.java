/*
 * Fills a condensed loyalty card from the loyalty data held by LoyaltyViewModel's companion. With
 * no final offer it shows an end-state message and hides both points views. For a points program
 * it animates the balance up from zero and hides the end-state text.
 */
package com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;

public class LoyaltyCardCondensedWithNoProgressBarViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private TextView endStateText,pointsBalanceValue,txtPoints;

    public void bindData() {
        // Nothing is drawn until loyalty data has loaded; the views keep their layout defaults.
        LoyaltyModelData loyalty = LoyaltyViewModel.Companion.getLoyalty();
        if (loyalty == null) {
            return;
        }
        if (loyalty.getLoyaltyResponse().getDetails().getFinalOffer() == null) {
            if (loyalty.getLoyaltyResponse().getDetails().getFinalOffer() == null) {
                endStateText.setText(context.getResources().getString(R.string.next_reward_title_end_state));
                pointsBalanceValue.setVisibility(View.GONE);
                txtPoints.setVisibility(View.GONE);
            }
            return;
        }
        // The type match ignores case; other program types leave all three views untouched.
        if (loyalty.getLoyaltyResponse().getType().equalsIgnoreCase("points_program")) {
            int points = 0;
            if (loyalty.getLoyaltyResponse().getDetails() != null) {
                points = (int) loyalty.getLoyaltyResponse().getDetails().getCurrentPointsBalance();
            }
            // The balance is narrowed to int and counted up from 0 with a space and the points
            // string after it, e.g. 120 ends as "120" and that suffix.
            Utilities.valueanimateTextView(pointsBalanceValue, 0, points, 1500,
                    " "+context.getResources().getString(R.string.points));
            endStateText.setVisibility(View.GONE);
        }
    }

    protected LoyaltyCardCondensedWithNoProgressBarViewHolder(View itemView) {
        super(itemView);
    }
}
