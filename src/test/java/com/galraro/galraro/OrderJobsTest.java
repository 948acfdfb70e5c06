package com.galraro.galraro;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraroK.ui.pastorder.PastOrderViewModel;
import com.galraro.smoothterminal.utils.Status;

import org.junit.Test;

/** Part P7: order status, past orders, push, loyalty history and points transfer. */
public class OrderJobsTest extends AppTest {

    @Test
    public void job46_pastOrdersLoad() {
        HomeActivityV1 home = HomeJobsTest.home();
        PastOrderViewModel orders = new ViewModelProvider(home).get(PastOrderViewModel.class);
        orders.getPastOrdersAsync();
        waitUntil(() -> orders.getGetPastOrdersResponseLivEvent().getValue() != null
                && orders.getGetPastOrdersResponseLivEvent().getValue().getStatus() != Status.LOADING, TIMEOUT);
        assertEquals(orders.getGetPastOrdersResponseLivEvent().getValue().getMessage(), Status.SUCCESS,
                orders.getGetPastOrdersResponseLivEvent().getValue().getStatus());
    }
}
