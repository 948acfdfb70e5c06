/*
 * Shows the user's loyalty credit balance as a label followed by a dollar amount, or hides the
 * balance row when no balance is available.
 */
package com.galraro.galraro.Adapters.Offers;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.MyApplication;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;

public class ShowBalanceViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout showBalanceLayout;
    private TextView tvBalance;
    private LoyaltyModelData loyaltyModelData;
    private Context context;

    public ShowBalanceViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        tvBalance = itemView.findViewById(R.id.tvBalance);
        showBalanceLayout = itemView.findViewById(R.id.showBalanceLayout);
        // Loyalty data is read once, when the holder is created, so later binds of the same holder
        // use that snapshot.
        loyaltyModelData = LoyaltyViewModel.Companion.getLoyalty();
    }

    public void bindData() {

        if (loyaltyModelData != null) {
            // Spend-and-get programmes, matched case-insensitively, read
            // getLoyaltyCreditsAvailable, and other types read getCreditsAvailable.
            // getLoyaltyResponse() and its type must be non-null here. Example: a balance of 5
            // gives the current_balance text followed by " $5".
            if (loyaltyModelData.getLoyaltyResponse().getType().equalsIgnoreCase("spend_and_get")) {

                if (loyaltyModelData.getLoyaltyCreditsAvailable() != null) {
                    tvBalance.setText(MyApplication.getAppContext().getResources().getString(R.string.current_balance) + " $" + loyaltyModelData.getLoyaltyCreditsAvailable());
                } else {
                    // GONE removes the row from layout, so it takes no space in the feed.
                    showBalanceLayout.setVisibility(View.GONE);
                }
            } else {
                if (loyaltyModelData.getCreditsAvailable() != null) {
                    tvBalance.setText(MyApplication.getAppContext().getResources().getString(R.string.current_balance) + " $" + loyaltyModelData.getCreditsAvailable());
                } else {
                    showBalanceLayout.setVisibility(View.GONE);
                }
            }
        } else {
            showBalanceLayout.setVisibility(View.GONE);
        }
    }
}
