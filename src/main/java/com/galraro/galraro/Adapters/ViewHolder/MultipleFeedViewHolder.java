/*
 * Renders a home feed section: a title, an action label and a nested RecyclerView of the feed's
 * items. The constructor fixes the nested list's orientation and wires the action click. bindData
 * stores the HomeFeed and installs a new FeedMultipleAdapter built from the items, size type,
 * orientation and deep link callback. It then fills the two texts. Tapping the action label routes
 * the feed's list action through the base class.
 */
package com.galraro.galraro.Adapters.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.HomeFeed.HomeFeed;
import com.galraro.galraro.APILayer.HomeFeed.HomeFeedItem;
import com.galraro.galraro.Adapters.Feed.FeedMultipleAdapter;
import com.galraro.galraro.DeepLinks.DeepLinksCallbacksRequest;
import com.galraro.galraro.extras.Utilities;

import java.util.List;

public class MultipleFeedViewHolder extends BaseFeedViewHolder implements View.OnClickListener {

    private TextView tv_title, tvAction;
    private RecyclerView customRecycler;
    public RelativeLayout mainly;
    private HomeFeed homeFeed = null;
    private String sizeType;
    private String orientation;
    private DeepLinksCallbacksRequest deepLinksCallbacksRequest;

    public MultipleFeedViewHolder(View view, String sizeType, String orientation, DeepLinksCallbacksRequest deepLinksCallbacksRequest) {
        super(view, deepLinksCallbacksRequest);
        // Kept here as well as in the base class so the nested adapter gets the same callback.
        this.deepLinksCallbacksRequest = deepLinksCallbacksRequest;
        this.sizeType = sizeType;
        this.orientation = orientation;

        tv_title = view.findViewById(R.id.tvTitle);
        tvAction = view.findViewById(R.id.tvAction);
        mainly = view.findViewById(R.id.mainly);
        customRecycler = view.findViewById(R.id.customRecycler);
        tvAction.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        // Only the exact string vertical gives a vertical list; any other value, including a
        // different letter case, gives horizontal. orientation must not be null.
        if (orientation.equals("vertical"))
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        else
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        customRecycler.setLayoutManager(linearLayoutManager);


    }

    public void bindData(HomeFeed homeFeed) {
        this.homeFeed = homeFeed;
        setUpRecyclerView(homeFeed.getItems());
        tv_title.setText(homeFeed.getTitle());
        tvAction.setText(homeFeed.getListActionLabel());
    }

    private void setUpRecyclerView(List<HomeFeedItem> list) {
        // A fresh adapter is created on every bind, so a recycled holder never keeps the previous
        // feed's items.
        FeedMultipleAdapter adapter = new FeedMultipleAdapter(getContext(), list, sizeType, orientation, deepLinksCallbacksRequest);
        customRecycler.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvAction) {
            // The double-click guard runs first; the action is skipped if no feed has been bound
            // yet.
            Utilities.avoidDoubleClicks(tvAction);
            if (homeFeed != null)
                feedCardClickHandler(homeFeed);
        }

    }
}
