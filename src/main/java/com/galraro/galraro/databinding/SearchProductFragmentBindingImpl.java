/*
 * Binds the search product fragment layout and manages one nested binding for its included
 * empty-result view. mapBindings builds that nested binding into slot 1 alongside the three
 * id-tagged views, and the constructor registers it so its changes reach onFieldChange.
 * Invalidation, pending checks, the lifecycle owner and binding execution are all passed down to
 * the nested binding. Two flags track this level: 0x1 when the nested binding reports a full
 * change, and 0x2 for a full invalidate.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class SearchProductFragmentBindingImpl extends SearchProductFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five entries, one per binding slot. Only entry 0, the root, has an include:
        // the view named empty_search_result_view becomes a nested binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"empty_search_result_view"},
            new int[] {1},
            new int[] {R.layout.empty_search_result_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because the include already takes slot 1.
        sViewsWithIds.put(R.id.cl_empty_view_layout, 2);
        sViewsWithIds.put(R.id.rv_product, 3);
        sViewsWithIds.put(R.id.search_product_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SearchProductFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchProductFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: the nested binding, watched as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.galraro.galraro.databinding.EmptySearchResultViewBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding as a child so its change notices call onFieldChange here.
        setContainedBinding(this.emptySearchResultView);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the nested views also rebind on the next pass.
        emptySearchResultView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if either this level or the nested binding still has work.
        if (emptySearchResultView.hasPendingBindings()) {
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
        // Keeps the nested binding on the same lifecycle owner as this one.
        emptySearchResultView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptySearchResultView((com.galraro.galraro.databinding.EmptySearchResultViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptySearchResultView(com.galraro.galraro.databinding.EmptySearchResultViewBinding EmptySearchResultView, int fieldId) {
        // Only a change to all of the nested binding's properties dirties this level. For example,
        // fieldId BR._all sets 0x1 and returns true, while any other id returns false and leaves
        // the flags unchanged.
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
        // Runs after the flags are cleared and lets the nested binding apply its own pending
        // changes.
        executeBindingsOn(emptySearchResultView);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptySearchResultView
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
