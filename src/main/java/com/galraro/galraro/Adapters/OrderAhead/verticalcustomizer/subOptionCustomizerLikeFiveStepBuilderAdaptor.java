/*
 * Feeds a pager with one fragment per DynamicOptions entry, built by the fragment's newInstance
 * factory, and titles each page with that option's name. As a FragmentStatePagerAdapter it may
 * destroy and recreate page fragments, so each page's state comes only from its DynamicOptions
 * argument.
 */
package com.galraro.galraro.Adapters.OrderAhead.verticalcustomizer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galraro.galraro.Fragments.Orderahead.subOptionCustomizerLikeFiveStepBuilderFragment;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;

import java.util.ArrayList;

public class subOptionCustomizerLikeFiveStepBuilderAdaptor extends FragmentStatePagerAdapter {

    private ArrayList<DynamicOptions> dynamicsubOptions = new ArrayList<>();

    public subOptionCustomizerLikeFiveStepBuilderAdaptor(FragmentManager fragmentManager, ArrayList<DynamicOptions> dynamicOptions) {
        super(fragmentManager);
        // The caller's list is kept by reference, not copied, so the pager reads whatever that
        // list holds.
        this.dynamicsubOptions = dynamicOptions;
    }

    @Override
    public Fragment getItem(int i) {
        return subOptionCustomizerLikeFiveStepBuilderFragment.newInstance(dynamicsubOptions.get(i));
    }

    @Override
    public int getCount() {
        return dynamicsubOptions.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dynamicsubOptions.get(position).getOption().getOptionName();
    }
}
