/*
 * Binds one OnBoardItem to the text-only layout. Its background drawable goes to the root
 * ConstraintLayout, and its title and subtitle go to two text views that are hidden when empty.
 * setItem and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings takes and clears the bits and rewrites all three views whenever the item bit or
 * the invalidate bit is set.
 */
package com.galraro.galraro.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OnBoardTextOnlyItemBindingImpl extends OnBoardTextOnlyItemBinding {

    /**
     * Null tables mean no included layouts and no views located only by id.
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
     * Three bound views: 0 the root ConstraintLayout, 1 the title and 2 the subtitle.
     */
    public OnBoardTextOnlyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OnBoardTextOnlyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOnBoardSubTitle.setTag(null);
        this.tvOnBoardTitle.setTag(null);
        // Associates the root view with this binding so it can be looked up from that view.
        setRootTag(root);
        // The first pass then runs from bit 0x2 alone, so views are written even if setItem is
        // never called; with no item, both texts are GONE and the background is cleared.
        invalidateAll();
    }

    /**
     * Assigning 0x2 may drop a pending 0x1, but 0x2 alone still passes the 0x3 test, so all views
     * are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setItem or invalidateAll until executeBindings clears the flags.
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
     * Accepts only id 1, the id setItem reports; any other id returns false and changes nothing,
     * and a value of the wrong type fails the cast.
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
     * The item is stored before the flag is marked, so the pass that follows always reads this
     * item.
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
     * Returns false because nothing inside the item is observed; edits to its fields need another
     * setItem or invalidateAll to show.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setItem during the pass keeps its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable itemBackground = null;
        boolean textUtilsIsEmptyItemTitle = false;
        boolean textUtilsIsEmptyItemSubTitle = false;
        java.lang.String itemTitle = null;
        java.lang.String itemSubTitle = null;
        com.galraro.galraroK.model.OnBoardItem item = mItem;
        int tvOnBoardSubTitleVisibility = 0;
        int tvOnBoardTitleVisibility = 0;

        // With a null item, title and subtitle stay null and TextUtils.isEmpty treats them as
        // empty.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.background
                    itemBackground = item.getBackground();
                    // read item.title
                    itemTitle = item.getTitle();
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
        // For example, a subtitle "" or null yields View.GONE, while "Tap to start" yields
        // View.VISIBLE; the text is set first either way.
        if ((dirtyFlags & 0x3L) != 0) {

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
