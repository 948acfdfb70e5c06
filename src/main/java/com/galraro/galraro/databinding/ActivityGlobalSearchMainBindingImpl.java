/*
 * Concrete binding for the global search screen. It maps the root, two included layouts and six
 * id'd views into a nine-slot bindings array and passes them to the abstract parent. The layout
 * declares no variables of its own, so executeBindings only forwards to the two included bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner fan out to the same two children. A
 * whole-object change reported by either child sets that child's dirty bit, so the next pass runs.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityGlobalSearchMainBindingImpl extends ActivityGlobalSearchMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the total slot count: root at 0, includes at 1 and 2, and id'd views at 3
        // through 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Both includes hang under slot 0. The layout names, the slots 1 and 2, and the layout ids
        // are paired by array position.
        sIncludes.setIncludes(0, 
            new String[] {"empty_global_search_result_view", "initial_empty_global_search_result_view"},
            new int[] {1, 2},
            new int[] {R.layout.empty_global_search_result_view, R.layout.initial_empty_global_search_result_view});
        // Each id maps to a slot index, and the private constructor casts bindings by these same
        // indexes, so changing one side means changing the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_title, 3);
        sViewsWithIds.put(R.id.cartFabButton, 4);
        sViewsWithIds.put(R.id.global_search_view, 5);
        sViewsWithIds.put(R.id.searchProductList, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tvcounter, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityGlobalSearchMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and uses the two tables to fill a nine-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGlobalSearchMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, and it matches the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.galraro.galraro.databinding.EmptyGlobalSearchResultViewBinding) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (com.galraro.galraro.databinding.InitialEmptyGlobalSearchResultViewBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag, called after it, leaves the final
        // tag on root.
        this.mboundView0.setTag(null);
        // Registering each include as a contained binding ties its pending bindings to this
        // binding's passes.
        setContainedBinding(this.emptyView);
        setContainedBinding(this.initialEmptyView);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that has no owner in the flag mapping; it marks a full rebind
                // without tying it to either include.
                mDirtyFlags = 0x4L;
        }
        // The included bindings keep their own dirty flags, so they have to be invalidated
        // separately.
        emptyView.invalidateAll();
        initialEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen, even when this
        // binding's own flags are zero.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (initialEmptyView.hasPendingBindings()) {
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
        // Each child gets the same owner so that its LiveData-style observers follow the same
        // lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
        initialEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 correspond to dirty bits 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.galraro.galraro.databinding.EmptyGlobalSearchResultViewBinding) object, fieldId);
            case 1 :
                return onChangeInitialEmptyView((com.galraro.galraro.databinding.InitialEmptyGlobalSearchResultViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.galraro.galraro.databinding.EmptyGlobalSearchResultViewBinding EmptyView, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other fieldId returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInitialEmptyView(com.galraro.galraro.databinding.InitialEmptyGlobalSearchResultViewBinding InitialEmptyView, int fieldId) {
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
            // The flags are read and reset under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs any pending bindings of each include in this same pass.
        executeBindingsOn(emptyView);
        executeBindingsOn(initialEmptyView);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): initialEmptyView
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
