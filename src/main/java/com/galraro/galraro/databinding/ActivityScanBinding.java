/*
 * Declares typed handles for the scan screen. It holds an app bar with an included toolbar, a tab
 * strip over a ViewPager, and a bottom container with an included button bar, all rooted at
 * flScanToPay. A subclass resolves each one and passes it up through the constructor for storage
 * in public final fields.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final FrameLayout flScanToPay;

  /**
   * A nested binding for the included bar. The subclass's include table places it inside
   * buttonBar.
   */
  @NonNull
  public final HomeButtonBarBinding homeButtonBar;

  @NonNull
  public final ViewPager pagerScan;

  @NonNull
  public final TabLayout tabScan;

  @NonNull
  public final ToolbarBinding toolbarIncluded;

  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, RelativeLayout buttonBar, FrameLayout flScanToPay,
      HomeButtonBarBinding homeButtonBar, ViewPager pagerScan, TabLayout tabScan,
      ToolbarBinding toolbarIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buttonBar = buttonBar;
    this.flScanToPay = flScanToPay;
    this.homeButtonBar = homeButtonBar;
    this.pagerScan = pagerScan;
    this.tabScan = tabScan;
    this.toolbarIncluded = toolbarIncluded;
  }
}
