/*
 * Concrete binding for the cart layout, which nests three included layouts. The static tables give
 * each view a slot in the 13-entry array that mapBindings fills, including which tagged parent
 * holds each include. The constructor casts those slots into the parent's fields and registers the
 * included bindings as contained. Invalidation, the pending check and execution then cascade to
 * all three children. A change reported by a child sets its own bit in mDirtyFlags, so one dirty
 * child is enough to make this binding report pending work.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public class ActivityCartBindingImpl extends ActivityCartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the total slot count, matching the size passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include at slot 5 sits inside the view at slot 0, the root ConstraintLayout.
        sIncludes.setIncludes(0, 
            new String[] {"empty_cart_view"},
            new int[] {5},
            new int[] { R.layout.empty_cart_view});
        // The error panel include at slot 4 sits inside slot 1, which becomes appbar.
        sIncludes.setIncludes(1, 
            new String[] {"expandable_generic_error_layout"},
            new int[] {4},
            new int[] { R.layout.expandable_generic_error_layout});
        // The button bar include at slot 6 sits inside slot 2, which becomes buttonBar.
        sIncludes.setIncludes(2, 
            new String[] {"home_button_bar"},
            new int[] {6},
            new int[] { R.layout.home_button_bar});
        // Views with plain ids take slots 7 to 12, after the root, the tagged parents and the
        // included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.activity_title, 8);
        sViewsWithIds.put(R.id.btnCloseCart, 9);
        sViewsWithIds.put(R.id.cart_recycler_view, 10);
        sViewsWithIds.put(R.id.button_place_order, 11);
        sViewsWithIds.put(R.id.button_add_more, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound only when the layout puts a view into slot 3; otherwise it stays null, which is why it
     * is nullable while the root field is not.
     */
    @Nullable
    private final com.galraro.galraro.databinding.OrdersettingSummaryHeaderCellBinding mboundView1;
    /**
     * Bits 0 to 2 track the three included bindings and bit 3 a full rebind, as listed in the flag
     * mapping at the end.
     */
    private long mDirtyFlags = -1L;

    public ActivityCartBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count so each included binding gets a field id from 0 to 2,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[11]
            , (com.galraro.galraro.databinding.ExpandableGenericErrorLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.galraro.galraro.databinding.EmptyCartViewBinding) bindings[5]
            , (com.galraro.galraro.databinding.HomeButtonBarBinding) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // appbar and buttonBar carry marker tags because they contain includes; the tags are
        // cleared once mapping has used them.
        this.appbar.setTag(null);
        this.buttonBar.setTag(null);
        // Registers each included binding as a child of this one, so its rebinds are run through
        // this binding.
        setContainedBinding(this.cartGenericErrorLayout);
        setContainedBinding(this.emptyCartView);
        setContainedBinding(this.homeButtonBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (bindings[3] != null) ? com.galraro.galraro.databinding.OrdersettingSummaryHeaderCellBinding.bind((View) bindings[3]) : null;
        setRootTag(root);
        // Leaves the binding dirty (0x8) so the first pending-bindings pass executes it and its
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-rebind bit, kept separate from the three per-child bits.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so a full rebind of the cart also refreshes every included
        // layout.
        cartGenericErrorLayout.invalidateAll();
        emptyCartView.invalidateAll();
        homeButtonBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order and the first one with pending work answers true; e.g.
        // clean own flags but a dirty homeButtonBar still returns true.
        if (cartGenericErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyCartView.hasPendingBindings()) {
            return true;
        }
        if (homeButtonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this layout, so any id is accepted and the value is
        // ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration order: 0 is emptyCartView, 1
        // cartGenericErrorLayout, 2 homeButtonBar.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyCartView((com.galraro.galraro.databinding.EmptyCartViewBinding) object, fieldId);
            case 1 :
                return onChangeCartGenericErrorLayout((com.galraro.galraro.databinding.ExpandableGenericErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeHomeButtonBar((com.galraro.galraro.databinding.HomeButtonBarBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for any change of the contained binding
    private boolean onChangeEmptyCartView(com.galraro.galraro.databinding.EmptyCartViewBinding EmptyCartView, int fieldId) {
        // Any other field id is not handled and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartGenericErrorLayout(com.galraro.galraro.databinding.ExpandableGenericErrorLayoutBinding CartGenericErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeButtonBar(com.galraro.galraro.databinding.HomeButtonBarBinding HomeButtonBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their
            // execution sets a bit again rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work as part of this pass, in the same order as
        // invalidateAll.
        executeBindingsOn(cartGenericErrorLayout);
        executeBindingsOn(emptyCartView);
        executeBindingsOn(homeButtonBar);
    }
    /* flag mapping
        flag 0 (0x1L): emptyCartView
        flag 1 (0x2L): cartGenericErrorLayout
        flag 2 (0x4L): homeButtonBar
        flag 3 (0x8L): null
    flag mapping end*/
}
