/*
 * Concrete binding for fragment_scan_to_loyalty that maps three slots: the root LinearLayout, an
 * included generic error layout and a QR-code ImageView. The include is registered as a contained
 * binding and local field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all reach into it as well as this binding. A dirty-flag long guarded by this
 * object's lock tracks whether this binding or its child has work pending.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentScanToLoyaltyBindingImpl extends FragmentScanToLoyaltyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 is the total slot count and must equal the size passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include inside slot 0 is tagged generic_error_layout and goes to slot 1 as a
        // GenericErrorLayoutBinding built from R.layout.generic_error_layout.
        sIncludes.setIncludes(0, 
            new String[] {"generic_error_layout"},
            new int[] {1},
            new int[] {R.layout.generic_error_layout});
        // The one id-mapped view takes slot 2, after the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_loyalty_qr_code, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentScanToLoyaltyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns Object[3] holding the root View, the include's binding and the
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentScanToLoyaltyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the include field 0, the only case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking the child lets its rebind requests be routed through this binding, which then
        // runs it from executeBindings.
        setContainedBinding(this.includeGenericErrorLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the no-field bit that forces a full pass. The child is
                // invalidated too, because it only rebinds when this binding runs it.
                mDirtyFlags = 0x2L;
        }
        includeGenericErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here, since it is executed from this
        // binding's pass.
        if (includeGenericErrorLayout.hasPendingBindings()) {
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
        // The owner is forwarded so the included layout observes under the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeGenericErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is tracked; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeGenericErrorLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeGenericErrorLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding IncludeGenericErrorLayout, int fieldId) {
        // A whole-object change (BR._all) sets bit 0x1 and returns true so a rebind is requested.
        // Other field ids are ignored.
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
            // The flags are taken and zeroed under the lock before the child runs, so changes
            // arriving during the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the include's pending bindings now, within this binding's pass.
        executeBindingsOn(includeGenericErrorLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeGenericErrorLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
