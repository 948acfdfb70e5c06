package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class DeskDropOffFragmentBindingImpl extends DeskDropOffFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cart_unavailable_items_layout, 1);
        sViewsWithIds.put(R.id.cl_open_close, 2);
        sViewsWithIds.put(R.id.closed_location_layout, 3);
        sViewsWithIds.put(R.id.csl_drop_off_layout, 4);
        sViewsWithIds.put(R.id.distance_warning_layout, 5);
        sViewsWithIds.put(R.id.dotted_view_line, 6);
        sViewsWithIds.put(R.id.enable_location_switch_view, 7);
        sViewsWithIds.put(R.id.horizontal_view_line, 8);
        sViewsWithIds.put(R.id.iv_dropping_off, 9);
        sViewsWithIds.put(R.id.iv_edit_drop_off_location, 10);
        sViewsWithIds.put(R.id.order_later_layout, 11);
        sViewsWithIds.put(R.id.pos_offline_layout, 12);
        sViewsWithIds.put(R.id.tv_add_drop_of_location, 13);
        sViewsWithIds.put(R.id.tv_dropping_off, 14);
        sViewsWithIds.put(R.id.tv_location_close_icon, 15);
        sViewsWithIds.put(R.id.tv_parent_business, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DeskDropOffFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DeskDropOffFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galraro.galraro.databinding.CartUnavailableItemsLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.galraro.galraro.databinding.ClosedLocationLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.galraro.galraro.databinding.GenericWarningLayoutBinding) bindings[5]
            , (android.view.View) bindings[6]
            , (com.galraro.galraro.databinding.EnableLocationSwitchViewBinding) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.galraro.galraro.databinding.OrderLaterLayoutBinding) bindings[11]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
