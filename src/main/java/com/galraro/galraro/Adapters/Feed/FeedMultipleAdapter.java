/*
 * Shows the items of one multi-item feed entry, each in a SingleFeedViewHolder. The layout is
 * fixed per adapter by the constructor's sizeType and orientation, plus HomeFeedConfig's
 * single-card style for vertical lists. As a result every row of one adapter looks alike, and
 * viewType is ignored.
 */
package com.galraro.galraro.Adapters.Feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.HomeFeed.HomeFeedItem;
import com.galraro.galraro.Adapters.ViewHolder.SingleFeedViewHolder;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.DeepLinks.DeepLinksCallbacksRequest;

import java.util.List;

public class FeedMultipleAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Items to show; may be null, in which case the list counts as empty.
     */
    private List<HomeFeedItem> feedList;
    /**
     * sizeType and orientation are compared with equals, so they must be non-null, and the
     * comparison is case-sensitive.
     */
    private String sizeType;
    private String orientation;
    private DeepLinksCallbacksRequest deepLinksCallbacksRequest;


    public FeedMultipleAdapter(Context context, List<HomeFeedItem> feedList, String sizeType,
                               String orientation, DeepLinksCallbacksRequest deepLinksCallbacksRequest) {
        this.context = context;
        this.feedList = feedList;
        this.sizeType = sizeType;
        this.orientation = orientation;
        this.deepLinksCallbacksRequest = deepLinksCallbacksRequest;

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // sizeType compact_full takes precedence over orientation: an adapter that is both
        // compact_full and horizontal still uses the compact_full layout.
        if(sizeType.equals("compact_full")){
            return new SingleFeedViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.compact_full, parent, false),
                    "compact_full",
                    deepLinksCallbacksRequest);
        }else if(orientation.equals("vertical")){
            // Vertical lists follow the same single-card style rules as FeedAdapter. Unknown
            // styles give the regular layout, and stacked cards pick a layout by title position.
            switch (HomeFeedConfig.CUSTOM_SINGLE_CARD_STYLE) {
                case "CUSTOM_SINGLE_CARD_GRADIENT":
                    return new SingleFeedViewHolder(
                            LayoutInflater.from(context).inflate(R.layout.regular_gradient, parent, false), "regular", deepLinksCallbacksRequest);

                case "CUSTOM_SINGLE_CARD_NORMAL":
                    return new SingleFeedViewHolder(
                            LayoutInflater.from(context).inflate(R.layout.regular, parent, false), "regular", deepLinksCallbacksRequest);

                case "CUSTOM_SINGLE_CARD_STACKED":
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
                        LayoutInflater.from(context).inflate(R.layout.regular, parent, false),
                        "regular",
                        deepLinksCallbacksRequest);
            }
        }else{
            // Any orientation other than vertical gives the horizontal item layout.
            return new SingleFeedViewHolder(LayoutInflater.from(context).inflate(R.layout.regular_horizontal_item, parent, false),
                    "regular_horizontal",
                    deepLinksCallbacksRequest);
        }



    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Every holder created here is a SingleFeedViewHolder; each row binds the item at its own
        // position.
        if(holder instanceof SingleFeedViewHolder) {
            SingleFeedViewHolder viewHolder = (SingleFeedViewHolder)holder;
            viewHolder.bindData(feedList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never asked for a row.
        return feedList != null?feedList.size(): 0;
    }
}
