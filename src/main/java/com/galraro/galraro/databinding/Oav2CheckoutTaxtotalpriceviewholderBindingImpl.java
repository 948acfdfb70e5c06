/*
 * Concrete binding for the checkout tax and total layout. Its public constructor maps the inflated
 * view tree once into a 16-slot array. It hands slots 1 to 15 to the parent constructor as the
 * views with ids and keeps slot 0, the root LinearLayout, for itself. No variable or observable
 * field is handled, so setVariable, onFieldChange and executeBindings touch no view. What remains
 * is the mDirtyFlags bookkeeping that invalidateAll, hasPendingBindings and executeBindings share
 * under the instance lock.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class Oav2CheckoutTaxtotalpriceviewholderBindingImpl extends Oav2CheckoutTaxtotalpriceviewholderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 belongs to the root, so these run
        // from 1 to 15 and must match both the array size 16 below and the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.iv_discount_info, 1);
        sViewsWithIds.put(R.id.ly_service_fees, 2);
        sViewsWithIds.put(R.id.rl_order_summary_delivery_fee_layout, 3);
        sViewsWithIds.put(R.id.rl_order_summary_discount_checkout_screen, 4);
        sViewsWithIds.put(R.id.rl_order_summary_tip_layout, 5);
        sViewsWithIds.put(R.id.rl_service_fee, 6);
        sViewsWithIds.put(R.id.tv_currency_label, 7);
        sViewsWithIds.put(R.id.tv_order_summary_delivery_fee, 8);
        sViewsWithIds.put(R.id.tv_order_summary_discount, 9);
        sViewsWithIds.put(R.id.tv_order_summary_discount_amount, 10);
        sViewsWithIds.put(R.id.tv_order_summary_fee_label, 11);
        sViewsWithIds.put(R.id.tv_order_summary_subtotal, 12);
        sViewsWithIds.put(R.id.tv_order_summary_tax, 13);
        sViewsWithIds.put(R.id.tv_order_summary_tip, 14);
        sViewsWithIds.put(R.id.tv_order_summary_total, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public Oav2CheckoutTaxtotalpriceviewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private Oav2CheckoutTaxtotalpriceviewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker the view mapping used, and setRootTag then
        // stores this binding on the root so the runtime can find the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 is defined, so a full invalidation sets just that bit, and any
                // non-zero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the runtime to run executeBindings later rather than at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is due. The field starts with all 64 bits set, so this is
            // true from creation, even before the constructor's invalidateAll narrows it to 0x1.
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
            // Flags are copied and cleared in one locked step, so a change made during a rebind is
            // kept for the next pass.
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
