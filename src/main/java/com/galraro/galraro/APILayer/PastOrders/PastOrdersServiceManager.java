/*
 * Fetches the user's past orders over the network and keeps process-wide static state derived from
 * them. getPastOrders shows a wait dialog, then reports the outcome only by posting to the default
 * EventBus: a network-failure event, an API result event tagged GET_PAST_ORDER_REQUEST, or an API
 * failure event. The view model hands the filtered list back through setOAV2PastOrderList, which
 * stores it, rebuilds the live list of current orders and may preselect a pickup place. Current
 * orders are checked one at a time, either through a one-time Firebase read or from the stored
 * order alone. Each is then added, replaced or removed in a LiveData list that is kept sorted by
 * order date.
 */
package com.galraro.galraro.APILayer.PastOrders;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.galraro.galraro.APILayer.Business.BusinessServiceManager;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.APILayer.Order.FirebaseOrder;
import com.galraro.galraro.APILayer.Order.Order;
import com.galraro.galraro.APILayer.Order.OrderUtils;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.utils.WaitDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PastOrdersServiceManager {

    /**
     * Default bus shared with the view model; getPastOrders returns nothing, so every outcome of
     * the request reaches callers only through events posted here.
     */
    static EventBus eventBus = EventBus.getDefault();

    /**
     * Kept in step with setOAV2PastOrderList: true exactly when the last list stored there was
     * non-empty.
     */
    private static boolean userHasPastOrders = false;

    /**
     * Last stored past-order list; being public, it can also be reassigned directly, which skips
     * the side effects of setOAV2PastOrderList.
     */
    public static ArrayList<Order> OAV2PastOrderList = new ArrayList<>();
    /**
     * Holds the orders still considered current; its value stays null until the first add or
     * remove, so readers must handle null or use getCurrentOrdersList.
     */
    private static MutableLiveData<List<Order>> currentOrdersLiveList = new MutableLiveData<>();

    /**
     * The dialog is dismissed on every path before the matching event is posted; the request runs
     * asynchronously via enqueue, so this returns before any result arrives.
     */
    static void getPastOrders(Context context) {
        WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        try {
            CheckNetwork checkNetwork = new CheckNetwork();
            if (!checkNetwork.isNetworkAvailable()) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The offline case posts a network-failure event and makes no request at all.
                NetworkFailureEvent failureEvent = new NetworkFailureEvent("ova_past_order_network_fail");
                eventBus.post(failureEvent);
            } else {
                Call<OAV2_PastOrders_Response> call = NYServices.getNYServiceInstance(context).getPastOrders();
                call.enqueue(new Callback<OAV2_PastOrders_Response>() {
                    @Override
                    public void onResponse(Call<OAV2_PastOrders_Response> call, Response<OAV2_PastOrders_Response> response) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                        // Any HTTP response, including 4xx and 5xx, is posted as a result; the
                        // subscriber sorts out the status codes.
                        ApiResultEvent event = new ApiResultEvent(response, PastOrdersInterface.GET_PAST_ORDER_REQUEST);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFailure(Call<OAV2_PastOrders_Response> call, Throwable t) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                        call.cancel();
                        APIFailureEvent event = new APIFailureEvent(PastOrdersInterface.GET_PAST_ORDER_REQUEST);
                        eventBus.post(event);
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions thrown while building or enqueuing the call are reported the same way as
            // a failed request.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            e.printStackTrace();
            APIFailureEvent event = new APIFailureEvent(PastOrdersInterface.GET_PAST_ORDER_REQUEST);
            eventBus.post(event);
        }
    }

    @NonNull
    public static ArrayList<Order> getOAV2PastOrderList() {
        return OAV2PastOrderList;
    }

    /**
     * Order matters: the current-order scan starts first, then the flag is set, and only for a
     * non-empty list may the pickup place be preselected. An empty list clears the flag but leaves
     * existing current orders in the live list, since the scan has nothing to visit.
     */
    public static void setOAV2PastOrderList(ArrayList<Order> OAV2PastOrderList) {
        PastOrdersServiceManager.OAV2PastOrderList = OAV2PastOrderList;
        checkFirebaseAndGetCurrentOrderList();
        if (getOAV2PastOrderList().size() > 0) {
            setUserHasPastOrders(true);
            setPastPickupLocationBusinessID();
        } else {
            setUserHasPastOrders(false);
        }
    }

    public static boolean isUserHasPastOrders() {
        return userHasPastOrders;
    }

    private static void setUserHasPastOrders(boolean userHasPastOrders) {
        PastOrdersServiceManager.userHasPastOrders = userHasPastOrders;
    }

    /**
     * Looks only at the first pickup order in list order and stops there, even when the checks
     * below skip it. The place is selected only if no parent-child business setup is configured, a
     * location is already set, and order settings have not loaded yet; an unknown business ID
     * leaves the selection unchanged.
     */
    private static void setPastPickupLocationBusinessID() {
        for (Order order : getOAV2PastOrderList()) {
            if (order.getOrderType().equals("pickup")) {
                if (!KeysConfig.hasParentChildBusiness) {
                    if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null) {
                        if (OrderSettingServiceManager.getOrderSettingsResponseLiveData().getValue() == null) {
                            Place userSelectedPlace = BusinessServiceManager.getPlaceByID(order.getBusinessID());
                            if (userSelectedPlace != null) {
                                UserSelectedPlaceData.INSTANCE.userPickedOutAPlace(userSelectedPlace, userSelectedPlace.getId(), false);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Returns a fresh empty list when nothing has been published, so callers never get null; that
     * empty list is not stored.
     */
    public static List<Order> getCurrentOrdersList() {
        if (getCurrentOrdersLiveList().getValue() == null) {
            return new ArrayList<>();
        } else {
            return getCurrentOrdersLiveList().getValue();
        }
    }

    public static MutableLiveData<List<Order>> getCurrentOrdersLiveList() {
        return currentOrdersLiveList;
    }

    /**
     * Sorts the given list in place by ascending order date before publishing it, so the caller's
     * list is reordered too. Synchronized on the class, like add and remove.
     */
    public static synchronized void setCurrentOrdersLiveList(List<Order> currentOrdersList) {

        Collections.sort(currentOrdersList, new Comparator<Order>() {
            @Override
            public int compare(Order o1, Order o2) {
                return o1.getOrderDate().compareTo(o2.getOrderDate());
            }
        });

        currentOrdersLiveList.setValue(currentOrdersList);
    }

    /**
     * Firebase-backed orders are judged after an asynchronous one-time read, so their live-list
     * updates can arrive after this returns and in any order; orders without a URI are judged
     * immediately. A status of -2 removes the order from the live list; any other value adds or
     * replaces it.
     */
    public static void checkFirebaseAndGetCurrentOrderList() {
        for (Order order : getOAV2PastOrderList()) {
            if (!TextUtils.isEmpty(order.getFirebaseUri())) {
                DatabaseReference firebase_ref = FirebaseDatabase.getInstance().getReferenceFromUrl(order.getFirebaseUri());
                firebase_ref.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        FirebaseOrder firebaseOrder = dataSnapshot.getValue(FirebaseOrder.class);
                        // A read with no data, or a cancelled read, leaves the live list as it
                        // was.
                        if (firebaseOrder != null) {
                            int orderStateType = OrderUtils.INSTANCE.getStatusBasedOnTimeDiffForFireBase(firebaseOrder, order);
                            if (orderStateType != -2) {
                                order.setFirebaseOrder(firebaseOrder);
                                addOrderInLiveList(order);
                            } else {
                                removeOrderInLiveList(order);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
            } else {
                int orderStateType = OrderUtils.INSTANCE.getStatusBasedOnTimeDiffForStaticOrder(order, "firebase_state");
                if (orderStateType != -2) {
                    addOrderInLiveList(order);
                } else {
                    removeOrderInLiveList(order);
                }
            }
        }
    }

    /**
     * Matches by order ID rather than by object; for example, with orders of IDs 7 and 9 listed, a
     * different object with ID 9 yields index 1, and an ID not in the list yields -1.
     */
    private static synchronized int getIndexOfOrder(List<Order> orderList, Order order) {
        for (Order orderInList : orderList) {
            if (order.getOrderID().equals(orderInList.getOrderID())) {
                return orderList.indexOf(orderInList);
            }
        }
        return -1;
    }

    /**
     * Replaces the entry with the same order ID in place, or appends the order. Either way the
     * list is re-sorted and republished, so observers see one update per call. The published list
     * instance itself is modified, not a copy.
     */
    public static synchronized void addOrderInLiveList(Order order) {
        List<Order> orderList;
        if (getCurrentOrdersLiveList().getValue() == null) {
            orderList = new ArrayList<>();
        } else {
            orderList = getCurrentOrdersLiveList().getValue();
        }
        int index = getIndexOfOrder(orderList, order);
        if (index != -1) {
            orderList.set(index, order);
        } else {
            orderList.add(order);
        }
        setCurrentOrdersLiveList(orderList);
    }

    /**
     * Removing an ID that is not in the list still republishes the unchanged list, which notifies
     * observers.
     */
    public static synchronized void removeOrderInLiveList(Order order) {
        List<Order> orderList;
        if (getCurrentOrdersLiveList().getValue() == null) {
            orderList = new ArrayList<>();
        } else {
            orderList = getCurrentOrdersLiveList().getValue();
        }

        int index = getIndexOfOrder(orderList, order);
        if (index != -1) {
            orderList.remove(index);
        }
        setCurrentOrdersLiveList(orderList);
    }


    /**
     * Order chosen for the details screen; openDetailScreen sets it and closeDetailScreen clears
     * it to null, so readers must allow for null.
     */
    private static Order orderForDetailsScreen;

    @Nullable
    public static Order getOrderForDetailsScreen() {
        return orderForDetailsScreen;
    }

    public static void openDetailScreen(Order order) {
        orderForDetailsScreen = order;
    }

    public static void closeDetailScreen() {
        orderForDetailsScreen = null;
    }
}
