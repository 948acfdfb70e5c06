/*
 * Gives typed access to three views of the add_paypal_card_dialog layout: its PayPal card button,
 * its close icon and its header RelativeLayout. Instances come from two sources: the inflate
 * overloads build the layout, and bind wraps a view that is already inflated. Each overload
 * lacking a component fills in DataBindingUtil's default component and forwards to its
 * counterpart. That counterpart passes R.layout.add_paypal_card_dialog to ViewDataBinding, so the
 * matching concrete binding is created and its constructor sets these fields.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class AddPaypalCardDialogBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and final afterwards; NonNull requires the layout to hold each of
   * these views.
   */
  @NonNull
  public final Button btnPaypalCard;

  @NonNull
  public final ImageView ivCloseIconPaypal;

  @NonNull
  public final RelativeLayout rlAddGiftCardHeader;

  /**
   * Called from subclasses with views located in the inflated tree; _localFieldCount is handed to
   * ViewDataBinding for its observed-field bookkeeping.
   */
  protected AddPaypalCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPaypalCard, ImageView ivCloseIconPaypal, RelativeLayout rlAddGiftCardHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPaypalCard = btnPaypalCard;
    this.ivCloseIconPaypal = ivCloseIconPaypal;
    this.rlAddGiftCardHeader = rlAddGiftCardHeader;
  }

  @NonNull
  public static AddPaypalCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root for layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_paypal_card_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AddPaypalCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddPaypalCardDialogBinding>inflateInternal(inflater, R.layout.add_paypal_card_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AddPaypalCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_paypal_card_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AddPaypalCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddPaypalCardDialogBinding>inflateInternal(inflater, R.layout.add_paypal_card_dialog, null, false, component);
  }

  public static AddPaypalCardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AddPaypalCardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from add_paypal_card_dialog, the layout id passed
    // here.
    return (AddPaypalCardDialogBinding)bind(component, view, R.layout.add_paypal_card_dialog);
  }
}
