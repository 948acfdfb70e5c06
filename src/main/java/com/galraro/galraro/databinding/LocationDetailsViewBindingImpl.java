/*
 * Binds the location-details layout, which has a LinearLayout root, 27 id-tagged views and two
 * included layouts (ordering hours and store hours). The public constructor has mapBindings walk
 * the inflated tree into a 30-slot array. The private constructor then casts each slot to its view
 * type and hands the results to the base class. This binding has no variables of its own: its
 * dirty flags track only the two includes plus a full-refresh bit, and each rebind just runs the
 * pending bindings of both includes.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class LocationDetailsViewBindingImpl extends LocationDetailsViewBinding  {

    /**
     * Tells mapBindings that the view in slot 0 contains the two includes, whose bindings land in
     * slots 1 and 2 and are inflated from the two listed layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, and those slots must match the indices
     * cast in the private constructor. For example, R.id.btn_dine_in goes to slot 4, which becomes
     * the Button passed right after the address_layout view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 must equal the binding count given to mapBindings: slot 0 is the root, slots 1–2 are
        // the includes and slots 3–29 are the id-tagged views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"ordering_hours_view", "store_hours_view"},
            new int[] {1, 2},
            new int[] {R.layout.ordering_hours_view, R.layout.store_hours_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_layout, 3);
        sViewsWithIds.put(R.id.btn_dine_in, 4);
        sViewsWithIds.put(R.id.btn_done, 5);
        sViewsWithIds.put(R.id.cl_location_details, 6);
        sViewsWithIds.put(R.id.cl_open_close, 7);
        sViewsWithIds.put(R.id.iv_fav_business, 8);
        sViewsWithIds.put(R.id.iv_location, 9);
        sViewsWithIds.put(R.id.iv_location_close_icon, 10);
        sViewsWithIds.put(R.id.rv_child_business, 11);
        sViewsWithIds.put(R.id.store_hours_layout, 12);
        sViewsWithIds.put(R.id.tv_address, 13);
        sViewsWithIds.put(R.id.tv_address_label, 14);
        sViewsWithIds.put(R.id.tv_hours, 15);
        sViewsWithIds.put(R.id.tv_hours_label, 16);
        sViewsWithIds.put(R.id.tv_location_city_and_province, 17);
        sViewsWithIds.put(R.id.tv_location_open, 18);
        sViewsWithIds.put(R.id.tv_order_types, 19);
        sViewsWithIds.put(R.id.tv_parent_title, 20);
        sViewsWithIds.put(R.id.tv_phone_label, 21);
        sViewsWithIds.put(R.id.tv_phone_num, 22);
        sViewsWithIds.put(R.id.tv_show_all, 23);
        sViewsWithIds.put(R.id.tv_store_address, 24);
        sViewsWithIds.put(R.id.tv_store_distance, 25);
        sViewsWithIds.put(R.id.tv_store_hours, 26);
        sViewsWithIds.put(R.id.tv_store_title, 27);
        sViewsWithIds.put(R.id.view_hours_divider, 28);
        sViewsWithIds.put(R.id.view_phone_divider, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LocationDetailsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array of size 30, with each found view or include binding
        // at its mapped index; any slot whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private LocationDetailsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable slots; slots 0 and 1 are the ordering-hours and
        // store-hours bindings, matching the cases in onFieldChange. The casts follow the base
        // constructor's parameter order, so if one of these ids is on a view of another class,
        // this line throws ClassCastException.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.galraro.galraro.databinding.OrderingHoursViewBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.galraro.galraro.databinding.StoreHoursViewBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            );
        // Slot 0 is the layout root, and clearing its tag removes the marker that mapBindings used
        // to find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each include to this binding as its container, so both are treated as children of
        // this one.
        setContainedBinding(this.orderingHoursIncludedLayout);
        setContainedBinding(this.storeHoursIncludedLayout);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x4, then invalidates both includes so each schedules its own
     * refresh, and finally requestRebind schedules a pass that ends in executeBindings. Because
     * the constructor calls this, it also replaces the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        orderingHoursIncludedLayout.invalidateAll();
        storeHoursIncludedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are nonzero or if either include has
     * pending bindings; the flags are read under the same lock used for every write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderingHoursIncludedLayout.hasPendingBindings()) {
            return true;
        }
        if (storeHoursIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No layout variables exist, so nothing is stored and every id is answered with true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner to both includes so they observe data with the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderingHoursIncludedLayout.setLifecycleOwner(lifecycleOwner);
        storeHoursIncludedLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the ordering-hours include and 1 is the store-hours include; any other id
     * is not observed and yields false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderingHoursIncludedLayout((com.galraro.galraro.databinding.OrderingHoursViewBinding) object, fieldId);
            case 1 :
                return onChangeStoreHoursIncludedLayout((com.galraro.galraro.databinding.StoreHoursViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the ordering-hours binding sets bit 0x1 and counts
     * as handled; a specific field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeOrderingHoursIncludedLayout(com.galraro.galraro.databinding.OrderingHoursViewBinding OrderingHoursIncludedLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for the store-hours binding, using bit 0x2.
     */
    private boolean onChangeStoreHoursIncludedLayout(com.galraro.galraro.databinding.StoreHoursViewBinding StoreHoursIncludedLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so any change that arrives during the pass stays
     * marked for the next one. The pass itself runs the pending bindings of the two includes,
     * ordering hours first.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(orderingHoursIncludedLayout);
        executeBindingsOn(storeHoursIncludedLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderingHoursIncludedLayout
        flag 1 (0x2L): storeHoursIncludedLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
