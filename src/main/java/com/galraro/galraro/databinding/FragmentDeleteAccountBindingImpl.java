/*
 * Concrete binding for the delete-account layout that maps views into an eight-slot array when it
 * is built, then casts those slots into the parent's fields. Its two included bindings, the
 * generic error layout and the toolbar, are registered as children, and their changes set bits in
 * a lock-guarded long mask. invalidateAll resets the mask and cascades to both children.
 * executeBindings clears the mask and only forwards to the children, since the layout binds no
 * expressions of its own.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentDeleteAccountBindingImpl extends FragmentDeleteAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the two includes at 1 and 2, and five views with ids at 3 to
        // 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The arrays line up by position: generic_error_layout goes to slot 1 and toolbar goes to
        // slot 2, both nested under the root at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"generic_error_layout", "toolbar"},
            new int[] {1, 2},
            new int[] {R.layout.generic_error_layout, R.layout.toolbar});
        // Views outside this table and outside the includes get no slot and no field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_delete_account, 3);
        sViewsWithIds.put(R.id.checkbox_delete_account, 4);
        sViewsWithIds.put(R.id.delete_account_heading3, 5);
        sViewsWithIds.put(R.id.edit_password, 6);
        sViewsWithIds.put(R.id.edit_password_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 matches IncludedLayouts(8), so indices 0 to 7 exist for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers local fields 0 and 1 used in onFieldChange. The error include is
        // bindings[1] although it is the sixth view argument, so changing this order breaks the
        // casts.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[1]
            , (com.galraro.galraro.databinding.ToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        // Registering the children makes their changes report back through onFieldChange.
        setContainedBinding(this.includeGenericErrorLayout);
        setContainedBinding(this.includedToolbarLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit; 0x1 and 0x2 belong to the error include and the
                // toolbar include. The field starts with every bit set, and the constructor's call
                // leaves just 0x4.
                mDirtyFlags = 0x4L;
        }
        // Each child keeps its own flags, so it must be invalidated separately before
        // requestRebind schedules the pass.
        includeGenericErrorLayout.invalidateAll();
        includedToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; after that either child having pending work
            // also makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGenericErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (includedToolbarLayout.hasPendingBindings()) {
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
        // Passes the owner on, so both includes observe with the same owner as this binding.
        includeGenericErrorLayout.setLifecycleOwner(lifecycleOwner);
        includedToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the error include and 1 is the toolbar include; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeGenericErrorLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludedToolbarLayout((com.galraro.galraro.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeGenericErrorLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding IncludeGenericErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The include is marked only when fieldId equals BR._all; for example, flags
                    // at 0x4 become 0x5, and true is returned so a rebind follows.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbarLayout(com.galraro.galraro.databinding.ToolbarBinding IncludedToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same pattern for the toolbar include, with bit 0x2; flags at 0 become 0x2.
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
            // Copies and zeroes the flags in one locked step, so bits set afterwards wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the error include's pending bindings first, then the toolbar's.
        executeBindingsOn(includeGenericErrorLayout);
        executeBindingsOn(includedToolbarLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeGenericErrorLayout
        flag 1 (0x2L): includedToolbarLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
