/*
 * Connects the payment screen's view tree to the fields of ActivityPaymentBinding and keeps two
 * nested bindings, the toolbar and the error layout, in step with it. The public constructor maps
 * the root into a 23-slot array using the include and id tables. The private constructor casts the
 * slots into fields, clears binding tags, registers the nested bindings and calls invalidateAll.
 * Shared state is mDirtyFlags, guarded by synchronizing on this: onFieldChange sets one bit per
 * nested binding, hasPendingBindings reads the flags, and executeBindings clears them before
 * rebinding both children. No variables are bound, so the screen has no expressions of its own.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 23 matches the slot count passed to mapBindings. Slots 0 to 5 are filled by tag or
        // include, and slots 6 to 22 by the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Slot 0, the root, hosts the generic_error_layout include, whose binding lands in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"generic_error_layout"},
            new int[] {5},
            new int[] {R.layout.generic_error_layout});
        // Slot 1, the app bar, hosts the toolbar include, whose binding lands in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {R.layout.toolbar});
        // Each entry maps a view id to its slot, so these views are located by id rather than by
        // binding tag. The casts in the private constructor must use the same slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_layout, 6);
        sViewsWithIds.put(R.id.fill_payment_layout, 7);
        sViewsWithIds.put(R.id.tv_my_payment_method, 8);
        sViewsWithIds.put(R.id.rv_payment_method_list, 9);
        sViewsWithIds.put(R.id.ll_payment_methods, 10);
        sViewsWithIds.put(R.id.cl_add_credit_card, 11);
        sViewsWithIds.put(R.id.iv_credit_card, 12);
        sViewsWithIds.put(R.id.tv_credit_card, 13);
        sViewsWithIds.put(R.id.cl_add_campus_card, 14);
        sViewsWithIds.put(R.id.iv_campus_card, 15);
        sViewsWithIds.put(R.id.tv_campus_card, 16);
        sViewsWithIds.put(R.id.cl_add_gift_card, 17);
        sViewsWithIds.put(R.id.iv_gift_card, 18);
        sViewsWithIds.put(R.id.tv_gift_card, 19);
        sViewsWithIds.put(R.id.cl_add_paypal_card, 20);
        sViewsWithIds.put(R.id.iv_paypal_card, 21);
        sViewsWithIds.put(R.id.tv_paypal_card, 22);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bound from slot 3 with EmptyPaymentMethodViewBinding.bind, and null when that slot is empty.
     * It is not registered as a contained binding, so invalidateAll, hasPendingBindings and
     * executeBindings here do not reach it.
     */
    @Nullable
    private final EmptyPaymentMethodViewBinding mboundView2;

    public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per observed nested binding, and must agree with the
        // ids handled in onFieldChange. Each cast's slot follows the tables above; for example,
        // slot 14 is cl_add_campus_card and slot 4 is the toolbar binding.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (GenericErrorLayoutBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (ToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            );
        // Only the views found by tag, in slots 0 to 2, get their tags cleared. Views from the id
        // table are left as they are.
        this.appbar.setTag(null);
        this.emptyPaymentView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object child = bindings[3];
        this.mboundView2 = (child != null) ? EmptyPaymentMethodViewBinding.bind((android.view.View) child) : null;
        // Registers each child with this binding as its container, so both children take part in
        // this binding's pending-state checks.
        setContainedBinding(this.paymentErrorLayout);
        setContainedBinding(this.toolbarIncluded);
        setRootTag(root);
        // Starts the first bind. The field initializer has already set every bit; invalidateAll
        // narrows the flags to the whole-layout bit 0x4 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-layout bit. The per-child bits 0x1 and 0x2 are dropped
                // because both children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        toolbarIncluded.invalidateAll();
        paymentErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work anywhere counts. The code checks its own flags under the lock first, then
        // the toolbar, then the error layout, and returns true at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        if (paymentErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so the method stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the error layout and field 1 is the toolbar, matching the bit order in
        // the flag mapping. Any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentErrorLayout((GenericErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbarIncluded((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentErrorLayout(GenericErrorLayoutBinding PaymentErrorLayout, int fieldId) {
        // Field 0 means the child changed as a whole. It sets bit 0x1 and returns true so a rebind
        // follows. For example, with the flags at 0, a change here leaves them at 0x1, and
        // hasPendingBindings then returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarIncluded(ToolbarBinding ToolbarIncluded, int fieldId) {
        // Same rule for the toolbar, using bit 0x2. Any other field id returns false and leaves
        // the flags untouched.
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
            // The flags are cleared without being read because no bit selects different work. Both
            // children are rebound every time, toolbar first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarIncluded);
        executeBindingsOn(paymentErrorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentErrorLayout
        flag 1 (0x2L): toolbarIncluded
        flag 2 (0x4L): null
    flag mapping end*/
}
