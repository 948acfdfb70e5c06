/*
 * Holds the app-wide, static lists of places loaded for the user. From them it derives the
 * order-ahead-enabled subsets, a default selected place and the pay-on-arrival answer for the
 * current order type. setPlaceArrayList stores the top-level list, filters it, may preselect a
 * place in UserSelectedPlaceData, and then publishes through livePlaceArrayList.
 * setChildPlaceArrayList does the same for the child places of a saved parent, but publishes
 * nothing. The lookups read whichever list was stored last, so they find nothing until a list has
 * been stored.
 */
package com.galraro.galraro.APILayer.Business;

import androidx.lifecycle.MutableLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.KeysConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class BusinessServiceManager {

    /**
     * Observed copy of placeArrayList, updated only as the last step of setPlaceArrayList.
     */
    private static MutableLiveData<ArrayList<Place>> livePlaceArrayList = new MutableLiveData<>();
    public static MutableLiveData<String> businessTabValueObservable = new MutableLiveData<>();
    public static MutableLiveData<String> filteredPlaceString = new MutableLiveData<>();
    /**
     * Starts empty rather than null, so the lookups below find nothing instead of failing before
     * the first load.
     */
    private static ArrayList<Place> placeArrayList = new ArrayList<>();
    /**
     * Subset of placeArrayList with order ahead enabled, replaced by a newly built list on every
     * setPlaceArrayList call.
     */
    private static ArrayList<Place> orderAheadEnabledList = new ArrayList<>();


    private static ArrayList<Place> childPlaceArrayList = new ArrayList<>(); // use when have a parent child.
    /**
     * Same filtering as orderAheadEnabledList, but applied to childPlaceArrayList.
     */
    private static ArrayList<Place> orderAheadEnabledChildList = new ArrayList<>();
    private static Place parentBusinessForChildBusinessesAreSaved = null; // if has parent child flag true. then save it globally

    private static EventBus eventBus = EventBus.getDefault();


    public static ArrayList<Place> getPlaceArrayList() {
        return placeArrayList;
    }

    /**
     * Order matters here: placeArrayList is replaced before the preselection because
     * getNearestPickUpOpenAcceptingOrderPlace reads that field, and the LiveData is set last so
     * observers see a list whose default place is already chosen. LiveData.setValue must run on
     * the main thread.
     */
    static void setPlaceArrayList(ArrayList<Place> places) {

        // A fresh list, so the previously stored filter result is swapped out rather than changed
        // in place.
        ArrayList<Place> orderAheadEnabledList = new  ArrayList<>();
        for (Place place : places) {
            if (place.getOrderAheadEnabled())
                orderAheadEnabledList.add(place);
        }

        BusinessServiceManager.placeArrayList = places;
         setOrderAheadEnabledList(orderAheadEnabledList);
            // without parent child businesses, preselect the nearest suitable place if none is picked yet
        if (!KeysConfig.hasParentChildBusiness && UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() == null && placeArrayList.size()>0) {
            Place place = getNearestPickUpOpenAcceptingOrderPlace();
            // A place is always found here, because the list is non-empty and the lookup falls
            // back to its first entry.
            UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(place, place.getId() , false);
        }
            livePlaceArrayList.setValue(places);

    }

    /**
     * True for both a null and an empty list.
     */
    public static boolean checkForNoBusiness(){
        return placeArrayList == null || placeArrayList.size() == 0;
    }

    public static MutableLiveData<ArrayList<Place>> getLivePlaceArrayList() {
        return livePlaceArrayList;
    }

    /**
     * Picks the first place in list order that is open, has order ahead enabled, accepts orders
     * and supports pickup; no distance is computed here. Example: for [A closed, B meeting all
     * four] it returns B, and if neither qualifies it returns A. Returns null only when the list
     * is null or empty.
     */
    public static Place getNearestPickUpOpenAcceptingOrderPlace() {

        Place nearestPickUpOpenAcceptingOrderPlace = null;
        if(placeArrayList != null && placeArrayList.size() > 0) {
            for (Place place : placeArrayList) {
                if (place.getOpen() && place.getOrderAheadEnabled() && place.getAcceptingOrders() && place.isStoreSupportPickUp()) {
                    nearestPickUpOpenAcceptingOrderPlace = place;
                    break;
                }
            }
        }

        // if no store is open, accepting orders and supporting pickup, fall back to the first one
        if(nearestPickUpOpenAcceptingOrderPlace==null &&  placeArrayList != null && placeArrayList.size() > 0)
               nearestPickUpOpenAcceptingOrderPlace = placeArrayList.get(0);

        return nearestPickUpOpenAcceptingOrderPlace;
    }

    public static ArrayList<Place> getOrderAheadEnabledList() {
        return orderAheadEnabledList;
    }

    private static void setOrderAheadEnabledList(ArrayList<Place> orderAheadEnabledList) {
        BusinessServiceManager.orderAheadEnabledList = orderAheadEnabledList;
    }

    /**
     * Linear scan where the first place whose id equals placeID wins; null means no match or an
     * empty list.
     */
    public static Place getPlaceByID(int placeID) {
        //check placeArray list for place

        for(int i = 0; i < placeArrayList.size(); i++) {
            if(placeArrayList.get(i).getId().equals(placeID)) {
                return placeArrayList.get(i);
            }
        }


        //if not found return null
        return null;
    }



    /**
     * Mirrors setPlaceArrayList for child places but does no preselection and no LiveData update.
     * The parent must be saved first with setParentBusinessForChildBusinessesAreSaved, since the
     * log line reads its id.
     */
    static void setChildPlaceArrayList(ArrayList<Place> childPlaceArrayList) {

        LogInstrumentation.e("BuniesServiceManager", " setChildPlaceArrayList  " + getParentBusinessForChildBusinessesAreSaved().getId());
        ArrayList<Place> orderAheadEnabledList = new  ArrayList<>();
        for (Place place : childPlaceArrayList) {
            if (place.getOrderAheadEnabled())
                orderAheadEnabledList.add(place);
        }
        BusinessServiceManager.childPlaceArrayList = childPlaceArrayList;
        setOrderAheadEnabledChildList(orderAheadEnabledList);


    }

    public static ArrayList<Place> getChildPlaceArrayList() {
        return childPlaceArrayList;
    }

    /**
     * Returns the first child place whose id equals businessID, or null.
     */
    public static Place getChildPlaceID(int businessID) {

        for(int i = 0; i < childPlaceArrayList.size(); i++) {
            if(childPlaceArrayList.get(i).getId().equals(businessID)) {
                return childPlaceArrayList.get(i);
            }
        }
        //if not found return null
        return null;
    }

    private static void setOrderAheadEnabledChildList(ArrayList<Place> orderAheadEnabledChildList) {
        BusinessServiceManager.orderAheadEnabledChildList = orderAheadEnabledChildList;
    }

    public static ArrayList<Place> getOrderAheadEnabledChildList() {
        return orderAheadEnabledChildList;
    }

    public static MutableLiveData<String> getBusinessTabValueObservable() {
        return businessTabValueObservable;
    }

    public static MutableLiveData<String> getFilteredPlaceString() {
        return filteredPlaceString;
    }

    /**
     * With parent-child businesses the child pick is used, otherwise the top-level pick. The order
     * type string from OrderSettingServiceManager then selects which pay-on-arrival config is
     * read. Returns false when no order type is set.
     */
    public static Boolean checkPayOnArrivalFlag(){

        Place userSelectedPlace = null;
        if(KeysConfig.hasParentChildBusiness)
            userSelectedPlace = UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation();
        else if(UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null)
            userSelectedPlace = UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation();


        try {
            if (OrderSettingServiceManager.orderTypeObservable.getValue() != null) {
                String selectedOdType = OrderSettingServiceManager.orderTypeObservable.getValue();
                // -1 marks an unknown type and falls to the default branch, the same as pickup.
                // Example: "pickup" gives 3 and an unlisted value gives -1, and both read
                // getPickupPayOnArrival.
                int caseValue = -1;
                switch (selectedOdType) {
                    case "delivery":
                        caseValue = 0;
                        break;

                    case "drop_off":
                        caseValue = 1;
                        break;

                    case "scan_and_go":
                        caseValue = 2;
                        break;

                    case "pickup":
                        caseValue = 3;
                        break;
                }

                // a missing place or flag throws and ends up as false
                switch (caseValue) {
                    case 0:
                        return userSelectedPlace.getAcceptedOrderTypesConfig().getDeliveryPayOnArrival().isPayOnArrivalEnable();
                    case 1:
                        return userSelectedPlace.getAcceptedOrderTypesConfig().getDropOffPayOnArrivalFlag().isPayOnArrivalEnable();
                    case 2:
                        return userSelectedPlace.getAcceptedOrderTypesConfig().getScanAndGoPayArrivalFlag().isPayOnArrivalEnable();
                    default:
                        return userSelectedPlace.getAcceptedOrderTypesConfig().getPickupPayOnArrival().isPayOnArrivalEnable();
                }
            }
        }catch (Exception ex){
            return  false;
        }
        return false;
    }


    public static Place getParentBusinessForChildBusinessesAreSaved() {
        return parentBusinessForChildBusinessesAreSaved;
    }

    public static void setParentBusinessForChildBusinessesAreSaved(Place parentBusinessForChildBusinessesAreSaved) {
        BusinessServiceManager.parentBusinessForChildBusinessesAreSaved = parentBusinessForChildBusinessesAreSaved;
    }
}
