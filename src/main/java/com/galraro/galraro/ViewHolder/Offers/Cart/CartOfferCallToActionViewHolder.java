package com.galraro.galraro.ViewHolder.Offers.Cart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.KeysConfig;

import java.util.List;

/**
 * Cart offer card that also prints the offer's points cost in the ptsRemaining view.
 */
public class CartOfferCallToActionViewHolder extends CartOfferParentViewHolder {


    TextView ptsRemaining;

    public CartOfferCallToActionViewHolder(View itemView, Context context, List<OffersObject> offersObjectList) {
        super(itemView, context, offersObjectList);
        ptsRemaining = itemView.findViewById(R.id.ptsRemaining);
    }

    @Override
    public void bindOfferData(List<OffersObject> offersObjectList, int position) {
        // The parent bind runs first, so the image, labels and action button are set before the
        // points text.
        super.bindOfferData(offersObjectList, position);

        // The row comes from getAdapterPosition(), not the position argument, matching the
        // parent's lookup.
        OffersObject offerObject = offersObjectList.get(getAdapterPosition());
        // The text is set only when the cost is non-null, the config flag is on and the cost is
        // non-zero. In every other case the text is left empty.
        ptsRemaining.setText("");
        if (offerObject.getOfferDetails().getPointsCost() != null)
            if (KeysConfig.showOfferProgressInOffersCard)
                if (offerObject.getOfferDetails().getPointsCost().intValue() != 0) {

                    // For example, a cost of 250 gives "250 " followed by the PTS string.
                    String textToGo =
                            offerObject.getOfferDetails().getPointsCost()
                            + " " +
                            context.getResources().getString(R.string.PTS);

                    ptsRemaining.setText(textToGo);
                }
    }
}
