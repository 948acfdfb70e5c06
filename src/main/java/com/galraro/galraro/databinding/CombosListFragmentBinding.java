/*
 * Holds the views of the combos list screen as public fields: a details text, a
 * SmoothNestedScrollableHost and a RecyclerView. The static inflate methods are the entry point.
 * They inflate R.layout.combos_list_fragment through ViewDataBinding.inflateInternal, which
 * returns the concrete binding for that layout with these fields already filled.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.utils.SmoothNestedScrollableHost;

public abstract class CombosListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView combosRecyclerView;

  @NonNull
  public final SmoothNestedScrollableHost menuScrollView;

  @NonNull
  public final TextView txtUpsellListDetails;

  protected CombosListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView combosRecyclerView, SmoothNestedScrollableHost menuScrollView,
      TextView txtUpsellListDetails) {
    // The local field count passed up sizes the base class's table of observed fields; the
    // concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.combosRecyclerView = combosRecyclerView;
    this.menuScrollView = menuScrollView;
    this.txtUpsellListDetails = txtUpsellListDetails;
  }

  @NonNull
  public static CombosListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CombosListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. With a null root the view is
    // returned unattached.
    return ViewDataBinding.<CombosListFragmentBinding>inflateInternal(inflater, R.layout.combos_list_fragment, root, attachToRoot, component);
  }
}
