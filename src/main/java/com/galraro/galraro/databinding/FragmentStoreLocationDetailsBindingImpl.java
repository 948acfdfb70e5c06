/*
 * Concrete binding for the store location details layout. Its constructor maps the tree into four
 * slots, fills the parent's fields and schedules a first pass. It binds no expression of its own,
 * so executeBindings only clears mDirtyFlags and runs the included details binding. That child's
 * reported changes set bit 0x1.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentStoreLocationDetailsBindingImpl extends FragmentStoreLocationDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root at 0, an inner container at 1, the details include (under slot 1) at 2
        // and the back arrow at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"location_details_view"},
            new int[] {2},
            new int[] {com.galraro.MaryBrowns.R.layout.location_details_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.back_arrow, 3);
    }
    /**
     * 0x1 means the details view changed and 0x2 a full invalidation. The value stays all ones
     * until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentStoreLocationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStoreLocationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included binding, which onFieldChange knows as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.galraro.galraro.databinding.LocationDetailsViewBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as contained, so its passes run through this one.
        setContainedBinding(this.locationDetailView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending child bit, since a full pass covers it. The child is
                // invalidated before the rebind is requested.
                mDirtyFlags = 0x2L;
        }
        locationDetailView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (locationDetailView.hasPendingBindings()) {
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
                return onChangeLocationDetailView((com.galraro.galraro.databinding.LocationDetailsViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationDetailView(com.galraro.galraro.databinding.LocationDetailsViewBinding LocationDetailView, int fieldId) {
        // Only field id 0 sets the bit; other field ids return false.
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
            // Cleared before the child runs, so a change arriving meanwhile is kept as a new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(locationDetailView);
    }
}
