/*
 * Connects the pickup location layout to the base class, which involves six included sub-layouts
 * and six views with ids, and keeps each included binding in step with this one. The constructor
 * maps the tree into thirteen slots, passes them up, registers each nested binding as contained,
 * and marks everything dirty. The dirty flags hold one bit per included binding plus a bit for
 * everything, guarded by this object's monitor. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each cascade to all six children in the same order, so a
 * parent pass always drives the children's passes.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class PickupLocationFragmentBindingImpl extends PickupLocationFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in total: slot 0 is the root, slots 1 to 6 hold the included layouts, and
        // slots 7 to 12 hold the views that have ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Declares that the six include tags sit under the root (index 0). Each tag name is paired
        // position by position with a slot and a layout id, so all three arrays must stay the same
        // length and in the same order.
        sIncludes.setIncludes(0, 
            new String[] {"cart_unavailable_items_layout", "closed_location_layout", "generic_warning_layout", "enable_location_switch_view", "order_later_layout", "generic_error_layout"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {R.layout.cart_unavailable_items_layout, R.layout.closed_location_layout, R.layout.generic_warning_layout, R.layout.enable_location_switch_view, R.layout.order_later_layout, R.layout.generic_error_layout});
        // View ids start at slot 7 so they do not collide with the include slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_forward_arrow, 7);
        sViewsWithIds.put(R.id.iv_picking_up_from, 8);
        sViewsWithIds.put(R.id.location_name, 9);
        sViewsWithIds.put(R.id.pickupLayout, 10);
        sViewsWithIds.put(R.id.store_address, 11);
        sViewsWithIds.put(R.id.tv_location_close_icon, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PickupLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 must equal the highest slot in either table plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PickupLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 observed fields, local ids 0 to 5, one per included binding in the order used
        // by onFieldChange. The included bindings come from slots 1 to 6 and the views come from
        // slots 7 to 12, passed in the parent's field order, not in slot order.
        super(bindingComponent, root, 6
            , (com.galraro.galraro.databinding.CartUnavailableItemsLayoutBinding) bindings[1]
            , (com.galraro.galraro.databinding.ClosedLocationLayoutBinding) bindings[2]
            , (com.galraro.galraro.databinding.GenericWarningLayoutBinding) bindings[3]
            , (com.galraro.galraro.databinding.EnableLocationSwitchViewBinding) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.galraro.galraro.databinding.OrderLaterLayoutBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflater left on the root. setRootTag below then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        // Registering each included binding as contained links its rebind requests to this
        // binding. Without this, a child would schedule its own pass independently of the parent.
        setContainedBinding(this.cartUnavailableItemsLayout);
        setContainedBinding(this.closedLocationLayout);
        setContainedBinding(this.distanceWarningLayout);
        setContainedBinding(this.enableLocationSwitchView);
        setContainedBinding(this.orderLaterLayout);
        setContainedBinding(this.posOfflineLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40L is flag 6, which stands for "everything". It replaces, rather than adds
                // to, any per-child bits, because a full pass covers them.
                mDirtyFlags = 0x40L;
        }
        // Each child is invalidated as well, so that the cascaded executeBindings pass finds work
        // in every child.
        cartUnavailableItemsLayout.invalidateAll();
        closedLocationLayout.invalidateAll();
        distanceWarningLayout.invalidateAll();
        enableLocationSwitchView.invalidateAll();
        orderLaterLayout.invalidateAll();
        posOfflineLayout.invalidateAll();
        // Requested last, after all six children are marked, so the scheduled pass sees the full
        // set of dirty state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, under the lock, and then each child in turn.
            // The method returns on the first pending one and is false only if all seven report
            // nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cartUnavailableItemsLayout.hasPendingBindings()) {
            return true;
        }
        if (closedLocationLayout.hasPendingBindings()) {
            return true;
        }
        if (distanceWarningLayout.hasPendingBindings()) {
            return true;
        }
        if (enableLocationSwitchView.hasPendingBindings()) {
            return true;
        }
        if (orderLaterLayout.hasPendingBindings()) {
            return true;
        }
        if (posOfflineLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner to every included binding so that any lifecycle-aware observation in the
     * children follows the same owner as this screen. If a child is left out, it would not receive
     * the owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cartUnavailableItemsLayout.setLifecycleOwner(lifecycleOwner);
        closedLocationLayout.setLifecycleOwner(lifecycleOwner);
        distanceWarningLayout.setLifecycleOwner(lifecycleOwner);
        enableLocationSwitchView.setLifecycleOwner(lifecycleOwner);
        orderLaterLayout.setLifecycleOwner(lifecycleOwner);
        posOfflineLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 5 follow the constructor's include order. Any other id, or a change
        // that each helper does not accept, returns false, and nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCartUnavailableItemsLayout((com.galraro.galraro.databinding.CartUnavailableItemsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeClosedLocationLayout((com.galraro.galraro.databinding.ClosedLocationLayoutBinding) object, fieldId);
            case 2 :
                return onChangeDistanceWarningLayout((com.galraro.galraro.databinding.GenericWarningLayoutBinding) object, fieldId);
            case 3 :
                return onChangeEnableLocationSwitchView((com.galraro.galraro.databinding.EnableLocationSwitchViewBinding) object, fieldId);
            case 4 :
                return onChangeOrderLaterLayout((com.galraro.galraro.databinding.OrderLaterLayoutBinding) object, fieldId);
            case 5 :
                return onChangePosOfflineLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartUnavailableItemsLayout(com.galraro.galraro.databinding.CartUnavailableItemsLayoutBinding CartUnavailableItemsLayout, int fieldId) {
        // Only a BR._all notification marks this child's bit, 0x1L. Any other field id is ignored
        // and false is returned. The other five helpers follow the same pattern with their own
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bits are ORed in, so several children can be pending at once. For example,
                    // flags of 0 followed by changes in distanceWarningLayout (0x4) and
                    // posOfflineLayout (0x20) give 0x24.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClosedLocationLayout(com.galraro.galraro.databinding.ClosedLocationLayoutBinding ClosedLocationLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDistanceWarningLayout(com.galraro.galraro.databinding.GenericWarningLayoutBinding DistanceWarningLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnableLocationSwitchView(com.galraro.galraro.databinding.EnableLocationSwitchViewBinding EnableLocationSwitchView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderLaterLayout(com.galraro.galraro.databinding.OrderLaterLayoutBinding OrderLaterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 4 (0x10L) belongs to orderLaterLayout. After this bit is set,
                    // hasPendingBindings returns true even if no child reports pending work.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePosOfflineLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding PosOfflineLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 5 (0x20L) is the highest per-child bit. Flag 6 is used only by
                    // invalidateAll.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a notification that arrives during the pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings inside this pass, in a fixed order, so the included
        // layouts are up to date once this binding finishes.
        executeBindingsOn(cartUnavailableItemsLayout);
        executeBindingsOn(closedLocationLayout);
        executeBindingsOn(distanceWarningLayout);
        executeBindingsOn(enableLocationSwitchView);
        executeBindingsOn(orderLaterLayout);
        executeBindingsOn(posOfflineLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartUnavailableItemsLayout
        flag 1 (0x2L): closedLocationLayout
        flag 2 (0x4L): distanceWarningLayout
        flag 3 (0x8L): enableLocationSwitchView
        flag 4 (0x10L): orderLaterLayout
        flag 5 (0x20L): posOfflineLayout
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
