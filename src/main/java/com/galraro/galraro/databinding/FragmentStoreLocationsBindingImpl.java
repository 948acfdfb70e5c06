/*
 * Concrete binding for the store locations layout. Its constructor maps the tree into seven slots,
 * with the root LinearLayout doubling as the storeLocationLayout field, then schedules a first
 * pass. No expression of its own is bound, so the dirty flags only track whether the included
 * enable-location binding must run. Bit 0x1 is set when that child reports a change and 0x2 after
 * invalidateAll; executeBindings clears both.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentStoreLocationsBindingImpl extends FragmentStoreLocationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root at 0, the switch view include (under the root) at 1, and the five
        // views with ids at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"enable_location_switch_view"},
            new int[] {1},
            new int[] {com.galraro.MaryBrowns.R.layout.enable_location_switch_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tvstores, 2);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.location_icon, 3);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.search_view, 4);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tab_location, 5);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.location_pager, 6);
    }
    /**
     * Starts at all ones, so the binding counts as pending until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentStoreLocationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStoreLocationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the included binding, known as id 0 in onFieldChange.
        // No separate root field is kept because storeLocationLayout is slot 0.
        super(bindingComponent, root, 1
            , (com.galraro.galraro.databinding.EnableLocationSwitchViewBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.galraro.galraroK.util.SmoothBottomSheetViewPager) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.galraro.galraro.extras.SmoothTabLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(this.layoutEnableLocation);
        // Clears the tag the root carried while slots were mapped.
        this.storeLocationLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full pass makes the child-change bit moot.
                mDirtyFlags = 0x2L;
        }
        layoutEnableLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock; the child is checked outside it.
        if (layoutEnableLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEnableLocation((com.galraro.galraro.databinding.EnableLocationSwitchViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEnableLocation(com.galraro.galraro.databinding.EnableLocationSwitchViewBinding LayoutEnableLocation, int fieldId) {
        // Only field id 0 counts; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a child change arriving during the pass is not wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEnableLocation);
    }
}
