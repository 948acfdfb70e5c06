/*
 * Concrete binding for the scan-to-pay layout. Its constructor has mapBindings walk the inflated
 * tree once into a 23-slot array, using the static include and id tables. It then casts those
 * slots into the parent's fields. No expression of its own is bound here: mDirtyFlags only records
 * that a pass is due. executeBindings clears the flags and runs the two included bindings. A
 * change reported by either child sets that child's bit through onFieldChange, and the bit stays
 * set until the next pass.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentScanToPayBindingImpl extends FragmentScanToPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots: 0 is the root, 1 an inner container, 2 and 3 the two included bindings, and 4
        // to 22 the views in the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The error layout include sits under slot 0 and its binding goes to slot 2; the next call
        // places the payment item, under slot 1, at slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"generic_error_layout"},
            new int[] {2},
            new int[] {com.galraro.MaryBrowns.R.layout.generic_error_layout});
        sIncludes.setIncludes(1, 
            new String[] {"payment_method_item"},
            new int[] {3},
            new int[] {com.galraro.MaryBrowns.R.layout.payment_method_item});
        // Maps a resource id to the slot its view lands in, e.g. the QR image at 8 and the credit
        // card text at 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.ll_scan_to_pay, 4);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.cv_parent_payment, 5);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.cv_payment_layout, 6);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tv_present_qr_code, 7);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.iv_qr_code, 8);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.cv_empty_payment, 9);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.no_payment_view, 10);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.cv_tip_layout, 11);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tv_add_tip, 12);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tip_divider, 13);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.rv_tipValue, 14);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tv_payment_method, 15);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tv_change_payment, 16);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.badgeExpiry, 17);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.payment_divider, 18);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.btn_add_payment_method, 19);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.cl_add_credit_card, 20);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.iv_credit_card, 21);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tv_credit_card, 22);
    }
    /**
     * Bits: 0x1 means the payment item changed, 0x2 the error layout changed, 0x4 a full
     * invalidation. The starting value of all ones makes the binding count as pending until
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentScanToPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentScanToPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two included bindings. Each field
        // takes a fixed slot, e.g. badgeExpiry slot 17 and btnAddPaymentMethod slot 19.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Button) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.galraro.galraro.databinding.GenericErrorLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.galraro.galraro.databinding.PaymentMethodItemBinding) bindings[3]
            , (android.view.View) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers both included bindings as contained in this one, so their passes run through
        // this binding.
        setContainedBinding(this.includeGenericErrorLayout);
        setContainedBinding(this.paymentCard);
        // Attaches this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the child-change bits; the full pass covers
                // them anyway.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them dirty as
        // well.
        includeGenericErrorLayout.invalidateAll();
        paymentCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the children are asked afterwards, outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGenericErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every call reports true, whatever the id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the payment item and id 1 the error layout, the reverse of their slot order; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentCard((com.galraro.galraro.databinding.PaymentMethodItemBinding) object, fieldId);
            case 1 :
                return onChangeIncludeGenericErrorLayout((com.galraro.galraro.databinding.GenericErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentCard(com.galraro.galraro.databinding.PaymentMethodItemBinding PaymentCard, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeGenericErrorLayout(com.galraro.galraro.databinding.GenericErrorLayoutBinding IncludeGenericErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their pass
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeGenericErrorLayout);
        executeBindingsOn(paymentCard);
    }
}
