/*
 * Binds one loyalty offer from a list into a card row of a RecyclerView, and opens the offer's
 * detail screen when the card is tapped. bindOfferData looks up the offer at the holder's adapter
 * position. It then runs the image, sizing, label, button-placement and call-to-action steps, each
 * reading global settings from OfferConfig, HomeFeedConfig or KeysConfig. The holder keeps the
 * Context and the list given at construction; the click handler reads from that stored list, while
 * binding reads from the list passed in. Subclasses call bindOfferData first and then fill their
 * own views.
 */
package com.galraro.galraro.ViewHolder.Offers.Loyalty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.galraro.galraro.ImageLoadingManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.utils.ScreenWidth;
import com.galraro.galraroK.enums.TypeOfOfferCard;

import java.util.List;

public class LoyaltyOfferParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    CardView offerCell;
    Button btnOfferAction;
    TextView tvLoyaltyOfferTitle, tvLoyaltyOfferSubTitle, tvLoyaltyOfferDescription;
    RelativeLayout offerImageLayout, offerDescriptionLayout;
    ImageView offerOverLayImage, offerImageView, offerLockImage;
    Context context;
    /**
     * Used only by onClick to map the tapped adapter position back to an offer, so it must hold
     * the same items, in the same order, as the list the adapter binds from.
     */
    List<OffersObject> offersObjectList;

    public LoyaltyOfferParentViewHolder(View view, Context context, List<OffersObject> list)
    {
        super(view);

        this.context = context;
        this.offersObjectList = list;

        offerCell = view.findViewById(R.id.offer_cell);
        offerImageLayout = view.findViewById(R.id.offer_image_layout);
        offerOverLayImage = view.findViewById(R.id.iv_offer_overlay);
        offerLockImage = view.findViewById(R.id.iv_offer_lock);
        offerImageView = view.findViewById(R.id.offer_image_view);
        btnOfferAction = view.findViewById(R.id.btn_offer_action);
        tvLoyaltyOfferTitle = view.findViewById(R.id.tv_loyalty_offer_title);
        tvLoyaltyOfferSubTitle = view.findViewById(R.id.tv_loyalty_offer_sub_title);
        tvLoyaltyOfferDescription = view.findViewById(R.id.tv_loyalty_offer_description);
        offerDescriptionLayout = view.findViewById(R.id.rv_offer_description);

        offerCell.setOnClickListener(this);

    }

    /**
     * The adapter position is used directly as an index into list, so the holder must have a valid
     * position when this runs. bindOfferImage and bindOfferActionAndPoint both change
     * btnOfferAction: the first changes only its alpha, and the second changes its text, colours
     * and visibility.
     */
    public void bindOfferData(List<OffersObject> list) {
        int position = getAdapterPosition();
        OffersObject offer = list.get(position);

        bindOfferImage(offer);
        applyRatioToCard();
        bindOfferLabel(offer);
        setActionButtonPosition();
        bindOfferActionAndPoint(offer);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.offer_cell)
        {
            Utilities.avoidDoubleClicks(offerCell);

            // The position is checked after the Intent is built. NO_POSITION is returned while the
            // item is being removed or before a data change has been laid out, and indexing the
            // list with it (-1) would throw.
            Intent intent = new Intent(context, NewOfferDetailsActivity.class);
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            OffersObject offersObject = offersObjectList.get(position);
            // The whole offer and its id both travel as extras; putExtra accepts the object only
            // because OffersObject is Serializable or Parcelable.
            intent.putExtra("offer", offersObject);
            // The context must be an Activity, because it is cast to one to start the detail
            // screen for a result; the result comes back to that activity's onActivityResult with
            // request code 109.
            intent.putExtra("offerID", offersObject.getOfferId());
            ((Activity) context).startActivityForResult(intent, 109);
        }
    }

    /**
     * For the stacked-overlay card type the whole cell is sized; for other types only the image
     * and its overlay are sized, to the same values. Example: a 1080 px screen and a 16 px margin
     * give a width of 1080 - 32 = 1048 px, and a ratio of 0.5 gives a height of 524 px; the (int)
     * casts drop any fraction.
     */
    private void applyRatioToCard(){
        if(OfferConfig.typeOfOfferCard.equals(TypeOfOfferCard.STACKED_OVERLAY_OFFER_CARD)){
            offerCell.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(context)
                    - context.getResources().getDimension(R.dimen.loyalty_offer_card_margin) * 2);
            offerCell.getLayoutParams().height = (int) ((ScreenWidth.getScreenWidth(context)
                    - context.getResources().getDimension(R.dimen.loyalty_offer_card_margin) * 2)* OfferConfig.LoyaltyOfferCardRatio);
        }else{
            applyRatioToOfferImage(offerImageView);
            applyRatioToOfferImage(offerOverLayImage);
        }
    }

    /**
     * Applies the same width and height formula as the stacked-card branch, changing the view's
     * existing layout params in place.
     */
    private void applyRatioToOfferImage(View view){
        view.getLayoutParams().width = (int) (ScreenWidth.getScreenWidth(context)
                - context.getResources().getDimension(R.dimen.loyalty_offer_card_margin) * 2);
        view.getLayoutParams().height = (int) ((ScreenWidth.getScreenWidth(context)
                - context.getResources().getDimension(R.dimen.loyalty_offer_card_margin) * 2) * OfferConfig.LoyaltyOfferCardRatio);

    }

    /**
     * New params are built on every bind, so rules added for an earlier offer never carry over to
     * a recycled row.
     */
    private void setActionButtonPosition(){

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        btnOfferAction.setMinimumWidth(100);
        btnOfferAction.setMinimumHeight(20);

        // Both arrays are read in left, top, right, bottom order, matching setPadding and
        // setMargins, and each must have at least four entries.
        btnOfferAction.setPadding(HomeFeedConfig.OFFER_ACTION_BUTTON_PADDING[0],
                HomeFeedConfig.OFFER_ACTION_BUTTON_PADDING[1],
                HomeFeedConfig.OFFER_ACTION_BUTTON_PADDING[2],
                HomeFeedConfig.OFFER_ACTION_BUTTON_PADDING[3]);

        // The two bottom positions place the button directly above the description block, aligned
        // to the end or start edge; the two top positions pin it to a top corner. Any other value
        // adds no rules, which leaves the button at the parent's top-start.
        switch (OfferConfig.positionOfActionButton){

            case BOTTOM_RIGHT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ABOVE, offerDescriptionLayout.getId());
                break;
            case BOTTOM_LEFT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ABOVE,  offerDescriptionLayout.getId());
                break;
            case TOP_RIGHT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                break;
            case TOP_LEFT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                break;
        }

        layoutParams.setMargins(HomeFeedConfig.OFFER_ACTION_BUTTON_MARGIN[0],
                HomeFeedConfig.OFFER_ACTION_BUTTON_MARGIN[1],
                HomeFeedConfig.OFFER_ACTION_BUTTON_MARGIN[2],
                HomeFeedConfig.OFFER_ACTION_BUTTON_MARGIN[3]);

        btnOfferAction.setLayoutParams(layoutParams);
    }

    /**
     * A null image URL starts no load. Eligible offers hide the lock and overlay; ineligible ones
     * show the overlay tinted with offersOverlay and draw the lock glyph from a Font Awesome
     * string resource.
     */
    public void bindOfferImage(OffersObject offerListItem) {
        if (offerListItem.getImageUrl() != null){
            ImageLoadingManager.loadImageView(context, offerImageView, offerListItem.getImageUrl());
        }

        if (offerListItem.getEligible()){
            offerLockImage.setVisibility(View.GONE);
            offerOverLayImage.setVisibility(View.GONE);
            btnOfferAction.setAlpha(1);
        }else {
            offerLockImage.setVisibility(View.VISIBLE);
            offerOverLayImage.setVisibility(View.VISIBLE);
            offerOverLayImage.setBackgroundColor(context.getResources().getColor(R.color.offersOverlay));
            FontManager.setFontAwesomeOnImageView(offerLockImage,
                    R.string.font_awesome_offer_vertical_list_lock,
                    R.color.font_awesome_offer_vertical_list_lock_color,
                    KeysConfig.fontAwesomeFontSize);
        }
    }

    /**
     * Title, subtitle and description each follow their own OfferConfig flag; hidden ones use GONE
     * so they take no space in the card.
     */
    public void bindOfferLabel(OffersObject offerListItem) {
        if (OfferConfig.ShowOfferCardsTitle){
            tvLoyaltyOfferTitle.setVisibility(View.VISIBLE);
            tvLoyaltyOfferTitle.setText(offerListItem.getTitle());
        }else{
            tvLoyaltyOfferTitle.setVisibility(View.GONE);
        }

        if (OfferConfig.ShowOfferCardsSubTitle){
            tvLoyaltyOfferSubTitle.setVisibility(View.VISIBLE);
            tvLoyaltyOfferSubTitle.setText(offerListItem.getSubtitle());
        }else {
            tvLoyaltyOfferSubTitle.setVisibility(View.GONE);
        }

        if (OfferConfig.ShowOfferCardsDescription){
            tvLoyaltyOfferDescription.setVisibility(View.VISIBLE);
            tvLoyaltyOfferDescription.setText(offerListItem.getDescription());
        }else{
            tvLoyaltyOfferDescription.setVisibility(View.GONE);
        }
    }

    /**
     * The button is styled from the offer's call-to-action code, 1 through 6; any other code
     * leaves the button as the previous bind left it. getCallToAction is called twice, once for
     * the text appearance and once for the switch, each time with the offer itself as its
     * argument.
     */
    public void bindOfferActionAndPoint(OffersObject offerListItem)
    {
        if(offerListItem.getCallToAction(offerListItem) != 1){
            // Every code except 1 gets the Footnote appearance before the switch, so the text
            // colours set in the cases below replace any colour the style sets.
            btnOfferAction.setTextAppearance(context, R.style.Footnote);
        }

        switch (offerListItem.getCallToAction(offerListItem))
        {
            case 1:
                //activated
                btnOfferAction.setText("\u2713");
                btnOfferAction.setVisibility(View.VISIBLE);
                btnOfferAction.setEnabled(true);
                break;

            case 2:
                // Example: a cost of 250 gives the automatically_applied string, a separator, 250
                // and the PTS string; a cost of null or 0 takes the plain-label branch.
                if (offerListItem.getOfferDetails().getPointsCost() != null && offerListItem.getOfferDetails().getPointsCost() != 0)
                {
                    //automatically applied offer that also costs points
                    btnOfferAction.setText(context.getResources().getString(R.string.automatically_applied) + " \u2022 " + offerListItem.getOfferDetails().getPointsCost() + " " + context.getResources().getString(R.string.PTS));

                }else{
                    // An offer that costs no points shows only the automatically applied label.
                    btnOfferAction.setText(context.getResources().getString(R.string.automatically_applied));

                }
                btnOfferAction.setEnabled(true);
                // Enabled but not clickable keeps the active look, while the button itself does
                // not take taps.
                btnOfferAction.setClickable(false);
                btnOfferAction.setBackground(ContextCompat.getDrawable(context, R.drawable.offer_action_active_button));
                btnOfferAction.setTextColor(ContextCompat.getColor(context,R.color.auto_text_color));
                btnOfferAction.setVisibility(View.VISIBLE);
                break;

            case 3:
                btnOfferAction.setText(context.getResources().getString(R.string.activate));
                btnOfferAction.setVisibility(View.VISIBLE);
                btnOfferAction.setEnabled(true);
                btnOfferAction.setBackground(ContextCompat.getDrawable(context, R.drawable.offer_action_active_button));
                btnOfferAction.setTextColor(ContextCompat.getColor(context,R.color.points_color));
                break;

            case 4:
                btnOfferAction.setBackground(ContextCompat.getDrawable(context, R.drawable.offer_action_active_button));
                // A cost of 0 shows only the activate label. Any other cost appends a separator,
                // the number and the PTS string, so 500 reads as activate, separator, 500 PTS.
                if (offerListItem.getOfferDetails().getPointsCost() != null)
                {
                    if (offerListItem.getOfferDetails().getPointsCost() == 0){
                        btnOfferAction.setVisibility(View.VISIBLE);
                        btnOfferAction.setText(context.getResources().getString(R.string.activate));
                    }else{
                        btnOfferAction.setVisibility(View.VISIBLE);
                        btnOfferAction.setText(context.getResources().getString(R.string.activate) + " \u2022 " + offerListItem.getOfferDetails().getPointsCost() + " " + context.getResources().getString(R.string.PTS));
                    }
                }else{
                    // A missing points cost hides the button; the other states make it visible again.
                    btnOfferAction.setVisibility(View.GONE);
                }
                btnOfferAction.setEnabled(true);
                btnOfferAction.setTextColor(ContextCompat.getColor(context,R.color.points_color));
                break;

            case 5:
                // A cost of 0 reads FREE, and any other non-null cost reads as the bare number
                // with PTS, for example 120 PTS. A null cost also shows FREE, but skips the
                // background, colour and clickability changes made in the non-null branch.
                if (offerListItem.getOfferDetails().getPointsCost() != null)
                {
                    if (offerListItem.getOfferDetails().getPointsCost() == 0){
                        btnOfferAction.setVisibility(View.VISIBLE);
                        btnOfferAction.setText(context.getResources().getString(R.string.FREE));
                        btnOfferAction.setBackground(ContextCompat.getDrawable(context, R.drawable.offer_action_active_button));
                        btnOfferAction.setTextColor(ContextCompat.getColor(context,R.color.points_color));

                    }else{
                        //show only the points cost, the button is not clickable
                        btnOfferAction.setVisibility(View.VISIBLE);
                        btnOfferAction.setText( offerListItem.getOfferDetails().getPointsCost() + " " + context.getResources().getString(R.string.PTS));
                        btnOfferAction.setBackground(ContextCompat.getDrawable(context, R.drawable.offer_action_active_button));
                        btnOfferAction.setTextColor(ContextCompat.getColor(context,R.color.points_color));
                    }
                    btnOfferAction.setEnabled(true);
                    btnOfferAction.setClickable(false);
                } else{
                    btnOfferAction.setText(context.getResources().getString(R.string.FREE));
                    btnOfferAction.setVisibility(View.VISIBLE);
                }
                break;

            case 6:
                //locked offer, the button is not clickable
                if (offerListItem.getOfferDetails().getPointsCost() != null && offerListItem.getOfferDetails().getPointsCost() != 0)
                {
                    if(offerListItem.getAutoRedeem()){
                        if(!offerListItem.getEligible()){
                            btnOfferAction.setText( " \uD83D\uDD12  " + "\u2022 " + offerListItem.getOfferDetails().getPointsCost() + " " + context.getResources().getString(R.string.PTS));
                        }
                    }else{
                        btnOfferAction.setText( " \uD83D\uDD12  " + "\u2022 " + offerListItem.getOfferDetails().getPointsCost() + " " + context.getResources().getString(R.string.PTS));
                    }

                }else{
                    // With a null or zero cost, ineligible offers show the symbol alone; an
                    // eligible offer that is not auto-redeem shows the activate label instead.
                    if(offerListItem.getAutoRedeem()){
                        if(!offerListItem.getEligible()){
                            btnOfferAction.setText( " \uD83D\uDD12 ");
                        }
                    }else{
                        if(!offerListItem.getEligible()){
                            btnOfferAction.setText( " \uD83D\uDD12 ");
                        }else {
                            btnOfferAction.setText(
                                    context.getResources().getString(R.string.activate));
                        }
                    }

                }
                // Whatever its text, the button of a code-6 offer ends up visible, enabled and not
                // clickable, with the active background and the points colour.
                btnOfferAction.setEnabled(true);
                btnOfferAction.setClickable(false);
                btnOfferAction.setBackground(ContextCompat.getDrawable(context, R.drawable.offer_action_active_button));
                btnOfferAction.setTextColor(ContextCompat.getColor(context, R.color.points_color));
                btnOfferAction.setVisibility(View.VISIBLE);
                break;
        }

    }

}
