/*
 * Shows the cart's offer cards in a list and updates one offer after an activate or deactivate
 * call returns. The card layout and holder class come from the global
 * OfferConfig.typesOfCartOfferCard setting, not from the per-row view type, so every row in the
 * list uses the same card style. Binding hands the whole offer list plus the row position to the
 * holder. onApiResultEvent writes the returned offer back into the list and shows a success alert.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Offers.OffersActivateDeActivateResponse;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.Configuration.Offers.OfferConfig;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.ViewHolder.Offers.Cart.CartOfferCallToActionViewHolder;
import com.galraro.galraro.ViewHolder.Offers.Cart.CartOfferParentViewHolder;
import com.galraro.galraro.extras.Utilities;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CartOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List<OffersObject> OfferList=new ArrayList<>();


    /**
     * Keeps the caller's list reference rather than the empty list from the field initializer, so
     * a null argument leaves OfferList null; binding and counting both check for that.
     */
    public CartOfferAdapter(Context context, List<OffersObject> OfferList) {
        this.context = context;
        this.OfferList = OfferList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored. Three of the four branches build a CartOfferParentViewHolder and
        // differ only in layout. Only CART_CALL_TO_ACTION_OFFER_CARD uses the call-to-action
        // holder.
        switch (OfferConfig.typesOfCartOfferCard)
        {
            case CART_COMPACT_OFFER_CARD:
                return new CartOfferParentViewHolder(LayoutInflater.from(context).inflate(R.layout.cart_compact_offer_card, parent, false),context,OfferList);
            case CART_CALL_TO_ACTION_OFFER_CARD:
                return new CartOfferCallToActionViewHolder(LayoutInflater.from(context).inflate(R.layout.cart_offer_item_cell_call_to_action, parent, false),context,OfferList);
            case CART_SODEXO_OFFER_CARD:
                return new CartOfferParentViewHolder(LayoutInflater.from(context).inflate(R.layout.cart_offer_item_cell, parent, false),context,OfferList);
            default:
                return new CartOfferParentViewHolder(LayoutInflater.from(context).inflate(R.layout.cart_stacked_offer_card_layout, parent, false),context,OfferList);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks mirror the holder classes chosen in onCreateViewHolder.
        if (holder instanceof CartOfferParentViewHolder) {
            CartOfferParentViewHolder viewHolder = (CartOfferParentViewHolder) holder;
            if (OfferList!=null){
                viewHolder.bindOfferData(OfferList,position);
            }
        }
        else if (holder instanceof CartOfferCallToActionViewHolder) {
            CartOfferCallToActionViewHolder viewHolder = (CartOfferCallToActionViewHolder) holder;
            if (OfferList!=null){
                viewHolder.bindOfferData(OfferList,position);
            }
        }
    }
    @Override
    public int getItemCount() {
        return OfferList != null ? OfferList.size() : 0;
    }
    /**
     * The response is cast to an activate/deactivate result without a type check, so the event
     * must come from one of those two calls. A non-null returned offer replaces the list entry at
     * CartOfferParentViewHolder.clickOfferPosition, which must be a valid index into OfferList.
     */
    public void onApiResultEvent(ApiResultEvent event) {
        Response<OffersActivateDeActivateResponse> response = (Response<OffersActivateDeActivateResponse>) event.getResponse();

        if (response.body().getOffersObject() != null)
        {
            OfferList.set(CartOfferParentViewHolder.clickOfferPosition, response.body().getOffersObject());
        }

        // The alert text depends on the endpoint name: "ACTIVATE_OFFER" gives the active message
        // and "DEACTIVATE_OFFER" the deactivated one. Any other endpoint shows no alert, but the
        // offer is still replaced.
        if (event.getEnd_point().equals("ACTIVATE_OFFER")) {
            Utilities.showSuccessAlerter(context, context.getString(R.string.offer_active));
        }
        else if (event.getEnd_point().equals("DEACTIVATE_OFFER")) {
            Utilities.showSuccessAlerter(context, context.getString(R.string.offer_deactivated));
        }
    }
}
