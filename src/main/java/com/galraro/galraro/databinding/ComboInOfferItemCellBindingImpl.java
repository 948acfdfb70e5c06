/*
 * Binds the combo-in-offer cell by collecting its inflated views into a five-slot array and
 * handing them to the superclass. The layout has no variables or observed fields. The dirty flag
 * only records that the initial bind is pending until executeBindings clears it.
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

public class ComboInOfferItemCellBindingImpl extends ComboInOfferItemCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 go to the child views; slot 0 is the root card, which needs no entry,
        // giving the array size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comboImage, 1);
        sViewsWithIds.put(R.id.comboBadge, 2);
        sViewsWithIds.put(R.id.tvComboName, 3);
        sViewsWithIds.put(R.id.btnIncart, 4);
    }
    /**
     * All bits set at first; the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ComboInOfferItemCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root CardView and becomes comboCard, so no separate root field is kept
     * here.
     */
    private ComboInOfferItemCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the card's plain tag before setRootTag records this binding on the root view and
        // the first bind is requested.
        this.comboCard.setTag(null);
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
        // Reports pending work while any dirty bit remains, which lasts until the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate: clearing the flags is what marks the binding as up to date.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
