/*
 * Concrete binding for the cart product row. Besides mapping the fourteen slots of the inflated
 * tree, it owns the included quantity-buttons binding and keeps it in step. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the nested binding, and a change reported
 * through local field 0 marks this binding dirty. No variables or expressions are bound, so the
 * flags only record that a rebind is due.
 */
package com.galraro.galraro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.util.SmoothCircularImageView;

public class CartDynamicProductViewHolderBindingImpl extends CartDynamicProductViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 14 binding slots. setIncludes says the view in slot 1 (layoutParent) holds
        // one include of oav2_layout_product_quantity_buttons_icons_before_text, whose binding
        // goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"oav2_layout_product_quantity_buttons_icons_before_text"}, new int[]{2}, new int[]{R.layout.oav2_layout_product_quantity_buttons_icons_before_text});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 13 are the views with ids. Slot 0 is the root card, which mapBindings always
        // puts first.
        sViewsWithIds.put(R.id.product_image, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.cart_circle_separator_price_calorie, 6);
        sViewsWithIds.put(R.id.tvCalorie, 7);
        sViewsWithIds.put(R.id.productDescriptionRecyclerView, 8);
        sViewsWithIds.put(R.id.Layout_notes, 9);
        sViewsWithIds.put(R.id.tvNotesLabel, 10);
        sViewsWithIds.put(R.id.tvNotes, 11);
        sViewsWithIds.put(R.id.oav2_item_cart_separator_above, 12);
        sViewsWithIds.put(R.id.oav2_item_cart_separator_below, 13);
    }

    /**
     * Value 1 marks a change reported for the nested binding and value 2 is set by invalidateAll.
     * The value is -1 until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CartDynamicProductViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root, layoutParent, the nested binding and the eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CartDynamicProductViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                    @NonNull View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0. The casts reorder the array, for example
        // bindings[2] becomes the nested binding and bindings[0] the root card.
        super(bindingComponent, root, 1, (LinearLayout) bindings[9],
                (View) bindings[6], (LinearLayout) bindings[1],
                (TextView) bindings[4], (CardView) bindings[0],
                (View) bindings[12], (View) bindings[13],
                (RecyclerView) bindings[8], (SmoothCircularImageView) bindings[3],
                (Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding) bindings[2],
                (TextView) bindings[7], (TextView) bindings[11],
                (TextView) bindings[10], (TextView) bindings[5]);
        // Both views carry tags that mapBindings used; layoutParent has one because it holds the
        // include. Both tags are cleared once mapping is done.
        this.layoutParent.setTag(null);
        this.oav2CardItemCart.setTag(null);
        // Makes this binding the container of the nested one, so that the nested binding's rebind
        // requests are routed through this binding.
        setContainedBinding(this.productQuantityButtonsIcons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidate-all value, then invalidates the nested binding too, so one full
            // rebind covers both.
            mDirtyFlags = 2L;
        }
        productQuantityButtonsIcons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (productQuantityButtonsIcons.hasPendingBindings()) {
            return true;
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
        // Local field 0 carries the nested binding, as the cast shows. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeProductQuantityButtonsIcons((Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProductQuantityButtonsIcons(Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding ProductQuantityButtonsIcons, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // ORs in bit 1 so that an invalidate-all value of 2 already pending is kept.
                // Returning true tells the caller a rebind is needed.
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the nested binding runs, so a change it
            // reports during that run stays for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work now, so the row and its quantity controls refresh
        // in the same pass.
        executeBindingsOn(productQuantityButtonsIcons);
    }

}
