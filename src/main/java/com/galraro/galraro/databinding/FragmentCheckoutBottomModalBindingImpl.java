/*
 * Maps the checkout bottom modal layout onto its typed binding. The one included error layout is
 * tracked as a nested binding with its own dirty bit. The constructor casts the slots from
 * mapBindings into the parent's fields and links the child. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding first and then on the child. The layout declares no
 * variables, so setVariable keeps nothing.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.MaryBrowns.R;

public class FragmentCheckoutBottomModalBindingImpl extends FragmentCheckoutBottomModalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots: the root at 0, a RelativeLayout at 1 that hosts the included error layout at
        // 2, and ids at 3 to 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"generic_error_layout"},
            new int[] {2},
            new int[] {R.layout.generic_error_layout});
        // Each value here is the array index that the constructor casts; for example,
        // R.id.btn_place_order goes to slot 13, the first argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_checkout_modal, 3);
        sViewsWithIds.put(R.id.rl_header, 4);
        sViewsWithIds.put(R.id.tv_chekckout, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.rv_order_content, 8);
        sViewsWithIds.put(R.id.reload_layout, 9);
        sViewsWithIds.put(R.id.iv_generic_error, 10);
        sViewsWithIds.put(R.id.gift_card_balance_text, 11);
        sViewsWithIds.put(R.id.ll_place_order, 12);
        sViewsWithIds.put(R.id.btn_place_order, 13);
        sViewsWithIds.put(R.id.layout_place_order, 14);
        sViewsWithIds.put(R.id.tv_pay_with, 15);
        sViewsWithIds.put(R.id.iv_card_type, 16);
        sViewsWithIds.put(R.id.tv_card_number, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentCheckoutBottomModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 must match the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutBottomModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched field, for the nested error binding. bindings[0], the root, is passed as
        // scrollView.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[7]
            );
        // Makes this binding the container of the error binding, so its rebind requests go through
        // this one.
        setContainedBinding(this.checkoutGenericErrorLayout);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the mapping tag on the root, which is also the scrollView field.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own full-rebind bit; 0x1 is left for the child, which is
                // invalidated directly below.
                mDirtyFlags = 0x2L;
        }
        checkoutGenericErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested error layout counts as pending here.
        if (checkoutGenericErrorLayout.hasPendingBindings()) {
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
        // Only local field 0 exists; any other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckoutGenericErrorLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckoutGenericErrorLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding CheckoutGenericErrorLayout, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole child changed and sets bit 0x1; for example, flags of 0x2
            // become 0x3 and the method returns true.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a change raised during the child's pass leaves a
            // new bit set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(checkoutGenericErrorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkoutGenericErrorLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
