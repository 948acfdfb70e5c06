/*
 * Builds the payment selector modal binding and keeps it in step with the included error layout's
 * binding. mapBindings fills a five-slot array and creates the include's binding in slot 1. The
 * constructor registers that binding as local field 0, so its changes come back through
 * onFieldChange and set dirty bit 0. invalidateAll, hasPendingBindings and executeBindings each
 * forward to the included binding, so work pending there is reported and run together with this
 * one.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public class PaymentSelectorModalBindingImpl extends PaymentSelectorModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 is the included error layout, and 2 to 4 are
        // the views with the IDs below. The include is declared on slot 0, meaning it sits under
        // the root, and its binding lands in slot 1 from layout generic_error_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"generic_error_layout"},
            new int[] {1},
            new int[] {R.layout.generic_error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.recyclerPaymentSelector, 3);
        sViewsWithIds.put(R.id.txtDismiss, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PaymentSelectorModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentSelectorModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the included binding is the only observed
        // field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included one, so rebind requests from the
        // include go through this binding.
        setContainedBinding(this.paymentSelectorGenericErrorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is this layout's own flag; invalidating the include as well makes
                // both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        paymentSelectorGenericErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentSelectorGenericErrorLayout.hasPendingBindings()) {
            return true;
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
            case 0 :
                return onChangePaymentSelectorGenericErrorLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentSelectorGenericErrorLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding PaymentSelectorGenericErrorLayout, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 to record a pending change; returning true tells the caller the
                    // change mattered, while any other fieldId leaves the flags untouched and
                    // returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after clearing this binding's flags, so one
        // executeBindings call on the parent also updates the error layout.
        executeBindingsOn(paymentSelectorGenericErrorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentSelectorGenericErrorLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
