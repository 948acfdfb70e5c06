/*
 * Binds one business from the global search results: its product hits feed a nested list, and its
 * details come from the app's place list, matched by business id. businessProductsList is the same
 * list handed to GlobalSearchProductAdapter in init, so bind and the view-all toggle change what
 * the adapter shows by clearing and refilling it and then calling notifyDataSetChanged. At most
 * four hits show until the view-all button is tapped. The order and detail buttons report the
 * first hit and the business id through the constructor callbacks.
 */
package com.galraro.galraro.ViewHolder.GlobalSearch

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.Adapters.GlobalSearch.GlobalSearchProductAdapter
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.GlobalSearchItemBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.model.globalsearch.GlobalSearchBusinessResult
import com.galraro.galraroK.model.globalsearch.Hit

class GlobalSearchMainViewHolder(
    private val context: Context,
    private val binding: GlobalSearchItemBinding,
    private val onLocationDetailClickListener: (Int) -> Unit,
    private val onOrderFromHereClickListener: (globalSearchHit: Hit) -> Unit,
    onProductClickListener: (globalSearchHit: Hit) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Declared before init so it already exists when init gives it to the adapter; it must stay
     * the same instance, and the cast there relies on it being an ArrayList.
     */
    private var businessProductsList: MutableList<Hit> = ArrayList()
    private var productAdapter: GlobalSearchProductAdapter

    fun bind(globalSearchBusinessListItem: GlobalSearchBusinessResult) {
        val hits = globalSearchBusinessListItem.items
        // With 6 hits, the first 4 are copied and the view-all button shows; with 4 or fewer, all
        // are copied and the button is hidden.
        val numberOfProducts: Int = 4
        businessProductsList.clear()
        if (hits.size > numberOfProducts) {
            for (i in 0 until numberOfProducts) {
                // The list is cleared above, so rebinding a recycled holder starts from no
                // earlier items.
                businessProductsList.add(hits[i])
                binding.tvViewAllProducts.visibility = View.VISIBLE
            }
        } else {
            businessProductsList.addAll(hits)
            binding.tvViewAllProducts.visibility = View.GONE
        }
        productAdapter.notifyDataSetChanged()
        binding.tvLocationName.text = globalSearchBusinessListItem.businessName
        val locationList: ArrayList<Place>
        // Parent/child businesses look in the child place list; otherwise the current value of the
        // live place list is used, and both must be non-null for the !! and the cast.
        if (KeysConfig.hasParentChildBusiness) {
            locationList = BusinessServiceManager.getChildPlaceArrayList()!!
        } else {
            locationList = BusinessServiceManager.getLivePlaceArrayList().value as ArrayList<Place>
        }
        // The first place whose id equals businessId fills the row, then the loop stops; with no
        // match these views keep what an earlier bind set.
        loop@ for (index in 0 until locationList.size) {
            if (globalSearchBusinessListItem.businessId != locationList[index].id) continue
            binding.tvLocationAddress.text = locationList[index].line1
            binding.tvLocationTime.text = Utilities.getTodayHours(locationList[index])
            binding.tvOrderTypes.text = locationList[index].acceptedOrderTypesString
            binding.tvLocationDistance.text = locationList[index].distance
            // The description view is hidden when empty and shown again otherwise, so a recycled
            // holder does not stay hidden.
            if (locationList[index].description.isEmpty()) {
                binding.tvLocationDescription.visibility = View.GONE
            } else {
                binding.tvLocationDescription.text = locationList[index].description
                binding.tvLocationDescription.visibility = View.VISIBLE
            }
            if (locationList[index].acceptingOrders && locationList[index].orderAheadEnabled) {
                binding.tvLocationOpen.visibility = View.GONE
                binding.tvLocationCloseIcon.visibility = View.GONE
            } else {
                binding.tvLocationOpen.visibility = View.VISIBLE
                binding.tvLocationCloseIcon.visibility = View.VISIBLE
                binding.tvLocationOpen.text = binding.root.context.getString(R.string.store_closed)
            }
            break@loop
        }
        // Distance shows if either fine or coarse location is granted; it is hidden only when both
        // are denied.
        if (ContextCompat.checkSelfPermission(
                binding.root.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                binding.root.context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.tvLocationDistance.visibility = View.GONE
        } else {
            binding.tvLocationDistance.visibility = View.VISIBLE
        }
        // The button's current text decides the direction: the view-all text expands to every hit
        // and flips to view-less, any other text collapses back to the first four. The button is
        // only visible with more than four hits, so hits[i] below 4 stays in range.
        binding.tvViewAllProducts.setOnClickListener(View.OnClickListener {
            businessProductsList.clear()
            if (binding.tvViewAllProducts.text == context.getString(R.string.view_all_products_button_text)) {
                binding.tvViewAllProducts.text = context.getString(R.string.view_less_products_button_text)
                businessProductsList.addAll(hits)
            } else {
                binding.tvViewAllProducts.text = context.getString(R.string.view_all_products_button_text)
                for (i in 0 until numberOfProducts) {
                    businessProductsList.add(hits[i])
                }
            }
            productAdapter.notifyDataSetChanged()
        })
        binding.buttonGlobalSearchOrderFromHere.setOnClickListener(View.OnClickListener {
            // Uses the first raw hit, not the trimmed list, so the result needs at least one item.
            onOrderFromHereClickListener.invoke(globalSearchBusinessListItem.items[0])
        })
        binding.clGlobalSearchLocationDetailLayout.setOnClickListener(View.OnClickListener {
            onLocationDetailClickListener.invoke(globalSearchBusinessListItem.businessId)
        })
    }

    init {
        // Runs once per holder; bind only refreshes data into the adapter set up here.
        productAdapter = GlobalSearchProductAdapter(context, businessProductsList as ArrayList<Hit>, onProductClickListener)
        binding.rvProducts.layoutManager = LinearLayoutManager(context)
        binding.rvProducts.adapter = productAdapter
        binding.let { it ->
            FontManager.setFontAwesomeOnImageView(
                it.tvLocationCloseIcon,
                R.string.font_awesome_location_snooze,
                R.color.parent_child_warning_icon_color,
                KeysConfig.fontAwesomeFontSize.toInt())
        }
    }
}
