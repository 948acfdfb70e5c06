/*
 * Builds the gift-card dialog binding from a ten-slot array and coordinates its rebinds with the
 * included error layout. mapBindings fills slot 1 with the included binding and slots 2 to 9 with
 * views. The constructor then registers the included binding as contained and observed.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to that
 * child after handling this binding. One flag bit marks a change reported by the child, and the
 * other marks a full rebind.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class AddExistingGiftCardDialogBindingImpl extends AddExistingGiftCardDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 10 matches the bindings array. setIncludes(0, ...) says the root in slot
        // 0 holds one include, tagged generic_error_layout, that becomes the binding at slot 1 and
        // is inflated from R.layout.generic_error_layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"generic_error_layout"},
            new int[] {1},
            new int[] {R.layout.generic_error_layout});
        // View ids start at slot 2 because slot 0 is the root and slot 1 is the include. The
        // highest slot, 9, gives the array size of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_add_existing_gift_card, 2);
        sViewsWithIds.put(R.id.et_gift_card_number, 3);
        sViewsWithIds.put(R.id.et_pin_number, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.ll_guest_user_header, 6);
        sViewsWithIds.put(R.id.ly_et_pin_number, 7);
        sViewsWithIds.put(R.id.ly_gift_card_number, 8);
        sViewsWithIds.put(R.id.rl_payment_screen_header, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AddExistingGiftCardDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddExistingGiftCardDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is watched as local field 0.
        // bindings[1] is cast to the nested binding type, and the views follow their registered
        // slots.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the parent of the included one, so the child reports changes here and
        // takes part in this binding's passes.
        setContainedBinding(this.giftCardGenericErrorLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind bit, and 0x1L is kept for a change from the included
                // layout. The child is invalidated too, so both rebind.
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
        // A pending child counts as pending here even when this binding's own flags are zero.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagates the owner so the included layout observes with the same lifecycle as this
        // binding.
        giftCardGenericErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding registered in the constructor. Any other id
            // falls through to false.
            case 0 :
                return onChangeGiftCardGenericErrorLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGiftCardGenericErrorLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding GiftCardGenericErrorLayout, int fieldId) {
        // Only a BR._all notice from the child sets bit 0x1L and returns true. For example, flags
        // of 0 become 0x1, and a rebind follows. Other field ids return false and request nothing.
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
        // This binding's flags are cleared first, and then the included layout runs its own
        // pending bindings in the same pass.
        executeBindingsOn(giftCardGenericErrorLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftCardGenericErrorLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
