/*
 * Fills a cart offer card inside a RecyclerView and opens the offer details screen when the card
 * or its action button is tapped. bindOfferData is the entry point for each bind. It sizes the
 * card and image from the screen width and OfferConfig, sets margins by the card's place in the
 * list, and loads the image. It then fills the text views per config flags, places the action
 * button and sets its text from the offer's call-to-action code. Clicks read the list given at
 * construction, while binding reads the list passed to each bindOfferData call.
 */
package com.galraro.galraro.ViewHolder.Offers.Cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.Configuration.Offers.OfferConfig;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.ImageLoadingManager;
import com.galraro.galraro.OfferPositionSingleton;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.ScreenWidth;
import com.galraro.galraroK.enums.TypesOfCartOfferCard;

import java.util.List;

/**
 * Base holder for cart offer cards; a subclass that overrides bindOfferData calls super first so
 * all the shared layout and button state is set before it adds its own views.
 */
public class CartOfferParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    /**
     * Used for resources, image loading and launching the details screen, so it must be an
     * Activity that also implements HandleOfferActivationClick.
     */
    Context context;
    /**
     * Kept only for onClick, which looks up the tapped item here rather than in the list passed to
     * bindOfferData.
     */
    private List<OffersObject> offersObjectList;
    private CardView offerCell;
    private ImageView offerImageView;
    private Button btnOfferAction;
    private TextView tvCartOfferTitle, tvCartOfferSubTitle, tvCartOfferDescription;
    private RelativeLayout offerDescriptionLayout;

    HandleOfferActivationClick handleOfferActivationClickCallback;

    /**
     * Contract the hosting Activity must implement; the constructor obtains it by casting the
     * context.
     */
    public interface HandleOfferActivationClick {
        void activateDeactivateOffer(OffersObject object, int adapterPosition);
    }

    public CartOfferParentViewHolder(View itemView, Context context, List<OffersObject> offersObjectList) {
        super(itemView);

        this.context = context;
        this.offersObjectList = offersObjectList;

        offerCell = itemView.findViewById(R.id.offer_cell);
        offerImageView = itemView.findViewById(R.id.offer_image_view);
        btnOfferAction = itemView.findViewById(R.id.btn_offer_action);
        tvCartOfferTitle = itemView.findViewById(R.id.tv_cart_offer_title);
        tvCartOfferSubTitle = itemView.findViewById(R.id.tv_cart_offer_sub_title);
        tvCartOfferDescription = itemView.findViewById(R.id.tv_cart_offer_description);
        offerDescriptionLayout = itemView.findViewById(R.id.rv_offer_description);

        // The card and the button share this holder as listener, so onClick tells them apart by
        // view id.
        offerCell.setOnClickListener(this);
        btnOfferAction.setOnClickListener(this);
        // Throws ClassCastException at construction if the context does not implement
        // HandleOfferActivationClick.
        handleOfferActivationClickCallback = ((HandleOfferActivationClick) context);

    }

    /**
     * The offer is fetched by getAdapterPosition(), but the margins use the position argument
     * together with the list size. Sizing and label binding come before the button is placed and
     * given its text.
     */
    public void bindOfferData(List<OffersObject> offersObjectList, int position) {
        OffersObject offerObject = offersObjectList.get(getAdapterPosition());


        applyRatioToCard(position, offersObjectList.size());

        bindOfferImage(offerObject);
        bindOfferLabel(offerObject);

        setActionButtonPosition();
        bindOfferActionAndPoint(offerObject);
    }

    @Override
    public void onClick(View view) {
        // A holder that is no longer bound to an adapter item reports NO_POSITION; the tap is
        // ignored rather than indexing the list with -1.
        int adapterPosition = getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION)
            return;
        // The tapped position is stored in the shared singleton before the details screen opens,
        // so other code can read it back later.
        OfferPositionSingleton.INSTANCE.setPosition(adapterPosition);
        // The double-click guard is applied to the card even when the button was the view tapped.
        Utilities.avoidDoubleClicks(offerCell);

        OffersObject offerObject = offersObjectList.get(adapterPosition);
        // Both the card and the action button lead to the same details screen.
        if (view.getId() == R.id.offer_cell)
            openOfferDetailsScreen(offerObject);
        else if (view.getId() == R.id.btn_offer_action)
            openOfferDetailsScreen(offerObject);
    }

    void openOfferDetailsScreen(OffersObject offerObject) {
        //open the offer details
        Intent offerDetailsActivity = new Intent(context, NewOfferDetailsActivity.class);
        // The details screen receives the whole offer, its id, and the source tag "cart".
        offerDetailsActivity.putExtra("offer", offerObject);
        offerDetailsActivity.putExtra("offerID", offerObject.getOfferId());
        offerDetailsActivity.putExtra("FROM", "cart");
        // The analytics event is logged before the activity is launched; the launch result returns
        // to the hosting Activity under request code 109.
        FBAHomeFeedManager.homeFeedOpenOfferEvent(offerObject);
        ((Activity) context).startActivityForResult(offerDetailsActivity, 109);
    }

    static public int clickOfferPosition;

    /**
     * Chooses card and image sizes by the configured card type, then sets margins by the card's
     * place in the list. Bottom-stack sets image width, image height and card width. Compact sets
     * card width and image height. Call-to-action sets only image height. Any other type uses the
     * helper methods.
     */
    private void applyRatioToCard(int position, int list_size) {
        if (OfferConfig.typesOfCartOfferCard.equals(TypesOfCartOfferCard.CART_BOTTOM_STACK_OFFER_CARD)) {
            // For example, with a 1080px screen and a 16px margin the image is 1080 - 32 = 1048px
            // wide, and with a ratio of 0.5 the height becomes 524px.
            offerImageView.getLayoutParams().width = (int) ((ScreenWidth.getScreenWidth(context) - (context.getResources().getDimension(R.dimen.cart_offer_card_margin) * 2)));
            offerImageView.getLayoutParams().height = (int) ((ScreenWidth.getScreenWidth(context) - (context.getResources().getDimension(R.dimen.cart_offer_card_margin) * 2)) * OfferConfig.CartOfferCardRatio);
            offerCell.getLayoutParams().width = (int) ((ScreenWidth.getScreenWidth(context) - (context.getResources().getDimension(R.dimen.cart_offer_card_margin) * 2)));
        } else if (OfferConfig.typesOfCartOfferCard.equals(TypesOfCartOfferCard.CART_COMPACT_OFFER_CARD)) {
            offerCell.getLayoutParams().width = (int) ((ScreenWidth.getScreenWidth(context) - (context.getResources().getDimension(R.dimen.cart_offer_card_margin) * 2)));
            // The compact height subtracts the loyalty card margin, while its width subtracts the
            // cart card margin.
            offerImageView.getLayoutParams().height = (int) ((ScreenWidth.getScreenWidth(context) - (context.getResources().getDimension(R.dimen.loyalty_offer_card_margin) * 2)) * OfferConfig.CartOfferCardRatio);
        } else if (OfferConfig.typesOfCartOfferCard.equals(TypesOfCartOfferCard.CART_CALL_TO_ACTION_OFFER_CARD)) {
            offerImageView.getLayoutParams().height = (int) ((ScreenWidth.getScreenWidth(context) - (context.getResources().getDimension(R.dimen.loyalty_offer_card_margin) * 2)) * OfferConfig.CartOfferCardRatio);
        } else {
            applyRatioToView(offerImageView);
            applyWidthRatioToView(offerDescriptionLayout);
        }

        int marginInPixel = (int) context.getResources().getDimension(R.dimen.cart_offer_card_margin);
        int elevationInPixel = (int) context.getResources().getDimension(R.dimen.cart_offer_card_elevation);
        // This cast requires the card to be the item's root view, directly inside the
        // RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) offerCell.getLayoutParams();
        // A single card gets full margins on both sides. The first card has a full left margin and
        // a quarter right margin, and the last card the reverse. Middle cards get a quarter on
        // each side. With a 16px margin the inner sides are 4px. The elevation dimension serves as
        // the bottom margin.
        if (list_size == 1) {
            layoutParams.setMargins(marginInPixel, 0, marginInPixel, elevationInPixel);
        } else if (position == list_size - 1) {
            layoutParams.setMargins(marginInPixel / 4, 0, marginInPixel, elevationInPixel);
        } else if (position == 0) {
            layoutParams.setMargins(marginInPixel, 0, marginInPixel / 4, elevationInPixel);
        } else
            layoutParams.setMargins(marginInPixel / 4, 0, marginInPixel / 4, elevationInPixel);

        offerCell.setLayoutParams(layoutParams);
    }

    private void applyRatioToView(View view) {
        applyHeightRatioToView(view);
        applyWidthRatioToView(view);
    }

    private void applyHeightRatioToView(View view) {
        // Subtracts the margin once before applying the ratio, so for a 1080px screen, a 16px
        // margin and a ratio of 0.5 the height is (1080 - 16) * 0.5 = 532px.
        view.getLayoutParams().height = (int) ((ScreenWidth.getScreenWidth(context) - context.getResources().getDimension(R.dimen.cart_offer_card_margin)) * OfferConfig.CartOfferCardRatio);
    }

    private void applyWidthRatioToView(View view) {
        // Subtracts the margin on both sides: 1080 - 2 * 16 = 1048px.
        view.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(context) - (context.getResources().getDimension(R.dimen.cart_offer_card_margin) * 2));
    }

    private void setActionButtonPosition() {
        // New params are built on every bind, so alignment rules left by an earlier binding of a
        // reused holder do not carry over.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The config arrays are read in left, top, right, bottom order, matching setPadding and
        // setMargins.
        btnOfferAction.setPadding(HomeFeedConfig.OFFER_ACTION_BUTTON_PADDING[0], HomeFeedConfig.OFFER_ACTION_BUTTON_PADDING[1], HomeFeedConfig.OFFER_ACTION_BUTTON_PADDING[2], HomeFeedConfig.OFFER_ACTION_BUTTON_PADDING[3]);
        // A configured value matching none of these cases adds no alignment rules, leaving the
        // button at the RelativeLayout's default top-start position.
        switch (OfferConfig.positionOfActionButtonAtCart) {
            case BOTTOM_RIGHT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ABOVE, offerDescriptionLayout.getId());
                break;
            case BOTTOM_LEFT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ABOVE, offerDescriptionLayout.getId());
                break;
            case TOP_RIGHT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                break;
            case TOP_LEFT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                break;
            case BOTTOM_CENTER:
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                // Bottom-center aligns the button's bottom edge with the image's bottom edge
                // instead of placing it above the description layout.
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.offer_image_view);
                break;
        }
        layoutParams.setMargins(HomeFeedConfig.CART_OFFER_ACTION_BUTTON_MARGIN[0], HomeFeedConfig.CART_OFFER_ACTION_BUTTON_MARGIN[1], HomeFeedConfig.CART_OFFER_ACTION_BUTTON_MARGIN[2], HomeFeedConfig.CART_OFFER_ACTION_BUTTON_MARGIN[3]);

        btnOfferAction.setLayoutParams(layoutParams);

    }

    private void bindOfferImage(OffersObject offerObject) {
        // With a null URL no load is started, and the image view keeps whatever it last displayed.
        if (offerObject.getImageUrl() != null)
            ImageLoadingManager.loadImageView(context, offerImageView, offerObject.getImageUrl());
    }

    private void bindOfferLabel(OffersObject offerObject) {

        // Each label is shown and filled only when its config flag is on, and is hidden with GONE
        // otherwise.
        if (OfferConfig.showCartOfferTitle) {
            tvCartOfferTitle.setVisibility(View.VISIBLE);
            tvCartOfferTitle.setText(offerObject.getTitle());
        } else
            tvCartOfferTitle.setVisibility(View.GONE);

        if (OfferConfig.showCartOfferSubTitle) {
            tvCartOfferSubTitle.setVisibility(View.VISIBLE);
            tvCartOfferSubTitle.setText(offerObject.getSubtitle());
        } else
            tvCartOfferSubTitle.setVisibility(View.GONE);

        if (OfferConfig.showCartOfferDescription) {
            tvCartOfferDescription.setVisibility(View.VISIBLE);
            tvCartOfferDescription.setText(offerObject.getDescription());
        } else
            tvCartOfferDescription.setVisibility(View.GONE);
    }

    private void bindOfferActionAndPoint(OffersObject offerObject) {
        // Visibility is reset first because cases 4 and 5 can set the button to GONE on a holder
        // that is later reused.
        btnOfferAction.setVisibility(View.VISIBLE);

        // Every code except 1 uses the Footnote text style; code 1 keeps the button's existing
        // style and shows only a check mark.
        if (offerObject.getCallToAction(offerObject) != 1) {
            btnOfferAction.setTextAppearance(context, R.style.Footnote);
        }

        // Codes outside 1 to 6 match no case, so the button keeps its previous text and colour.
        switch (offerObject.getCallToAction(offerObject)) {
            case 1:
                btnOfferAction.setText("✓");
                break;

            case 2:
                // Code 2 appends the cost when it is non-null and non-zero, for example 50 gives
                // "<automatically applied> • 50 <PTS>". Otherwise the plain label is set only if
                // the offer is eligible.
                if (offerObject.getOfferDetails().getPointsCost() != null && offerObject.getOfferDetails().getPointsCost().intValue() != 0) {

                    String text = context.getResources().getString(R.string.automatically_applied) + " • " + offerObject.getOfferDetails().getPointsCost() + " " +
                            context.getResources().getString(R.string.PTS);
                    btnOfferAction.setText(text);
                } else {
                    if (offerObject.getEligible()) {
                        btnOfferAction.setText(context.getResources().getString(R.string.automatically_applied));
                    }
                }
                // Auto-applied offers cannot be tapped through the button.
                btnOfferAction.setClickable(false);
                btnOfferAction.setTextColor(ContextCompat.getColor(context, R.color.auto_text_color));
                break;
            case 3:
                btnOfferAction.setText(context.getResources().getString(R.string.activate));
                btnOfferAction.setTextColor(ContextCompat.getColor(context, R.color.points_color));
                break;

            case 4:
                // Code 4 hides the button when there is no cost. It shows the plain activate label
                // for a zero cost, or the label followed by the cost, such as "<activate> • 50
                // <PTS>".
                if (offerObject.getOfferDetails().getPointsCost() != null) {
                    if (offerObject.getOfferDetails().getPointsCost().intValue() == 0) {
                        btnOfferAction.setVisibility(View.VISIBLE);
                        btnOfferAction.setText(context.getResources().getString(R.string.activate));
                    } else {
                        btnOfferAction.setVisibility(View.VISIBLE);
                        btnOfferAction.setText(context.getResources().getString(R.string.activate) + " • " + offerObject.getOfferDetails().getPointsCost() + " " +
                                context.getResources().getString(R.string.PTS));
                    }
                } else {
                    btnOfferAction.setVisibility(View.GONE);

                }
                btnOfferAction.setTextColor(ContextCompat.getColor(context, R.color.points_color));
                break;
            case 5:
                // Code 5 shows the FREE label for a zero cost, or the cost in the inactive colour
                // otherwise. It makes the button unclickable, and hides it when the cost is null.
                if (offerObject.getOfferDetails().getPointsCost() != null) {
                    if (offerObject.getOfferDetails().getPointsCost().intValue() == 0) {
                        btnOfferAction.setText(context.getResources().getString(R.string.FREE));
                        btnOfferAction.setTextColor(ContextCompat.getColor(context, R.color.points_color));
                    } else {
                        String text = offerObject.getOfferDetails().getPointsCost() + " " + context.getResources().getString(R.string.PTS);
                        btnOfferAction.setText(text);
                        btnOfferAction.setTextColor(ContextCompat.getColor(context, R.color.InActivePointsTextColor));
                    }
                    btnOfferAction.setClickable(false);
                } else {
                    btnOfferAction.setVisibility(View.GONE);
                }
                break;
            case 6:
                // Code 6 with a non-zero cost shows the escaped glyph followed by the cost, except
                // that an auto-redeem offer that is eligible gets no new text.
                if (offerObject.getOfferDetails().getPointsCost() != null && offerObject.getOfferDetails().getPointsCost().intValue() != 0) {
                    if (offerObject.getAutoRedeem()) {
                        if (!offerObject.getEligible()) {
                            String text = " \uD83D\uDD12" + "  • " + offerObject.getOfferDetails().getPointsCost() + " " + context.getResources().getString(R.string.PTS);
                            btnOfferAction.setText(text);
                        }
                    } else {
                        String text = " \uD83D\uDD12" + "  • " + offerObject.getOfferDetails().getPointsCost() + " " + context.getResources().getString(R.string.PTS);
                        btnOfferAction.setText(text);
                    }
                } else {
                    // With no cost or a zero cost, the glyph alone is shown for ineligible offers.
                    // A non-auto-redeem eligible offer shows the activate label, and an
                    // auto-redeem eligible offer gets no new text.
                    if (offerObject.getAutoRedeem()) {
                        if (!offerObject.getEligible()) {
                            String text = " \uD83D\uDD12 ";
                            btnOfferAction.setText(text);
                        }
                    } else {
                        if (!offerObject.getEligible()) {
                            String text = " \uD83D\uDD12 ";
                            btnOfferAction.setText(text);
                        } else {
                            btnOfferAction.setText(context.getResources().getString(R.string.activate));
                        }
                    }
                }

                btnOfferAction.setTextColor(ContextCompat.getColor(context, R.color.points_color));
                btnOfferAction.setClickable(false);

                break;
        }
    }
}
