/*
 * Declares typed handles for the payment screen's views: an app bar with an included toolbar, a
 * list of saved payment methods, an empty-state view, an error layout, and four add-method rows
 * that each pair a container, an icon and a label. A subclass resolves every view from the
 * inflated tree and passes it up through the constructor. The constructor stores each one in a
 * public final field, so callers reach views directly instead of looking them up by id.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clAddCampusCard;

  @NonNull
  public final ConstraintLayout clAddCreditCard;

  @NonNull
  public final ConstraintLayout clAddGiftCard;

  @NonNull
  public final ConstraintLayout clAddPaypalCard;

  /**
   * Paired with fillPaymentLayout below. Both are plain RelativeLayouts, and nothing in this class
   * decides which of them is shown.
   */
  @NonNull
  public final RelativeLayout emptyPaymentView;

  @NonNull
  public final RelativeLayout fillPaymentLayout;

  @NonNull
  public final ImageView ivCampusCard;

  @NonNull
  public final ImageView ivCreditCard;

  @NonNull
  public final ImageView ivGiftCard;

  @NonNull
  public final ImageView ivPaypalCard;

  @NonNull
  public final LinearLayout llPaymentMethods;

  /**
   * A nested binding object rather than a view, so its own views are reached through it. The
   * subclass registers it as a contained binding, so its pending changes count toward this
   * binding.
   */
  @NonNull
  public final GenericErrorLayoutBinding paymentErrorLayout;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final RecyclerView rvPaymentMethodList;

  /**
   * Also a nested binding. In the tree the subclass maps, it sits inside the appbar view.
   */
  @NonNull
  public final ToolbarBinding toolbarIncluded;

  @NonNull
  public final TextView tvCampusCard;

  @NonNull
  public final TextView tvCreditCard;

  @NonNull
  public final TextView tvGiftCard;

  @NonNull
  public final TextView tvMyPaymentMethod;

  @NonNull
  public final TextView tvPaypalCard;

  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout clAddCampusCard, ConstraintLayout clAddCreditCard,
      ConstraintLayout clAddGiftCard, ConstraintLayout clAddPaypalCard,
      RelativeLayout emptyPaymentView, RelativeLayout fillPaymentLayout, ImageView ivCampusCard,
      ImageView ivCreditCard, ImageView ivGiftCard, ImageView ivPaypalCard,
      LinearLayout llPaymentMethods, GenericErrorLayoutBinding paymentErrorLayout,
      RelativeLayout rlTopLayout, RecyclerView rvPaymentMethodList, ToolbarBinding toolbarIncluded,
      TextView tvCampusCard, TextView tvCreditCard, TextView tvGiftCard, TextView tvMyPaymentMethod,
      TextView tvPaypalCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.clAddCampusCard = clAddCampusCard;
    this.clAddCreditCard = clAddCreditCard;
    this.clAddGiftCard = clAddGiftCard;
    this.clAddPaypalCard = clAddPaypalCard;
    this.emptyPaymentView = emptyPaymentView;
    this.fillPaymentLayout = fillPaymentLayout;
    this.ivCampusCard = ivCampusCard;
    this.ivCreditCard = ivCreditCard;
    this.ivGiftCard = ivGiftCard;
    this.ivPaypalCard = ivPaypalCard;
    this.llPaymentMethods = llPaymentMethods;
    this.paymentErrorLayout = paymentErrorLayout;
    this.rlTopLayout = rlTopLayout;
    this.rvPaymentMethodList = rvPaymentMethodList;
    this.toolbarIncluded = toolbarIncluded;
    this.tvCampusCard = tvCampusCard;
    this.tvCreditCard = tvCreditCard;
    this.tvGiftCard = tvGiftCard;
    this.tvMyPaymentMethod = tvMyPaymentMethod;
    this.tvPaypalCard = tvPaypalCard;
  }
}
