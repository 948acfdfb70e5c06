/*
 * Keeps the user's past orders and derives from them a watchable list of orders that are still
 * current. Assigning pastOrdersList drives the work: it updates userHasPastOrders and, for a
 * non-empty list, sorts each order into or out of the current list, either from local data or
 * after a one-time Firebase read, and may preselect the place of the first pickup order. Add and
 * remove calls edit currentOrdersList by orderID, then sort it by date and post that same list
 * instance through currentOrdersLiveList. orderForDetailsScreen is a separate slot that only
 * openDetailScreen fills.
 */
package com.galraro.galraroK.manager

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.Order.FirebaseOrder
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.APILayer.Order.OrderUtils
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.KeysConfig

object PastOrdersManager {

    /**
     * The state check runs before the pickup place preselection. An empty list only clears
     * userHasPastOrders and leaves currentOrdersList as it was.
     */
    var pastOrdersList: ArrayList<Order> = ArrayList()
        set(value) {
            field = value
            if (pastOrdersList.isEmpty()) {
                userHasPastOrders = false
            } else {
                userHasPastOrders = true
                checkFirebaseAndGetCurrentOrderList()
                setPastPickupLocationBusinessID()
            }
        }

    //Order Live List...
    var currentOrdersList: ArrayList<Order> = ArrayList()
    /**
     * The setter runs only when a new MutableLiveData object is assigned, not on postValue. It
     * then points currentOrdersList at that object's value, or at a fresh empty list when it has
     * none, so later add and remove calls edit what the new LiveData holds.
     */
    var currentOrdersLiveList = MutableLiveData<ArrayList<Order>>()
        set(value) {
            field = value
            if (currentOrdersLiveList.value == null) currentOrdersList = ArrayList()
            else currentOrdersList = currentOrdersLiveList.value!!
        }

    var orderForDetailsScreen: Order? = null
        /**
         * Private set: openDetailScreen is the only writer.
         */
        private set

    /**
     * Within this object, only the pastOrdersList setter writes this. It is true exactly when the
     * last assigned list was non-empty.
     */
    var userHasPastOrders = false

    /**
     * Preselects a pickup place only when there is no parent-child business setup, a location has
     * already been picked, and no order settings are loaded yet.
     */
    private fun setPastPickupLocationBusinessID() {
        for (order in pastOrdersList) {
            if (order?.orderType == "pickup") {
                val placeSelected = UserSelectedPlaceData
                var isParentLocationSelected = false
                if (!KeysConfig.hasParentChildBusiness) {
                    if (placeSelected.userPickedOutALocation != null) {
                        val orderSettingsResponseModel = OrderSettingServiceManager.getOrderSettingsResponseLiveData().value
                        if (orderSettingsResponseModel == null) {
                            isParentLocationSelected = false
                            // If no Place matches the order's businessID, nothing is selected.
                            val place: Place? = BusinessServiceManager.getPlaceByID(order.businessID)
                            if (place != null) {
                                // The place's id string is parsed as an Int and passed along, with
                                // the parent flag always false here.
                                val id = place.id.toInt()
                                placeSelected.userPickedOutAPlace(place, id, isParentLocationSelected)
                            }
                        }
                    }
                }
                // The break sits inside the pickup check, so only the first pickup order is ever
                // considered, even when its nested conditions fail.
                break
            }
        }
    }

