/*
 * Concrete binding for the receipt product row. A static table maps six view IDs to slots 1 to 6,
 * and mapBindings fills a seven-slot array from the inflated root. The constructor casts each slot
 * to the view type the base class expects. No variables or observable fields are declared, so the
 * dirty flags only record that a first pass is pending. executeBindings clears them without
 * touching any view, leaving all content to be set through the public view fields.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.MaryBrowns.R;

public class ReceiptProductListItemBindingImpl extends ReceiptProductListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root LinearLayout, so named views start at 1. Adding a view
        // needs a new slot here, a larger count in mapBindings and a matching cast in the private
        // constructor.
        sViewsWithIds.put(R.id.receipt_product_name, 1);
        sViewsWithIds.put(R.id.receipt_product_price, 2);
        sViewsWithIds.put(R.id.receipt_product_variant_name, 3);
        sViewsWithIds.put(R.id.receipt_items_details_list, 4);
        sViewsWithIds.put(R.id.Layout_notes, 5);
        sViewsWithIds.put(R.id.tvNotesLabel, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags;

    public ReceiptProductListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReceiptProductListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base argument order differs from slot order: slot 5 (the notes layout) goes first,
        // then slots 4, 1, 2 and 3, and slot 6 goes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
}
