/*
 * Turns a list of drop-off location responses into rows, each with a spinner. A pick is reported
 * to the caller's callback as a pair of row position and option index. Every holder receives the
 * full list so it can look up its own row's options when restoring a saved choice.
 */
package com.galraro.galraroK.ui.locations

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galraro.galraro.databinding.DropOffOptionItemLayoutBinding
import com.galraro.galraroK.api.locations.DropOffLocationsResponse

class DropOffOptionsAdapter(
    val context: Context,
    private val items: List<DropOffLocationsResponse>,
    private val onOptionSelected: (parentPosition: Int, childPosition: Int) -> Unit
): RecyclerView.Adapter<DropOffOptionsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            DropOffOptionsViewHolder {
        return DropOffOptionsViewHolder(DropOffOptionItemLayoutBinding.inflate(LayoutInflater.from(parent.context)),
             items ){ parentPositionOpt, childPositionOpt ->
                // forward the selection to the adapter's callback
                 onOptionSelected.invoke(parentPositionOpt, childPositionOpt)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DropOffOptionsViewHolder, position: Int) {
        // The adapter position becomes the parent position, which the holder passes back in the
        // callback.
        holder.bind(context,items[position], position)
    }


}
