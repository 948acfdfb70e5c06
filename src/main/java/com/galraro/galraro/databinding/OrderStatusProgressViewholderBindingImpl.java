/*
 * Builds the progress view-holder binding from an inflated tree. The static id table assigns slots
 * 1 to 21, and the base class fills a 22-entry array in one walk over the views. The private
 * constructor then casts each entry into the parent's typed field. Nothing is data-bound, so the
 * dirty-flag cycle only tracks whether a rebind has been requested and then cleared.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class OrderStatusProgressViewholderBindingImpl extends OrderStatusProgressViewholderBinding  {

    /**
     * There are no included layouts, so the tree walk has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is both an array index and the argument position in the private constructor,
        // so a view keeps the same number in both places. Slot 0 stays free for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deliveryAddress, 1);
        sViewsWithIds.put(R.id.delivery_address_layout, 2);
        sViewsWithIds.put(R.id.layout_uber_details, 3);
        sViewsWithIds.put(R.id.order_being_prepared_layout, 4);
        sViewsWithIds.put(R.id.order_being_prepared_ready_icon, 5);
        sViewsWithIds.put(R.id.order_id, 6);
        sViewsWithIds.put(R.id.order_placed_icon, 7);
        sViewsWithIds.put(R.id.order_placed_prepared_progress_icon, 8);
        sViewsWithIds.put(R.id.order_ready_icon, 9);
        sViewsWithIds.put(R.id.order_ready_layout, 10);
        sViewsWithIds.put(R.id.orderbeing_prepared_icon, 11);
        sViewsWithIds.put(R.id.tv_address, 12);
        sViewsWithIds.put(R.id.tv_contact_uber, 13);
        sViewsWithIds.put(R.id.tv_external_store_id, 14);
        sViewsWithIds.put(R.id.tv_phone_number, 15);
        sViewsWithIds.put(R.id.txt_approx_order_placed_date, 16);
        sViewsWithIds.put(R.id.txt_approx_order_placed_time, 17);
        sViewsWithIds.put(R.id.txt_order_placed, 18);
        sViewsWithIds.put(R.id.txt_order_placed_date, 19);
        sViewsWithIds.put(R.id.txt_order_placed_time, 20);
        sViewsWithIds.put(R.id.txt_order_ready, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public OrderStatusProgressViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers the root at index 0 plus the 21 id slots. For example, R.id.order_id maps to
        // 6, so bindings[6] is cast and becomes orderId.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OrderStatusProgressViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. If an id expected to be a TextView
        // names an ImageView, ClassCastException is thrown here, at construction time.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // The root, at index 0, must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag the root carried for binding, so the tag is free after
        // construction.
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Only bit 0x1 is used. It is set under the lock before requestRebind, so the scheduled
     * executeBindings sees it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags mean a rebind is still owed; right after construction this returns true.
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
     * Nothing to store: the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observables are registered, because the base class was given a local field count of 0, so
     * no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the flags to 0 under the same lock invalidateAll uses, which ends the pending state
     * reported by hasPendingBindings.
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
