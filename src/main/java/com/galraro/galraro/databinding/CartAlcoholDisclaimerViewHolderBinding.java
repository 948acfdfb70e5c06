/*
 * Holds typed references to the views of the cart alcohol disclaimer row layout: an icon text
 * view, a message text view and the enclosing card. inflate inflates
 * R.layout.cart_alcohol_disclaimer_view_holder through the data binding runtime and returns the
 * concrete subclass. That subclass's constructor fills the public final fields, which callers then
 * read directly.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class CartAlcoholDisclaimerViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final TextView alertIcon;

    @NonNull
    public final TextView alertMessage;

    @NonNull
    public final CardView cvAlcoholDisclaimer;

    /**
     * Each view reference is stored once. The parameter order is not the order of the inflated
     * array, so a subclass must pass each view into its matching parameter by position.
     */
    protected CartAlcoholDisclaimerViewHolderBinding(Object _bindingComponent, View _root,
                                                     int _localFieldCount, TextView alertIcon, TextView alertMessage,
                                                     CardView cvAlcoholDisclaimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertIcon = alertIcon;
        this.alertMessage = alertMessage;
        this.cvAlcoholDisclaimer = cvAlcoholDisclaimer;
    }

    @NonNull
    public static CartAlcoholDisclaimerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the process-wide default component. That component is
        // null unless one has been registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartAlcoholDisclaimerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable Object component) {
        // Inflates the layout and returns its binding. A null root means nothing is attached and
        // no parent layout parameters are applied to the card.
        return ViewDataBinding.<CartAlcoholDisclaimerViewHolderBinding>inflateInternal(inflater, R.layout.cart_alcohol_disclaimer_view_holder, root, attachToRoot, component);
    }

}
