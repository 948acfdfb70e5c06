/*
 * Declares the views of the scan-another-product bottom sheet: title, message, cart price, a
 * scan-again button, a close icon, and a checkout control with its own text. Both inflate
 * overloads take only an inflater and inflate the scan_another_product_bottomsheet_dialog layout
 * with no parent, leaving the caller to place the root.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class ScanAnotherProductBottomsheetDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnScanAnotherProduct;
    /**
     * The checkout control is a ConstraintLayout rather than a Button; its label is the separate
     * tvScanProductCheckout field.
     */
    @NonNull
    public final ConstraintLayout btnScanProductCheckout;
    @NonNull
    public final ImageView ivCloseButton;
    @NonNull
    public final TextView tvCartPrice;
    @NonNull
    public final TextView tvScanProductCheckout;
    @NonNull
    public final TextView tvScanProductMessage;
    @NonNull
    public final TextView tvScanProductTitle;

    /**
     * _localFieldCount is the number of observable fields the concrete subclass tracks, and the
     * remaining parameters arrive in the order of the fields above.
     */
    protected ScanAnotherProductBottomsheetDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnScanAnotherProduct,
            ConstraintLayout btnScanProductCheckout, ImageView ivCloseButton, TextView tvCartPrice,
            TextView tvScanProductCheckout, TextView tvScanProductMessage,
            TextView tvScanProductTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScanAnotherProduct = btnScanAnotherProduct;
        this.btnScanProductCheckout = btnScanProductCheckout;
        this.ivCloseButton = ivCloseButton;
        this.tvCartPrice = tvCartPrice;
        this.tvScanProductCheckout = tvScanProductCheckout;
        this.tvScanProductMessage = tvScanProductMessage;
        this.tvScanProductTitle = tvScanProductTitle;
    }

    @NonNull
    public static ScanAnotherProductBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScanAnotherProductBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attach set to false, layout parameters on the layout's root are
        // not resolved against any container, and the binding's root is the inflated layout
        // itself.
        return ViewDataBinding.<ScanAnotherProductBottomsheetDialogBinding>inflateInternal(inflater, R.layout.scan_another_product_bottomsheet_dialog, null, false, component);
    }
}
