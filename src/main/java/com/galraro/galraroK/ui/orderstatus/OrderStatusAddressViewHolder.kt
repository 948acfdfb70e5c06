/*
 * Binds one order's fulfilment section in an order-status list row: how the order is fulfilled,
 * where, which business fulfils it, when it was placed and when it is expected. bind picks a
 * branch by order type and chooses between the delivery layout and the pickup layout. It fills the
 * address and date, then calls bindFulfilledBusinessInfo, which resolves a Place into businessData
 * for inflateDataOnUi to render. getEstimatedDate attaches a Firebase listener to the order's own
 * URI, and its callbacks keep writing the estimate text into the same binding. Each call to
 * getEstimatedDate detaches the listener left by the previous call before attaching a new one.
 */
package com.galraro.galraroK.ui.orderstatus

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Order.FirebaseOrder
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.APILayer.Order.OrderUtils
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.OrderStatusAddressViewholderBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager

/**
 * Holds the row's binding plus the state that outlives one bind call: the resolved business and
 * the live Firebase listener with its reference.
 */
class OrderStatusAddressViewHolder(val binding: OrderStatusAddressViewholderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only by bindFulfilledBusinessInfo just before it calls inflateDataOnUi; calling
     * inflateDataOnUi on a holder that never resolved a business throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var businessData: Place
    /**
     * Last order decoded by the listener; it stays null until the first snapshot arrives, and a
     * snapshot with no value sets it back to null.
     */
    private var firebaseOrder: FirebaseOrder? = null
    /**
     * Kept together with db so the next getEstimatedDate call can remove this listener from the
     * reference it was added to.
     */
    private var statusListener: ValueEventListener? = null
    /**
     * Null when the bound order has no firebaseUri; the listener is then built but never attached.
     */
    private var db: DatabaseReference? = null
    /**
     * Starts by showing the header, date and estimate views, which only scan_and_go hides. Context
     * is used for strings here and is also captured by the listener created in getEstimatedDate.
     */
    fun bind(context: Context, orderDetails: Order) {
        binding.txtheader.visibility = View.VISIBLE
        binding.txtDate.visibility = View.VISIBLE
        binding.txtEstimatedDate.visibility = View.VISIBLE
        // Throws if orderType is null; an unlisted type matches no branch and leaves the other
        // views as a recycled holder last set them.
        when (orderDetails.orderType!!) {
            "drop_off" -> {
                binding.tvOrderType.text =
                    context.getString(R.string.order_status_details_order_method_drop_off)
                // Calling toString on a missing display name yields the text "null" for the first
                // line; trim drops leading or trailing blank lines, e.g. when the drop-off option
                // is empty.
                binding.tvAddress.text = (
                    orderDetails.businessDetail?.displayName.toString() + "\n" + orderDetails.getDropOffLocationsOption()
                ).trim()
                getEstimatedDate(context, orderDetails, true)
                // Without a business address, the fulfilled-by views keep whatever an earlier bind
                // of this recycled holder set; drop-off never shows the phone pair here.
                if (orderDetails.businessAddress != null) {
                    binding.tvFulfilledBy.visibility = View.VISIBLE
                    binding.ivPhone.visibility = View.GONE
                    binding.tvPhoneNum.visibility = View.GONE
                    binding.tvBusinessName.visibility =
                        if (TextUtils.isEmpty(orderDetails.businessDetail?.displayName)) View.GONE else View.VISIBLE
                    binding.tvBusinessName.text = orderDetails.businessDetail?.displayName
                }
                if (!TextUtils.isEmpty(orderDetails.orderDate)) {
                    // Turns the 24-hour "yyyy-MM-dd HH:mm:ss" timestamp into month name, day and
                    // 12-hour time with an AM/PM marker.
                    val formattedDate = Utilities.changeDateTimeFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        "MMMM dd - hh:mm aa",
                        orderDetails.orderDate
                    )
                    // Removes periods that some locales put in the AM/PM marker, so "a.m." shows
                    // as "am".
                    val newDate = formattedDate.replace(".", "")
                    binding.txtDate.text = newDate
                }
                binding.deliveryLayout.visibility = View.VISIBLE
                binding.pickupLayout.visibility = View.GONE
            }

            "pickup" -> {
                // Pickup writes to its own view set (tvPickupOrderType, txtPickUpDate, pickup
                // address and phone), so passing false below routes business info and the estimate
                // to those views.
                binding.tvPickupOrderType.text =
                    context.getString(R.string.order_status_details_order_method_pickup)
                binding.deliveryLayout.visibility = View.GONE
                binding.pickupLayout.visibility = View.VISIBLE
                // business fulfilled by
                bindFulfilledBusinessInfo(orderDetails.businessID, false, orderDetails)
                getEstimatedDate(context, orderDetails, false)

                if (!TextUtils.isEmpty(orderDetails.orderDate)) {
                    val formattedDate = Utilities.changeDateTimeFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        "MMMM dd - hh:mm aa",
                        orderDetails.orderCreatedAt
                    )
                    val newDate = formattedDate.replace(".", "")

                    binding.txtPickUpDate.text = newDate

                }
            }

            "delivery" -> {
                binding.tvOrderType.text =
                    context.getString(R.string.order_status_details_order_method_delivery)
                // The displayed address is the helper's string followed by state, zip code and
                // country, each joined with ", ".
                var deliveryAddress =
                    Utilities.getDeliveryAddressStringForDisplay(orderDetails.customerAddress)
                deliveryAddress += ", " + orderDetails.customerAddress!!.state + ", " + orderDetails.customerAddress!!.zipCode + ", " + orderDetails.customerAddress!!.country
                // customerAddress and its details must be non-null here or the !! throws; an empty
                // details string just omits the Notes line.
                if (orderDetails.customerAddress!!.details!!.isNotEmpty()) deliveryAddress += "\nNotes: " + orderDetails.customerAddress!!.details

                binding.tvAddress.text = deliveryAddress
                // business fulfilled by
                bindFulfilledBusinessInfo(orderDetails.businessID, true, orderDetails)
                getEstimatedDate(context, orderDetails, true)

                if (!TextUtils.isEmpty(orderDetails.orderDate)) {
                    val formattedDate = Utilities.changeDateTimeFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        "MMMM dd - hh:mm aa",
                        orderDetails.orderCreatedAt
                    )
                    val newDate = formattedDate.replace(".", "")
                    binding.txtDate.text = newDate

                }
                binding.deliveryLayout.visibility = View.VISIBLE
                binding.pickupLayout.visibility = View.GONE

            }

            "scan_and_go" -> {
                // Scan-and-go shows no business lookup and no live estimate; getEstimatedDate is
                // not called, so any listener from an earlier bind stays attached.
                binding.tvOrderType.text =
                    context.getString(R.string.order_status_details_order_method_scan_and_go)
                // The name and address are shown as they are, so a '%' in them is plain text.
                binding.tvAddress.text = (
                    orderDetails.businessDetail?.displayName.toString() + "\n" + Utilities.getFullBusinessAddress(
                        orderDetails.businessAddress
                    )
                )
                binding.deliveryLayout.visibility = View.VISIBLE
                binding.pickupLayout.visibility = View.GONE
                // Scan-and-go hides these views; the start of bind shows the header, date and
                // estimate views again for the next order.
                binding.txtEstimatedDate.visibility = View.GONE
                binding.tvFulfilledBy.visibility = View.GONE
                binding.tvBusinessName.visibility = View.GONE
                binding.ivPhone.visibility = View.GONE
                binding.tvPhoneNum.visibility = View.GONE
                binding.txtheader.visibility = View.GONE
                binding.txtDate.visibility = View.GONE

            }
        }
    }

    /* This method looks up the fulfilling business and inflates its info on UI */
    fun bindFulfilledBusinessInfo(
        businessID: Int,
        isDelivery: Boolean,
        orderDetails: Order
    ) {
        // Child places are checked first, so an ID found by both lookups resolves to the child
        // place. Each lookup is called twice: once for the test and once for the value.
        if (BusinessServiceManager.getChildPlaceID(businessID) != null) {
            businessData = BusinessServiceManager.getChildPlaceID(businessID)
            inflateDataOnUi(isDelivery)
        } else if (BusinessServiceManager.getPlaceByID(businessID) != null) {
            businessData = BusinessServiceManager.getPlaceByID(businessID)
            inflateDataOnUi(isDelivery)
        } else {
            // business not found: hide the business info views
            if (isDelivery) {
                binding.tvFulfilledBy.visibility = View.GONE
                binding.tvBusinessName.visibility = View.GONE
                binding.tvPhoneNum.visibility = View.GONE
                binding.ivPhone.visibility = View.GONE
            } else {
                binding.pickupAddress.visibility = View.GONE
                binding.tvPickupPhoneNum.visibility = View.GONE
                binding.ivPickupPhone.visibility = View.GONE
            }
        }
    }

    //this method inflate fetched Buisness data on UI
    fun inflateDataOnUi(isDelivery: Boolean) {
        // Name on the first line, then street, city, state and zip joined by ", " on the second;
        // any null field appears as the text "null".
        val businessAddress = businessData.name + "\n" + businessData.line1 + ", " +
        businessData.city + ", " + businessData.state + ", " + businessData.zip
        // Each branch first shows its whole view set and then hides only the phone pair when there
        // is no number, so a rebind after a missing business makes the views visible again.
        if (isDelivery) {
            binding.tvFulfilledBy.visibility = View.VISIBLE
            binding.tvBusinessName.visibility = View.VISIBLE
            binding.tvPhoneNum.visibility = View.VISIBLE
            binding.ivPhone.visibility = View.VISIBLE
            binding.tvBusinessName.text = businessAddress
            // A null or empty phone hides both the number and the icon; otherwise the icon is
            // drawn as a Font Awesome glyph sized from KeysConfig.fontAwesomeFontSize.
            if (businessData.phone == null || businessData.phone!!.length == 0) {
                binding.tvPhoneNum.visibility = View.GONE
                binding.ivPhone.visibility = View.GONE
            } else {
                binding.tvPhoneNum.text = businessData.phone
                FontManager.setFontAwesomeOnImageView(
                    binding.ivPhone,
                    R.string.font_awesome_phone_icon,
                    R.color.order_status_details_fulfilled_business_phone_icon_color,
                    KeysConfig.fontAwesomeFontSize.toInt()
                )
            }
        } else {
            binding.pickupAddress.visibility = View.VISIBLE
            binding.tvPickupPhoneNum.visibility = View.VISIBLE
            binding.ivPickupPhone.visibility = View.VISIBLE
            binding.pickupAddress.text = businessAddress
            if (businessData.phone == null || businessData.phone!!.length == 0) {
                binding.tvPickupPhoneNum.visibility = View.GONE
                binding.ivPickupPhone.visibility = View.GONE
            } else {
                binding.tvPickupPhoneNum.text = businessData.phone
                FontManager.setFontAwesomeOnImageView(
                    binding.ivPickupPhone,
                    R.string.font_awesome_phone_icon,
                    R.color.order_status_details_fulfilled_business_phone_icon_color,
                    KeysConfig.fontAwesomeFontSize.toInt()
                )
            }
        }

    }

    /********************* Firebase & Estimated time realted work ***************************/
    fun getEstimatedDate(context: Context, orderDetails: Order, isDelivery: Boolean) {
        // Must run before db is reassigned: removing after the swap would target the new reference
        // and leave the old listener writing into these views.
        statusListener?.let { db?.removeEventListener(it) }
        // With no firebaseUri, no estimate is written, and the estimate view keeps any text an
        // earlier order left in it.
        db = if (orderDetails.firebaseUri != null) {
            FirebaseDatabase.getInstance()
                .getReferenceFromUrl(orderDetails.firebaseUri!!)
        } else {
            null
        }

        // Each bind removes the previous listener from its reference before replacing
        // statusListener and db.
        statusListener = object : ValueEventListener {
            /**
             * Receives order updates from the firebase database and shows the estimated time
             */
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Firebase calls this once with the current data right after the listener is
                // added, and again on every later change at that URI.
                firebaseOrder = dataSnapshot.getValue(
                    FirebaseOrder::class.java
                )
                if (firebaseOrder != null) {
                    // The update is stored both in this holder and on the Order object passed to
                    // bind.
                    orderDetails.firebaseOrder = firebaseOrder
                    // The guard checks every field that the call below dereferences.
                    if (firebaseOrder?.estimatedTime != null && firebaseOrder?.orderDate != null && orderDetails.orderCreatedAt != null &&
                        firebaseOrder?.minPrepTime != null && firebaseOrder?.orderCreatedAt != null) {
                        val estimatedDate = OrderUtils.getFormattedEstimatedTime(
                            context,
                            firebaseOrder?.minPrepTime!!, firebaseOrder!!.orderDate!!,
                            firebaseOrder!!.orderCreatedAt!!
                        )
                        // Future orders show their scheduled orderDate from the list data,
                        // reformatted, instead of the time computed from prep time.
                        if (firebaseOrder?.isFutureOrder == true) {
                            // If that scheduled date is empty, the estimate view is left unchanged
                            // for a future order.
                            if (!TextUtils.isEmpty(orderDetails.orderDate)) {
                                val formattedDate = Utilities.changeDateTimeFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    "MMMM dd - hh:mm aa",
                                    orderDetails.orderDate
                                )
                                val newDate = formattedDate.replace(".", "")
                                // Yields the "estimated" string resource, a space, then the date;
                                // the format only concatenates the two %s arguments.
                                val text =
                                    String.format("%s%s", context.getString(R.string.estimated) + " ", newDate)
                                if (isDelivery) {
                                    binding.txtEstimatedDate.text = text
                                } else {
                                    binding.txtEstimatedPickUpDate.text = text
                                }
                            }
                        } else {
                            // Non-future orders show the value computed by OrderUtils from
                            // minPrepTime, the order date and the creation time.
                            val text =
                                String.format("%s%s", context.getString(R.string.estimated) + " ", estimatedDate)
                            if (isDelivery) {
                                binding.txtEstimatedDate.text = text
                            } else {
                                binding.txtEstimatedPickUpDate.text = text
                            }
                        }
                    }
                }
            }

            // Cancellation or a read error changes nothing, so the last estimate shown stays on
            // screen.
            override fun onCancelled(databaseError: DatabaseError) {}
        }
        // The listener remains attached after the row scrolls away, until the next
        // getEstimatedDate call on this holder removes it.
        if (db != null) {
            db!!.addValueEventListener(statusListener!!)
        }
    }
}
