package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.BusinessServiceManager;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraroK.ui.menu.MenuViewModel;
import com.galraro.galraroK.ui.pastorder.PastOrderViewModel;
import com.galraro.smoothterminal.utils.Resource;
import com.galraro.smoothterminal.utils.Status;

import org.junit.Test;

/** Jobs 13, 19, 46: the home feed, the menu and past orders, as HomeActivityV1 loads them. */
public class OrderingJobsTest extends AppTest {

    private HomeActivityV1 home() {
        android.content.Intent next = signedInStart();
        assertStarted(next, HomeActivityV1.class);
        return launch(next);
    }

    private static boolean done(Resource<?> r) {
        return r != null && r.getStatus() != Status.LOADING;
    }

    @Test
    public void job13_homeFeedLoads() {
        HomeActivityV1 home = home();
        RecyclerView feed = home.findViewById(R.id.feed_recycler);
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0, TIMEOUT);
    }

    @Test
    public void job19_menuLoadsForTheSelectedStore() {
        HomeActivityV1 home = home();
        Place place = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
        if (place == null) place = BusinessServiceManager.getNearestPickUpOpenAcceptingOrderPlace();
        assertNotNull("no store picked", place);
        MenuViewModel menu = new ViewModelProvider(home).get(MenuViewModel.class);
        menu.getMenuAsync(place.getId(), false);
        waitUntil(() -> done(menu.getMenuResponseLiveEvent().getValue()), TIMEOUT);
        assertEquals(menu.getMenuResponseLiveEvent().getValue().getMessage(), Status.SUCCESS,
                menu.getMenuResponseLiveEvent().getValue().getStatus());
    }

    @Test
    public void job46_pastOrdersLoad() {
        HomeActivityV1 home = home();
        PastOrderViewModel orders = new ViewModelProvider(home).get(PastOrderViewModel.class);
        orders.getPastOrdersAsync();
        waitUntil(() -> done(orders.getGetPastOrdersResponseLivEvent().getValue()), TIMEOUT);
        assertTrue(orders.getGetPastOrdersResponseLivEvent().getValue().getMessage(),
                orders.getGetPastOrdersResponseLivEvent().getValue().getStatus() == Status.SUCCESS);
    }
}
