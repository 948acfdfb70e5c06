/*
 * Supplies the loyalty screen's pager with one page per CustomFeedTypes entry. The title and the
 * fragment for each page are both chosen by matching the entry's feed type string.
 */
package com.galraro.galraro.Adapters.Feed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Fragments.Loyalty.AckrooLoyaltyViewHolderFragment;
import com.galraro.galraro.Fragments.Loyalty.LoyaltyDetailsFragment;
import com.galraro.galraro.Fragments.Loyalty.LoyaltyOffersFragment;
import com.galraro.galraro.MyApplication;
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes;

import java.util.ArrayList;

public class LoyaltyTabAdapter extends FragmentStatePagerAdapter {
    /**
     * The constructor replaces this empty list with its argument, kept by reference; it must be
     * non-null for getCount to work.
     */
    ArrayList<CustomFeedTypes> loyaltyFeedList = new ArrayList<>();

    public LoyaltyTabAdapter(FragmentManager fm,
                             ArrayList<CustomFeedTypes> feedTypesArrayList) {
        super(fm);
        this.loyaltyFeedList = feedTypesArrayList;
    }

    @Override
    public int getCount() {
        return loyaltyFeedList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int titleId = 0;
        // Only LoyaltyViewHolder, LoyaltyDetails and YourRewards get a title; any other feed type
        // returns null.
        switch (loyaltyFeedList.get(position).getFeedType()){
            case "LoyaltyViewHolder":
                titleId = R.string.loyalty_tab_loyalty;
                break;
            case "LoyaltyDetails":
                titleId = R.string.loyalty_tab_info;
                break;
            case "YourRewards":
                titleId = R.string.loyalty_tab_rewards;
                break;
            default:
                return null;
        }

        // The string is resolved through the application context, so no activity context is needed
        // here.
        return MyApplication.getAppContext().getString(titleId);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment currentFragment = null;
        // Each of the same three feed types builds a new fragment through its factory. Any other
        // type leaves currentFragment null and returns it, so the list should hold only these
        // three types.
        switch (loyaltyFeedList.get(position).getFeedType()){
            case "LoyaltyViewHolder":
                currentFragment = AckrooLoyaltyViewHolderFragment.Companion.newInstance();
                break;
            case "LoyaltyDetails":
                currentFragment = LoyaltyDetailsFragment.newInstance();
                break;
            case "YourRewards":
                currentFragment = LoyaltyOffersFragment.newInstance();
                break;
        }
        return currentFragment;
    }
}
