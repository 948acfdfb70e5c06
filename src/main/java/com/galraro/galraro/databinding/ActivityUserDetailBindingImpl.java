/*
 * Wires the user detail layout to ActivityUserDetailBinding. Static tables place each view in one
 * of 26 slots, mapBindings fills them, and the private constructor passes the typed views up,
 * keeps the two layouts the parent does not expose, and binds four divider views directly. Two
 * child bindings, the country code dialog and the toolbar, are observed as local fields 0 and 1.
 * Their change callbacks, invalidateAll and executeBindings all share mDirtyFlags under this
 * object's lock, and a rebind clears the flags and then runs both children, toolbar first.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root, 1 the app bar, 2 the content container, 3 to 6 the divider
        // views, 7 the toolbar, 8 the dialog, and 9 to 25 the id-tagged views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The app bar in slot 1 hosts the toolbar include, stored in slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {7},
            new int[] {com.galraro.MaryBrowns.R.layout.toolbar});
        // The content container in slot 2 hosts the dialog include, stored in slot 8.
        sIncludes.setIncludes(2, 
            new String[] {"country_code_picker_dialog"},
            new int[] {8},
            new int[] {com.galraro.MaryBrowns.R.layout.country_code_picker_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.scroll_account_details, 9);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tv_user_initials, 10);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.civ_user_image, 11);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.tv_personal_detail_header, 12);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.firstName, 13);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.lastName, 14);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.emailId, 15);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.birthday_title, 16);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.birth_layout, 17);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.edit_birthday, 18);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.switchEmail, 19);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.switchText, 20);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.switchNotification, 21);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.rl_change_password, 22);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.change_password_next_icon, 23);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.rl_delete_account, 24);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.delete_account_next_icon, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * The four divider bindings are nullable because each is built only when its slot was filled;
     * a layout lacking that view leaves the field null.
     */
    @Nullable
    private final com.galraro.galraro.databinding.DividerViewLineBinding mboundView3;
    @Nullable
    private final com.galraro.galraro.databinding.DividerViewLineBinding mboundView4;
    @Nullable
    private final com.galraro.galraro.databinding.DividerViewLineBinding mboundView5;
    @Nullable
    private final com.galraro.galraro.databinding.DividerViewLineBinding mboundView6;

    public ActivityUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, one per case in onFieldChange; the argument
        // order must follow the parent constructor exactly.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.galraro.galraro.databinding.CountryCodePickerDialogBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.galraro.galraroK.util.SmoothCircularImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.galraro.galraro.databinding.ToolbarBinding) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.appbar.setTag(null);
        // Both included bindings are registered as contained, so their changes and rebind requests
        // route through this binding.
        setContainedBinding(this.ccpDialog);
        setContainedBinding(this.includedToolbarLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        // Divider views are bound here with their own bind call instead of through sIncludes, and
        // they are neither registered as contained nor rebound by executeBindings.
        this.mboundView3 = (bindings[3] != null) ? com.galraro.galraro.databinding.DividerViewLineBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView4 = (bindings[4] != null) ? com.galraro.galraro.databinding.DividerViewLineBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView5 = (bindings[5] != null) ? com.galraro.galraro.databinding.DividerViewLineBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView6 = (bindings[6] != null) ? com.galraro.galraro.databinding.DividerViewLineBinding.bind((android.view.View) bindings[6]) : null;
        setRootTag(root);
        // Runs after the field initializer set all bits, narrowing them to 0x4 and scheduling the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit not tied to either child; the children are invalidated directly
                // right after, so their own bits need not be set here.
                mDirtyFlags = 0x4L;
        }
        includedToolbarLayout.invalidateAll();
        ccpDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in toolbar-then-dialog order, but pending work in either one makes
        // the result true.
        if (includedToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (ccpDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the dialog and slot 1 the toolbar, matching the flag mapping at the end of the
        // class; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCcpDialog((com.galraro.galraro.databinding.CountryCodePickerDialogBinding) object, fieldId);
            case 1 :
                return onChangeIncludedToolbarLayout((com.galraro.galraro.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCcpDialog(com.galraro.galraro.databinding.CountryCodePickerDialogBinding CcpDialog, int fieldId) {
        // Only the _all field id marks bit 0x1; other ids return false and leave the flags
        // unchanged.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbarLayout(com.galraro.galraro.databinding.ToolbarBinding IncludedToolbarLayout, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    // Toolbar changes use bit 0x2, kept separate from the dialog's 0x1.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the children run, so changes they raise during execution set
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbarLayout);
        executeBindingsOn(ccpDialog);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ccpDialog
        flag 1 (0x2L): includedToolbarLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
