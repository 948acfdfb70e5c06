/*
 * Binds the address form layout without any variables or observed children. The static id table
 * gives each of 29 views a slot from 1 to 29, slot 0 is the root, and the private constructor
 * forwards the typed views to AddAddressLayoutBinding. The dirty-flag methods still run the usual
 * cycle: invalidateAll sets one bit and schedules a rebind, and executeBindings clears it. No view
 * is updated in between, so a rebind changes nothing on screen, and with sIncludes null there are
 * no include slots to fill.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddAddressLayoutBindingImpl extends AddAddressLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirty slots in all: 0 is the root and each id below takes the next slot, so adding a
        // view needs a new id, a new slot and a raised count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.street_num_layout, 1);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.street_num, 2);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.app_layout, 3);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.app_num, 4);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.street_name_layout, 5);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.street_name, 6);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.street_type_layout, 7);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.suffix, 8);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.direction_layout, 9);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.direction, 10);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.city_layout, 11);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.city, 12);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.postal_code_layout, 13);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.postal_code, 14);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.province_spinner, 15);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.country_layout, 16);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.country_name, 17);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.ordertype_layout, 18);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.order_type, 19);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.instruction_layout, 20);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.instruction, 21);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tv_address_footnote, 22);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.ly_delete_edit_address, 23);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.ly_delete_delivery_address, 24);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.iv_delete_address, 25);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.textView_delete_address, 26);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.ly_edit_delivery_address, 27);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.iv_edit_address, 28);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.textView_edit_address, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AddAddressLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 must cover slot 0 plus the 29 ids; a slot index at or beyond it would not fit in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AddAddressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields is why onFieldChange has no cases; the casts run at
        // construction, so an id bound to a view of another class fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.Spinner) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set all bits, narrowing them to 0x1 and scheduling the
        // first rebind, which updates nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines and only invalidateAll sets it, so
                // hasPendingBindings reports true just between an invalidation and the next
                // executeBindings.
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
         return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields every slot falls through to false, so field changes never
        // trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; the lock keeps it consistent with
            // invalidateAll and hasPendingBindings called on other threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
