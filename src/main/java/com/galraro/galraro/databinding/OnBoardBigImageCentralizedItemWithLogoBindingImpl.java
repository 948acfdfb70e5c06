/*
 * Binds an OnBoardItem onto the with-logo big-image layout. The logo and the large image take the
 * item's drawables, the root layout takes its background, and the title and subtitle take their
 * text and color. Construction resolves seven views, stores them and marks all bindings dirty. The
 * setters record changes as bits in mDirtyFlags and schedule a rebind. executeBindings takes and
 * clears those bits under the object lock and writes the item's values to the views in one block.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public class OnBoardBigImageCentralizedItemWithLogoBindingImpl extends OnBoardBigImageCentralizedItemWithLogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Guidelines are found by id and placed in slots 5 and 6 of the bindings array.
        sViewsWithIds.put(R.id.gl_one_quarter_size_of_screen, 5);
        sViewsWithIds.put(R.id.gl_three_quarter_size_of_screen, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivBackgroundImage;

    public OnBoardBigImageCentralizedItemWithLogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7-slot array from mapBindings is indexed as the casts below show: 0 root layout, 1
        // logo, 2 large image, 3 title, 4 subtitle, 5 and 6 guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnBoardBigImageCentralizedItemWithLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing on the item is observed for changes; note that slot 4
        // feeds the subtitle parameter and slot 3 the title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags of the mapped views are reset to null; the fields now hold the references.
        this.ivLogo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBackgroundImage = (android.widget.ImageView) bindings[2];
        this.ivBackgroundImage.setTag(null);
        this.tvOnBoardSubTitle.setTag(null);
        this.tvOnBoardTitle.setTag(null);
        // Registers this binding on the root view so it can be retrieved from the view.
        setRootTag(root);
        // The field starts as all ones; this call narrows it to the full-rebind bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops other pending bits, which is acceptable because bit 0x4 alone
                // satisfies the 0x5 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero dirty value counts as pending until executeBindings zeroes it.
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
     * Id 1 routes to setItem and returns true. Every other id returns false without side effects,
     * and a non-null value of another type for id 1 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.galraro.galraroK.model.OnBoardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes mItem first, then sets bit 0x1 under the lock, notifies listeners of property 1 and
     * schedules a rebind. A null item leaves all views blank or hidden after the next pass.
     */
    public void setItem(@Nullable com.galraro.galraroK.model.OnBoardItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * With no registered observed fields, every id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and resetting them atomically lets a concurrent setter's bits survive
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemTitleIsEmpty = false;
        java.lang.Integer itemTitleColor = null;
        int itemTitleColorUnbox = 0;
        java.lang.String itemSubTitle = null;
        boolean itemSubTitleIsEmpty = false;
        int boxItemSubTitleColorValue = 0;
        // One read of mItem keeps the whole pass consistent if the item is swapped meanwhile.
        com.galraro.galraroK.model.OnBoardItem item = mItem;
        int itemTitleColorVisibility = 0;
        android.graphics.drawable.Drawable itemLogo = null;
        int itemSubTitleColorVisibility = 0;
        java.lang.Integer itemSubTitleColor = null;
        android.graphics.drawable.Drawable itemImage = null;
        android.graphics.drawable.Drawable itemBackground = null;

        // Values are read only when bit 0x1 or 0x4 is set. A null item leaves all locals null, so
        // isEmpty returns true for both texts, giving visibility 8, and safeUnbox yields color 0.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.titleColor
                    itemTitleColor = item.getTitleColor();
                    // read item.background
                    itemBackground = item.getBackground();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.subTitleColor
                    itemSubTitleColor = item.getSubTitleColor();
                    // read item.logo
                    itemLogo = item.getLogo();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }


                // read TextUtils.isEmpty(item.title)
                itemTitleIsEmpty = android.text.TextUtils.isEmpty(itemTitle);
                // read safeUnbox(item.titleColor)
                itemTitleColorUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemTitleColor);
                // read safeUnbox(item.subTitleColor)
                boxItemSubTitleColorValue = androidx.databinding.ViewDataBinding.safeUnbox(itemSubTitleColor);
                // read TextUtils.isEmpty(item.subTitle)
                itemSubTitleIsEmpty = android.text.TextUtils.isEmpty(itemSubTitle);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemTitleIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSubTitleIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(item.title) ? 8 : 0
                itemTitleColorVisibility = ((itemTitleIsEmpty) ? (8) : (0));
                // read TextUtils.isEmpty(item.subTitle) ? 8 : 0
                itemSubTitleColorVisibility = ((itemSubTitleIsEmpty) ? (8) : (0));
        }
        // Example: subtitle null and title "Hi" gives the subtitle visibility 8 (GONE) with empty
        // text, and the title visibility 0 (VISIBLE).
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLogo, itemLogo);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, itemBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBackgroundImage, itemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnBoardSubTitle, itemSubTitle);
            // An item without a subtitle color gives 0 here, a transparent color int.
            this.tvOnBoardSubTitle.setTextColor(boxItemSubTitleColorValue);
            this.tvOnBoardSubTitle.setVisibility(itemSubTitleColorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnBoardTitle, itemTitle);
            this.tvOnBoardTitle.setTextColor(itemTitleColorUnbox);
            // The title is hidden only when its text is empty or null; color plays no part.
            this.tvOnBoardTitle.setVisibility(itemTitleColorVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
