/*
 * Holds typed references to the three views of the campus list row layout: a card, an icon image
 * and a name label. Callers get an instance through inflate, which inflates
 * R.layout.campus_list_item through the data binding runtime and returns the concrete subclass
 * registered for that layout. They then read the public final view fields directly.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class CampusListItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvCampus;

    @NonNull
    public final ImageView ivCampusIcon;

    @NonNull
    public final TextView tvCampusName;

    /**
     * Each view reference is assigned once, from views already located in the inflated tree.
     * _localFieldCount is passed up so the base class can size its table of observed fields.
     */
    protected CampusListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CardView cvCampus, ImageView ivCampusIcon, TextView tvCampusName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCampus = cvCampus;
        this.ivCampusIcon = ivCampusIcon;
        this.tvCampusName = tvCampusName;
    }

    @NonNull
    public static CampusListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default binding component, which is null unless one was
        // registered with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CampusListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // Inflates the layout and wraps it in its binding. When attachToRoot is true the card is
        // added to root; with a null root nothing is attached and no parent layout parameters are
        // applied.
        return ViewDataBinding.<CampusListItemBinding>inflateInternal(inflater, R.layout.campus_list_item, root, attachToRoot, component);
    }

}
