/*
 * Builds the combo detail product item binding. mapBindings collects the inflated view tree into
 * an array, and each slot is cast into the matching superclass field. The layout has no variables
 * and no observed fields, so the dirty flag only tracks whether a bind is pending. Construction
 * marks it dirty and requests a rebind, and executeBindings clears it without touching any view.
 * mDirtyFlags is only read and written inside synchronized(this).
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galraro.MaryBrowns.R;

public class ComboDetailProductItemBindingImpl extends ComboDetailProductItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-bearing view a slot from 1 to 19 in the bindings array. Slot 0 holds the
        // root, so the array that mapBindings builds needs 20 entries. A new id-bearing view needs
        // both an entry here and a larger count in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.combo_item_group_background, 1);
        sViewsWithIds.put(R.id.rl_combo_product_empty_layout, 2);
        sViewsWithIds.put(R.id.tv_combo_product_label, 3);
        sViewsWithIds.put(R.id.im_combo_product_label_icon, 4);
        sViewsWithIds.put(R.id.rl_combo_product_details_layout, 5);
        sViewsWithIds.put(R.id.v_combo_product_header_layout, 6);
        sViewsWithIds.put(R.id.iv_combo_product_image, 7);
        sViewsWithIds.put(R.id.tv_combo_product_name, 8);
        sViewsWithIds.put(R.id.tv_show_option_required, 9);
        sViewsWithIds.put(R.id.tv_combo_product_details, 10);
        sViewsWithIds.put(R.id.cl_customize_combo_product, 11);
        sViewsWithIds.put(R.id.tv_combo_product_customize, 12);
        sViewsWithIds.put(R.id.im_combo_product_customize_icon, 13);
        sViewsWithIds.put(R.id.cl_remove_combo_product, 14);
        sViewsWithIds.put(R.id.tv_remove_product_customize, 15);
        sViewsWithIds.put(R.id.im_remove_product_customize_icon, 16);
        sViewsWithIds.put(R.id.rl_combo_product_change_selection_layout, 17);
        sViewsWithIds.put(R.id.tv_change_selection, 18);
        sViewsWithIds.put(R.id.im_change_selection_icon, 19);
    }
    /**
     * Root LinearLayout from slot 0, kept here because no public superclass field refers to it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all 64 bits set, so the binding counts as dirty even before invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns 20 views indexed by sViewsWithIds, which the private
     * constructor then unpacks.
     */
    public ComboDetailProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the slot given in the static block, not the argument position. For
     * example, bindings[11] is cl_customize_combo_product and is passed first, and bindings[1] is
     * the group background passed third. A local field count of 0 matches onFieldChange never
     * handling a change.
     */
    private ComboDetailProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[14]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[19]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[16]
            , (ShapeableImageView) bindings[7]
            , (ConstraintLayout) bindings[17]
            , (RelativeLayout) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view, and
        // invalidateAll schedules the first bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x1, the single flag this binding uses; requestRebind is called after the
        // lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs after the latest invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so both arguments are ignored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
