/*
 * Turns a list of feed types into pager pages, one page per list entry, with the page count
 * following the list size. Each entry's feedType picks its tab title and a location fragment,
 * created with true for favourites and false for all locations.
 */
package com.galraro.galraro.Adapters.Feed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.galraro.galraro.Fragments.Location.AllLocationFragment
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes

class LocationFeedAdapter(manager: FragmentManager?, private var locationFeedList: ArrayList<CustomFeedTypes>) : FragmentStatePagerAdapter(manager!!) {

    override fun getCount(): Int {
        return locationFeedList.size
    }
    /**
     * Any feed type other than the two known strings gets no tab title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (locationFeedList[position].feedType) {
            "all_locations" -> "All Locations"
            "favourites" -> "Favourites"
            else -> null
        }
    }
    override fun getItem(position: Int): Fragment {
        return when (locationFeedList[position].feedType) {
            "all_locations" -> AllLocationFragment.newInstance(false)
            "favourites" -> AllLocationFragment.newInstance(true)
            else -> null
        } as Fragment
    }
}
