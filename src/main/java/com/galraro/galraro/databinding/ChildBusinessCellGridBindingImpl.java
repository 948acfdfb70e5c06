/*
 * Concrete binding for child_business_cell_grid. The static table assigns eight view ids to slots
 * 1 to 8, mapBindings walks the inflated tree once to fill a nine-slot array, and the private
 * constructor casts each slot into the parent's fields. The layout has no variables and observes
 * nothing, so the dirty flags carry a single bit meaning rebind everything, and executeBindings
 * only clears it. Every read and write of mDirtyFlags happens under this object's lock.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ChildBusinessCellGridBindingImpl extends ChildBusinessCellGridBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 is kept for the root LinearLayout, which has no id
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnOrderNow, 1);
        sViewsWithIds.put(R.id.child_business_address, 2);
        sViewsWithIds.put(R.id.child_business_card_view, 3);
        sViewsWithIds.put(R.id.child_business_image_view, 4);
        sViewsWithIds.put(R.id.child_business_name, 5);
        sViewsWithIds.put(R.id.child_business_not_available, 6);
        sViewsWithIds.put(R.id.child_business_open_time, 7);
        sViewsWithIds.put(R.id.tv_child_business_order_type, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ChildBusinessCellGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: the root at index 0 plus the eight mapped views at 1 to 8.
        // Adding an id to the layout needs both a table entry and a larger count here, or the new
        // slot index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChildBusinessCellGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root is held privately rather than exposed, and its tag is cleared once the views
        // have been located.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root, so later binding lookups for that view return this
        // instance instead of creating another.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is assigned, not ORed. 0x1 is flag 0, listed as null in the mapping below,
        // meaning a full rebind. requestRebind then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is discarded and true is still returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this path never marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed while holding the lock, so a request arriving mid-pass sets
        // a fresh bit for the next pass. No expressions follow, so nothing else is applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
