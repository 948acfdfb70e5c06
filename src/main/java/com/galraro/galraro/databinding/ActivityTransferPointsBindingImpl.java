/*
 * Connects the transfer-points screen's inflated views to typed fields. The static tables tell
 * mapBindings which slot of an 11-entry array each id-tagged or included view lands in, and the
 * private constructor hands those slots to the parent by position. The included toolbar is the one
 * observed child binding. Its change callback and this class's own invalidation both mark bits in
 * mDirtyFlags, and executeBindings clears the bits and then runs the toolbar's pending bindings,
 * setting no views itself.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTransferPointsBindingImpl extends ActivityTransferPointsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 the app bar container, 2 the included toolbar, and 3 to
        // 10 the id-tagged views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 holds one include whose binding is stored in slot 2; the name, slot
        // and layout arrays are read in parallel, one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.galraro.MaryBrowns.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tvRewardsPoints, 3);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tlEmail, 4);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.etEmail, 5);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tlPointsAmount, 6);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.etPointsAmount, 7);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tlMessage, 8);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.etMessage, 9);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.btnProceedPointsTransfer, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityTransferPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills the array that the private constructor
        // then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTransferPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case in onFieldChange;
        // views are passed by position, so this order must match the parent's parameter order.
        super(bindingComponent, root, 1
            , (com.galraro.galraro.databinding.ToolbarBinding) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Registering the toolbar as a contained binding lets its changes reach onFieldChange and
        // lets its rebinds be driven from this binding.
        setContainedBinding(this.appbar);
        // Clearing the tags removes the binding markers that were used to locate these views.
        this.appbarLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, so this narrows the flags to 0x2 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending toolbar bit; the toolbar is
                // invalidated directly on the next line instead.
                mDirtyFlags = 0x2L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; the toolbar's pending work also counts, so a caller waiting
        // on this binding waits for the child too.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((com.galraro.galraro.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(com.galraro.galraro.databinding.ToolbarBinding Appbar, int fieldId) {
        // Only a whole-object change, the _all field id, marks bit 0x1; any other field id returns
        // false and leaves the flags untouched.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change raised during
            // executeBindingsOn sets a bit that a later pass will see.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): null
    flag mapping end*/
}
