/*
 * Shows one order's progress in a RecyclerView row: three stage icons, the placed and estimated
 * times, the business address and phone, and an Uber contact block. bind attaches two Firebase
 * value listeners to the order's node. One derives a numeric status and redraws the icons and
 * contact info. The other fills the estimated ready time and date. Both listeners store the latest
 * FirebaseOrder in the shared firebaseOrder field and on the Order, where setDataAccordingToStatus
 * and bindBusinessContact read it. setDataAccordingToStatus reads order with !!, so it relies on
 * bind having set order first.
 */
package com.galraro.galraro.ViewHolder.OrderStatus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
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
import com.galraro.galraro.databinding.OrderStatusProgressViewholderBinding
import com.galraro.galraro.extras.Utilities

/**
 * context supplies resource strings, the Glide application context and the dialer intent; it is
 * private and only read within this class.
 */
class OrderStatusProgressViewHolder(
    val binding: OrderStatusProgressViewholderBinding,
    private var context: Context
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read by setDataAccordingToStatus, which needs it and its orderType to be
     * non-null.
     */
    private var order: Order? = null
    /**
     * After bind this holds the estimate listener from getEstimatedDate; the next bind removes it
     * from db so a recycled row stops reacting to the previous order.
     */
    private var statusListener: ValueEventListener? = null
    /**
     * After bind this holds the status listener, removed from progressDb on the next bind.
     */
    private var progressListener: ValueEventListener? = null
    private var progressDb: DatabaseReference? = null
    /**
     * Last status computed by the status listener. bind does not reset it, so bind's immediate
     * redraw uses the value from this holder's previous order, or 0 on first use.
     */
    private var status: Int = 0
    /**
     * Latest value from whichever listener fired last; null until a snapshot has been mapped to
     * FirebaseOrder.
     */
    private var firebaseOrder: FirebaseOrder? = null
    private var db: DatabaseReference? = null
    /**
     * Last place resolved by bindFulfilledBusinessInfo; a lookup that finds nothing leaves it
     * unchanged.
     */
    private var businessData: Place? = null

    /**
     * Points this row at a new order: it detaches the previous order's two listeners, attaches
     * fresh ones, and draws what is already known before any snapshot arrives.
     */
    fun bind(orderDetails: Order) {
        order = orderDetails
        // Both removals must happen before db and progressDb are overwritten below; once
        // overwritten, the old references are lost and the old listeners keep updating this row.
        statusListener?.let { db?.removeEventListener(it) }
        progressListener?.let { progressDb?.removeEventListener(it) }
        // firebaseUri!! throws NullPointerException for an order with no node URL.
        db = FirebaseDatabase.getInstance().getReferenceFromUrl(orderDetails.firebaseUri!!)
        statusListener = object : ValueEventListener {
            // Firebase calls this with the node's current value once attached, and again on every
            // change, so the icons follow the order live.
            override fun onDataChange(snapshot: DataSnapshot) {
                firebaseOrder = snapshot.getValue(FirebaseOrder::class.java)
                // A missing node, or a value that cannot be mapped to FirebaseOrder, gives null,
                // and then nothing is redrawn.
                firebaseOrder?.let { firebaseOrder ->
                    orderDetails!!.firebaseOrder = firebaseOrder
                    // The status comes from the snapshot and the order together; its value picks a
                    // branch in setDataAccordingToStatus.
                    status =
                        OrderUtils.getStatusBasedOnTimeDiffForFireBase(firebaseOrder, orderDetails)
                    // The qualified call makes it clear that the holder's method runs, not a
                    // member of the anonymous listener.
                    this@OrderStatusProgressViewHolder.setDataAccordingToStatus(status)
                    bindBusinessContact(orderDetails)
                }
            }

            // Errors are ignored, so the row keeps its last drawn state.
            override fun onCancelled(error: DatabaseError) {
            }
        }

        db?.addValueEventListener(statusListener!!)
        // Saved under the progress names because getEstimatedDate overwrites db and
        // statusListener. The next bind needs both pairs to detach both listeners.
        progressListener = statusListener
        progressDb = db
        // Draws with the current status before the first snapshot. bindBusinessContact then clears
        // the phone unless this Order already carries a firebaseOrder with a businessID.
        setDataAccordingToStatus(status)
        // The orderID is appended directly after the label text.
        binding.orderId.setText(
            String.format(
                context.resources.getString(R.string.order_status_order_text) + orderDetails.orderID
            )
        )
        bindBusinessContact(orderDetails)

        // This replaces db and statusListener with a second listener on the same node. From here
        // on, db and statusListener refer to that second listener, progressDb and progressListener
        // to the first.
        getEstimatedDate(context, orderDetails,true)

        // The guard checks orderDate, but the texts are formatted from orderCreatedAt. Each
        // replace removes every period, so a marker formatted as p.m. becomes pm.
        if (!TextUtils.isEmpty(orderDetails.orderDate)) {

            var orderPlacedTime =
                Utilities.changeDateTimeFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    "hh:mm a ",
                    orderDetails.orderCreatedAt
                )
            orderPlacedTime = orderPlacedTime.replace(".", "")
            var orderPlacedDate =
                Utilities.changeDateTimeFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    "MMMM dd",
                    orderDetails.orderCreatedAt
                )
            orderPlacedDate = orderPlacedDate.replace(".", "")

            binding.txtOrderPlacedTime.setText(orderPlacedTime)
            binding.txtOrderPlacedDate.setText(orderPlacedDate)
        }

        //for scan and go change visibility.
        if (order?.orderType.equals("scan_and_go",true)){
            binding.orderPlacedPreparedProgressIcon.visibility = View.INVISIBLE
            binding.orderBeingPreparedLayout.visibility = View.GONE
            binding.orderBeingPreparedReadyIcon.visibility = View.GONE
            binding.orderReadyLayout.visibility = View.GONE
            binding.deliveryAddressLayout.visibility = View.GONE
        } else {
            binding.orderPlacedPreparedProgressIcon.visibility = View.VISIBLE
            binding.orderBeingPreparedLayout.visibility = View.VISIBLE
            binding.orderBeingPreparedReadyIcon.visibility = View.VISIBLE
            binding.orderReadyLayout.visibility = View.VISIBLE
            binding.deliveryAddressLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the business phone for the snapshot's businessID and shows or hides the Uber block by
     * deliveryProvider. It is called from bind and after every status snapshot.
     */
    private fun bindBusinessContact(orderDetails: Order) {
        // businessID comes from the cached firebaseOrder, so this block is skipped until a
        // snapshot has filled it. toString().toInt() throws NumberFormatException if the
        // ID is not purely numeric.
        if (orderDetails.firebaseOrder?.businessID != null) {
            var businessPlace: Place?
            if (KeysConfig.hasParentChildBusiness) {
                businessPlace = BusinessServiceManager.getChildPlaceID(
                    orderDetails.firebaseOrder?.businessID.toString().toInt()
                )
            } else {
                businessPlace = BusinessServiceManager.getPlaceByID(
                    orderDetails.firebaseOrder?.businessID.toString().toInt()
                )
            }

            var businessPhoneNumber = ""
            if (businessPlace != null && businessPlace.phone != null && (businessPlace.phone?.isNotEmpty() == true)) {
                // formatNumber returns null when it cannot format the number for the US region,
                // and the raw phone is shown then.
                businessPhoneNumber =
                    PhoneNumberUtils.formatNumber(businessPlace.phone, "US") ?: businessPlace.phone.orEmpty()
            }
            // If there is no phone, tvPhoneNumber is cleared.
            binding.tvPhoneNumber.setText(businessPhoneNumber)
        } else
            binding.tvPhoneNumber.setText("")

        // contains is case-sensitive, so only a provider string with lowercase uber shows this
        // block.
        if (orderDetails.firebaseOrder?.deliveryProvider?.contains("uber") == true) {
            binding.layoutUberDetails.visibility = View.VISIBLE
            binding.tvExternalStoreId.text =
                context.resources.getString(R.string.uber_store_id_label)+": "+ orderDetails.firebaseOrder!!.externalStoreId
            // Each call replaces the earlier click listener. A tap sends an ACTION_VIEW intent for
            // a tel: URI built from uber_contact, which opens the dialer rather than placing the
            // call.
            binding.tvContactUber.setOnClickListener {
                val uber =
                    Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + context.resources.getString(R.string.uber_contact)))
                context.startActivity(uber)
            }
        } else
            binding.layoutUberDetails.visibility = View.GONE
    }

    /**
     * Picks a drawable for each of the three stages from status and orderType, loads them, then
     * fills the ready text and the address views. Status 0 enables the placed icon, 1 enables the
     * preparing icon, and 2 enables the ready icon. 4 and 5 use the enabled delivery icon for
     * ready. 6 shows every stage disabled. Any other value passes 0 to all three loads.
     */
    private fun setDataAccordingToStatus(status: Int) {
        val orderType = order?.orderType
        var iconOrderBeingPrepared: Int = 0
        var iconOrderPlaced: Int = 0
        var iconOrderReady: Int = 0

        // Kotlin requires each of these to be assigned on every path before use, which is why
        // every when arm sets all three.
        var orderPlacedIconIfInprogress: Int
        var orderBeingPreparedIconIfInprogress: Int
        var orderReadyIconIfInprogress: Int
        // Example: status 2 with orderType Delivery matches the delivery arm, because equals
        // ignores case. That gives disabled placed and preparing icons and co_delivery_enable_icon
        // for ready.
        when (status) {
            0 -> {
                orderPlacedIconIfInprogress = R.drawable.co_sentorder_enable_icon
                orderBeingPreparedIconIfInprogress = R.drawable.co_inprogress_disable_icon


                when {
                    orderType.equals("pickup", true) -> {
                        orderReadyIconIfInprogress = R.drawable.co_pickup_disable_icon
                    }

                    orderType.equals("delivery", true) -> {
                        orderReadyIconIfInprogress = R.drawable.co_delivery_disable_icon
                    }

                    orderType.equals("drop_off", true) -> {
                        orderReadyIconIfInprogress = R.drawable.co_drop_off_disable_icon
                    }

                    // Scan and go uses only the placed slot, with its own icon; 0 goes to the
                    // other two slots.
                    orderType.equals("scan_and_go", true) -> {
                        orderPlacedIconIfInprogress = R.drawable.co_scan_and_go_disable_icon
                        orderReadyIconIfInprogress = 0
                        orderBeingPreparedIconIfInprogress = 0
                    }

                    else -> {
                        orderReadyIconIfInprogress = 0
                    }
                }
            }

            1 -> {
                orderPlacedIconIfInprogress = R.drawable.co_sentorder_disable_icon
                orderBeingPreparedIconIfInprogress = R.drawable.co_inprogress_enable_icon


                // This when has no scan_and_go arm, so a scan and go order at status 1 takes else
                // and keeps the placed and preparing icons set above.
                when {
                    orderType.equals("pickup", true) -> {
                        orderReadyIconIfInprogress = R.drawable.co_pickup_disable_icon
                    }

                    orderType.equals("delivery", true) -> {
                        orderReadyIconIfInprogress = R.drawable.co_delivery_disable_icon
                    }

                    orderType.equals("drop_off", true) -> {
                        orderReadyIconIfInprogress = R.drawable.co_drop_off_disable_icon
                    }

                    else -> {
                        orderReadyIconIfInprogress = 0
                    }
                }
            }

            2 -> {
                orderPlacedIconIfInprogress = R.drawable.co_sentorder_disable_icon
                orderBeingPreparedIconIfInprogress = R.drawable.co_inprogress_disable_icon


                when {
                    orderType.equals("pickup", true) -> {
                        orderReadyIconIfInprogress = R.drawable.co_pickup_enable_icon
                    }

                    orderType.equals("delivery", true) -> {
                        orderReadyIconIfInprogress = R.drawable.co_delivery_enable_icon
                    }

                    orderType.equals("drop_off", true) -> {
                        orderReadyIconIfInprogress = R.drawable.co_drop_off_enable_icon
                    }

                    orderType.equals("scan_and_go", true) -> {
                        orderPlacedIconIfInprogress = R.drawable.co_scan_and_go_disable_icon
                        orderReadyIconIfInprogress = 0
                        orderBeingPreparedIconIfInprogress = 0
                    }

                    else -> {
                        orderReadyIconIfInprogress = 0
                    }
                }
            }

            // Codes 4 and 5 use the delivery icon for ready, whatever the orderType.
            4 -> {
                orderPlacedIconIfInprogress = R.drawable.co_sentorder_disable_icon
                orderBeingPreparedIconIfInprogress = R.drawable.co_inprogress_disable_icon
                orderReadyIconIfInprogress = R.drawable.co_delivery_enable_icon
            }

            5 -> {
                orderPlacedIconIfInprogress = R.drawable.co_sentorder_disable_icon
                orderBeingPreparedIconIfInprogress = R.drawable.co_inprogress_disable_icon
                orderReadyIconIfInprogress = R.drawable.co_delivery_enable_icon
            }

            // The arm that matches overwrites these defaults; the pickup arm repeats them. The
            // three slots are copied out after the when.
            6 -> {
                iconOrderBeingPrepared = R.drawable.co_inprogress_disable_icon
                iconOrderReady = R.drawable.co_pickup_disable_icon
                iconOrderPlaced = R.drawable.co_sentorder_disable_icon

                when {
                    orderType.equals("pickup", true) -> {
                        iconOrderReady = R.drawable.co_pickup_disable_icon
                        iconOrderPlaced = R.drawable.co_sentorder_disable_icon
                    }

                    orderType.equals("delivery", true) -> {
                        iconOrderReady = R.drawable.co_delivery_disable_icon
                    }

                    orderType.equals("drop_off", true) -> {
                        iconOrderReady = R.drawable.co_drop_off_disable_icon
                    }

                    orderType.equals("scan_and_go", true) -> {
                        iconOrderPlaced = R.drawable.co_scan_and_go_disable_icon
                        iconOrderBeingPrepared = 0
                        iconOrderReady = 0
                    }

                    else -> {
                        iconOrderReady = 0
                    }
                }

                orderBeingPreparedIconIfInprogress = iconOrderBeingPrepared
                orderReadyIconIfInprogress = iconOrderReady
                orderPlacedIconIfInprogress = iconOrderPlaced
            }

            else -> {
                orderPlacedIconIfInprogress = 0
                orderReadyIconIfInprogress = 0
                orderBeingPreparedIconIfInprogress = 0
            }
        }

        // These views are shown for future delivery orders and hidden otherwise.
        if (orderType.equals("delivery",true) && firebaseOrder != null && firebaseOrder?.isFutureOrder == true){
            binding.txtApproxOrderPlacedTime.visibility = View.VISIBLE
            binding.txtApproxOrderPlacedDate.visibility = View.VISIBLE
        } else {
            binding.txtApproxOrderPlacedTime.visibility = View.GONE
            binding.txtApproxOrderPlacedDate.visibility = View.GONE
        }

        // These are local drawable resources, loaded with no disk cache. Each into call replaces
        // any earlier Glide request on the same ImageView, so a late load for a previous order
        // does not land on this row.
        val diskCacheStrategy = DiskCacheStrategy.NONE
        Glide.with(context.applicationContext).load(orderPlacedIconIfInprogress).dontAnimate()
            .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
            .diskCacheStrategy(diskCacheStrategy)
            .into(binding.orderPlacedIcon)
        Glide.with(context.applicationContext).load(orderBeingPreparedIconIfInprogress).dontAnimate()
            .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
            .diskCacheStrategy(diskCacheStrategy)
            .into(binding.orderbeingPreparedIcon)
        Glide.with(context.applicationContext).load(orderReadyIconIfInprogress).dontAnimate()
            .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
            .diskCacheStrategy(diskCacheStrategy)
            .into(binding.orderReadyIcon)

        // orderType!! throws if order or its type is null. Matching here is exact and
        // case-sensitive, unlike the equals checks above, so any other spelling leaves these texts
        // as they were.
        when (order?.orderType!!) {
            "pickup" -> {
                binding.txtOrderReady.setText(context.resources.getString(R.string.order_status_ready_for_pickup_txt))
            }
            "delivery" -> {
                binding.txtOrderReady.setText(context.resources.getString(R.string.order_status_out_for_delivery))
            }
            "drop_off" -> {
                binding.txtOrderReady.setText(context.resources.getString(R.string.order_status_out_for_drop_off))
            }
            "scan_and_go" -> {
                binding.txtOrderPlaced.setText(context.resources.getString(R.string.order_status_scan_and_go))
            }
        }

        when (order?.orderType!!) {
            "delivery" -> {
                // details!! throws when the address has no details. Non-empty notes go on a new
                // line after the formatted address.
                var customerString = Utilities.getDeliveryAddressStringForDisplay(order?.customerAddress)
                if(order?.customerAddress!!.details!!.isNotEmpty())
                    customerString+="\nNotes: "+order?.customerAddress!!.details

                binding.deliveryAddress.setText(customerString)

                // This uses the Order's own businessID, whereas bindBusinessContact reads the
                // snapshot's businessID.
                bindFulfilledBusinessInfo(order?.businessID!!)
                binding.txtOrderReady.setText(context.resources.getString(R.string.order_status_out_for_delivery))
            }

            "drop_off" -> {
                bindFulfilledBusinessInfo(order?.businessID!!)
                binding.txtOrderReady.setText(context.resources.getString(R.string.order_status_out_for_drop_off))
                // A null displayName or drop-off string is joined in as the text null. Formatting
                // with %s returns address as it is, and trim removes the whitespace around it.
                var address = order?.businessDetail?.displayName +"\n"+ order?.getDropOffOptionStringSingleLine()
                val deliveryAddress = String.format("%s", address)
                binding.deliveryAddress.setText(deliveryAddress.trim())

                // This runs after bindFulfilledBusinessInfo, so when businessDetail exists its
                // display name replaces the fulfilled address in tvAddress.
                if (order?.businessDetail != null)
                    binding.tvAddress.setText(order?.businessDetail?.displayName)
            }

            "pickup" -> {
                binding.txtOrderReady.setText(context.resources.getString(R.string.order_status_ready_for_pickup_txt))
                bindFulfilledBusinessInfo(order?.businessID!!)
            }
            "scan_and_go" -> {
              // Scan and go builds tvAddress from businessDetail and businessAddress and never
              // calls bindFulfilledBusinessInfo.
              binding.tvAddress.text = String.format("%s", order?.businessDetail?.displayName+"\n"+Utilities.getFullBusinessAddress(order?.businessAddress))
            }
        }
    }

    /**
     * Attaches a second listener on the order node that fills the placed time and date and the
     * approximate ready time and date. It overwrites db and statusListener, and attaches nothing
     * when firebaseUri is null. The context parameter shadows the field of the same name.
     */
    private fun getEstimatedDate(context: Context, orderDetails: Order,isRefresh:Boolean) {
        db = if (orderDetails.firebaseUri != null) FirebaseDatabase.getInstance()
            .getReferenceFromUrl(orderDetails.firebaseUri!!) else null
        statusListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                firebaseOrder = snapshot.getValue(FirebaseOrder::class.java)

                firebaseOrder?.let { firebaseOrder ->
                    orderDetails!!.firebaseOrder = firebaseOrder

                    // Nothing is written unless estimatedTime and all four checked fields are
                    // present, so otherwise the approximate views keep their previous text.
                    if (firebaseOrder.estimatedTime != null){
                        // The presence check covers orderDetails.orderCreatedAt and the
                        // firebaseOrder.orderCreatedAt and minPrepTime values the estimate call reads
                        // with !!.
                        if (firebaseOrder.orderDate!=null && orderDetails.orderCreatedAt!=null && firebaseOrder.orderCreatedAt!=null && firebaseOrder.minPrepTime!=null){


                            // The estimate is built from the snapshot's minPrepTime, orderDate and
                            // orderCreatedAt.
                            var estimatedTime: String = OrderUtils.getFormattedEstimatedTime(context, firebaseOrder!!.minPrepTime!!, firebaseOrder.orderDate!!, firebaseOrder.orderCreatedAt!!)

                            var orderPlacedTime =
                                Utilities.changeDateTimeFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    "hh:mm a ",
                                    orderDetails.orderCreatedAt
                                )
                            // This repeats bind's formatting of the placed time and date, so they
                            // are refreshed whenever an estimate arrives.
                            orderPlacedTime = orderPlacedTime.replace(".", "")

                            var orderPlacedDate =
                                Utilities.changeDateTimeFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    "MMMM dd",
                                    orderDetails.orderCreatedAt
                                )
                            orderPlacedDate = orderPlacedDate.replace(".", "")

                            binding.txtOrderPlacedTime.setText(orderPlacedTime)
                            binding.txtOrderPlacedDate.setText(orderPlacedDate)

                            // Example: 10:00 AM-10:30 AM is split on dashes and only the second
                            // piece, 10:30 AM, is shown after the approx label. Without a dash,
                            // the whole estimate is shown.
                            if (estimatedTime.contains("-")){
                                val approxOrderPlacedTime = estimatedTime.split("-")[1]
                                binding.txtApproxOrderPlacedTime.setText(String.format(context.getString(R.string.order_status_approx_text)+" "+approxOrderPlacedTime
                                ))
                            } else {
                                binding.txtApproxOrderPlacedTime.setText(String.format(context.resources.getString(R.string.order_status_approx_text)+" "+estimatedTime
                                ))
                            }


                            // The approximate date is formatted from the Order's orderDate, while
                            // the placed date above uses orderCreatedAt. As above, periods are
                            // removed from the result.
                            var approxOrderPlacedDate =
                                Utilities.changeDateTimeFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    "MMMM dd",
                                    orderDetails.orderDate
                                )

                            approxOrderPlacedDate = approxOrderPlacedDate.replace(".", "")
                            binding.txtApproxOrderPlacedDate.setText(approxOrderPlacedDate)
                        }
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {
            }
        }

        // With a null reference nothing is attached, but statusListener still holds the new
        // object.
        db?.addValueEventListener(statusListener!!)
    }

    /**
     * Resolves id as a child place first, then as a top-level place, and writes the name and a
     * one-line address into tvAddress. If neither lookup finds a place, businessData keeps any
     * earlier place and that one is shown. If it was never set, tvAddress is left unchanged.
     */
    fun bindFulfilledBusinessInfo(id: Int) {
        var fulfilledBy = String()
        // A successful lookup runs twice, once for the test and once for the assignment.
        if (BusinessServiceManager.getChildPlaceID(id) != null) {
            businessData = BusinessServiceManager.getChildPlaceID(id)
        } else if (BusinessServiceManager.getPlaceByID(id) != null) {
            businessData = BusinessServiceManager.getPlaceByID(id)
        }
        businessData?.let { businessData ->
            val fulfilledBusinessName = businessData.name
            val fulfilledBusinessAddress1 = businessData.line1
            val fulfilledBusinessCity = businessData.city
            val fulfilledBusinessState = businessData.state
            val fulfilledBusinessZipcode = businessData.zip
            // Example: name N, line1 L, city C, state S and zip Z give N, a newline, then L, C, S,
            // Z; any null part appears as the text null.
            fulfilledBy =
                fulfilledBusinessName + "\n" + fulfilledBusinessAddress1 + ", " + fulfilledBusinessCity + ", " + fulfilledBusinessState + ", " + fulfilledBusinessZipcode

            binding.tvAddress.setText(fulfilledBy)
        }
    }
}
