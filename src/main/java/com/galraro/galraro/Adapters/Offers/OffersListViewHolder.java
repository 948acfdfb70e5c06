/*
 * Hosts the inner offers list inside the offers feed cell. Each bindData call fetches the current
 * offers from OffersServiceManager and attaches a new OffersListAdaptor with a vertical
 * LinearLayoutManager.
 */
package com.galraro.galraro.Adapters.Offers;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.APILayer.Offers.OffersServiceManager;
import com.galraro.galraro.Configuration.Offers.OfferConfig;

import java.util.List;

public class OffersListViewHolder extends RecyclerView.ViewHolder {
    private List<OffersObject> offersList;
    private RecyclerView offersRecyclerView;
    private OffersListAdaptor offersListAdaptor;
    private Context context;

    public OffersListViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        offersRecyclerView = itemView.findViewById(R.id.offersRecyclerView);
    }

    public void bindData() {

        // When the config flag is set, only the list from getSortedEligibleOffersList is shown.
        // Otherwise the full offers list is used.
        if (OfferConfig.offerListShowEligibleOfferOnly) {
            offersList = OffersServiceManager.getSortedEligibleOffersList();
        } else {
            offersList = OffersServiceManager.getOffersList();
        }

        // Building a new adapter on every bind is what lets
        // OfferCustomFeedTypeAdapter.notifyOffersListViewHolder refresh the offers.
        offersListAdaptor = new OffersListAdaptor(context, offersList);
        offersRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        offersRecyclerView.setAdapter(offersListAdaptor);
        // The inner list takes no part in nested scrolling, so scrolling is left to the outer
        // feed.
        offersRecyclerView.setNestedScrollingEnabled(false);
        offersRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
