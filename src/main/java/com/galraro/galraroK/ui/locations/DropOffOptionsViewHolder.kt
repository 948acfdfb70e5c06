/*
 * Binds one drop-off location row: it fills a spinner with the row's option names behind a
 * placeholder entry, forwards real picks to the callback and restores a choice saved in
 * UserSelectedPlaceData. Spinner positions are one higher than option indexes because of the
 * placeholder.
 */
package com.galraro.galraroK.ui.locations

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.databinding.DropOffOptionItemLayoutBinding
import com.galraro.galraroK.api.locations.DropOffLocationsResponse

class DropOffOptionsViewHolder(
    val binding: DropOffOptionItemLayoutBinding,
    private val items: List<DropOffLocationsResponse>,
    private val onOptionSelected: (parentPosition: Int, childPosition: Int) -> Unit

): RecyclerView.ViewHolder(binding.root) {


    fun bind(context: Context, item: DropOffLocationsResponse, parentPosition: Int) = with(binding) {
        this.item = item
        // This applies the new item to the bound views now instead of at the next frame, so a
        // recycled row does not show stale data.
        executePendingBindings()

        val optionNamesList = item.getOptionNamesList()

        // the first entry is a placeholder: shown dimmed and not selectable
        val adapter = object : ArrayAdapter<String>(context,
            R.layout.dropoff_spinner_item, optionNamesList) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val tv = super.getDropDownView(position, convertView, parent) as TextView
                // Alpha is reset in both branches because dropdown views are recycled, and a
                // reused placeholder view would otherwise stay dimmed.
                if (position == 0) {
                    tv.alpha = 0.5f
                }else{
                    tv.alpha = 1f
                }
                return tv
            }

            override fun isEnabled(position: Int): Boolean {
                return position > 0
            }
        }

        binding.spOptionsSelector.setAdapter(adapter)

        binding.spOptionsSelector.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                        position: Int, id: Long) {
                if (position > 0) {
                    // Spinner position 3 becomes option index 2, and selections of the placeholder
                    // are ignored.
                    onOptionSelected.invoke(parentPosition, position - 1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        })

        // A choice is restored only when a saved options list exists and has an entry for this
        // row's position, matched by optionId.
        if ((UserSelectedPlaceData.userPickedOutALocation?.dropOffLocationsOptions?.getList()?.size != null) &&
            UserSelectedPlaceData.userPickedOutALocation?.dropOffLocationsOptions?.getList()?.size!! > parentPosition) {
            // offset by one for the placeholder entry
            var i = items[parentPosition].listOfOptions.indexOfFirst { dropOffOption ->
                dropOffOption.optionId == UserSelectedPlaceData.userPickedOutALocation
                    ?.dropOffLocationsOptions!!.getList()[parentPosition].optionId
            } + 1

            // indexOfFirst gives -1 when no option matches, so i is 0 and the placeholder is
            // shown.
            if (i > 0) {
                binding.spOptionsSelector.setSelection(i)
            }else{
                binding.spOptionsSelector.setSelection(0)
            }
        }else{
            // The reset is needed because a recycled holder's spinner would otherwise keep the
            // previous row's selection.
            binding.spOptionsSelector.setSelection(0)
        }

    }

}