    /**
     * Adds each past order to the current order list or removes it from there,
     * depending on its state (read from the Firebase database when the order has a Firebase uri).
     * A state of -2 removes the order.
     */
    private fun checkFirebaseAndGetCurrentOrderList() {
        for (order in pastOrdersList) {
            // An order with no Firebase uri is decided from local data without a network read. The
            // continue skips the Firebase branch.
            if (TextUtils.isEmpty(order.firebaseUri)) {
                val stateNumber = OrderUtils.getStatusBasedOnTimeDiffForStaticOrder(order, "firebase_state")
                if (stateNumber != -2) {
                    addOrderInLiveList(order)
                } else {
                    removeOrderInLiveList(order)
                }
                continue
            }

            when ("firebase_state") {
                "single_state" -> {
                    val myRef: FirebaseDatabase = FirebaseDatabase.getInstance()
                    val orderRef = myRef.getReferenceFromUrl(order.firebaseUri)
                    // Reads once with no ongoing updates. The callback arrives later, so the loop
                    // ends first and orders are added in callback order, not list order.
                    orderRef.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            val firebaseOrder: FirebaseOrder? = dataSnapshot.getValue(FirebaseOrder::class.java)
                            // A null snapshot value leaves the order's membership in the current
                            // list unchanged.
                            if (firebaseOrder != null) {
                                // Guest users get the order added without a state check and
                                // without attaching firebaseOrder.
                                if (GuestUserDataManager.isGuestUser) {
                                    addOrderInLiveList(order)
                                } else {
                                    val stateNumber = OrderUtils.getStatusBasedOnTimeDiffForStaticOrder(firebaseOrder, order, "firebase_state")
                                    if (stateNumber != -2) {
                                        order.firebaseOrder = firebaseOrder
                                        addOrderInLiveList(order)
                                    } else {
                                        removeOrderInLiveList(order)
                                    }
                                }
                            }
                        }

                        // Read errors are ignored, so the order keeps whatever membership it had.
                        override fun onCancelled(databaseError: DatabaseError) {}
                    })
                }
                else -> {
                    val myRef: FirebaseDatabase = FirebaseDatabase.getInstance()
                    val orderRef = myRef.getReferenceFromUrl(order.firebaseUri)
                    // Same one-time read as above, but the state comes from the Firebase-specific
                    // time check.
                    orderRef.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            val firebaseOrder: FirebaseOrder? = dataSnapshot.getValue(FirebaseOrder::class.java)
                            if (firebaseOrder != null) {
                                if (GuestUserDataManager.isGuestUser) {
                                    addOrderInLiveList(order)
                                } else {
                                    val stateNumber = OrderUtils.getStatusBasedOnTimeDiffForFireBase(firebaseOrder, order)
                                    if (stateNumber != -2) {
                                        // Attaching the fetched data before adding means the
                                        // posted order carries it.
                                        order.firebaseOrder = firebaseOrder
                                        addOrderInLiveList(order)
                                    } else {
                                        removeOrderInLiveList(order)
                                    }
                                }
                            }
                        }

                        override fun onCancelled(databaseError: DatabaseError) {}
                    })
                }
            }
        }
    }


    /**
     * Locks on the PastOrdersManager object, as add and remove do. The list is sorted in place,
     * and postValue delivers it on the main thread, where back-to-back posts may collapse into the
     * last one.
     */
    @Synchronized
    fun setCurrentOrdersLiveList(currentOrdersLiveList: ArrayList<Order>) {
        //sort by order date
        currentOrdersLiveList.sortWith(compareBy(
                { it.orderDate }
        ))

        //set post value
        this.currentOrdersLiveList.postValue(currentOrdersLiveList)
    }


    @Synchronized
    fun addOrderInLiveList(order: Order) {
        // Linear search by orderID. For example, with [id1, id2] and an incoming id2, contains
        // becomes 1 and that slot is replaced, so the size stays 2 with no duplicate.
        var contains = -1
        //check item is present in list or not
        for ((index, checkOrder) in currentOrdersList.withIndex()) {
            if (checkOrder.orderID == order.orderID) {
                contains = index
                break
            }
        }
        //if order with same id does not exist add a new one. or replace the old one with new one.
        if (contains == -1) currentOrdersList.add(order)
        else currentOrdersList[contains] = order

        // Re-sorts and re-posts the whole list after every single add.
        setCurrentOrdersLiveList(currentOrdersList)

    }

    @Synchronized
    fun removeOrderInLiveList(order: Order) {
        // Same orderID search as in addOrderInLiveList. Only the first match is removed.
        var contains = -1
        //check item is present in list or not
        for ((index, checkOrder) in currentOrdersList.withIndex()) {
            if (checkOrder.orderID == order.orderID) {
                contains = index
                break
            }
        }
        //if order with same id exists remove it.
        if (contains != -1) currentOrdersList.removeAt(contains)
        // Posts even when no order matched, so observers still get a fresh emission.
        setCurrentOrdersLiveList(currentOrdersList)
    }


    /**
     * A null order clears the slot.
     */
    fun openDetailScreen(order: Order?) {
        orderForDetailsScreen = order
    }
}
