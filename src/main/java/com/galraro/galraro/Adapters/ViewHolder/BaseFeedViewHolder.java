/*
 * Base holder for home feed cards that turns a tap into an action. Subclasses call
 * feedCardClickHandler with either a HomeFeed, which uses its list action, or a HomeFeedItem,
 * which uses its card action. Null actions are ignored. Any other action goes to actionUrlHandler,
 * which either opens the URL in an external viewer or hands the string to Router with the deep
 * link callback.
 */
package com.galraro.galraro.Adapters.ViewHolder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.galraro.APILayer.HomeFeed.HomeFeed;
import com.galraro.galraro.APILayer.HomeFeed.HomeFeedItem;
import com.galraro.galraro.DeepLinks.DeepLinksCallbacksRequest;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.extras.Router;

public class BaseFeedViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private DeepLinksCallbacksRequest deepLinksCallbacksRequest;

    /**
     * Leaves deepLinksCallbacksRequest null, so Router receives null for any routed action.
     */
    BaseFeedViewHolder(View view) {
        super(view);
        context = view.getContext();
    }

    BaseFeedViewHolder(View view, DeepLinksCallbacksRequest deepLinksCallbacksRequest) {
        super(view);
        context = view.getContext();
        this.deepLinksCallbacksRequest = deepLinksCallbacksRequest;
    }

    public Context getContext() {
        return context;
    }

    void feedCardClickHandler(HomeFeed homeFeed) {
        if (homeFeed.getListAction() != null) {
            actionUrlHandler(homeFeed.getListAction());
        }
    }

    void feedCardClickHandler(HomeFeedItem homeFeedItem) {
        if (homeFeedItem.getCardAction() != null) {
            actionUrlHandler(homeFeedItem.getCardAction());
        }
    }

    private void actionUrlHandler(String actionUrl) {
        // This is a substring test: any action containing http anywhere takes the web path, which
        // logs an analytics event before starting the view intent.
        if (actionUrl.contains("http")) {
            FBAHomeFeedManager.homeFeedOpenWebViewEvent();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl));
            context.startActivity(intent);
        } else {
            Router.performAction(context, actionUrl, deepLinksCallbacksRequest);
        }
    }

}
