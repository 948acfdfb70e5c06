/*
 * Binds one OnBoardItem onto a constraint-layout screen that has a logo, a large image, a title
 * and a subtitle. The item also supplies the root layout's background. The constructor resolves
 * the inflated views into a seven-slot array, keeps them in fields and marks everything dirty.
 * setItem or setVariable stores the item, sets a dirty bit and asks for a rebind. executeBindings
 * later takes and clears the dirty bits under the object lock and pushes the item's values onto
 * the views, so mDirtyFlags is the state the setters and the binding pass share.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public class OnBoardBigImageCentralizedItemBindingImpl extends OnBoardBigImageCentralizedItemBinding {

    /**
     * This layout includes no sub-layouts, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots for the views located by id: the two guidelines go to slots 5 and
        // 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_one_quarter_size_of_screen, 5);
        sViewsWithIds.put(R.id.gl_three_quarter_size_of_screen, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivBackgroundImage;

    public OnBoardBigImageCentralizedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array; the casts below show the slot use: 0 root layout, 1
        // logo, 2 large image, 3 title, 4 subtitle, 5 and 6 the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnBoardBigImageCentralizedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable values are watched; the casts must follow the
        // superclass parameter order (two guidelines, logo, subtitle from slot 4, title from slot
        // 3).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view's tag is reset to null, because from here on the views are reached
        // through the fields.
        this.ivLogo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBackgroundImage = (android.widget.ImageView) bindings[2];
        this.ivBackgroundImage.setTag(null);
        this.tvOnBoardSubTitle.setTag(null);
        this.tvOnBoardTitle.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial dirty value with the full-rebind bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything. It is assigned, not ORed, so other pending bits
                // are dropped, but 0x4 alone already passes the 0x5 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings resets the flags
     * to 0.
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
     * Only variable id 1 is accepted and it goes to setItem. Any other id returns false and
     * changes nothing, and a non-null value of the wrong type for id 1 throws ClassCastException
     * at the cast.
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
     * The item is stored before bit 0x1 is set, so the pass that the bit triggers reads the new
     * item. Listeners for property 1 are then notified and a rebind is scheduled. Passing null
     * clears every bound view on the next pass.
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
     * No fields were registered for observation, so this reports no change for any id.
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
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits and gets its own later pass rather than being lost.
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
        // Reads mItem once into a local so every value below comes from the same item even if
        // setItem replaces it mid-pass.
        com.galraro.galraroK.model.OnBoardItem item = mItem;
        int itemTitleColorVisibility = 0;
        android.graphics.drawable.Drawable itemLogo = null;
        int itemSubTitleColorVisibility = 0;
        java.lang.Integer itemSubTitleColor = null;
        android.graphics.drawable.Drawable itemImage = null;
        android.graphics.drawable.Drawable itemBackground = null;

        // Mask 0x5 covers the item bit 0x1 and the full-rebind bit 0x4. With a null item every
        // getter result stays null, TextUtils.isEmpty(null) is true so both texts get visibility
        // 8, and safeUnbox turns the null colors into 0.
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
        // Every view is written in one block under the same mask, so with neither bit set the
        // views keep what they show. For example, title "Welcome" with subtitle "" gives the title
        // visibility 0 (VISIBLE) and the subtitle 8 (GONE).
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLogo, itemLogo);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, itemBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBackgroundImage, itemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnBoardSubTitle, itemSubTitle);
            // A null subTitleColor arrives here as 0, which is a fully transparent color int.
            this.tvOnBoardSubTitle.setTextColor(boxItemSubTitleColorValue);
            this.tvOnBoardSubTitle.setVisibility(itemSubTitleColorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnBoardTitle, itemTitle);
            this.tvOnBoardTitle.setTextColor(itemTitleColorUnbox);
            // Visibility follows only whether the title text is empty, not its color, despite the
            // variable's name.
            this.tvOnBoardTitle.setVisibility(itemTitleColorVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
