/*
 * Holds typed references to the cart product row layout: the root card, a parent LinearLayout,
 * image, name, price and calorie views, a separator view, a RecyclerView for description lines, a
 * notes block and two more separator views. The included quantity controls are exposed as their
 * own nested binding rather than as a view, so callers reach those controls through that object.
 * inflate inflates R.layout.cart_dynamic_product_view_holder through the data binding runtime and
 * returns the concrete subclass, which fills every field once.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraroK.util.SmoothCircularImageView;

public abstract class CartDynamicProductViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout LayoutNotes;

    @NonNull
    public final View cartCircleSeparatorPriceCalorie;

    @NonNull
    public final LinearLayout layoutParent;

    @NonNull
    public final TextView name;

    /**
     * The root card of the row is exposed as a field here, unlike in the combo row, so callers
     * need not go through getRoot.
     */
    @NonNull
    public final CardView oav2CardItemCart;

    @NonNull
    public final View oav2ItemCartSeparatorAbove;

    @NonNull
    public final View oav2ItemCartSeparatorBelow;

    @NonNull
    public final RecyclerView productDescriptionRecyclerView;

    /**
     * Declared with the app's own SmoothCircularImageView type, so code must use that class's API
     * for this image.
     */
    @NonNull
    public final SmoothCircularImageView productImage;

    /**
     * A nested binding for the included layout. Its root view sits inside layoutParent, and its
     * pending work is run by this binding's executeBindings.
     */
    @NonNull
    public final Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding productQuantityButtonsIcons;

    @NonNull
    public final TextView tvCalorie;

    @NonNull
    public final TextView tvNotes;

    @NonNull
    public final TextView tvNotesLabel;

    @NonNull
    public final TextView tvPrice;

    /**
     * Receives fourteen references, one of them the nested binding, and stores each once. The
     * parameter order does not follow the inflated array, so a subclass must match each argument
     * to its parameter.
     */
    protected CartDynamicProductViewHolderBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, LinearLayout LayoutNotes,
                                                  View cartCircleSeparatorPriceCalorie, LinearLayout layoutParent,
                                                  TextView name, CardView oav2CardItemCart,
                                                  View oav2ItemCartSeparatorAbove,
                                                  View oav2ItemCartSeparatorBelow,
                                                  RecyclerView productDescriptionRecyclerView,
                                                  SmoothCircularImageView productImage,
                                                  Oav2LayoutProductQuantityButtonsIconsBeforeTextBinding productQuantityButtonsIcons,
                                                  TextView tvCalorie, TextView tvNotes, TextView tvNotesLabel,
                                                  TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LayoutNotes = LayoutNotes;
        this.cartCircleSeparatorPriceCalorie = cartCircleSeparatorPriceCalorie;
        this.layoutParent = layoutParent;
        this.name = name;
        this.oav2CardItemCart = oav2CardItemCart;
        this.oav2ItemCartSeparatorAbove = oav2ItemCartSeparatorAbove;
        this.oav2ItemCartSeparatorBelow = oav2ItemCartSeparatorBelow;
        this.productDescriptionRecyclerView = productDescriptionRecyclerView;
        this.productImage = productImage;
        this.productQuantityButtonsIcons = productQuantityButtonsIcons;
        this.tvCalorie = tvCalorie;
        this.tvNotes = tvNotes;
        this.tvNotesLabel = tvNotesLabel;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static CartDynamicProductViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component, which is null unless one was registered
        // with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartDynamicProductViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot,
                                                              @Nullable Object component) {
        // Inflates the layout, including its nested layout, and returns the binding. With a null
        // root nothing is attached and no parent layout parameters are applied.
        return ViewDataBinding.<CartDynamicProductViewHolderBinding>inflateInternal(inflater, R.layout.cart_dynamic_product_view_holder, root, attachToRoot, component);
    }

}
