/*
 * Builds the address view-holder binding. A static table gives each view id a slot, the base class
 * walks the inflated tree once to fill an array by those slots, and the entries are cast and
 * handed to the parent constructor. No variables or observables are bound, so the rebind cycle
 * turns on one dirty bit. invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is still set.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class OrderStatusAddressViewholderBindingImpl extends OrderStatusAddressViewholderBinding  {

    /**
     * Null because the layout includes no other layouts with bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids take slots 1 through 17. Each slot matches
        // the argument position in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deliveryLayout, 1);
        sViewsWithIds.put(R.id.iv_phone, 2);
        sViewsWithIds.put(R.id.iv_pickup_phone, 3);
        sViewsWithIds.put(R.id.pickup_address, 4);
        sViewsWithIds.put(R.id.pickupLayout, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.tv_business_name, 7);
        sViewsWithIds.put(R.id.tv_fulfilled_by, 8);
        sViewsWithIds.put(R.id.tv_order_type, 9);
        sViewsWithIds.put(R.id.tv_phone_num, 10);
        sViewsWithIds.put(R.id.tv_pickup_order_type, 11);
        sViewsWithIds.put(R.id.tv_pickup_phone_num, 12);
        sViewsWithIds.put(R.id.txtDate, 13);
        sViewsWithIds.put(R.id.txt_estimated_date, 14);
        sViewsWithIds.put(R.id.txt_estimated_pick_up_date, 15);
        sViewsWithIds.put(R.id.txt_pick_up_date, 16);
        sViewsWithIds.put(R.id.txtheader, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public OrderStatusAddressViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root plus 17 id slots. For example, R.id.tv_phone_num is slot
        // 10, so bindings[10] becomes tvPhoneNum.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private OrderStatusAddressViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 holds the root. The cast needs the layout's root element to be a LinearLayout;
        // otherwise construction fails with ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark the root for binding, so application code can use
        // the tag.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, so fetching the binding from that view later returns
        // this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets the only flag under the lock before requestRebind schedules executeBindings, so the
     * scheduled pass sees the pending state.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, because the constructor's
     * invalidateAll leaves 0x1 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist for this layout, so nothing is stored for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With _localFieldCount at 0, no observable is ever registered, so the answer is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags inside the lock so a concurrent invalidateAll is not lost. There
     * are no expressions to evaluate, so clearing the flags is the only effect.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
