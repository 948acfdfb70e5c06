/*
 * Narrows a fixed list of menu view holders to those whose product name, description or attached
 * tags match a search string, then shows the result in the menu adapter. As an Android Filter,
 * performFiltering builds the match list on a worker thread and publishResults swaps it into the
 * adapter on the UI thread, reporting the new count through the callback. Tag matching uses
 * MenuManager's tag list, read once at construction, and its product map, so the menu must be
 * loaded before this filter is built.
 */
package com.galraro.galraro.Fragments.Orderahead.CustomizerV2

import android.content.Context
import android.text.TextUtils
import android.widget.Filter

import com.galraro.galraro.APILayer.Tags.TagsData
import com.galraro.galraro.Adapters.OrderAhead.menu.Oav2MenuFlexibleAdaptor
import com.galraro.galraro.FlexibleAdapterViewHolder.Menu.OAV2MenuAbstractViewHolder
import com.galraro.galraroK.manager.MenuManager

class ProductSearchFilter(
    private var context: Context?,
    private var productsList: List<OAV2MenuAbstractViewHolder<*>>,
    private var adapter: Oav2MenuFlexibleAdaptor,
    private var onFilterListUpdated: ((Int) -> Unit)
) : Filter() {

    /**
     * Read once when the filter is built; MenuManager.menu must already be set or construction
     * throws.
     */
    private val tagsDataList: ArrayList<TagsData> = MenuManager.menu!!.tagsList

    override fun performFiltering(filterText: CharSequence): FilterResults {
        var search = filterText
        val results = FilterResults()
        // An empty search shows the full list again; the count is reported here because
        // publishResults skips the callback for an empty constraint.
        if (TextUtils.isEmpty(search)) {
            results.count = productsList.size
            results.values = productsList
            onFilterListUpdated.invoke(productsList.size)
        } else {
            val citiesListCopy: MutableList<OAV2MenuAbstractViewHolder<*>> = ArrayList()
            // Each product is tested against name, description and tags, all case-insensitively;
            // the contains checks on the result list keep a product from being added twice, so a
            // search for "veg" that hits both name "Veggie Wrap" and description "vegan" adds it
            // once.
            for (size in productsList.indices) {
                if (productsList[size].product.productName.contains(search, true)
                    && !citiesListCopy.contains(productsList[size])
                ) {
                    citiesListCopy.add(productsList[size])
                }

                if (productsList[size].product.productDescription.contains(search, true)
                    && !citiesListCopy.contains(productsList[size])
                ) {
                    citiesListCopy.add(productsList[size])
                }

                // Also match products carrying a tag whose name or value matches the search
                if (MenuManager.productHashMap.containsKey(productsList[size].product.productID)) {
                    // The product in the map, not the view holder's copy, supplies the tag ids.
                    val product = MenuManager.productHashMap[productsList[size].product.productID]
                    // A tag matches when its name or value contains the search; the product then
                    // counts only if its own tag id list holds that tag's id, so a "spicy" search
                    // finds products tagged with a tag named "Spicy" even when their text never
                    // says so.
                    for (tag in tagsDataList) {
                        if (tag.value!!.contains(search, true) || tag.name!!.contains(
                                search,
                                true
                            )
                        ) {
                            val tagsList = product!!.tagsList
                            if (tagsList != null) {
                                val tagsIdList = tagsList.tagsIdList
                                if (tagsIdList != null) {
                                    if (tagsIdList.contains(tag.tagId)) {
                                        if (!citiesListCopy.contains(productsList[size])) {
                                            citiesListCopy.add(productsList[size])
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            results.values = citiesListCopy
            results.count = citiesListCopy.size
        }
        return results
    }

    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        if (results.values != null) {
            // The filtered list replaces the adapter items, and updateDataSet redraws them with
            // animation.
            adapter.items = results.values as List<OAV2MenuAbstractViewHolder<*>?>
            adapter.updateDataSet(adapter.items, true)
            if (constraint != "")
                adapter.items?.let { onFilterListUpdated.invoke(it.size) }
        }
    }
}
