/*
 * Concrete binding for the combo row. The constructor maps the inflated tree into five slots,
 * passes four views up to the parent, and keeps the root card privately because the parent has no
 * field for it. No variables or expressions are bound, so the dirty flag only marks a requested
 * rebind, which executeBindings clears.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public class CartDynamicComboViewHolderBindingImpl extends CartDynamicComboViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow this table. Slot 0 is the root card, which mapBindings always puts
        // first.
        sViewsWithIds.put(R.id.comboProductRecyclerView, 1);
        sViewsWithIds.put(R.id.Layout_notes, 2);
        sViewsWithIds.put(R.id.tvNotesLabel, 3);
        sViewsWithIds.put(R.id.tvNotes, 4);
    }

    // root card of the layout
    @NonNull
    private final CardView mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll sets the value to 1. Any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public CartDynamicComboViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root card plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CartDynamicComboViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root, Object[] bindings) {
        // Reorders the array to the parent's parameters. For example, bindings[2] is the notes
        // container and bindings[1] is the product RecyclerView.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2],
                (RecyclerView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[3]);
        // Takes the root from slot 0 and clears the tag that mapBindings used. setRootTag then
        // stores this binding under a keyed tag on the root.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raises the pending flag under the lock, then schedules executeBindings for a later
            // frame.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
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
            // No expressions feed these views, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
