/*
 * Binds the loyalty info row in an offers list so that tapping it asks the supplied callbacks to
 * open the rewards details, but only while the offer configuration enables that program.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Configuration.Offers.OfferConfig;
import com.galraro.galraro.Interface.OfferCallbacks;

public class LoyaltyDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    OfferCallbacks offerCallbacks;
    LinearLayout loyaltyInfoLayout;

    public LoyaltyDetailsViewHolder(View itemView, OfferCallbacks offerCallbacks) {
        super(itemView);
        this.offerCallbacks = offerCallbacks;
        loyaltyInfoLayout = itemView.findViewById(R.id.loyaltyInfoLayout);
        loyaltyInfoLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loyaltyInfoLayout) {
            // The global flag is read when the tap happens, not when the holder is built, so a
            // change to it applies on the next click without rebinding.
            if (OfferConfig.isRewardsDetailsProgramAvailable) offerCallbacks.OpenRewardsDetail();
        }
    }
}
