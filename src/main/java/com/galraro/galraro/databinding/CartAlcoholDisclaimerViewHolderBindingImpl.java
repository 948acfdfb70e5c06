/*
 * Concrete binding for the alcohol disclaimer row. The constructor maps the inflated tree into a
 * three-slot array, passes the views to the parent in its parameter order, and tags the root with
 * this binding. No variables or expressions are bound, so the dirty flag only records that a
 * rebind was requested, and executeBindings clears it.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public class CartAlcoholDisclaimerViewHolderBindingImpl extends CartAlcoholDisclaimerViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the mapped array is the root card, so the two text views with ids take slots 1
        // and 2.
        sViewsWithIds.put(R.id.alert_icon, 1);
        sViewsWithIds.put(R.id.alert_message, 2);
    }

    private long mDirtyFlags = -1L;

    public CartAlcoholDisclaimerViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 3 covers the root and both text views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CartAlcoholDisclaimerViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                       @NonNull View root, Object[] bindings) {
        // The array holds card, icon, message, while the parent expects icon, message, card. The
        // indices reorder them, for example bindings[0] goes to cvAlcoholDisclaimer.
        super(bindingComponent, root, 0, (TextView) bindings[1],
                (TextView) bindings[2], (CardView) bindings[0]);
        // Clears the plain layout tag that mapBindings used to find the root. setRootTag then
        // stores this binding under a keyed tag on the same view.
        this.cvAlcoholDisclaimer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending flag under the lock, then asks for executeBindings to run on a
            // later frame.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while the flag is nonzero. The flag is read under the same lock
        // that invalidateAll and executeBindings use to write it.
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
        // Clearing the flag is the whole rebind, because no expressions feed these views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
