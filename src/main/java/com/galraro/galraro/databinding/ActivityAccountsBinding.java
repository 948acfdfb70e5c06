/*
 * Typed access to the account screen's views: the profile header, the account list, the app
 * version text and the nested toolbar. The subclass constructor sets every field once.
 * includedToolbarLayout is a binding rather than a view, so the toolbar's own views are reached
 * through it. The button bar is exposed only as its RelativeLayout container.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galraro.galraroK.util.SmoothCircularImageView;

public abstract class ActivityAccountsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountListView;

  @NonNull
  public final NestedScrollView accountScrollview;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout buttonBar;

  /**
   * Circular profile photo, shown alongside tvUserInitials in the header.
   */
  @NonNull
  public final SmoothCircularImageView civUserImage;

  /**
   * Nested binding for the included toolbar layout. It lets callers reach the toolbar's views and
   * lets the subclass forward rebinds to it.
   */
  @NonNull
  public final ToolbarBinding includedToolbarLayout;

  @NonNull
  public final FrameLayout profileDetailFragmentFrameLayout;

  @NonNull
  public final TextView tvUserInitials;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  /**
   * Takes the views in the order the subclass pulls them from its bindings array; _localFieldCount
   * is forwarded unchanged.
   */
  protected ActivityAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accountListView, NestedScrollView accountScrollview, AppBarLayout appbar,
      RelativeLayout buttonBar, SmoothCircularImageView civUserImage,
      ToolbarBinding includedToolbarLayout, FrameLayout profileDetailFragmentFrameLayout,
      TextView tvUserInitials, TextView txtAppVersion, TextView userEmail, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountListView = accountListView;
    this.accountScrollview = accountScrollview;
    this.appbar = appbar;
    this.buttonBar = buttonBar;
    this.civUserImage = civUserImage;
    this.includedToolbarLayout = includedToolbarLayout;
    this.profileDetailFragmentFrameLayout = profileDetailFragmentFrameLayout;
    this.tvUserInitials = tvUserInitials;
    this.txtAppVersion = txtAppVersion;
    this.userEmail = userEmail;
    this.userName = userName;
  }
}
