/*
 * Concrete binding for the guest profile form that wires an included country-code picker layout as
 * a child binding alongside ten plain views. The parent watches the child as local field 0, and a
 * child change sets dirty bit 0x1. invalidateAll sets 0x2 and also invalidates the child, and
 * hasPendingBindings and setLifecycleOwner pass through to the child. executeBindings clears its
 * own flags and then runs the child's pending bindings.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class GuestUserProfileDetailsBindingImpl extends GuestUserProfileDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 11 to match the mapped array, so include data can be looked up for any slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Inside slot 0, the root, the scan expects the included country_code_picker_dialog, whose
        // binding goes into slot 1. The plain ids therefore start at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"country_code_picker_dialog"},
            new int[] {1},
            new int[] {R.layout.country_code_picker_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.continue_button, 2);
        sViewsWithIds.put(R.id.tv_guest_checkout_title, 3);
        sViewsWithIds.put(R.id.user_email, 4);
        sViewsWithIds.put(R.id.user_email_layout, 5);
        sViewsWithIds.put(R.id.user_first_name, 6);
        sViewsWithIds.put(R.id.user_first_name_layout, 7);
        sViewsWithIds.put(R.id.user_last_name, 8);
        sViewsWithIds.put(R.id.user_last_name_layout, 9);
        sViewsWithIds.put(R.id.user_phone_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GuestUserProfileDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GuestUserProfileDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included picker binding, watched under id 0.
        super(bindingComponent, root, 1
            , (com.galraro.galraro.databinding.CountryCodePickerDialogBinding) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the picker to this binding as its container, so a rebind the picker requests is
        // routed through this binding.
        setContainedBinding(this.ccpDialog);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; 0x1 is kept for changes reported by the picker.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the executeBindingsOn call in the next pass refreshes
        // it completely.
        ccpDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have work pending in the picker, so both are checked.
        if (ccpDialog.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout has its own binding, so it only gets the owner when it is passed
        // down here.
        ccpDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the picker; with a local field count of 1, no other id is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeCcpDialog((com.galraro.galraro.databinding.CountryCodePickerDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCcpDialog(com.galraro.galraro.databinding.CountryCodePickerDialogBinding CcpDialog, int fieldId) {
        // Only the catch-all BR._all change marks this binding dirty. For example, BR._all turns
        // the flags from 0x0 into 0x1, while a specific property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after the flags are reset, so the picker's pending bindings are executed in the
        // same pass.
        executeBindingsOn(ccpDialog);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ccpDialog
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
