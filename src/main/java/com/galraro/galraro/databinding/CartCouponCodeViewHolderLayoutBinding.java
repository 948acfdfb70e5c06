/*
 * Holds typed references to the six views of the cart promo code row layout: a header label, an
 * info image, a plain view, an add-code text, a FlowLayout for the codes and the LinearLayout
 * root. inflate inflates R.layout.cart_coupon_code_view_holder_layout through the data binding
 * runtime and returns the concrete subclass, which fills these public final fields once in its
 * constructor. Callers then work with the views directly.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.wefika.flowlayout.FlowLayout;

public abstract class CartCouponCodeViewHolderLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView addNewPromoCode;

    @NonNull
    public final AppCompatImageView promoCodeInfo;

    @NonNull
    public final LinearLayout promoCodeLayout;

    /**
     * FlowLayout from the com.wefika library, which places its children in rows and moves a child
     * to a new row when it does not fit the width.
     */
    @NonNull
    public final FlowLayout promoCodesList;

    @NonNull
    public final TextView txtheader;

    /**
     * Declared only as View, so code using this field sees just the View API.
     */
    @NonNull
    public final View view;

    /**
     * Stores each of the six views once. The parameter order differs from the order of the
     * inflated array, so a subclass must match each argument to its parameter.
     */
    protected CartCouponCodeViewHolderLayoutBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount, AppCompatTextView addNewPromoCode,
                                                    AppCompatImageView promoCodeInfo, LinearLayout promoCodeLayout,
                                                    FlowLayout promoCodesList, TextView txtheader, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewPromoCode = addNewPromoCode;
        this.promoCodeInfo = promoCodeInfo;
        this.promoCodeLayout = promoCodeLayout;
        this.promoCodesList = promoCodesList;
        this.txtheader = txtheader;
        this.view = view;
    }

    @NonNull
    public static CartCouponCodeViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component, which is null unless one was registered
        // with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartCouponCodeViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable Object component) {
        // Inflates the layout and returns its binding. With a null root nothing is attached and no
        // parent layout parameters are applied.
        return ViewDataBinding.<CartCouponCodeViewHolderLayoutBinding>inflateInternal(inflater, R.layout.cart_coupon_code_view_holder_layout, root, attachToRoot, component);
    }

}
