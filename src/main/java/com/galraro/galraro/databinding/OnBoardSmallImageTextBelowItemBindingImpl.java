/*
 * Binds one OnBoardItem to the small-image layout. The item's image and logo go to two image
 * views, its background to the root ConstraintLayout, and its title and subtitle to two text views
 * that are hidden when the text is empty. setItem and invalidateAll only set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later copies and clears those bits and writes
 * the views. The item bit and the invalidate bit are tested together as 0x3, so either change
 * rewrites all five views at once.
 */
package com.galraro.galraro.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OnBoardSmallImageTextBelowItemBindingImpl extends OnBoardSmallImageTextBelowItemBinding {

    /**
     * Both tables stay null, which tells mapBindings the layout has no included layouts and no
     * views found only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the five bound views into an array, with index 0 the root, and hands it to the
     * private constructor.
     */
    public OnBoardSmallImageTextBelowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is 1 logo, 2 image, 3 title, 4 subtitle, 0 root; each cast must match the view
     * type at that index.
     */
    private OnBoardSmallImageTextBelowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears each mapped view's tag now that the view is held in a field.
        this.ivOnBoardImage.setTag(null);
        this.ivOnBoardLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOnBoardSubTitle.setTag(null);
        this.tvOnBoardTitle.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass binds every view even
        // if setItem is never called; with no item, all views receive null content.
        invalidateAll();
    }

    /**
     * Plain assignment drops a pending 0x1, which does no harm because 0x2 alone passes the 0x3
     * test and every view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Id 1, the same id setItem reports, is the only one accepted. Any other id leaves the binding
     * unchanged and returns false, and a value of another type fails the cast.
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
     * Stores the item before marking 0x1 and scheduling a rebind; the views change later in
     * executeBindings, not inside this call.
     */
    @Override
    public void setItem(@Nullable com.galraro.galraroK.model.OnBoardItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Nothing inside the item is observed, so a field changed after setItem shows only after
     * another setItem or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setItem that arrives during this
        // pass sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        android.graphics.drawable.Drawable itemBackground = null;
        android.graphics.drawable.Drawable itemLogo = null;
        android.graphics.drawable.Drawable itemImage = null;
        java.lang.String itemSubTitle = null;
        boolean textUtilsIsEmptyItemTitle = false;
        boolean textUtilsIsEmptyItemSubTitle = false;
        com.galraro.galraroK.model.OnBoardItem item = mItem;
        int tvOnBoardTitleVisibility = 0;
        int tvOnBoardSubTitleVisibility = 0;

        // A null item leaves all five values null, so both texts count as empty.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.background
                    itemBackground = item.getBackground();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.logo
                    itemLogo = item.getLogo();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }


                // read TextUtils.isEmpty(item.title)
                textUtilsIsEmptyItemTitle = TextUtils.isEmpty(itemTitle);
                // read TextUtils.isEmpty(item.subTitle)
                textUtilsIsEmptyItemSubTitle = TextUtils.isEmpty(itemSubTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyItemTitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyItemSubTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE
                tvOnBoardTitleVisibility = ((textUtilsIsEmptyItemTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(item.subTitle) ? View.GONE : View.VISIBLE
                tvOnBoardSubTitleVisibility = ((textUtilsIsEmptyItemSubTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, a title of "" or null gives View.GONE and "Welcome" gives View.VISIBLE; in
        // both cases the text is set before its visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivOnBoardImage, itemImage);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivOnBoardLogo, itemLogo);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnBoardSubTitle, itemSubTitle);
            this.tvOnBoardSubTitle.setVisibility(tvOnBoardSubTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnBoardTitle, itemTitle);
            this.tvOnBoardTitle.setVisibility(tvOnBoardTitleVisibility);
        }
    }
    // dirty flag: 0x1L item, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
