/*
 * Concrete registration binding. Static tables describe a 30-slot array: slot 0 is the root
 * ScrollView, slot 1 a LinearLayout holding the include, slot 2 the password-complexity binding,
 * and slots 3 to 29 the views with ids. mapBindings fills the array, and the constructor hands the
 * slots to the base class in its parameter order. The one observed local field is the included
 * binding. Invalidation, pending checks, the lifecycle owner and execution are each forwarded to
 * that binding, so parent and child rebind together.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.BR;
import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.ui.welcome.RegisterViewModel;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(30);

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 1 contains one include of password_complexity_layout,
        // whose binding goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"password_complexity_layout"},
                new int[]{2}, new int[]{R.layout.password_complexity_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_register_screen_logo_image, 5);
        sViewsWithIds.put(R.id.tv_register_screen_title, 6);
        sViewsWithIds.put(R.id.et_register_screen_email, 7);
        sViewsWithIds.put(R.id.til_register_screen_password_layout, 8);
        sViewsWithIds.put(R.id.et_register_screen_password, 9);
        sViewsWithIds.put(R.id.til_register_screen_first_name_layout, 10);
        sViewsWithIds.put(R.id.et_register_screen_first_name, 11);
        sViewsWithIds.put(R.id.til_register_screen_last_name_layout, 12);
        sViewsWithIds.put(R.id.et_register_screen_last_name, 13);
        sViewsWithIds.put(R.id.til_register_screen_phone_layout, 14);
        sViewsWithIds.put(R.id.et_register_screen_phone, 15);
        sViewsWithIds.put(R.id.til_register_screen_birth_date_layout, 16);
        sViewsWithIds.put(R.id.et_register_screen_birth_date, 17);
        sViewsWithIds.put(R.id.til_register_screen_referral_code_layout, 18);
        sViewsWithIds.put(R.id.et_register_screen_referral_code, 19);
        sViewsWithIds.put(R.id.til_register_screen_promo_code_layout, 20);
        sViewsWithIds.put(R.id.et_register_screen_promo_code, 21);
        sViewsWithIds.put(R.id.tv_register_screen_gender_label, 22);
        sViewsWithIds.put(R.id.sp_register_screen_gender, 23);
        sViewsWithIds.put(R.id.tv_register_screen_why_do_we_need, 24);
        sViewsWithIds.put(R.id.iv_register_screen_info, 25);
        sViewsWithIds.put(R.id.tv_register_screen_info_text, 26);
        sViewsWithIds.put(R.id.switch_register_screen_marketing, 27);
        sViewsWithIds.put(R.id.tv_register_screen_privacy_policy, 28);
        sViewsWithIds.put(R.id.btn_register_screen_continue, 29);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observed local fields, matching the single
        // included binding watched through onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.EditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.galraro.galraro.databinding.PasswordComplexityLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Spinner) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a flag bit separate from bit 0, which onChangeIncludedPasswordComplexity
                // sets. It also invalidates the included binding, so both sides are rebound.
                mDirtyFlags = 0x4L;
        }
        includedPasswordComplexity.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (includedPasswordComplexity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it observes lifecycle-aware data for the
        // same span as its parent.
        includedPasswordComplexity.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the included password complexity layout
        if(localFieldId != 0){
            return false;
        }
        return onChangeIncludedPasswordComplexity((com.galraro.galraro.databinding.PasswordComplexityLayoutBinding) object, fieldId);
    }
    private boolean onChangeIncludedPasswordComplexity(com.galraro.galraro.databinding.PasswordComplexityLayoutBinding includedPasswordComplexity, int fieldId) {
        // Only field id 0 is handled: it sets bit 0 and returns true so that a rebind follows. Any
        // other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so a change reported during that
            // run sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedPasswordComplexity);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedPasswordComplexity
    flag mapping end*/
}
