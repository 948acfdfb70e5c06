/*
 * Supplies the pages of a tabbed pager, one per entry in scanTypeList, where each entry is both
 * the tab title and the key that selects the page. Each entry is compared with two localized
 * strings to decide between a ScanToPayFragment and a ScanToLoyaltyFragment.
 */
package com.galraro.galraro.Adapters.Payment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Fragments.Pay.ScanToLoyaltyFragment
import com.galraro.galraro.Fragments.Pay.ScanToPayFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to the resumed state,
 * and the other pages stay started.
 */
class ScanTabAdapter(
    private var context: Context,
    fm: FragmentManager,
    private var scanTypeList: Array<String>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return scanTypeList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return scanTypeList[position]
    }

    /**
     * Each entry must equal one of the two localized option strings; for any other entry mFragment
     * stays null and the final cast throws.
     */
    override fun getItem(position: Int): Fragment {
        var mFragment: Fragment? = null

        val scanType = scanTypeList[position]
        when (scanType) {
            context.getString(R.string.scan_to_pay_switch_option_one) -> {
                mFragment = ScanToPayFragment.newInstance()
            }
            context.getString(R.string.scan_to_pay_switch_option_two) -> {
                mFragment = ScanToLoyaltyFragment.newInstance()
            }
        }
        return mFragment as Fragment
    }

    /**
     * Returning POSITION_NONE makes the pager drop and recreate every page when
     * notifyDataSetChanged is called.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
