/*
 * Fills the favourites list with one of two row kinds. View type 0 is a single empty-state row,
 * used when favProductList is empty, and type 1 is a product card. getItemCount reports one row
 * for an empty list so that the empty state is laid out. Only product rows are bound; each gets
 * its data and has the divider shown on every row except the last.
 */
package com.galraro.galraro.Adapters.OrderAhead.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Interface.FavouriteFragmentCallBacks
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder
import com.galraro.galraro.databinding.Oav2FavProductSummaryLayoutBinding
import java.util.ArrayList

class FavouriteProductsAdapter(private val context: Context, private val favProductList: ArrayList<DynamicProduct>, private val favouriteFragmentCallBacks: FavouriteFragmentCallBacks) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The type depends only on whether the list is empty, not on position, so all rows share one
     * type at any time.
     */
    override fun getItemViewType(position: Int): Int {
        return if (favProductList.size == 0) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // Empty state shown when there are no favourites.
            val itemRowView: View = LayoutInflater.from(context).inflate(R.layout.empty_favourites_view, viewGroup, false)
            EmptyStateViewHolder(itemRowView)
        } else {
            val binding: Oav2FavProductSummaryLayoutBinding = Oav2FavProductSummaryLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false)
            FavouriteProductViewHolder(binding, favouriteFragmentCallBacks)
        }
    }

    /**
     * EmptyStateViewHolder needs no data, so only product holders are bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FavouriteProductViewHolder) {
            holder.loadData(favProductList[position])
            // size minus position equals 1 only on the last row; with 3 items, position 2 hides
            // the divider and positions 0 and 1 show it. Both branches set visibility because
            // holders are recycled.
            if (favProductList.size - position == 1) {
                holder.binding.favouritesDivider.visibility = View.GONE
            } else {
                holder.binding.favouritesDivider.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list still reports one item so that the empty-state view from
        // onCreateViewHolder is shown.
        return if (favProductList.size == 0) {
            1
        } else favProductList.size
    }
}
