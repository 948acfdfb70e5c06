/*
 * Concrete binding for the campus list row. Its constructor walks the inflated view tree once,
 * collects the root card and the two views that have ids into an array, and hands them to the
 * abstract parent. The layout binds no variables or expressions, so invalidateAll,
 * hasPendingBindings and executeBindings only track whether a rebind was requested, and
 * executeBindings just clears that request.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public class CampusListItemBindingImpl extends CampusListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is taken by
        // the root card, so these ids start at 1.
        sViewsWithIds.put(R.id.iv_campus_icon, 1);
        sViewsWithIds.put(R.id.tv_campus_name, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1. Any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public CampusListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two views listed in sViewsWithIds. No included
        // layouts are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CampusListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0],
                (ImageView) bindings[1], (TextView) bindings[2]);
        // Clears the plain layout tag that mapBindings used to recognise the root. setRootTag then
        // stores this binding under a keyed tag, so DataBindingUtil.getBinding can find it from
        // the view.
        this.cvCampus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty under the same lock that executeBindings uses to clear it.
            // requestRebind then schedules executeBindings for a later frame.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        synchronized (this) {
            // There is nothing to apply to the views, so running the bindings only clears the
            // flag, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
