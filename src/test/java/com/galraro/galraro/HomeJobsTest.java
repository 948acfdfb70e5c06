package com.galraro.galraro;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Home.HomeActivityV1;

import org.junit.Test;

/** Part P2: the home feed, offers, loyalty cards and deep links. */
public class HomeJobsTest extends AppTest {

    static HomeActivityV1 home() {
        android.content.Intent next = signedInStart();
        assertStarted(next, HomeActivityV1.class);
        return launch(next);
    }

    @Test
    public void job13_homeFeedLoads() {
        HomeActivityV1 home = home();
        RecyclerView feed = home.findViewById(R.id.feed_recycler);
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0, TIMEOUT);
    }
}
