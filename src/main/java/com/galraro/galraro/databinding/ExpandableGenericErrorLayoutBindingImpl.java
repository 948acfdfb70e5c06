/*
 * Ties the expandable generic error layout to a binding whose root is a card view with four
 * id-tagged children, and tracks whether a rebind is pending. The constructor maps the views into
 * an array, hands them to the parent binding, tags the root and marks the binding dirty.
 * requestRebind later leads to executeBindings, which only clears the flag because nothing is
 * bound from variables.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.MaryBrowns.R;

public class ExpandableGenericErrorLayoutBindingImpl extends ExpandableGenericErrorLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry gives a view id its slot in the array that mapBindings fills. Slot 0 holds
        // the root card view, so these use 1 to 4 and the array size passed below is 5.
        sViewsWithIds.put(R.id.mainConstraintLayout, 1);
        sViewsWithIds.put(R.id.iv_generic_error, 2);
        sViewsWithIds.put(R.id.tv_generic_error_text, 3);
        sViewsWithIds.put(R.id.tvLessMore, 4);
    }

    public ExpandableGenericErrorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExpandableGenericErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast must match a slot set in the
        // static block, so bindings[1] is the ConstraintLayout and bindings[4] is the second
        // TextView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.cvGenericError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, so hasPendingBindings reports true until
                // executeBindings sets it back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
