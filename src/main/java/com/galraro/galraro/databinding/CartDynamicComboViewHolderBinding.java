/*
 * Holds typed references to the cart combo row layout: a RecyclerView for the combo's products,
 * plus a notes block made of a LinearLayout container, a label and a notes text. inflate inflates
 * R.layout.cart_dynamic_combo_view_holder through the data binding runtime and returns the
 * concrete subclass. The root card has no field here, so callers reach it only through getRoot.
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

public abstract class CartDynamicComboViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout LayoutNotes;

    @NonNull
    public final RecyclerView comboProductRecyclerView;

    @NonNull
    public final TextView tvNotes;

    @NonNull
    public final TextView tvNotesLabel;

    /**
     * Stores the four views once. A subclass must pass each one into its matching parameter,
     * because the parameter order is not the order of the inflated array.
     */
    protected CartDynamicComboViewHolderBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, LinearLayout LayoutNotes,
                                                RecyclerView comboProductRecyclerView, TextView tvNotes,
                                                TextView tvNotesLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LayoutNotes = LayoutNotes;
        this.comboProductRecyclerView = comboProductRecyclerView;
        this.tvNotes = tvNotes;
        this.tvNotesLabel = tvNotesLabel;
    }

    @NonNull
    public static CartDynamicComboViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component, which is null unless one has been
        // registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartDynamicComboViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        // Inflates the layout and returns its binding. A null root leaves the card detached, with
        // no parent layout parameters.
        return ViewDataBinding.<CartDynamicComboViewHolderBinding>inflateInternal(inflater, R.layout.cart_dynamic_combo_view_holder, root, attachToRoot, component);
    }

}
