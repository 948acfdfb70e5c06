/*
 * Concrete binding for the promo code row. The constructor maps the inflated tree into six slots,
 * hands them to the parent in its parameter order, and tags the root with this binding. Because no
 * variables or expressions are bound, invalidateAll only sets a flag and schedules a rebind, and
 * executeBindings only clears it.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.wefika.flowlayout.FlowLayout;

public class CartCouponCodeViewHolderLayoutBindingImpl extends CartCouponCodeViewHolderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow this table. Slot 0 is the LinearLayout root, which needs no entry
        // because mapBindings always places the root first.
        sViewsWithIds.put(R.id.txtheader, 1);
        sViewsWithIds.put(R.id.promoCodeInfo, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.addNewPromoCode, 4);
        sViewsWithIds.put(R.id.promoCodesList, 5);
    }

    private long mDirtyFlags = -1L;

    public CartCouponCodeViewHolderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CartCouponCodeViewHolderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                      @NonNull View root, Object[] bindings) {
        // Reorders the array into the parent's parameter order. For example, bindings[4] becomes
        // addNewPromoCode and bindings[0] becomes the root promoCodeLayout.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[2], (LinearLayout) bindings[0],
                (FlowLayout) bindings[5], (TextView) bindings[1],
                (View) bindings[3]);
        // Drops the layout tag that mapBindings relied on. setRootTag then records this binding on
        // the root under a keyed tag.
        this.promoCodeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raises the pending flag under the lock, then requests a rebind for a later frame.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll ran after the last executeBindings.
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
            // Clearing the flag completes the rebind, since nothing is bound into these views.
            mDirtyFlags = 0;
        }
    }
}
