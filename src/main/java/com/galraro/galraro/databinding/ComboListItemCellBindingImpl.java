/*
 * Wires the combo list item cell binding from a seven-slot view array produced by mapBindings. The
 * root CardView fills slot 0 and the comboCard field, and slots 1 to 6 come from the id table. The
 * layout declares no variables or observed fields. The dirty-flag methods only mark the first bind
 * pending and then clear it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public class ComboListItemCellBindingImpl extends ComboListItemCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 through 6; with the root in slot 0 this gives the array size of 7
        // used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comboImage, 1);
        sViewsWithIds.put(R.id.tv_ComboLabel, 2);
        sViewsWithIds.put(R.id.tv_ComboLabel2, 3);
        sViewsWithIds.put(R.id.separator_combo_cell, 4);
        sViewsWithIds.put(R.id.comboItemStackView, 5);
        sViewsWithIds.put(R.id.btnPrice, 6);
    }
    /**
     * -1L sets all 64 bits, so hasPendingBindings is true as soon as the field is initialized.
     */
    private long mDirtyFlags = -1L;

    public ComboListItemCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the id table, not argument order. bindings[6] is btnPrice but is passed
     * first, and bindings[4] is the separator, passed as a plain View.
     */
    private ComboListItemCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[5]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the root card's plain tag, attaches this binding to the root through setRootTag,
        // then schedules the first bind.
        this.comboCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is ever set, and requestRebind runs after the lock is released.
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
