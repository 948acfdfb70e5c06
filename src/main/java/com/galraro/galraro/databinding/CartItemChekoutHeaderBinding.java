/*
 * Holds a typed reference to the cart checkout header layout, which exposes a single text view,
 * txtheader. inflate inflates R.layout.cart_item_chekout_header through the data binding runtime
 * and returns the concrete subclass, which sets that field once.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class CartItemChekoutHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView txtheader;

    /**
     * The header view is stored once. _localFieldCount lets the base class size its table of
     * observed fields.
     */
    protected CartItemChekoutHeaderBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, TextView txtheader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtheader = txtheader;
    }

    @NonNull
    public static CartItemChekoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component, which is null unless one was registered
        // with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartItemChekoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // Inflates the layout and returns its binding. With a null root nothing is attached and no
        // parent layout parameters are applied.
        return ViewDataBinding.<CartItemChekoutHeaderBinding>inflateInternal(inflater, R.layout.cart_item_chekout_header, root, attachToRoot, component);
    }

}
