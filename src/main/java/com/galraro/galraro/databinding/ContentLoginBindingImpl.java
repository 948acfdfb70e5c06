/*
 * Binds the login form to a LoginViewModel and to colors from MyApplication.getColorScheme().
 * There are three dirty bits: 0x1 for a change in the model's ObservableBoolean
 * isLoginButtonEnabled, 0x2 for a new view model, and 0x4 for a full refresh. setViewModel and the
 * observable's callback each set their bit and lead to executeBindings. That method restyles the
 * continue button whenever any bit is set, and recolors the texts, hints and root background only
 * on a full refresh.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.galraro.MaryBrowns.BR;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.MyApplication;
import com.galraro.galraroK.enums.ColorType;
import com.galraro.galraroK.extensions.ColorSchemeExtKt;
import com.galraro.galraroK.model.ColorScheme;
import com.galraro.galraroK.ui.welcome.login.LoginViewModel;

public class ContentLoginBindingImpl extends ContentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views without bound expressions are listed, at slots 7 to 9. Slots 1 to 6 are the
        // bound views, which mapBindings fills from their binding tags instead of their ids.
        sViewsWithIds.put(R.id.lay_email, 7);
        sViewsWithIds.put(R.id.login_input_layout, 8);
        sViewsWithIds.put(R.id.password_input, 9);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ContentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers the root at 0, the six bound views at 1 to 6 and the three id-mapped
        // views at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count: slot 0 observes the view model's
        // isLoginButtonEnabled.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (Button) bindings[6]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (TextInputLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextInputLayout) bindings[9]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on the bound views once they are mapped, so those tags do not
        // stay on the views.
        this.loginBtnContinue.setTag(null);
        this.loginEtEmail.setTag(null);
        this.loginEtPassword.setTag(null);
        this.loginTxvForgotPassword.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. The 0x7 mask in executeBindings includes it, so a full refresh
                // still re-reads the view model and the button state.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2 under the lock shared with executeBindings, so a flag set while a
            // rebind runs is not lost when that method clears the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable. Its callback arrives here with the
                // object that updateRegistration attached.
                return onChangeViewModelIsLoginButtonEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginButtonEnabled(ObservableBoolean ViewModelIsLoginButtonEnabled, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification, which is what an ObservableBoolean fires on set, marks
            // bit 0x1. Returning true tells the base class to schedule a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step; changes arriving during this pass
            // set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        // Defaults used when there is no view model: the button is disabled and an unboxed null
        // color becomes 0.
        boolean viewModelIsLoginButtonEnabled = false;
        int textColor = 0;
        int textSecondaryColor = 0;
        int btnTextColor = 0;
        Integer backgroundElevatedColor = null;
        Integer btnBackgroundTintColor = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The scheme is read on every pass that touches any bit, because the button colors
            // below depend on it as well as on the enabled state.
            ColorScheme colorScheme = MyApplication.getColorScheme();
            if ((dirtyFlags & 0x4L) != 0) {
                // Text and hint colors depend only on the scheme, so they are recomputed only on a
                // full refresh (0x4), not when just the view model or its flag changes.
                Integer textColorValue = ColorSchemeExtKt.getColor(colorScheme, ColorType.TEXT);
                Integer textSecondaryColorValue = ColorSchemeExtKt.getColor(colorScheme, ColorType.TEXT_SECONDARY);
                backgroundElevatedColor = ColorSchemeExtKt.getColor(colorScheme, ColorType.BACKGROUND_ELEVATED);
                textColor = ViewDataBinding.safeUnbox(textColorValue);
                textSecondaryColor = ViewDataBinding.safeUnbox(textSecondaryColorValue);
            }

            ObservableBoolean viewModelIsLoginButtonEnabledObservable = null;
            if (viewModel != null) {
                viewModelIsLoginButtonEnabledObservable = viewModel.isLoginButtonEnabled();
            }
            // Moves the listener in slot 0 onto the current model's observable. With a null model
            // it unregisters, and the button stays disabled.
            updateRegistration(0, viewModelIsLoginButtonEnabledObservable);

            if (viewModelIsLoginButtonEnabledObservable != null) {
                viewModelIsLoginButtonEnabled = viewModelIsLoginButtonEnabledObservable.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // marks which branch of the enabled state was taken
                dirtyFlags |= viewModelIsLoginButtonEnabled ? 80L : 40L;
            }

            // Example: enabled true gives FILL_CONTENT text on a FILL tint; false, or no view
            // model, gives FILL_CONTENT_DISABLED on FILL_DISABLED.
            ColorType btnTextColorType = viewModelIsLoginButtonEnabled ? ColorType.FILL_CONTENT : ColorType.FILL_CONTENT_DISABLED;
            ColorType btnBackgroundTintColorType = viewModelIsLoginButtonEnabled ? ColorType.FILL : ColorType.FILL_DISABLED;
            Integer btnTextColorValue = ColorSchemeExtKt.getColor(colorScheme, btnTextColorType);
            btnBackgroundTintColor = ColorSchemeExtKt.getColor(colorScheme, btnBackgroundTintColorType);
            btnTextColor = ViewDataBinding.safeUnbox(btnTextColorValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices keep the button's
            // default background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.loginBtnContinue.setBackgroundTintList(Converters.convertColorToColorStateList(btnBackgroundTintColor));
            }
            // setEnabled follows the same boolean as the colors, so the button's look and its
            // clickability change together.
            this.loginBtnContinue.setEnabled(viewModelIsLoginButtonEnabled);
            this.loginBtnContinue.setTextColor(btnTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.loginEtEmail.setTextColor(textColor);
            this.loginEtEmail.setHintTextColor(textSecondaryColor);
            this.loginEtPassword.setTextColor(textColor);
            this.loginEtPassword.setHintTextColor(textSecondaryColor);
            this.loginTxvForgotPassword.setTextColor(textSecondaryColor);
            // Applies the elevated background color to the root RelativeLayout; like the text
            // colors, it depends only on the scheme.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundElevatedColor));
            this.message.setTextColor(textColor);
            this.title.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoginButtonEnabled()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
