/*
 * Concrete binding for the create-autocomplete-address fragment layout: it maps seventeen slots,
 * including an included generic_error_layout binding, and passes them to the superclass
 * constructor. The included binding is the only observed field (local field 0), so its changes set
 * dirty bit 0x1, while invalidateAll sets bit 0x2 and also invalidates the child. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to the child, which keeps
 * the parent and the included layout in step. executeBindings itself only clears flags and then
 * runs the child's bindings.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentCreateAutocompleteAddressBindingImpl extends FragmentCreateAutocompleteAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: index 0 is the root, 1 is the included layout, and 2 to 16 are the id'd
        // views mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include sits inside the view at slot 0 (the root), is found under the tag
        // generic_error_layout, and its binding from R.layout.generic_error_layout goes into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"generic_error_layout"},
            new int[] {1},
            new int[] {R.layout.generic_error_layout});
        // Each id maps to a slot, and the slots follow the superclass constructor's parameter
        // order. For example, R.id.app_layout at 2 becomes the first view argument after the field
        // count, and R.id.update_address_layout at 16 becomes the last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_layout, 2);
        sViewsWithIds.put(R.id.app_num, 3);
        sViewsWithIds.put(R.id.btn_back_address_list, 4);
        sViewsWithIds.put(R.id.btn_save_address, 5);
        sViewsWithIds.put(R.id.clearAddressIcon, 6);
        sViewsWithIds.put(R.id.delivery_option_layout, 7);
        sViewsWithIds.put(R.id.instruction, 8);
        sViewsWithIds.put(R.id.instruction_layout, 9);
        sViewsWithIds.put(R.id.order_type, 10);
        sViewsWithIds.put(R.id.ordertype_layout, 11);
        sViewsWithIds.put(R.id.placeRecyclerView, 12);
        sViewsWithIds.put(R.id.searchAddressLayout, 13);
        sViewsWithIds.put(R.id.street_name, 14);
        sViewsWithIds.put(R.id.street_name_layout, 15);
        sViewsWithIds.put(R.id.update_address_layout, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCreateAutocompleteAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must equal both the IncludedLayouts size and the highest index plus one (16 + 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCreateAutocompleteAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is watched as local field 0.
        // bindings[1] is cast to GenericErrorLayoutBinding and the other slots to widget types; a
        // mismatched view throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            );
        // The root LinearLayout is held here; the superclass receives only slots 1 to 16.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange through
        // local field 0 and its bindings run with this one.
        setContainedBinding(this.autoAddressGenericErrorLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full invalidation; bit 0 is reserved for changes in the
                // included layout.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included error layout.
        autoAddressGenericErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are clear.
        if (autoAddressGenericErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both follow one lifecycle.
        autoAddressGenericErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAutoAddressGenericErrorLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAutoAddressGenericErrorLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding AutoAddressGenericErrorLayout, int fieldId) {
        // Only a whole-object change (BR._all) in the child sets bit 0x1 and is reported as
        // handled; a specific field id returns false.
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
            // The flags are copied and cleared under the lock, so an invalidation that arrives
            // during this pass sets fresh flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expression in this layout reads the flags; the pass only runs the included layout's
        // pending bindings.
        executeBindingsOn(autoAddressGenericErrorLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): autoAddressGenericErrorLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
