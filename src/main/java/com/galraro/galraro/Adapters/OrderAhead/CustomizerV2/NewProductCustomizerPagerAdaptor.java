/*
 * Pages through a list of options, one NewOptionCustomizerFragment per DynamicOptions, each titled
 * with that option's name. Because getItemPosition always reports POSITION_NONE, every
 * notifyDataSetChanged makes the pager drop its pages and recreate them from the current list
 * instead of reusing them.
 */
package com.galraro.galraro.Adapters.OrderAhead.CustomizerV2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galraro.galraro.Fragments.Orderahead.CustomizerV2.NewOptionCustomizerFragment;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;

import java.util.ArrayList;

public class NewProductCustomizerPagerAdaptor extends FragmentStatePagerAdapter {
    private ArrayList<DynamicOptions> dynamicOptionsList;

    public NewProductCustomizerPagerAdaptor(@NonNull FragmentManager fm, ArrayList<DynamicOptions> dynamicOptionsList) {
        super(fm);
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

        this.dynamicOptionsList = dynamicOptionsList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A new fragment is built for each request and given the option at the same index.
        fragment = NewOptionCustomizerFragment.newInstance(dynamicOptionsList.get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return dynamicOptionsList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return dynamicOptionsList.get(position).getOption().getOptionName();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treating every page as moved is what forces recreation after the list changes.
        return POSITION_NONE;
    }
}
