/*
 * Concrete binding for activity_change_password. Its constructor walks the view tree once into a
 * 12-slot array and hands the slots to the base class. It then registers the three included
 * layouts as children and schedules a first pass. The layout has no variables or expressions of
 * its own, so dirty flags only track the includes, and executeBindings just runs the children's
 * bindings.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    /**
     * Says that the root, slot 0, holds three include tags filling slots 1 to 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: root 0, includes 1 to 3, and views with ids 4 to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"new_password_complexity_layout", "generic_error_layout", "toolbar"},
            new int[] {1, 2, 3},
            new int[] {R.layout.new_password_complexity_layout, R.layout.generic_error_layout, R.layout.toolbar});
        // Maps each view id to its slot, so mapBindings knows where to store each view it finds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_change_password, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.confirm_password_input, 6);
        sViewsWithIds.put(R.id.et_new_password, 7);
        sViewsWithIds.put(R.id.et_old_password, 8);
        sViewsWithIds.put(R.id.new_password_input, 9);
        sViewsWithIds.put(R.id.old_password_input, 10);
        sViewsWithIds.put(R.id.tiet_confirm_password, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the local field ids 0 to 2 in onFieldChange, and the cast order must match the
        // base constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.galraro.galraro.databinding.NewPasswordComplexityLayoutBinding) bindings[1]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.galraro.galraro.databinding.ToolbarBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root LinearLayout once its views are mapped.
        this.mboundView0.setTag(null);
        // Registers the child so its changes reach onFieldChange and its bindings run with this
        // one.
        setContainedBinding(this.includedNewPasswordLayout);
        setContainedBinding(this.newPasswordGenericErrorLayout);
        setContainedBinding(this.toolbarIncluded);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3, 0x8, has no variable behind it; setting it makes sure a pass is pending,
                // and each include is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        includedNewPasswordLayout.invalidateAll();
        newPasswordGenericErrorLayout.invalidateAll();
        toolbarIncluded.invalidateAll();
        // Schedules executeBindings for the next frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has flags set or any of its includes reports pending work.
        synchronized(this) {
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
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the includes observe LiveData against the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedNewPasswordLayout.setLifecycleOwner(lifecycleOwner);
        newPasswordGenericErrorLayout.setLifecycleOwner(lifecycleOwner);
        toolbarIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are the toolbar-free complexity layout, the error layout and the toolbar,
        // in the order their flags 0x1, 0x2 and 0x4 use.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedNewPasswordLayout((com.galraro.galraro.databinding.NewPasswordComplexityLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNewPasswordGenericErrorLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeToolbarIncluded((com.galraro.galraro.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedNewPasswordLayout(com.galraro.galraro.databinding.NewPasswordComplexityLayoutBinding IncludedNewPasswordLayout, int fieldId) {
        // Only BR._all, a change to the whole child binding, marks it dirty; for example the
        // toolbar reporting _all sets 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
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
    private boolean onChangeToolbarIncluded(com.galraro.galraro.databinding.ToolbarBinding ToolbarIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh flags for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions of its own, so the pass only runs each include's pending bindings in
        // order.
        executeBindingsOn(includedNewPasswordLayout);
        executeBindingsOn(newPasswordGenericErrorLayout);
        executeBindingsOn(toolbarIncluded);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedNewPasswordLayout
        flag 1 (0x2L): newPasswordGenericErrorLayout
        flag 2 (0x4L): toolbarIncluded
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
