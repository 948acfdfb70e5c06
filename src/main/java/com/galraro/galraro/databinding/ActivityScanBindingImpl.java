/*
 * Wires the scan screen's seven-slot view tree into ActivityScanBinding and keeps the nested
 * toolbar and button-bar bindings in step with it. The include table places each nested layout in
 * its parent slot, and the id table finds the tabs and the pager. The private constructor casts
 * the slots, clears tags, registers both children and starts the first bind. mDirtyFlags, guarded
 * by this, records child changes; executeBindings clears it and rebinds the toolbar, then the
 * button bar.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public class ActivityScanBindingImpl extends ActivityScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the app bar, hosts the toolbar include bound into slot 3. Slot 2, buttonBar,
        // hosts home_button_bar in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"home_button_bar"},
            new int[] {4},
            new int[] {R.layout.home_button_bar});
        // The tabs and the pager are found by id into slots 5 and 6, completing the seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_scan, 5);
        sViewsWithIds.put(R.id.pager_scan, 6);
    }

    public ActivityScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Root slot 0 is flScanToPay itself. The 2 is the number of observed local fields, one per
        // nested binding.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (HomeButtonBarBinding) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (ToolbarBinding) bindings[3]
            );
        this.appbar.setTag(null);
        this.buttonBar.setTag(null);
        this.flScanToPay.setTag(null);
        setContainedBinding(this.homeButtonBar);
        setContainedBinding(this.toolbarIncluded);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit. Both children are invalidated directly below
                // instead of through their own bits.
                mDirtyFlags = 0x4L;
        }
        toolbarIncluded.invalidateAll();
        homeButtonBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        if (homeButtonBar.hasPendingBindings()) {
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
        // Here local field 0 is the toolbar and field 1 is the button bar, the reverse of the
        // payment binding's order. The bits follow this file's mapping: toolbar 0x1, button bar
        // 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarIncluded((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeHomeButtonBar((HomeButtonBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarIncluded(ToolbarBinding ToolbarIncluded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeButtonBar(HomeButtonBarBinding HomeButtonBar, int fieldId) {
        // Only field 0, a change of the child as a whole, sets the bit. Other field ids return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both children are rebound whatever bits were set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarIncluded);
        executeBindingsOn(homeButtonBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarIncluded
        flag 1 (0x2L): homeButtonBar
        flag 2 (0x4L): null
    flag mapping end*/
}
