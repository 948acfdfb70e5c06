/*
 * Renders a customer's past orders as reorder cards in a RecyclerView, with a single empty-state
 * row when there are none. getItemCount and getItemViewType together add one placeholder row for
 * the empty case, and onBindViewHolder fills only real order cards. Each card shows the order date
 * and store name, and sizes and spaces itself differently for the home feed than for a full list.
 * It also hands its product rows to a nested adapter. Tapping the card opens the previous-order
 * screen for that position, while the reorder button copies the order's available items into the
 * shared cart and opens the cart screen.
 */
package com.galraro.galraro.Adapters.Feed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.BusinessServiceManager;
import com.galraro.galraro.APILayer.Order.Order;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity;
import com.galraro.galraro.Activities.OrderAhead.PreviousOrderActivity;
import com.galraro.galraro.Adapters.HomeFeed.ReorderCellProductsAdapter;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.ScreenWidth;
import com.galraro.galraroK.manager.PastOrdersManager;

import java.util.ArrayList;

public class ReordercellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed, not copied; its size drives the row count, the empty state and which card
     * counts as last.
     */
    private ArrayList<Order> pastOrderList;
    private Context context;
    /**
     * True for the home feed; it switches card width and margins, the "more" label, and the flag
     * passed to the nested adapter.
     */
    private boolean isHomeFeedList;

    public ReordercellAdapter(Context context, boolean isFromHomeActivity, ArrayList<Order> arrPlacesList) {
        this.context = context;
        this.pastOrderList = arrPlacesList;
        isHomeFeedList = isFromHomeActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // View type 0 is the empty state
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.empty_past_orders_view, parent, false);
            return new EmptyStateViewHolder(view);
        }

        return new ReorderCellAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.reorder_cardview, parent, false));
    }

    /**
     * An empty list yields type 0 for the single placeholder row from getItemCount; otherwise
     * every row is an order card of type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (pastOrderList.size() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-state holder needs no binding, so it is skipped here.
        if (holder instanceof ReorderCellAdapterViewHolder) {
            ReorderCellAdapterViewHolder viewHolder = (ReorderCellAdapterViewHolder) holder;
            Order currentOrder = pastOrderList.get(position);
            // Reformats the stored timestamp from the full date-time pattern into a short month
            // and day label.
            String convertedOrderDate = Utilities.changeDateTimeFormat("yyyy-MM-dd HH:mm:ss", "MMM dd", currentOrder.getOrderDate());
            viewHolder.txtOrderDate.setText(convertedOrderDate);
            // The place lookup runs twice; when no place is found the name is left blank instead
            // of showing a lone dash.
            if (BusinessServiceManager.getPlaceByID(currentOrder.getBusinessID()) != null) {
                viewHolder.locationName.setText("- " + BusinessServiceManager.getPlaceByID(currentOrder.getBusinessID()).getName());
            } else {
                viewHolder.locationName.setText("");
            }
            // The card's items come from PastOrdersManager at the same position, so this adapter's
            // list and that manager's list must keep the same order and length.
            viewHolder.bindDataToAdaptor(position);

            //Setting cardview Layout
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.cardView_reOrderCell.getLayoutParams();
            // Outer padding used at the list's edges, while the card spacing below applies between
            // neighbouring cards.
            int homeFeedCardDefaultPadding = (int) (context.getResources().getDimension(R.dimen.home_feed_card_margin));

            if (isHomeFeedList) {
                int defaultCardMargin = (int) (context.getResources().getDimension(R.dimen.home_feed_reorderCell_space_between_cards));

                // This changes the same LayoutParams object held in layoutParams, so the width is
                // applied together with the margins by setLayoutParams below; three calcWidth
                // units are taken off the screen width.
                viewHolder.cardView_reOrderCell.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(context) - (ScreenWidth.calcWidth(context) * 3));

                //If card is at starting position
                if (position == 0) {
                    // First card: outer padding on the left, card spacing on the right.
                    layoutParams.setMargins(homeFeedCardDefaultPadding, 0, defaultCardMargin, 0);
                }
                //If card is at end position
                else if (position == pastOrderList.size() - 1) {
                    // Last card mirrors the first: card spacing on the left, outer padding on the
                    // right.
                    layoutParams.setMargins(defaultCardMargin, 0, homeFeedCardDefaultPadding, 0);
                }
                //If card is in between
                else {
                    layoutParams.setMargins(defaultCardMargin, 0, defaultCardMargin, 0);
                }

                //If only one item in actual list
                if (position == 0 && pastOrderList.size() == 1) {
                    // With a single order, position 0 first takes the first-card margins above and
                    // then this block overrides them. The card is one calcWidth unit wider, gets
                    // outer padding on both sides and uses the card spacing as a bottom margin.
                    viewHolder.cardView_reOrderCell.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(context) - (ScreenWidth.calcWidth(context) * 2));
                    layoutParams.setMargins(homeFeedCardDefaultPadding, 0, homeFeedCardDefaultPadding,
                            defaultCardMargin);
                }
            } else {
                // Full list: every card gets the outer padding on both sides and below, with no
                // special first or last case.
                layoutParams.setMargins(homeFeedCardDefaultPadding, 0, homeFeedCardDefaultPadding,
                        homeFeedCardDefaultPadding);
            }

            //setting the cards margin
            viewHolder.cardView_reOrderCell.setLayoutParams(layoutParams);

        }
    }

    /**
     * Returns 1 for an empty list so the placeholder row can be shown; for example 0 orders give 1
     * row and 4 orders give 4.
     */
    @Override
    public int getItemCount() {
        if (pastOrderList.size() == 0) {
            return 1;
        } else {
            return pastOrderList.size();
        }
    }


    /**
     * Inner class, so bindDataToAdaptor can read isHomeFeedList and call the adapter's
     * screen-opening helpers.
     */
    class ReorderCellAdapterViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private Button addAllBtn;
        private RecyclerView pastOrderView;
        private ArrayList<DynamicCartItem> cartProductList;
        private TextView txtOrderDate;
        private TextView moreLabel;
        private TextView locationName;
        private CardView cardView_reOrderCell;

        /**
         * Replaced on every bind by the order's available items; the initial empty list matters
         * only before the first bind.
         */
        private ArrayList<DynamicCartItem> cartAvailableProductList = new ArrayList<>();

        ReorderCellAdapterViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            txtOrderDate = (TextView) itemView.findViewById(R.id.tv_reorder_order_date);
            pastOrderView = (RecyclerView) itemView.findViewById(R.id.recycler_reorder_product_list);
            moreLabel = (TextView) itemView.findViewById(R.id.tv_reorder_more_label);
            locationName = (TextView) itemView.findViewById(R.id.tv_location_name);
            addAllBtn = (Button) itemView.findViewById(R.id.btn_reorder_add_all);
            cardView_reOrderCell = (CardView) itemView.findViewById(R.id.cardView_reOrderCell);


        }

        /**
         * Called from onBindViewHolder for order rows only; because holders are recycled, every
         * listener and a fresh nested adapter are attached again on each bind.
         */
        void bindDataToAdaptor(int position) {

            Order order = PastOrdersManager.INSTANCE.getPastOrdersList().get(position);
            cartProductList = order.getOrderCombosAndProductsList();
            cartAvailableProductList = order.getAvailableOrderItems();

            // The full item count drives the "more" label, while the available count decides
            // whether the reorder button is shown.
            int actualProductCountInList = cartProductList.size();
            int productCountInList = cartAvailableProductList.size();
            // Number of items beyond those shown on the cell; for example 5 items with a limit of
            // 3 gives 2. Math.abs turns a count below the limit positive too, such as 2 items
            // giving 1, but the label is then hidden because 2 is not above 3.
            int productCountOnMoreCell = Math.abs(cartProductList.size() - HomeFeedConfig.productCountOnReOrderCell);
            String addAllBtnTxt = context.getResources().getString(R.string.HomeFeed_ReOrderCell_addButtonText);
            addAllBtnTxt = addAllBtnTxt.replace("%d", String.valueOf(productCountInList));
            addAllBtn.setText(context.getResources().getString(R.string.reorder));

            if (isHomeFeedList) {
                // INVISIBLE rather than GONE keeps the label's layout space when it is hidden.
                moreLabel.setVisibility(actualProductCountInList > HomeFeedConfig.productCountOnReOrderCell ? View.VISIBLE : View.INVISIBLE);
                String moreLabelTxt = context.getResources().getString(R.string.HomeFeed_ReOrderCell_viewMoreText);
                moreLabelTxt = moreLabelTxt.replace("%d", String.valueOf(productCountOnMoreCell));
                moreLabel.setText(moreLabelTxt);

                if (productCountOnMoreCell == 0) {
                    moreLabel.setVisibility(View.INVISIBLE);
                }
            } else {
                moreLabel.setVisibility(View.GONE);
            }

            // All four targets open the same previous-order screen for this row's position.
            moreLabel.setOnClickListener(view -> openViewAllActivity(position));
            pastOrderView.setOnClickListener(view -> openViewAllActivity(position));
            txtOrderDate.setOnClickListener(view -> openViewAllActivity(position));
            cardView_reOrderCell.setOnClickListener(view -> openViewAllActivity(position));
            // Hidden when none of the order's items are available, so the add-all action only
            // appears when there is something to add.
            if (cartAvailableProductList.size() == 0) {
                addAllBtn.setVisibility(View.GONE);
            } else {
                addAllBtn.setVisibility(View.VISIBLE);
            }
            addAllBtn.setOnClickListener(view -> {
                // Each available item is added to the cart, and the cart screen is opened once
                // after the additions.
                boolean itemAdded = false;
                for (DynamicCartItem cartItem : cartAvailableProductList) {
                    if (cartItem instanceof DynamicProduct) {
                        DynamicProduct product = (DynamicProduct) cartItem;
                        // Products are rebuilt from the underlying product and its options instead
                        // of adding the stored past-order object.
                        DynamicProduct cartProduct = new DynamicProduct(product.getProduct(),
                                product.getProduct().getProductOptions());
                        CartManager.INSTANCE.addProductToCartFromPastOrder(cartProduct);
                        itemAdded = true;

                    } else if (cartItem instanceof DynamicCombo) {
                        DynamicCombo combo = (DynamicCombo) cartItem;
                        // Combos are added as stored.
                        CartManager.INSTANCE.addComboToCart(combo, false);
                        itemAdded = true;
                    }
                }
                // The cart opens once, and only if at least one product or combo was added; items
                // of any other type are skipped.
                if (itemAdded) {
                    openCartScreen();
                }
                CartManager cartManager = CartManager.INSTANCE;

                // Runs whether or not anything was added, and shows the reminder whenever the cart
                // holds no food.
                if (!cartManager.isFoodAddedToCart()) {
                    CartManager.INSTANCE.showFoodRequiredToastMessage();
                }
            });

            // The nested list is vertical, has a fixed size and has nested scrolling turned off.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            pastOrderView.setLayoutManager(linearLayoutManager);
            pastOrderView.setHasFixedSize(true);
            pastOrderView.setNestedScrollingEnabled(false);

            // The nested adapter receives only the row position and the home-feed flag, not this
            // order's items.
            ReorderCellProductsAdapter reorderProductsAdapter = new ReorderCellProductsAdapter(context, isHomeFeedList, position);
            pastOrderView.setAdapter(reorderProductsAdapter);

        }
    }


    /**
     * Starts the cart screen with the adapter's constructor context, not the holder's view
     * context.
     */
    private void openCartScreen() {
        Intent intent = new Intent(context, CartActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only the row position is sent, as the "position" extra, so the target screen gets an index
     * and not the order itself.
     */
    private void openViewAllActivity(int position) {
        Intent intent = new Intent(context, PreviousOrderActivity.class);
        intent.putExtra("position", position);

        context.startActivity(intent);
    }
}
