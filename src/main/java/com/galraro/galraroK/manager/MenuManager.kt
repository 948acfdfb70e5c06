/*
 * Keeps the current menu and lookup maps built from it. It turns the menu's products into
 * view-holder cells and tag ID lists into tag objects. setTagHashMapData must run after menu is
 * assigned, or tag lookups find nothing. productHashMap is also read by FavouriteProductsManager
 * to decide whether a favourite is available.
 */
package com.galraro.galraroK.manager

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.NYMenu
import com.galraro.galraro.APILayer.Tags.TagsData
import com.galraro.galraro.FlexibleAdapterViewHolder.Menu.OAV2MenuProductCellViewHolder
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct
import com.galraro.galraro.viewModelUtils.SingleLiveEvent

@Instrumented
object MenuManager {

    var menu: NYMenu? = null
    val menuProductCellClickEvent = SingleLiveEvent<NYProduct>()
    var productHashMap = HashMap<Int, NYProduct>()

    // Map for given product's
    var tagsDataHashMap = HashMap<Int, TagsData>()
          // in menu tags_id_list

    // Set Data in Map
    fun setTagHashMapData(){
        // Does nothing while menu is null. Old entries are never removed, and a later tag with the
        // same ID overwrites an earlier one.
        menu?.let {
            it.tagsList.forEach {
                tagsDataHashMap[it.tagId]= it
            }
        }
    }

    fun createListForProductViewHolder(): ArrayList<OAV2MenuProductCellViewHolder> {

        val list : ArrayList<OAV2MenuProductCellViewHolder> = ArrayList()

        // Throws if menu is null. Product 12 at index 0 gets the ID "product_id_12_position0", so
        // repeated products still get distinct IDs.
        menu!!.productsList.forEachIndexed { i , it ->
            list.add(OAV2MenuProductCellViewHolder("product_id_${it.productID}_position${i}",it))
        }

        return list
    }

    fun getTagsListFromTagsIdList(list: ArrayList<Int>?): ArrayList<TagsData> {
        // A null list yields an empty list. IDs with no entry in tagsDataHashMap are skipped, and
        // the order is kept: [3, 7] with only 3 mapped gives one tag.
        if (list != null) {
            val tagsList : ArrayList<TagsData> = ArrayList()
            list.forEach {
                LogInstrumentation.d("MenuManager", "tagsIdList tagid = $it")
                val data = tagsDataHashMap[it]
                LogInstrumentation.d("MenuManager", "serach tagid in tagsDataHashMap = $data")
                if (data!=null){
                    tagsList.add(data)
                    LogInstrumentation.d("MenuManager","tag added into list = $data")
                }
            }
            return tagsList
        }
        return ArrayList<TagsData>()
    }

}
