/*
 * Binds one OnBoardItem to the full-image-background layout, which holds two LinearLayouts, a logo
 * and two text views. The outer layout gets the item's bgColor as a color drawable and the inner
 * one gets its background drawable. Each text view gets its text, a color from the item, and a
 * visibility that hides it when the text is empty. setItem and invalidateAll only mark bits in
 * mDirtyFlags under a lock and ask for a rebind. executeBindings takes and clears those bits, then
 * rewrites every bound view in one pass.
 */
package com.galraro.galraro.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OnBoardTextOnFullImageBgBindingImpl extends OnBoardTextOnFullImageBgBinding {

    /**
     * Null tables tell mapBindings there are no included layouts and no views found only by id.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Finds five bound views: 0 and 1 are the outer and inner LinearLayouts, 2 the logo, 3 the
     * title and 4 the subtitle.
     */
    public OnBoardTextOnFullImageBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnBoardTextOnFullImageBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvOnBoardSubTitle.setTag(null);
        this.tvOnBoardTitle.setTag(null);
        // Ties the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass writes every view; if setItem has not been
        // called, texts become GONE and images and backgrounds are cleared.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, since 0x2 alone already makes executeBindings rewrite all views.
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
     * Only id 1 is accepted, matching the id setItem passes to notifyPropertyChanged. Other ids
     * change nothing and return false, and a non-OnBoardItem value fails the cast.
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
     * Stores the item, marks 0x1 under the lock and schedules a rebind; views are updated later,
     * not during this call.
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
     * No fields of the item are observed, so changes made inside it after setItem appear only
     * after another setItem or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a setItem during this pass leaves its
        // own bit for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable itemBackground = null;
        boolean textUtilsIsEmptyItemTitle = false;
        boolean textUtilsIsEmptyItemSubTitle = false;
        java.lang.String itemTitle = null;
        java.lang.Integer itemBgColor = null;
        android.graphics.drawable.Drawable itemLogo = null;
        java.lang.String itemSubTitle = null;
        java.lang.Integer itemSubTitleColor1 = null;
        int itemTitleColorSystemUiOptionsDefault = 0;
        java.lang.Integer itemTitleColor1 = null;
        int itemSubTitleColorSystemUiOptionsDefault = 0;
        com.galraro.galraroK.model.OnBoardItem item = mItem;
        int tvOnBoardSubTitleVisibility = 0;
        int tvOnBoardTitleVisibility = 0;

        // Reads the seven item fields when either bit is set; a null item leaves them all null.
        // safeUnbox then turns a null titleColor or subTitleColor into 0, which as an ARGB color
        // is fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.background
                    itemBackground = item.getBackground();
                    // read item.bgColor
                    itemBgColor = item.getBgColor();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subTitleColor
                    itemSubTitleColor1 = item.getSubTitleColor();
                    // read item.logo
                    itemLogo = item.getLogo();
                    // read item.titleColor
                    itemTitleColor1 = item.getTitleColor();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }


                // read TextUtils.isEmpty(item.title)
                textUtilsIsEmptyItemTitle = TextUtils.isEmpty(itemTitle);
                // read safeUnbox(item.subTitleColor)
                itemSubTitleColorSystemUiOptionsDefault = androidx.databinding.ViewDataBinding.safeUnbox(itemSubTitleColor1);
                // read safeUnbox(item.titleColor)
                itemTitleColorSystemUiOptionsDefault = androidx.databinding.ViewDataBinding.safeUnbox(itemTitleColor1);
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
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLogo, itemLogo);
            // A null bgColor clears the outer background; any other value, such as 0xFF000000 for
            // opaque black, becomes a color drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemBgColor == null ? null : androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, itemBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnBoardSubTitle, itemSubTitle);
            // The color is written on every pass, so a null color from the item gives the
            // transparent value 0 rather than keeping the view's earlier color.
            this.tvOnBoardSubTitle.setTextColor(itemSubTitleColorSystemUiOptionsDefault);
            this.tvOnBoardSubTitle.setVisibility(tvOnBoardSubTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnBoardTitle, itemTitle);
            this.tvOnBoardTitle.setTextColor(itemTitleColorSystemUiOptionsDefault);
            this.tvOnBoardTitle.setVisibility(tvOnBoardTitleVisibility);
        }
    }
    // dirty flag: 0x1L item, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
