/*
 * Concrete binding that finds every view of the create-new-password layout once, when it is built,
 * and keeps the two included layout bindings in step with it. The static tables tell mapBindings
 * which slot of a nine-element array each view goes into, and the private constructor then casts
 * those slots into the parent's fields. A long bitmask, guarded by this object's lock, records
 * pending work: the change callbacks of the included bindings set bits, invalidateAll resets the
 * mask, and executeBindings clears it before passing the rebind on to both children, because this
 * layout binds no expressions of its own.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentCreateNewPasswordBindingImpl extends FragmentCreateNewPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 holds the root LinearLayout, 1 and 2 hold the two includes, and 3 to 8
        // hold the six views that have ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Both includes sit under slot 0, the root; the three arrays match up by position, so
        // new_password_complexity_layout goes to slot 1 and generic_error_layout goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"new_password_complexity_layout", "generic_error_layout"},
            new int[] {1, 2},
            new int[] {R.layout.new_password_complexity_layout, R.layout.generic_error_layout});
        // Maps each view id to its slot; a view that is neither listed here nor an include gets no
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.et_confirm_password, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.til_confirm_password, 7);
        sViewsWithIds.put(R.id.til_password, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCreateNewPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 matches the size given to IncludedLayouts, so every index from 0 to 8
        // that the private constructor reads exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreateNewPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, which onFieldChange handles.
        // Slot indices do not follow parameter order: the complexity include is bindings[1] but
        // the fourth view argument, so reordering these casts throws ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.galraro.galraro.databinding.NewPasswordComplexityLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view; setRootTag below then ties this binding to root.
        this.mboundView0.setTag(null);
        // Registers each include as contained in this binding, so changes on it come back through
        // onFieldChange.
        setContainedBinding(this.includedNewPasswordLayout);
        setContainedBinding(this.newPasswordGenericErrorLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) stands for the whole layout, so the flags read 0x4 after this line;
                // bits 0 (0x1) and 1 (0x2) are set later for the complexity include and the error
                // include. The field starts with every bit set, and the constructor's call narrows
                // it to 0x4.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, because they keep their own dirty state and
        // executeBindings only forwards to them.
        includedNewPasswordLayout.invalidateAll();
        newPasswordGenericErrorLayout.invalidateAll();
        // Comes after the flags are set, so the scheduled pass sees them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads this binding's own flags under the lock, then asks each child outside it, so
            // pending work in either include also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedNewPasswordLayout.hasPendingBindings()) {
            return true;
        }
        if (newPasswordGenericErrorLayout.hasPendingBindings()) {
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
        // Hands the same owner down, so both includes observe with it.
        super.setLifecycleOwner(lifecycleOwner);
        includedNewPasswordLayout.setLifecycleOwner(lifecycleOwner);
        newPasswordGenericErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the include order: 0 is the complexity layout and 1 is the error
        // layout; any other id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedNewPasswordLayout((com.galraro.galraro.databinding.NewPasswordComplexityLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNewPasswordGenericErrorLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedNewPasswordLayout(com.galraro.galraro.databinding.NewPasswordComplexityLayoutBinding IncludedNewPasswordLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The include is marked only when fieldId equals BR._all. For example, flags
                    // at 0 become 0x1, hasPendingBindings then returns true, and returning true
                    // tells the caller a rebind is due.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewPasswordGenericErrorLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding NewPasswordGenericErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Reads and zeroes the flags in one locked step, so a bit set by another thread after
            // this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so this pass only runs each include's pending
        // bindings, the complexity layout first.
        executeBindingsOn(includedNewPasswordLayout);
        executeBindingsOn(newPasswordGenericErrorLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedNewPasswordLayout
        flag 1 (0x2L): newPasswordGenericErrorLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
