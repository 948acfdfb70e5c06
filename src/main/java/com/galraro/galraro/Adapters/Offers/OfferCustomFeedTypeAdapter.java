/*
 * Drives a RecyclerView feed of loyalty and offers cells from a list of CustomFeedTypes, one cell
 * per list entry. getItemViewType turns each entry's feed-type string into an integer code, and
 * for loyalty entries it also uses the app-wide loyalty card style. onCreateViewHolder turns that
 * code into a view holder with its own layout. onBindViewHolder then calls the holder's bindData,
 * chosen by its runtime class. Holders get no item data or position, so what a cell shows does not
 * come from its entry beyond the type. The adapter keeps only the position of the offers-list
 * cell, so a caller can ask for that one cell to be redrawn.
 */
package com.galraro.galraro.Adapters.Offers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Adapters.ViewHolder.EmptyViewHolder;
import com.galraro.galraro.Interface.OfferCallbacks;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyCardCustomCopyAndIconsViewHolder;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyDetailsViewHolder;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyIqFoodTierStyleViewHolder;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyTierStyleViewHolder;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyTypeHalfArcStyleViewHolder;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyTypeHorizontalStyleViewHolder;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyTypePointsStyleViewHolder;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyTypeTierStyleViewHolder;
import com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem.LoyaltyCardCondensedWithNoProgressBarViewHolder;
import com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem.LoyaltyCardFullLengthProgressBarViewHolder;
import com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem.LoyaltyCardLevelNotchesViewHolder;
import com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem.LoyaltyCardPPOCondensedCardViewHolder;
import com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem.LoyaltyCardPPOCustomCopyAndIconsViewHolder;
import com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem.LoyaltyCardPPOProgressBarWithEvenlySpacedNotchesViewHolder;
import com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem.LoyaltyCardTierBasedCenteredViewWithNoProgressViewHolder;
import com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem.LoyaltyCardTierBasedCircularProgressBarViewHolder;
import com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem.LoyaltyCardTierBasedCustomCopyIconsViewholder;
import com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem.LoyaltyCardTierBasedMultipleWheelProgressBarViewHolder;
import com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem.LoyaltyCardTierBasedViewHolder;
import com.galraro.galraro.ViewHolder.Offers.NewLoyaltyDesignSystem.LoyaltyCardTierPPOWheelProgressBarViewHolder;
import com.galraro.galraroK.enums.TypeOfLoyaltyCard;

import java.util.ArrayList;

/**
 * The integer codes are shared by getItemViewType and onCreateViewHolder. A new style needs an
 * unused code in both methods and a branch in onBindViewHolder, or it ends up as an empty or
 * unbound cell.
 */
