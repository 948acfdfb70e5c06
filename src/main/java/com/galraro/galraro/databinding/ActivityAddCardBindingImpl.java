/*
 * Concrete binding for the add-card layout. A static table gives each view with an id a slot in
 * the array that mapBindings fills from the root, and the private constructor casts those slots
 * into the parent's fields. The layout has no variables, observed fields or included layouts, so
 * the dirty-flag cycle is minimal. invalidateAll sets a single bit and requests a rebind,
 * hasPendingBindings reports whether any bit is set, and executeBindings only clears the flags.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public class ActivityAddCardBindingImpl extends ActivityAddCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout contains no include tags, so no nested bindings are created or
        // tracked.
        sIncludes = null;
        // Slots start at 1 because slot 0 is always the root view; the 34 entries plus the root
        // give the array size of 35 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_guest_user_header, 1);
        sViewsWithIds.put(R.id.tv_guest_checkout_title, 2);
        sViewsWithIds.put(R.id.guest_checkout_view_line, 3);
        sViewsWithIds.put(R.id.rl_payment_screen_header, 4);
        sViewsWithIds.put(R.id.tv_add_card_title, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.cv_generic_error, 7);
        sViewsWithIds.put(R.id.iv_generic_error, 8);
        sViewsWithIds.put(R.id.tv_generic_error_text, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.rv_brands, 11);
        sViewsWithIds.put(R.id.tv_card_number, 12);
        sViewsWithIds.put(R.id.tl_card_number, 13);
        sViewsWithIds.put(R.id.et_card_number, 14);
        sViewsWithIds.put(R.id.iv_clear_number, 15);
        sViewsWithIds.put(R.id.iv_scan_card, 16);
        sViewsWithIds.put(R.id.tl_expiry_date, 17);
        sViewsWithIds.put(R.id.et_expiry_date, 18);
        sViewsWithIds.put(R.id.tl_cvv, 19);
        sViewsWithIds.put(R.id.et_cvv, 20);
        sViewsWithIds.put(R.id.tl_cardholder_name, 21);
        sViewsWithIds.put(R.id.et_cardholder_name, 22);
        sViewsWithIds.put(R.id.ll_postalCode, 23);
        sViewsWithIds.put(R.id.tl_postal_code, 24);
        sViewsWithIds.put(R.id.et_postal_code, 25);
        sViewsWithIds.put(R.id.ll_street, 26);
        sViewsWithIds.put(R.id.tl_street_number, 27);
        sViewsWithIds.put(R.id.et_street_number, 28);
        sViewsWithIds.put(R.id.tl_street_name, 29);
        sViewsWithIds.put(R.id.et_street_name, 30);
        sViewsWithIds.put(R.id.avs_disclaimer_layout, 31);
        sViewsWithIds.put(R.id.avs_disclaimer_icon, 32);
        sViewsWithIds.put(R.id.avs_disclaimer_message, 33);
        sViewsWithIds.put(R.id.btn_add_card, 34);
    }
    /**
     * Starts with every bit set and is narrowed to 0x1 by the constructor's invalidateAll; all
     * reads and writes happen under synchronized(this) because rebinds can be requested from other
     * threads.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and puts each view into the slot from sViewsWithIds,
        // e.g. the view with id btn_add_card lands in bindings[34].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityAddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with the parent constructor's parameter order: bindings[32] is
        // avs_disclaimer_icon and goes first as avsDisclaimerIcon, bindings[0] is the root and
        // becomes mainLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.Button) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tag the inflated root carries for binding lookup, once mapping has
        // used it.
        this.mainLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty so the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, standing for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for the next frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the 0x1 set by invalidateAll, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases because the local field count is 0, so no observed field can report a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; with no expressions there is nothing to push into the views.
            mDirtyFlags = 0;
        }
    }
}
