/*
 * Drives the home feed list. getItemViewType maps each HomeFeed's style and feed type strings to
 * an integer view type. onCreateViewHolder turns that integer into a holder whose layout is chosen
 * partly by HomeFeedConfig style settings. onBindViewHolder fills the holder from the feed entry
 * or from the shared loyalty view-model companions. While binding, the adapter records the
 * position of the offers, loyalty, reorder, current-order and loyalty-history cells, so the notify
 * methods can later refresh just that row.
 */
package com.galraro.galraro.Adapters.Feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.HomeFeed.HomeFeed;
import com.galraro.galraro.Adapters.ViewHolder.ActionBarViewHolder;
import com.galraro.galraro.Adapters.ViewHolder.EmbeddedViewHolder;
import com.galraro.galraro.Adapters.ViewHolder.MultipleFeedViewHolder;
import com.galraro.galraro.Adapters.ViewHolder.MultipleOrderStatusCardViewHolder;
import com.galraro.galraro.Adapters.ViewHolder.ReorderViewHolder;
import com.galraro.galraro.Adapters.ViewHolder.SingleFeedViewHolder;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.DeepLinks.DeepLinksCallbacksRequest;
import com.galraro.galraro.Interface.RateAppCallBack;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.ViewHolder.HomeFeed.HorizontalOffersViewHolder;
import com.galraro.galraro.ViewHolder.HomeFeed.LoyaltyViewHolder;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyHistoryDetailsViewHolder;
import com.galraro.galraroK.model.loyalty.LoyaltyData;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;
import com.galraro.galraroK.ui.loyalty.LoyaltyHistoryViewModel;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;

