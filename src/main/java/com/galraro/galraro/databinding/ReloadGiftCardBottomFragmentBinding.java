/*
 * Declares the views of the gift card reload sheet: close icon, card image, balance text,
 * add-funds and make-default buttons, and a delete row with its icon and label. It also exposes an
 * included generic error layout as its own binding. Inflation goes through inflateInternal with
 * the reload_gift_card_bottom_fragment layout, and the concrete subclass supplies every view
 * through the protected constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class ReloadGiftCardBottomFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddFunds;
    @NonNull
    public final Button btnMakePaymentDefault;
    /**
     * This field is a nested binding, not a view, so the included error layout's own fields are
     * reached through it.
     */
    @NonNull
    public final GenericErrorLayoutBinding giftCardGenericErrorLayout;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivDeleteCard;
    @NonNull
    public final ImageView ivGiftCardImage;
    @NonNull
    public final LinearLayout llDeletePaymentMethod;
    @NonNull
    public final TextView tvGiftCardBalanceAmount;
    @NonNull
    public final TextView tvRemoveCard;

    /**
     * The parameter order must match the concrete subclass's super call. That call passes 1 as
     * _localFieldCount because the included error binding is observed as local field 0.
     */
    protected ReloadGiftCardBottomFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnAddFunds, Button btnMakePaymentDefault,
            GenericErrorLayoutBinding giftCardGenericErrorLayout, ImageView ivClose,
            ImageView ivDeleteCard, ImageView ivGiftCardImage, LinearLayout llDeletePaymentMethod,
            TextView tvGiftCardBalanceAmount, TextView tvRemoveCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddFunds = btnAddFunds;
        this.btnMakePaymentDefault = btnMakePaymentDefault;
        this.giftCardGenericErrorLayout = giftCardGenericErrorLayout;
        this.ivClose = ivClose;
        this.ivDeleteCard = ivDeleteCard;
        this.ivGiftCardImage = ivGiftCardImage;
        this.llDeletePaymentMethod = llDeletePaymentMethod;
        this.tvGiftCardBalanceAmount = tvGiftCardBalanceAmount;
        this.tvRemoveCard = tvRemoveCard;
    }

    @NonNull
    public static ReloadGiftCardBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReloadGiftCardBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies the layout parameters, and attachToRoot decides whether the
        // inflated sheet is added to it.
        return ViewDataBinding.<ReloadGiftCardBottomFragmentBinding>inflateInternal(inflater, R.layout.reload_gift_card_bottom_fragment, root, attachToRoot, component);
    }
}
