/*
 * Shows a list of orders as cards in a RecyclerView. Orders are swapped by assigning
 * currentOrderList, and the list then animates only the changed rows. An order with an empty
 * Firebase link gets a fixed card telling the user to phone the place, and tapping it opens the
 * dialer. Otherwise the order goes to its view holder's bind method, chosen by the holder's type.
 */
package com.galraro.galraro.Adapters.Feed

import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.Interface.RateAppCallBack
import com.galraro.galraro.MyApplication
import com.galraro.galraro.ViewHolder.OrderStatus.CurrentAndFutureOrderFireBaseStateViewHolder
import com.galraro.galraro.ViewHolder.OrderStatus.CurrentOrderSingleStateViewHolder
import com.galraro.galraro.ViewHolder.OrderStatus.CurrentOrderStaticStateViewHolder
import com.galraro.galraro.ViewHolder.neworderstatus.NewCurrentAndFutureOrderFireBaseStateParentViewHolder
import com.galraro.galraro.ViewHolder.neworderstatus.NewCurrentAndFutureOrderFireBaseStateStyleTwoViewHolder
import com.galraro.galraroK.extensions.autoNotify
import com.galraro.galraroK.extensions.inflate

import kotlin.properties.Delegates

class MultipleOrderStatusAdaptor(private var rateAppCallBack: RateAppCallBack, private var toShowElevation: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each new assignment is diffed against the old list, with two orders counted as the same row
     * when their orderID matches, so only changed rows are notified.
     */
    var currentOrderList: List<Order> by Delegates.observable(arrayListOf()) { _, oldList, newList ->
        autoNotify(oldList, newList) { o, n -> o.orderID == n.orderID }
    }

    companion object {
        /**
         * View type codes returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val GENERAL = 2
        private const val STYLE2 = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            GENERAL -> {
                // toShowElevation picks the layout: the plain style-two card, or the variant
                // without margins.
                val view = if (toShowElevation) {
                    parent.inflate(R.layout.order_status_card_style2, false)
                } else {
                    parent.inflate(R.layout.order_status_card_style2_without_margins, false)
                }
                // Status resources read from the application context and handed to the view
                // holder.
                val array = MyApplication.getAppContext().resources.obtainTypedArray(R.array.order_status_style_two)
                // The holder gets the list object that is current when it is created, cast to
                // ArrayList. The default value comes from arrayListOf, and later assignments must
                // also be ArrayLists for the cast to succeed.
                return NewCurrentAndFutureOrderFireBaseStateStyleTwoViewHolder(view, rateAppCallBack, currentOrderList as ArrayList<Order?>, array, toShowElevation)
            }
            STYLE2 -> {
                val view = if (toShowElevation) {
                    parent.inflate(R.layout.order_status_card_style2, false)
                } else {
                    parent.inflate(R.layout.order_status_card_style2_without_margins, false)
                }
                val array = MyApplication.getAppContext().resources.obtainTypedArray(R.array.order_status_style_two)
                return NewCurrentAndFutureOrderFireBaseStateStyleTwoViewHolder(view, rateAppCallBack, currentOrderList as ArrayList<Order?>, array, toShowElevation)
            }
            else -> {
                val view = parent.inflate(R.layout.single_state_order_status_card, false)
                return CurrentOrderSingleStateViewHolder(view, rateAppCallBack)
            }
        }
    }

    override fun getItemCount(): Int = currentOrderList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val order = currentOrderList[position]
        // A null or blank Firebase link shows the phone fallback card instead of binding the
        // order.
        if (order.firebaseUri.isNullOrBlank()) {
            bindNewDesignErrorCard(holder.itemView, order)
        } else {
            when (holder) {
                is CurrentAndFutureOrderFireBaseStateViewHolder -> holder.bindOrderToFireBase(order)
                is NewCurrentAndFutureOrderFireBaseStateParentViewHolder -> holder.bindOrderToFireBase(order)
                is CurrentOrderStaticStateViewHolder -> holder.bingOrderForStaticOrderTimeChange(order)
                is CurrentOrderSingleStateViewHolder -> holder.bingOrderForStaticOrderTimeChange(order)
            }
        }
    }

    // Shown when the order has no Firebase link: tells the user to call the place instead
    private fun bindNewDesignErrorCard(view: View, order: Order) {
        // Captured by the card's click listener below, so the number filled in here is the one
        // that gets dialled on a tap.
        var partnerPhoneNumber = ""
        view.findViewById<TextView>(R.id.txtOrderDetails)?.visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.ll_track_driver)?.visibility = View.GONE
        val orderStatusImage = view.findViewById<ImageView>(R.id.orderStatusImage)
        view.findViewById<TextView>(R.id.orderStatusMessages)?.apply {
            visibility = View.VISIBLE
            if (order.firebaseOrder?.businessID != null) {
                // The business ID is turned into a string and then an Int to look up the place.
                val currentPlace = BusinessServiceManager.getPlaceByID(order.firebaseOrder?.businessID.toString().toInt())
                currentPlace?.let { place ->
                    if (!place.phone.isNullOrEmpty()) {
                        // Formatted for the US region; if formatting returns null, the raw stored
                        // number is used.
                        partnerPhoneNumber = PhoneNumberUtils.formatNumber(place.phone, "US") ?: place.phone.orEmpty()
                    }
                }
                // With a number the text is the issue message followed by the number and a period;
                // without one it is a separate message that has no number.
                text = if (partnerPhoneNumber.isNotEmpty())
                    String.format("%s%s", context.resources.getString(R.string.order_status_firebase_issue_message), "$partnerPhoneNumber.")
                else
                    context.resources.getString(R.string.order_status_firebase_issue_without_phone_number_message)
            }
        }
        view.findViewById<TextView>(R.id.orderCardsStatus)?.apply {
            visibility = View.VISIBLE
            text = context.getString(R.string.order_placed_card_title_msg)
        }
        view.findViewById<ImageView>(R.id.orderStatusImage)?.apply {
            visibility = View.VISIBLE
            // Glide is given the application context, and the image is loaded into
            // orderStatusImage, the view found earlier by the same id.
            Glide.with(context.applicationContext)
                .load(R.drawable.co_sentorder)
                .dontAnimate()
                .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(orderStatusImage)
        }
        // A tap does nothing when no phone number was found.
        view.findViewById<CardView>(R.id.feedcurrentOrderCard)?.apply {
            setOnClickListener {
                if (partnerPhoneNumber.isNotEmpty()) {
                    // Strips parentheses, hyphens and whitespace, so "(555) 123-4567" becomes
                    // "5551234567" before the tel: URI is built. ACTION_VIEW on that URI opens the
                    // dialer rather than placing the call.
                    partnerPhoneNumber = partnerPhoneNumber.replace("[()\\-\\s]".toRegex(), "")
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + partnerPhoneNumber))
                    view.context.startActivity(intent)
                }
            }
        }
        view.findViewById<TextView>(R.id.orderPlacedOnTime)?.apply {
            // The placed-time line appears only when more than one order is listed, so that cards
            // can be told apart. With a single order it stays hidden.
            if (currentOrderList.size > 1) {
                visibility = View.VISIBLE
                text = String.format("%s%s", context.resources.getString(R.string.order_status_order_placed_time_prefix), order.getFormattedDateForOrderStatusUI())
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An empty Firebase link, null or "", maps to GENERAL. Anything else maps to STYLE2.
        return if (TextUtils.isEmpty(currentOrderList[position].firebaseUri)) GENERAL else STYLE2
    }
}
