/*
 * Binds an OnBoardItem onto the no-logo big-image layout. Drawables go to the logo view, the large
 * image and the root background, and text, color and visibility go to the title and subtitle. The
 * constructor maps seven views, stores them and marks the binding fully dirty. setItem and
 * setVariable set bits in mDirtyFlags and request a rebind. executeBindings consumes those bits
 * under the object lock and applies the item's values together.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public class OnBoardBigImageCentralizedItemWithoutLogoBindingImpl extends OnBoardBigImageCentralizedItemWithoutLogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 of the bindings array receive the two guidelines, located by id.
        sViewsWithIds.put(R.id.gl_one_quarter_size_of_screen, 5);
        sViewsWithIds.put(R.id.gl_three_quarter_size_of_screen, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivBackgroundImage;

    public OnBoardBigImageCentralizedItemWithoutLogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields a 7-slot array used as: 0 root layout, 1 logo, 2 large image, 3
        // title, 4 subtitle, 5 and 6 guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnBoardBigImageCentralizedItemWithoutLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed; the argument order matches the superclass constructor,
        // with slot 4 as subtitle and slot 3 as title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // After mapping, view tags are reset to null and the fields carry the references.
        this.ivLogo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBackgroundImage = (android.widget.ImageView) bindings[2];
        this.ivBackgroundImage.setTag(null);
        this.tvOnBoardSubTitle.setTag(null);
        this.tvOnBoardTitle.setTag(null);
        // Associates this binding with the root view for later lookup.
        setRootTag(root);
        // Sets the full-rebind bit in place of the all-ones start value and requests the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards other bits; bit 0x4 alone already passes the 0x5 check
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from the moment a setter or invalidateAll runs until executeBindings clears
        // the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 1 is handled, via setItem. Other ids return false with no change, and a wrong-typed
     * non-null value for id 1 throws ClassCastException.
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
     * mItem is written before the dirty bit so the scheduled pass sees it. Property 1 listeners
     * are notified next, then a rebind is requested. Null is accepted.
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
     * Nothing is observed, so no field change is ever reported as handled.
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
        // The snapshot-and-clear under the lock means bits set during this pass trigger a further
        // pass instead of vanishing.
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
        // A single read of mItem keeps every value in this pass from the same item.
        com.galraro.galraroK.model.OnBoardItem item = mItem;
        int itemTitleColorVisibility = 0;
        android.graphics.drawable.Drawable itemLogo = null;
        int itemSubTitleColorVisibility = 0;
        java.lang.Integer itemSubTitleColor = null;
        android.graphics.drawable.Drawable itemImage = null;
        android.graphics.drawable.Drawable itemBackground = null;

        // Only bits 0x1 or 0x4 cause any reads. For a null item all drawables and texts are null,
        // both visibilities become 8 and both colors 0.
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
        // Example: title "" and subtitle "Tap to continue" hides the title (8) and shows the
        // subtitle (0) with its color; a null logo drawable leaves the logo view empty.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLogo, itemLogo);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, itemBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBackgroundImage, itemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnBoardSubTitle, itemSubTitle);
            // A missing subtitle color unboxes to 0, which renders as transparent text.
            this.tvOnBoardSubTitle.setTextColor(boxItemSubTitleColorValue);
            this.tvOnBoardSubTitle.setVisibility(itemSubTitleColorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnBoardTitle, itemTitle);
            this.tvOnBoardTitle.setTextColor(itemTitleColorUnbox);
            // The title's visibility depends only on whether its text is empty.
            this.tvOnBoardTitle.setVisibility(itemTitleColorVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
