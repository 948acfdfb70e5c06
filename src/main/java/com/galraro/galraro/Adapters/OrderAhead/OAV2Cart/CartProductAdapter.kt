/*
 * Shows the cart's items in a RecyclerView, using a different row layout for products and for
 * combos. getItemViewType gives each DynamicCartItem a code: 1 for DynamicProduct, 2 for
 * DynamicCombo and 0 for anything else. onCreateViewHolder turns that code into the matching
 * binding and holder. onBindViewHolder then casts the item at that position back to its type and
 * hands it to bindProduct or bindCombo. Assigning a new list to cartProductsList passes the old
 * and new lists to autoNotifyCart.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder
import com.galraro.galraro.databinding.CartDynamicComboViewHolderBinding
import com.galraro.galraro.databinding.CartDynamicProductViewHolderBinding
import com.galraro.galraroK.extensions.autoNotifyCart

import kotlin.properties.Delegates

class CartProductAdapter(private val context: Context,
                         private val cartItemClickListener: CartItemClickListener,
                         private val isGuestUser: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The observer runs only when the property is reassigned, so adding to or removing from the
     * current list in place does not reach autoNotifyCart.
     */
    var cartProductsList: MutableList<DynamicCartItem> by Delegates.observable(mutableListOf()) { _, old, new -> autoNotifyCart(old, new)}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder : RecyclerView.ViewHolder
        // These codes must match the values returned by getItemViewType; any other value falls
        // through to the empty-state row.
        when (viewType) {
            1 -> {
                // attachToRoot is false because the RecyclerView attaches the row itself.
                val itemView = CartDynamicProductViewHolderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                // Only product rows are given isGuestUser; combo rows are built without it.
                holder = DynamicProductViewHolder(context, itemView, cartItemClickListener, isGuestUser)
            }
            2 -> {
                val itemView = CartDynamicComboViewHolderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                holder = DynamicComboViewHolder(context, itemView, cartItemClickListener)
            }
            else->{
                // The empty-state row has no data and is never bound in onBindViewHolder.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.empty_search_result_view,parent,false)
                holder = EmptyStateViewHolder(itemView)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below work because the holder class was chosen from the class of this same
        // item, so a DynamicProductViewHolder always sits on a DynamicProduct.
        if(holder is DynamicProductViewHolder ){
            holder.bindProduct(cartProductsList[position] as DynamicProduct)
        }else if(holder is DynamicComboViewHolder){
            holder.bindCombo(cartProductsList[position] as DynamicCombo)
        }
    }

    override fun getItemCount(): Int {
        return cartProductsList.size
    }

    /**
     * check the type that which type of item is in the array list
     * @param position align with the position of the array list
     * @return int code of the item type
     */
    override fun getItemViewType(position: Int): Int {
        // For example, the list [DynamicProduct, DynamicCombo] gives type 1 at position 0 and type
        // 2 at position 1, so those positions get a product row and a combo row.
        return if(cartProductsList[position] is DynamicProduct){
            1
        }else if(cartProductsList[position] is DynamicCombo){
            2
        }else{
            0
        }
    }

}
