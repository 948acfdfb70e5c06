package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.ViewModelProvider;

import com.galraro.galraro.APILayer.Business.BusinessServiceManager;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraroK.ui.menu.MenuViewModel;
import com.galraro.smoothterminal.utils.Status;

import org.junit.Test;

/** Part P3: the menu, product customizer, combos, favourites and search. */
public class MenuJobsTest extends AppTest {

    @Test
    public void job19_menuLoadsForTheSelectedStore() {
        HomeActivityV1 home = HomeJobsTest.home();
        Place place = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();
        if (place == null) place = BusinessServiceManager.getNearestPickUpOpenAcceptingOrderPlace();
        assertNotNull("no store picked", place);
        MenuViewModel menu = new ViewModelProvider(home).get(MenuViewModel.class);
        menu.getMenuAsync(place.getId(), false);
        waitUntil(() -> menu.getMenuResponseLiveEvent().getValue() != null
                && menu.getMenuResponseLiveEvent().getValue().getStatus() != Status.LOADING, TIMEOUT);
        assertEquals(menu.getMenuResponseLiveEvent().getValue().getMessage(), Status.SUCCESS,
                menu.getMenuResponseLiveEvent().getValue().getStatus());
    }
}
