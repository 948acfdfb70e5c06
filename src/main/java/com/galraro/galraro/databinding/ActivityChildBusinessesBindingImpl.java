/*
 * Connects the child-business screen layout to code. That layout is a root LinearLayout holding an
 * included empty-store layout, a RecyclerView, two ImageViews and a TextView. The constructor maps
 * the inflated hierarchy into a six-slot array, passes the typed views to the superclass, then
 * marks everything dirty. No variables of its own are declared. The dirty flags mostly forward
 * invalidation, pending checks, the lifecycle owner and rebinds to the included binding, whose
 * changes arrive through onFieldChange as local field 0.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityChildBusinessesBindingImpl extends ActivityChildBusinessesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count passed to mapBindings: slot 0 is the root, slot 1 the include,
        // and slots 2 to 5 the views mapped by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under the root (index 0), and its binding lands in slot 1,
        // which the private constructor casts to EmptyChildStoreViewBinding.
        sIncludes.setIncludes(0, 
            new String[] {"empty_child_store_view"},
            new int[] {1},
            new int[] {R.layout.empty_child_store_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.child_business_view, 2);
        sViewsWithIds.put(R.id.iv_child_location_back_button, 3);
        sViewsWithIds.put(R.id.iv_child_location_close_button, 4);
        sViewsWithIds.put(R.id.tv_child_business_menu_title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityChildBusinessesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChildBusinessesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; the included binding is watched as local field 0, which
        // is the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.galraro.galraro.databinding.EmptyChildStoreViewBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.emptyChildStoreListView);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the catch-all bit, and the include is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        emptyChildStoreListView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with its own pending work counts as pending here even when this binding's
        // flags are 0.
        if (emptyChildStoreListView.hasPendingBindings()) {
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
        emptyChildStoreListView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyChildStoreListView((com.galraro.galraro.databinding.EmptyChildStoreViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyChildStoreListView(com.galraro.galraro.databinding.EmptyChildStoreViewBinding EmptyChildStoreListView, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1; any other field id is reported as
        // unhandled.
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
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work of the pass is running the included binding's pending bindings now.
        executeBindingsOn(emptyChildStoreListView);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyChildStoreListView
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
