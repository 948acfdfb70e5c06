/*
 * Shows a row of card-brand logos from a list of brand names, one ImageView per entry. The
 * RecyclerView sizes the list through getItemCount and inflates each row from item_cards_brands
 * into a holder. onBindViewHolder then maps the name at that position to a logo drawable.
 */
package com.galraro.galraro.Adapters.Payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

import java.util.List;

public class CardBrandsAdapter extends RecyclerView.Adapter<CardBrandsAdapter.CardBrandsViewHolder> {

    private Context context;
    /**
     * Brand names, one per row; the constructor stores the caller's list reference, so later
     * changes to that list show after a notify call.
     */
    private List<String> listOfCards;

    public CardBrandsAdapter(Context context, List<String> listOfCards)
    {
        this.context = context;
        this.listOfCards = listOfCards;
    }


    @Override
    public CardBrandsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(context).inflate(R.layout.item_cards_brands, parent, false);
        return new CardBrandsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardBrandsViewHolder holder, int position) {

        // Names match ignoring case, so "VISA" or "Visa" both pick cc_visa; each match also sets
        // the view back to VISIBLE, which a recycled holder needs if an earlier unknown name hid
        // it.
        if (listOfCards.get(position).equalsIgnoreCase("amex")) {
            holder.tvItemCardBrand.setVisibility(View.VISIBLE);
            holder.tvItemCardBrand.setImageResource(R.drawable.cc_american_express);
        } else if (listOfCards.get(position).equalsIgnoreCase("mastercard")) {
            holder.tvItemCardBrand.setVisibility(View.VISIBLE);
            holder.tvItemCardBrand.setImageResource(R.drawable.cc_mastercard);
        } else if (listOfCards.get(position).equalsIgnoreCase("visa")) {
            holder.tvItemCardBrand.setVisibility(View.VISIBLE);
            holder.tvItemCardBrand.setImageResource(R.drawable.cc_visa);
        } else if (listOfCards.get(position).equalsIgnoreCase("discover")) {
            holder.tvItemCardBrand.setVisibility(View.VISIBLE);
            holder.tvItemCardBrand.setImageResource(R.drawable.cc_discover);
        } else {
            holder.tvItemCardBrand.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return listOfCards.size();
    }

    public class CardBrandsViewHolder extends RecyclerView.ViewHolder{

        public ImageView tvItemCardBrand;

        public CardBrandsViewHolder(View itemView) {
            super(itemView);
            tvItemCardBrand = itemView.findViewById(R.id.item_card_brand);
        }
    }
}
