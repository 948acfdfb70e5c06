/*
 * Concrete login binding. It maps ten id'd views to slots 1 through 10 after the root at slot 0,
 * and binds one expression: the continue button's enabled state, read from the view model's
 * ObservableBoolean. Replacing the model, a change in that observable, and invalidateAll each set
 * their own dirty bit and request a rebind. executeBindings then re-reads the observable and
 * re-registers it as local field 0, so later changes come back through onFieldChange, and it
 * applies the value.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes the private constructor uses when it casts
        // bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.btn_login_continue, 2);
        sViewsWithIds.put(R.id.et_login_email, 3);
        sViewsWithIds.put(R.id.et_login_password, 4);
        sViewsWithIds.put(R.id.iv_login_screen_logo_image, 5);
        sViewsWithIds.put(R.id.til_login_email_input_layout, 6);
        sViewsWithIds.put(R.id.til_login_password_input_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tv_login_forgot_password, 9);
        sViewsWithIds.put(R.id.tv_login_message, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the ObservableBoolean that is registered at index 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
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
                // 0x4 is the unowned bit that forces a full rebind.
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
        // Only BR.viewModel is accepted; any other id returns false, so the caller learns that
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.galraro.galraroK.ui.welcome.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galraro.galraroK.ui.welcome.login.LoginViewModel ViewModel) {
        // The new model is stored before bit 0x2 is set, so the pass that follows reads the
        // observable from this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of BR.viewModel are told first, and then a rebind is scheduled to run
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the slot that executeBindings registers through updateRegistration(0,
                // ...).
                return onChangeViewModelObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservable(androidx.databinding.ObservableBoolean ViewModelObservable, int fieldId) {
        // ObservableBoolean reports value changes as BR._all, so each effective set marks bit 0x1
        // and triggers a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.galraroK.ui.welcome.login.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoginButtonEnabled = null;
        boolean viewModelIsLoginButtonEnabledGet = false;

        // 0x7 covers all three bits, so any cause re-reads the value; for example, only a model
        // swap gives 0x2 & 0x7 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoginButtonEnabled()
                    viewModelIsLoginButtonEnabled = viewModel.isLoginButtonEnabled();
                }
                // Registering null, when the model is missing, drops any earlier observable, so a
                // replaced model's flag no longer triggers rebinds.
                updateRegistration(0, viewModelIsLoginButtonEnabled);

                // If the model or its observable is null, the value stays false and the button
                // ends up disabled.
                if (viewModelIsLoginButtonEnabled != null) {
                    // read viewModel.isLoginButtonEnabled().get()
                    viewModelIsLoginButtonEnabledGet = viewModelIsLoginButtonEnabled.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This is applied with the same mask in the same pass, so the button always shows the
            // value that was just read.
            this.btnLoginContinue.setEnabled(viewModelIsLoginButtonEnabledGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelObservable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
