/*
 * Concrete binding for the child business cell; it wires in the included closed_location_layout as
 * a nested binding, alongside twelve views found by ID. mapBindings fills fourteen slots: slot 0
 * is the root, slot 1 the nested binding built from sIncludes, and slots 2 to 13 the views from
 * sViewsWithIds. The nested binding is registered as contained and observed as local field 0. As a
 * result, invalidation, pending checks, lifecycle owner changes and each binding pass all reach it
 * through this parent. In mDirtyFlags, bit 0x1 marks a change reported by the nested binding and
 * bit 0x2 marks a full invalidation.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ChildBusinessCellBindingImpl extends ChildBusinessCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Declares that the view in slot 0 holds one include tagged closed_location_layout, whose
        // binding is built from R.layout.closed_location_layout and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"closed_location_layout"},
            new int[] {1},
            new int[] {R.layout.closed_location_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnOrderNow, 2);
        sViewsWithIds.put(R.id.btnSeeMenu, 3);
        sViewsWithIds.put(R.id.child_business_address, 4);
        sViewsWithIds.put(R.id.child_business_card_view, 5);
        sViewsWithIds.put(R.id.child_business_image_view, 6);
        sViewsWithIds.put(R.id.child_business_name, 7);
        sViewsWithIds.put(R.id.child_business_not_available, 8);
        sViewsWithIds.put(R.id.child_business_open_time, 9);
        sViewsWithIds.put(R.id.tv_distance, 10);
        sViewsWithIds.put(R.id.tv_location_close_icon, 11);
        sViewsWithIds.put(R.id.tv_order_types, 12);
        sViewsWithIds.put(R.id.txt_current_store, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ChildBusinessCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 14 is the root, one include and twelve mapped IDs; slot 13, for
        // txt_current_store, is the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ChildBusinessCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, numbered 0, for the included binding, which is taken
        // from slot 1 and passed in ninth position to match the base constructor.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.galraro.galraro.databinding.ClosedLocationLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the nested binding as contained in this one, so its own rebind requests are routed
        // through this parent instead of being scheduled on their own.
        setContainedBinding(this.closedLocationLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops bit 0x1, which loses nothing because the nested binding is
                // itself invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        closedLocationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding with work outstanding counts as pending even when this binding's own
        // flags are zero.
        if (closedLocationLayout.hasPendingBindings()) {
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
        // Forwarding the owner keeps the nested binding's deferred rebinds tied to the same
        // lifecycle as this one.
        closedLocationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClosedLocationLayout((com.galraro.galraro.databinding.ClosedLocationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClosedLocationLayout(com.galraro.galraro.databinding.ClosedLocationLayoutBinding ClosedLocationLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which lets the base
        // class schedule a rebind; any narrower field ID returns false and changes nothing.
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
        // Runs the nested binding's pending work in the same pass, so its views update together
        // with this binding's.
        executeBindingsOn(closedLocationLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): closedLocationLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
