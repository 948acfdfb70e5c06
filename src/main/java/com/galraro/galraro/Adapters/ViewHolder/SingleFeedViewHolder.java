/*
 * Renders a single home feed card in one of two styles, regular or compact, chosen by name, and
 * routes taps on the card. The constructor does all the styling once, reading from HomeFeedConfig:
 * colors, card or image height from the screen width, title padding, background and title
 * position. bindData fills the card either from a HomeFeedItem (title, subtitle, description and
 * image) or from a whole HomeFeed (title only). onClick prefers the HomeFeed action whenever one
 * has been bound.
 */
package com.galraro.galraro.Adapters.ViewHolder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.HomeFeed.HomeFeed;
import com.galraro.galraro.APILayer.HomeFeed.HomeFeedItem;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.DeepLinks.DeepLinksCallbacksRequest;
import com.galraro.galraro.ImageLoadingManager;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.ScreenWidth;

public class SingleFeedViewHolder extends BaseFeedViewHolder implements View.OnClickListener {

    public CardView feedCard;
    private TextView tvTitle, tvSubTitle, tvDescription;
    private RelativeLayout wholely;
    private ImageView ivFeed;
    /**
     * Shadows the base class's context; it must be set before calcWidth runs, since calcWidth
     * reads this field.
     */
    private Context context;
    private HomeFeed homeFeed = null;
    private HomeFeedItem item;
    private String name;
    private LinearLayout lyTitles;

