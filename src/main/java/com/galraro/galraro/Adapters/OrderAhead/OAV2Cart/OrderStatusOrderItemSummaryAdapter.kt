/*
 * Fills an order-status screen from a list of feed entries. getItemViewType turns each entry's
 * feedType string into one of the integer codes in the companion object, onCreateViewHolder
 * inflates the matching row holder, and onBindViewHolder fills that holder from the single Order
 * passed in. Every row reads from that same Order, and the product rows also share
 * cartProductList, which is copied from the order once at construction. While binding, the adapter
 * remembers the rating row's position so that notifyOrderStatusRatingViewHolder can later redraw
 * just that row.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.Adapters.ViewHolder.EmptyViewHolder
import com.galraro.galraro.Adapters.ViewHolder.MultipleOrderStatusCardViewHolder
import com.galraro.galraro.Interface.RateAppCallBack
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes
import com.galraro.galraro.ViewHolder.Checkout.ProductViewHolder
import com.galraro.galraro.ViewHolder.OrderStatus.OrderStatusDateViewHolder
import com.galraro.galraro.ViewHolder.OrderStatus.OrderStatusFulfilledBusinessViewHolder
import com.galraro.galraro.ViewHolder.OrderStatus.OrderStatusPaymentMethodViewHolder
import com.galraro.galraro.ViewHolder.OrderStatus.OrderStatusProductHeaderViewHolder
import com.galraro.galraro.ViewHolder.OrderStatus.OrderStatusProgressViewHolder
import com.galraro.galraro.ViewHolder.OrderStatus.OrderStatusRatingViewHolder
import com.galraro.galraro.ViewHolder.OrderStatus.OrderStatusSpecialInstructionViewHolder
import com.galraro.galraro.ViewHolder.OrderStatus.OrderStatusTipViewHolder
import com.galraro.galraro.ViewHolder.OrderStatus.OrderStatusTotalPriceViewHolder
import com.galraro.galraro.databinding.Oav2CheckoutTaxtotalpriceviewholderBinding
import com.galraro.galraro.databinding.OrderStatusProgressViewholderBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.api.interfaces.SubmitRatingInterface
import com.galraro.galraroK.ui.orderstatus.OrderStatusAddressViewHolder

import java.util.ArrayList

/**
 * The feed list decides how many rows appear and in which order, and its entries supply only a
 * feedType; all displayed data comes from order. submitRatingInterface is handed to the rating row
 * and rateAppCallBack to the status card row.
 */
