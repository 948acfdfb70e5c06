/*
 * Maps a five-view layout, a LinearLayout root and four buttons, entirely by binding tags and
 * styles it from app-wide schemes. MyApplication supplies a string scheme, a secondary string
 * scheme and a color scheme. From them, executeBindings derives a title and four text colors,
 * applies the colors as button backgrounds, and sets the title as text on two of the buttons.
 * There are no variables and no observed fields, so invalidateAll, which the constructor calls
 * once, is the only trigger for new values.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.MyApplication;
import com.galraro.galraroK.enums.ColorType;
import com.galraro.galraroK.extensions.ColorSchemeExtKt;
import com.galraro.galraroK.extensions.StringSchemeExtKt;
import com.galraro.galraroK.model.ColorScheme;

import java.util.HashMap;

public class ActivityPrototypeBindingImpl extends ActivityPrototypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-mapped views, so all five slots are filled from binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;

    public ActivityPrototypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPrototypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. btAutoLogin comes from slot 2 and btLogin from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        // All five views were found by tag, so each one has its tag cleared.
        this.btAutoLogin.setTag(null);
        this.btLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only one flag, an invalidation and the first bind both mean refreshing
                // everything.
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
        // The switch is empty because no observables are registered, so every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. An invalidateAll that arrives after
        // this point sets them again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountTitle = null;
        java.lang.Integer textColor = null;
        java.lang.Integer anythingTextColor = null;
        java.lang.Integer registrationTextColor = null;
        java.lang.Integer registrationTopBarTextColor = null;

        // Values are read only when bit 0x1 is set. Otherwise the locals stay null and the second
        // block, guarded by the same bit, is skipped, so null never reaches the converters.
        if ((dirtyFlags & 0x1L) != 0) {
                HashMap<String, HashMap<String, String>> stringScheme = MyApplication.getStringScheme();
                ColorScheme colorScheme = MyApplication.getColorScheme();
                // The lookup uses section Account, key title and the Account_orderDetails_title
                // resource text, resolved through mboundView3's resources.
                accountTitle = StringSchemeExtKt.getString(stringScheme, "Account", "title",
                        mboundView3.getResources().getString(R.string.Account_orderDetails_title));
                ColorType colorType = ColorType.TEXT;
                // One color type, TEXT, is read four times: once with no qualifier and once each
                // for anything, registration and registration.topbar.
                textColor = ColorSchemeExtKt.getColor(colorScheme, colorType);
                anythingTextColor = ColorSchemeExtKt.getColor(colorScheme, colorType, "anything");
                registrationTextColor = ColorSchemeExtKt.getColor(colorScheme, colorType, "registration");
                registrationTopBarTextColor = ColorSchemeExtKt.getColor(colorScheme, colorType, "registration.topbar");
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each Integer color becomes a ColorDrawable background. The registration color goes
            // to btAutoLogin, the plain text color to btLogin, anything to mboundView3, and
            // registration.topbar to mboundView4.
            ViewBindingAdapter.setBackground(this.btAutoLogin, Converters.convertColorToDrawable(registrationTextColor));
            ViewBindingAdapter.setBackground(this.btLogin, Converters.convertColorToDrawable(textColor));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(anythingTextColor));
            TextViewBindingAdapter.setText(this.mboundView3, accountTitle);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(registrationTopBarTextColor));
            // Unlike mboundView3's title, this one comes from the secondary scheme for Account and
            // is fetched when applied rather than in the first block. It uses the same resource
            // string, resolved through mboundView4.
            TextViewBindingAdapter.setText(this.mboundView4,
                    StringSchemeExtKt.getStringSec(MyApplication.getStringSchemeSec("Account"), "title",
                    mboundView4.getResources().getString(R.string.Account_orderDetails_title)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
