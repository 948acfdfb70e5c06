/*
 * Builds the cart screen as a RecyclerView whose rows come from the feed-type strings in the
 * supplied CustomFeedTypes list. Each string maps to a view type and a holder: an offers strip
 * with loyalty points, a header, one row holding a nested list of cart products, an up-sell row,
 * an alcohol disclaimer, or an empty-state fallback. Cart products are read from the CartManager
 * singleton. Offers and up-sell products are pushed in through the update methods, which store the
 * list and refresh the row position recorded at that row's last bind. Offer activation results are
 * passed on to the nested offer adapter created when the offers row binds.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyModel;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyServiceManager;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.OfferPositionSingleton;
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes;
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder;
import com.galraro.galraro.databinding.CartAlcoholDisclaimerViewHolderBinding;
import com.galraro.galraro.databinding.ProductUpSellViewHolderItemLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class OAV2_CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<DynamicCartItem> OAV2CartProducts = new ArrayList<>();
    ArrayList<CustomFeedTypes> CartAdaptorFeedArrayList = new ArrayList<>();
    CartProductClickCallBacks cartProductClickCallBacks;

    OAV2_CartProductAdapter cartProductAdapter;
    CartOfferAdapter cartOfferAdapter;


    private List<OffersObject> offersList = new ArrayList<>();

    /**
     * These positions are recorded in onBindViewHolder so the update methods can refresh just one
     * row. They stay 0 until the matching row has been bound, so an earlier update refreshes row 0
     * instead.
     */
    int offersViewHolderPosition = 0;
    int AddMoreItemViewHolderPosition = 0;
    int cartProductViewHolderPosition = 0;
    /**
     * This field is filled from the loyalty service each time loadOffers runs.
     */
    LoyaltyModel loyalty = null;
    List<NYProduct> upSellProducts = new ArrayList<>();
    private Context context;

    public OAV2_CartAdapter(Context context, ArrayList<CustomFeedTypes> CartAdaptorFeedArrayList, CartProductClickCallBacks cartProductClickCallBacks) {
        this.context = context;
        this.CartAdaptorFeedArrayList = CartAdaptorFeedArrayList;
        // The holder's bindData receives this reference but fetches the products from CartManager
        // again itself.
        this.OAV2CartProducts = CartManager.INSTANCE.getOAV2CartProducts();
        this.cartProductClickCallBacks = cartProductClickCallBacks;
        this.upSellProducts = new ArrayList<>();


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder woohooView = null;
        // These numbers must match those returned by getItemViewType: for example, feed type
        // "AddMoreItemViewHolder" gives 4, which creates the up-sell holder.
        if (viewType == 1) {
            woohooView = new OffersViewHolder(LayoutInflater.from(context).inflate(R.layout.oav2_cart_offers, parent, false));

        } else if (viewType == 2) {
            woohooView = new CartItemHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.oav2_cartitemchekout_header, parent, false));

        } else if (viewType == 3) {
            woohooView = new CartProductViewHolder(LayoutInflater.from(context).inflate(R.layout.oav2_order_product_cart_adapter_viewholder, parent, false));

        } else if (viewType == 4) {
            woohooView = new UpSellMenuProductsViewHolder(ProductUpSellViewHolderItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false));

        } else if (viewType == 5) {
            woohooView = new AlcoholDisclaimerViewHolder(CartAlcoholDisclaimerViewHolderBinding.inflate(LayoutInflater.from(context), parent, false), context);

        } else {
            // View type 0, returned for any unrecognised feed type, falls through to the empty
            // search result layout.
            woohooView = new EmptyStateViewHolder(LayoutInflater.from(context).inflate(R.layout.empty_search_result_view, parent, false));
        }
        return woohooView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the offers, cart product and up-sell rows need binding here; the header, disclaimer
        // and empty-state holders are complete once created.
        if (holder instanceof OffersViewHolder) {
            offersViewHolderPosition = position;
            ((OffersViewHolder) holder).loadOffers();
        } else if (holder instanceof CartProductViewHolder) {
            cartProductViewHolderPosition = position;
            ((CartProductViewHolder) holder).bindData(OAV2CartProducts, cartProductClickCallBacks.getListener());

        } else if (holder instanceof UpSellMenuProductsViewHolder) {
            AddMoreItemViewHolderPosition = position;
            ((UpSellMenuProductsViewHolder) holder).bindData(this.upSellProducts, cartProductClickCallBacks.getListener());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The feed type strings are matched exactly, and an unknown string yields 0.
        switch (CartAdaptorFeedArrayList.get(position).getFeedType()) {
            case "OffersViewHolder":
                return 1;
            case "CartItemHeaderViewHolder":
                return 2;
            case "CartProductViewHolder":
                return 3;
            case "AddMoreItemViewHolder":
                return 4;
            case "AlcoholDisclaimerViewHolder":
                return 5;
            default:
                return 0;
        }
    }

    /**
     * The returned value is the stored list itself, the one last passed to updateOfferList.
     */
    public List<OffersObject> getOffersList() {
        return this.offersList;
    }


    @Override
    public int getItemCount() {
        // The count is the number of feed entries, not cart products, because every cart product
        // sits inside the single nested product row.
        return CartAdaptorFeedArrayList.size();
    }

    public void onApiResultEvent(ApiResultEvent event) {
        // Only offer activate and deactivate results are forwarded, and this needs
        // cartOfferAdapter, which is only assigned once loadOffers has run.
        if (event.getEnd_point().equals("ACTIVATE_OFFER") || event.getEnd_point().equals("DEACTIVATE_OFFER"))
            cartOfferAdapter.onApiResultEvent(event);
    }

    public void updateUpSellProductMenu(List<NYProduct> upSellProducts) {
        this.upSellProducts = upSellProducts;
        // Rebinding the up-sell row hands the new list to its holder.
        notifyItemChanged(AddMoreItemViewHolderPosition);
    }

    public void updateOfferList(List<OffersObject> offersList) {
        this.offersList = offersList;
        // Rebinding runs loadOffers, which builds a new offer adapter over this list.
        notifyItemChanged(offersViewHolderPosition);
    }

    public void notifyCartProductViewHolder() {
        // Rebinding builds a new product adapter from CartManager's current products.
        notifyItemChanged(cartProductViewHolderPosition);
    }

    public class CartItemHeaderViewHolder extends RecyclerView.ViewHolder {


        public CartItemHeaderViewHolder(View view) {
            super(view);

        }
    }

    public class CartProductViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView cartProductContent;

        public CartProductViewHolder(View itemView) {
            super(itemView);
            cartProductContent = itemView.findViewById(R.id.orderContent);
            cartProductContent.setLayoutManager(new LinearLayoutManager(context));
            // A change duration of 0 on the item animator removes the cross-fade when this row is
            // refreshed.
            cartProductContent.setHasFixedSize(true);
            (cartProductContent.getItemAnimator()).setChangeDuration(0);


        }

        /**
         * The favourite state in the cart is checked through CartManager before a new product
         * adapter is built. The adapter is stored in the outer field on each bind.
         */
        public void bindData(ArrayList<DynamicCartItem> oav2CartProducts, CartProductClickCallBacks.CartProductClickListener listener) {

            CartManager.INSTANCE.checkFavInCart();
            cartProductAdapter = new OAV2_CartProductAdapter(context, CartManager.INSTANCE.getOAV2CartProducts(), listener);
            cartProductContent.setAdapter(cartProductAdapter);
        }
    }


    public class OffersViewHolder extends RecyclerView.ViewHolder {

        RecyclerView horizontalOffers;
        TextView tvPoints;
        LinearLayout layout_offers;

        public OffersViewHolder(View itemView) {
            super(itemView);
            horizontalOffers = itemView.findViewById(R.id.horizontalOffers);
            tvPoints = itemView.findViewById(R.id.tvPoints);
            TextView tvRewards = itemView.findViewById(R.id.tvRewards);
            layout_offers = itemView.findViewById(R.id.layout_offers);


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            horizontalOffers.setLayoutManager(linearLayoutManager);
            horizontalOffers.setHasFixedSize(true);

        }

        /**
         * A new offer adapter is made on each bind, replacing the one that receives API results. A
         * saved position above 0 from OfferPositionSingleton is scrolled back to, and the whole
         * block is hidden when there are no offers.
         */
        public void loadOffers() {
            cartOfferAdapter = new CartOfferAdapter(context, offersList);
            horizontalOffers.setAdapter(cartOfferAdapter);
            if ((OfferPositionSingleton.getInstance().getPosition()) > 0)
                horizontalOffers.scrollToPosition(OfferPositionSingleton.getInstance().getPosition());
            layout_offers.setVisibility(offersList.size() > 0 ? View.VISIBLE : View.GONE);

            // If there is no loyalty model or no points balance, the points text is left as it
            // was.
            loyalty = LoyaltyServiceManager.getLoyaltyServiceInstance(context).getLoyalty();
            if (loyalty != null) {
                Double points = loyalty.getLoyaltyDetails().getDetails().getCurrentPointsBalance();
                if (points != null) {
                    // The value shown starts at 0 and counts up to the truncated balance, so 125.9
                    // points shows as 125, followed by a space and the PTS string.
                    Utilities.valueanimateTextView(tvPoints, 0, points.intValue(), 500,
                            " " + context.getResources().getString(R.string.PTS));
                }
            }

        }
    }


}
