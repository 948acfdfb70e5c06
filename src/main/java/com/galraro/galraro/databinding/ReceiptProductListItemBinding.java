/*
 * Declares the views of a receipt product row: name, price and variant name, a nested RecyclerView
 * for item details, and a notes container with its label. Both inflate overloads end in
 * inflateInternal with the receipt_product_list_item layout. That call builds the concrete
 * binding, which passes its views to the protected constructor.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;

public abstract class ReceiptProductListItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout LayoutNotes;
    @NonNull
    public final RecyclerView receiptItemsDetailsList;
    @NonNull
    public final TextView receiptProductName;
    @NonNull
    public final TextView receiptProductPrice;
    @NonNull
    public final TextView receiptProductVariantName;
    @NonNull
    public final TextView tvNotesLabel;

    /**
     * _localFieldCount is the number of observable fields the concrete class tracks;
     * ReceiptProductListItemBindingImpl passes 0 because it observes nothing.
     */
    protected ReceiptProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout LayoutNotes, RecyclerView receiptItemsDetailsList, TextView receiptProductName,
            TextView receiptProductPrice, TextView receiptProductVariantName, TextView tvNotesLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LayoutNotes = LayoutNotes;
        this.receiptItemsDetailsList = receiptItemsDetailsList;
        this.receiptProductName = receiptProductName;
        this.receiptProductPrice = receiptProductPrice;
        this.receiptProductVariantName = receiptProductVariantName;
        this.tvNotesLabel = tvNotesLabel;
    }

    @NonNull
    public static ReceiptProductListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with whatever default component DataBindingUtil currently holds, so callers
        // need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReceiptProductListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, it supplies the layout parameters for the inflated row, and
        // attachToRoot decides whether the row is also added to it.
        return ViewDataBinding.<ReceiptProductListItemBinding>inflateInternal(inflater, R.layout.receipt_product_list_item, root, attachToRoot, component);
    }
}
