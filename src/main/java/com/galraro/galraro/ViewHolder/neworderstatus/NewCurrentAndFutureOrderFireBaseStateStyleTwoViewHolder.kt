/*
 * Style-two variant of the current-and-future order card; it overrides how the in-progress and
 * sent states set their message text and status image. The order, firebaseOrder, context and
 * status views are inherited from NewCurrentAndFutureOrderFireBaseStateParentViewHolder, which
 * receives the same constructor arguments. Images come from fixed indices of the arrayDrawables
 * typed array, chosen by order type. They are loaded into orderStatusImage through Glide with the
 * application context, no disk cache and a slide-in transition.
 */
package com.galraro.galraro.ViewHolder.neworderstatus

import android.content.res.TypedArray
import android.text.TextUtils
import android.view.View

import androidx.cardview.widget.CardView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.Interface.RateAppCallBack

import java.util.ArrayList

class  NewCurrentAndFutureOrderFireBaseStateStyleTwoViewHolder(private val viewHolderItemView: View?, private val rateAppCallBack: RateAppCallBack?, list: ArrayList<Order?>?,
                                                               private val arrayDrawables: TypedArray, private val toShowElevation: Boolean) :
    NewCurrentAndFutureOrderFireBaseStateParentViewHolder(viewHolderItemView, rateAppCallBack, list, arrayDrawables,toShowElevation){
    /**
     * Card found by id in the item view at construction; it stays null when no item view is
     * passed.
     */
    private var cardView: CardView?=null

    init {
        cardView = viewHolderItemView?.findViewById(R.id.feedcurrentOrderCard)
    }

    /**
     * The whole message is hidden when the being-prepared description resource is empty. Otherwise
     * it shows only when orderDelay is non-empty. The title and image are set in either case.
     */
    override fun setInProgressOrderStatus(orderDelay:String?) {
        if(TextUtils.isEmpty(context.getString(R.string.order_status_being_prepared_desc_msg))) {
            orderStatusMessages.visibility = View.GONE
        } else {
            orderStatusMessages.visibility = if (!TextUtils.isEmpty(orderDelay)) View.VISIBLE else View.GONE
            // Only an exact, case-sensitive "delivery" gets the delivery wording. For example,
            // orderDelay "15 min" yields the delivery message, a space, then "15 min".
            if(order.orderType.equals("delivery", ignoreCase = false)){
                orderStatusMessages.text = String.format("%s%s",context.getString(R.string.order_status_delivery_desc_msg)+" ",orderDelay)
            }else{
                orderStatusMessages.text = String.format("%s%s",context.getString(R.string.order_status_being_prepared_desc_msg)+" ",orderDelay)
            }
            // The delay suffix is appended only for a non-null, non-zero delay time. firebaseOrder
            // must be non-null here or the !! throws.
            if(firebaseOrder!!.orderDelayTime != null){
                if(firebaseOrder!!.orderDelayTime!=0)
                {
                    orderStatusMessages.append(context.getString(R.string.order_status_being_prepared_delay_style_2_msg))
                }
            }

        }


        orderCardsStatus.setText(R.string.order_status_being_prepared_title_msg)
        orderStatusImage.visibility = View.VISIBLE
    }

    override fun setInProgressDrawable() {
        var drawableId = 0
        val orderType = order.orderType
        // Index 1 is used for pickup, 9 for delivery and 10 for any other type. getResourceId
        // returns 0 when the slot holds no resource.
        if(orderType=="pickup") {
            drawableId = arrayDrawables.getResourceId(1, 0)
        } else if(orderType=="delivery") {
            drawableId = arrayDrawables.getResourceId(9, 0)
        } else {
            drawableId = arrayDrawables.getResourceId(10, 0)
        }
        // Nothing loads when the item view or its context is null. Using the application context
        // ties the Glide request to the app rather than to a screen.
        viewHolderItemView?.let {
            it.context?.let { context ->
                context.applicationContext?.also { applicationContext ->
                    Glide.with(applicationContext)
                        .load(drawableId)
                        .dontAnimate()
                        .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(orderStatusImage)
                }
            }
        }
    }

    override fun setSentOrderDrawable() {
        var drawableId = 0
        // Guest users always get the fixed co_sentorder drawable, whatever the order type. Other
        // users get index 0 for pickup, 11 for delivery and 12 otherwise.
        if(ProfileDetailsServiceManager.isGuestUser()){
            drawableId = R.drawable.co_sentorder
        } else {
            val orderType = order.orderType
            drawableId = if (orderType == "pickup") {
                arrayDrawables.getResourceId(0, 0)
            } else if (orderType == "delivery") {
                arrayDrawables.getResourceId(11, 0)
            } else {
                arrayDrawables.getResourceId(12, 0)
            }
        }
        // Same load as the in-progress image, so both states share the slide-in transition and
        // skip the disk cache.
        viewHolderItemView?.let {
            it.context?.let { context ->
                context.applicationContext?.also { applicationContext ->
                    Glide.with(applicationContext)
                        .load(drawableId)
                        .dontAnimate()
                        .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(orderStatusImage)
                }
            }
        }
    }


}
