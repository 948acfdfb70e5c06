/*
 * Sets the visibilities of the style 6 on-board layout from three ObservableBoolean values on the
 * view model: logo required, last page and single page. Listener callbacks raise a dirty bit and
 * request a rebind. executeBindings then takes and clears the bits, reads only the values they
 * affect, re-registers the listeners, and updates the logo, the buttons, the page indicator and
 * the pager. Unlike the other on-board binding it has no visibility binding for the single-page
 * list, and its branch bits are numbered differently.
 */
package com.galraro.galraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.galraroK.ui.onboard.OnBoardViewModel;

public class ActivityOnBoardStyle6BindingImpl extends ActivityOnBoardStyle6Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two views are found by id: the single-page list in slot 7 and the guideline in slot 8.
        // Slots 0 to 6 come from tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.rv_single_page_items, 7);
        sViewsWithIds.put(com.galraro.MaryBrowns.R.id.gl_bottom_buttons_space, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOnBoardStyle6BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOnBoardStyle6BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the other on-board layout: here Done is slot 3 and the pager
        // is slot 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Tags are cleared only on views that were found by tag; the list and the guideline are
        // not touched.
        this.btOnBoardDone.setTag(null);
        this.btOnBoardNext.setTag(null);
        this.btOnBoardSkip.setTag(null);
        this.ivOnBoardLogo.setTag(null);
        this.llOnBoardPageIndicatorContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpOnBoard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit layout is the same: 0x1 logo, 0x2 last page, 0x4 single page, 0x8 model,
                // 0x10 full invalidation. 0x10 is in every mask, so a full invalidation rereads
                // everything.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 match the updateRegistration calls for logo, last page and single page.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAppLogoRequired((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsLastPage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsSinglePage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsAppLogoRequired(androidx.databinding.ObservableBoolean ViewModelIsAppLogoRequired, int fieldId) {
        // Only field id 0, a whole-object change, raises the bit and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLastPage(androidx.databinding.ObservableBoolean ViewModelIsLastPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSinglePage(androidx.databinding.ObservableBoolean ViewModelIsSinglePage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits raised during the view updates survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsAppLogoRequiredViewVISIBLEViewGONE = 0;
        boolean viewModelIsAppLogoRequired0 = false;
        boolean viewModelIsSinglePageBoolean = false;
        int viewModelIsSinglePageViewGONEViewVISIBLE = 0;
        boolean viewModelIsLastPageBoolean = false;
        boolean viewModelIsLastPageOrSinglePage = false;
        int viewModelIsLastPageOrSinglePageViewVISIBLEViewGONE = 0;
        int viewModelIsLastPageOrSinglePageViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsAppLogoRequired = null;
        // A null model leaves every boolean false. The logo and Done are GONE, while Next, Skip,
        // the indicator and the pager are VISIBLE.
        OnBoardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsSinglePage = null;
        androidx.databinding.ObservableBoolean viewModelIsLastPage = null;

        // 0x1f is the union of the five input bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the logo bit, the model bit and the full-invalidation bit.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isAppLogoRequired
                        viewModelIsAppLogoRequired = viewModel.isAppLogoRequired();
                    }
                    updateRegistration(0, viewModelIsAppLogoRequired);


                    if (viewModelIsAppLogoRequired != null) {
                        // read viewModel.isAppLogoRequired.get()
                        viewModelIsAppLogoRequired0 = viewModelIsAppLogoRequired.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsAppLogoRequired0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    viewModelIsAppLogoRequiredViewVISIBLEViewGONE = ((viewModelIsAppLogoRequired0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1e also contains the single-page bit, since the button choice combines both
            // values.
            if ((dirtyFlags & 0x1eL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLastPage
                        viewModelIsLastPage = viewModel.isLastPage();
                    }
                    updateRegistration(1, viewModelIsLastPage);


                    if (viewModelIsLastPage != null) {
                        // read viewModel.isLastPage.get()
                        viewModelIsLastPageBoolean = viewModelIsLastPage.get();
                    }
                if((dirtyFlags & 0x1eL) != 0) {
                    if(viewModelIsLastPageBoolean) {
                            // 0x100 marks a last page and 0x80 a non-last one. 0x80 drives the
                            // extra single-page read below.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isSinglePage
                        viewModelIsSinglePage = viewModel.isSinglePage();
                    }
                    updateRegistration(2, viewModelIsSinglePage);


                    if (viewModelIsSinglePage != null) {
                        // read viewModel.isSinglePage.get()
                        viewModelIsSinglePageBoolean = viewModelIsSinglePage.get();
                    }
                // 0x400 and 0x200 record the single-page branch. They are not tested later in this
                // method.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsSinglePageBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // The pager is hidden when there is a single page.
                    viewModelIsSinglePageViewGONEViewVISIBLE = ((viewModelIsSinglePageBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // single page is only needed when this is not the last page
        if ((dirtyFlags & 0x80L) != 0) {


                // Example: flags 0x2 with the last-page value false skip the 0x1c block, so the
                // single-page value needed for the combined result is read here. The inner 0x1c
                // check then adds no branch bits.
                if (viewModel != null) {
                    // read viewModel.isSinglePage
                    viewModelIsSinglePage = viewModel.isSinglePage();
                }
                updateRegistration(2, viewModelIsSinglePage);


                if (viewModelIsSinglePage != null) {
                    // read viewModel.isSinglePage.get()
                    viewModelIsSinglePageBoolean = viewModelIsSinglePage.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsSinglePageBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Worked case: a last-page value of true gives true whatever the single-page value is, so
        // Done shows and Next, Skip and the indicator become GONE.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read viewModel.isLastPage.get() ? true : viewModel.isSinglePage.get()
                viewModelIsLastPageOrSinglePage = ((viewModelIsLastPageBoolean) ? (true) : (viewModelIsSinglePageBoolean));
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelIsLastPageOrSinglePage) {
                        // 0x5000 and 0x2800 are branch bits for the combined value and are not
                        // read again.
                        dirtyFlags |= 0x5000L;
                }
                else {
                        dirtyFlags |= 0x2800L;
                }
            }
                viewModelIsLastPageOrSinglePageViewVISIBLEViewGONE = ((viewModelIsLastPageOrSinglePage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelIsLastPageOrSinglePageViewGONEViewVISIBLE = ((viewModelIsLastPageOrSinglePage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                // Done always gets the opposite visibility to Next, Skip and the indicator.
                this.btOnBoardDone.setVisibility(viewModelIsLastPageOrSinglePageViewVISIBLEViewGONE);
                this.btOnBoardNext.setVisibility(viewModelIsLastPageOrSinglePageViewGONEViewVISIBLE);
                this.btOnBoardSkip.setVisibility(viewModelIsLastPageOrSinglePageViewGONEViewVISIBLE);
                this.llOnBoardPageIndicatorContainer.setVisibility(viewModelIsLastPageOrSinglePageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                this.ivOnBoardLogo.setVisibility(viewModelIsAppLogoRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // Only the pager is updated here. The list found by id keeps whatever visibility
                // the layout gives it.
                this.vpOnBoard.setVisibility(viewModelIsSinglePageViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
