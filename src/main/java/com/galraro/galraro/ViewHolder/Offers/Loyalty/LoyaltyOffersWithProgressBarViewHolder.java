/*
 * Extends the loyalty offer card with a progress bar, a remaining-points text and a rewards title,
 * filled from the offer's points cost and the current balance in the shared LoyaltyViewModel
 * companion. bindOfferData runs the parent binding first. It then either hides the three views
 * when the cost is null, or hands the offer to checkIfProgressBarisEnabledAndVisible. The three
 * views are shown or hidden together in each branch.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;

import java.util.List;

public class LoyaltyOffersWithProgressBarViewHolder extends LoyaltyOfferParentViewHolder {

    ProgressBar pbProgress;

    TextView ptsRemaining, tvTitleRewards;

    public LoyaltyOffersWithProgressBarViewHolder(View view, Context context, List<OffersObject> offersObjectList) {
        super(view, context, offersObjectList);

        pbProgress = view.findViewById(R.id.progressBar);
        ptsRemaining = view.findViewById(R.id.ptsRemaining);
        tvTitleRewards = view.findViewById(R.id.tv_title_rewards);
    }

    @Override
    public void bindOfferData(List<OffersObject> list) {
        super.bindOfferData(list);

        int position = getAdapterPosition();
        OffersObject offer = list.get(position);

        //the progress bar depends on the offer's points cost
        if (offer.getOfferDetails().getPointsCost() != null)
        {
            checkIfProgressBarisEnabledAndVisible(offer);
        }else{

            // When the cost is null there is no progress to show, so the views are hidden
            // whether or not the offer is auto-redeem.
            if (offer.getAutoRedeem() || offer.getOfferDetails().getPointsCost() == null){
                pbProgress.setVisibility(View.GONE);
                ptsRemaining.setVisibility(View.GONE);
                tvTitleRewards.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The points cost must be non-null here, because comparing it with 0 unboxes it; bindOfferData
     * calls this only after that check. The views appear when KeysConfig enables progress and the
     * cost is non-zero; otherwise auto-redeem and zero-cost offers hide them.
     */
    private void checkIfProgressBarisEnabledAndVisible(OffersObject offersObject){
        if (KeysConfig.showOfferProgressInOffersCard && offersObject.getOfferDetails().getPointsCost() != 0){
            pbProgress.setVisibility(View.VISIBLE);
            ptsRemaining.setVisibility(View.VISIBLE);
            tvTitleRewards.setVisibility(View.VISIBLE);

            LoyaltyViewModel.Companion viewModelCompObj = LoyaltyViewModel.Companion;
            LoyaltyModelData loyalty = viewModelCompObj.getLoyalty();

            float progress =
                    Utilities.getProgress(
                            offersObject.getOfferDetails().getPointsCost(),
                            loyalty.getLoyaltyResponse().getDetails().getCurrentPointsBalance());

            // The float is truncated toward zero, so 42.9 becomes 42, and setProgress clamps the
            // value to the bar's range.
            pbProgress.setProgress((int) progress);
            ptsRemaining.setText(
                    Utilities.getDifferenceString(
                            offersObject.getOfferDetails().getPointsCost(),
                            loyalty.getLoyaltyResponse().getDetails().getCurrentPointsBalance()));
        }else if (offersObject.getAutoRedeem() || offersObject.getOfferDetails().getPointsCost() == 0){
            pbProgress.setVisibility(View.GONE);
            ptsRemaining.setVisibility(View.GONE);
            tvTitleRewards.setVisibility(View.GONE);
        }
    }
}
