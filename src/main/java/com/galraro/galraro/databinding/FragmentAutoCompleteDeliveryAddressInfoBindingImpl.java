/*
 * Maps the delivery address info layout onto its typed binding. Two layouts are included inside
 * it, and each is tracked as a nested binding with its own dirty bit. The constructor fills the
 * parent's fields from the slot array and links the two children to this binding. Rebind requests,
 * pending checks and binding passes are passed on to both children, so the whole tree stays in
 * step. The layout declares no variables, so setVariable stores nothing.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.MaryBrowns.R;

public class FragmentAutoCompleteDeliveryAddressInfoBindingImpl extends FragmentAutoCompleteDeliveryAddressInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots. Slot 2 is the container whose children at slots 4 and 5 come from the two
        // included layouts; they are matched by position across these three arrays.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"generic_error_layout", "add_auto_complete_address_layout"},
            new int[] {4, 5},
            new int[] {R.layout.generic_error_layout,
                R.layout.add_auto_complete_address_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 6 to 11. The root is slot 0, and slots 1, 2 and 3 are views found without
        // an id entry.
        sViewsWithIds.put(R.id.mainLayout_address, 6);
        sViewsWithIds.put(R.id.tv_delete_address_msg, 7);
        sViewsWithIds.put(R.id.iv_back_arrow, 8);
        sViewsWithIds.put(R.id.btn_update_address, 9);
        sViewsWithIds.put(R.id.btn_deliver_here, 10);
        sViewsWithIds.put(R.id.mfab_edit, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Null when the layout has no view at slot 3.
     */
    @Nullable
    private final com.galraro.galraro.databinding.DeliveryAddressInfoBinding mboundView11;

    public FragmentAutoCompleteDeliveryAddressInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must equal the slot count given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAutoCompleteDeliveryAddressInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 watched fields are the nested bindings: field 0 is genericLayoutAuto and field 1
        // is addAutoAddress, matching the cases in onFieldChange. Slot 2, the include host,
        // becomes llUpdateAddress.
        super(bindingComponent, root, 2
            , (com.galraro.galraro.databinding.AddAutoCompleteAddressLayoutBinding) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.github.clans.fab.FloatingActionButton) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Makes this binding the container of each child, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.addAutoAddress);
        setContainedBinding(this.genericLayoutAuto);
        this.llUpdateAddress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 3 is only filled when that view exists. bind wraps it in its own binding, and
        // otherwise the field stays null.
        this.mboundView11 = (bindings[3] != null) ? com.galraro.galraro.databinding.DeliveryAddressInfoBinding.bind((android.view.View) bindings[3]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own full-rebind bit. Bits 0x1 and 0x2 belong to the
                // children, so a full invalidate sets only its own bit and invalidates each child
                // directly.
                mDirtyFlags = 0x4L;
        }
        genericLayoutAuto.invalidateAll();
        addAutoAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child counts as pending here, even when this binding's own
        // flags are 0.
        if (genericLayoutAuto.hasPendingBindings()) {
            return true;
        }
        if (addAutoAddress.hasPendingBindings()) {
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
        // localFieldId picks which nested binding changed. Any other id returns false, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeGenericLayoutAuto((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeAddAutoAddress((com.galraro.galraro.databinding.AddAutoCompleteAddressLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGenericLayoutAuto(com.galraro.galraro.databinding.GenericErrorLayoutBinding GenericLayoutAuto, int fieldId) {
        // Only fieldId 0, which means the whole object changed, marks bit 0x1. For example, flags
        // of 0 become 1 and the method returns true.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAddAutoAddress(com.galraro.galraro.databinding.AddAutoCompleteAddressLayoutBinding AddAutoAddress, int fieldId) {
        // Same as above for the second child, which uses bit 0x2: flags of 0x1 become 0x3.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during their pass sets
            // a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(genericLayoutAuto);
        executeBindingsOn(addAutoAddress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): genericLayoutAuto
        flag 1 (0x2L): addAutoAddress
        flag 2 (0x4L): null
    flag mapping end*/
}
