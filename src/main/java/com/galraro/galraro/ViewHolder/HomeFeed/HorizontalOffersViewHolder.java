/*
 * Shows a horizontally scrolling strip of offers on the home feed, with an optional title row and
 * a see-all link. The constructor fixes the layout direction, paging style and initial title
 * visibility from static config values. setupRecyclerView then pulls the current offers from the
 * OffersServiceManager instance, fills in the title texts and attaches a new adapter. Tapping
 * see-all logs an analytics event and opens OffersActivity.
 */
package com.galraro.galraro.ViewHolder.HomeFeed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.APILayer.Offers.OffersServiceManager;
import com.galraro.galraro.Activities.Offers.OffersActivity;
import com.galraro.galraro.Adapters.Offers.Horizontal_Offer_Adapter;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.Configuration.Offers.OfferConfig;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.CirclePagerIndicatorDecoration;

import java.util.ArrayList;
import java.util.List;

public class HorizontalOffersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private RecyclerView horizontalRecycler;
    private Horizontal_Offer_Adapter horizontalOfferAdapter;
    private Context context;
    private TextView tvOffersSeeAll;
    private TextView tvOffersTitle;
    private LinearLayout offersTitleLayout;
    public RelativeLayout mailLy;

    private List<OffersObject> offersList = new ArrayList<>();

    public HorizontalOffersViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        horizontalRecycler = itemView.findViewById(R.id.rv_loyalty_offers);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        horizontalRecycler.setLayoutManager(manager);


        // The dot indicator and the snap helper are driven by two separate config values, so
        // either can be enabled without the other.
        if (HomeFeedConfig.OFFER_CARD_STYLE_PAGER)
            horizontalRecycler.addItemDecoration(new CirclePagerIndicatorDecoration());
        // With this scroll type each fling settles on a single card; any other value of the
        // setting leaves free scrolling.
        if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE.equals("HORIZONTAL_OFFER_PAGER_SCROLL")) {
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(horizontalRecycler);
        }

        tvOffersSeeAll = itemView.findViewById(R.id.tv_see_all);
        mailLy= itemView.findViewById(R.id.rl_item_cell);
        tvOffersSeeAll.setOnClickListener(this::onClick);

        tvOffersTitle = itemView.findViewById(R.id.tv_offer_title);
        offersTitleLayout = itemView.findViewById(R.id.ll_horizontal_offer_title);
        // This is the starting visibility; setupRecyclerView can only hide the row further, never
        // make it visible.
        offersTitleLayout.setVisibility(KeysConfig.isSeeAllOffersTitleVisible ? View.VISIBLE : View.GONE);

    }

    public void setupRecyclerView(String title, String action){


        // Eligible-only mode takes the service's sorted eligible list; otherwise the full offers
        // list is used.
        if(OfferConfig.homeFeedShowEligibleOfferOnly) {
            offersList = OffersServiceManager.getOffersServiceInstance(context).getSortedEligibleOffersList();
        } else {
            offersList = OffersServiceManager.getOffersServiceInstance(context).getOffersList();
        }

        // If at least one of title or action is given, only the non-null text is replaced and the
        // other keeps its layout text; if both are null the whole title row is hidden.
        if (title != null || action != null) {
			if (title != null)
				tvOffersTitle.setText(title);
			if (action != null)
				tvOffersSeeAll.setText(action);
        } else {
			offersTitleLayout.setVisibility(View.GONE);
		}
        // A new adapter is created on each call so it always wraps the list just fetched.
        horizontalOfferAdapter = new Horizontal_Offer_Adapter(context, offersList,KeysConfig.isAllOffersCardVisible,false);
        horizontalRecycler.setAdapter(horizontalOfferAdapter);
    }

    @Override
    public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_see_all){
                FBAHomeFeedManager.homeFeedOpenLoyaltyEvent();
                Utilities.avoidDoubleClicks(tvOffersSeeAll);
                // The context here is the item view's own, and unlike the loyalty card's intents
                // no new-task flag is added.
                Intent nearbyKioskIntent = new Intent(context, OffersActivity.class);
                context.startActivity(nearbyKioskIntent);
            }
        }

}
