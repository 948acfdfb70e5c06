/*
 * Backs the nested offers list, showing one offer card per offer, or a single empty-state cell
 * when the list is empty. getItemCount and getItemViewType follow that same rule.
 * onCreateViewHolder picks the card holder and layout from the app-wide
 * OfferConfig.typeOfOfferCard. onBindViewHolder passes the full offer list to the holder.
 */
package com.galraro.galraro.Adapters.Offers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.Configuration.Offers.OfferConfig;
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyOfferParentViewHolder;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyOffersCallToActionViewHolder;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyOffersWithProgressBarViewHolder;

import java.util.List;

public class OffersListAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OffersObject> offersObjectList;

    public OffersListAdaptor(Context context, List<OffersObject> offersObjectList) {
        this.context = context;
        this.offersObjectList = offersObjectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Code 0 arises only for an empty, non-null list and gives the single empty-state row.
        // onBindViewHolder binds nothing to this row.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.empty_offers_view, viewGroup, false);
            return new EmptyStateViewHolder(view);
        }

        // All non-empty rows use the same card style, read from config each time a holder is
        // created. The stacked overlay, progress-bar and call-to-action styles each use their own
        // layout. The remaining named style and the default reuse LoyaltyOfferParentViewHolder
        // with different layouts.
        switch (OfferConfig.typeOfOfferCard) {
            case STACKED_OVERLAY_OFFER_CARD:
                return new LoyaltyOfferParentViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.loyalty_stacked_overlay_offer_card_layout, viewGroup, false),
                        context, offersObjectList);
            case PROGRESS_BAR_OFFER_CARD:
                return new LoyaltyOffersWithProgressBarViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.loyalty_progressbar_offer_card_layout, viewGroup, false), context, offersObjectList);
            case CALL_TO_ACTION_OFFER_CARD:
                return new LoyaltyOffersCallToActionViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.offer_item_cell_call_to_action, viewGroup, false), context, offersObjectList);
            case SODEXO_OFFER_CARD:

                return new LoyaltyOfferParentViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.offer_item_cell, viewGroup, false),
                        context, offersObjectList);

            default:
                return new LoyaltyOfferParentViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.loyalty_stacked_offer_card_layout, viewGroup, false),
                        context, offersObjectList);
        }
    }

    /**
     * Holders receive the whole list, not the item at position, and they were also given the list
     * in their constructor. Which offer a row shows is decided inside the holder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoyaltyOfferParentViewHolder) {
            LoyaltyOfferParentViewHolder loyaltyOfferParentViewHolder = (LoyaltyOfferParentViewHolder) holder;
            if (null != offersObjectList) {
                loyaltyOfferParentViewHolder.bindOfferData(offersObjectList);
            }
        } else if (holder instanceof LoyaltyOffersWithProgressBarViewHolder) {
            LoyaltyOffersWithProgressBarViewHolder loyaltyOffersWithProgressBarViewHolder = (LoyaltyOffersWithProgressBarViewHolder) holder;
            if (null != offersObjectList) {
                loyaltyOffersWithProgressBarViewHolder.bindOfferData(offersObjectList);
            }
        } else if (holder instanceof LoyaltyOffersCallToActionViewHolder) {
            LoyaltyOffersCallToActionViewHolder loyaltyOffersCallToActionViewHolder = (LoyaltyOffersCallToActionViewHolder) holder;
            if (null != offersObjectList) {
                loyaltyOffersCallToActionViewHolder.bindOfferData(offersObjectList);
            }
        }
    }

    /**
     * A null list gives 0 rows, an empty list gives 1 row for the empty state, and otherwise there
     * is one row per offer. Example: 3 offers give 3 rows of type 1, while 0 offers give 1 row of
     * type 0.
     */
    @Override
    public int getItemCount() {
        if (offersObjectList == null) {
            return 0;
        }
        if (offersObjectList.isEmpty()) {
            return 1;
        }
        return offersObjectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (offersObjectList != null && offersObjectList.isEmpty()) {
            return 0;
        }
        return 1;
    }
}
