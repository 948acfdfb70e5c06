/*
 * Links the version-two receipt layout to its 31 typed view fields and keeps the included toolbar
 * binding in step with it. Construction maps the view tree once into 32 slots and casts each slot
 * to the type the parent constructor expects. It then registers the toolbar as a child, tags the
 * root and calls invalidateAll. Dirty state is one long bit field under the instance lock: bit 0
 * marks a toolbar change and bit 1 a full invalidation. Because the layout has no variables or
 * expressions, each binding pass only executes the toolbar's pending bindings.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentReceiptV2BindingImpl extends FragmentReceiptV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 slots: root at 0, toolbar include at 1 and thirty id views at 2 through 31 (1 + 1 +
        // 30 = 32).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The include tagged "toolbar" sits in the view at slot 0, and its R.layout.toolbar
        // binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // The slot numbers follow the alphabetical order of the ids, which matches the parent
        // constructor's parameter order. A new id needs a slot number here, a larger array size
        // and a cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_gift_card, 2);
        sViewsWithIds.put(R.id.ll_instore_purchase, 3);
        sViewsWithIds.put(R.id.ly_service_fees, 4);
        sViewsWithIds.put(R.id.receipt_address, 5);
        sViewsWithIds.put(R.id.receipt_business_name, 6);
        sViewsWithIds.put(R.id.receipt_date_time, 7);
        sViewsWithIds.put(R.id.receipt_delivery_fees, 8);
        sViewsWithIds.put(R.id.receipt_delivery_fees_layout, 9);
        sViewsWithIds.put(R.id.receipt_discount, 10);
        sViewsWithIds.put(R.id.receipt_discount_layout, 11);
        sViewsWithIds.put(R.id.receipt_gift_card_subtotal, 12);
        sViewsWithIds.put(R.id.receipt_items_divider, 13);
        sViewsWithIds.put(R.id.receipt_order_combo_list, 14);
        sViewsWithIds.put(R.id.receipt_order_from, 15);
        sViewsWithIds.put(R.id.receipt_order_from_business_name, 16);
        sViewsWithIds.put(R.id.receipt_order_number, 17);
        sViewsWithIds.put(R.id.receipt_order_product_list, 18);
        sViewsWithIds.put(R.id.receipt_order_refunded_text, 19);
        sViewsWithIds.put(R.id.receipt_order_subtotal, 20);
        sViewsWithIds.put(R.id.receipt_order_total, 21);
        sViewsWithIds.put(R.id.receipt_order_type, 22);
        sViewsWithIds.put(R.id.receipt_payment_type, 23);
        sViewsWithIds.put(R.id.receipt_points_earned, 24);
        sViewsWithIds.put(R.id.receipt_points_redeemed, 25);
        sViewsWithIds.put(R.id.receipt_tax, 26);
        sViewsWithIds.put(R.id.receipt_tax_layout, 27);
        sViewsWithIds.put(R.id.receipt_tip, 28);
        sViewsWithIds.put(R.id.receipt_tip_layout, 29);
        sViewsWithIds.put(R.id.tv_currency_label, 30);
        sViewsWithIds.put(R.id.tv_order_type, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentReceiptV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and fills the array using both tables. The 32 must
        // match the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentReceiptV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slots line up with argument order, from slot 1 (the toolbar) to slot 31. A cast
        // that does not match the view's actual class fails at construction time.
        super(bindingComponent, root, 1
            , (com.galraro.galraro.databinding.ToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // Slot 0 is the root LinearLayout, which is kept privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included layout as local field 0, the id that onFieldChange switches on.
        setContainedBinding(this.includedToolbarLayout);
        // Associates this binding with the root view so it can be retrieved from it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with bit 1 alone, which marks a full
                // rebind as pending.
                mDirtyFlags = 0x2L;
        }
        // The toolbar tracks its own dirty state, so it is invalidated explicitly.
        includedToolbarLayout.invalidateAll();
        // Queues a binding pass instead of running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so either one having pending work returns true.
        if (includedToolbarLayout.hasPendingBindings()) {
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
        // Without this call, the toolbar would not share the lifecycle owner set on this binding.
        includedToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one; any other id returns false.
                return onChangeIncludedToolbarLayout((com.galraro.galraro.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbarLayout(com.galraro.galraro.databinding.ToolbarBinding IncludedToolbarLayout, int fieldId) {
        // Only a whole-binding notification from the toolbar sets bit 0; other field ids cause no
        // rebind.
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
        // Taking and clearing the flags in one locked step means changes arriving mid-pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's bindings are the only work in a pass here.
        executeBindingsOn(includedToolbarLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