class OrderStatusOrderItemSummaryAdapter(
    private var context: Context,
    private var OrderStatusAdaptorFeedArrayList: ArrayList<CustomFeedTypes>,
    private val order: Order,
    private val submitRatingInterface: SubmitRatingInterface,
    private val rateAppCallBack: RateAppCallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled once in init; nothing in this class refreshes it afterwards.
     */
    private val cartProductList = ArrayList<DynamicCartItem>()
    /**
     * -1 means the rating row has not been bound yet, and notifyOrderStatusRatingViewHolder
     * ignores requests in that state.
     */
    private var orderStatusRatingViewHolderPosition = -1

    /**
     * These are the integer view types passed between getItemViewType and onCreateViewHolder.
     * cardViewHolder (0) is returned for unknown feedType strings, and because onCreateViewHolder
     * has no case for it, such rows get an EmptyViewHolder.
     */
    companion object {
        const val cardViewHolder = 0
        const val headerViewHolder = 2
        const val productViewHolder = 3
        const val SpecialInstructionViewHolder = 4
        const val TaxTotalPriceViewHolder = 5
        const val PaymentMethodViewHolder = 6
        const val PickUpLocationViewHolder = 7
        const val RateTransactionViewHolder = 9
        const val OrderStatusCardViewHolder = 10
    }

    init {
        cartProductList.addAll(order.getOrderCombosAndProductsList())
    }

    /**
     * Any code without its own case, cardViewHolder included, falls to the else branch and yields
     * an empty row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            productViewHolder -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.oav2_order_product_status_viewholder, parent, false)
                return ProductViewHolder(view, context)
            }

            headerViewHolder -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.order_status_product_header_view_holder, parent, false)
                return OrderStatusProductHeaderViewHolder(view)
            }

            SpecialInstructionViewHolder -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.order_status_special_instuction_view_holder, parent, false)
                return OrderStatusSpecialInstructionViewHolder(view)
            }
            TaxTotalPriceViewHolder -> {
                val binding =
                    Oav2CheckoutTaxtotalpriceviewholderBinding.inflate(LayoutInflater.from(parent.context))
                return OrderStatusTotalPriceViewHolder(binding, context)
            }

            PaymentMethodViewHolder -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.oav2_checkout_payment_viewholder, parent, false)
                return OrderStatusPaymentMethodViewHolder(view, context)
            }


            // The pick-up location entry is drawn with the progress holder, which onBindViewHolder
            // fills through bind(order).
            PickUpLocationViewHolder -> {
                val binding =
                    OrderStatusProgressViewholderBinding.inflate(LayoutInflater.from(parent.context))
                return com.galraro.galraro.ViewHolder.OrderStatus.OrderStatusProgressViewHolder(binding,context)

            }

            RateTransactionViewHolder -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.order_status_rating_view_holder, parent, false)
                return OrderStatusRatingViewHolder(view,context,submitRatingInterface)
            }

            OrderStatusCardViewHolder -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.multiple_order_status_card, parent, false)
                return MultipleOrderStatusCardViewHolder(view,context,rateAppCallBack)
            }

            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.emptyviewholder, parent, false)
                return EmptyViewHolder(view)
            }
        }
    }

    /**
     * Matching is on exact, case-sensitive strings; a null feedType or any spelling not listed
     * here falls through to cardViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        when (OrderStatusAdaptorFeedArrayList.get(position).feedType) {
            "productViewHolder" -> {
                return productViewHolder
            }
            "headerViewHolder" -> {
                return headerViewHolder
            }
            "SpecialInstructionViewHolder" -> {
                return SpecialInstructionViewHolder
            }
            "TaxTotalPriceViewHolder" -> {
                return TaxTotalPriceViewHolder
            }
            "PaymentMethodViewHolder" -> {
                return PaymentMethodViewHolder
            }
            "PickUpLocationViewHolder" -> {
                return PickUpLocationViewHolder
            }
            "RateTransactionViewHolder" -> {
                return RateTransactionViewHolder
            }
            "OrderStatusCardViewHolder" -> {
                return OrderStatusCardViewHolder
            }
            else -> {
                return cardViewHolder
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than on position, so every row of one type gets the
     * same data; position is used only to remember where the rating row sits.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            // Each product row receives the whole cartProductList, not one item chosen by
            // position.
            holder.bindData (cartProductList)
        }
        else if(holder is MultipleOrderStatusCardViewHolder){
            holder.bindSingleOrderToStatusDetailCard(order)
        } else if (holder is OrderStatusDateViewHolder) {
            if (!TextUtils.isEmpty(order.orderDate)) {
                val date = Utilities.changeDateTimeFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    "EEE MMM dd - hh:mm aa",
                    order.orderDate
                )
                // Strips every '.' from the formatted text, so a marker rendered as a.m. shows as
                // am; if orderDate is empty, the text view is not touched.
                val finalDate = date.replace(".", "");
                holder.txtDate?.text = finalDate
            }
        } else if (holder is OrderStatusProductHeaderViewHolder) {
            holder.txtheader.text = context.getString(R.string.your_order)
        } else if (holder is OrderStatusSpecialInstructionViewHolder) {
            // The card is shown or hidden through Utilities.setVisibilityOfCard, depending on
            // whether any instructions exist.
            if (!TextUtils.isEmpty(order.specialInstruction)) {
                Utilities.setVisibilityOfCard(true, holder.specialInstructionsCard)
                holder.instructions.text = order.specialInstruction
            } else
                Utilities.setVisibilityOfCard(false, holder.specialInstructionsCard)

        } else if (holder is OrderStatusTipViewHolder) {
            if (!TextUtils.isEmpty(order.tip.toString())) {
                holder.tvTip?.text = order.tip.toString()
            }
        } else if (holder is OrderStatusRatingViewHolder) {
            // Re-stored on every bind so that notifyOrderStatusRatingViewHolder targets the row's
            // latest position.
            orderStatusRatingViewHolderPosition = position
            holder.bindView(order)
        } else if (holder is OrderStatusTotalPriceViewHolder) {
            // orderType and totalSummary must be non-null here; otherwise the !! operators throw a
            // NullPointerException.
            val orderType = order.orderType!!
            val totalSummary = order.totalSummary!!
            holder.bindData(orderType, totalSummary, order)
        } else if (holder is OrderStatusPaymentMethodViewHolder) {
            // A stored payment card takes precedence; only when there is none does the first
            // transaction's paymentType decide what is shown.
            if (order.getPaymentMethod() != null) {
                val card = order.getPaymentMethod()!!
                holder.bindPaymentCardDetail(card)
            } else {
                if (order.transactionsList != null && order.transactionsList.isNotEmpty()) {

                    // Only the first transaction is checked. google_pay and apple_pay each pick
                    // their own view and an empty type means pay later; any other type binds
                    // nothing, so the holder keeps whatever it last showed.
                    if (order.transactionsList.get(0).paymentType.contentEquals("google_pay")) {
                        holder.bindGooglePayViewToDisplayCard()
                    } else if (order.transactionsList.get(0).paymentType.contentEquals("apple_pay")) {
                        holder.bindApplePayViewToDisplayCard()
                    } else if (order.transactionsList.get(0).paymentType.equals("")) {
                        holder.bindPayLaterViewToDisplayCard()
                    }


                } else {
                    // With no transactions at all, a total above zero is shown as pay later and a
                    // zero total hides the paid-with section. total must be non-null for the !! to
                    // pass.
                    if (order.total!! > 0.0) {
                        holder.bindPayLaterViewToDisplayCard()
                    } else {
                        holder.bindPayedWithViewToGone()
                    }
                }
            }
        }
        else if (holder is OrderStatusProgressViewHolder) {
            holder.bind(order)
        } else if (holder is OrderStatusAddressViewHolder) {
            holder.bind(context,order)
        } else if (holder is OrderStatusFulfilledBusinessViewHolder) {
            holder.bindFulfilledBusinessInfo(order.businessID)
        }
    }

    override fun getItemCount(): Int {
        return OrderStatusAdaptorFeedArrayList.size
    }

    /**
     * Lets outside code redraw only the rating row. It does nothing until that row has been bound
     * at least once.
     */
    fun notifyOrderStatusRatingViewHolder() {
        if (orderStatusRatingViewHolderPosition != -1) {
            notifyItemChanged(orderStatusRatingViewHolderPosition)
        }
    }
}