    public SingleFeedViewHolder(View view, String name, DeepLinksCallbacksRequest deepLinksCallbacksRequest) {
        super(view, deepLinksCallbacksRequest);
        this.name = name;
        context = view.getContext();
        tvTitle = view.findViewById(R.id.tvTitle);
        tvSubTitle = view.findViewById(R.id.tvSubTitle);
        tvDescription = view.findViewById(R.id.tv_feedDescription);
        ivFeed = view.findViewById(R.id.feedImage);
        feedCard = view.findViewById(R.id.FeedLayout);
        lyTitles = view.findViewById(R.id.feedCardTitlesLayout);

        // Any name other than regular or compact gets no styling, and whole_ly is looked up only
        // for compact.
        if (name.equals("regular")) {

            tvTitle.setTextColor(context.getResources().getColor(R.color.regular_card_text_color));
            tvSubTitle.setTextColor(context.getResources().getColor(R.color.regular_card_sub_text_color));
            tvDescription.setTextColor(context.getResources().getColor(R.color.regular_card_description_text_color));

            /* Set Card Height */
            if (HomeFeedConfig.CUSTOM_SINGLE_CARD_STYLE.equals("CUSTOM_SINGLE_CARD_STACKED"))
                ivFeed.getLayoutParams().height = (int) ((ScreenWidth.getScreenWidth(context) - (2 * calcWidth())) * (HomeFeedConfig.HEIGHT_RATIO_FEED_CARDS));
            else
                feedCard.getLayoutParams().height = (int) ((ScreenWidth.getScreenWidth(context) - (2 * calcWidth())) * (HomeFeedConfig.HEIGHT_RATIO_FEED_CARDS));

            /* Set Padding */
            lyTitles.setPadding(HomeFeedConfig.FEED_CARD_TITLE_LAYOUT_MARGIN[0], HomeFeedConfig.FEED_CARD_TITLE_LAYOUT_MARGIN[1],
                    HomeFeedConfig.FEED_CARD_TITLE_LAYOUT_MARGIN[2], HomeFeedConfig.FEED_CARD_TITLE_LAYOUT_MARGIN[3]);

            /* Set Background According to Style */
            if (HomeFeedConfig.CUSTOM_SINGLE_CARD_STYLE.equals("CUSTOM_SINGLE_CARD_NORMAL") ||
                    HomeFeedConfig.CUSTOM_SINGLE_CARD_STYLE.equals("CUSTOM_SINGLE_CARD_STACKED"))
                lyTitles.setBackgroundColor(context.getResources().getColor(R.color.regular_card_back_color));

            if (HomeFeedConfig.CUSTOM_SINGLE_CARD_STYLE.equals("CUSTOM_SINGLE_CARD_TRANSPARENT"))
                lyTitles.setBackgroundColor(context.getResources().getColor(R.color.regular_card_transparent_color));

            /* Set Title Views According to Position */
            if (HomeFeedConfig.HOME_FEED_TITLE_POSITION.equals("HOME_FEED_TITLE_POSITION_BOTTOM")) {

                // Stacked keeps the layout params from XML; the other styles pin the titles block
                // to the parent's bottom edge.
                if (!HomeFeedConfig.CUSTOM_SINGLE_CARD_STYLE.equals("CUSTOM_SINGLE_CARD_STACKED")) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    lyTitles.setLayoutParams(params);
                }

                if (HomeFeedConfig.CUSTOM_SINGLE_CARD_STYLE.equals("CUSTOM_SINGLE_CARD_GRADIENT"))
                    lyTitles.setBackground(context.getResources().getDrawable(R.drawable.gradiant_transparent));
            } else {

                if (!HomeFeedConfig.CUSTOM_SINGLE_CARD_STYLE.equals("CUSTOM_SINGLE_CARD_STACKED")) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    lyTitles.setLayoutParams(params);
                }

                if (HomeFeedConfig.CUSTOM_SINGLE_CARD_STYLE.equals("CUSTOM_SINGLE_CARD_GRADIENT"))
                    lyTitles.setBackground(context.getResources().getDrawable(R.drawable.gradiant_transparent_top));
            }
        } else if (name.equals("compact")) {

            // Fixed ratio 0.28: with a 1080 px screen and 16 px margins the card is (int) (1048 *
            // 0.28) = 293 px tall.
            feedCard.getLayoutParams().height = (int) ((ScreenWidth.getScreenWidth(context) - (2 * calcWidth())) * (0.28));

            wholely = view.findViewById(R.id.whole_ly);
            tvTitle.setTextColor(context.getResources().getColor(R.color.compact_card_text_color));
            tvSubTitle.setTextColor(context.getResources().getColor(R.color.compact_card_sub_text_color));
            wholely.setBackgroundColor(context.getResources().getColor(R.color.compact_card_back_color));

            tvDescription.setVisibility(View.GONE);
        }
        // Only the card itself gets the listener; onClick acts only on the FeedLayout id.
        feedCard.setOnClickListener(this::onClick);
    }

    /**
     * The margin on one side, in pixels, read from the dimension resource.
     */
    private float calcWidth() {
        return this.context.getResources().getDimension(R.dimen.home_feed_card_margin);
    }

    public void bindData(HomeFeedItem homeFeedItem) {
        this.item = homeFeedItem;

        // Counts how many of the three texts are null or empty; a count of 3 means there is
        // nothing to show.
        int emptyTexts = 0;
        boolean m = setFeedText(tvTitle, item.getTitle());
        if (!m)
            emptyTexts += 1;

        m = setFeedText(tvSubTitle, item.getSubtitle());
        if (!m)
            emptyTexts += 1;

        m = setFeedText(tvDescription, item.getDescription());
        if (!m)
            emptyTexts += 1;

        // The title block is shown again when any text is present, so a recycled holder does not
        // keep it hidden after an all-empty item.
        if (emptyTexts == 3)
            lyTitles.setVisibility(View.GONE);
        else
            lyTitles.setVisibility(View.VISIBLE);

        // A null or empty URL clears the previous image.
        if (homeFeedItem.getBackgroundImageUrl() != null && !homeFeedItem.getBackgroundImageUrl().contentEquals(""))
            ImageLoadingManager.loadImageView(context, ivFeed, homeFeedItem.getBackgroundImageUrl());
        else
            ivFeed.setImageDrawable(null);
    }

    /**
     * Feed-level binding shows only the title; the subtitle is always hidden, and the description
     * and image are left as they were.
     */
    public void bindData(HomeFeed homeFeed) {
        this.homeFeed = homeFeed;
        tvSubTitle.setVisibility(View.GONE);
        if (homeFeed.getTitle() != null && !homeFeed.getTitle().equals("")) {
            tvTitle.setText(homeFeed.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
            lyTitles.setVisibility(View.VISIBLE);
        } else
            lyTitles.setVisibility(View.GONE);
    }

    private boolean setFeedText(TextView view, String str) {
        // Empty text is cleared as well as hidden, so a recycled view never keeps the previous
        // item's text; the result tells bindData whether this text counts as empty.
        if (str == null || str.equals("")) {
            view.setVisibility(View.GONE);
            view.setText("");
            return false;
        } else {
            Log.e("hamra", view.toString() + " " + str);
            view.setText(str);
            view.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.FeedLayout) {
            Utilities.avoidDoubleClicks(view);
            // A bound HomeFeed takes precedence; otherwise the last bound item's card action is
            // used.
            if (homeFeed != null) {
                feedCardClickHandler(homeFeed);
            } else
                feedCardClickHandler(item);
        }
    }

}
