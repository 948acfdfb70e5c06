/*
 * Fills GlobalSearchItemBinding from the view tree of global_search_item. mapBindings walks the
 * root into a thirteen-slot array keyed by sViewsWithIds, and the private constructor casts slots
 * 1 to 12 into the superclass fields, keeping slot 0 as the root LinearLayout. Rebind state is the
 * mDirtyFlags mask, which starts all ones and is accessed only under the object's lock.
 * invalidateAll sets it to 0x1, and executeBindings clears it.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class GlobalSearchItemBindingImpl extends GlobalSearchItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The item layout contains no includes, so the include table stays null.
        sIncludes = null;
        // Ids map to slots 1 to 12 in the order of the superclass constructor's parameters. For
        // example, rv_products maps to slot 3, which is cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_global_search_order_from_here, 1);
        sViewsWithIds.put(R.id.cl_global_search_location_detail_layout, 2);
        sViewsWithIds.put(R.id.rv_products, 3);
        sViewsWithIds.put(R.id.tv_location_address, 4);
        sViewsWithIds.put(R.id.tv_location_close_icon, 5);
        sViewsWithIds.put(R.id.tv_location_description, 6);
        sViewsWithIds.put(R.id.tv_location_distance, 7);
        sViewsWithIds.put(R.id.tv_location_name, 8);
        sViewsWithIds.put(R.id.tv_location_open, 9);
        sViewsWithIds.put(R.id.tv_location_time, 10);
        sViewsWithIds.put(R.id.tv_order_types, 11);
        sViewsWithIds.put(R.id.tv_view_all_products, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GlobalSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots because the highest slot is 12 and slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GlobalSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. Slot 5, tv_location_close_icon, is
        // cast to ImageView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root LinearLayout is kept and its layout tag cleared; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 means a full rebind and replaces any earlier mask value
                // before a rebind is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the mask under the lock marks the pending work as taken by this pass.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
