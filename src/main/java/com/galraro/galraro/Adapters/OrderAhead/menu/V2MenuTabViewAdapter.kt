/*
 * Supplies ViewPager2 tab fragments for the menu screen from a list of tab settings. The
 * constructor appends one entry per category to the caller's list, so any entries already in that
 * list, such as fixed tabs, come first. createFragment picks a fragment by the entry's title, and
 * every other title opens a builder fragment for its category.
 */
package com.galraro.galraro.Adapters.OrderAhead.menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galraro.galraro.APILayer.Combo.ComboServiceManager
import com.galraro.galraro.APILayer.Menu.MenuSettingObject
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.NYCategory
import com.galraro.galraro.Fragments.Orderahead.FavouritesFragment
import com.galraro.galraro.Fragments.Orderahead.MyCombosFragment
import com.galraro.galraro.Fragments.Orderahead.MyOrdersFragment
import com.galraro.galraro.Fragments.Orderahead.PastOrdersFragment
import com.galraro.galraro.Fragments.Orderahead.TapBuilderFragment

class V2MenuTabViewAdapter(fragmentActivity: FragmentActivity,private val menuSettingObjectArrayList: ArrayList<MenuSettingObject>,private val category: List<NYCategory>) :
    FragmentStateAdapter(fragmentActivity) {

    init {
        // One tab per category, remembering the category's index
        var position = 0
        category.forEach {
            // The stored index is the category's place in category, not the tab position. For
            // example, with two fixed entries already in the list, category 0 becomes tab 2.
            menuSettingObjectArrayList.add(MenuSettingObject(it.categoryName, position))
            position += 1
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        val title = menuSettingObjectArrayList.get(position).title
        when (title) {
            "favourite" -> {
                return FavouritesFragment.newInstance()
            }
            "past_order"->{
                return PastOrdersFragment.newInstance()
            }
            "my_order"->{
                return MyOrdersFragment.newInstance()
            }
            "combo"->{
                return MyCombosFragment.newInstance(ComboServiceManager.combosList,false)
            }
                else -> {
                // categoryPosition maps back into category, which keeps each tab matched to its
                // category even when fixed tabs come first.
                return TapBuilderFragment.newInstance(category.get(menuSettingObjectArrayList.get(position).categoryPosition))
            }
        }
    }

    override fun getItemCount(): Int {
        // The count covers any entries that were already in the list plus one per category.
        return menuSettingObjectArrayList.size
    }
}
