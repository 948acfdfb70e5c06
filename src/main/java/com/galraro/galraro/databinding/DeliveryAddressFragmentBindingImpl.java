/*
 * Concrete binding for delivery_address_fragment. It locates the layout's views and included
 * layouts, hands them to the abstract parent, and tracks changes in one bit mask. The two static
 * tables drive mapBindings, which fills a 20-slot array that the constructor casts into fields.
 * Each of the seven included bindings is watched as a local field, and a whole-binding change sets
 * that binding's bit. executeBindings has no expressions of its own: it clears the mask and pushes
 * pending work down into every include.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DeliveryAddressFragmentBindingImpl extends DeliveryAddressFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 hold the root ScrollView and its LinearLayout, 2 to 8 the included
        // layouts, and 9 to 19 the views found by id, which gives the 20 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The includes sit inside the view in slot 1. The three arrays line up by position, so
        // market_place_delivery_fail_message_layout lands in slot 2 and order_later_layout in slot
        // 8.
        sIncludes.setIncludes(1, 
            new String[] {"market_place_delivery_fail_message_layout", "closed_location_layout", "order_setting_fail_message_layout", "cart_unavailable_items_layout", "generic_error_layout", "generic_warning_layout", "order_later_layout"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {com.galraro.MaryBrowns.R.layout.market_place_delivery_fail_message_layout, com.galraro.MaryBrowns.R.layout.closed_location_layout, com.galraro.MaryBrowns.R.layout.order_setting_fail_message_layout, com.galraro.MaryBrowns.R.layout.cart_unavailable_items_layout, com.galraro.MaryBrowns.R.layout.generic_error_layout, com.galraro.MaryBrowns.R.layout.generic_warning_layout, com.galraro.MaryBrowns.R.layout.order_later_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array. For example, R.id.addNewAddress goes to
        // slot 12, which the constructor casts to the TextView it passes as addNewAddress.
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.deliveryLayout, 9);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.iv_delivering_to, 10);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.deliveryAddress, 11);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.addNewAddress, 12);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.iv_forward_arrow, 13);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.deliveryBusinessLayout, 14);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.iv_deliver_by, 15);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.iv_location_close_icon, 16);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.businessAddress, 17);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.selectStore, 18);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.iv_forward_arrow1, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Neither container is in the id table: mapBindings finds them by their binding tags, and the
     * parent class has no field for them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DeliveryAddressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once using both static tables and returns the 20-entry
        // array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DeliveryAddressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count and matches the seven included bindings that
        // onFieldChange dispatches. Each cast must agree with the slot table above, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (com.galraro.galraro.databinding.CartUnavailableItemsLayoutBinding) bindings[5]
            , (com.galraro.galraro.databinding.ClosedLocationLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (com.galraro.galraro.databinding.GenericWarningLayoutBinding) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (com.galraro.galraro.databinding.MarketPlaceDeliveryFailMessageLayoutBinding) bindings[2]
            , (com.galraro.galraro.databinding.OrderLaterLayoutBinding) bindings[8]
            , (com.galraro.galraro.databinding.OrderSettingFailMessageLayoutBinding) bindings[4]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[18]
            );
        // setContainedBinding records this binding as the child's containing binding, so
        // executePendingBindings called on a child is routed through this one.
        setContainedBinding(this.cartUnavailableItemsLayout);
        setContainedBinding(this.closedLocationLayout);
        setContainedBinding(this.distanceWarningLayout);
        setContainedBinding(this.marketPlaceDeliveryFailMessageLayout);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // mapBindings located these containers by their binding tags; clearing the tags leaves no
        // binding markers on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.orderLaterLayout);
        setContainedBinding(this.orderSettingFailMessageLayout);
        setContainedBinding(this.posOfflineLayout);
        // Stores this binding as the root view's tag, which is how DataBindingUtil.getBinding on
        // that view finds it again.
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll dereferences all seven
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7 in the mapping below, the bit no include owns. It marks a full
                // rebind and replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x80L;
        }
        // Each include is invalidated as well, so its views rebind on the next pass instead of
        // keeping stale values.
        marketPlaceDeliveryFailMessageLayout.invalidateAll();
        closedLocationLayout.invalidateAll();
        orderSettingFailMessageLayout.invalidateAll();
        cartUnavailableItemsLayout.invalidateAll();
        posOfflineLayout.invalidateAll();
        distanceWarningLayout.invalidateAll();
        orderLaterLayout.invalidateAll();
        // requestRebind schedules a pass rather than binding at once, so several invalidations in
        // a row collapse into one executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is read under the same lock its writers take. The include checks run
            // outside it, in the same order invalidateAll uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (marketPlaceDeliveryFailMessageLayout.hasPendingBindings()) {
            return true;
        }
        if (closedLocationLayout.hasPendingBindings()) {
            return true;
        }
        if (orderSettingFailMessageLayout.hasPendingBindings()) {
            return true;
        }
        if (cartUnavailableItemsLayout.hasPendingBindings()) {
            return true;
        }
        if (posOfflineLayout.hasPendingBindings()) {
            return true;
        }
        if (distanceWarningLayout.hasPendingBindings()) {
            return true;
        }
        if (orderLaterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here, and every variable id, known or not, is reported as set
        // because variableSet never changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping, not the slot table. For example, 0 is
        // closedLocationLayout although it sits in slot 3, and each case casts to that include's
        // binding type.
        switch (localFieldId) {
            case 0 :
                return onChangeClosedLocationLayout((com.galraro.galraro.databinding.ClosedLocationLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMarketPlaceDeliveryFailMessageLayout((com.galraro.galraro.databinding.MarketPlaceDeliveryFailMessageLayoutBinding) object, fieldId);
            case 2 :
                return onChangeOrderLaterLayout((com.galraro.galraro.databinding.OrderLaterLayoutBinding) object, fieldId);
            case 3 :
                return onChangeCartUnavailableItemsLayout((com.galraro.galraro.databinding.CartUnavailableItemsLayoutBinding) object, fieldId);
            case 4 :
                return onChangeOrderSettingFailMessageLayout((com.galraro.galraro.databinding.OrderSettingFailMessageLayoutBinding) object, fieldId);
            case 5 :
                return onChangeDistanceWarningLayout((com.galraro.galraro.databinding.GenericWarningLayoutBinding) object, fieldId);
            case 6 :
                return onChangePosOfflineLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
        }
        // Ids outside 0 to 6 report no change, so nothing is scheduled.
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeClosedLocationLayout(com.galraro.galraro.databinding.ClosedLocationLayoutBinding ClosedLocationLayout, int fieldId) {
        // Returning true makes the base class request a rebind. Any other field id leaves
        // mDirtyFlags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarketPlaceDeliveryFailMessageLayout(com.galraro.galraro.databinding.MarketPlaceDeliveryFailMessageLayoutBinding MarketPlaceDeliveryFailMessageLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderLaterLayout(com.galraro.galraro.databinding.OrderLaterLayoutBinding OrderLaterLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: with the mask at 0x80 after invalidateAll, a whole change of
                    // orderLaterLayout ORs in 0x4, giving 0x84 until executeBindings clears it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartUnavailableItemsLayout(com.galraro.galraro.databinding.CartUnavailableItemsLayoutBinding CartUnavailableItemsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderSettingFailMessageLayout(com.galraro.galraro.databinding.OrderSettingFailMessageLayoutBinding OrderSettingFailMessageLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDistanceWarningLayout(com.galraro.galraro.databinding.GenericWarningLayoutBinding DistanceWarningLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePosOfflineLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding PosOfflineLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is reset before the includes run, so a change raised while they execute sets a
        // fresh bit that is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expression here reads the flags, so every include is visited on each pass whatever
        // bits were set, and executeBindingsOn skips a child with nothing pending.
        executeBindingsOn(marketPlaceDeliveryFailMessageLayout);
        executeBindingsOn(closedLocationLayout);
        executeBindingsOn(orderSettingFailMessageLayout);
        executeBindingsOn(cartUnavailableItemsLayout);
        executeBindingsOn(posOfflineLayout);
        executeBindingsOn(distanceWarningLayout);
        executeBindingsOn(orderLaterLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): closedLocationLayout
        flag 1 (0x2L): marketPlaceDeliveryFailMessageLayout
        flag 2 (0x4L): orderLaterLayout
        flag 3 (0x8L): cartUnavailableItemsLayout
        flag 4 (0x10L): orderSettingFailMessageLayout
        flag 5 (0x20L): distanceWarningLayout
        flag 6 (0x40L): posOfflineLayout
        flag 7 (0x80L): null
    flag mapping end*/
}
