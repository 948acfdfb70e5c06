/*
 * Feeds a RecyclerView with one cell per entry of the business list held by MarketPlaceDataManger.
 * Each new holder gets a freshly inflated cell binding plus the click callback unchanged. Binding
 * hands only the row position to BusinessWhoDeliversViewHolder, which reads the row data itself.
 */
package com.galraro.galraroK.ui.address

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galraro.galraro.databinding.BusinessListWhoDeliversCellBinding
import com.galraro.galraroK.manager.MarketPlaceDataManger

class BusinessWhoDeliversListAdapter(
    private var context: Context,
    private val onOrderFromHereClickListener: (businessData : Int) -> Unit
) : RecyclerView.Adapter<BusinessWhoDeliversViewHolder>() {

    /**
     * Overwritten on every onCreateViewHolder, so it only refers to the most recently inflated
     * cell; each holder keeps its own binding.
     */
    private lateinit var binding : BusinessListWhoDeliversCellBinding /** Variable of type [BusinessListWhoDeliversCellBinding] used to reference business_list_who_delivers_cell.xml*/

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessWhoDeliversViewHolder {

        binding = BusinessListWhoDeliversCellBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return BusinessWhoDeliversViewHolder(context,binding,onOrderFromHereClickListener)
    }

    override fun getItemCount(): Int {

        // Both the count and the holder's lookup read this same list, so it must be non-null and
        // unchanged between counting and binding.
        return MarketPlaceDataManger.getBusinessesList()!!.size
    }

    override fun onBindViewHolder(holder: BusinessWhoDeliversViewHolder, position: Int) {

        holder.bind(position)
    }
}
