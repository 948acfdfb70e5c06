/*
 * Binds a layout whose root ConstraintLayout holds an included toolbar layout and two TextViews.
 * It has no variables of its own, so its job is to keep the nested toolbar binding in step. The
 * constructor maps the view tree into a four-slot array, hands the two TextViews to the parent and
 * registers the toolbar binding as a child. Invalidation, the pending check and each binding pass
 * are then passed on to that child.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNoLoctaionBindingImpl extends ActivityNoLoctaionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots match the count given to mapBindings. The include sits inside view 0 (the
        // root) and fills slot 1 with the toolbar layout's binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"no_location_toolbar"},
            new int[] {1},
            new int[] {com.galraro.MaryBrowns.R.layout.no_location_toolbar});
        // These views are found by id rather than by tag: tv_title lands in slot 2 and
        // tv_sub_title in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tv_title, 2);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tv_sub_title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final NoLocationToolbarBinding mboundView1;

    public ActivityNoLoctaionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNoLoctaionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (tv_sub_title) and slot 2 (tv_title) are handed to the parent constructor in that
        // order. The zero means no observable slots are registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NoLocationToolbarBinding) bindings[1];
        this.setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets. The child is invalidated as well, so a
                // full rebind reaches the toolbar's own views.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding, even when this binding's
        // own flags are clear.
        if (mboundView1.hasPendingBindings()) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing here reads a variable, so a pass only clears the flag and then runs the
            // toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
