/*
 * Builds the combo product selector binding by collecting the inflated tree into an eight-slot
 * array and casting each slot into its superclass field. The root RelativeLayout in slot 0 has no
 * public field, so it is held privately. With no variables or observed fields, the dirty flag only
 * marks that the first bind is pending. It is set in the constructor and cleared by
 * executeBindings, always under synchronized(this).
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public class ComboProductSelectorModelBindingImpl extends ComboProductSelectorModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 through 7; slot 0 is the root, so mapBindings is asked for 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_combo_product_select_title, 1);
        sViewsWithIds.put(R.id.tv_combo_product_list_title, 2);
        sViewsWithIds.put(R.id.iv_combo_product_list_back, 3);
        sViewsWithIds.put(R.id.comboProductRecyclerView, 4);
        sViewsWithIds.put(R.id.combo_empty_view_layout, 5);
        sViewsWithIds.put(R.id.iv_empty_view_image, 6);
        sViewsWithIds.put(R.id.tv_empty_view_title, 7);
    }
    /**
     * Root RelativeLayout from slot 0, kept privately because no superclass field refers to it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with all bits set, so the binding reads as dirty before invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ComboProductSelectorModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the eight views indexed by sViewsWithIds, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComboProductSelectorModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the id table, not argument order: bindings[5] is combo_empty_view_layout
        // and is passed first, bindings[1] is the title group passed fifth.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root and
        // invalidateAll requests the first bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is used, and requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending from construction until executeBindings clears the flags after the latest
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist to evaluate; resetting the flags is the entire bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
