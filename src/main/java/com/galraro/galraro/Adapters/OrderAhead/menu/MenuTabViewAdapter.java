/*
 * Builds the pages of the menu tab pager. The caller's fixed tab entries come first, and the
 * constructor appends one entry per category. getItem creates a fragment from a tab's title key
 * and falls back to a category page for any other title.
 */
package com.galraro.galraro.Adapters.OrderAhead.menu;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galraro.galraro.APILayer.Combo.ComboServiceManager;
import com.galraro.galraro.APILayer.Menu.MenuSettingObject;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.NYCategory;
import com.galraro.galraro.Fragments.Orderahead.FavouritesFragment;
import com.galraro.galraro.Fragments.Orderahead.MyCombosFragment;
import com.galraro.galraro.Fragments.Orderahead.MyOrdersFragment;
import com.galraro.galraro.Fragments.Orderahead.PastOrdersFragment;
import com.galraro.galraro.Fragments.Orderahead.TapBuilderFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class MenuTabViewAdapter extends FragmentStatePagerAdapter {

    private ArrayList<MenuSettingObject> menuSettingObjectArrayList;
    private List<NYCategory> category;

    /**
     * The constructor adds to the caller's list in place, so building two adapters from the same
     * list would add each category twice.
     */
    public MenuTabViewAdapter(FragmentManager fm, ArrayList<MenuSettingObject> menuSettingObjectArrayList, List<NYCategory> category) {
        super(fm);
        this.menuSettingObjectArrayList = menuSettingObjectArrayList;
        this.category = category;
        // Counts from zero so each appended entry records its index in the category list. For
        // example, the third category gets 2, which getItem later uses to fetch that category
        // back.
        Integer i = 0;
        for (NYCategory item : category) {
            MenuSettingObject categoryObject = new MenuSettingObject(item.getCategoryName(), i);
            i++;
            menuSettingObjectArrayList.add(categoryObject);
        }

    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Switching on a String throws a NullPointerException when the title is null.
        switch (menuSettingObjectArrayList.get(position).getTitle()) {
            case "favourite":
                fragment = FavouritesFragment.Companion.newInstance();
                break;
            case "my_order":
                fragment = MyOrdersFragment.Companion.newInstance();
                break;
            case "past_order":
                fragment = PastOrdersFragment.newInstance();
                break;
            case "combo":
                fragment = MyCombosFragment.Companion.newInstance(ComboServiceManager.INSTANCE.getCombosList(), false);
                break;
            default:
                // Any title other than the four keys is read as a category entry, and its stored
                // index selects the category shown by the TapBuilderFragment.
                fragment = TapBuilderFragment.newInstance(category.get(menuSettingObjectArrayList.get(position).getCategoryPosition()));
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return menuSettingObjectArrayList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return menuSettingObjectArrayList.get(position).getDisplayTitle();
    }
}
