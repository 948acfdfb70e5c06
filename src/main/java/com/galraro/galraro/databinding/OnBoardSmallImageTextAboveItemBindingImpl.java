/*
 * Binds one OnBoardItem onto a LinearLayout showing a small image, a logo, a title and a subtitle.
 * Construction maps the four views into slots 1 to 4, keeps slot 0 as mboundView0 and calls
 * invalidateAll, so the first executeBindings sets every view. setItem stores the item, raises
 * flag 0x1 and requests a rebind; executeBindings then takes and clears the flags under the lock
 * and writes background, drawables, texts, colors and visibility from the item. mDirtyFlags,
 * guarded by synchronized(this), links the setters to the binding pass.
 */
package com.galraro.galraro.databinding;
import com.galraro.MaryBrowns.R;
import com.galraro.MaryBrowns.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class OnBoardSmallImageTextAboveItemBindingImpl extends OnBoardSmallImageTextAboveItemBinding  {

    /**
     * Null because no other bound layouts are included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each mapped view id a fixed slot from 1 to 4; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_on_board_image, 1);
        sViewsWithIds.put(R.id.iv_on_board_logo, 2);
        sViewsWithIds.put(R.id.tv_on_board_sub_title, 3);
        sViewsWithIds.put(R.id.tv_on_board_title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public OnBoardSmallImageTextAboveItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 spans slot 0 and slots 1 to 4; adding a mapped view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnBoardSmallImageTextAboveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are tracked, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from there.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Leaves only flag 0x2 set; since the 0x3 mask matches it, the next pass rewrites every view
     * even with no item.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true after any setter until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id but BR.item yields false and no change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.galraro.galraroK.model.OnBoardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before 0x1 is raised, so the rebind reads it; null is allowed and clears
     * the views.
     */
    public void setItem(@Nullable com.galraro.galraroK.model.OnBoardItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock lets a flag raised during binding
        // trigger another pass instead of vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.galraroK.model.OnBoardItem item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemSubTitle = null;
        android.graphics.drawable.Drawable itemLogo = null;
        android.graphics.drawable.Drawable itemImage = null;
        android.graphics.drawable.Drawable itemBackground = null;
        java.lang.Integer itemTitleColor = null;
        java.lang.Integer itemSubTitleColor = null;
        int itemTitleVisibility = 0;
        int itemSubTitleVisibility = 0;

        // Example: 0x2 from the constructor plus 0x1 from setItem gives 0x3, and 0x3 & 0x3 is
        // non-zero, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // If the item is null, all values stay null, so both images and the background are
                // cleared and both texts are emptied and GONE.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                    // read item.logo
                    itemLogo = item.getLogo();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.background
                    itemBackground = item.getBackground();
                    // read item.titleColor
                    itemTitleColor = item.getTitleColor();
                    // read item.subTitleColor
                    itemSubTitleColor = item.getSubTitleColor();
                }
                // read TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE
                itemTitleVisibility = android.text.TextUtils.isEmpty(itemTitle) ? android.view.View.GONE : android.view.View.VISIBLE;
                // TextUtils.isEmpty is true for a null or zero-length subtitle, so both hide it.
                itemSubTitleVisibility = android.text.TextUtils.isEmpty(itemSubTitle) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivOnBoardLogo, itemLogo);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivOnBoardImage, itemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnBoardTitle, itemTitle);
            // With a null color setTextColor is skipped, leaving the color already on the view.
            if (itemTitleColor != null) {
                this.tvOnBoardTitle.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(itemTitleColor));
            }
            this.tvOnBoardTitle.setVisibility(itemTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnBoardSubTitle, itemSubTitle);
            if (itemSubTitleColor != null) {
                this.tvOnBoardSubTitle.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(itemSubTitleColor));
            }
            this.tvOnBoardSubTitle.setVisibility(itemSubTitleVisibility);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