import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Feed entries in display order, kept by reference and indexed directly by adapter position,
     * so any change to it must be followed by the matching RecyclerView notify call.
     */
    private List<HomeFeed> HomeRandomFeedList;
    /**
     * Each of these holds the position of the most recently bound cell of its kind, or -1 until
     * one has been bound; the notify methods below skip their refresh while the value is -1.
     */
    private int currentOrderViewHolderPosition = -1;
    private int offersViewHolderPosition = -1;
    private int loyaltyViewHolderPosition = -1;
    private int reorderViewHolderPosition = -1;
    private int loyaltyHistoryDetailsViewHolderPosition = -1;
    private RateAppCallBack rateAppCallBack;

    private DeepLinksCallbacksRequest deepLinksCallbacksRequest;

    public FeedAdapter(Context context, List<HomeFeed> homeRandomFeedList, DeepLinksCallbacksRequest deepLinksCallbacksRequest, RateAppCallBack rateAppCallBack) {
        this.context = context;
        this.HomeRandomFeedList = homeRandomFeedList;
        this.deepLinksCallbacksRequest = deepLinksCallbacksRequest;
        this.rateAppCallBack = rateAppCallBack;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType values come from getItemViewType. Every branch returns, so no case falls
        // through into the next.
        switch (viewType) {
            case 1:

                // The single-card layout follows the configured style; an unknown style falls back
                // to the plain regular layout.
                switch (HomeFeedConfig.CUSTOM_SINGLE_CARD_STYLE) {
                    case "CUSTOM_SINGLE_CARD_GRADIENT":
                        return new SingleFeedViewHolder(
                                LayoutInflater.from(context).inflate(R.layout.regular_gradient, parent, false), "regular", deepLinksCallbacksRequest);

                    case "CUSTOM_SINGLE_CARD_NORMAL":
                        return new SingleFeedViewHolder(
                                LayoutInflater.from(context).inflate(R.layout.regular, parent, false), "regular", deepLinksCallbacksRequest);

                    case "CUSTOM_SINGLE_CARD_STACKED":
                        // Stacked cards pick a layout by title position; any value other than the
                        // bottom setting gives regular_stacked.
                        if (HomeFeedConfig.HOME_FEED_TITLE_POSITION.equals("HOME_FEED_TITLE_POSITION_BOTTOM")) {
                            return new SingleFeedViewHolder(
                                    LayoutInflater.from(context).inflate(R.layout.regular_stacked_bottom, parent, false), "regular", deepLinksCallbacksRequest);
                        } else {
                            return new SingleFeedViewHolder(
                                    LayoutInflater.from(context).inflate(R.layout.regular_stacked, parent, false), "regular", deepLinksCallbacksRequest);
                        }

                    case "CUSTOM_SINGLE_CARD_TRANSPARENT":
                        return new SingleFeedViewHolder(
                                LayoutInflater.from(context).inflate(R.layout.regular_transparent, parent, false), "regular", deepLinksCallbacksRequest);

                    default:
                        return new SingleFeedViewHolder(
                                LayoutInflater.from(context).inflate(R.layout.regular, parent, false), "regular", deepLinksCallbacksRequest);

                }

            // Type 2 is a single_card entry with more than one item, shown as a vertical list of
            // regular cards.
            case 2:
                return new MultipleFeedViewHolder(LayoutInflater.from(context).inflate(R.layout.multiple, parent, false)
                        , "Regular", "vertical", deepLinksCallbacksRequest);
            case 4:

                // Both the FULL setting and any unknown style use compact_full; only NORMAL uses
                // the plain compact layout.
                switch (HomeFeedConfig.CUSTOM_COMPACT_CARD_STYLE) {
                    case "CUSTOM_COMPACT_CARD_FULL":
                        return new SingleFeedViewHolder(
                                LayoutInflater.from(context).inflate(R.layout.compact_full, parent, false),
                                "compact",
                                deepLinksCallbacksRequest);
                    case "CUSTOM_COMPACT_CARD_NORMAL":
                        return new SingleFeedViewHolder(
                                LayoutInflater.from(context).inflate(R.layout.compact, parent, false),
                                "compact",
                                deepLinksCallbacksRequest);
                    default:
                        return new SingleFeedViewHolder(
                                LayoutInflater.from(context).inflate(R.layout.compact_full, parent, false),
                                "compact",
                                deepLinksCallbacksRequest);
                }

            // Type 5 is a single_compact_card entry with more than one item.
            case 5:
                return new MultipleFeedViewHolder(LayoutInflater.from(context).inflate(R.layout.multiple, parent, false)
                        , "compact_full", "vertical", deepLinksCallbacksRequest);
            case 7:
                return new HorizontalOffersViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.horizontal_offer_item_cell, parent, false));
            case 3:
                return new LoyaltyViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.oav2_loyaltyviewholder, parent, false));
            case 8:
                return new EmbeddedViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.regular, parent, false));
            case 9:
                return new ActionBarViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.regular, parent, false));
            case 10:
                // Unlike the other holders, the order status card also receives the context and
                // the rate-app callback.
                return new MultipleOrderStatusCardViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.multiple_order_status_card, parent, false), context, rateAppCallBack);
            case 11:
                return new ReorderViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.reorder_horizontal_list, parent, false));
            case 12:
                return new LoyaltyHistoryDetailsViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.loyalty_history_details_card, parent, false), context
                );
            // Any other type, including 13 that getItemViewType returns for popup feeds, gets a
            // regular single card.
            default:
                return new SingleFeedViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.regular, parent, false), "regular", deepLinksCallbacksRequest);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SingleFeedViewHolder singleFeedViewHolder;
        MultipleFeedViewHolder multipleFeedViewHolder;
        HorizontalOffersViewHolder horizontalOffersViewHolder;
        LoyaltyViewHolder loyaltyViewHolder;
        ViewGroup.MarginLayoutParams layoutParams;
        LoyaltyHistoryDetailsViewHolder loyaltyHistoryDetailsViewHolder;

        // getDimension returns pixels as a float; the int cast drops the fraction.
        int cardMarginValue = (int) context.getResources().getDimension(R.dimen.home_feed_card_margin);
        int spaceBetweenCards = (int) context.getResources().getDimension(R.dimen.home_feed_space_between_cards);
        if (holder instanceof SingleFeedViewHolder) {
            singleFeedViewHolder = (SingleFeedViewHolder) holder;
            // Only the card at position 1 has its margins set here: side margins, plus the
            // between-cards gap above and below.
            if (position == 1) {
                layoutParams = (RecyclerView.LayoutParams) singleFeedViewHolder.feedCard.getLayoutParams();
                layoutParams.setMargins(cardMarginValue, spaceBetweenCards, cardMarginValue, spaceBetweenCards);
                singleFeedViewHolder.feedCard.setLayoutParams(layoutParams);
            }
            // An entry with no items is bound as a whole; otherwise only its first item is shown,
            // even when the entry holds more. For example, a single_card entry with exactly one
            // item binds items.get(0).
            if (HomeRandomFeedList.get(position).getItems().size() == 0) {
                singleFeedViewHolder.bindData(HomeRandomFeedList.get(position));
            } else {
                singleFeedViewHolder.bindData(HomeRandomFeedList.get(position).getItems().get(0));
            }

        } else if (holder instanceof MultipleFeedViewHolder) {
            multipleFeedViewHolder = (MultipleFeedViewHolder) holder;
            multipleFeedViewHolder.bindData(HomeRandomFeedList.get(position));
        } else if (holder instanceof HorizontalOffersViewHolder) {
            // Remember this row so notifyOffersUpdate can refresh it later.
            offersViewHolderPosition = position;
            horizontalOffersViewHolder = (HorizontalOffersViewHolder) holder;
            // At position 1 the offers row gets only vertical spacing, with no side margin.
            if (position == 1) {
                layoutParams = (RecyclerView.LayoutParams) horizontalOffersViewHolder.mailLy.getLayoutParams();
                layoutParams.setMargins(0, spaceBetweenCards, 0, spaceBetweenCards);
                horizontalOffersViewHolder.mailLy.setLayoutParams(layoutParams);
            }
            horizontalOffersViewHolder
                    .setupRecyclerView(HomeRandomFeedList.get(position).getTitle(), HomeRandomFeedList.get(position).getListActionLabel()
                    );
        } else if (holder instanceof LoyaltyViewHolder) {
            loyaltyViewHolderPosition = position;
            loyaltyViewHolder = (LoyaltyViewHolder) holder;
            // Loyalty data comes from the shared view-model companion, not from the feed entry;
            // while it is null the holder is left unbound.
            LoyaltyModelData loyalty = LoyaltyViewModel.Companion.getLoyalty();
            if (loyalty != null) {
                // The Givex flag decides which bind method formats the loyalty data.
                if (KeysConfig.isGivexLoyaltyAvailable) {
                    loyaltyViewHolder.bindGiveXLoyaltyData(context, loyalty);
                } else {
                    loyaltyViewHolder.bindData(context, loyalty
                    );
                }

            }

        } else if (holder instanceof ReorderViewHolder) {
            // The reorder and order-status holders load their own data. The adapter only records
            // their position and triggers the bind.
            reorderViewHolderPosition = position;
            ReorderViewHolder reorderViewHolder = (ReorderViewHolder) holder;
            reorderViewHolder.bindData();
        } else if(holder instanceof MultipleOrderStatusCardViewHolder){
            currentOrderViewHolderPosition = position;
            MultipleOrderStatusCardViewHolder orderStatusCardViewHolder = (MultipleOrderStatusCardViewHolder) holder;
            orderStatusCardViewHolder.bindOrdersToCard();

        }

        else if (holder instanceof LoyaltyHistoryDetailsViewHolder){
            // Title and action label come from the feed entry, while loyalty data and history come
            // from the view-model companions. Nothing is bound until the loyalty data is non-null;
            // the history list is passed on as it is.
            loyaltyHistoryDetailsViewHolderPosition = position;
            LoyaltyModelData loyaltyModelData = LoyaltyViewModel.Companion.getLoyalty();
            List<LoyaltyData> loyaltyDataList = LoyaltyHistoryViewModel.Companion.getLoyaltyDataList();
            loyaltyHistoryDetailsViewHolder = (LoyaltyHistoryDetailsViewHolder) holder;
            if(loyaltyModelData != null) {
                loyaltyHistoryDetailsViewHolder.bindData(HomeRandomFeedList.get(position).getTitle(),
                        HomeRandomFeedList.get(position).getListActionLabel()
                        ,loyaltyModelData,
                        loyaltyDataList);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list.
        return HomeRandomFeedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        HomeFeed homeFeed = HomeRandomFeedList.get(position);

        // Style and feed type must be non-null, because switching on a null string and calling
        // equals on null both throw NullPointerException. Unknown styles fall to type 1, a regular
        // single card.
        switch (homeFeed.getFeedStyleType()) {
            case "single_card":
                // The item count is checked before the feed type. A single_card entry with 3 items
                // yields 2 whatever its feed type, while one item with feed type current_order
                // yields 10.
                if (homeFeed.getItems().size() > 1) {
                    return 2;
                }
                switch (homeFeed.getFeedType()) {
                    case "loyalty_history":
                        return 12;
                    case "custom":
                        return 1;
                    case "high_milestone":
                        return 3;
                    case "current_order":
                        return 10;
                    default:
                        return 1;
                }

            // One item or none yields 4, a compact card; more than one yields 5, a compact list.
            case "single_compact_card":
                if (homeFeed.getItems().size() > 1) {
                    return 5;
                }
                return 4;
            case "embedded_card":
                return 8;
            case "action_bar_card":
                return 9;

            case "horizontal_cards":
                // Horizontal entries split by feed type: all_offers goes to the offers row,
                // high_milestone to the loyalty card, reorder to the reorder list, and anything
                // else to a regular single card.
                if (homeFeed.getFeedType().equals("all_offers")) {
                    return 7;
                } else if (homeFeed.getFeedType().equals("high_milestone")) {
                    return 3;
                } else if(homeFeed.getFeedType().equals("reorder")){
                    return 11;
                }else{
                    return 1;
                }
            case "popup":

                return 13;
            default:
                return 1;
        }
    }

    /**
     * Rebinds the offers row; does nothing until an offers cell has been bound at least once.
     */
    public void notifyOffersUpdate() {
        if (offersViewHolderPosition != -1) {
            notifyItemChanged(offersViewHolderPosition);
        }
    }

    /**
     * Rebinds the loyalty row, for example after LoyaltyViewModel data arrives, once such a row
     * has been bound.
     */
    public void notifyLoyaltyUpdate() {
        if (loyaltyViewHolderPosition != -1) {
            notifyItemChanged(loyaltyViewHolderPosition);
        }
    }

    /**
     * Rebinds the current-order card once it has been bound.
     */
    public void notifyCurrentOrderUpdate(){
        if(currentOrderViewHolderPosition != -1){
            notifyItemChanged(currentOrderViewHolderPosition);
        }
    }

    /**
     * Rebinds the reorder list once it has been bound.
     */
    public void notifyReorderCellUpdate(){
        if(reorderViewHolderPosition != -1){
            notifyItemChanged(reorderViewHolderPosition);
        }
    }
}
