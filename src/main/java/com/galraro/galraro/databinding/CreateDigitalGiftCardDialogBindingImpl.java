/*
 * Binds create_digital_gift_card_dialog, a layout that includes generic_error_layout as a nested
 * binding. The static tables place that include in slot 1 and twelve id-mapped views in slots 2 to
 * 13, and one mapBindings walk fills a fourteen-slot array that the private constructor casts into
 * the parent's fields. The included binding is the single observed object (local field 0), so
 * invalidation, pending checks, lifecycle owner and execution are all forwarded to it. The dirty
 * flags use bit 0x1 for a change in that include and bit 0x2 for a full rebind, always changed
 * under this object's lock.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CreateDigitalGiftCardDialogBindingImpl extends CreateDigitalGiftCardDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the same fourteen slots as the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Includes are declared on the view at index 0, the root. The include tagged
        // generic_error_layout goes into slot 1 and is inflated as R.layout.generic_error_layout.
        sIncludes.setIncludes(0, 
            new String[] {"generic_error_layout"},
            new int[] {1},
            new int[] {R.layout.generic_error_layout});
        // Id-mapped views start at 2, because slot 0 holds the root and slot 1 holds the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_get_digital_card, 2);
        sViewsWithIds.put(R.id.et_cvv, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_right_arrow, 5);
        sViewsWithIds.put(R.id.ly_balance, 6);
        sViewsWithIds.put(R.id.ly_create_digital_gift_card, 7);
        sViewsWithIds.put(R.id.payment_layout, 8);
        sViewsWithIds.put(R.id.rv_reload_amount_options, 9);
        sViewsWithIds.put(R.id.tl_cvv, 10);
        sViewsWithIds.put(R.id.tv_customize_amount, 11);
        sViewsWithIds.put(R.id.tv_gift_card_balance_amount, 12);
        sViewsWithIds.put(R.id.tv_selected_payment_method, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CreateDigitalGiftCardDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has fourteen slots: the root, one include and twelve views. Changing the
        // layout's ids or includes means updating both tables and this count together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CreateDigitalGiftCardDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is observed as local field 0.
        // Slot 1 is passed third so that it lands in the include's constructor parameter.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as contained by this one, so its rebind requests are
        // routed through this binding rather than scheduled on their own.
        setContainedBinding(this.giftCardGenericErrorLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L), the null or full-rebind bit, and drops any earlier bits.
                // Example: a pending include change of 0x1 becomes 0x2 here.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full rebind also refreshes the nested layout.
        giftCardGenericErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings is what runs
        // the include's bindings.
        if (giftCardGenericErrorLayout.hasPendingBindings()) {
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
        // The include gets the same owner, so anything it ties to a lifecycle follows the dialog's
        // lifecycle.
        giftCardGenericErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include, matching the local field count of 1 passed to the
                // constructor.
                return onChangeGiftCardGenericErrorLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGiftCardGenericErrorLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding GiftCardGenericErrorLayout, int fieldId) {
        // Only BR._all, meaning every property changed, marks this binding dirty. Any other field
        // id returns false, and the flags stay as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The bit is ORed in so it does not erase a pending full rebind. With 0x2
                    // already set, the flags become 0x3.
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
        // The include's pending bindings run inside this pass, so parent and nested layout update
        // together.
        executeBindingsOn(giftCardGenericErrorLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftCardGenericErrorLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
