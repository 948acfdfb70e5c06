/*
 * Fills the toolbar binding's fields from an inflated view tree. The public constructor collects
 * the views into a four-slot array through the id table, and the private one casts each slot into
 * the matching superclass field and registers the binding on the root. With no variables or
 * observable fields, a rebind only sets and then clears a single dirty flag.
 */
package com.galraro.galraro.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.MaryBrowns.R;

public class ToolbarBindingImpl extends ToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar, title and barcode icon take slots 1 to 3. Slot 0 is the root
        // RelativeLayout, giving the count of 4 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.activity_title, 2);
        sViewsWithIds.put(R.id.barcode_cart, 3);
    }

    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. For example, the
        // title comes first but sits in slot 2, so renumbering the id table means updating these
        // casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root's plain tag has already been read by mapBindings. setRootTag then stores this
        // binding on the root under the library's own key.
        this.appbar.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so executeBindings runs once and clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Nonzero at construction, 1 after invalidateAll and 0 after executeBindings.
     * hasPendingBindings reads nothing else.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
