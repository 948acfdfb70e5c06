/*
 * Concrete binding for the account screen, which nests two layouts: a toolbar and a home button
 * bar. Static tables tell mapBindings which slot each view id and each included layout fills. The
 * constructor casts those slots into the parent fields, registers both nested bindings as
 * contained, and invalidates everything. invalidateAll, hasPendingBindings and executeBindings
 * each pass down to both nested bindings. onFieldChange watches the toolbar binding as local field
 * 0.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.BR;
import com.galraro.MaryBrowns.R;

public class ActivityAccountsBindingImpl extends ActivityAccountsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all, covering the root, the views with ids and both included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Inside the view in slot 1 (appbar), the "toolbar" include goes to slot 3 and is built
        // from R.layout.toolbar.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        // Inside the view in slot 2 (buttonBar), the home_button_bar include goes to slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"home_button_bar"},
            new int[] {4},
            new int[] {R.layout.home_button_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 12 hold the plain views with ids, read back by index in the constructor.
        sViewsWithIds.put(R.id.profile_detail_fragment_frame_layout, 5);
        sViewsWithIds.put(R.id.account_scrollview, 6);
        sViewsWithIds.put(R.id.tv_user_initials, 7);
        sViewsWithIds.put(R.id.civ_user_image, 8);
        sViewsWithIds.put(R.id.user_name, 9);
        sViewsWithIds.put(R.id.user_email, 10);
        sViewsWithIds.put(R.id.account_list_view, 11);
        sViewsWithIds.put(R.id.txt_app_version, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Binding of the included button bar. It is kept private and only used to forward rebind
     * calls.
     */
    private final HomeButtonBarBinding mboundView2;

    public ActivityAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the toolbar binding be observed as field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.galraro.galraroK.util.SmoothCircularImageView) bindings[8]
            , (com.galraro.galraro.databinding.ToolbarBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.appbar.setTag(null);
        this.buttonBar.setTag(null);
        // Links the toolbar binding so that its changes reach onFieldChange and it is rebound
        // along with this one.
        setContainedBinding(this.includedToolbarLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galraro.galraro.databinding.HomeButtonBarBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means a full rebind; 0x1 is kept for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidating passes down so that both nested layouts are redrawn as well.
        includedToolbarLayout.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while either nested binding still has work.
        if (includedToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports success without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbarLayout((com.galraro.galraro.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbarLayout(com.galraro.galraro.databinding.ToolbarBinding IncludedToolbarLayout, int fieldId) {
        // Only a whole-object change of the toolbar (BR._all) sets flag 0x1; other field ids are
        // ignored.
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
        synchronized(this) {
            // Clears the flags, then runs the pending bindings of both nested layouts in the same
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbarLayout);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
