/*
 * Gives typed access to the transaction history layout: an app bar, the binding of the toolbar
 * included in it, and a RecyclerView for the history list. The inflate methods build that layout
 * and return a concrete subclass that sets each field once.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galraro.MaryBrowns.R;

public abstract class FragmentTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Nested binding; the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding includedToolbarLayout;

  @NonNull
  public final RecyclerView transactionHistoryRecyclerView;

  /**
   * Arguments must arrive in the order of the fields they fill.
   */
  protected FragmentTransactionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ToolbarBinding includedToolbarLayout,
      RecyclerView transactionHistoryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.includedToolbarLayout = includedToolbarLayout;
    this.transactionHistoryRecyclerView = transactionHistoryRecyclerView;
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentTransactionHistoryBinding>inflateInternal(inflater, R.layout.fragment_transaction_history, root, attachToRoot, component);
  }
}
