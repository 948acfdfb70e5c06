/*
 * Shows the same loyalty offer card as its parent, plus a remaining-points text built from the
 * offer's points cost and the current balance held in the shared LoyaltyViewModel companion.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;

import java.util.List;

public class LoyaltyOffersCallToActionViewHolder extends LoyaltyOfferParentViewHolder {


    TextView ptsRemaining;

    public LoyaltyOffersCallToActionViewHolder(View view, Context context, List<OffersObject> offersObjectList)
    {
        super(view, context, offersObjectList);
        ptsRemaining = view.findViewById(R.id.ptsRemaining);
    }

    @Override
    public void bindOfferData(List<OffersObject> list) {
        super.bindOfferData(list);

        int position = getAdapterPosition();
        OffersObject offer = list.get(position);

        // No remaining-points text is shown for null or zero costs, or when progress display is
        // off, so any text from a previous offer on a recycled row is cleared first.
        ptsRemaining.setText("");
        // The text is filled only when the cost is non-null, progress display is on in KeysConfig
        // and the cost is non-zero. The null check has to come first, because comparing a null
        // Integer with 0 unboxes it and throws.
        if (offer.getOfferDetails().getPointsCost() != null)
        {
            if (KeysConfig.showOfferProgressInOffersCard){
                if (offer.getOfferDetails().getPointsCost() != 0){
                    // The balance comes from loyalty data shared through the companion object, so
                    // every row compares against the same balance.
                    LoyaltyViewModel.Companion viewModelCompObj = LoyaltyViewModel.Companion;
                    LoyaltyModelData loyalty = viewModelCompObj.getLoyalty();
                    ptsRemaining.setText(
                            Utilities.getDifferenceString(
                                    offer.getOfferDetails().getPointsCost(),
                                    loyalty.getLoyaltyResponse().getDetails().getCurrentPointsBalance()));
                }
            }
        }
    }
}
