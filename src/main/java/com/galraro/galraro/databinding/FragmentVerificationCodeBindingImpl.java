/*
 * Connects the view tree of fragment_verification_code to the fields of
 * FragmentVerificationCodeBinding and tracks when it needs rebinding. The public constructor has
 * mapBindings walk the root into a nine-slot array, using sViewsWithIds for plain views and
 * sIncludes for the nested error layout; the private constructor then casts each slot into place.
 * Pending work is kept in the mDirtyFlags bit mask, where 0x1 means the included error binding
 * changed and 0x2 means a full rebind. The mask starts with every bit set and is read or written
 * only under the object's lock. executeBindings clears the mask and then runs the child's
 * bindings.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentVerificationCodeBindingImpl extends FragmentVerificationCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots are needed because the highest index used below is 8; slot 0 is the root
        // LinearLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The root view, at index 0, holds one include tagged generic_error_layout, and its
        // binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"generic_error_layout"},
            new int[] {1},
            new int[] {R.layout.generic_error_layout});
        // Maps each view id to a slot. For example, btn_verify lands in slot 2, which the private
        // constructor casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_verify, 2);
        sViewsWithIds.put(R.id.et_verification_code, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.til_verification_code, 5);
        sViewsWithIds.put(R.id.tv_change_contact, 6);
        sViewsWithIds.put(R.id.tv_message, 7);
        sViewsWithIds.put(R.id.tv_resend_code, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentVerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed slot, id 0, which onFieldChange routes to
        // the included error binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root view; setRootTag below then attaches this
        // binding to that root.
        this.mboundView0.setTag(null);
        // Marks the included binding as contained in this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.genericErrorLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2 and replaces any bits set earlier, before the
                // reset cascades to the child.
                mDirtyFlags = 0x2L;
        }
        // The child is reset as well, so one call to invalidateAll here refreshes the whole tree.
        genericErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's mask or the included binding has any.
        if (genericErrorLayout.hasPendingBindings()) {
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
        // Forwards the owner so the included layout observes with the same lifecycle.
        genericErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included error binding, the only observed slot. Any other
                // id falls through and returns false.
                return onChangeGenericErrorLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGenericErrorLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding GenericErrorLayout, int fieldId) {
        // Only a change to all properties of the child (BR._all) counts. A single-property change
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs in bit 0x1, so a full-rebind bit that is already set is kept; for
                    // example, 0x2 becomes 0x3.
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
            // The mask is read and zeroed inside the lock, so this binding's own pending state
            // reads as none once the pass begins.
            mDirtyFlags = 0;
        }
        // The included binding's pending work runs last, inside the same pass.
        executeBindingsOn(genericErrorLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): genericErrorLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
