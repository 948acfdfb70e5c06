/*
 * Concrete binding for the gift card reload sheet, which includes a generic error layout. Static
 * tables tell mapBindings that the include takes slot 1 and eight views with IDs take slots 2 to
 * 9, giving a ten-slot array with the root at 0. The included binding is registered as contained
 * and tracked as local field 0, so a change in it sets dirty bit 0x1. invalidateAll sets bit 0x2
 * and also invalidates the child. executeBindings clears the flags and then runs the child's
 * pending bindings, so parent and child update in the same pass.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.MaryBrowns.R;

public class ReloadGiftCardBottomFragmentBindingImpl extends ReloadGiftCardBottomFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 is the slot count. setIncludes(0, …) attaches the include to the view in slot 0, the
        // root, and puts its binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"generic_error_layout"},
            new int[] {1},
            new int[] {R.layout.generic_error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_gift_card_image, 3);
        sViewsWithIds.put(R.id.tv_gift_card_balance_amount, 4);
        sViewsWithIds.put(R.id.btn_add_funds, 5);
        sViewsWithIds.put(R.id.ll_delete_payment_method, 6);
        sViewsWithIds.put(R.id.iv_delete_card, 7);
        sViewsWithIds.put(R.id.tv_remove_card, 8);
        sViewsWithIds.put(R.id.btn_make_payment_default, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags;

    public ReloadGiftCardBottomFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ReloadGiftCardBottomFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the local field count, covering only the included error binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[9]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mDirtyFlags = -1L;
        // Registering the child makes this binding its container, so the child's rebind requests
        // are routed through this binding.
        setContainedBinding(this.giftCardGenericErrorLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full invalidation; it is separate from 0x1, which records only a
            // change in the child.
            mDirtyFlags = 0x2L;
        }
        giftCardGenericErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent even when the parent's own
        // flags are zero.
        if (giftCardGenericErrorLayout.hasPendingBindings()) {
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
                return onChangeGiftCardGenericErrorLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGiftCardGenericErrorLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding GiftCardGenericErrorLayout, int fieldId) {
        switch (fieldId) {
            // 0: any property of the included binding changed
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks that the child changed, and returning true tells the base
                        // class a rebind is needed.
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
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the child's pending bindings execute within this
        // pass.
        executeBindingsOn(giftCardGenericErrorLayout);
    }
}
