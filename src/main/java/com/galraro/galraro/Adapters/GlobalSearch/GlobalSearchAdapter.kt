/*
 * Shows global search results with one row per business result. onCreateViewHolder inflates a
 * GlobalSearchItemBinding and passes it, with the context and all three click callbacks, to a
 * GlobalSearchMainViewHolder. onBindViewHolder hands the result at each position to that holder's
 * bind. The list is fixed at construction, so the row count follows its size.
 */
package com.galraro.galraro.Adapters.GlobalSearch

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.galraro.ViewHolder.GlobalSearch.GlobalSearchMainViewHolder
import com.galraro.galraro.databinding.GlobalSearchItemBinding
import com.galraro.galraroK.model.globalsearch.GlobalSearchBusinessResult
import com.galraro.galraroK.model.globalsearch.Hit

class GlobalSearchAdapter (private val context: Context,private val globalSearchBusinessList: List<GlobalSearchBusinessResult>,private val onLocationDetailClickListener : (businessId : Int) -> Unit,
                           private val onOrderFromHereClickListener : (hit : Hit) -> Unit,
                           private val onProductClickListener : (hit : Hit) -> Unit) : RecyclerView.Adapter<GlobalSearchMainViewHolder>() {

    /**
     * Only the most recently inflated binding is kept here. Each holder gets its own binding when
     * it is created, so this field is overwritten for every new row.
     */
    private lateinit var binding: GlobalSearchItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GlobalSearchMainViewHolder {
        binding = GlobalSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GlobalSearchMainViewHolder(context, binding,onLocationDetailClickListener,onOrderFromHereClickListener,onProductClickListener)
    }

    override fun onBindViewHolder(holder: GlobalSearchMainViewHolder, position: Int) {
        holder.bind(globalSearchBusinessList[position])
    }

    override fun getItemCount(): Int {
        return globalSearchBusinessList.size
    }


}
