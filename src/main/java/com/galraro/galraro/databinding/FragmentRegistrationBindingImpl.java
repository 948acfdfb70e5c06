/*
 * Concrete binding for fragment_registration that maps 16 view slots and wires in two included
 * layouts. Static tables tell mapBindings where each view goes: slot 0 is the root LinearLayout,
 * slots 1 and 2 hold the included error and password-complexity bindings, and slots 3 to 15 hold
 * the id-mapped views. Both includes are registered as contained bindings, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all fan out to them. A single
 * dirty-flag long, guarded by this object's lock, records whether this binding or either child has
 * work pending.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 is the total slot count and must equal the size passed to mapBindings below. The
        // includes are registered under index 0 because they sit inside the view in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The three arrays line up by position. Include tag generic_error_layout goes to slot 1
        // with R.layout.generic_error_layout, and new_password_complexity_layout goes to slot 2
        // with its own layout.
        sIncludes.setIncludes(0, 
            new String[] {"generic_error_layout", "new_password_complexity_layout"},
            new int[] {1, 2},
            new int[] {R.layout.generic_error_layout, R.layout.new_password_complexity_layout});
        // Each view id maps to a fixed slot that the private constructor reads back with a cast.
        // Changing a number here without changing the matching bindings index would cast the wrong
        // object.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_register, 3);
        sViewsWithIds.put(R.id.cb_marketing, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.et_first_name, 6);
        sViewsWithIds.put(R.id.et_last_name, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.iv_promo_badge, 10);
        sViewsWithIds.put(R.id.til_email, 11);
        sViewsWithIds.put(R.id.til_first_name, 12);
        sViewsWithIds.put(R.id.til_last_name, 13);
        sViewsWithIds.put(R.id.til_password, 14);
        sViewsWithIds.put(R.id.til_phone, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns Object[16] holding Views for the root and id-mapped slots and
        // ViewDataBinding objects for the two include slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2. Field 0 is genericErrorLayout and field 1 is
        // includedNewPasswordLayout, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[1]
            , (com.galraro.galraro.databinding.NewPasswordComplexityLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding links each child binding to this one, so rebind requests from a
        // child are routed through this binding.
        setContainedBinding(this.genericErrorLayout);
        setContainedBinding(this.includedNewPasswordLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the bit that stands for no field, and on its own it forces a full
                // pass. The children are invalidated too because they only rebind when this
                // binding calls executeBindingsOn for them.
                mDirtyFlags = 0x4L;
        }
        genericErrorLayout.invalidateAll();
        includedNewPasswordLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, since the children are rebound from
        // this binding's executeBindings.
        if (genericErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (includedNewPasswordLayout.hasPendingBindings()) {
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
        // The owner is forwarded to both includes so they observe under the same lifecycle owner
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        genericErrorLayout.setLifecycleOwner(lifecycleOwner);
        includedNewPasswordLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the two includes; any other id is not tracked and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeGenericErrorLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludedNewPasswordLayout((com.galraro.galraro.databinding.NewPasswordComplexityLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGenericErrorLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding GenericErrorLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind.
        // Any other field id of the include returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedNewPasswordLayout(com.galraro.galraro.databinding.NewPasswordComplexityLayoutBinding IncludedNewPasswordLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This sets bit 0x2 for the password-complexity include. If the error layout's
                    // bit 0x1 is already set, the flags read 0x3.
                    mDirtyFlags |= 0x2L;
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
            // The flags are taken and zeroed under the lock before the children run, so a change
            // arriving during this pass sets new bits for the next one.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, the error layout first and
        // then the password-complexity layout.
        executeBindingsOn(genericErrorLayout);
        executeBindingsOn(includedNewPasswordLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): genericErrorLayout
        flag 1 (0x2L): includedNewPasswordLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
