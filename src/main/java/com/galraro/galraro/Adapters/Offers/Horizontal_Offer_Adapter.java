/*
 * Shows a horizontal row of offer cards, optionally led by one loyalty card, in a RecyclerView.
 * getItemViewType gives type 1 to position 0 when the leading cell is on and type 0 to every other
 * position. onCreateViewHolder picks a loyalty holder from KeysConfig.loyaltyCardStyle or an offer
 * card layout from HomeFeedConfig. onBindViewHolder sends each holder to its own bind method.
 * Offer indexes are shifted down by one whenever the leading cell is counted. The inner offer
 * holder sizes and places its card once, then binds text, image, lock state and the call-to-action
 * button, and on tap either toggles activation or opens the details screen.
 */
package com.galraro.galraro.Adapters.Offers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.Activities.Offers.NewOfferDetailsActivity;
import com.galraro.galraro.Activities.Offers.OffersActivity;
import com.galraro.galraro.Adapters.ViewHolder.EmptyViewHolder;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.Configuration.Offers.OfferConfig;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyCardAckrooTypeLoyaltyViewHolder;
import com.galraro.galraro.ViewHolder.Offers.Loyalty.LoyaltyCardCustomCopyAndIconsViewHolder;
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
import com.galraro.galraro.databinding.HorizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.utils.GenericAPICalls;
import com.galraro.galraro.utils.ScreenWidth;
import com.galraro.galraroK.enums.TypeOfLoyaltyCard;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Horizontal_Offer_Adapter extends RecyclerView.Adapter {

    /**
     * Used for inflating, resources, starting activities and API calls; openOfferDetailsScreen
     * casts it to Activity, so it must be one for that path.
     */
    private Context mContext;
    /**
     * Kept by reference, so changes the caller makes to this list show after a notify call;
     * getItemCount reads its size without a null check.
     */
    private List<OffersObject> OfferList;
    /**
     * Cached by getItemCount each time it runs, then read by the holder constructor when it sets
     * margins.
     */
    private int sizeOfList;
    /**
     * Last position passed to getItemViewType; the holder constructor reads it to decide the first
     * card's margins.
     */
    private int position;
    /**
     * When true, adapter position 0 is the loyalty cell and every offer sits one position later
     * than its list index.
     */
    private boolean showAllOffresCell;
    private boolean showForCart;
    /**
     * List index of the offer last toggled through ActivateDeactivateOffer, already shifted past
     * the leading cell.
     */
    private int clickOfferPosition;


    /**
     * The showDeselectOffer argument is stored as showForCart; when true, every tap on an offer
     * card toggles its activation instead of opening details.
     */
    public Horizontal_Offer_Adapter(Context mContext, List<OffersObject> OfferList, boolean showAllOffresCell, boolean showDeselectOffer) {
        this.mContext = mContext;
        this.OfferList = OfferList;
        this.showAllOffresCell = showAllOffresCell;
        this.showForCart = showDeselectOffer;
    }

    /**
     * Builds one of two holder families: viewType 1 gives a loyalty card chosen by the configured
     * style, and any other viewType gives an offer card whose layout comes from the home feed card
     * style.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        if (viewType == 1) {
            // Compared with equals, so a style with no matching branch falls through to
            // EmptyViewHolder rather than failing.
            TypeOfLoyaltyCard loyaltyCardStyle = KeysConfig.loyaltyCardStyle;
            if (loyaltyCardStyle.equals(TypeOfLoyaltyCard.LoyaltyTypeHalfArcStyleViewHolder)) {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_offer_loyalty_view_holder_type_half_arc_style_cell, parent, false);
                return new LoyaltyTypeHalfArcStyleViewHolder(itemView);
            } else if (loyaltyCardStyle.equals(TypeOfLoyaltyCard.LoyaltyTypeTierStyleViewHolder)) {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_offer_loyalty_view_holder_type_tier_style_cell, parent, false);
                return new LoyaltyTypeTierStyleViewHolder(itemView);
            } else if (loyaltyCardStyle.equals(TypeOfLoyaltyCard.LoyaltyTypeHorizontalStyleViewHolder)) {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_offer_loyalty_view_holder_type_horizontal_style_cell, parent, false);
                return new LoyaltyTypeHorizontalStyleViewHolder(itemView);
            } else if (loyaltyCardStyle.equals(TypeOfLoyaltyCard.LoyaltyTypePointsStyleViewHolder)) {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_offer_loyalty_view_holder_points_style_cell, parent, false);
                return new LoyaltyTypePointsStyleViewHolder(itemView);
            } else if (loyaltyCardStyle.equals(TypeOfLoyaltyCard.LoyaltyIqFoodTierTypeStyleViewHolder)) {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_offer_loyalty_view_holder_iq_food_type_tier_style_cell, parent, false);
                return new LoyaltyIqFoodTierStyleViewHolder(itemView);
            } else if (loyaltyCardStyle.equals(TypeOfLoyaltyCard.LoyaltyNewTierTypeStyleViewHolder)) {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_offer_loyalty_new_tier_style_cell, parent, false);
                return new LoyaltyTierStyleViewHolder(itemView);
            } else if (loyaltyCardStyle.equals(TypeOfLoyaltyCard.LoyaltyAckrooTypeStyleViewHolder)) {
                // This style is built from a generated view binding instead of inflating a layout
                // by id.
                HorizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding binding = HorizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding.inflate(LayoutInflater.from(mContext), parent, false);
                return new LoyaltyCardAckrooTypeLoyaltyViewHolder(binding);
            }

            else {
                // Fallback for a loyalty style that none of the branches above handle.
                itemView = LayoutInflater.from(mContext).inflate(R.layout.emptyviewholder, parent, false);
                return new EmptyViewHolder(itemView);
            }
        } else {
            // Stays -1 when OFFER_CARD_STYLE matches none of the four names; like 3 (normal), that
            // reaches the default case and inflates the regular layout.
            int TYPE_SINGLE_SELECTOR = -1;
            switch (HomeFeedConfig.OFFER_CARD_STYLE) {
                case "CUSTOM_SINGLE_CARD_GRADIENT":
                    TYPE_SINGLE_SELECTOR = 0;
                    break;
                case "CUSTOM_SINGLE_CARD_TRANSPARENT":
                    TYPE_SINGLE_SELECTOR = 1;
                    break;
                case "CUSTOM_SINGLE_CARD_STACKED":
                    TYPE_SINGLE_SELECTOR = 2;
                    break;
                case "CUSTOM_SINGLE_CARD_NORMAL":
                    TYPE_SINGLE_SELECTOR = 3;
                    break;

            }


            // Cases 0, 1 and 2 have their own layouts; case 3 and the unmatched value -1 both fall
            // to default.
            switch (TYPE_SINGLE_SELECTOR) {
                case 0:
                    itemView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_offer_cell_gradient, parent, false);
                    return new Horizontal_Offer_ViewHolder(itemView);
                case 1:
                    itemView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_offer_cell_transparent, parent, false);
                    return new Horizontal_Offer_ViewHolder(itemView);
                case 2:
                    // The stacked style alone has two layouts, chosen by whether the title is
                    // configured to sit at the bottom.
                    if (HomeFeedConfig.OFFER_CARD_TITLE_POSITION.equals("HOME_FEED_TITLE_POSITION_BOTTOM")) {
                        itemView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_offer_cell_stacked_bottom, parent, false);

                    } else {
                        itemView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_offer_cell_stacked, parent, false);

                    }
                    return new Horizontal_Offer_ViewHolder(itemView);

                default:
                    itemView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_offer_cell_regular, parent, false);
                    return new Horizontal_Offer_ViewHolder(itemView);

            }


        }


    }

    /**
     * Dispatches on the holder's runtime class; the loyalty holders bind themselves with no
     * position or offer, and only Horizontal_Offer_ViewHolder reads OfferList.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoyaltyTypeHalfArcStyleViewHolder) {
            ((LoyaltyTypeHalfArcStyleViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyTypeTierStyleViewHolder) {
            ((LoyaltyTypeTierStyleViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyTypeHorizontalStyleViewHolder) {
            ((LoyaltyTypeHorizontalStyleViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyTypePointsStyleViewHolder) {
            ((LoyaltyTypePointsStyleViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyIqFoodTierStyleViewHolder) {
            ((LoyaltyIqFoodTierStyleViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyTierStyleViewHolder) {
            ((LoyaltyTierStyleViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyCardFullLengthProgressBarViewHolder) {
            ((LoyaltyCardFullLengthProgressBarViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyCardCustomCopyAndIconsViewHolder) {
            ((LoyaltyCardCustomCopyAndIconsViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyCardCondensedWithNoProgressBarViewHolder) {
            ((LoyaltyCardCondensedWithNoProgressBarViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyCardTierBasedViewHolder) {
            ((LoyaltyCardTierBasedViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyCardTierBasedCircularProgressBarViewHolder) {
            ((LoyaltyCardTierBasedCircularProgressBarViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyCardLevelNotchesViewHolder) {
            ((LoyaltyCardLevelNotchesViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyCardTierBasedCenteredViewWithNoProgressViewHolder) {
            ((LoyaltyCardTierBasedCenteredViewWithNoProgressViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyCardTierBasedMultipleWheelProgressBarViewHolder) {
            ((LoyaltyCardTierBasedMultipleWheelProgressBarViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyCardTierBasedCustomCopyIconsViewholder) {
            ((LoyaltyCardTierBasedCustomCopyIconsViewholder) holder).bindData();
        } else if (holder instanceof LoyaltyCardTierPPOWheelProgressBarViewHolder) {
            ((LoyaltyCardTierPPOWheelProgressBarViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyCardPPOCustomCopyAndIconsViewHolder) {
            ((LoyaltyCardPPOCustomCopyAndIconsViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyCardPPOCondensedCardViewHolder) {
            ((LoyaltyCardPPOCondensedCardViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyCardPPOProgressBarWithEvenlySpacedNotchesViewHolder) {
            ((LoyaltyCardPPOProgressBarWithEvenlySpacedNotchesViewHolder) holder).bindData();
        } else if (holder instanceof LoyaltyCardAckrooTypeLoyaltyViewHolder) {
            ((LoyaltyCardAckrooTypeLoyaltyViewHolder) holder).bindData();
        }
        else if (holder instanceof Horizontal_Offer_ViewHolder) {
            // Offer cards need the list index, not the adapter position, so the leading cell is
            // subtracted before the lookup.
            Horizontal_Offer_ViewHolder Viewholder = (Horizontal_Offer_ViewHolder) holder;
            if (showAllOffresCell) {
                // Example: with the leading cell on, adapter position 3 becomes position 2, which
                // binds OfferList.get(2), the third offer.
                position--;}
                if (OfferList != null) {
                    Viewholder.bindOfferData(OfferList.get(position));
                }
            }
        }


    /**
     * Counts one extra row for the leading loyalty cell when it is shown; for example, 4 offers
     * give 5 rows. Also refreshes sizeOfList as a side effect.
     */
    @Override
    public int getItemCount() {
        if (showAllOffresCell) {
            sizeOfList = OfferList.size() + 1;
            return OfferList.size() + 1;
        } else {
            sizeOfList = OfferList.size();
            return OfferList.size();
        }
    }

    /**
     * Stores the position it is asked about in the position field; RecyclerView asks for the type
     * before creating a holder, so the holder constructor sees the position it is created for.
     */
    @Override
    public int getItemViewType(int position) {
        this.position = position;

        // Only position 0, and only when the leading cell is on, gets type 1; all other positions
        // are offer cards.
        if (showAllOffresCell && position == 0) {
            return 1;
        } else
            return 0;
    }

    /**
     * Inner (non-static) class, so it reads the adapter's context, list, flags and position fields
     * directly. Size, margins, text line counts, button placement and the click listener are fixed
     * once in the constructor; bindOfferData runs on every bind.
     */
    private class Horizontal_Offer_ViewHolder extends RecyclerView.ViewHolder {
        /**
         * getDimension returns pixels as a float; the cast truncates toward zero.
         */
        int side = (int) mContext.getResources().getDimension(R.dimen.home_feed_card_margin);
        int actionHeight = (int) mContext.getResources().getDimension(R.dimen.height_35);
        CardView offer_cell;
        RelativeLayout ThisOffer;
        RelativeLayout offersText;
        ImageView offersImage;
        ImageView offerOverLayImage;
        ImageView offerLockImage;
        TextView tv_horizontal_offer_title;
        TextView tv_horizontal_offer_sub_title;
        TextView tv_horizontal_offer_description;
        Button btnAction;


        public Horizontal_Offer_ViewHolder(View view) {
            super(view);
            // Every id below must exist in each offer layout the adapter inflates, since the
            // constructor uses these views without null checks.
            offer_cell = (CardView) view.findViewById(R.id.offer_cell);
            ThisOffer = (RelativeLayout) view.findViewById(R.id.ThisOffer);
            offersText = (RelativeLayout) view.findViewById(R.id.offersText);
            offersImage = (ImageView) view.findViewById(R.id.offersImage);
            offerOverLayImage = (ImageView) view.findViewById(R.id.iv_offer_overlay);
            offerLockImage = (ImageView) view.findViewById(R.id.iv_offer_lock);
            tv_horizontal_offer_title = (TextView) view.findViewById(R.id.tv_horizontal_offer_title);
            tv_horizontal_offer_sub_title = (TextView) view.findViewById(R.id.tv_horizontal_offer_sub_title);
            tv_horizontal_offer_description = (TextView) view.findViewById(R.id.tv_horizontal_offer_description);
            btnAction = (Button) view.findViewById(R.id.btnAction);

            // Pager mode makes the card narrower and ties its height to the screen width; scroller
            // mode uses a fixed height from resources.
            if (HomeFeedConfig.HORIZONTAL_OFFER_SCROLL_TYPE.equals("HORIZONTAL_OFFER_PAGER_SCROLL")) {
                // Example: with a screen width of 1080 and calcWidth of 40, the width is 1080 -
                // 120 = 960. The height is (1080 - 80) times HEIGHT_RATIO_OFFERS_CARDS, so a ratio
                // of 0.5 gives 500.
                offer_cell.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(mContext) - ScreenWidth.calcWidth(mContext) * 3);
                offer_cell.getLayoutParams().height = (int) ((ScreenWidth.getScreenWidth(mContext) - ScreenWidth.calcWidth(mContext) * 2) * HomeFeedConfig.HEIGHT_RATIO_OFFERS_CARDS);

            } else {
                //scroller
                offer_cell.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(mContext) - ScreenWidth.calcWidth(mContext) * 2);
                // Scroller mode: the width keeps two calcWidth units off the screen width, and the
                // height is a fixed resource dimension.
                offer_cell.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.home_feed_height_of_offer_card);
            }
            // The cast holds when offer_cell is the root of the inflated layout: inflating with
            // the RecyclerView as parent and attachToRoot false gives the root RecyclerView layout
            // params.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) offer_cell.getLayoutParams();

            // Both branches give half the card margin on the left and right and 3 px at the
            // bottom.
            if (position == sizeOfList) {
                layoutParams.setMargins(side / 2, 0, side / 2, 3);
            } else {
                layoutParams.setMargins(side / 2, 0, side / 2, 3);
            }

            // The card created for position 0 has no left margin, so the row starts flush. Margins
            // are set only here, so a holder keeps them when it is rebound to another position.
            if (position == 0) {
                layoutParams.setMargins(0, 0, side / 2, 3);
            }
            // Applied again after the changes so the view requests a new layout with the modified
            // params.
            offer_cell.setLayoutParams(layoutParams);


            // setLines fixes the height in lines whatever the text length, so cards with short or
            // long text line up in the row.
            tv_horizontal_offer_title.setLines(1);
            tv_horizontal_offer_sub_title.setLines(2);
            tv_horizontal_offer_description.setLines(2);

            // Title at the bottom: the button goes at the top right above the text block, and the
            // text is pinned to the card's bottom. Otherwise the button is at the bottom right and
            // the text is pinned to the top.
            if (HomeFeedConfig.OFFER_CARD_TITLE_POSITION.equals("HOME_FEED_TITLE_POSITION_BOTTOM")) {
                btnAction.setPadding(20, 5, 20, 5);
                btnAction.setMinimumWidth(100);
                btnAction.setMinimumHeight(25);
                RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, actionHeight);
                // END and RIGHT are both set so the button aligns the same way under
                // start/end-aware and left/right-only layout rules.
                LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                LayoutParams.addRule(RelativeLayout.ABOVE, offersText.getId());
                // setMargins takes left, top, right, bottom, so OFFER_ACTION_BUTTON_MARGIN needs
                // at least four entries or this throws ArrayIndexOutOfBoundsException.
                LayoutParams.setMargins(HomeFeedConfig.OFFER_ACTION_BUTTON_MARGIN[0],
                        HomeFeedConfig.OFFER_ACTION_BUTTON_MARGIN[1],
                        HomeFeedConfig.OFFER_ACTION_BUTTON_MARGIN[2],
                        HomeFeedConfig.OFFER_ACTION_BUTTON_MARGIN[3]);
                btnAction.setLayoutParams(LayoutParams);

                // The stacked layouts keep their own placement of the text block; other styles are
                // pinned to the bottom here.
                if (!HomeFeedConfig.OFFER_CARD_STYLE.equals("CUSTOM_SINGLE_CARD_STACKED")) {

                    RelativeLayout.LayoutParams LayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    LayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    offersText.setLayoutParams(LayoutParams1);
                }

                if (HomeFeedConfig.OFFER_CARD_STYLE.equals("CUSTOM_SINGLE_CARD_GRADIENT")) {
                    // The gradient behind the bottom-pinned text; padding is zeroed so the
                    // gradient reaches the block's edges.
                    offersText.setBackground(mContext.getResources().getDrawable(R.drawable.gradiant_transparent));
                    offersText.setPadding(0, 0, 0, 0);

                }
            } else {
                // Unlike the bottom-title branch, no minimum height is set here; the height still
                // comes from actionHeight in the params.
                btnAction.setPadding(20, 5, 20, 5);
                btnAction.setMinimumWidth(100);
                RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, actionHeight);
                LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                LayoutParams.setMargins(HomeFeedConfig.OFFER_ACTION_BUTTON_MARGIN[0],
                        HomeFeedConfig.OFFER_ACTION_BUTTON_MARGIN[1],
                        HomeFeedConfig.OFFER_ACTION_BUTTON_MARGIN[2],
                        HomeFeedConfig.OFFER_ACTION_BUTTON_MARGIN[3]);
                btnAction.setLayoutParams(LayoutParams);
                if (!HomeFeedConfig.OFFER_CARD_STYLE.equals("CUSTOM_SINGLE_CARD_STACKED")) {

                    // MATCH_PARENT width here, where the bottom-title branch uses WRAP_CONTENT.
                    RelativeLayout.LayoutParams LayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    LayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    offersText.setLayoutParams(LayoutParams1);
                }
                if (HomeFeedConfig.OFFER_CARD_STYLE.equals("CUSTOM_SINGLE_CARD_GRADIENT")) {
                    // Top-oriented gradient to match the text block pinned to the top.
                    offersText.setBackground(mContext.getResources().getDrawable(R.drawable.gradiant_transparent_top));
                    offersText.setPadding(0, 0, 0, 0);
                }

            }
            // The listener is set once but reads getAdapterPosition at tap time, so it acts on the
            // offer currently shown even after the holder is recycled.
            ThisOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs on every tap, before any branch, on the tapped container.
                    Utilities.avoidDoubleClicks(ThisOffer);
                    // Built on every tap but started only for position 0 while the leading cell is
                    // on.
                    Intent i = new Intent(mContext, OffersActivity.class);
                    int position = getAdapterPosition();
                    // The same routing is done twice; the first branch subtracts one for the
                    // leading cell. showForCart always toggles, and otherwise
                    // KeysConfig.activateOfferOnCardClick picks toggling over opening details.
                    if (showAllOffresCell) {
                        if (position == 0) {
                            mContext.startActivity(i);
                        } else {
                            // Example: tapping adapter position 2 with the leading cell on works
                            // on OfferList.get(1) and passes index 1.
                            OffersObject thisOffer = OfferList.get(position - 1);
                            if (showForCart) {
                                ActivateDeactivateOffer(thisOffer, position - 1);
                            } else {
                                if (KeysConfig.activateOfferOnCardClick) {
                                    ActivateDeactivateOffer(thisOffer, position - 1);
                                } else {
                                    openOfferDetailsScreen(thisOffer);
                                }
                            }
                        }
                    } else {
                        OffersObject thisOffer = OfferList.get(position);
                        if (showForCart) {
                            ActivateDeactivateOffer(thisOffer, position);
                        } else {
                            if (KeysConfig.activateOfferOnCardClick) {
                                ActivateDeactivateOffer(thisOffer, position);
                            } else {
                                openOfferDetailsScreen(thisOffer);
                            }
                        }
                    }
                }
            });
        }


        /**
         * Sets every view both ways (visible or gone, text or none), because recycled holders keep
         * whatever the previous offer left.
         */
        public void bindOfferData(OffersObject offer) {
            // Eligible offers hide the lock and overlay and show the button at full opacity.
            // Ineligible ones tint the overlay, draw the lock icon as a font glyph and dim the
            // button to 0.8.
            if (offer.getEligible()) {
                offerLockImage.setVisibility(View.GONE);
                offerOverLayImage.setVisibility(View.GONE);
                btnAction.setAlpha(1f);
            } else {
                offerLockImage.setVisibility(View.VISIBLE);
                offerOverLayImage.setVisibility(View.VISIBLE);
                offerOverLayImage.setBackgroundColor(mContext.getResources().getColor(R.color.offersOverlay));
                FontManager.setFontAwesomeOnImageView(
                        offerLockImage,
                        R.string.font_awesome_offer_vertical_list_lock,
                        R.color.font_awesome_offer_vertical_list_lock_color,
                        KeysConfig.fontAwesomeFontSize);
                btnAction.setAlpha(0.8f);
            }

            // A null or empty URL loads the preload drawable instead, so the image never keeps a
            // previous offer's picture.
            String url = offer.getImageUrl();
            if (url != null && !url.contentEquals("")) {
                Picasso.get()
                        .load(url)
                        .resize(2048,2048)
                        .onlyScaleDown()
                        .placeholder(R.drawable.preload)
                        .into(offersImage);
            } else {
                Picasso.get()
                        .load(R.drawable.preload)
                        .resize(2048,2048)
                        .onlyScaleDown()
                        .placeholder(R.drawable.preload)
                        .into(offersImage);
            }

            // The OfferConfig flags decide per field whether it is shown; hidden fields are set to
            // GONE so they take no space.
            if (OfferConfig.ShowOfferCardsTitle) {
                tv_horizontal_offer_title.setVisibility(View.VISIBLE);
                tv_horizontal_offer_title.setText(offer.getTitle());
            } else {
                tv_horizontal_offer_title.setVisibility(View.GONE);
            }


            if (OfferConfig.ShowOfferCardsSubTitle) {
                tv_horizontal_offer_sub_title.setVisibility(View.VISIBLE);
                tv_horizontal_offer_sub_title.setText(offer.getSubtitle());
            } else {
                tv_horizontal_offer_sub_title.setVisibility(View.GONE);


            }

            if (OfferConfig.ShowOfferCardsDescription) {
                tv_horizontal_offer_description.setVisibility(View.VISIBLE);
                tv_horizontal_offer_description.setText(offer.getDescription());

            } else {
                tv_horizontal_offer_description.setVisibility(View.GONE);
            }

            // Every value except 1 gets the Footnote text appearance first. The cases below that
            // set a text colour then override the colour it brings.
            if (offer.getCallToAction(offer) != 1) {
                btnAction.setTextAppearance(mContext, R.style.Footnote);
            }
            // getCallToAction takes the offer itself as its argument; values 1 to 6 each pick a
            // button text and style, and any other value leaves the button as it was.
            switch (offer.getCallToAction(offer)) {
                case 1:    //  Show checkmark.
                    // Case 1 sets a checkmark as the button text and keeps whatever text
                    // appearance was already on the button.
                    btnAction.setText("✓");
                    btnAction.setEnabled(true);
                    btnAction.setBackground(ContextCompat.getDrawable(mContext, R.drawable.offer_action_active_button));
                    break;

                // With no cost (null or 0) the text is set only for eligible offers. With a cost,
                // it is always set, for example "<automatically applied> • 150 <PTS>" for a cost
                // of 150.
                case 2:
                    //  Show that this offer was automatically applied.
                    if (offer.getOfferDetails().getPointsCost() == null || offer.getOfferDetails().getPointsCost() == 0) {
                        if (offer.getEligible())
                            btnAction.setText(mContext.getResources().getString(R.string.automatically_applied));
                    } else {
                        btnAction.setText(mContext.getResources().getString(R.string.automatically_applied) + " • " + offer.getOfferDetails().getPointsCost() + " " + mContext.getResources().getString(R.string.PTS));
                    }
                    btnAction.setEnabled(true);
                    // Shown enabled but marked not clickable.
                    btnAction.setClickable(false);
                    btnAction.setBackground(ContextCompat.getDrawable(mContext, R.drawable.offer_action_active_button));
                    btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.auto_text_color));
                    break;

                // Case 3 does not change visibility, so a button hidden by an earlier case-4 bind
                // stays hidden.
                case 3:
                    //  Show that the offer can be activated
                    btnAction.setText(mContext.getResources().getString(R.string.activate));
                    btnAction.setEnabled(true);
                    btnAction.setBackground(ContextCompat.getDrawable(mContext, R.drawable.offer_action_active_button));
                    btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.points_color));
                    break;
                // A null cost hides the button, 0 shows the plain activate text, and any other
                // cost appends it, for example "<activate> • 200 <PTS>" for 200.
                case 4:
                    //  Show that the offer can be activated for the offers cost.
                    if (offer.getOfferDetails().getPointsCost() != null) {
                        if (offer.getOfferDetails().getPointsCost() == 0) {
                            btnAction.setVisibility(View.VISIBLE);
                            btnAction.setText(mContext.getResources().getString(R.string.activate));
                        } else {
                            btnAction.setVisibility(View.VISIBLE);
                            btnAction.setText(mContext.getResources().getString(R.string.activate) + " • " + offer.getOfferDetails().getPointsCost() + " " + mContext.getResources().getString(R.string.PTS));
                        }

                    } else {
                        btnAction.setVisibility(View.GONE);
                    }

                    btnAction.setEnabled(true);
                    btnAction.setBackground(ContextCompat.getDrawable(mContext, R.drawable.offer_action_active_button));
                    btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.points_color));
                    break;
                // A non-null cost of 0 reads FREE and any other cost reads, for example, "75
                // <PTS>" for 75. The null branch sets only the text and visibility.
                case 5:
                    //  Show the offer's cost, or that it is free
                    if ( offer.getOfferDetails().getPointsCost() != null){
                        if (offer.getOfferDetails().getPointsCost() == 0) {
                            btnAction.setVisibility(View.VISIBLE);
                            btnAction.setText(mContext.getResources().getString(R.string.FREE));
                            btnAction.setBackground(ContextCompat.getDrawable(mContext, R.drawable.offer_action_active_button));
                            btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.points_color));
                        } else {
                            btnAction.setVisibility(View.VISIBLE);
                            btnAction.setText(offer.getOfferDetails().getPointsCost() + " " + mContext.getResources().getString(R.string.PTS));
                            btnAction.setBackground(ContextCompat.getDrawable(mContext, R.drawable.offer_action_active_button));
                            btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.points_color));
                        }
                        btnAction.setEnabled(true);
                        btnAction.setClickable(false);

                    }else {
                        btnAction.setText(mContext.getResources().getString(R.string.FREE));
                        btnAction.setVisibility(View.VISIBLE);
                    }
                    break;
                // With no cost, auto-redeem offers get the lock text only when ineligible. Other
                // offers get the lock when ineligible and the activate text when eligible. With a
                // cost, auto-redeem offers show the lock with the cost only when ineligible, and
                // others always do. Cases where no text is set keep the previous text.
                case 6:
                    //   Show a lock, with the cost when the offer has one.
                    if (offer.getOfferDetails().getPointsCost() == null || offer.getOfferDetails().getPointsCost() == 0) {
                        if (offer.getAutoRedeem()) {
                            //   Automatically applied offers without a cost only show the lock when not eligible.
                            if (!offer.getEligible()) {
                                btnAction.setText(" \uD83D\uDD12 ");
                            }
                        } else if (!offer.getEligible()) {
                            btnAction.setText(" \uD83D\uDD12 ");
                        } else {
                            btnAction.setText(mContext.getResources().getString(R.string.activate));
                        }
                    } else {
                        if (offer.getAutoRedeem()) {
                            //   Automatically applied offers with a cost only show the lock when not eligible.
                            if (!offer.getEligible()) {
                                btnAction.setText(" \uD83D\uDD12  • " + offer.getOfferDetails().getPointsCost() + " " + mContext.getResources().getString(R.string.PTS));
                            }
                        } else {
                            btnAction.setText(" \uD83D\uDD12  • " + offer.getOfferDetails().getPointsCost() + " " + mContext.getResources().getString(R.string.PTS));
                        }
                    }
                    btnAction.setEnabled(true);
                    btnAction.setClickable(false);
                    btnAction.setBackground(ContextCompat.getDrawable(mContext, R.drawable.offer_action_active_button));
                    btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.points_color));
                    break;
            }


        }

        /**
         * The position passed in is already an OfferList index. An activated offer goes to
         * DeActivateOffer and any other to ActivateOffer, both with the offer id.
         * notifyDataSetChanged then rebinds every visible cell from OfferList.
         */
        void ActivateDeactivateOffer(OffersObject offersObject, int position) {
            clickOfferPosition = position;
            if (offersObject.getActivated())
                GenericAPICalls.DeActivateOffer(mContext, offersObject.getOfferId());

            else
                GenericAPICalls.ActivateOffer(mContext, offersObject.getOfferId());
            notifyDataSetChanged();

        }

        /**
         * Sends both the offer object and its id as extras and logs the open-offer analytics event
         * before starting the screen. Request code 109 lets the activity tell this result apart;
         * the cast throws ClassCastException if mContext is not an Activity.
         */
        void openOfferDetailsScreen(OffersObject offersObject) {
            final Intent mIntent = new Intent(mContext, NewOfferDetailsActivity.class);
            mIntent.putExtra("offer", offersObject);
            mIntent.putExtra("offerID", offersObject.getOfferId());
            FBAHomeFeedManager.homeFeedOpenOfferEvent(offersObject);
            ((Activity) mContext).startActivityForResult(mIntent, 109);
        }


    }
}
