/*
 * Holds the view references for the style 6 on-board screen, together with a view-model field. The
 * concrete subclass maps the layout and fills every reference through the constructor.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galraro.galraroK.ui.onboard.OnBoardViewModel;

public abstract class ActivityOnBoardStyle6Binding extends ViewDataBinding {

    @NonNull
    public final Button btOnBoardDone;

    @NonNull
    public final Button btOnBoardNext;

    @NonNull
    public final Button btOnBoardSkip;

    @NonNull
    public final Guideline glBottomButtonsSpace;

    @NonNull
    public final ImageView ivOnBoardLogo;

    @NonNull
    public final LinearLayout llOnBoardPageIndicatorContainer;

    @NonNull
    public final RecyclerView rvSinglePageItems;

    @NonNull
    public final ViewPager2 vpOnBoard;

    /**
     * Marked bindable and null until assigned. This class declares no accessor for it, and the
     * subclass reads it at the start of each binding pass.
     */
    @Bindable
    protected OnBoardViewModel mViewModel;

    /**
     * Each argument is stored as given. The local field count goes to the base class as the number
     * of observable slots, which is three in the subclass.
     */
    protected ActivityOnBoardStyle6Binding(Object _bindingComponent, View _root, int _localFieldCount, Button btOnBoardDone, Button btOnBoardNext, Button btOnBoardSkip, Guideline glBottomButtonsSpace, ImageView ivOnBoardLogo, LinearLayout llOnBoardPageIndicatorContainer, RecyclerView rvSinglePageItems, ViewPager2 vpOnBoard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btOnBoardDone = btOnBoardDone;
        this.btOnBoardNext = btOnBoardNext;
        this.btOnBoardSkip = btOnBoardSkip;
        this.glBottomButtonsSpace = glBottomButtonsSpace;
        this.ivOnBoardLogo = ivOnBoardLogo;
        this.llOnBoardPageIndicatorContainer = llOnBoardPageIndicatorContainer;
        this.rvSinglePageItems = rvSinglePageItems;
        this.vpOnBoard = vpOnBoard;
    }
}
