/*
 * Feeds the order settings tabs to a ViewPager from a list of order type keys. Each key gives both
 * the tab title and the fragment, so titles and pages stay aligned by position.
 */
package com.galraro.galraro.Adapters.OrderSetting

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Fragments.OrderSetting.DeliveryFragment
import com.galraro.galraro.Fragments.OrderSetting.DeskDropOffFragment
import com.galraro.galraro.Fragments.OrderSetting.PickUpLocationFragment
import com.galraro.galraro.MyApplication

class OrderSettingsTabAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    /**
     * Starts empty, so the pager shows no tabs until a caller fills this list.
     */
    var orderSettingObjectArrayList: ArrayList<String> = arrayListOf()

    override fun getCount(): Int {
        return orderSettingObjectArrayList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (orderSettingObjectArrayList.get(position)) {
            "pickup" -> {
                // Titles for known keys come from localized strings read through the application
                // context.
                MyApplication.getAppContext().getString(R.string.order_type_pick_up)
            }
            "drop_off" -> {
                MyApplication.getAppContext().getString(R.string.order_type_drop_off)
            }
            "delivery" -> {
                MyApplication.getAppContext().getString(R.string.order_type_delivery)
            }
            else -> {
                // Unknown keys are shown as their raw text.
                orderSettingObjectArrayList.get(position)
            }

        }
    }

    override fun getItem(position: Int): Fragment {
        return when (orderSettingObjectArrayList.get(position)) {
            "pickup" -> {
                PickUpLocationFragment.newInstance()
            }
            "drop_off" -> {
                DeskDropOffFragment.newInstance()
            }
            "delivery" -> {
                DeliveryFragment.newInstance()
            }
            else -> {
                // Unknown keys fall back to the pickup page, while their title stays the raw key.
                PickUpLocationFragment.newInstance()
            }

        }
    }

}