public class OfferCustomFeedTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list is held by reference, not copied. A caller that changes it must call one of the
     * adapter's notify methods so the feed matches.
     */
    private ArrayList<CustomFeedTypes> offersAdaptorFeedArrayList;
    /**
     * Of the holders created here, only the details cell receives these callbacks.
     */
    OfferCallbacks offerCallbacks;
    /**
     * -1 means no offers-list cell has been bound yet. Otherwise it holds the adapter position
     * from that cell's most recent bind.
     */
    private int notifyOffersListViewHolderPosition = -1;

    public OfferCustomFeedTypeAdapter(Context context, ArrayList<CustomFeedTypes> offersAdaptorFeedArrayList, OfferCallbacks offerCallbacks) {
        this.context = context;
        this.offersAdaptorFeedArrayList = offersAdaptorFeedArrayList;
        this.offerCallbacks = offerCallbacks;
    }

    /**
     * Maps the codes from getItemViewType to holders. Each holder inflates its own layout into the
     * parent without attaching it (the false argument), as RecyclerView requires. Code 5 also gets
     * the offer callbacks. Any code not listed, including 0, yields an EmptyViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Example: for a loyalty entry with the tier style configured, getItemViewType returns 2,
        // and this chain creates a LoyaltyTypeTierStyleViewHolder over
        // loyalty_view_holder_type_tier_style_cell.
        if (viewType == 1) {
            return new LoyaltyTypeHalfArcStyleViewHolder(LayoutInflater.from(context).inflate(R.layout.loyalty_view_holder_type_arc_style_cell, parent, false));
        } else if (viewType == 2) {
            return new LoyaltyTypeTierStyleViewHolder(LayoutInflater.from(context).inflate(R.layout.loyalty_view_holder_type_tier_style_cell, parent, false));
        } else if (viewType == 3) {
            return new LoyaltyTypeHorizontalStyleViewHolder(LayoutInflater.from(context).inflate(R.layout.loyalty_view_holder_type_horizontal_style_cell, parent, false));
        } else if (viewType == 4) {
            return new LoyaltyTypePointsStyleViewHolder(LayoutInflater.from(context).inflate(R.layout.loyalty_view_holder_type_points_style_cell, parent, false));
        } else if (viewType == 8) {
            return new LoyaltyIqFoodTierStyleViewHolder(LayoutInflater.from(context).inflate(R.layout.loyalty_view_holder_iq_food_type_tier_style_cell, parent, false));
        } else if (viewType == 9) {
            return new LoyaltyTierStyleViewHolder(LayoutInflater.from(context).inflate(R.layout.loyalty_new_tier_style_cell, parent, false));
        } else if (viewType == 5) {
            return new LoyaltyDetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.loyalty_details, parent, false), offerCallbacks);
        } else if (viewType == 6) {
            return new OffersListViewHolder(LayoutInflater.from(context).inflate(R.layout.offers_list_view_holder_cell, parent, false));
        } else if (viewType == 7) {
            return new ShowBalanceViewHolder(LayoutInflater.from(context).inflate(R.layout.show_balance_view_cell, parent, false));
        } else if (viewType == 10) {
            return new LoyaltyCardFullLengthProgressBarViewHolder(LayoutInflater.from(context).inflate(R.layout.loyalty_card_with_progress_in_bottom_container_offers_layout, parent, false));
        }

        // Fallback for codes not handled above. The bind step leaves this holder untouched because
        // it matches none of the instanceof branches.
        return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.emptyviewholder, parent, false));
    }

    /**
     * Chooses the branch by the holder's runtime class, not by the view type code. The instanceof
     * tests run in order and the first match wins. Each branch casts the holder and calls its
     * parameterless bindData. Only the offers-list branch uses position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof LoyaltyTypeHalfArcStyleViewHolder) {
            LoyaltyTypeHalfArcStyleViewHolder loyaltyTypeHalfArcStyleViewHolder = (LoyaltyTypeHalfArcStyleViewHolder) holder;
            loyaltyTypeHalfArcStyleViewHolder.bindData();
        } else if (holder instanceof LoyaltyTypeTierStyleViewHolder) {
            LoyaltyTypeTierStyleViewHolder loyaltyTypeTierStyleViewHolder = (LoyaltyTypeTierStyleViewHolder) holder;
            loyaltyTypeTierStyleViewHolder.bindData();
        } else if (holder instanceof LoyaltyIqFoodTierStyleViewHolder) {
            LoyaltyIqFoodTierStyleViewHolder loyaltyIqFoodTierStyleViewHolder = (LoyaltyIqFoodTierStyleViewHolder) holder;
            loyaltyIqFoodTierStyleViewHolder.bindData();
        } else if (holder instanceof LoyaltyTierStyleViewHolder) {
            LoyaltyTierStyleViewHolder loyaltyTierStyleViewHolder = (LoyaltyTierStyleViewHolder) holder;
            loyaltyTierStyleViewHolder.bindData();
        } else if (holder instanceof LoyaltyTypeHorizontalStyleViewHolder) {
            LoyaltyTypeHorizontalStyleViewHolder loyaltyTypeHorizontalStyleViewHolder = (LoyaltyTypeHorizontalStyleViewHolder) holder;
            loyaltyTypeHorizontalStyleViewHolder.bindData();
        } else if (holder instanceof LoyaltyTypePointsStyleViewHolder) {
            LoyaltyTypePointsStyleViewHolder loyaltyTypePointsStyleViewHolder = (LoyaltyTypePointsStyleViewHolder) holder;
            loyaltyTypePointsStyleViewHolder.bindData();
        } else if (holder instanceof LoyaltyDetailsViewHolder) {
            // Nothing to bind for the details cell.
        } else if (holder instanceof OffersListViewHolder) {
            // Records where the offers list sits so notifyOffersListViewHolder can rebind it
            // later. A recycled holder bound at another position overwrites this value.
            notifyOffersListViewHolderPosition = position;
            OffersListViewHolder holder1 = (OffersListViewHolder) holder;
            // Each bind reloads the offers from the service manager and attaches a fresh inner
            // adapter.
            holder1.bindData();
        } else if (holder instanceof ShowBalanceViewHolder) {
            ShowBalanceViewHolder holder1 = (ShowBalanceViewHolder) holder;
            holder1.bindData();
        } else if (holder instanceof LoyaltyCardFullLengthProgressBarViewHolder) {
            LoyaltyCardFullLengthProgressBarViewHolder loyaltyCardFullLengthProgressBarViewHolder = (LoyaltyCardFullLengthProgressBarViewHolder) holder;
            loyaltyCardFullLengthProgressBarViewHolder.bindData();
        } else if (holder instanceof LoyaltyCardCondensedWithNoProgressBarViewHolder) {
            LoyaltyCardCondensedWithNoProgressBarViewHolder loyaltyCardCondensedWithNoProgressBarViewHolder = (LoyaltyCardCondensedWithNoProgressBarViewHolder) holder;
            loyaltyCardCondensedWithNoProgressBarViewHolder.bindData();
        } else if (holder instanceof LoyaltyCardTierBasedViewHolder) {
            LoyaltyCardTierBasedViewHolder loyaltyCardTierBasedViewHolder = (LoyaltyCardTierBasedViewHolder) holder;
            loyaltyCardTierBasedViewHolder.bindData();
        } else if (holder instanceof LoyaltyCardTierBasedCircularProgressBarViewHolder) {
            LoyaltyCardTierBasedCircularProgressBarViewHolder loyaltyCardTierBasedCircularProgressBarViewHolder = (LoyaltyCardTierBasedCircularProgressBarViewHolder) holder;
            loyaltyCardTierBasedCircularProgressBarViewHolder.bindData();
        } else if (holder instanceof LoyaltyCardLevelNotchesViewHolder) {
            LoyaltyCardLevelNotchesViewHolder loyaltyCardLevelNotchesViewHolder = (LoyaltyCardLevelNotchesViewHolder) holder;
            loyaltyCardLevelNotchesViewHolder.bindData();
        } else if (holder instanceof LoyaltyCardTierBasedCenteredViewWithNoProgressViewHolder) {
            LoyaltyCardTierBasedCenteredViewWithNoProgressViewHolder loyaltyCardTierBasedCenteredViewWithNoProgressViewHolder = (LoyaltyCardTierBasedCenteredViewWithNoProgressViewHolder) holder;
            loyaltyCardTierBasedCenteredViewWithNoProgressViewHolder.bindData();
        } else if (holder instanceof LoyaltyCardTierBasedMultipleWheelProgressBarViewHolder) {
            LoyaltyCardTierBasedMultipleWheelProgressBarViewHolder loyaltyCardTierBasedMultipleWheelProgressBarViewHolder = (LoyaltyCardTierBasedMultipleWheelProgressBarViewHolder) holder;
            loyaltyCardTierBasedMultipleWheelProgressBarViewHolder.bindData();
        } else if (holder instanceof LoyaltyCardTierBasedCustomCopyIconsViewholder) {
            LoyaltyCardTierBasedCustomCopyIconsViewholder loyaltyCardTierBasedCustomCopyIconsViewholder = (LoyaltyCardTierBasedCustomCopyIconsViewholder) holder;
            loyaltyCardTierBasedCustomCopyIconsViewholder.bindData();
        } else if (holder instanceof LoyaltyCardTierPPOWheelProgressBarViewHolder) {
            LoyaltyCardTierPPOWheelProgressBarViewHolder loyaltyCardTierPPOWheelProgressBarViewHolder = (LoyaltyCardTierPPOWheelProgressBarViewHolder) holder;
            loyaltyCardTierPPOWheelProgressBarViewHolder.bindData();
        } else if (holder instanceof LoyaltyCardCustomCopyAndIconsViewHolder) {
            LoyaltyCardCustomCopyAndIconsViewHolder loyaltyCardCustomCopyAndIconsViewHolder = (LoyaltyCardCustomCopyAndIconsViewHolder) holder;
            loyaltyCardCustomCopyAndIconsViewHolder.bindData();
        } else if (holder instanceof LoyaltyCardPPOCustomCopyAndIconsViewHolder) {
            LoyaltyCardPPOCustomCopyAndIconsViewHolder loyaltyCardPPOCustomCopyAndIconsViewHolder = (LoyaltyCardPPOCustomCopyAndIconsViewHolder) holder;
            loyaltyCardPPOCustomCopyAndIconsViewHolder.bindData();
        } else if (holder instanceof LoyaltyCardPPOCondensedCardViewHolder) {
            LoyaltyCardPPOCondensedCardViewHolder loyaltyCardPPOCondensedCardViewHolder = (LoyaltyCardPPOCondensedCardViewHolder) holder;
            loyaltyCardPPOCondensedCardViewHolder.bindData();
        } else if (holder instanceof LoyaltyCardPPOProgressBarWithEvenlySpacedNotchesViewHolder) {
            LoyaltyCardPPOProgressBarWithEvenlySpacedNotchesViewHolder loyaltyCardPPOProgressBarWithEvenlySpacedNotchesViewHolder = (LoyaltyCardPPOProgressBarWithEvenlySpacedNotchesViewHolder) holder;
            loyaltyCardPPOProgressBarWithEvenlySpacedNotchesViewHolder.bindData();
        }

    }

    /**
     * Asks RecyclerView to rebind the offers-list cell, which makes OffersListViewHolder.bindData
     * fetch the offers again. It does nothing until that cell has been bound at least once.
     */
    public void notifyOffersListViewHolder() {
        if (notifyOffersListViewHolderPosition != -1) {
            notifyItemChanged(notifyOffersListViewHolderPosition);
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the feed shows no cells instead of failing.
        if (offersAdaptorFeedArrayList != null) {
            return offersAdaptorFeedArrayList.size();
        }

        return 0;
    }

    /**
     * Only each entry's feed-type string decides the code. The string must be non-null, because a
     * switch on a null String throws NullPointerException. Unrecognised strings give 0, which
     * onCreateViewHolder turns into an empty cell.
     */
    @Override
    public int getItemViewType(int position) {

        if (offersAdaptorFeedArrayList != null && offersAdaptorFeedArrayList.size() >= 0) {

            String feedType = offersAdaptorFeedArrayList.get(position).getFeedType();

            switch (feedType) {

                case "LoyaltyDetailsViewHolder":
                    return 5;

                case "OffersListViewHolder":
                    return 6;

                case "ShowBalanceViewHolder":
                    return 7;

                // Loyalty entries take their code from KeysConfig.loyaltyCardStyle, not from the
                // entry, and it is read on every call. So all loyalty entries share one style at a
                // time. Example: the style LoyaltyIqFoodTierTypeStyleViewHolder returns 8, which
                // creates a LoyaltyIqFoodTierStyleViewHolder.
                case "LoyaltyViewHolder":

                    if (KeysConfig.loyaltyCardStyle.equals(TypeOfLoyaltyCard.LoyaltyTypeHalfArcStyleViewHolder)) {
                        return 1;
                    } else if (KeysConfig.loyaltyCardStyle.equals(TypeOfLoyaltyCard.LoyaltyTypeTierStyleViewHolder)) {
                        return 2;
                    } else if (KeysConfig.loyaltyCardStyle.equals(TypeOfLoyaltyCard.LoyaltyTypeHorizontalStyleViewHolder)) {
                        return 3;
                    } else if (KeysConfig.loyaltyCardStyle.equals(TypeOfLoyaltyCard.LoyaltyTypePointsStyleViewHolder)) {
                        return 4;
                    } else if (KeysConfig.loyaltyCardStyle.equals(TypeOfLoyaltyCard.LoyaltyIqFoodTierTypeStyleViewHolder)) {
                        return 8;
                    } else if (KeysConfig.loyaltyCardStyle.equals(TypeOfLoyaltyCard.LoyaltyNewTierTypeStyleViewHolder)) {
                        return 9;
                    }
                    // A configured style that matches none of the checks gives 0, so the loyalty
                    // entry is drawn as an empty cell.
                    return 0;

                default:
                    return 0;
            }
        }

        return 0;
    }
}
